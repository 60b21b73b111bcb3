package com.telveria.ykt.study

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivity
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivity
import com.telveria.ykt.study.ui.lessondownload.manager.LessonDownloadManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The download manager (/study/Download), opened from a course's download list: a downloaded replay is listed under its course, and the row opens the course's downloaded lessons. */
@RunWith(RobolectricTestRunner::class)
class LessonDownloadManagerScreenTest {

    @Test
    fun aDownloadedReplayIsListedUnderItsCourseAndItsRowOpensTheLessons() {
        signIn()
        val media = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1/media").apply { mkdirs() }
        File(media, "room_80005.mp4").writeBytes(ByteArray(4096))
        File(media, "room_80005.sig").writeText("{}")

        // a replay downloaded as the download list's "download all" does it: its task run, its lesson kept
        CustomDownloadService.initialize(app)
        val task = CustomDownloadService.createPlaybackTask(80005, 0, "pbtoken-80005", "{}")!!.blockingFirst()
        try {
            task.start()
            waitFor("the download") { task.status == CustomDownloadService.DownloadState.Finish }
            LessonDownloadCache.saveLesson(PlaybackBean(chapterName = "第1讲 现代文阅读", liveType = "2", offeringChapterId = 1005, offeringId = 103,
                offeringName = "初一语文秋季班", roomId = "80005", startDate = "2024-01-05", subject = "chinese", teacherId = 3, token = "pbtoken-80005", task = task))

            val list = Robolectric.buildActivity(LessonDownloadActivity::class.java,
                Intent(app, LessonDownloadActivity::class.java).putExtra(LessonDownloadActivity.OFFERING_ID, 103L)).setup().get()
            list.findViewById<View>(R.id.cl_view_download).performClick()
            val manager = opened(LessonDownloadManagerActivity::class.java)
            val rows = manager.findViewById<RecyclerView>(R.id.rv_download)
            waitFor("the course row") { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            val row = laidOut(rows).getChildAt(0)
            assertEquals("初一语文秋季班", row.findViewById<TextView>(R.id.study_tv_course_name).text.toString())
            row.performClick()
            val lessons = opened(LessonDownloadedActivity::class.java, manager)
            assertEquals(listOf("第1讲 现代文阅读"), lessons.intent.getSerializableExtra(LessonDownloadedActivity.LESSON_LIST)
                .let { it as ArrayList<*> }.map { (it as com.telveria.ykt.study.data.bean.DownloadLessonBean).chapterName })
        } finally {
            CustomDownloadService.removeTask(task)
        }
    }
}

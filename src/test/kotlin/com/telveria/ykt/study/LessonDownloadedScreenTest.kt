package com.telveria.ykt.study

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.playback.ui.activity.PBRoomActivity
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Offline play: a downloaded replay is opened from the downloaded lessons and plays in the replay room from its files. */
@RunWith(RobolectricTestRunner::class)
class LessonDownloadedScreenTest {

    @Test
    fun aDownloadedReplayPlaysInTheReplayRoomFromItsFiles() {
        signIn()
        val media = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1/media").apply { mkdirs() }
        File(media, "room_80005.mp4").writeBytes(ByteArray(4096))
        File(media, "room_80005.sig").writeText("""{"duration": 600, "events": []}""")
        CustomDownloadService.initialize(app)
        val task = CustomDownloadService.createPlaybackTask(80005, 0, "pbtoken-80005", "{}")!!.blockingFirst()
        try {
            task.start()
            waitFor("the download") { task.status == CustomDownloadService.DownloadState.Finish }

            LessonDownloadedActivity.start(ScreenTestSupport.home, 103, arrayListOf(DownloadLessonBean(courseId = 103, roomId = "80005",
                chapterName = "第1讲 现代文阅读", startDate = "2024-01-05", liveType = "2", token = "pbtoken-80005", teacherId = 3, offeringChapterId = 1005)))
            val lessons = opened(LessonDownloadedActivity::class.java, ScreenTestSupport.home)
            val row = laidOut(lessons.findViewById<RecyclerView>(R.id.rv_download)).getChildAt(0)
            assertEquals("第1讲 现代文阅读", row.findViewById<TextView>(R.id.tv_lesson_name).text.toString())
            row.findViewById<View>(R.id.tv_to_view).performClick()

            val room = opened(PBRoomActivity::class.java, lessons)
            assertTrue(room.intent.getBooleanExtra("isOffline", false))
            assertEquals("第1讲 现代文阅读", room.findViewById<TextView>(R.id.activity_pbrom_title).text.toString())
            waitFor("the replay's length") { room.findViewById<TextView>(R.id.tv_pb_progress_total_time).text.toString() == "10:00" }
        } finally {
            CustomDownloadService.removeTask(task)
        }
    }
}

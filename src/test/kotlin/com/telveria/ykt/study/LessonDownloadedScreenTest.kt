/*
 * Writes replay files under user 1's external storage folder and runs CustomDownloadService
 * playback tasks for them until each reports Finish. It then drives the downloaded-lessons and
 * download-manager screens. The first test opens a lesson offline in PBRoomActivity and reads its
 * length. The second records two lessons in LessonDownloadCache, deletes one lesson and then the
 * whole course, and checks the list, the cache and the files each time. Each test removes its
 * tasks in finally.
 */
package com.telveria.ykt.study

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.playback.ui.activity.PBRoomActivity
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.lessondownload.manager.LessonDownloadManagerActivity
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The downloaded lessons: a downloaded replay is opened and plays in the replay room from its files,
 * and a ticked lesson (or course, in the manager) is deleted with its record and files.
 */
@RunWith(RobolectricTestRunner::class)
class LessonDownloadedScreenTest {

    @Test
    fun aDownloadedReplayPlaysInTheReplayRoomFromItsFiles() {
        signIn()
        val media = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1/media").apply { mkdirs() }
        File(media, "room_80005.mp4").writeBytes(ByteArray(4096))
        File(media, "room_80005.sig").writeText("""{"duration": 600, "events": []}""")
        CustomDownloadService.initialize(app)
        // createPlaybackTask returns an observable, and blockingFirst waits on this thread for its
        // first task. !! fails the test if no observable comes back.
        val task = CustomDownloadService.createPlaybackTask(80005, 0, "pbtoken-80005", "{}")!!.blockingFirst()
        try {
            task.start()
            waitFor("the download") { task.status == CustomDownloadService.DownloadState.Finish }

            // The bean carries the same room id and token as the finished task, which ties the row
            // to the downloaded files.
            LessonDownloadedActivity.start(ScreenTestSupport.home, 103, arrayListOf(DownloadLessonBean(courseId = 103, roomId = "80005",
                chapterName = "第1讲 现代文阅读", startDate = "2024-01-05", liveType = "2", token = "pbtoken-80005", teacherId = 3, offeringChapterId = 1005)))
            val lessons = opened(LessonDownloadedActivity::class.java, ScreenTestSupport.home)
            val row = laidOut(lessons.findViewById<RecyclerView>(R.id.rv_download)).getChildAt(0)
            assertEquals("第1讲 现代文阅读", row.findViewById<TextView>(R.id.tv_lesson_name).text.toString())
            row.findViewById<View>(R.id.tv_to_view).performClick()

            val room = opened(PBRoomActivity::class.java, lessons)
            // The room is opened in offline mode, playing from the downloaded files.
            assertTrue(room.intent.getBooleanExtra("isOffline", false))
            assertEquals("第1讲 现代文阅读", room.findViewById<TextView>(R.id.activity_pbrom_title).text.toString())
            // The total time comes from the .sig's duration of 600 seconds, shown as 10:00.
            waitFor("the replay's length") { room.findViewById<TextView>(R.id.tv_pb_progress_total_time).text.toString() == "10:00" }
        } finally {
            // Removing the task even when an assertion fails keeps it out of the service for later
            // tests.
            CustomDownloadService.removeTask(task)
        }
    }

    @Test
    fun aTickedLessonOrCourseIsDeletedWithItsRecordAndFiles() {
        signIn()
        val user = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1")
        File(user, "media").mkdirs()
        CustomDownloadService.initialize(app)
        // two replays of a course downloaded, as the course's download page leaves them
        val tasks = listOf("80005" to "第1讲 现代文阅读", "80006" to "第2讲 文言文阅读").map { (room, name) ->
            File(user, "media/room_$room.mp4").writeBytes(ByteArray(4096))
            // Each pair gives a room id and a chapter name. Its .mp4 and a minimal .sig are
            // written under media before its task runs.
            File(user, "media/room_$room.sig").writeText("{}")
            val task = CustomDownloadService.createPlaybackTask(room.toLong(), 0, "pbtoken-$room", "{}")!!.blockingFirst()
            task.start()
            waitFor("the download") { task.status == CustomDownloadService.DownloadState.Finish }
            // Both lessons share offeringId 103, so the manager lists a single course row. The
            // cache records are what the deletes must remove.
            LessonDownloadCache.saveLesson(PlaybackBean(chapterName = name, liveType = "2", offeringChapterId = 1005, offeringId = 103,
                offeringName = "初一语文秋季班", roomId = room, startDate = "2024-01-05", subject = "0", teacherId = 3, token = "pbtoken-$room", task = task))
            task
        }
        // gone holds only when none of the room's replay video, replay .sig or record .json remain
        // under the user's folder.
        val gone = { room: String -> listOf("replay/room_$room.mp4", "replay/room_$room.sig", "record/room_$room.json").none { File(user, it).exists() } }
        try {
            // Navigates by route path, as the app does; opened then takes the manager activity
            // that was started.
            ARouter.getInstance().build("/study/Download").navigation()
            val manager = opened(LessonDownloadManagerActivity::class.java)
            val courses = manager.findViewById<RecyclerView>(R.id.rv_download)
            waitFor("the course row") { (courses.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            laidOut(courses).getChildAt(0).performClick()
            val downloaded = opened(LessonDownloadedActivity::class.java, manager)
            val lessons = downloaded.findViewById<RecyclerView>(R.id.rv_download)
            // The sub-title tap comes first. Only after it are the row's tick box and the delete
            // button tapped.
            downloaded.findViewById<View>(R.id.tv_sub_title).performClick()
            laidOut(lessons).getChildAt(0).findViewById<View>(R.id.iv_check).performClick()
            downloaded.findViewById<View>(R.id.study_tv_check_delete).performClick()
            // Runs the delete's queued main-looper work before the list, cache and files are
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            // Only the first row, room 80005, was ticked, so 80006 stays in the list, the cache
            // and on disk.
            assertEquals(listOf("第2讲 文言文阅读"), (lessons.adapter as BaseQuickAdapter<*, *>).data.map { (it as DownloadLessonBean).chapterName })
            assertEquals(listOf("80006"), LessonDownloadCache.getLessonList().map { it.roomId })
            assertTrue(gone("80005"))
            assertFalse(gone("80006"))

            // the course ticked in the manager, opened again
            ARouter.getInstance().build("/study/Download").navigation()
            val again = opened(LessonDownloadManagerActivity::class.java)
            val rows = again.findViewById<RecyclerView>(R.id.rv_download)
            waitFor("the course row") { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            // This time the course row itself is ticked. The lesson left in it goes too, so the
            // list, cache and files end empty.
            again.findViewById<View>(R.id.tv_sub_title).performClick()
            laidOut(rows).getChildAt(0).findViewById<View>(R.id.iv_check).performClick()
            again.findViewById<View>(R.id.study_tv_check_delete).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, (rows.adapter as BaseQuickAdapter<*, *>).data.size)
            assertEquals(emptyList<DownloadLessonBean>(), LessonDownloadCache.getLessonList())
            assertTrue(gone("80006"))
        } finally {
            // Every task created above is removed from the service, pass or fail.
            tasks.forEach { CustomDownloadService.removeTask(it) }
        }
    }
}

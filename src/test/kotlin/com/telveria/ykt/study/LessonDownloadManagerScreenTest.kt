package com.telveria.ykt.study

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baijiayun.download.DownloadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.liulishuo.okdownload.OkDownloadProvider
import com.telveria.ykt.StandInServer
import com.telveria.ykt.common.dialog.CommonDialog
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivity
import com.telveria.ykt.study.ui.lessondownload.downloading.LessonDownloadingActivity
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivity
import com.telveria.ykt.study.ui.lessondownload.manager.LessonDownloadManagerActivity
import com.telveria.ykt.study.ui.lessondownload.task.DownloadCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The course's download page, the download manager (/study/Download) and the lessons downloading:
 * a paused lesson reads as paused with its progress, and lessons downloaded from the page are
 * recorded, clear the page's badge, are listed under their course and open as its lessons.
 */
@RunWith(RobolectricTestRunner::class)
class LessonDownloadManagerScreenTest {

    /**
     * Walks one lesson through start, pause and the paused row, then downloads the whole course
     * and checks the manager's course row and the downloaded list.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun lessonsDownloadedFromTheCoursePageAreRecordedListedUnderTheirCourseAndOpenTheLessons() {
        signIn()
        // a second replay in the course (the seed has one): lesson 1005's copy in room 80006
        val store = StandInServer.server.store()
        // The copy gets its own chapter name, so the downloaded list can show two distinct lessons
        // in order.
        val (chapter, playback) = addCopyOfLesson1005(1006, "80006", { addProperty("chapterName", "第2讲 文言文阅读") },
            { addProperty("token", "pbtoken-80006") })
        // an SD card with 4 GB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000)
        // The folder is named after the signed-in user, id "1", which is `signIn`'s default.
        val user = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1")
        File(user, "media").mkdirs()
        // Each room gets an 8192-byte video and a two-byte "{}" signature, which together set each
        // download's total size.
        for (room in listOf("room_80005", "room_80006")) {
            File(user, "media/$room.mp4").writeBytes(ByteArray(8192))
            File(user, "media/$room.sig").writeText("{}")
        }
        // half of the first replay fetched on an earlier start; copies wait until the test runs them
        File(user, "replay").mkdirs()
        File(user, "replay/room_80005.mp4").writeBytes(ByteArray(4096))
        // `start()` inside `signIn` clears the service's initialized flag, so this call sets the
        // service up again for this test's storage.
        CustomDownloadService.initialize(app)
        val copies = ArrayList<Runnable>()
        // This executor only queues the work, so both clicks on the row land before any bytes are
        // copied.
        DownloadManager.getInstance(app).setExecutorService(Executor { copies.add(it) })
        try {
            val list = Robolectric.buildActivity(LessonDownloadActivity::class.java,
                Intent(app, LessonDownloadActivity::class.java).putExtra(LessonDownloadActivity.OFFERING_ID, 103L)).setup().get()
            val rows = list.findViewById<RecyclerView>(R.id.rv_download)
            val lessons = (rows.adapter as BaseQuickAdapter<PlaybackBean, *>).data
            // Rows only get a task after the service answers asynchronously, so the row icons are
            // not used before then.
            waitFor("both lessons' tasks") { lessons.size == 2 && lessons.all { it.task != null } }

            // the first lesson started and paused from its row
            val icon = laidOut(rows).getChildAt(lessons.indexOfFirst { it.roomId == "80005" }).findViewById<View>(R.id.iv_download_status)
            // The first click starts the task and the second pauses it.
            icon.performClick()
            icon.performClick()
            // The queued copies now run on the test thread, after the pause has already taken
            // effect.
            copies.forEach { it.run() }
            // A real pool is put back so the later "download all" actually runs.
            DownloadManager.getInstance(app).setExecutorService(Executors.newFixedThreadPool(3))
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewById<View>(R.id.cl_view_download).performClick()
            val manager = opened(LessonDownloadManagerActivity::class.java)
            manager.findViewById<View>(R.id.cl_downloading).performClick()
            val downloading = opened(LessonDownloadingActivity::class.java, manager)
            val pausedRows = laidOut(downloading.findViewById<RecyclerView>(R.id.rv_download))
            assertEquals("已暂停", pausedRows.getChildAt(0).findViewById<TextView>(R.id.tv_download_status).text.toString())
            // The expected fraction is the 4096 bytes already in replay/ over 8192 + 2 bytes,
            // which is about 0.4999.
            assertEquals(4096f / (8192 + 2), ((pausedRows.adapter as BaseQuickAdapter<*, *>).data[0] as DownloadLessonBean).progress, 0.001f)

            // all downloaded from the course page
            downloadAll(list)
            // Both tasks must reach Finish before the badge and the manager's rows are checked.
            waitFor("both downloads") { lessons.all { it.task?.status == CustomDownloadService.DownloadState.Finish } }
            // With nothing left downloading, the course page hides its count badge.
            assertEquals(View.GONE, list.findViewById<View>(R.id.tv_download_count).visibility)

            list.findViewById<View>(R.id.cl_view_download).performClick()
            val downloads = opened(LessonDownloadManagerActivity::class.java)
            val courses = downloads.findViewById<RecyclerView>(R.id.rv_download)
            // The manager loads its rows asynchronously, so the test waits before laying the list
            // out.
            waitFor("the course row") { (courses.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            val row = laidOut(courses).getChildAt(0)
            assertEquals("初一语文秋季班", row.findViewById<TextView>(R.id.study_tv_course_name).text.toString())
            assertEquals("已下载2节课", row.findViewById<TextView>(R.id.study_tv_download_status).text.toString())
            // The "downloading" entry is hidden once no task is still running.
            assertEquals(View.GONE, downloads.findViewById<View>(R.id.cl_downloading).visibility)
            row.performClick()
            val downloaded = laidOut(opened(LessonDownloadedActivity::class.java, downloads).findViewById<RecyclerView>(R.id.rv_download))
            // Both lessons are listed under the one course, in chapter order.
            assertEquals(listOf("第1讲 现代文阅读", "第2讲 文言文阅读"), (0 until downloaded.childCount)
                .map { downloaded.getChildAt(it).findViewById<TextView>(R.id.tv_lesson_name).text.toString() })
        } finally {
            DownloadManager.getInstance(app).setExecutorService(Executors.newFixedThreadPool(3))
            // Removes any task the service still holds for either room, even when an assertion
            // failed earlier.
            listOf(80005L, 80006L).forEach { room -> CustomDownloadService.findTaskByRoom(room, 0)?.let { CustomDownloadService.removeTask(it) } }
            store.remove("studyChapters", chapter)
            store.remove("studyPlaybacks", playback)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun downloadingAllTheCoursesLessonsRecordsAReplayWhoseRoomTokenIsNotYetIssued() {
        // Checks that "download all" still records a replay in the cache when its download task
        // could not be created.
        signIn()
        // a replay of another course whose room token the server has not issued yet: no download task can be made for it
        val store = StandInServer.server.store()
        // The copy moves to course 102 and has a null token, so the service cannot make a task for
        // it.
        val (chapter, playback) = addCopyOfLesson1005(1008, "80008", {
            addProperty("offeringId", 102); addProperty("offeringName", "初二英语春季班"); addProperty("chapterName", "第2讲 完形填空")
        }, { add("token", com.google.gson.JsonNull.INSTANCE) })
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000)
        CustomDownloadService.initialize(app)
        try {
            val list = Robolectric.buildActivity(LessonDownloadActivity::class.java,
                Intent(app, LessonDownloadActivity::class.java).putExtra(LessonDownloadActivity.OFFERING_ID, 102L)).setup().get()
            val lessons = (list.findViewById<RecyclerView>(R.id.rv_download).adapter as BaseQuickAdapter<PlaybackBean, *>).data
            waitFor("the replay") { lessons.size == 1 }
            // The failed task creation is reported to the user by a toast; the test waits for it
            // before tapping.
            waitFor("the failed task told") { ShadowToast.getTextOfLatestToast() == "invalid room token" }

            downloadAll(list)
            shadowOf(Looper.getMainLooper()).idle()
            // The lesson is recorded in the cache even without a task.
            assertEquals(listOf("80008"), LessonDownloadCache.getLessonList().map { it.roomId })
            // The badge stays visible because the recorded lesson never finished downloading.
            assertEquals(View.VISIBLE, list.findViewById<View>(R.id.tv_download_count).visibility)
        } finally {
            store.remove("studyChapters", chapter)
            store.remove("studyPlaybacks", playback)
        }
    }

    /**
     * Checks that after a course's downloaded list was opened, the manager's edit button still
     * shows the tick boxes on the first tap.
     */
    @Test
    fun theEditButtonOpensTheTickBoxesAtOnceAfterACourseWasOpened() {
        signIn()
        val media = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1/media").apply { mkdirs() }
        File(media, "room_80005.mp4").writeBytes(ByteArray(4096))
        File(media, "room_80005.sig").writeText("{}")
        CustomDownloadService.initialize(app)
        // The media files written above exist before the task is created; `blockingFirst` waits
        // for the task the service emits.
        val task = CustomDownloadService.createPlaybackTask(80005, 0, "pbtoken-80005", "{}")!!.blockingFirst()
        try {
            task.start()
            waitFor("the download") { task.status == CustomDownloadService.DownloadState.Finish }
            // The finished task is saved as a lesson of course 103, so the manager has one course
            // row to show.
            LessonDownloadCache.saveLesson(PlaybackBean(chapterName = "第1讲 现代文阅读", liveType = "2", offeringChapterId = 1005, offeringId = 103,
                offeringName = "初一语文秋季班", roomId = "80005", startDate = "2024-01-05", subject = "0", teacherId = 3, token = "pbtoken-80005", task = task))
            // The manager is opened through its route, so `opened` reads the application's next
            // started intent.
            ARouter.getInstance().build("/study/Download").navigation()
            val manager = opened(LessonDownloadManagerActivity::class.java)
            val courses = manager.findViewById<RecyclerView>(R.id.rv_download)
            waitFor("the course row") { (courses.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }

            // the course opened and the user back on the manager
            laidOut(courses).getChildAt(0).performClick()
            // Consuming this intent also checks that the course row opened the downloaded list.
            opened(LessonDownloadedActivity::class.java, manager)
            // The subtitle acts as the edit toggle; a single tap must reveal the operation bar.
            manager.findViewById<View>(R.id.tv_sub_title).performClick()
            assertEquals(View.VISIBLE, manager.findViewById<View>(R.id.cl_operation).visibility)
        } finally {
            CustomDownloadService.removeTask(task)
        }
    }

    /**
     * Checks that a download whose file the server does not have ends in the Error state and is
     * reported through the listener.
     */
    @Test
    fun aLessonFileTheServerLacksIsReportedAsFailedAfterItsOneRestart() {
        // Skipping the main screen means only the storage and the preferences are set up.
        val server = signIn(atHome = false)
        // Registers OkDownload's content provider under the app's authority so the library gets
        // its context.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.telveria.ykt.com.liulishuo.okdownload")
        val folder = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1").apply { mkdirs() }
        val task = DownloadRegistry.createTask("90001", server.baseUrl() + "files/90001.zip", folder.absolutePath, "90001.zip")!!
        var failed: DownloadTask2? = null
        task.addListener(object : DownloadCallback {
            override fun onError(task: DownloadTask2?, exception: Exception?) { failed = task }
        })
        try {
            task.start()
            // The listener sets `failed` only through `onError`, so this waits for the error
            // callback itself.
            waitFor("the failure reported") { failed === task }
            assertEquals(CustomDownloadService.DownloadState.Error, task.status)
        } finally {
            DownloadRegistry.removeTask(task)
        }
    }

    /** Adds to the server a copy of lesson 1005 and of its replay as lesson [id] in room [roomId], changed further by [chapter] and [playback]. */
    private fun addCopyOfLesson1005(id: Int, roomId: String, chapter: JsonObject.() -> Unit, playback: JsonObject.() -> Unit): Pair<JsonObject, JsonObject> {
        // Seed rows are deep-copied, so lesson 1005 and its replay stay unchanged for other tests.
        val store = StandInServer.server.store()
        val lesson = store.find("studyChapters", "id", "1005").deepCopy().apply {
            // `chapter` runs after the defaults are set, so it can override any of them.
            addProperty("id", id); addProperty("offeringChapterId", id); addProperty("roomId", roomId); chapter()
        }
        val replay = store.find("studyPlaybacks", "offeringChapterId", "1005").deepCopy().apply {
            addProperty("offeringChapterId", id); addProperty("roomId", roomId); playback()
        }
        store.insert("studyChapters", lesson)
        store.insert("studyPlaybacks", replay)
        // Both inserted rows are returned so the caller can remove exactly these rows in its
        // `finally` block.
        return lesson to replay
    }

    /** Taps the course page's "download all" and confirms it. */
    private fun downloadAll(list: LessonDownloadActivity) {
        // The tap only shows a confirmation dialog; idling lets that dialog's fragment be added
        // before it is looked up by tag.
        list.findViewById<View>(R.id.tv_all_download).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (list.supportFragmentManager.findFragmentByTag(CommonDialog::class.java.simpleName) as DialogFragment)
            .dialog!!.findViewById<View>(R.id.tv_dialog_confirm).performClick()
    }
}

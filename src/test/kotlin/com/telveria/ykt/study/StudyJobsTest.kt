package com.telveria.ykt.study

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.common.provider.DownloadTaskCallback
import com.telveria.ykt.common.provider.StudyReportCallback
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.EvaluationInfo
import com.telveria.ykt.study.data.bean.FilterMenu
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.StudyTestSupport.await
import com.telveria.ykt.study.StudyTestSupport.login
import com.telveria.ykt.study.StudyTestSupport.server
import com.telveria.ykt.study.ui.LiveViewModel
import com.telveria.ykt.study.ui.calendar.CalendarViewModel
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.telveria.ykt.study.ui.lessondownload.task.DownloadCallback
import com.telveria.ykt.study.ui.course.CourseDetailViewModel
import com.telveria.ykt.study.ui.evaluation.EvaluationViewModel
import com.telveria.ykt.study.ui.homework.HomeworkListActivity
import com.telveria.ykt.study.ui.lesson.LessonDetailViewModel
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadViewModel
import com.telveria.ykt.study.ui.main.MyCourseViewModel
import com.telveria.ykt.study.ui.main.TodayLessonsViewModel
import com.telveria.ykt.study.ui.material.MaterialListActivity
import com.telveria.ykt.study.ui.material.MaterialViewModel
import com.telveria.ykt.study.ui.report.ReportViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Each study job through the part's own view models, repository and screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {

    @Before
    fun signIn() {
        login()
    }

    /**
     * Today's date in the same yyyy-MM-dd form the lesson beans carry as startDate, so it can be
     * compared with them directly.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    @Test
    fun studyingAndFinishedCourseListsComeByStatus() {
        val vm = MyCourseViewModel()
        // The status values passed here are the literal strings the view model keys its two result
        // streams on: "studing" fills studyingResult and "isEnd" fills endedResult.
        vm.loadByStatus("studing")
        val studying = await(vm.studyingResult, "studying courses")
        assertTrue(studying.success)
        assertEquals(listOf(101, 102), studying.data!!.map { it.id })
        vm.loadByStatus("isEnd")
        val ended = await(vm.endedResult, "ended courses")
        assertEquals(listOf(103), ended.data!!.map { it.id })
    }

    /**
     * The filter result is kept in studyingResult, so the second load must be told apart from the
     * first by its contents.
     */
    @Test
    fun courseFilterNarrowsTheListAndAllClearsIt() {
        val vm = MyCourseViewModel()
        vm.status.value = "studing"
        // Grade 8 with subject 2 leaves only course 102 of the two being studied.
        vm.setFilterMenu(FilterMenu(grade = "8", subject = "2"))
        vm.loadPage(1, 10)
        assertEquals(listOf(102), await(vm.studyingResult, "filtered").data!!.map { it.id })
        // A FilterMenu with no arguments stands for "all" and lifts the narrowing.
        vm.setFilterMenu(FilterMenu())
        vm.loadPage(1, 10)
        // The predicate makes await wait past the filtered value [102] still held from the first
        // load, until the two-course list arrives.
        assertEquals(listOf(101, 102), await(vm.studyingResult, "unfiltered") { it.data!!.size == 2 }.data!!.map { it.id })
    }

    @Test
    fun todaysLessonsStartWithTheNextOneAndCarryLiveInfo() = runBlocking {
        val lessons = StudyRemoteService.getMyLesson(5).data!!.records!!
        // Lessons come ordered with the next one first rather than by id: 1002, then 1004, then
        // 1003.
        assertEquals(listOf(1002L, 1004L, 1003L), lessons.map { it.offeringChapterId })
        assertEquals(today(), lessons[0].startDate)
        val vm = TodayLessonsViewModel()
        vm.loadLiveInfo(lessons[0])
        val live = await(vm.liveInfoResult, "live info")
        assertTrue(live.isSuccess)
        assertEquals("1", live.result!!.live_type)
        assertTrue(live.result!!.httpUrl!!.endsWith("live/room/70002"))
    }

    @Test
    fun calendarListsTheMonthsLessons() = runBlocking {
        // The first eight characters (year, month and a dash) plus "01" give the first day of the
        // current month, the form getMyLessonsByMonth takes.
        val month = today().substring(0, 8) + "01"
        val records = StudyRemoteService.getMyLessonsByMonth(50, 1, 0, month).data!!.records!!
        assertTrue(records.any { it.offeringChapterId == 1002L })
        // The first seven characters of that key are the year and month, so every record must fall
        // inside this month. Lesson 1006 must be absent.
        assertTrue(records.all { it.startDate.startsWith(month.substring(0, 7)) })
        assertFalse(records.any { it.offeringChapterId == 1006L })
    }

    @Test
    fun courseDetailsListLessonsQuizAndItsState() {
        val vm = CourseDetailViewModel()
        vm.loadLessons(101)
        assertEquals(listOf(1001L, 1002L, 1003L), await(vm.lessonsLiveData, "lessons").map { it.offeringChapterId })
        vm.loadQuiz(101)
        assertEquals(901L, await(vm.quizLiveData, "quiz")!!.quizId)
        vm.offeringId = 101
        // offeringId has to be set before the submit, which reads the course from the view model
        // rather than from an argument.
        vm.submitQuiz(901)
        assertEquals(false, await(vm.resultLiveData, "quiz state"))
    }

    @Test
    fun lessonDetailsCarryReplayHomeworkReportAndFiles() {
        val vm = LessonDetailViewModel()
        vm.loadDetails(1001)
        // Waits for a non-null details value, because a null one is not enough for the checks that
        // follow.
        val details = await(vm.detailsLiveData, "details") { it != null }!!
        assertEquals("第1讲 一次函数", details.offeringChapterInfo!!.chapterName)
        assertTrue(details.playback!!.playUrl!!.endsWith("playback/70001/index.html"))
        assertTrue(details.existsPerformance)
        assertEquals(801, details.homeworkInfo!!.quizId)
        // Chapter 1001 of the material 501 has two files.
        vm.loadChapterCount(501, 1001)
        assertEquals(2, await(vm.countLiveData, "file count"))
    }

    /** Records what the live-class launchers were asked to open. */
    private class Launchers : StudyReportCallback, DownloadTaskCallback {
        /**
         * Launches in order of arrival, each as "agora …" or "bjy …", so the list's size counts
         * the rooms opened.
         */
        val opened = mutableListOf<String>()
        override fun reportStudyEvent(context: Context, classID: String, pointID: Long, duration: Long, progress: Int, position: Long, timeKey: String) {
            // Keeps only the class id, point id and position, which are the fields the test
            // checks.
            opened += "agora $classID $pointID $position"
        }
        /**
         * Progress reports play no part in these tests and are ignored.
         */
        override fun reportProgress(classID: String, pointID: String, position: Long, isFinish: Boolean) {}
        override fun onTaskCreated(context: Context, id: Long?, type: Int?, status: Int?, roomId: String, roomName: String,
                                   userId: String, userName: String, username: String, password: String, timestamp: Long?) {
            // For example, lesson 1004 for user 1 is recorded as "bjy 1004 80004 lesson 1004 1":
            // id, room id, room name and user id.
            opened += "bjy $id $roomId $roomName $userId"
        }
    }

    /**
     * Builds a lesson relative to now, lasting one hour. For example, minutes = -10 gives a lesson
     * that started ten minutes ago and ends in fifty. The id also names the lesson, as "lesson
     * <id>".
     */
    private fun lessonStartingIn(minutes: Int, id: Long): LessonBean {
        val start = Date(System.currentTimeMillis() + minutes * 60_000L)
        val end = Date(start.time + 60 * 60_000L)
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return LessonBean(offeringChapterId = id, chapterName = "lesson $id", teacherId = 3,
            startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(start),
            startTime = time.format(start), endTime = time.format(end))
    }

    @Test
    fun enteringALessonOpensItsLiveRoomOnlyOnceItIsOpen() {
        val launchers = Launchers()
        val vm = LiveViewModel(launchers, launchers)
        vm.selectLesson(lessonStartingIn(5, 1002))
        StudyTestSupport.waitFor("agora room") { launchers.opened.isNotEmpty() }
        // Five minutes ahead is already inside the opening window. The last two fields are point
        // id 9002 and position 1002, and the record itself is passed as the assertion message.
        assertTrue(launchers.opened[0], launchers.opened[0].startsWith("agora ") && launchers.opened[0].endsWith(" 9002 1002"))
        vm.selectLesson(lessonStartingIn(-10, 1004))
        // A lesson that started ten minutes ago is live. This one opens through the second
        // launcher, so the list grows to two.
        StudyTestSupport.waitFor("bjy room") { launchers.opened.size == 2 }
        assertEquals("bjy 1004 80004 lesson 1004 1", launchers.opened[1])
        // Clears the previous live info so that await returns the value fetched for lesson 1003,
        // not the one left from lesson 1004.
        vm.liveInfo.value = null
        vm.selectLesson(lessonStartingIn(120, 1003))
        await(vm.liveInfo, "live info of a later lesson")
        // A lesson two hours away does not open any room, so the count stays at two and only the
        // toast appears.
        assertEquals(2, launchers.opened.size)
        assertEquals("课程暂未开始", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Starts the screen through create, start and resume, with the course id put in the intent as
     * the long extra "offeringId".
     */
    private fun <A : android.app.Activity> start(type: Class<A>, offeringId: Long): A =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("offeringId", offeringId)).setup().get()

    @Test
    fun homeworkListShowsTheCoursesHomework() {
        val activity = start(HomeworkListActivity::class.java, 101)
        val list = activity.findViewById<RecyclerView>(com.telveria.ykt.study.R.id.rv_homework)
        // Course 101 has two homework rows. The adapter may still be unset at first, so a missing
        // adapter counts as zero.
        StudyTestSupport.waitFor("homework rows") { (list.adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun aChapterWhoseHomeworkHasAnAnalysisOpensToItsQuiz() {
        val activity = start(HomeworkListActivity::class.java, 101)
        val list = activity.findViewById<RecyclerView>(com.telveria.ykt.study.R.id.rv_homework)
        StudyTestSupport.waitFor("homework rows") { (list.adapter?.itemCount ?: 0) == 2 }
        // The list is laid out at phone size so that its rows exist as children. The title of the
        // first row is then tapped to expand it.
        ScreenTestSupport.laidOut(list).getChildAt(0).findViewById<View>(com.telveria.ykt.study.R.id.cl_item_title).performClick()
        // Lays the list out again, so that the row reflects the layout changed by the tap before
        // it is read.
        val row = ScreenTestSupport.laidOut(list).getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(com.telveria.ykt.study.R.id.cl_hw).visibility)
        assertEquals("一次函数课后练习", row.findViewById<TextView>(com.telveria.ykt.study.R.id.tv_hw_title).text.toString())
        assertEquals("一次函数解析.pdf", row.findViewById<TextView>(com.telveria.ykt.study.R.id.tv_hw_analysis_title).text.toString())
    }

    @Test
    fun materialsAreGroupedByChapterWithTheirAudioApart() {
        val activity = start(MaterialListActivity::class.java, 101)
        val list = activity.findViewById<RecyclerView>(com.telveria.ykt.study.R.id.rv_material)
        StudyTestSupport.waitFor("material rows") { (list.adapter?.itemCount ?: 0) == 2 }
        val vm = MaterialViewModel()
        vm.loadChapterMaterials(501, 1001)
        // The chapter files come back as a map of lists, and waiting for a non-null value skips
        // any empty start.
        val files = await(vm.getFileMapLiveData(), "chapter files") { it != null }!!
        assertEquals(2, files["file_list"]!!.size)
        // Audio files are kept under their own key, apart from the other files of the chapter.
        assertEquals(listOf("例题讲解.mp3"), files["mp3_file_list"]!!.map { it.fileName })
    }

    @Test
    fun reportListAndLessonReport() {
        val vm = ReportViewModel()
        vm.loadReportList(101)
        val reports = await(vm.getReportList(), "reports")
        // One flag for each lesson of course 101: only the first has a performance report.
        assertEquals(listOf(true, false), reports.map { it.existsPerformance })
        vm.loadLessonReport("1001")
        assertEquals("rpt-1001", await(vm.getLessonReport(), "report").key)
        vm.loadSimpleInfo("1001")
        assertEquals(80, await(vm.getSimpleInfo(), "report head").quizAnswerScore)
    }

    @Test
    fun evaluationListOffersEndedLessonsToRate() = runBlocking {
        val list = StudyRemoteService.getEvaluationList(101).data!!
        assertEquals(listOf(1001), list.map { it.offeringChapterId })
        assertFalse(list[0].evaluation)
    }

    @Test
    fun aSubmittedRatingIsReadBackWithItsTags() {
        val vm = EvaluationViewModel()
        vm.loadTags(1)
        val tags = await(vm.tags, "tags") { it != null }!!
        assertEquals(listOf("讲解清晰", "互动有趣", "耐心细致"), tags.map { it!!.labelName })
        try {
            // Rates lesson 1001 with two of the three tags. The set holds tag ids, and they are
            // read back as their names.
            vm.submitEvaluation(EvaluationInfo(4, "很好", 1001, 80f, 1, setOf(tags[0]!!.id, tags[1]!!.id), 1))
            // The submit answers with a reward whose score is 5.
            assertEquals(5, await(vm.score, "reward") { it != null }!!.score)
            vm.loadEvaluationInfo(1001)
            val info = await(vm.info, "my rating") { it != null }!!
            assertEquals(80f, info.score)
            assertEquals(setOf("讲解清晰", "互动有趣"), info.labelNames)
        } finally {
            // Removes the rating this test added, so that it does not stay behind in the store
            // once the test ends, even if an assertion failed.
            server.store().table("studyEvaluations").remove(0)
        }
    }

    @Test
    fun replaysOfferedForDownloadAreTheCoursesRecordedLessons() {
        val vm = LessonDownloadViewModel()
        vm.loadLessons(101)
        val replays = await(vm.getLiveData(), "replays")
        // Only lesson 1001 of course 101 is a recorded lesson offered for download.
        assertEquals(listOf(1001L), replays.map { it.offeringChapterId })
        assertTrue(replays[0].url!!.endsWith("media/70001.zip"))
        vm.loadLessons(103)
        // The predicate skips the value still held from course 101 until course 103's first
        // replay, lesson 1005, arrives. That replay carries its own playback token.
        assertEquals("pbtoken-80005", await(vm.getLiveData(), "bjy replays") { it[0].offeringChapterId == 1005L }[0].token)
    }

    @Test
    fun lessonReportNotYetMadeSaysSoWithoutAKey() = runBlocking {
        val report = StudyRemoteService.getLessonReport("1002")!!
        // A report not yet made is answered with code "1" and no key, rather than with an error.
        assertEquals("1", report.code)
        assertNull(report.key)
    }

    @Test
    fun calendarKeepsEachMonthsLessonsUnderItsFirstDay() {
        val vm = CalendarViewModel()
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so adding one gives the month number the view model
        // takes.
        vm.checkMonthLoaded(now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        val key = today().substring(0, 8) + "01"
        // Each month's lessons are filed under that month's first day, written the same way as the
        // key in calendarListsTheMonthsLessons.
        val month = await(vm.lessonsByDate, "month") { it.containsKey(key) }[key]!!
        val todays = month.first { it.lessonBean.offeringChapterId == 1002L }
        assertEquals(now[Calendar.DAY_OF_MONTH], todays.calendarDate.day)
        // When every load has finished, the loading counter is back to zero.
        assertEquals(0, vm.loadingCount.value)
    }

    @Test
    fun theDownloadServiceFetchesAReplayIntoTheUsersFolder() {
        val app = RuntimeEnvironment.getApplication()
        // Download folders are per user under external storage. The trailing 1 is the id of the
        // signed-in user.
        val userDir = File(Environment.getExternalStorageDirectory(), "ykt_downloaded/1")
        File(userDir, "media").mkdirs()
        // Writes a 4096-byte media file and a signal file for room 80005. The replay folder is
        // later expected to hold a file of that same length.
        File(userDir, "media/room_80005.mp4").writeBytes(ByteArray(4096) { it.toByte() })
        File(userDir, "media/room_80005.sig").writeText("signal")
        CustomDownloadService.initialized = false // set up once per JVM: again for this test's storage
        CustomDownloadService.initialize(app)
        // blockingFirst takes the first task the creation emits and waits for it on this thread.
        val task = CustomDownloadService.createPlaybackTask(80005, 0, "pbtoken-80005", "{}")!!.blockingFirst()
        var finished = false
        // The listener is attached before start, so that the finish is seen however quickly it
        // happens.
        task.addListener(object : DownloadCallback {
            override fun onFinished(task: DownloadTask2?) {
                finished = true
            }
        })
        task.start()
        StudyTestSupport.waitFor("replay download") { finished }
        assertEquals(CustomDownloadService.DownloadState.Finish, task.status)
        assertTrue(File(userDir, "replay").walk().any { it.isFile && it.length() == 4096L })
        // Looking the task up by room and type gives back a task in the same state as the one
        // started here.
        assertEquals(task.status, CustomDownloadService.findTaskByRoom(80005, 0)!!.status)
        // Removes the task so that it does not remain registered with the download service.
        CustomDownloadService.removeTask(task)
    }
}

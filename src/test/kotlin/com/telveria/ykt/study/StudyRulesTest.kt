/*
 * Checks the rules the study features rest on, with a login before each test. These are the lesson
 * states, which depend on the clock and on a lesson's own status, the order of grade codes,
 * refusals for another student's course and for invalid ratings, and the local record of
 * downloaded lessons. Lessons are built relative to the current time, so the states hold whenever
 * the tests run. The rating test empties the evaluations table afterwards, even when an assertion
 * has failed.
 */
package com.telveria.ykt.study

import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.study.data.StubStudyService
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.EvaluationInfo
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.ui.evaluation.EvaluationViewModel
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.main.MyCourseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The rules the study jobs rest on: lesson states, filter codes, and the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class StudyRulesTest {

    @Before
    fun signIn() {
        StudyTestSupport.login()
    }

    /**
     * Builds a lesson starting the given number of minutes from now. For example, -70 with the
     * default 60 minutes means it ended ten minutes ago.
     */
    private fun lesson(startInMinutes: Int, lengthMinutes: Int = 60, status: String = "") : LessonBean {
        val start = Date(System.currentTimeMillis() + startInMinutes * 60_000L)
        val end = Date(start.time + lengthMinutes * 60_000L)
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return LessonBean(startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(start),
            startTime = time.format(start), endTime = time.format(end), status = status)
    }

    @Test
    fun aLessonOpensTenMinutesAheadAndStaysLiveHalfAnHourAfterItsEnd() {
        // Thirty minutes ahead is outside the ten-minute window, so the lesson has not started. At
        // five minutes ahead it shows a countdown.
        assertEquals(LessonBean.STATUS_NO_START, lesson(30).lessonStatus)
        assertEquals(LessonBean.STATUS_COUNTDOWN, lesson(5).lessonStatus)
        // The lesson ended ten minutes ago, which is still within the half hour. At -100 it ended
        // forty minutes ago and is over.
        assertEquals(LessonBean.STATUS_LIVE, lesson(-70).lessonStatus)
        assertEquals(LessonBean.STATUS_END, lesson(-100).lessonStatus)
        // A playback status ends the lesson even though its time lies in the future, so the status
        // takes precedence over the clock.
        assertEquals(LessonBean.STATUS_END, lesson(30, status = LessonBean.LESSON_STATUS_PLAYBACKING).lessonStatus)
    }

    @Test
    fun gradeCodesSortByNumberWithAllFirst() {
        val items = mutableListOf(SelectableItem("10", "高一", false), SelectableItem("-1", "全部", false), SelectableItem("9", "初三", false))
        items.sortWith(StubStudyService.CodeComparator())
        // Codes are compared as numbers: a string order would put "10" before "9". The code "-1"
        // comes first.
        assertEquals(listOf("-1", "9", "10"), items.map { it.code })
    }

    @Test
    fun anotherStudentsCourseIsNeitherListedNorOpened() = runBlocking {
        val vm = MyCourseViewModel()
        vm.loadByStatus("studing")
        // Course 104 is never listed for this user, and neither its lessons nor its lesson 1006
        // can be fetched. The details call answers with code "1".
        assertFalse(StudyTestSupport.await(vm.studyingResult, "courses").data!!.any { it.id == 104 })
        assertEquals(0, StudyRemoteService.getLessonList(104).data!!.size)
        assertEquals("1", StudyRemoteService.getLessonDetails(1006).code)
    }

    @Test
    fun aLessonIsRatedOnceAndOnlyAfterItEnded() {
        val vm = EvaluationViewModel()
        vm.submitEvaluation(EvaluationInfo(3, "", 1002, 60f, 1, emptySet(), 1))
        // Lesson 1002 has not ended yet, so the rating is refused with a toast and no score is
        // set.
        StudyTestSupport.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "课节结束后才能评价" }
        assertNull(vm.score.value)
        val store = StudyTestSupport.server.store()
        try {
            vm.submitEvaluation(EvaluationInfo(5, "", 1005, 100f, 1, emptySet(), 1))
            StudyTestSupport.await(vm.score, "first rating") { it != null }
            // Clears the score so that the check after the second submit shows that the refusal
            // set nothing.
            vm.score.value = null
            vm.submitEvaluation(EvaluationInfo(1, "", 1005, 20f, 1, emptySet(), 1))
            StudyTestSupport.waitFor("second refusal") { ShadowToast.getTextOfLatestToast() == "您已评价过该课节" }
            assertNull(vm.score.value)
            // The first rating, 100, is still the one stored.
            assertEquals(100f, runBlocking { StudyRemoteService.getEvaluationInfo(1005).data!!.score })
        } finally {
            // Deletes every rating row, so that no rating this test stored outlives it.
            store.table("studyEvaluations").let { rows -> while (rows.size() > 0) rows.remove(0) }
        }
    }

    @Test
    fun theDownloadRecordGroupsLessonsByCourseOnceEachAndDropsEmptyCourses() = runBlocking {
        val replay = StudyRemoteService.getPlaybackList(101).data!![0]
        LessonDownloadCache.saveLesson(replay)
        // Saving the same lesson twice still leaves one course with one lesson, room 70001.
        LessonDownloadCache.saveLesson(replay)
        val courses = LessonDownloadCache.getDownloadedCourses()
        assertEquals(listOf(101L), courses.map { it.courseId })
        assertEquals(listOf("70001"), courses[0].lessonBean.map { it.roomId })
        LessonDownloadCache.removeLesson(courses[0].lessonBean[0])
        // Removing the course's only lesson drops the course from the record as well.
        assertEquals(0, LessonDownloadCache.getDownloadedCourses().size)
    }
}

/*
 * Drives the study tab inside the real main screen with Robolectric, signed in through
 * ScreenTestSupport. One test reaches the main screen by its route, waits until the dictionary and
 * the teachers are synced, selects the tab, and then follows today's banner, the list of courses
 * being studied and the download button. The other starts a course's detail screen from the home
 * screen, taps an ended lesson twice in quick succession and opens the lesson screen from the
 * single intent the taps produce. The synced helper is called before course rows are read, because
 * the term and teacher names in those rows come from that sync.
 */
package com.telveria.ykt.study

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.ui.course.CourseDetailActivity
import com.telveria.ykt.study.ui.lesson.LessonDetailActivity
import com.telveria.ykt.study.ui.lessondownload.manager.LessonDownloadManagerActivity
import com.telveria.ykt.study.ui.main.CourseListFragment
import com.telveria.ykt.study.ui.main.StudyMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The study tab of the main screen: today's lessons, the courses being studied (their term and
 * teacher named by the dictionary and teachers the main screen syncs), the way to the downloads, and
 * a course's lessons.
 */
@RunWith(RobolectricTestRunner::class)
class StudyMainScreenTest {

    @Test
    fun theStudyTabShowsTodaysLessonsAndTheCoursesAndOpensTheDownloads() {
        // The main screen is not started here, so that it can be reached through its "/main/main"
        // route below.
        signIn(atHome = false)
        ARouter.getInstance().build("/main/main").navigation()
        // A route navigated without an activity starts from the application, so the intent is
        // taken from the application's queue.
        val main = opened(MainActivity::class.java)
        synced()
        // Tab index 1 of the bottom bar is the study tab. Selecting it brings StudyMainFragment
        // into the fragment manager.
        main.findViewById<TabLayout>(R.id.tab_bottom).getTabAt(1)!!.select()
        val study = main.supportFragmentManager.fragments.filterIsInstance<StudyMainFragment>().single()
        // The banner becomes visible once today's lessons have loaded.
        waitFor("today's lessons") { study.view?.findViewById<View>(R.id.study_banner)?.visibility == View.VISIBLE }

        waitFor("the course lists") { study.childFragmentManager.fragments.any { it is CourseListFragment && it.view != null } }
        // Of the child course lists, the one whose MyCourseStatus argument is "studing" holds the
        // courses being studied.
        val studying = study.childFragmentManager.fragments.filterIsInstance<CourseListFragment>()
            .first { it.arguments?.getString("MyCourseStatus") == "studing" }
        val courses = studying.requireView().findViewById<RecyclerView>(R.id.study_course_recycler_view)
        waitFor("the courses being studied") { (courses.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals(listOf(101, 102), (courses.adapter as BaseQuickAdapter<*, *>).data.map { (it as CourseInfoBean).id })
        val row = laidOut(courses).getChildAt(0)
        // The term and the teacher are shown by name, and those names come from the synced
        // dictionary and teacher tables.
        assertEquals("2024年春季", row.findViewById<TextView>(R.id.study_tv_course_year_team).text.toString())
        assertEquals("李老师", row.findViewById<TextView>(R.id.study_tv_course_teacher).text.toString())

        study.requireView().findViewById<View>(R.id.study_tv_download).performClick()
        // The download entry opens the download manager, and opened fails if any other screen was
        // started.
        opened(LessonDownloadManagerActivity::class.java)
    }

    @Test
    fun anEndedLessonOpensOnItsRowsFirstTapAndAQuickSecondTapIsDropped() {
        // Here signIn leaves the main screen started as ScreenTestSupport.home, which then serves
        // as the screen that launches the course.
        signIn()
        synced()
        CourseDetailActivity.launch(ScreenTestSupport.home,
            CourseInfoBean(id = 101, name = "初二数学春季班", startDate = "2024-03-01", endDate = "2027-06-30", teacherId = 11))
        val course = opened(CourseDetailActivity::class.java, ScreenTestSupport.home)
        val lessons = course.findViewById<RecyclerView>(R.id.rv_course)
        waitFor("the course's lessons") { (lessons.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // The first row is lesson 1001, which has already ended.
        val ended = laidOut(lessons).getChildAt(0)
        ended.performClick()
        // Taking the intent now removes it from the queue, so the check after the second tap sees
        // only what that tap started.
        val first = shadowOf(course).nextStartedActivity
        ended.performClick()
        // A quick second tap starts nothing further.
        assertNull(shadowOf(course).nextStartedActivity)
        assertEquals(LessonDetailActivity::class.java.name, first?.component?.className)
        val lesson = Robolectric.buildActivity(LessonDetailActivity::class.java, first).setup().get()
        // The teacher's name, prefixed with its label, appears only once the lesson screen has
        // looked up teacher 11.
        waitFor("the lesson's teacher") { lesson.findViewById<TextView>(R.id.tv_te_name).text.toString() == "授课: 李老师" }
    }

    /** Waits for the main screen's sync of the dictionary and the teachers. */
    private fun synced() = waitFor("the synced dictionary and teachers") {
        // Both lookups run inside runBlocking on every poll. They must find the spring term and
        // teacher 11 before any row that names them is checked.
        runBlocking { DictionaryProvide().getDictByTypeAndValue("term", "spring") != null && TeacherProvide().getTeacherById(11L) != null }
    }
}

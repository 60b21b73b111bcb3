package com.telveria.ykt.study

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.ui.lessondownload.manager.LessonDownloadManagerActivity
import com.telveria.ykt.study.ui.main.CourseListFragment
import com.telveria.ykt.study.ui.main.StudyMainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The study tab of the main screen: today's lessons, the courses being studied, and the way to the downloads. */
@RunWith(RobolectricTestRunner::class)
class StudyMainScreenTest {

    @Test
    fun theStudyTabShowsTodaysLessonsAndTheCoursesAndOpensTheDownloads() {
        signIn(atHome = false)
        ARouter.getInstance().build("/main/main").navigation()
        val main = opened(MainActivity::class.java)
        main.findViewById<TabLayout>(R.id.tab_bottom).getTabAt(1)!!.select()
        val study = main.supportFragmentManager.fragments.filterIsInstance<StudyMainFragment>().single()
        waitFor("today's lessons") { study.view?.findViewById<View>(R.id.study_banner)?.visibility == View.VISIBLE }

        waitFor("the course lists") { study.childFragmentManager.fragments.any { it is CourseListFragment && it.view != null } }
        val studying = study.childFragmentManager.fragments.filterIsInstance<CourseListFragment>()
            .first { it.arguments?.getString("MyCourseStatus") == "studing" }
        val courses = studying.requireView().findViewById<RecyclerView>(R.id.study_course_recycler_view)
        waitFor("the courses being studied") { (courses.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals(listOf(101, 102), (courses.adapter as BaseQuickAdapter<*, *>).data.map { (it as CourseInfoBean).id })

        study.requireView().findViewById<View>(R.id.study_tv_download).performClick()
        opened(LessonDownloadManagerActivity::class.java)
    }
}

/*
 * Builds each route path the app navigates to with ARouter and resolves it through
 * LogisticsCenter.completion. That call fills in the destination class from the tables registered
 * at start-up. The whole path-to-class map is then compared at once, so one failure shows every
 * wrong path together.
 */
package com.telveria.ykt.shell

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.route.RouteConstants
import com.telveria.ykt.login.ui.setpwd.SetPwdActivity
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.message.ui.NotificationManagerActivity
import com.telveria.ykt.message.ui.NotificationMessageActivity
import com.telveria.ykt.shop.ui.MarketFragment
import com.telveria.ykt.study.ui.calendar.CalendarActivity
import com.telveria.ykt.study.ui.lesson.LessonDetailActivity
import com.telveria.ykt.study.ui.lessondownload.manager.LessonDownloadManagerActivity
import com.telveria.ykt.study.ui.main.CourseListFragment
import com.telveria.ykt.study.ui.main.StudyMainFragment
import com.telveria.ykt.user.ui.mine.MineFragment
import com.telveria.ykt.user.ui.setting.SwitchHostActivity
import com.telveria.ykt.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every path the G3 code navigates to resolves through the tables App.onCreate's ARouter.init
 * registered, to the class the path names.
 */
@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    @Test
    fun everyPathTheAppNavigatesToFindsItsScreen() {
        // An empty AppPreferences first. Reading app then casts the test's application to App,
        // which fails at once if the manifest names another application class.
        ShellSupport.freshInstall()
        ShellSupport.app
        val expected = mapOf(
            RouteConstants.MAIN_PATH to MainActivity::class.java,
            RouteConstants.WEB_VIEW_PATH to WebViewActivity::class.java,
            "/framework/webviewActivity" to WebViewActivity::class.java,
            RouteConstants.SET_PWD_PATH to SetPwdActivity::class.java,
            RouteConstants.STUDY_MAIN_PATH to StudyMainFragment::class.java,
            RouteConstants.STUDY_CALENDAR_PATH to CalendarActivity::class.java,
            RouteConstants.STUDY_COURSE_LIST_PATH to CourseListFragment::class.java,
            RouteConstants.STUDY_DOWNLOAD_PATH to LessonDownloadManagerActivity::class.java,
            RouteConstants.LESSON_DETAIL_PATH to LessonDetailActivity::class.java,
            RouteConstants.USER_MINE_PATH to MineFragment::class.java,
            RouteConstants.MSG_MANAGER_PATH to NotificationManagerActivity::class.java,
            RouteConstants.MSG_MESSAGE_PATH to NotificationMessageActivity::class.java,
            RouteConstants.SHOP_MARKET_PATH to MarketFragment::class.java,
            RouteConstants.DEBUG_SWITCH_HOST_PATH to SwitchHostActivity::class.java
        )
        // completion fills in the postcard's destination in place. also returns the same postcard,
        // so destination is read only after it has been resolved.
        val found = expected.keys.associateWith { path ->
            ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination
        }
        assertEquals(expected, found)
    }
}

package com.telveria.ykt.bjy

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.auth.AuthInterceptor
import com.telveria.ykt.network.NetWork
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.study.ui.calendar.CalendarActivity
import com.telveria.ykt.study.ui.calendar.vo.CalendarCourseVo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CoreEndpoints
import stubserver.StubServer
import java.time.LocalDate

/**
 * Signs the seed user in with a token pair of the core's token issue, and registers the "token"
 * AuthInterceptor over the login session's part it uses (the two token LiveData and clear());
 * or signs them in under the real App to tap a live lesson in the study calendar.
 */
object SignedIn {

    /**
     * Hands AuthInterceptor the two tokens through the title and content LiveData. clear() wipes
     * the stored login info.
     */
    private class Session(access: String, refresh: String) : LoadingViewModel {
        val access = MutableLiveData(access)
        val refresh = MutableLiveData(refresh)
        override fun getTitleLiveData() = access
        override fun getContentLiveData() = refresh
        override fun getLoadingLiveData() = MutableLiveData(true)
        override fun clear() {
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearLoginInfo()
        }
        override fun load() {}
        override fun onRefresh() {}
        override fun onLoadMore() {}
        override fun onMessage(message: String) {}
    }

    fun asSeedUser(server: StubServer) {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences.getInstance(app)
        // Tokens issued by the stub server's core store for user "1", so requests carry a pair the
        // server recognises.
        val pair = CoreEndpoints.issue(server.store(), "1")
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        // Registered under the name "token" with the session built from the tokens just saved.
        NetWork.registInterceptor("token",
            AuthInterceptor("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", app, Session(prefs.accessToken, prefs.refreshToken)))
    }

    /**
     * Seed lesson [id] made live all of today, its row in the study calendar tapped by the seed
     * user signed in under the real App, and the intent of the room its hand-off started; the
     * lesson's times are put back after.
     */
    fun tapLiveLessonInCalendar(id: Long): Intent {
        val lesson = ScreenTestSupport.signIn().store().find("studyChapters", "offeringChapterId", id.toString())
        // A deep copy of the row, so the original times survive the edits below, which change the
        // stored row in place.
        val saved = lesson.deepCopy()
        lesson.addProperty("startDate", LocalDate.now().toString())
        lesson.addProperty("startTime", "00:00:00")
        lesson.addProperty("endTime", "23:59:59")
        try {
            ARouter.getInstance().build("/study/calendar").navigation()
            val calendar = ScreenTestSupport.opened(CalendarActivity::class.java)
            // Looked up on every call, since the adapter's data can change while the calendar
            // loads.
            fun row() = calendar.adapter.data.indexOfFirst { (it as CalendarCourseVo).lessonBean.offeringChapterId == id }
            ScreenTestSupport.waitFor("the lesson's row") { row() >= 0 }
            val rows = calendar.findViewById<RecyclerView>(com.telveria.ykt.study.R.id.recycleView)
            // Scrolled first so the row is laid out and has a view holder to click.
            rows.scrollToPosition(row())
            ScreenTestSupport.laidOut(rows).findViewHolderForAdapterPosition(row())!!.itemView.performClick()
            // peekNextStartedActivity waits without consuming the intent; the next line consumes
            // it.
            ScreenTestSupport.waitFor("the lesson's room") { shadowOf(ScreenTestSupport.app).peekNextStartedActivity() != null }
            return shadowOf(ScreenTestSupport.app).nextStartedActivity
        } finally {
            // Restored even when the tap fails, so other tests see the lesson's original times.
            for (field in listOf("startDate", "startTime", "endTime")) lesson.add(field, saved.get(field))
        }
    }
}

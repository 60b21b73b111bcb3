/*
 * Robolectric tests of the push service, reached through UmengServiceImpl as a ShareHandler and
 * checked against the push agent, the preferences, LiveEventBus and the activities the app starts.
 * Registration keeps the agent's registration id as the device token only when a secret is given.
 * The user's id is bound and unbound as an alias of type user_id. Arriving messages go through the
 * agent's message handler and clicks through its notification click handler, and the tests idle
 * the main looper before reading what these posted.
 */
package com.telveria.ykt.web

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.app.App
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.umeng.push.UmengServiceImpl
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Push: registration and the user's alias, what an arriving message does, and where a clicked one leads. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val push: ShareHandler = UmengServiceImpl()
    /**
     * A getter, so each use asks PushAgent for the instance tied to the application context.
     */
    private val agent get() = PushAgent.getInstance(context)

    /**
     * Wraps raw push JSON in a UMessage, the form both handlers take.
     */
    private fun message(json: String) = UMessage(JSONObject(json))

    @Test
    fun registrationKeepsTheDeviceTokenAndTheUserIsBoundByAlias() {
        // the preferences live as long as the test JVM (and App may have registered at its start):
        // a token from before is dropped
        ShadowLooper.idleMainLooper()
        AppPreferences.getInstance(context).deviceToken = ""
        // With an empty secret, registration must leave the device token empty, which is why the
        // token was cleared just before.
        push.storeValueWithKey("app-key", "", "test")
        ShadowLooper.idleMainLooper()
        assertEquals("", AppPreferences.getInstance(context).deviceToken)

        // With a secret, the token kept in the preferences must equal the agent's own registration
        // id.
        push.storeValueWithKey("app-key", "push-secret", "test")
        ShadowLooper.idleMainLooper()
        val token = AppPreferences.getInstance(context).deviceToken
        assertTrue(token.isNotEmpty())
        assertEquals(agent.registrationId, token)

        // After the alias is removed, the agent has no alias of type user_id and returns null.
        push.storeValue("42", "user_id")
        assertEquals("42", agent.getAlias("user_id"))
        push.removeValue("42", "user_id")
        assertNull(agent.getAlias("user_id"))
    }

    @Test
    fun anArrivingNotificationRefreshesTheMessageListAndACustomMessageCountsAsClicked() {
        push.storeValueWithKey("app-key", "push-secret", "test")
        val refreshes = mutableListOf<Boolean>()
        // Every value posted on updateMessageList is recorded, so the checks below can count
        // refreshes.
        LiveEventBus.get("updateMessageList", Boolean::class.java).observeForever { refreshes += it }

        // A notification-type message must post one refresh and show a notification titled with
        // the message's title. single() also fails if more than one notification was posted.
        agent.messageHandler.handleMessage(context, message(
            """{"msg_id":"m1","display_type":"notification","body":{"title":"上课提醒","text":"19:00 数学","after_open":"go_custom","custom":"{\"type\":\"course\"}"}}"""
        ))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), refreshes)
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("上课提醒", shadowOf(shown.single()).contentTitle)

        // A custom-type message posts no refresh, so the list still holds one entry, but its id m2
        // is recorded as a click in UTrack.
        agent.messageHandler.handleMessage(context, message("""{"msg_id":"m2","display_type":"custom","body":{"custom":"x"}}"""))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("m2"), UTrack.getInstance(context).trackedClicks.takeLast(1))
        assertEquals(listOf(true), refreshes)
    }

    @Test
    fun aClickedNotificationOpensTheScreenItsTypeNames() {
        ScreenTestSupport.signIn(atHome = false)
        val app = context as App
        // Each click sends a go_custom message whose custom JSON names the type, then returns the
        // activity the app started, or null if it started none.
        fun click(type: String): Intent? {
            agent.notificationClickHandler.handleMessage(context, message(
                """{"msg_id":"c-$type","body":{"after_open":"go_custom","custom":"{\"type\":\"$type\"}"}}"""
            ))
            return shadowOf(app).nextStartedActivity
        }

        // no screen of the app open: the main screen opens with the type as its next action
        val main = click("course")!!
        assertEquals("com.telveria.ykt.main.ui.main.MainActivity", main.component!!.className)
        assertEquals("course", main.getStringExtra("next_action"))
        // a custom payload that names no type opens the main screen all the same
        agent.notificationClickHandler.handleMessage(context, message(
            """{"msg_id":"c-none","body":{"after_open":"go_custom","custom":"{\"title\":\"新消息\"}"}}"""
        ))
        // Without a type, the next_action extra is an empty string rather than missing.
        assertEquals("", shadowOf(app).nextStartedActivity.getStringExtra("next_action"))

        // with the main screen open, each type opens its own page
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // Drains whatever the main screen started while it was being built, so each following
        // click() returns only what that click opened.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val h5 = DataContext.getInstance().modeUrl
        // Web targets are checked as full URLs; for example, trade opens the H5 base followed by
        // m-shop/userOrderNew.
        assertEquals(h5 + "m-shop/userOrderNew", click("trade")!!.getStringExtra("url"))
        assertEquals(h5 + "refund/record", click("exchange")!!.getStringExtra("url"))
        val coupons = click("system")!!
        assertEquals("com.telveria.ykt.coupon.ui.CouponListActivity", coupons.component!!.className)
        // The coupon list must open with FLAG_ACTIVITY_CLEAR_TOP set; the mask test passes
        // whatever other flags are also on.
        assertTrue(coupons.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val salt = click("saltScore")!!
        assertEquals("com.telveria.ykt.message.ui.NotificationMessageActivity", salt.component!!.className)
        assertEquals("saltScore", salt.getStringExtra("type_key"))
        // A type with no page of its own starts nothing.
        assertNull(click("unknown"))
    }
}

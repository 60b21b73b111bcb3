/*
 * Drives the real message screens through ScreenTestSupport helpers. A user is created with
 * newUser, messages are seeded with insert, screens are opened by ARouter path, and the started
 * activity is picked up with opened. List rows are read only after laidOut. Each wait names what
 * it is waiting for. The second test also counts the messages left in StandInServer's store
 * directly, so it checks deletion independently of what the list shows.
 */
package com.telveria.ykt.commerce

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telveria.ykt.StandInServer
import com.telveria.ykt.message.R
import com.telveria.ykt.message.ui.NotificationManagerActivity
import com.telveria.ykt.message.ui.NotificationMessageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telveria.ykt.study.ScreenTestSupport.insert
import com.telveria.ykt.study.ScreenTestSupport.laidOut
import com.telveria.ykt.study.ScreenTestSupport.newUser
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The message centre (/msg/manager): each type with its newest message, and a type's row opening that type's messages
 * (/msg/message), where the course reminders are cleared once 清空 is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationManagerScreenTest {

    @Test
    fun theCentreListsTheTypesAndARowOpensThatTypesMessages() {
        // Only the first part of the pair, the user id, is needed. It is later compared with each
        // stored row's userId.
        val (id, _) = newUser()
        // Two course messages (one unread) and one system message, so the centre is expected to
        // show two types.
        insert(id, "messages", """{"id":${id}1,"text":"上课提醒\n数学课今晚开始","type":"course","isread":"0","createTime":"2024-03-02 18:00:00","offeringChapterId":301}""")
        insert(id, "messages", """{"id":${id}2,"text":"上课提醒\n语文课明早开始","type":"course","isread":"1","createTime":"2024-03-01 18:00:00","offeringChapterId":302}""")
        insert(id, "messages", """{"id":${id}3,"text":"系统通知\n优惠券已到账","type":"system","isread":"0","createTime":"2024-03-03 09:00:00","offeringChapterId":0}""")

        ARouter.getInstance().build("/msg/manager").navigation()
        val centre = opened(NotificationManagerActivity::class.java)
        val types = centre.findViewById<RecyclerView>(R.id.rv_msg_list)
        waitFor("the message types") { (types.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // The system type's newest message (03-03) is newer than the course one (03-02), so course
        // is at index 1.
        val course = laidOut(types).getChildAt(1)
        assertEquals("课程提醒", course.findViewById<TextView>(R.id.tv_msg_item_type_name).text.toString())
        // The count shown is unread course messages: only id 1 has isread "0".
        assertEquals("1", course.findViewById<TextView>(R.id.tv_last_msg_num).text.toString())
        course.performClick()

        val messages = opened(NotificationMessageActivity::class.java, centre)
        // The opened screen's title is the type's display name, not the type key.
        assertEquals("课程提醒", messages.findViewById<TextView>(R.id.title).text.toString())
        val list = messages.findViewById<RecyclerView>(R.id.message_recycler_view)
        waitFor("the course messages") { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 2 }
        // The newest course message, from 03-02, comes first.
        assertEquals("数学课今晚开始", laidOut(list).getChildAt(0).findViewById<TextView>(R.id.tv_message_content).text.toString())
    }

    @Test
    fun clearingCourseRemindersKeepsThemOnCancelAndEmptiesTheListOnConfirm() {
        val (id, _) = newUser()
        // Each course message's id, text, day and chapter come from n: n = 2 gives id ending 2,
        // 第2课, 2024-03-02 and chapter 302.
        for (n in 1..3) insert(id, "messages", """{"id":${id}$n,"text":"上课提醒\n第${n}课","type":"course","isread":"0","createTime":"2024-03-0$n 18:00:00","offeringChapterId":30$n}""")
        insert(id, "messages", """{"id":${id}4,"text":"系统通知\n优惠券已到账","type":"system","isread":"0","createTime":"2024-03-04 09:00:00","offeringChapterId":0}""")
        // This counts the user's stored rows of one type on the server, not the rows on screen.
        fun left(type: String) = StandInServer.server.store().table("messages").count { it.asJsonObject["userId"].asString == id && it.asJsonObject["type"].asString == type }

        // The type_key extra decides which type the message screen lists.
        ARouter.getInstance().build("/msg/message").withString("type_key", "course").navigation()
        val messages = opened(NotificationMessageActivity::class.java)
        val list = messages.findViewById<RecyclerView>(R.id.message_recycler_view)
        // The lambda gives null until the adapter is a BaseQuickAdapter, so the waits on it simply
        // keep waiting.
        val rows = { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size }
        waitFor("the course messages") { rows() == 3 }
        val refresh = messages.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // This opens the clear dialog and taps the given button on it, so one helper serves both
        // cancel and confirm.
        fun answer(button: Int) {
            // as a person taps: once the list's refresh has come to rest
            waitFor("the list at rest") { refresh.state == RefreshState.None }
            messages.findViewById<View>(R.id.tv_clear).performClick()
            // The dialog's fragment is added asynchronously, so the click waits until its view
            // exists.
            waitFor("the clear dialog") { messages.supportFragmentManager.findFragmentByTag("CommonDialog")?.view != null }
            messages.supportFragmentManager.findFragmentByTag("CommonDialog")!!.requireView().findViewById<View>(button).performClick()
        }

        // After cancelling, the dialog must be gone before the test checks that no course message
        // was removed.
        answer(R.id.tv_dialog_cancel)
        waitFor("the dialog to close") { messages.supportFragmentManager.findFragmentByTag("CommonDialog") == null }
        assertEquals(3, left("course"))
        assertEquals(3, rows())

        // After confirming, the list empties, all three course rows are deleted on the server and
        // the system message stays.
        answer(R.id.tv_dialog_confirm)
        waitFor("the cleared list") { rows() == 0 }
        assertEquals(0, left("course"))
        assertEquals(1, left("system"))
        // With no data, the list's only child is the empty view showing 暂无消息.
        assertEquals("暂无消息", laidOut(list).getChildAt(0).findViewById<TextView>(R.id.tv_no_data_tip).text.toString())
    }
}

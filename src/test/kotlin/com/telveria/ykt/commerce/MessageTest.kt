/*
 * Builds MessageViewModel by hand through MessageViewModelAssistedFactoryProvider. A Provider
 * creates a MessageHolder and injects both message sources into it. Each test calls a load method
 * inside CommerceTests.next and checks the value it returns from the named observable, or the
 * user's stored messages. The seeded messages are two course reminders (one unread), one system
 * notice and one saltScore entry. Each text has a title and a body separated by a newline.
 */
package com.telveria.ykt.commerce

import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.message.R
import com.telveria.ykt.message.data.LocalMessageDataSource
import com.telveria.ykt.message.data.MessageHolder_Factory
import com.telveria.ykt.message.data.MessageHolder_MembersInjector
import com.telveria.ykt.message.data.RemoteMessageDataSource
import com.telveria.ykt.message.ui.MessageCenterAdapter
import com.telveria.ykt.message.ui.MessageViewModel
import com.telveria.ykt.message.ui.MessageViewModelAssistedFactoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

/** The message centre and its message types, through MessageViewModel as AppComponentImpl builds it. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    /**
     * Ids are the user id with 01 to 04 appended. isread is stored as the strings "0" and "1", and
     * createTime decides the ordering that the tests expect.
     */
    private val user = CommerceTests.signIn().apply {
        insert("messages", """{"id":${id}01,"text":"上课提醒\n数学课今晚开始","type":"course","isread":"0","createTime":"2024-03-02 18:00:00","offeringChapterId":301}""")
        insert("messages", """{"id":${id}02,"text":"上课提醒\n语文课明早开始","type":"course","isread":"1","createTime":"2024-03-01 18:00:00","offeringChapterId":302}""")
        insert("messages", """{"id":${id}03,"text":"系统通知\n优惠券已到账","type":"system","isread":"0","createTime":"2024-03-03 09:00:00","offeringChapterId":0}""")
        insert("messages", """{"id":${id}04,"text":"盐值明细\n完成作业获得5盐值","type":"saltScore","isread":"0","createTime":"2024-03-04 09:00:00","offeringChapterId":0}""")
    }

    /** As AppComponentImpl: MessageHolder_Factory's repository with both sources injected, behind the assisted factory. */
    private val viewModel = MessageViewModelAssistedFactoryProvider.newInstance(Provider {
        // The holder is created and then injected through the members injector, so its fields are
        // set before the view model can use it.
        MessageHolder_Factory.newInstance().also {
            // setModel receives the remote source and setRepository the local one.
            MessageHolder_MembersInjector.setModel(it, RemoteMessageDataSource())
            MessageHolder_MembersInjector.setRepository(it, LocalMessageDataSource())
        }
    }).create(SavedStateHandle()) as MessageViewModel

    @Test
    fun centreListsEachTypeWithItsNewestMessageAndUnreadCount() {
        // The types come back newest message first: saltScore (03-04), then system (03-03), then
        // course (03-02).
        val list = CommerceTests.next(viewModel.msgList) { viewModel.loadMsgList() }
        assertEquals(listOf("saltScore", "system", "course"), list.map { it.type })
        val course = list.first { it.type == "course" }
        // Of the two course messages, the newer one from 03-02 is shown for the type.
        assertEquals("上课提醒\n数学课今晚开始", course.text)
        // num counts unread messages of the type: 01 has isread "0" and 02 has "1", so it is 1.
        assertEquals(1, course.num)
    }

    @Test
    fun aTypePageShowsOnlyThatTypeNewestFirstAndReadingItClearsUnread() {
        // Only the two course ids come back, newest first: 01 (03-02) before 02 (03-01).
        val records = CommerceTests.next(viewModel.records) { viewModel.loadPage(1, 10, "", "course") }
        assertEquals(listOf("${user.id}01", "${user.id}02"), records.map { it.id })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare RecyclerView in an empty host activity lets MessageCenterAdapter's rows be bound
        // and read without the real screen.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        val adapter = MessageCenterAdapter()
        list.adapter = adapter
        // Row 0 and row 1 are the course records and row 2 is the saltScore record, so the row
        // positions below follow this order.
        adapter.setNewInstance((records + CommerceTests.next(viewModel.records) { viewModel.loadPage(1, 10, "", "saltScore") }).toMutableList())
        // An explicit measure and layout make the list create its child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val first = list.getChildAt(0)
        // The stored text is split at the newline: the title goes to tv_message_title and the rest
        // to tv_message_content.
        assertEquals("上课提醒", first.findViewById<TextView>(R.id.tv_message_title).text.toString())
        assertEquals("数学课今晚开始", first.findViewById<TextView>(R.id.tv_message_content).text.toString())
        // createTime is shown with slashes in place of dashes and without the seconds.
        assertEquals("2024/03/02 18:00", first.findViewById<TextView>(R.id.tv_message_date).text.toString())
        // The unread marker is shown for isread "0" and hidden for "1".
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_message_unread).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.tv_message_unread).visibility)
        val salt = list.getChildAt(2)
        // A saltScore row hides the info block and shows only the body after the newline in
        // tv_message.
        assertEquals(View.GONE, salt.findViewById<View>(R.id.ll_message_info).visibility)
        assertEquals("完成作业获得5盐值", salt.findViewById<TextView>(R.id.tv_message).text.toString())

        // The count arrives as the string "3"; after this call every stored message for the user
        // has isread "1".
        assertEquals("3", CommerceTests.next(viewModel.data) { viewModel.loadCount() })
        assertTrue(user.rows("messages").all { it.get("isread").asString == "1" })
    }

    @Test
    fun deletingACourseReminderRemovesThatOneAndClearingRemovesTheRest() {
        // Loading the detail of 02 removes that message alone; 01, 03 and 04 remain.
        CommerceTests.next(viewModel.detail) { viewModel.loadDetail("${user.id}02") }
        assertEquals(listOf("${user.id}01", "${user.id}03", "${user.id}04"), user.rows("messages").map { it.get("id").asString })

        // A null id removes every remaining course message, leaving only the system and saltScore
        // rows.
        CommerceTests.next(viewModel.detail) { viewModel.loadDetail(null) }
        assertFalse(user.rows("messages").any { it.get("type").asString == "course" })
        assertEquals(2, user.rows("messages").size)
    }
}

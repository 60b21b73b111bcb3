/*
 * Robolectric tests of the feedback screen against the test server's store. Each instance signs in
 * as a new user whose id comes from a shared counter, so rows written by one test never show in
 * another's queries. The helpers find views by walking the view tree, and until drives the main
 * looper while background requests complete. The tests cover sending a form, the rules that enable
 * the submit button, a type the server refuses, paging through the records, and attaching a
 * reduced camera photo.
 */
package com.telveria.ykt.g1

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telveria.db.helper.DictionaryHelper
import com.telveria.ykt.FeedbackEditFragmentBinding
import com.telveria.ykt.R
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.StandInServer
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.network.Network
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.view.adapter.FeedbackRecordAdapter
import com.telveria.ykt.view.view.FeedbackActivity
import com.telveria.ykt.view.view.FeedbackEditFragment
import com.telveria.ykt.view.view.FeedbackRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.CoreEndpoints
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * The feedback screen as Android starts it, signed in as a user of its own: a type and a text are
 * sent to the server, and the records tab lists the user's feedback page by page.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer.pointAppAtServer()
    /**
     * A new id for each instance, for example 8101 for the first; it serves as the user id, as the
     * creator of feedback rows and as part of the username.
     */
    private val me = ids.incrementAndGet().toString()

    init {
        // The user row for which the tokens below are issued.
        server.store().insert("users", JsonParser.parseString(
            """{"id":"$me","sysUser":{"userId":$me,"username":"1380000$me"},"student":{},"subUserList":[],"roles":[],"permissions":[],"extraInfo":{}}"""
        ).asJsonObject)
        // Tokens issued for this user are saved in the app's cache along with the login flag, so
        // the screen starts signed in.
        val pair = CoreEndpoints.issue(server.store(), me)
        SharedCacheUtils.getInstance(app).apply {
            accessToken = pair["access_token"] as String
            refreshToken = pair["refresh_token"] as String
            setLogin(true)
            setUserId(me)
        }
        // The dictionary as the app keeps it after fetching it at start.
        DictionaryHelper().insertOrReplace(Network.getDictApis(app).allDict().compose(Network.check()).blockingFirst())
    }

    /**
     * Polls for up to 10 s: each pass idles the main looper for 50 ms and sleeps 10 ms so network
     * threads can progress. After success, 500 ms more are idled so that work posted by the last
     * step runs.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /**
     * Only this user's rows count, since the store is shared.
     */
    private fun feedbackRows() = server.store().table("feedback").map { it.asJsonObject }.filter { it.get("createBy").asString == me }

    /**
     * Each id joins the user id, a 0 and the index; for example, user 8101 and index 3 give
     * 810103. Creation time rises with the index, so the newest row has the highest index.
     */
    private fun addFeedback(n: Int) = repeat(n) {
        server.store().insert("feedback", JsonParser.parseString(
            """{"id":${me}0$it,"createBy":"$me","type":"1","message":"第${it}条","reply":null,"createTime":"2024-01-${10 + it} 08:00:00","replyTime":null}"""
        ).asJsonObject)
    }

    /**
     * setup takes the activity through create, start and resume, so its fragments have views.
     */
    private fun start() = Robolectric.buildActivity(FeedbackActivity::class.java, FeedbackActivity.getIntent(app)).setup().get()

    /**
     * Depth-first texts of every TextView under this view, in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun feedbackIsSentAndThenListedInTheRecords() {
        // a first start: the form fills the empty local dictionary from the server
        DictionaryHelper().deleteAll()
        val activity = start()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackEditFragment>().single().requireView()
        val types = form.findViewById<RecyclerView>(R.id.rl_feedback_type)
        // Three types arrive from the server once the dictionary has been fetched again.
        until { types.adapter!!.itemCount == 3 }
        assertEquals(listOf("功能建议", "课程问题", "其他"), types.texts())

        // The second type, whose stored value is "2".
        types.getChildAt(1).performClick()
        val content = findEdit(form)
        content.setText("回放没有声音")
        // Idling lets the form's text and type state update before submitting.
        shadowOf(Looper.getMainLooper()).idle()
        submit(form).performClick()
        until { feedbackRows().isNotEmpty() }

        assertEquals("2", feedbackRows().single().get("type").asString)
        assertEquals("回放没有声音", feedbackRows().single().get("message").asString)
        // After the success toast, the text box is emptied.
        until { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals("", content.text.toString())

        activity.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        val records = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackRecordFragment>().single().requireView()
        // The records tab is refreshed so it loads again after the new row.
        records.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.texts().contains("回放没有声音") }
    }

    @Test
    fun formIsSentOnlyWithATypeAndSomeText() {
        val form = start().supportFragmentManager.fragments.filterIsInstance<FeedbackEditFragment>().single().requireView()
        val types = form.findViewById<RecyclerView>(R.id.rl_feedback_type)
        until { types.adapter!!.itemCount == 3 }
        val button = submit(form)
        // With no type and no text, the button is off and the type prompt shows.
        assertFalse(button.isEnabled)
        assertTrue(form.texts().contains("请选择反馈类型"))

        // Whitespace alone counts as no text, so once a type is chosen the prompt moves to the
        // text.
        findEdit(form).setText("   ")
        types.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isEnabled)
        assertTrue(form.texts().contains("请输入反馈内容"))
        assertTrue(types.getChildAt(0).isSelected)

        // Choosing another type deselects the first, so only one type is ever selected.
        types.getChildAt(2).performClick()
        findEdit(form).setText("建议增加夜间模式")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        assertFalse(types.getChildAt(0).isSelected)
        assertTrue(types.getChildAt(2).isSelected)
    }

    @Test
    fun aTypeTheServerNoLongerKnowsIsRefusedAndTheTextKept() {
        // Value "3" is removed from the server's dictionary after init has filled the local one,
        // so the form still offers three types but the server rejects the third.
        server.store().table("dicts").map { it.asJsonObject }.first { it.get("type").asString == "feedbackType" && it.get("value").asString == "3" }
            .let { server.store().remove("dicts", it) }
        try {
            val form = start().supportFragmentManager.fragments.filterIsInstance<FeedbackEditFragment>().single().requireView()
            val types = form.findViewById<RecyclerView>(R.id.rl_feedback_type)
            until { types.adapter!!.itemCount == 3 }
            types.getChildAt(2).performClick()
            findEdit(form).setText("其他问题")
            shadowOf(Looper.getMainLooper()).idle()
            submit(form).performClick()
            // The refusal shows the type prompt as a toast, nothing is stored, and the typed text
            // stays.
            until { ShadowToast.getTextOfLatestToast() == "请选择反馈类型" }
            assertTrue(feedbackRows().isEmpty())
            assertEquals("其他问题", findEdit(form).text.toString())
        } finally {
            // Puts the row back for later tests, even when an assertion fails.
            server.store().insert("dicts", JsonParser.parseString(
                """{"id":303,"value":"3","label":"其他","type":"feedbackType","description":"反馈类型","sort":3,"createTime":"2023-01-01 00:00:00","updateTime":"2023-01-01 00:00:00","remarks":"","delFlag":"0"}"""
            ).asJsonObject)
        }
    }

    @Test
    fun recordsLoadPageByPageNewestFirstUntilAnEmptyPageEndsTheList() {
        addFeedback(12)
        val activity = start()
        activity.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        val records = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackRecordFragment>().single().requireView()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 10 of the 12 rows, newest first.
        until { list.adapter!!.itemCount == 10 }
        assertEquals("第11条", list.findViewHolderForAdapterPosition(0)!!.itemView.texts().first())

        val layout = records.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // a pull-up is taken only once the layout is back at rest from the last one
        until { layout.state == RefreshState.None }
        layout.autoLoadMore()
        until { list.adapter!!.itemCount == 12 }
        // The second page adds the last two, giving all 12 in descending index order.
        assertEquals((11 downTo 0).map { "第${it}条" }, (list.adapter as FeedbackRecordAdapter).dataSource.map { it.message })

        // An empty page ends the list with the end row below the records.
        until { layout.state == RefreshState.None }
        layout.autoLoadMore()
        // The 12 records plus the end row make 13 items.
        until { list.adapter!!.itemCount == 13 }
        assertEquals(-1, list.adapter!!.getItemViewType(12))
    }

    @Test
    fun aCameraPhotoIsAttachedAtMost50KBAndShownToTheGallery() {
        val activity = start()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackEditFragment>().single()
        // Camera and storage permissions are granted and storage is mounted, so the form can start
        // the capture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ScreenTestSupport.forgetFileProviderFolders()
        fragment.requireView().findViewById<View>(R.id.iv_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser is a dialog fragment in the form's child fragment manager.
        val chooser = fragment.childFragmentManager.fragments.single { it is DialogFragment } as DialogFragment
        // the chooser's first choice, "拍照"
        chooser.requireDialog().findViewById<View>(R.id.bottom_dialog_tv_first).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The camera writes a 1600x1200 photo into the file the form handed it, and returns.
        val capture = shadowOf(activity).nextStartedActivityForResult
        // Noisy pixels from a seeded random keep the JPEG large and identical on every run, so
        // only real compression brings it under 50 KB.
        val photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        val random = java.util.Random(7)
        for (y in 0 until 1200) for (x in 0 until 1600) {
            val n = random.nextInt(24)
            photo.setPixel(x, y, Color.rgb((x / 7 + n) % 256, (y / 5 + n) % 256, (x + y) / 12 % 256))
        }
        // (the shared file of the form's content URI, under the photo folder)
        File(ImageCachePaths.getPhotoDir(), capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).outputStream().use {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // The result carries no data intent, so the form has to read the photo from the file it
        // supplied.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val form = DataBindingUtil.getBinding<FeedbackEditFragmentBinding>(fragment.requireView())!!.viewModel!!
        // Waits until the form's view model reports a photo.
        until { form.hasPhoto() }

        // The attached copy is the one file named compress_ in the photo folder; it must be at
        // most 50 KB and must be announced to the media scanner.
        val attached = File(ImageCachePaths.getPhotoDir()).listFiles()!!.single { it.name.startsWith("compress_") }
        assertTrue("${attached.length() / 1024} KB", attached.length() / 1024 <= 50)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data == Uri.fromFile(attached) })
    }

    /**
     * Returns the first EditText found depth-first. Branches without one throw, runCatching turns
     * that into null, and firstNotNullOf moves on to the next child or throws when none is found.
     */
    private fun findEdit(root: View): EditText = when (root) {
        is EditText -> root
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOf { i -> runCatching { findEdit(root.getChildAt(i)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    /**
     * The same search, this time for the submit TextView, matched by its label.
     */
    private fun submit(v: View): TextView = when {
        v is TextView && v.text.toString() == "提交" -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOf { runCatching { submit(v.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    companion object {
        /**
         * Shared by all instances, so each test instance gets its own user id.
         */
        private val ids = AtomicInteger(8100)
    }
}

/*
 * Runs the coupon screens under Robolectric against seeded couponUsers rows and checks what each
 * screen shows. One row is unused and in date, one is 已使用, and one is unused but ended in 2023.
 * Each test builds its activity or dialog, then waits with CommerceTests.until on a condition over
 * adapter data, toasts or the next started activity. It reads bound text only after rows() has
 * forced a layout. The promotion test also calls DelegatingCouponRepository directly and checks
 * which couponUsers rows the call adds.
 */
package com.telveria.ykt.commerce

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_coupon`
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.coupon.data.DelegatingCouponRepository
import com.telveria.ykt.coupon.data.bean.CouponPromotionBody
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import com.telveria.ykt.coupon.R
import com.telveria.ykt.coupon.ui.CouponDialogFragment
import com.telveria.ykt.coupon.ui.CouponHistoryListActivity
import com.telveria.ykt.coupon.ui.CouponListActivity
import com.telveria.ykt.coupon.ui.CouponListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

/** My coupons, their history and the promotion dialog against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    /**
     * A new test instance is made for each test method, so each test gets this sign-in and these
     * three rows. Each row id is the user id with a digit appended by the template: an id of 42
     * gives 421, 422 and 423. Every expectation below depends on the mix. Only couponId 11 is
     * unused and in date. couponId 13 is used, and couponId 12 is unused but past its endTime.
     */
    private val user = CommerceTests.signIn().apply {
        insert("couponUsers", """{"id":${id}1,"couponId":11,"promotionId":0,"status":"未使用","startTime":"2024-01-01","endTime":"2099-12-31"}""")
        insert("couponUsers", """{"id":${id}2,"couponId":13,"promotionId":0,"status":"已使用","startTime":"2024-01-01","endTime":"2099-12-31"}""")
        insert("couponUsers", """{"id":${id}3,"couponId":12,"promotionId":0,"status":"未使用","startTime":"2023-01-01","endTime":"2023-06-30"}""")
    }

    /**
     * The RecyclerView has no parent to lay it out, so it is measured and laid out here at exactly
     * 1080 by 6000. This makes it create and bind child views. Only laid-out items become
     * children, so the large height keeps every row of these short lists attached. The returned
     * children include non-card rows such as the history footer, which is why callers filter them.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Gives null when the row has no such view, so it serves both to filter card rows and to wait
     * until a row's text is bound.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun myCouponsListOnlyTheValidOnesWithTheirTerms() {
        // The coupon module's route root is passed to CommerceTests.routes before the activity
        // starts. The footer click is later expected to start CouponHistoryListActivity.
        CommerceTests.routes(`ARouter$$Root$$module_coupon`())
        val activity = Robolectric.buildActivity(CouponListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list_coupon)
        // A non-zero itemCount alone is not enough, because rows may not be bound yet. The wait
        // also needs the first laid-out row to carry a coupon name.
        CommerceTests.until { (list.adapter?.itemCount ?: 0) > 0 && text(rows(list).first(), R.id.tv_item_coupon_name) != null }
        // The footer row has no tv_item_coupon_name, so this keeps only the coupon cards.
        val cards = rows(list).filter { it.findViewById<View>(R.id.tv_item_coupon_name) != null }
        // Only the couponId 11 row appears: the used row and the row that ended in 2023 are both
        // left out.
        assertEquals(listOf("满100减20"), cards.map { text(it, R.id.tv_item_coupon_name) })
        assertEquals("¥20", text(cards[0], R.id.tv_coupon_amount))
        assertEquals("满100元可用", text(cards[0], R.id.tv_coupon_tips))
        // The date line is startTime and endTime joined by a hyphen: 2024-01-01 plus "-" plus
        // 2099-12-31.
        assertEquals("2024-01-01-2099-12-31", text(cards[0], R.id.tv_item_coupon_date))
        // the footer links to the history
        val footer = rows(list).first { it.findViewById<View>(R.id.tv_coupon_history) != null }
        footer.findViewById<View>(R.id.tv_coupon_history).performClick()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with nextStartedActivity.
        CommerceTests.until { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertEquals(CouponHistoryListActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
    }

    @Test
    fun aNextPageThatFailsIsAskedForAgainAndTheHistoryLinkStays() {
        (6..9).forEach { user.insert("couponUsers", """{"id":${user.id}$it,"couponId":11,"promotionId":0,"status":"未使用","startTime":"2024-01-01","endTime":"2098-0$it-01"}""") }
        // Together with the loop above, this adds four couponId 11 rows ending 2098-06-01 to
        // 2098-09-01 and one couponId 13 row ending 2090-01-01. The template builds those dates
        // from the loop value, and 6 gives 2098-06-01. With the seeded row 1 that makes six valid
        // unused coupons. The first page holds five of them, and the sixth is expected to arrive
        // on page two.
        user.insert("couponUsers", """{"id":${user.id}5,"couponId":13,"promotionId":0,"status":"未使用","startTime":"2024-01-01","endTime":"2090-01-01"}""")
        CommerceTests.routes(`ARouter$$Root$$module_coupon`())
        val activity = Robolectric.buildActivity(CouponListActivity::class.java).setup().get()
        // The cast gives access to the adapter's data list and hasFooterLayout, which the
        // assertions need.
        val coupons = activity.findViewById<RecyclerView>(R.id.rv_list_coupon).adapter as CouponListAdapter
        // SmartRefreshLayout v1 gave a layout without a footer its own; v2 gives none, so one is set here
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The first page has five items plus the footer, so the sixth coupon is left for
        // load-more.
        CommerceTests.until { coupons.data.size == 5 && coupons.hasFooterLayout() }

        // the connection drops while page 2 is asked for
        AppEnvironment.getInstance().setCustomApiHost("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        // ServerSocket(0) takes a free port and use closes it at once, so nothing listens on the
        // custom host and the page-two request fails to connect.
        try {
            // The failure is observed as a toast, so the current count is the baseline the wait
            // compares against.
            val toasts = ShadowToast.shownToastCount()
            // autoLoadMore starts the load-more request as a user scroll to the end would.
            layout.autoLoadMore()
            CommerceTests.until { ShadowToast.shownToastCount() > toasts }
            // the load-more footer's closing animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            // This runs in finally so that the app points back at the server even when the wait
            // above throws. Otherwise the retry and later tests would hit the dead port.
            StandInServer.pointAppAtServer()
        }
        // The failed request leaves page one's five items in place and keeps the history footer.
        assertEquals(5, coupons.data.size)
        assertTrue(coupons.hasFooterLayout())

        // The retry after the failure asks again and is expected to bring exactly the sixth
        // coupon, so the count goes from 5 to 6.
        layout.autoLoadMore()
        CommerceTests.until { coupons.data.size == 6 }
        // The sixth coupon is the couponId 13 row added above, shown by its name.
        assertEquals("无门槛10元", coupons.data.last().name)
    }

    @Test
    fun historyListsUsedAndExpiredCouponsWithTheirStamps() {
        // No route root is registered here; this test checks only what the history list shows.
        val activity = Robolectric.buildActivity(CouponHistoryListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list_coupon)
        // At least the two history cards must be in the adapter before layout.
        CommerceTests.until { (list.adapter?.itemCount ?: 0) >= 2 }
        val cards = rows(list).filter { it.findViewById<View>(R.id.tv_item_coupon_name) != null }
        // The used couponId 13 card comes first and the expired couponId 12 card second.
        assertEquals(listOf("无门槛10元", "新人8.5折"), cards.map { text(it, R.id.tv_item_coupon_name) })
        assertEquals("无门槛", text(cards[0], R.id.tv_coupon_tips))
        assertEquals("8.5折", text(cards[1], R.id.tv_coupon_amount))
        // createdFromResId gives the drawable resource each status image was inflated from. The
        // expected icon_pic_ysy goes with the used row and icon_pic_ygq with the expired one.
        val stamps = cards.map { shadowOf((it.findViewById<ImageView>(R.id.iv_item_coupon_status)).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.icon_pic_ysy, R.drawable.icon_pic_ygq), stamps)
        // a card folds its description open and shut
        val fold = cards[0].findViewById<View>(R.id.iv_dialog_coupon_fold)
        // The first click shows the description. The second click hides it again, so the fold
        // toggles and the description starts hidden.
        fold.performClick()
        assertEquals(View.VISIBLE, cards[0].findViewById<View>(R.id.tv_item_coupon_desc).visibility)
        fold.performClick()
        assertEquals(View.GONE, cards[0].findViewById<View>(R.id.tv_item_coupon_desc).visibility)
    }

    /**
     * CouponDialogPresenter's request and the routed dialog. ARouter 1.5.2 sets a routed fragment's
     * arguments only on support-library fragments, so without Jetifier the dialog is given them here
     * as ARouter hands them over.
     */
    @Test
    fun thePromotionIsOfferedOnceAndItsDialogLeadsToMyCoupons() {
        CommerceTests.routes(`ARouter$$Root$$module_coupon`())
        // LogisticsCenter.completion resolves the postcard's destination from the registered
        // routes without navigating. This checks that /coupon/dialog maps to CouponDialogFragment.
        val postcard = ARouter.getInstance().build("/coupon/dialog")
        LogisticsCenter.completion(postcard)
        assertEquals(CouponDialogFragment::class.java, postcard.destination)

        // The !! makes the test fail here if the response carries no data.
        val offered = runBlocking { DelegatingCouponRepository.fetchPromotionCoupons(CouponPromotionBody(1, 1, 1)) }.data!!
        assertEquals(listOf("新人礼包"), offered.map { it.name })
        // The seeded rows hold couponIds 11, 13 and 12. The promotion call appended 12 and 13 for
        // this user.
        assertEquals(listOf(11, 13, 12, 12, 13), user.rows("couponUsers").map { it.get("couponId").asInt })
        // A second identical request gives an empty list and adds no rows, so the promotion is
        // granted only once.
        assertEquals(emptyList<Any>(), runBlocking { DelegatingCouponRepository.fetchPromotionCoupons(CouponPromotionBody(1, 1, 1)) }.data)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The offered promotion goes in under the key "data", the key the dialog is expected to
        // read.
        val dialog = CouponDialogFragment().apply { arguments = Bundle().apply { putParcelable("data", offered[0]) } }
        dialog.show(host.supportFragmentManager, "couponDialog")
        CommerceTests.until { true }
        // The dialog's views live in its own window, not the host's, so lookups start from the
        // decor view.
        val root = dialog.dialog!!.window!!.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv_coupon)
        assertTrue(list.height > 0) // the list sets no maxHeight: it keeps its own height
        val cards = rows(list)
        // The cards follow the granted coupons' order, couponId 12 and then 13.
        assertEquals(listOf("新人8.5折", "无门槛10元"), cards.map { text(it, R.id.tv_item_coupon_name) })
        // LocalDate's toString gives the ISO yyyy-MM-dd form of the day seven days from the run
        // date, followed by 到期.
        assertEquals("${LocalDate.now().plusDays(7)}到期", text(cards[0], R.id.tv_item_coupon_date))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.cl_dialog_coupon_rule).visibility)

        // The button is expected to do two things: start CouponListActivity and remove the dialog
        // fragment from the host's manager.
        root.findViewById<View>(R.id.tv_dialog_coupon_button).performClick()
        CommerceTests.until { shadowOf(host.application).peekNextStartedActivity() != null }
        assertEquals(CouponListActivity::class.java.name, shadowOf(host.application).nextStartedActivity.component?.className)
        assertTrue(host.supportFragmentManager.findFragmentByTag("couponDialog") == null)
    }
}

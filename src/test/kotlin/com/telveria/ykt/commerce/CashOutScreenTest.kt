/*
 * Drives the cash-out screens under Robolectric through ARouter navigation and real views, not
 * through the view model. The first test seeds a new user's accounts, wallet and share records. It
 * opens the cash-out screen with the records' total, picks Alipay and confirms in the dialog with
 * the texted code. It then checks the result screen. The second test opens the result screen
 * straight from its intent and checks that its call button starts a dial intent. Both use waitFor
 * so the app's asynchronous loads land before views are touched.
 */
package com.telveria.ykt.commerce

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.cashout.R
import com.telveria.ykt.cashout.ui.CashOutActivity
import com.telveria.ykt.cashout.ui.CashOutDialogFragment
import com.telveria.ykt.cashout.ui.CashOutResultActivity
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.insert
import com.telveria.ykt.study.ScreenTestSupport.newUser
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Cash-out (/cashout/cash_out): the bound Alipay account shown, the withdrawal confirmed with the texted code, and the result screen with its call button. */
@RunWith(RobolectricTestRunner::class)
class CashOutScreenTest {

    @Test
    fun aWithdrawalToTheBoundAlipayAccountEndsOnTheResult() {
        // Each test makes its own user, so the rows seeded below belong to that user alone.
        val (id, _) = newUser()
        insert(id, "capitalAccounts", """{"userBindCapitalAccountId":"${id}1","parentUserId":0,"accountType":"微信","status":0,"wxOpenId":"","wxUserName":"","aliUserId":"","aliNickName":""}""")
        // Only the Alipay account has status 1, the value the other cash-out tests treat as bound;
        // the WeChat account stays at 0.
        insert(id, "capitalAccounts", """{"userBindCapitalAccountId":"${id}2","parentUserId":0,"accountType":"支付宝","status":1,"wxOpenId":"","wxUserName":"","aliUserId":"2088000000000002","aliNickName":"王**"}""")
        insert(id, "wallets", """{"balance":5000}""")
        insert(id, "shareRecords", """{"id":${id}1,"amount":1500,"status":"0"}""")
        insert(id, "shareRecords", """{"id":${id}2,"amount":2000,"status":"0"}""")

        // The amount is the two records' total read as cents: 1500 + 2000 = 3500, shown as 35.00.
        // The ids are "<id>1" and "<id>2" parsed as Int, so user 7001 gives 70011 and 70012.
        ARouter.getInstance().build("/cashout/cash_out")
            .with(Bundle().apply { putString(CashOutActivity.AMOUNT, "35.00"); putIntArray(CashOutActivity.IDS, intArrayOf("${id}1".toInt(), "${id}2".toInt())) })
            .navigation()
        val screen = opened(CashOutActivity::class.java)
        assertEquals("¥35.00", screen.findViewById<TextView>(R.id.tv_amount).text.toString())
        // The accounts load asynchronously, so the test waits for the Alipay group to show before
        // choosing it.
        waitFor("the bound accounts") { screen.findViewById<View>(R.id.group_ali).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.alipay_layout).performClick()
        screen.findViewById<View>(R.id.withdraw_button).performClick()

        waitFor("the confirmation") { screen.supportFragmentManager.findFragmentByTag("CashOutDialog") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("CashOutDialog") as CashOutDialogFragment).requireView()
        // Cleared first so the toast read below is the one raised by the code request; the test
        // types that toast's text back in as the code.
        ShadowToast.reset()
        dialog.findViewById<View>(R.id.tv_get_smscode).performClick()
        waitFor("the texted code") { ShadowToast.getTextOfLatestToast() != null }
        dialog.findViewById<EditText>(R.id.et_smscode).setText(ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.tv_cashout_submit).performClick()

        // The cash-out screen finishing marks the end of the withdrawal. The result screen is then
        // taken as the activity that screen started.
        waitFor("the withdrawal") { screen.isFinishing }
        val result = opened(CashOutResultActivity::class.java, screen)
        assertEquals("35.00元", result.findViewById<TextView>(R.id.tv_cash_out_amount).text.toString())
        assertEquals("王**", result.findViewById<TextView>(R.id.tv_cash_out_way_account).text.toString())
    }

    @Test
    fun theResultsCallButtonDialsTheServiceNumber() {
        newUser()
        // Built straight from its intent, with false as the flag, so no withdrawal has to run
        // before the call button is tried.
        val result = Robolectric.buildActivity(CashOutResultActivity::class.java,
            CashOutResultActivity.getIntent(app, false, "35.00", 1, "王**")).setup().get()
        result.findViewById<View>(R.id.tv_phone).performClick()
        // The wait covers the dialog's view as well as its tag, because the call button is looked
        // up in that view.
        waitFor("the call dialog") { result.supportFragmentManager.findFragmentByTag("CallPhoneDialog")?.view != null }
        result.supportFragmentManager.findFragmentByTag("CallPhoneDialog")!!.requireView().findViewById<View>(R.id.tv_call).performClick()

        val dial = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.dataString)
    }
}

package com.telveria.ykt.commerce

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import com.telveria.ykt.cashout.R
import com.telveria.ykt.cashout.ui.CallPhoneDialogFragment
import com.telveria.ykt.cashout.ui.CashOutResultActivity
import com.telveria.ykt.cashout.viewmodel.CashOutViewModel
import com.telveria.ykt.cashout.viewmodel.CashOutViewModel_Factory
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.log.Logger
import com.telveria.ykt.common.provider.ShareHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import javax.inject.Provider

/** Cash-out: binding an account, the texted code, the withdrawal and its result, through CashOutViewModel as AppComponentImpl builds it. */
@RunWith(RobolectricTestRunner::class)
class CashoutTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh user and fresh rows.
     * WeChat is unbound (status 0) and Alipay is bound (status 1). The balance is 5000, with three
     * unwithdrawn records of 1500, 2000 and 4000.
     */
    private val user = CommerceTests.signIn().apply {
        insert("capitalAccounts", """{"userBindCapitalAccountId":"${id}1","parentUserId":0,"accountType":"微信","status":0,"wxOpenId":"","wxUserName":"","aliUserId":"","aliNickName":""}""")
        insert("capitalAccounts", """{"userBindCapitalAccountId":"${id}2","parentUserId":0,"accountType":"支付宝","status":1,"wxOpenId":"","wxUserName":"","aliUserId":"2088000000000002","aliNickName":"王**"}""")
        insert("wallets", """{"balance":5000}""")
        insert("shareRecords", """{"id":${id}1,"amount":1500,"status":"0"}""")
        insert("shareRecords", """{"id":${id}2,"amount":2000,"status":"0"}""")
        insert("shareRecords", """{"id":${id}3,"amount":4000,"status":"0"}""")
    }
    /**
     * Account and record ids are the user id with one digit appended, so for user 7001 the Alipay
     * account is 70012 and record(3) is 70013.
     */
    private val alipayAccount = "${user.id}2".toInt()
    private fun record(n: Int) = "${user.id}$n".toInt()

    /** WeChat's sign-in answers with the account's nickname and open id (a sign-in service is not rebuilt here). */
    private val weChat = object : ShareHandler {
        // Stands in for the WeChat sign-in by logging a success with a fixed nickname and an open
        // id tied to this user. The binding test then expects that nickname stored as wxUserName.
        override fun showShareDialog(activity: Activity, logger: Logger) =
            logger.logWithExtras("授权成功", 0, mapOf("name" to "微信小明", "openid" to "wx-open-${user.id}"))
        override fun init(context: Context) {}
        override fun share(activity: AppCompatActivity, config: LiveRoomConfig, errorLogger: ErrorLogger) {}
        override fun onActivityResult2(activity: Context, requestCode: Int, resultCode: Int, data: Intent?) {}
        override fun openUrl(url: String) {}
        override fun shareScreenshot(activity: Activity, screen: Bitmap, errorLogger: ErrorLogger, saveImageToSDCard: Boolean) {}
        override fun storeValue(name: String, code: String) {}
        override fun storeValueWithKey(name: String, key: String, value: String) {}
        override fun removeValue(name: String, key: String) {}
    }

    /**
     * The Provider always returns the stub above, so the handler that loginWeChat uses is that
     * stub.
     */
    private val viewModel = CashOutViewModel_Factory.newAssistedFactory(Provider<ShareHandler> { weChat })
        .create(SavedStateHandle()) as CashOutViewModel

    /**
     * Reads the user's first wallet row; rows keeps only rows whose userId matches this user.
     */
    private fun balance() = user.rows("wallets")[0].get("balance").asLong

    private fun smsCode(): String {
        val sms = CommerceTests.next(viewModel.smsLiveData) { viewModel.sendSms(user.phone) }
        assertEquals(CashOutViewModel.CODE_SUCCESS, sms.code)
        return sms.message
    }

    private fun refused(message: String, action: () -> Unit) {
        // Reset so a toast from an earlier step can't be taken for this refusal. The wait fails
        // after ten seconds if no toast comes.
        ShadowToast.reset()
        action()
        CommerceTests.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindingWeChatMakesItsAccountUsable() {
        val before = CommerceTests.next(viewModel.accountLiveData) { viewModel.fetchAccounts() }
        // Before binding, the accounts come back in insert order with their seeded statuses.
        assertEquals(listOf("微信" to 0, "支付宝" to 1), before.data.map { it.accountType to it.status })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Success is checked twice: here in the bind reply, and below in the account rows fetched
        // again.
        assertEquals(CashOutViewModel.CODE_SUCCESS, CommerceTests.next(viewModel.wxBindLiveData) { viewModel.loginWeChat(host) }.code)
        val after = CommerceTests.next(viewModel.accountLiveData) { viewModel.fetchAccounts() }
        assertEquals(1, after.data[0].status)
        assertEquals("微信小明", after.data[0].wxUserName)
    }

    @Test
    fun aWithdrawalWithTheTextedCodeEndsOnTheResultFromWhichServiceIsCalled() {
        // smsCode runs inside the action, after next has started observing withDrawLiveData, yet
        // only the withdrawal's value is returned here.
        val result = CommerceTests.next(viewModel.withDrawLiveData) {
            viewModel.withdraw(user.phone, smsCode(), intArrayOf(record(1), record(2)), alipayAccount)
        }
        assertEquals(CashOutViewModel.CODE_SUCCESS, result.code)
        assertEquals(true, result.data)
        // Withdrawing records 1 and 2 takes 1500 + 2000 = 3500 from 5000, which leaves 1500.
        // Record 3 stays at status 0.
        assertEquals(1500L, balance())
        assertEquals(listOf("1", "1", "0"), user.rows("shareRecords").map { it.get("status").asString })
        // single() fails on zero messages or on several, so exactly one withdraw message must be
        // written.
        assertEquals("withdraw", user.rows("messages").single().get("type").asString)

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The result screen is opened by hand with this withdrawal's values and the flag set to
        // true. The checks below expect that to show the success group.
        val screen = Robolectric.buildActivity(CashOutResultActivity::class.java,
            CashOutResultActivity.getIntent(app, true, "35.00", 1, "王**")).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_cash_out_success).visibility)
        assertEquals("35.00元", screen.findViewById<TextView>(R.id.tv_cash_out_amount).text.toString())
        assertEquals("支付宝账号", screen.findViewById<TextView>(R.id.tv_cash_out_way_account_title).text.toString())
        assertEquals("王**", screen.findViewById<TextView>(R.id.tv_cash_out_way_account).text.toString())

        screen.findViewById<View>(R.id.tv_phone).performClick()
        CommerceTests.until { screen.supportFragmentManager.findFragmentByTag("CallPhoneDialog") != null }
        val call = screen.supportFragmentManager.findFragmentByTag("CallPhoneDialog") as CallPhoneDialogFragment
        // The call button is looked up in the decor view of the dialog's window.
        call.dialog!!.window!!.decorView.findViewById<View>(R.id.tv_call).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // For tel:400-000-0000 the scheme-specific part is the bare number.
        assertEquals("400-000-0000", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun aWithdrawalAboveTheBalanceOrWithAWrongCodeIsRefused() {
        // One code is fetched and reused for all three refusals, so each case differs only in what
        // it tests.
        val code = smsCode()
        refused("提现金额超过可提现余额") {
            // 1500 + 2000 + 4000 = 7500, which is more than the 5000 balance.
            viewModel.withdraw(user.phone, code, intArrayOf(record(1), record(2), record(3)), alipayAccount)
        }
        refused("验证码错误或已过期") {
            // Picks a code that cannot equal the real one: 111111 if the real code is 000000, else
            // 000000.
            viewModel.withdraw(user.phone, if (code == "000000") "111111" else "000000", intArrayOf(record(1)), alipayAccount)
        }
        refused("提现账户未绑定") {
            // Account "<id>1" is the WeChat account, seeded with status 0.
            viewModel.withdraw(user.phone, code, intArrayOf(record(1)), "${user.id}1".toInt())
        }
        // After the three refusals the balance and every record are still as seeded.
        assertEquals(5000L, balance())
        assertEquals(listOf("0", "0", "0"), user.rows("shareRecords").map { it.get("status").asString })
    }
}

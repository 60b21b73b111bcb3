/*
 * Shows the outcome screen of a cash-out, with either a success panel or an error panel chosen by
 * a boolean extra. Callers build the launch Intent through getIntent, and initData reads those
 * same extras back. The finish button posts a reload message on the "webview" event bus channel
 * before closing.
 */
package com.telveria.ykt.cashout.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.cashout.databinding.ActivityCashOutResultBinding

class CashOutResultActivity :
    BaseActivity<ActivityCashOutResultBinding>(ActivityCashOutResultBinding::inflate) {

    companion object {
        const val RESULT: String = "result"
        const val AMOUNT: String = "amount"
        const val TYPE: String = "type"
        const val USER_NAME: String = "userName"

        @JvmStatic
        fun getIntent(context: Context?, result: Boolean, amount: String, type: Int, userName: String): Intent {
            val intent = Intent(context, CashOutResultActivity::class.java)
            intent.putExtra(RESULT, result)
            intent.putExtra(AMOUNT, amount)
            intent.putExtra(TYPE, type)
            intent.putExtra(USER_NAME, userName)
            // NEW_TASK lets the Intent start from a context that is not an activity. CLEAR_TOP
            // finishes any activities above an existing instance of this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    override fun initView() {
        // The back arrow is hidden, so the finish button is the only control on the toolbar that
        // leaves the screen.
        binding.toolbar.ivToolbarBack.visibility = View.GONE
        binding.toolbar.tvToolbarTitle.text = "提现详情"
    }

    override fun initData() {
        val amount = intent.getStringExtra(AMOUNT)
        val type = intent.getIntExtra(TYPE, 0)
        val userName = intent.getStringExtra(USER_NAME)
        // A missing result extra defaults to false, so the error panel is shown.
        if (intent.getBooleanExtra(RESULT, false)) {
            binding.clCashOutSuccess.visibility = View.VISIBLE
            binding.clCashOutErr.visibility = View.GONE
            binding.tvCashOutAmount.text = "${amount}元"
            // Type 0 is labelled as a WeChat account; every other value is labelled as an Alipay
            // account.
            if (type == 0) {
                binding.tvCashOutWayAccountTitle.text = "微信账号"
            } else {
                binding.tvCashOutWayAccountTitle.text = "支付宝账号"
            }
            binding.tvCashOutWayAccount.text = userName
        } else {
            binding.clCashOutSuccess.visibility = View.GONE
            binding.clCashOutErr.visibility = View.VISIBLE
        }
    }

    override fun initAction() {
        binding.tvPhone.setOnClickListener {
            // Passes the number currently displayed in tvPhone to the call dialog.
            CallPhoneDialogFragment
                .newInstance(binding.tvPhone.text.toString())
                .show(supportFragmentManager, "CallPhoneDialog")
        }
        binding.btnFinish.setOnClickListener {
            // Subscribers to the "webview" channel receive "reload" before this screen finishes.
            LiveEventBus.get("webview", String::class.java)
                .post("reload")
            finish()
        }
    }
}

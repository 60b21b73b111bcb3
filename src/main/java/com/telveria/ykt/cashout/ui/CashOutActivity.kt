/*
 * Lets the user withdraw a fixed amount to a bound WeChat or Alipay account. initData reads the
 * amount and record ids from the launch Intent, shows a loading dialog, requests the account list
 * and registers observers on the view model's LiveData. A bind success on either side requests the
 * account list again, and a withdraw success opens the result screen and finishes this one. The
 * withdraw button uses the selected PayType and that account's status: it either starts login or
 * authorization, or opens CashOutDialogFragment with the account id. accountBind is positional:
 * index 0 is read as WeChat and index 1 as Alipay.
 */
package com.telveria.ykt.cashout.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.cashout.R
import com.telveria.ykt.cashout.data.entity.CapitalAccountEntity
import com.telveria.ykt.cashout.databinding.ActivityCashOutBinding
import com.telveria.ykt.cashout.viewmodel.CashOutViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CashOutActivity : Hilt_CashOutActivity<ActivityCashOutBinding>(ActivityCashOutBinding::inflate) {
    val viewModel: CashOutViewModel by viewModels()
    /**
     * Assigned in initData from the launch extras, so reading it before initData runs throws.
     */
    lateinit var amount: String
    lateinit var shareRecordIds: IntArray
    /**
     * Cleared and refilled on every successful fetch. The withdraw button, the withdraw result and
     * the list observer read it by position (0 and 1).
     */
    var accountBind: ArrayList<CapitalAccountEntity> = arrayListOf()
    /**
     * Starts as WeChat. It changes only through selectPayType, and the withdraw button and the
     * withdraw success handler read it.
     */
    private var type = PayType.WeChat

    enum class PayType {
        Alipay,
        WeChat
    }

    companion object {
        const val AMOUNT = "amount"
        const val IDS = "ids"

        @JvmStatic
        fun getIntent(context: Context?, amount: String?, ids: IntArray): Intent {
            val intent = Intent(context, CashOutActivity::class.java).apply {
                putExtra(AMOUNT, amount)
                putExtra(IDS, ids)
                // Lets the activity start from a context that is not an Activity, such as an
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    override fun initView() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.cash_out)
    }

    override fun initData() {
        // Throws if the Intent lacks either extra.
        amount = intent.getStringExtra(AMOUNT)!!
        shareRecordIds = intent.getIntArrayExtra(IDS)!!
        binding.tvAmount.text = "¥$amount"
        // Each result on accountLiveData dismisses the dialog, whether it succeeds or fails.
        showLoadingDialog()
        viewModel.fetchAccounts()
        viewModel.accountLiveData.observe(this, Observer {
            dismissLoadingDialog()
            when (it.code) {
                CashOutViewModel.CODE_SUCCESS -> {
                    accountBind.clear()
                    accountBind.addAll(it.data)
                    // Each card's group is shown only when status is 1, with the bound name filled
                    // into its format string; otherwise the group is hidden.
                    if (accountBind[0].accountType == "微信") {
                        if (accountBind[0].status == 1) {
                            binding.groupWechat.visibility = View.VISIBLE
                            binding.tvWechatAccountInfo.text =
                                String.format(
                                    resources.getString(R.string.wechat_info),
                                    accountBind[0].wxUserName
                                )
                        } else {
                            binding.groupWechat.visibility = View.GONE
                        }
                    }
                    if (accountBind[1].accountType == "支付宝") {
                        if (accountBind[1].status == 1) {
                            binding.groupAli.visibility = View.VISIBLE
                            binding.tvAliAccountInfo.text =
                                String.format(
                                    resources.getString(R.string.ali_info),
                                    accountBind[1].aliNickName
                                )
                        } else {
                            binding.groupAli.visibility = View.GONE
                        }
                    }

                }
                CashOutViewModel.CODE_ERROR -> {
                    ToastUtils.show(it.message)
                }
            }

        })
        // A successful WeChat bind triggers a new fetch, so the account observer above redraws the
        // card with the new status.
        viewModel.wxBindLiveData.observe(this, Observer {
            when (it.code) {
                CashOutViewModel.CODE_SUCCESS -> {
                    viewModel.fetchAccounts()
                }
                CashOutViewModel.CODE_ERROR -> {
                    ToastUtils.show(it.message)
                }
            }
        })
        viewModel.aliBindLiveData.observe(this, Observer {
            when (it.code) {
                CashOutViewModel.CODE_SUCCESS -> {
                    viewModel.fetchAccounts()
                }
                CashOutViewModel.CODE_ERROR -> {
                    ToastUtils.show(it.message)
                }
            }
        })
        // Only success is handled. typeIndex is 0 for WeChat and 1 for Alipay, and the account
        // name comes from the same index. The result Boolean is passed on to the result screen.
        viewModel.withDrawLiveData.observe(this, Observer {
            when (it.code) {
                CashOutViewModel.CODE_SUCCESS -> {
                    val typeIndex = if (type == PayType.WeChat) {
                        0
                    } else {
                        1
                    }
                    val account = if (type == PayType.WeChat) {
                        accountBind[0].wxUserName
                    } else {
                        accountBind[1].aliNickName
                    }
                    startActivity(
                        CashOutResultActivity.getIntent(
                            this,
                            it.data as Boolean,
                            amount,
                            typeIndex,
                            account
                        )
                    )
                    finish()
                }
            }
        })
        // Only -2 starts the 60 second countdown. Ticks and the final -1 are posted back to the
        // same LiveData, so they reach this observer without starting it again.
        viewModel.intLiveData.observe(this, Observer {
            when (it) {
                -2 -> { // start a 60 second countdown, posting each tick and -1 when done
                    ServerTime.observeCountDown(
                        this,
                        60,
                        onTick = { viewModel.intLiveData.postValue(it.toInt()) },
                        onFinish = { viewModel.intLiveData.postValue(-1) })
                }
            }
        })
    }

    override fun initAction() {
        binding.toolbar.ivToolbarBack.setOnClickListener {
            finish()
        }
        binding.alipayLayout.setOnClickListener {
            selectPayType(PayType.Alipay)
        }
        binding.wechatLayout.setOnClickListener {
            selectPayType(PayType.WeChat)
        }
        binding.alipayAuthButton.setOnClickListener {
            viewModel.authorizeAlipay(this)
        }
        binding.withdrawButton.setOnClickListener {
            // Withdrawing waits until both account entries have loaded, since indexes 0 and 1 are
            // read below.
            if (accountBind.size < 2) return@setOnClickListener
            when (type) {
                PayType.WeChat -> {
                    // Status 0 starts the WeChat login. Its bind result reaches wxBindLiveData and
                    // triggers a refetch, and the next tap then opens the confirm dialog.
                    if (accountBind[0].status == 0) {
                        viewModel.loginWeChat(this)
                    } else {
                        CashOutDialogFragment.newInstance(
                            amount,
                            accountBind[0].userBindCapitalAccountId.toInt(),
                            shareRecordIds
                        ).show(supportFragmentManager, "CashOutDialog")
                    }
                }
                PayType.Alipay -> {
                    // Status 0 starts Alipay authorization instead, as the separate auth button
                    // also does.
                    if (accountBind[1].status == 0) {
                        viewModel.authorizeAlipay(this)
                    } else {
                        CashOutDialogFragment.newInstance(
                            amount,
                            accountBind[1].userBindCapitalAccountId.toInt(),
                            shareRecordIds
                        ).show(supportFragmentManager, "CashOutDialog")
                    }
                }
            }
        }
    }

    /**
     * Stores the choice for the withdraw button and the result screen. It marks the chosen card
     * with the select icon and shadow background and resets the other card.
     */
    private fun selectPayType(type: PayType) {
        this.type = type
        when (type) {
            PayType.Alipay -> {
                binding.alipayCheck.setImageResource(R.drawable.cells_select)
                binding.alipayLayout.setBackgroundResource(R.drawable.pic_card_shadow)
                binding.wechatCheck.setImageResource(R.drawable.cells_default)
                binding.wechatLayout.setBackgroundResource(R.drawable.pic_card)
            }
            PayType.WeChat -> {
                binding.alipayCheck.setImageResource(R.drawable.cells_default)
                binding.alipayLayout.setBackgroundResource(R.drawable.pic_card)
                binding.wechatCheck.setImageResource(R.drawable.cells_select)
                binding.wechatLayout.setBackgroundResource(R.drawable.pic_card_shadow)
            }
        }
    }
}

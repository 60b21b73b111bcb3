/*
 * Shows a centered cash-out confirmation dialog with the amount and a masked phone number, and
 * lets the user request an SMS code and then submit a withdrawal. The factory stores amount,
 * account id and share record ids in the arguments, and initData reads them back before use.
 * Button clicks call the shared activity-scoped CashOutViewModel. The dialog reacts only through
 * three LiveData observers: SMS results, an integer countdown state for the code button, and
 * withdrawal results. Because the view model belongs to the activity, its LiveData values outlive
 * each dialog instance.
 */
package com.telveria.ykt.cashout.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.telveria.ykt.base.utils.KeyboardUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.cashout.R
import com.telveria.ykt.cashout.data.entity.GetSMSResult
import com.telveria.ykt.cashout.data.entity.WithDrawResult
import com.telveria.ykt.cashout.databinding.DialogCashoutBinding
import com.telveria.ykt.cashout.viewmodel.CashOutViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CashOutDialogFragment : Hilt_CashOutDialogFragment<DialogCashoutBinding>(
    DialogCashoutBinding::inflate
) {
    companion object {
        const val ARG_AMOUNT = "amount"
        const val ARG_ACCOUNT_ID = "accountId"
        const val ARG_SHARE_RECORD_IDS = "shareRecordIds"

        /**
         * Only this factory fills the arguments that initData force-unwraps, so creating the
         * fragment any other way fails when the dialog starts.
         */
        fun newInstance(amount: String, accountId: Int, shareRecordIds: IntArray): CashOutDialogFragment {
            val args = Bundle()
            args.putString(ARG_AMOUNT, amount)
            args.putInt(ARG_ACCOUNT_ID, accountId)
            args.putIntArray(ARG_SHARE_RECORD_IDS, shareRecordIds)
            val fragment = CashOutDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Activity-scoped, so the SMS countdown and results are shared with the host activity and with
     * any later dialog instance.
     */
    val viewModel by activityViewModels<CashOutViewModel>()
    lateinit var shareRecordIds: IntArray
    var accountId: Int = 0

    override fun initData() {
        val amount = arguments?.getString(ARG_AMOUNT)
        // The !! fails only when arguments is null; getInt itself falls back to 0 when the key is
        // missing.
        shareRecordIds = arguments?.getIntArray(ARG_SHARE_RECORD_IDS)!!
        accountId = arguments?.getInt(ARG_ACCOUNT_ID)!!

        val infoFormat = resources.getString(R.string.amount_info)
        binding?.tvCashoutAmount?.text = String.format(infoFormat, amount)

        val mAppPre = SharedCacheUtils.getInstance(requireActivity())
        val phone = mAppPre.getPhone()
        if (!TextUtils.isEmpty(phone)) {
            // 隐藏手机号中间四位
            val formattedPhone = "${phone.substring(0, 3)}****${phone.substring(7, phone.length)}"
            val phoneFormat = resources.getString(R.string.phone)
            binding?.tvCashoutPhone?.text = String.format(phoneFormat, formattedPhone)
        }

        // A new observer immediately receives the latest stored value, which is why closing the
        // dialog overwrites it with code -2, a code neither branch handles.
        viewModel.smsLiveData.observe(this, Observer<GetSMSResult> {
            when(it.code) {
                CashOutViewModel.CODE_ERROR-> {
                    ToastUtils.show(it.message)

                }
                CashOutViewModel.CODE_SUCCESS-> {
                    ToastUtils.show(it.message)
                    // -2 is a no-op state in the countdown observer below, so this replaces
                    // whatever number was last shown without changing the button.
                    viewModel.intLiveData.postValue(-2)
                }
            }
        })

        viewModel.intLiveData.observe(this, Observer {
            // -1 ends the countdown and re-enables the button, -2 is ignored, and any other value
            // is a remaining count shown on the disabled button, for example 42 formatted into
            // get_sms_code_text.
            when(it) {
                -1 -> {
                    binding?.tvGetSmscode?.isEnabled = true
                    binding?.tvGetSmscode?.setText(R.string.get_sms_code_again)
                }
                -2-> {
                }
                else-> {
                    binding?.tvGetSmscode?.isEnabled = false
                    val text = String.format(
                        resources.getString(R.string.get_sms_code_text),
                        it
                    )
                    binding?.tvGetSmscode?.text = text
                }
            }
        })

        viewModel.withDrawLiveData.observe(this, Observer<WithDrawResult> {
            when(it.code) {
                // On error the dialog stays open so the user can correct the code and submit
                // again; success and the limit code both close it.
                CashOutViewModel.CODE_ERROR-> {
                    ToastUtils.show(it.message)
                }
                CashOutViewModel.CODE_SUCCESS-> {
                    dismiss()
                }
                CashOutViewModel.CODE_LIMIT_REACHED-> {
                    dismiss()
                }
            }
        })
    }

    override fun initListeners() {
        binding?.ivClose?.setOnClickListener {
            // Resets the shared SMS result so a reopened dialog does not show the previous toast
            // again.
            viewModel.smsLiveData.postValue(GetSMSResult(-2, ""))
            dismiss()
        }

        binding?.tvGetSmscode?.setOnClickListener {
            val mAppPre = SharedCacheUtils.getInstance(requireActivity())
            val mobile = mAppPre.getPhone()
            // The number is read from the cache on each click rather than the one formatted in
            // initData.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show("未获取到手机号，请重试")
                return@setOnClickListener
            }
            viewModel.sendSms(mobile)
        }

        binding?.tvCashoutSubmit?.setOnClickListener {
            val code = binding?.etSmscode?.text.toString()
            // An empty code is rejected before the keyboard is hidden or any request is made.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请先填写短信验证码")
                return@setOnClickListener
            }

            KeyboardUtils.hideSoftInput(requireActivity(), it)

            val mAppPre = SharedCacheUtils.getInstance(requireActivity())
            val phone = mAppPre.getPhone()
            viewModel.withdraw(phone, code, shareRecordIds, accountId)
        }
    }

    /**
     * 通过此方法，可以获取到dialog的LayoutParams，从而设置我们自己想要的宽高
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Sizes come from pxToDp applied to the fixed values, and the dialog is centered in the
        // window.
        windowParams.height = 305f.pxToDp()
        windowParams.width = 280f.pxToDp()
        windowParams.gravity = Gravity.CENTER
    }

    override fun initViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

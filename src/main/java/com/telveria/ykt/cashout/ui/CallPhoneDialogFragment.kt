/*
 * Shows a centered confirmation dialog for one phone number that cannot be cancelled by the user.
 * initViews copies the number from the arguments into tvPhone, and the call button dials whatever
 * tvPhone shows, so the number reaches the dialer through that view.
 */
package com.telveria.ykt.cashout.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.PhoneDialUtils
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.cashout.databinding.DialogCashOutCallPhoneBinding

class CallPhoneDialogFragment : BaseDialogFragment<DialogCashOutCallPhoneBinding>(DialogCashOutCallPhoneBinding::inflate) {

    companion object {
        const val ARG_PHONE = "phone"

        /**
         * Keeping the number in arguments rather than a field lets it survive fragment recreation.
         */
        fun newInstance(phone: String): CallPhoneDialogFragment =
            CallPhoneDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE, phone)
                }
            }
    }

    // 弹窗不可通过返回键或点击外部取消
    override fun initViews() {
        this.isCancelable = false
        // If the argument is missing, tvPhone keeps its layout text, and the call button would
        // dial that text.
        arguments?.getString(ARG_PHONE)?.let { viewBinding?.tvPhone?.text = it }
    }

    // 取消按钮关闭弹窗，确认按钮拨打界面上显示的号码
    override fun initListeners() {
        viewBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        viewBinding?.tvCall?.setOnClickListener {
            val phone = arguments?.getString(ARG_PHONE)
            PhoneDialUtils.dial(requireActivity(), viewBinding?.tvPhone?.text.toString())
            dismiss()
        }
    }

    override fun initData() {
        // 无需初始化数据
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Width and height are fixed values converted through pxToDp, whatever the content size.
        windowParams.width = 311f.pxToDp()
        windowParams.height = 171f.pxToDp()
        windowParams.gravity = Gravity.CENTER
    }
}

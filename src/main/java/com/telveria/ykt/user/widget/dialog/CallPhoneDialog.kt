/*
 * Shows a fixed-size centered prompt with cancel and confirm buttons. Both buttons dismiss it, and
 * confirm also dials the phone number held in the string resource user_service_phone.
 */
package com.telveria.ykt.user.widget.dialog

import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.PhoneDialUtils
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserDialogCallPhoneBinding

class CallPhoneDialog : BaseDialogFragment<UserDialogCallPhoneBinding>(UserDialogCallPhoneBinding::inflate) {

    companion object {
        fun newInstance() = CallPhoneDialog()
    }

    override fun initViews() {
        // The safe call skips this when no dialog exists yet. Once set, tapping outside does not
        // close it, so the two buttons are the way out.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initListeners() {
        binding?.cancelText?.setOnClickListener {
            dismiss()
        }
        binding?.confirmText?.setOnClickListener {
            dismiss()
            // The dialog is dismissed first, then the host activity is handed to
            // PhoneDialUtils.dial. requireActivity throws IllegalStateException if the fragment is
            // not attached.
            PhoneDialUtils.dial(requireActivity(), resources.getString(R.string.user_service_phone))
        }
    }

    override fun initData() {
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            // Width and height are fixed values passed through pxToDp rather than wrap-content, so
            // the layout has to fit 305 by 146 in those units.
            width  = pxToDp(305F)
            height = pxToDp(146F)
            gravity = Gravity.CENTER // 居中对齐
        }
    }
}

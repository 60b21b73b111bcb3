/*
 * Shows a fixed-size, centered dialog with a message passed to newInstance and one button that
 * just dismisses it. The message travels in the arguments Bundle under ARG_MSG, so it survives
 * fragment recreation, and initData reads it back from there. Taps outside the window are ignored.
 */
package com.telveria.ykt.main.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.main.databinding.MainDialogSignOutBinding

class SignOutDialog : BaseDialogFragment<MainDialogSignOutBinding>(MainDialogSignOutBinding::inflate) {

    companion object {
        const val ARG_MSG = "msg"

        @JvmStatic
        fun newInstance(msg: String): SignOutDialog {
            return SignOutDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_MSG, msg)
                }
            }
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // A missing argument or a null binding leaves the tips text as the layout sets it.
        arguments?.getString(ARG_MSG)?.let {
            viewBinding?.tvSignOutDialogTips?.apply {
                text = it
            }
        }
    }

    override fun initListeners() {
        viewBinding?.tvSignOutDialogSubmit?.setClickDelay {
            // The dialog offers no callback, so closing it is the only effect of the tap.
            dismiss()
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = pxToDp(305f)
        windowParams.height = pxToDp(181f)
        windowParams.gravity = Gravity.CENTER
    }
}

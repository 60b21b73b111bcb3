/*
 * Shows a full-width dialog pinned to the bottom, whose confirm button notifies an optional
 * listener and then dismisses the dialog. Callers create it with newInstance and should call
 * setListener before the user taps. The overrides fill in hooks of BaseDialogFragment.
 */
package com.telveria.ykt.main.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.main.databinding.MainDialogPermissionBinding

class PermissionDialog : BaseDialogFragment<MainDialogPermissionBinding>(MainDialogPermissionBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): PermissionDialog {
            return PermissionDialog().apply {
                arguments = Bundle()
            }
        }
    }

    private var listener: PermissionDialogListener? = null

    override fun initViews() {
        // Taps outside the window don't close it, so the confirm button is the path shown here
        // that reaches the listener.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
    }

    override fun initListeners() {
        viewBinding?.btnConfirm?.setClickDelay {
            // Runs before dismiss; with no listener set, the tap only closes the dialog.
            listener?.onConfirm()
            dismiss()
        }
    }

    fun setListener(listener: PermissionDialogListener) {
        this.listener = listener
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = pxToDp(394f)
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    interface PermissionDialogListener {
        fun onConfirm()
    }
}

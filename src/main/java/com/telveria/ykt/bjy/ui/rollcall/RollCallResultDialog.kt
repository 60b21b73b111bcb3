/*
 * Shows a centered, content-sized result dialog that closes when its result icon is tapped;
 * RollCallDialog opens it after the submit tap. It needs no arguments, so newInstance passes an
 * empty bundle.
 */
package com.telveria.ykt.bjy.ui.rollcall

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.bjy.databinding.RollCallResultPopBinding

class RollCallResultDialog : BaseDialogFragment<RollCallResultPopBinding>(RollCallResultDialogInflater) {

    companion object ResultFactory {
        fun newInstance(): RollCallResultDialog {
            val args = Bundle()
            val fragment = RollCallResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both init hooks stay empty because the layout needs no setup or data.
     */
    override fun initViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
        viewBinding?.resultIcon?.setOnClickListener {
            dismiss()
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Wrap content on both axes sizes the window to its layout.
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER

    }
}

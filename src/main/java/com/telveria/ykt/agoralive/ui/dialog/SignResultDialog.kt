/*
 * A modal dialog built from its view binding. It sits centered with no window animation, and it
 * closes when the user touches outside it or taps the success image.
 */
package com.telveria.ykt.agoralive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.agoralive.databinding.AgoraDialogSignResultBinding
import com.telveria.ykt.base.dialog.BaseDialogFragment

class SignResultDialog : BaseDialogFragment<AgoraDialogSignResultBinding>(AgoraDialogSignResultBinding::inflate) {

    companion object {
        /**
         * The fragment gets an empty Bundle, so it reads no arguments.
         */
        fun newInstance(): SignResultDialog {
            val args = Bundle()
            val fragment = SignResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {

    }

    override fun initListeners() {
        viewBinding?.successImage?.setOnClickListener {
            dismiss()
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        // Zero turns off the window's enter and exit animation.
        windowParams.windowAnimations = 0
    }
}

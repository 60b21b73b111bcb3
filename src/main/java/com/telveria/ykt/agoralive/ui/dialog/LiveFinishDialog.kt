/*
 * Shows a centered dialog whose only control is the finish icon, which closes it, and tapping
 * outside closes it too. create() builds it with an empty Bundle as arguments, and initData loads
 * nothing.
 */
package com.telveria.ykt.agoralive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.agoralive.databinding.AgoraDialogFinishBinding
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay

class LiveFinishDialog :
    BaseDialogFragment<AgoraDialogFinishBinding>(AgoraDialogFinishBinding::inflate) {
    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Setting windowAnimations to 0 gives no custom animation resource for the window.
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    override fun initListeners() {
        // The icon's click is bound through setClickDelay instead of a plain click listener.
        viewBinding?.ivFinish?.setClickDelay {
            dismiss()
        }
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun create(): LiveFinishDialog {
            val bundle = Bundle()
            val fragment = LiveFinishDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

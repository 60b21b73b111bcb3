/*
 * Shows a small dialog asking whether to open WeChat. Either button closes it, and the confirm
 * button then opens WeChat.
 */
package com.telveria.ykt.study.ui.course

import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.WeChatUtils
import com.telveria.ykt.study.databinding.StudyDialogOpenWeichatQrcodeScannerBinding

class OpenWeichatQrcodeScannerDialog :
    BaseDialogFragment<StudyDialogOpenWeichatQrcodeScannerBinding>(
        StudyDialogOpenWeichatQrcodeScannerBinding::inflate
    ) {
    companion object {

        fun newInstance() = OpenWeichatQrcodeScannerDialog()
    }

    override fun initViews() {
    }

    override fun initData() {}

    /**
     * With wrap-content width and height and center gravity, the dialog keeps its layout's own
     * size in the middle of the window.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    /**
     * viewBinding is nullable, so each listener is attached only when the binding exists.
     */
    override fun initListeners() {
        viewBinding?.cancelText?.setOnClickListener {
            dismiss()
        }
        viewBinding?.configText?.setOnClickListener {
            dismiss()
            WeChatUtils.openWeChat(requireContext())
        }
    }
}

/*
 * Shows a centred confirmation dialog whose message travels in the fragment arguments under
 * ARG_MESSAGE, set by newInstance(). Tapping outside does not close it. The cancel and confirm
 * views dismiss it and then notify the optional Listener, which receives nothing unless
 * setListener was called.
 */
package com.telveria.ykt.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.common.databinding.DialogCommonBinding

class CommonDialog : BaseDialogFragment<DialogCommonBinding>(DialogCommonBinding::inflate) {

    private var listener: Listener? = null

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // The message is null if the dialog was built without newInstance(); the text view then shows
        // nothing.
        val messageText = arguments?.getString(ARG_MESSAGE)
        viewBinding?.tvDialogMessage?.text = messageText
    }

    override fun initListeners() {
        viewBinding?.tvDialogCancel?.setOnClickListener {
            // This dismisses first and then calls the listener, so the callback runs while the
            // dialog is already closing.
            dismiss()
            listener?.onCancel()
        }
        viewBinding?.tvDialogConfirm?.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // The width is whatever pxToDp(305f) returns, and the height follows the content.
        windowParams.width = pxToDp(305f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    companion object {

        const val ARG_MESSAGE = "message"

        /**
         * The message is kept in the arguments Bundle rather than in a field, and initData reads
         * it back from there.
         */
        fun newInstance(message: String): CommonDialog {
            return CommonDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE, message)
                }
            }
        }
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}

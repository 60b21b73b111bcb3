/*
 * Shows a fixed-size, centered dialog with a dismiss button and a confirm button, and tapping
 * outside does not close it. Both buttons close the dialog, and confirm also notifies the
 * ConfirmListener. The caller can set that listener through the public property or through
 * setConfirmListener, since both write the same field.
 */
package com.telveria.ykt.agoralive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.agoralive.databinding.AgoraDialogAlbumPermitBinding
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.pxToDp

class AlbumPermitDialog :
    BaseDialogFragment<AgoraDialogAlbumPermitBinding>(AgoraDialogAlbumPermitBinding::inflate) {

    /**
     * This is nullable, so if no listener is set before confirm is tapped, the dialog just closes
     * and no one is notified.
     */
    var listener: ConfirmListener? = null

    override fun initViews() {
        // Ignoring outside taps means the user has to pick one of the two buttons.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Both sizes come from pxToDp applied to the fixed values 286 and 155.
        windowParams.width = pxToDp(286f)
        windowParams.height = pxToDp(155f)
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    override fun initListeners() {
        viewBinding?.tvDialogDismiss?.setOnClickListener { dismiss() }
        viewBinding?.tvDialogSubmit?.setOnClickListener {
            // dismiss runs before onConfirm, so the callback fires while the dialog is already
            // closing.
            dismiss()
            listener?.onConfirm()
        }
    }

    fun setConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object Factory {
        fun create(): AlbumPermitDialog {
            var bundle = Bundle()
            var fragment = AlbumPermitDialog()
            // The arguments Bundle is always empty because nothing is passed in.
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows a bottom picker with photo, album and file choices and reports the tap to one
 * ChooseListener. The listener lives only in a plain field, so it has to be set through
 * setListener after create, and an instance the system recreates has none until it is set again.
 */
package com.telveria.ykt.web.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.web.databinding.WebChooseBottomPopBinding

class WebChooseDialog : BaseDialogFragment<WebChooseBottomPopBinding>(
    WebChooseBottomPopBinding::inflate
) {
    /**
     * Nullable, so when no listener is set, taps still dismiss the dialog but report nothing.
     */
    private var listener: ChooseListener? = null

    companion object Factory {
        fun create(): WebChooseDialog {
            return WebChooseDialog().apply {
                // The bundle is left empty, since this dialog takes no options.
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun initViews() {}
    override fun initData() {}
    override fun initListeners() {
        viewBinding?.tvWebPhoto?.setOnClickListener {
            listener?.onPhoto()
            dismiss()
        }
        viewBinding?.tvWebAlbum?.setOnClickListener {
            listener?.onAlbum()
            dismiss()
        }
        viewBinding?.tvWebFile?.setOnClickListener {
            listener?.onFile()
            dismiss()
        }
    }

    // Runs for every dismissal, including after a choice, so onDismiss follows onPhoto, onAlbum or
    // onFile. (A listener set on the dialog itself is replaced by DialogFragment's own.)
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun setListener(l: ChooseListener?) {
        this.listener = l
    }


    interface ChooseListener {
        fun onPhoto()
        fun onAlbum()
        fun onFile()
        fun onDismiss()
    }
}

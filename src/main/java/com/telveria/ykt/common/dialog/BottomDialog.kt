/*
 * Shows a full-width bottom dialog with two tappable text rows labelled through setTexts. Tapping
 * the first row reports onConfirm and the second reports onCancel, and either one then dismisses
 * the dialog. The setters return the same instance, so they can be chained after newInstance().
 */
package com.telveria.ykt.common.dialog

import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.common.databinding.DialogBottomBinding

class BottomDialog : BaseDialogFragment<DialogBottomBinding>(DialogBottomBinding::inflate) {

    /**
     * These stay empty strings until setTexts is called. They are read only in initViews, so texts
     * set after the views are initialised are not shown.
     */
    private var firstText = ""
    private var secondText = ""
    private var listener: Listener? = null

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun initViews() {
        viewBinding?.bottomDialogTvFirst?.text = firstText
        viewBinding?.bottomDialogTvSecond?.text = secondText
    }

    override fun initData() {

    }

    override fun initListeners() {
        viewBinding?.bottomDialogTvFirst?.setOnClickListener {
            // The listener is notified before dismiss(), which is the opposite order to
            // CommonDialog.
            listener?.onConfirm()
            dismiss()
        }
        viewBinding?.bottomDialogTvSecond?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setTexts(firstText: String, secondText: String): BottomDialog {
        this.firstText = firstText
        this.secondText = secondText

        return this
    }

    fun setListener(listener: Listener?): BottomDialog {
        this.listener = listener
        return this
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        fun newInstance(): BottomDialog = BottomDialog()
    }
}

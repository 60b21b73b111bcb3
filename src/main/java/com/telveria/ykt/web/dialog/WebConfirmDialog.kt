/*
 * Shows a centred message dialog whose texts come from a WebDialogBean and reports cancel or
 * confirm to a ConfirmListener before dismissing. newInstance stores the bean under KEY_BEAN, and
 * initData reads it back to fill the views. The listener is kept only in a field, so it must be
 * set after newInstance through bindListener or the public property.
 */
package com.telveria.ykt.web.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.web.bean.WebDialogBean
import com.telveria.ykt.web.databinding.WebDialogWebBinding

class WebConfirmDialog : BaseDialogFragment<WebDialogWebBinding>(WebDialogWebBinding::inflate) {

    private var bean: WebDialogBean? = null
    var listener: ConfirmListener? = null

    companion object Factory {
        const val KEY_BEAN = "key_bean"

        fun newInstance(bean: WebDialogBean): WebConfirmDialog {
            return WebConfirmDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BEAN, bean)
                }
            }
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        // When arguments or the bean are missing, bean stays null and all three texts are set to
        // null.
        bean = arguments?.getParcelable(KEY_BEAN)
        viewBinding?.tvDialogMsg?.text = bean?.msg
        viewBinding?.tvDialogCancel?.text = bean?.cancelText
        viewBinding?.tvDialogConfirm?.text = bean?.confirmText
        // A null canDismiss falls back to true, so tapping outside closes the dialog unless the
        // bean says false.
        dialog?.setCanceledOnTouchOutside(bean?.canDismiss ?: true)
    }

    override fun initListeners() {
        viewBinding?.tvDialogCancel?.setOnClickListener {
            // The callback runs before dismiss, so the listener still sees the dialog as showing.
            listener?.onCancel()
            dismiss()
        }
        viewBinding?.tvDialogConfirm?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    fun bindListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Fixed 305 by 134 size passed through pxToDp, centred on screen.
        windowParams.width = pxToDp(305f)
        windowParams.height = pxToDp(134f)
        windowParams.gravity = Gravity.CENTER
    }

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }
}

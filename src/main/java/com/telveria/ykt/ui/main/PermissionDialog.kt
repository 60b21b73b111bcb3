/*
 * A full-width dialog fragment anchored to the bottom end that shows a permission notice. Pressing
 * the confirm button calls the registered ConfirmListener and then dismisses the dialog.
 * bindClickListeners reads binding, so the click handler is attached only if onBindView has
 * already set it; otherwise nothing is attached and the button does nothing.
 */
package com.telveria.ykt.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.databinding.DialogPermissionBinding
import com.telveria.ykt.framework.click.ViewClickUtils
import com.telveria.ykt.framework.dialog.BaseDialogFragment
import com.telveria.ykt.framework.utils.DensityUtils3

class PermissionDialog : BaseDialogFragment() {

    private var binding: DialogPermissionBinding? = null
    private var listener: ConfirmListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission
    }

    override fun onBindView(v: View) {
        binding = DataBindingUtil.bind(requireView())
    }

    override fun initContent() {
        // Touches outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun bindClickListeners() {
        binding?.btnConfirm?.let {
            ViewClickUtils.onClick(it) {
                // listener stays null if setListener was never called; in that case the dialog
                // still dismisses.
                listener?.onConfirm()
                dismiss()
            }
        }
    }

    /**
     * The listener is a plain field that is not saved in arguments, so a fragment recreated by the
     * system comes back without it.
     */
    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun applyWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is fixed at 394dp converted to pixels. The width spans the window.
        windowParams.height = DensityUtils3.dpToPx(394f)
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    override fun initKeyListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PermissionDialog {
            val args = Bundle()
            val fragment = PermissionDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

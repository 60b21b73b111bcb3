/*
 * Shows a centered, fixed-size modal message whose text comes from the fragment arguments, with a
 * submit button that only dismisses it. newInstance stores the text under ARG_MSG, and showMessage
 * reads it back through the binding set up in bindView. Touches outside the dialog do not cancel
 * it.
 */
package com.telveria.ykt.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.databinding.DialogSignOutBinding
import com.telveria.ykt.framework.dialog.BaseDialogFragment
import com.telveria.ykt.framework.ext.onClick
import com.telveria.ykt.framework.utils.DensityUtils3

class SignOutDialog: BaseDialogFragment() {

    /**
     * Stays null until bindView runs, so the safe calls in the other hooks do nothing before then.
     */
    private var binding: DialogSignOutBinding? = null

    override fun getLayoutId(): Int {
       return R.layout.dialog_sign_out
    }

    override fun bindView(view: View) {
        // Binds requireView() rather than the view parameter; requireView throws if the fragment
        // has no view yet.
        binding =  DataBindingUtil.bind(requireView())
    }

    override fun setupDialog() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun showMessage() {
        // A missing arguments Bundle or a missing key leaves the layout's own text unchanged.
        val msg = arguments?.getString(ARG_MSG)
        msg?.let {
            binding?.tvSignOutDialogTips?.text = it
        }
    }

    override fun bindCloseButton() {
        binding?.tvSignOutDialogSubmit?.apply {
            onClick {
                dismiss()
            }
        }
    }

    override fun applyWindowParams(windowParams: WindowManager.LayoutParams) {
        // The size is given in dp and converted to pixels, so the dialog stays 305 by 181 dp on
        // any screen density.
        windowParams.width = DensityUtils3.dp2px(305f)
        windowParams.height = DensityUtils3.dp2px(181f)
        windowParams.gravity = Gravity.CENTER
    }

    companion object {
        const val ARG_MSG = "msg"

        /**
         * Passing the text through arguments lets it survive when the system recreates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(msg: String): SignOutDialog {
            val fragment = SignOutDialog()
            val args = Bundle()
            args.putString(ARG_MSG, msg)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

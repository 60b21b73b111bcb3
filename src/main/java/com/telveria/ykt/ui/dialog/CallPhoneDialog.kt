/*
 * Shows a fixed-size, centred dialog with two buttons: one only closes it, the other closes it and
 * then places a call to the service number from the string resources. The overrides fill in hooks
 * of BaseDialogFragment, which sets the layout, binds the view, configures the dialog, attaches
 * listeners and sizes the window.
 */
package com.telveria.ykt.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.databinding.DialogCallPhoneBinding
import com.telveria.ykt.framework.dialog.BaseDialogFragment
import com.telveria.ykt.framework.utils.DensityUtils3
import com.telveria.ykt.framework.utils.PhoneUtils

class CallPhoneDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(): CallPhoneDialog {
            return CallPhoneDialog()
        }
    }

    var binding: DialogCallPhoneBinding? = null
    override fun bindView(v: View) {
        // Binds the fragment's root view from requireView() and not the v argument. Until this
        // runs, binding is null, and the safe calls in initListeners then attach nothing.
        binding = DataBindingUtil.bind(requireView())
    }

    override fun configureDialog() {
        // A tap outside the dialog does not close it, so the user has to choose one of the two
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initListeners() {
        binding?.tvCallPhoneCancel?.setOnClickListener {
            dismiss()
        }
        binding?.tvCallPhoneConfirm?.setOnClickListener {
            // The dialog is dismissed first, and the call is started with the host activity, which
            // outlives the dialog.
            dismiss()
            PhoneUtils.callPhone(requireActivity(),resources.getString(R.string.service_phone))
        }
    }

    override fun applyWindowParams(params: WindowManager.LayoutParams) {
        // Converts the fixed 305 by 146 dp size to pixels for the window attributes.
        params.width = DensityUtils3.dp2px(305F)
        params.height = DensityUtils3.dp2px(146F)
        params.gravity = Gravity.CENTER
    }

    override fun onFirstVisible() {

    }

    override val layoutResId: Int
        get() = R.layout.dialog_call_phone

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

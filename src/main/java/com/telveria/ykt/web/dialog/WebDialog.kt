/*
 * Shows the same centred message dialog for a web page, but answers through the activity-scoped
 * WebViewModel instead of a listener. Each button posts a call expression built from the bean's
 * cancelJs or confirmJs to stringLiveData, where whatever observes it in the activity picks it up.
 * Factory.show builds the fragment with the bean in arguments and shows it in one step, so callers
 * never hold the instance.
 */
package com.telveria.ykt.web.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.show
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.web.WebViewModel
import com.telveria.ykt.web.bean.WebDialogBean
import com.telveria.ykt.web.databinding.WebDialogWebBinding

class WebDialog : BaseDialogFragment<WebDialogWebBinding>(WebDialogWebBinding::inflate) {

    /**
     * activityViewModels gives the same WebViewModel instance the host activity uses, which is how
     * the posted script reaches it.
     */
    val viewModel: WebViewModel by activityViewModels()
    private var bean: WebDialogBean? = null

    companion object Factory {
        const val KEY_BEAN = "key_bean"

        fun show(bean: WebDialogBean, fragmentManager: FragmentManager) {
            val dialog = WebDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BEAN, bean)
                }
            }
            dialog.show(fragmentManager)
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        bean = arguments?.getParcelable(KEY_BEAN)
        viewBinding?.tvDialogMsg?.text = bean?.msg
        viewBinding?.tvDialogCancel?.text = bean?.cancelText
        viewBinding?.tvDialogConfirm?.text = bean?.confirmText
        // A null canDismiss defaults to true, allowing touch-outside dismissal.
        dialog?.setCanceledOnTouchOutside(bean?.canDismiss ?: true)
    }

    override fun initListeners() {
        // Hands the chosen JS callback to the shared view model for the web page to run
        viewBinding?.tvDialogCancel?.setOnClickListener {
            // With cancelJs "onCancel" the posted string is "onCancel()"; a null bean or field
            // gives "null()". postValue delivers later on the main thread.
            viewModel.stringLiveData.postValue("${bean?.cancelJs}()")
            dismiss()
        }
        viewBinding?.tvDialogConfirm?.setOnClickListener {
            viewModel.stringLiveData.postValue("${bean?.confirmJs}()")
            dismiss()
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Same fixed, centred 305 by 134 window as the confirm dialog.
        windowParams.width = pxToDp(305f)
        windowParams.height = pxToDp(134f)
        windowParams.gravity = Gravity.CENTER
    }
}

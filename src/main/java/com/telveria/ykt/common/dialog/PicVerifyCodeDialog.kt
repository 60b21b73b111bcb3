/*
 * Shows a picture code dialog. It makes a random hex key, loads the code image for that key from
 * the API base URL and lets the user type the code shown. The confirm button is enabled only while
 * the input is non-empty, and tapping it passes the typed text with the current key to the
 * Listener. Tapping the image fetches a new one under a fresh key, and the close icon just
 * dismisses.
 */
package com.telveria.ykt.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telveria.ykt.base.data.DataContext
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.common.databinding.DialogPicVerifyCodeBinding
import java.util.UUID

class PicVerifyCodeDialog : BaseDialogFragment<DialogPicVerifyCodeBinding>(DialogPicVerifyCodeBinding::inflate) {

    /**
     * This is null until the first reload and is replaced on every reload, so onVerify receives
     * the key of the most recently requested image.
     */
    private var randomCode: String? = null
    /**
     * This must be assigned through setListener before the confirm button is tapped, because
     * reading an unassigned lateinit property throws.
     */
    lateinit var mPicVerifyListener: Listener

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        reloadCodeImage()
    }

    override fun initListeners() {
        viewBinding?.ivPicVerifyCodeClose?.setOnClickListener {
            dismiss()
        }
        viewBinding?.etPicVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, so clearing the field disables the button again.
                viewBinding?.btnPicVerifyCodeEnsure?.isEnabled = s!!.isNotEmpty()
            }
        })
        viewBinding?.btnPicVerifyCodeEnsure?.setOnClickListener {
            mPicVerifyListener.onVerify(viewBinding?.etPicVerifyCode?.text.toString(), randomCode)
        }
        viewBinding?.ivPicVerifyCode?.setClickDelay {
            reloadCodeImage()
        }
    }

    // Loads a new code image for a freshly generated random key
    private fun reloadCodeImage() {
        randomCode = generateRandomCode()
        // The key goes in the randomStr query parameter after apiUrl + "code". The drawable is set
        // only if the binding is non-null when Glide delivers it.
        ImageLoader.loadImage(context, DataContext.getInstance().apiUrl + "code?randomStr=$randomCode",
                object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        viewBinding?.ivPicVerifyCode?.setImageDrawable(resource)
                    }
                })
    }

    private fun generateRandomCode(): String {
        val temCode = UUID.randomUUID().toString()
        // A UUID string has four hyphens, so removing them leaves 32 hex characters.
        val randomCode = temCode.replace("-", "")

        return randomCode
    }

    fun setListener(listener: Listener) {
        mPicVerifyListener = listener
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = pxToDp(269f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    interface Listener {
        fun onVerify(inputCode: String, randomCode: String?)
    }

    companion object {
        fun create(): PicVerifyCodeDialog {
            return PicVerifyCodeDialog().apply {
                arguments = Bundle()
            }
        }
    }
}

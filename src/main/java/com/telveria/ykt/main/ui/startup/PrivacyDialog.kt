/*
 * Shows a fixed-size consent dialog that cannot be dismissed, whose message embeds three tappable
 * document titles, each routed to its own PrivacyListener callback. initViews builds the message
 * from string resources and passes it to setPrivacyText, which covers each title with a
 * ClickableSpan and turns on LinkMovementMethod so taps reach the spans. initData installs
 * BackKeyListener so the back key cannot close the dialog, and initListeners wires the two
 * buttons. Every click goes through a nullable listener, so nothing happens until
 * setPrivacyListener is called.
 */
package com.telveria.ykt.main.ui.startup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.DensityUtils
import com.telveria.ykt.main.R
import com.telveria.ykt.main.databinding.MainDialogPrivacyBinding

class PrivacyDialog: BaseDialogFragment<MainDialogPrivacyBinding>(MainDialogPrivacyBinding::inflate){

    /**
     * Stays null until setPrivacyListener is called; until then every callback below is skipped by
     * the safe calls.
     */
    private var listener: PrivacyListener? = null

    companion object {

        /**
         * The arguments bundle is empty, so the listener cannot come from here and must be
         * attached after creation.
         */
        fun newInstance(): PrivacyDialog {
            val arguments = Bundle()
            val fragment = PrivacyDialog()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Each callback receives the live Dialog rather than this fragment.
     */
    interface PrivacyListener {
        fun onConfirm(dialog:Dialog)
        fun onCancel(dialog: Dialog)

        fun onUserAgreementClick(dialog: Dialog)
        fun onPrivacyPolicyClick(dialog: Dialog)
        fun onChildAgreementClick(dialog: Dialog)
    }

    /**
     * Size is given in dp and converted through DensityUtils; requireActivity throws if the
     * fragment is not attached.
     */
    override fun applyLayoutParams(windowParams:WindowManager.LayoutParams) {
        windowParams.height = DensityUtils.dp2px(requireActivity(),308F)
        windowParams.width = DensityUtils.dp2px(requireActivity(),263F)
        windowParams.gravity= Gravity.CENTER
    }

    override fun initViews() {
        // Both the fragment and its Dialog are made non-cancelable, so an outside touch does not
        // dismiss it either.
        setCancelable(false)
        dialog?.setCancelable(false)

        // The same bracketed strings are later passed as keys, so each indexOf lookup in
        // setPrivacyText searches for text known to be in the message.
        val userAgreement = "《${resources.getString(R.string.main_user_agreement)}》"
        val privacy = "《${resources.getString(R.string.main_privacy)}》"
        val childAgreement = "《${resources.getString(R.string.main_child_agreement)}》"

        val spannableStringBuilder = SpannableStringBuilder().apply {
            append("感谢您下载并使用盐课堂！").append("\n")
            append("我们非常重视您的个人信息和隐私保护。在您使用盐课堂前，请您认真阅读并了解${userAgreement}、${privacy}和${childAgreement}的全部内容，同意并接受后开始使用服务。")
        }
        // The builder is flattened to a plain String, and setPrivacyText rebuilds spans from it;
        // the !! throws if the binding is null.
        spannableStringBuilder.toString().run {
            setPrivacyText(this, viewBinding?.tvDialogPrivacyContent!!, arrayOf(userAgreement, privacy, childAgreement))
        }

        viewBinding?.tvDialogPrivacyTitle?.spacing = 2.0F
        viewBinding?.tvDialogPrivacyTitle?.text = "温馨提示"
    }

    /**
     * keys must hold the user agreement, privacy and child agreement titles in that order. Each
     * span covers the first occurrence of its key: a key of length 6 found at index 40 spans [40,
     * 46). A key missing from textStr gives a start of -1, which setSpan rejects.
     */
    private fun setPrivacyText(textStr: String, contentView: TextView, keys: Array<String>) {
        val spannableStringBuilder = SpannableStringBuilder(textStr)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener?.run {
                    onUserAgreementClick(dialog!!)
                }
            }

            // Drops the default link underline and draws the title bold in a fixed colour.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
                textPaint.color = Color.parseColor("#FF3CA3F8")
            }
        },  textStr.indexOf(keys[0]), textStr.indexOf(keys[0]) + keys[0].length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener?.run {
                    onPrivacyPolicyClick(dialog!!)
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
                textPaint.color = Color.parseColor("#FF3CA3F8")
            }
        },  textStr.indexOf(keys[1]), textStr.indexOf(keys[1]) + keys[1].length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener?.run {
                    onChildAgreementClick(dialog!!)
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
                textPaint.color = Color.parseColor("#FF3CA3F8")
            }
        },  textStr.indexOf(keys[2]), textStr.indexOf(keys[2]) + keys[2].length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 去除长按点击背景
        contentView.highlightColor = Color.TRANSPARENT
        contentView.text = spannableStringBuilder
        // 设置控件可点击
        contentView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        // Set here as well as through setCancelable, so back presses are consumed before the
        // dialog sees them.
        dialog?.setOnKeyListener(BackKeyListener)
    }

    override fun initListeners() {
        viewBinding?.tvvDialogPrivacyDontAgree?.setOnClickListener {
            listener?.onConfirm(dialog!!)
        }
        viewBinding?.tvvDialogPrivacyAgree?.setOnClickListener {
            listener?.onCancel(dialog!!)
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setPrivacyListener(privacyListener: PrivacyListener) {
        this.listener = privacyListener
    }
}

/*
 * Shows a centered consent dialog whose body text embeds three bracketed document titles as
 * clickable links. initContent builds the text and passes it to applyClickableLinks, which finds
 * each title's position and attaches a span that forwards taps to PrivacyListener. The agree and
 * refuse buttons also forward to the listener and pass the dialog, so the host decides whether to
 * dismiss it. Back presses are consumed and the dialog cannot be cancelled, so closing it is left
 * to the listener's handling.
 */
package com.telveria.ykt.ui.main

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.databinding.DialogPrivacyBinding
import com.telveria.ykt.framework.dialog.BaseDialogFragment
import com.telveria.ykt.framework.utils.DensityUtils2

class PrivacyDialog : BaseDialogFragment() {

    private var binding: DialogPrivacyBinding? = null
    private var listener: PrivacyListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    override fun onBindView(v: View) {
        binding = DataBindingUtil.bind(requireView())
    }

    override fun applyWindowParams(windowParams: WindowManager.LayoutParams) {
        // A fixed box of 263 by 308 dp, converted to pixels through DensityUtils2 with the
        // activity.
        windowParams.height = DensityUtils2.dpToPx(requireActivity(), 308f)
        windowParams.width = DensityUtils2.dpToPx(requireActivity(), 263.0F)
        windowParams.gravity = Gravity.CENTER
    }

    override fun initContent() {
        // Both the fragment flag and the dialog's own flag are set so that an outside tap cannot
        // cancel the dialog.
        isCancelable = false
        dialog?.setCancelable(false)
        // Each title is wrapped in 《》 brackets. These exact strings are searched for later in the
        // content, so they must appear verbatim in the second sentence.
        val sUserAgreement = "《" + resources.getString(R.string.user_agreement) + "》"
        val sPrivacyPolicy = "《" + resources.getString(R.string.privacy) + "》"
        val sChildProtection = "《" + resources.getString(R.string.child_agreement) + "》"
        val builder = SpannableStringBuilder()
        val first = "感谢您下载并使用示例学园！"
        val second =
            "我们非常重视您的个人信息和隐私保护。在您使用示例学园前，请您认真阅读并了解$sUserAgreement、$sPrivacyPolicy和$sChildProtection的全部内容，同意并接受后开始使用服务。"
        builder.append(first.toString())
        builder.append("\n")
        builder.append(second.toString())
        val textValue = arrayOf(sUserAgreement, sPrivacyPolicy, sChildProtection)
        // binding!! throws if onBindView has not set the binding before initContent runs.
        applyClickableLinks(builder.toString(), binding!!.tvDialogPrivacyContent, textValue)
        binding!!.tvDialogPrivacyTitle.setSpacing(2F)
        binding!!.tvDialogPrivacyTitle.text = "温馨提示"
    }

    private fun applyClickableLinks(
        content: String,
        tv: TextView,
        textArr: Array<String>
    ) {
        // Each span range starts at the first occurrence that indexOf finds for its title and ends
        // just past it. For example, a six-character title at index 40 covers 40 to 45, with an
        // exclusive end of 46. If a title were missing, indexOf would return -1 and setSpan would
        // reject the negative start.
        val sendStr = SpannableStringBuilder(content)
        sendStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // dialog!! throws if the fragment no longer holds a dialog when the link is
                // tapped.
                listener?.onOpenUserAgreement(dialog!!)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // Links are drawn bold in a fixed blue with no underline, and the other two spans
                // repeat this same styling.
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
                textPaint.color = Color.parseColor("#FF3CA3F8")
            }
        }, content.indexOf(textArr[0]), content.indexOf(textArr[0]) + textArr[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sendStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener?.onOpenPrivacyPolicy(dialog!!)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
                textPaint.color = Color.parseColor("#FF3CA3F8")
            }
        }, content.indexOf(textArr[1]), content.indexOf(textArr[1]) + textArr[1].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sendStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                listener?.onOpenChildAgreement(dialog!!)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
                textPaint.color = Color.parseColor("#FF3CA3F8")
            }
        }, content.indexOf(textArr[2]), content.indexOf(textArr[2]) + textArr[2].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The transparent highlight hides the tap highlight on links. LinkMovementMethod is needed
        // for ClickableSpan clicks to be delivered at all.
        tv.highlightColor = Color.TRANSPARENT
        tv.text = sendStr
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The listener returns false for every other key, which leaves those keys to default handling.
     */
    override fun initKeyListener() {
        // Consume the back key so it cannot close the dialog
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun bindClickListeners() {
        binding?.tvTvDialogPrivacyDontAgree?.setOnClickListener {
            // The dialog is passed to the listener rather than dismissed here, so closing after
            // refuse or agree is the listener's job.
            listener?.onRefuse(dialog!!)
        }
        binding?.tvTvDialogPrivacyAgree?.setOnClickListener {
            listener?.onAgree(dialog!!)
        }
    }

    /**
     * Like the other fields, this listener is not restored when the system recreates the fragment.
     */
    fun setListener(privacyListener: PrivacyListener) {
        listener = privacyListener
    }

    interface PrivacyListener {
        fun onRefuse(dialog: Dialog)
        fun onAgree(dialog: Dialog)
        fun onOpenUserAgreement(dialog: Dialog)
        fun onOpenPrivacyPolicy(dialog: Dialog)
        fun onOpenChildAgreement(dialog: Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun createInstance(): PrivacyDialog {
            val args = Bundle()
            val fragment = PrivacyDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

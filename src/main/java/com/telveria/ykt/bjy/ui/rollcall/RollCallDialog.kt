/*
 * Shows a centered roll-call prompt that touches outside cannot close, and counts down the seconds
 * given to newInstance. Those seconds travel in the fragment arguments under the key "time".
 * Tapping the submit view closes the prompt and opens RollCallResultDialog.
 */
package com.telveria.ykt.bjy.ui.rollcall

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.bjy.databinding.LiveDialogRollcallBinding

class RollCallDialog : BaseDialogFragment<LiveDialogRollcallBinding>(RollCallDialogInflater) {

    companion object Factory {
        fun newInstance(time: Int): RollCallDialog {
            val args = Bundle()
            args.putInt("time", time)
            val fragment = RollCallDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // getInt yields 0 for a missing key, so time is null only when the fragment has no
        // arguments.
        val time = arguments?.getInt("time")
        if (time != null) {
            // Each remaining value rebuilds the whole prompt; the second callback closes the
            // dialog.
            ServerTime.observeCountDown(this, time, { leftTime ->
                val tips = StringBuilder().apply {
                    append("老师要求您在")
                    append("$leftTime")
                    append("秒内响应点名")
                }
                val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(tips)
                val span = ForegroundColorSpan(Color.parseColor("#FFD0021B"))
                // Colors the first match of the number. The prefix has no digits, so for 15 the
                // span runs from 6 to 8.
                spannableStringBuilder.setSpan(
                    span, tips.indexOf(leftTime.toString()), tips.indexOf(leftTime.toString()) + leftTime.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding?.tipsText?.text = spannableStringBuilder
            }, {
                dismiss()
            })
        }

    }

    override fun initListeners() {
        viewBinding?.submitText?.setOnClickListener {
            // This dialog is dismissed before the result dialog opens. State loss is allowed so
            // that a click after state saving does not fail.
            dismissAllowingStateLoss()
            RollCallResultDialog.newInstance().show(parentFragmentManager, RollCallResultDialog::class.java.simpleName)
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        // Zero disables the window animation.
        windowParams.windowAnimations = 0
    }
}

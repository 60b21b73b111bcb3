/*
 * Shows a centered dialog whose message has the score picked out in color and size. newInstance
 * stores the message and score in the argument Bundle, and initData reads them back and works out
 * which characters to style: either where a "{}" placeholder sat or where the score's digits first
 * appear in the text. The confirm and close buttons both only dismiss the dialog.
 */
package com.telveria.ykt.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.SpanUtils
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.common.R
import com.telveria.ykt.common.databinding.DialogSaltScoreBinding

class SaltScoreDialog : BaseDialogFragment<DialogSaltScoreBinding>(DialogSaltScoreBinding::inflate) {

    companion object {

        const val ARG_MSG = "msg"
        const val ARG_SCORE = "score"

        /**
         * Values travel through the arguments Bundle rather than constructor parameters, so the
         * fragment can read them again when it is recreated.
         */
        @JvmStatic
        fun newInstance(msg: String?, score: Int): SaltScoreDialog {
            return SaltScoreDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_MSG, msg)
                    putInt(ARG_SCORE, score)
                }
            }
        }
    }


    override fun initViews() {}

    override fun initData() {
        val msg = arguments?.getString(ARG_MSG)
        val score = arguments?.getInt(ARG_SCORE)
        if (msg != null) {
            binding?.tvYanzhiTips?.text = msg
            // "{}" in the message is a placeholder for the score; the score text gets highlighted
            if (msg.contains("{}")) {
                // The index is found in the original text, and the score is swapped in at that
                // same spot, so it still marks where the score starts. For example, "Score {} pts"
                // with 85 gives start 6, the text "Score 85 pts", and the styled range 6 to 8.
                val start = msg.indexOf("{}")
                var newMsg = msg.replace("{}",score.toString())
                SpanUtils.instance.setColorAndSizeSpan(binding?.tvYanzhiTips!!,newMsg,start,start+score.toString().length,R.color.FF3CA3F8,18)
            }else{
                // With no placeholder, the styled range begins at the first place the score's
                // digits occur in the message.
                val start = msg.indexOf(score.toString())
                SpanUtils.instance.setColorAndSizeSpan(binding?.tvYanzhiTips!!,msg,start,start+score.toString().length, R.color.FF3CA3F8,18)
            }

        }
    }

    override fun initListeners() {
        binding?.tvConfirm?.setOnClickListener {
            dismiss()
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The window has a fixed width set through pxToDp(234f), its height wraps the content, and it
     * sits in the middle of the screen.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = pxToDp(234f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }
}

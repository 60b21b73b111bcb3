/*
 * Shows a full-screen popup with the result of an interactive question. newInstance packs three
 * values into the fragment arguments: whether the answer was right, the correct answer, and
 * whether to reveal it. initData reads them back, and showResult picks the icon and the message.
 * Tapping the icon or outside the dialog closes it.
 */
package com.telveria.ykt.bjy.ui.answersheet

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.bjy.R
import com.telveria.ykt.bjy.databinding.QuestionAnswerPopBinding

/**
 * 互动提问判定结果弹框
 */
class QuestionAnswerResultDialog :
    BaseDialogFragment<QuestionAnswerPopBinding>(QuestionAnswerPopBinding::inflate) {

    /**
     * These keys must match between newInstance and initData.
     */
    companion object {
        const val KEY_RIGHT = "right"

        const val KEY_RIGHT_ANSWER = "rightAnswer"

        const val KEY_IS_SHOW_ANSWER = "isShowAnswer"

        /**
         * This is the only place that fills the arguments. A dialog built with the bare
         * constructor has null arguments, so the !! checks in initData throw.
         */
        @JvmStatic
        fun newInstance(right: Boolean, rightAnswer: String, isShowAnswer: Boolean) =
            QuestionAnswerResultDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_RIGHT, right)
                    putString(KEY_RIGHT_ANSWER, rightAnswer)
                    putBoolean(KEY_IS_SHOW_ANSWER, isShowAnswer)
                }
            }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        // A missing rightAnswer string reads as null and the !! throws. A missing boolean key just
        // reads as false.
        showResult(
            arguments?.getBoolean(KEY_RIGHT)!!,
            arguments?.getString(KEY_RIGHT_ANSWER)!!,
            arguments?.getBoolean(KEY_IS_SHOW_ANSWER)!!
        )
    }

    override fun initListeners() {
        viewBinding?.answerIcon?.setClickDelay {
            dismiss()
        }
    }

    /**
     * Fills the whole window, centred, with animations set to 0 so the popup appears at once.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    /**
     * The icon follows only right, and the text follows both flags. For example, right=false,
     * isShowAnswer=true and rightAnswer="B" give the error icon and two lines, with B in the
     * first. rightAnswer is unused when isShowAnswer is false.
     */
    private fun showResult(right: Boolean, rightAnswer: String, isShowAnswer: Boolean) {
        if (right) {//正确
            viewBinding?.answerIcon?.setImageResource(R.drawable.live_answer_right)
            if (isShowAnswer) {//显示正确答案
                viewBinding?.answerText?.text = "正确答案${rightAnswer},\n你真优秀!"
            } else {//不显示正确答案
                viewBinding?.answerText?.text = "你真优秀!"
            }

        } else {//错误
            viewBinding?.answerIcon?.setImageResource(R.drawable.live_answer_error)
            if (isShowAnswer) {//显示正确答案
                viewBinding?.answerText?.text = "正确答案${rightAnswer},\n下次加油!"
            } else {//不显示正确答案
                viewBinding?.answerText?.text = "下次加油!"
            }
        }
    }

}

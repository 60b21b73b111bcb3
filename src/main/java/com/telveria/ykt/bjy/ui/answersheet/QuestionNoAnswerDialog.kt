/*
 * Shows a full-screen popup for a question left unanswered. newInstance stores the correct answer
 * and a reveal flag in the arguments, and initData passes them to showAnswerResult, which sets the
 * text. Tapping the icon or outside the dialog closes it.
 */
package com.telveria.ykt.bjy.ui.answersheet

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.bjy.databinding.QuestionNoAnswerPopBinding

class QuestionNoAnswerDialog :
    BaseDialogFragment<QuestionNoAnswerPopBinding>(QuestionNoAnswerPopBinding::inflate) {

    /**
     * These keys must match between newInstance and initData.
     */
    companion object {

        const val KEY_ANSWER = "answer"

        const val KEY_IS_SHOW_ANSWER = "isShowAnswer"

        @JvmStatic
        fun newInstance(answer: String, isShowAnswer: Boolean) =
            QuestionNoAnswerDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ANSWER, answer)
                    putBoolean(KEY_IS_SHOW_ANSWER, isShowAnswer)
                }
            }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * This needs the arguments from newInstance. If answer is missing it reads as null and the !!
     * throws, even when isShowAnswer is false.
     */
    override fun initData() {
        showAnswerResult(
            arguments?.getString(KEY_ANSWER)!!,
            arguments?.getBoolean(KEY_IS_SHOW_ANSWER)!!
        )
    }

    override fun initListeners() {
        viewBinding?.answerIcon?.setClickDelay {
            dismiss()
        }
    }

    /**
     * Same full-screen, centred, animation-free window as the result dialog.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    /**
     * Unlike the result dialog, no icon image is set here. For example, answer="C" with
     * isShowAnswer=true gives a two-line text ending in C. With false, only the no-answer label
     * shows and answer is unused.
     */
    private fun showAnswerResult(answer: String, isShowAnswer: Boolean) {
        if (isShowAnswer) {//显示正确答案
            viewBinding?.answerText?.text = "未答题，\n正确答案${answer}!"
        } else {
            viewBinding?.answerText?.text = "未答题"
        }
    }
}

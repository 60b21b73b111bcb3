/*
 * Shows a full-screen popup after a question is answered, with a right or wrong icon and a short
 * message that can also carry the correct answer. newInstance stores the three values in the
 * fragment arguments, and initData reads them back and hands them to showResult, which picks the
 * icon and the text. The user closes the popup by tapping the icon or the area outside the dialog.
 */
package com.telveria.ykt.playback.ui.toolbox.answersheet

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.playback.ui.R
import com.telveria.ykt.playback.ui.databinding.PbQuestionAnswerPopBinding
import kotlin.jvm.JvmStatic

/**
 * 答题结果弹窗（全屏）。
 *
 * 根据是否答对显示对应的图标和文字，可选显示正确答案。
 */
class QuestionAnswerResultDialog : BaseDialogFragment<PbQuestionAnswerPopBinding>(PbQuestionAnswerPopBinding::inflate) {

    /**
     * These argument keys are shared by newInstance and initData, so renaming one side alone makes
     * initData fail or read a default value.
     */
    companion object {
        const val KEY_RIGHT = "right"
        const val KEY_RIGHT_ANSWER = "rightAnswer"
        const val KEY_IS_SHOW_ANSWER = "isShowAnswer"

        @JvmStatic
        fun newInstance(right: Boolean, rightAnswer: String, isShowAnswer: Boolean): QuestionAnswerResultDialog {
            // Values travel in the arguments Bundle rather than in constructor fields, so the
            // fragment can still rebuild its content if Android recreates it.
            return QuestionAnswerResultDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_RIGHT, right)
                    putString(KEY_RIGHT_ANSWER, rightAnswer)
                    putBoolean(KEY_IS_SHOW_ANSWER, isShowAnswer)
                }
            }
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        // The !! throws if arguments were never set, as when the dialog is built without
        // newInstance; a missing boolean key alone gives false, while a missing string gives null
        // and throws.
        val right = arguments?.getBoolean(KEY_RIGHT)!!
        val rightAnswer = arguments?.getString(KEY_RIGHT_ANSWER)!!
        val isShowAnswer = arguments?.getBoolean(KEY_IS_SHOW_ANSWER)!!
        showResult(right, rightAnswer, isShowAnswer)
    }

    override fun initListeners() {
        // 点击图标关闭弹窗
        viewBinding?.popIcon?.setClickDelay { dismiss() }
    }

    private fun showResult(right: Boolean, rightAnswer: String, isShowAnswer: Boolean) {
        // For example, right=true, rightAnswer "A" and isShowAnswer=true give the right icon and
        // "正确答案A,\n你真优秀!"; with isShowAnswer=false the answer text is left out.
        if (right) {
            // 答对，显示正确提示
            viewBinding?.popIcon?.setImageResource(R.drawable.pb_answer_right)
            if (isShowAnswer) {
                viewBinding?.popText?.text = "正确答案$rightAnswer,\n你真优秀!"
            } else {
                viewBinding?.popText?.text = "你真优秀!"
            }
        } else {
            // 答错，显示错误提示
            viewBinding?.popIcon?.setImageResource(R.drawable.pb_answer_error)
            if (isShowAnswer) {
                viewBinding?.popText?.text = "正确答案$rightAnswer,\n下次加油!"
            } else {
                viewBinding?.popText?.text = "下次加油!"
            }
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // 全屏大小，居中，无动画
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }
}

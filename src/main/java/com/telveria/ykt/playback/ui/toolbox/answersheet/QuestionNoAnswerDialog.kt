/*
 * Shows a full-screen popup saying the question was left unanswered, with the correct answer added
 * on request. newInstance stores the answer and the flag in the fragment arguments, and initData
 * reads them and passes them to showResult, which sets the text. Tapping the icon or the area
 * outside the dialog closes it.
 */
package com.telveria.ykt.playback.ui.toolbox.answersheet

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.playback.ui.databinding.PbQuestionNoAnswerPopBinding
import kotlin.jvm.JvmStatic

/**
 * 未答题弹窗（全屏）。
 *
 * 显示未答题提示文字，可选显示正确答案。
 */
class QuestionNoAnswerDialog : BaseDialogFragment<PbQuestionNoAnswerPopBinding>(PbQuestionNoAnswerPopBinding::inflate) {

    companion object {
        const val KEY_ANSWER = "answer"
        const val KEY_IS_SHOW_ANSWER = "isShowAnswer"

        @JvmStatic
        fun newInstance(answer: String, isShowAnswer: Boolean): QuestionNoAnswerDialog {
            return QuestionNoAnswerDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ANSWER, answer)
                    putBoolean(KEY_IS_SHOW_ANSWER, isShowAnswer)
                }
            }
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        // The !! throws if no answer string was stored; newInstance always stores one, even an
        // empty string.
        val answer = arguments?.getString(KEY_ANSWER)!!
        val isShowAnswer = arguments?.getBoolean(KEY_IS_SHOW_ANSWER)!!
        showResult(answer, isShowAnswer)
    }

    override fun initListeners() {
        // 点击图标关闭弹窗
        viewBinding?.ivQuestionAnswerPop?.setClickDelay { dismiss() }
    }

    private fun showResult(answer: String, isShowAnswer: Boolean) {
        // 未答题，按需显示正确答案
        if (isShowAnswer) {
            viewBinding?.tvQuestionAnswerPop?.text = "未答题，\n正确答案$answer!"
        } else {
            viewBinding?.tvQuestionAnswerPop?.text = "未答题"
        }
    }

    /**
     * Uses the same window setup as QuestionAnswerResultDialog, so both popups cover the screen in
     * the same way.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // 全屏大小，居中，无动画
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }
}

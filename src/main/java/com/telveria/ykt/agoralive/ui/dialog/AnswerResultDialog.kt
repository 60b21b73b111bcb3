/*
 * Shows the outcome of a quiz answer taken from the activity-scoped SocketViewModel, with an icon
 * and a message for each AnswerResult case: Correct, Wrong or TimeOut. The observer reads
 * answerResult and also reads the current quiz from the same ViewModel to collect the titles of
 * the right options. Those titles are added to the message only when quiz.showRight is true.
 * Tapping the icon or outside the dialog closes it.
 */
package com.telveria.ykt.agoralive.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraDialogAnswerResultBinding
import com.telveria.ykt.agoralive.models.AnswerResult
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.dialog.BaseDialogFragment

/**
 * 答题结果弹窗
 */
class AnswerResultDialog :
    BaseDialogFragment<AgoraDialogAnswerResultBinding>(AgoraDialogAnswerResultBinding::inflate) {

    /**
     * activityViewModels gives the same instance the hosting activity uses, so this dialog shows
     * whatever answerResult and quiz were last set there.
     */
    private val viewModel: SocketViewModel by activityViewModels()

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    override fun initData() {}


    override fun initListeners() {
        // The quiz is read once for each answerResult emission and is not observed, so a change to
        // the quiz alone does not refresh the text.
        viewModel.answerResult.observe(this) { answerResult ->
            val quiz = viewModel.quiz.value
            // The filter parses as (isTrue ?: optionIsRight) == true, so a non-null isTrue wins
            // and optionIsRight is used only when isTrue is null.
            var rightContent = ""
            // Concatenate the titles of all correct options
            quiz?.options?.filter { it.isTrue ?: it.optionIsRight == true }
                ?.map { it.optionTitle }?.forEach {
                    // Titles are joined with no separator, so if options A and C are right the
                    // text becomes "AC". If the quiz is null or no option is right, the string
                    // stays empty.
                    rightContent += it
                }
            // A null result leaves the icon and text as they are.
            answerResult?.also { result ->
                when (result) {
                    // Each case picks its own icon and adds the correct answer only when showRight
                    // is true. A null quiz counts as not showing it.
                    AnswerResult.Correct -> {
                        viewBinding?.ivAgoraQuestionResult?.setImageResource(R.drawable.agora_ic_answer_correct)
                        if (viewModel.quiz.value?.showRight == true) {
                            viewBinding?.tvAgoraQuestionResult?.text = "正确答案$rightContent,\n你真优秀!"
                        } else {
                            viewBinding?.tvAgoraQuestionResult?.text = "你真优秀!"
                        }
                    }

                    AnswerResult.Wrong -> {
                        viewBinding?.ivAgoraQuestionResult?.setImageResource(R.drawable.agora_ic_answer_mistake)
                        if (viewModel.quiz.value?.showRight == true) {
                            viewBinding?.tvAgoraQuestionResult?.text = "正确答案$rightContent,\n下次加油!"
                        } else {
                            viewBinding?.tvAgoraQuestionResult?.text = "下次加油!"
                        }

                    }

                    AnswerResult.TimeOut -> {
                        viewBinding?.ivAgoraQuestionResult?.setImageResource(R.drawable.agora_ic_answer_no)
                        if (viewModel.quiz.value?.showRight == true) {
                            viewBinding?.tvAgoraQuestionResult?.text = "未答题，\n正确答案$rightContent!"
                        } else {
                            viewBinding?.tvAgoraQuestionResult?.text = ("未答题")
                        }
                    }

                    else -> {}
                }
            }
        }
        // Besides outside taps, tapping the result icon is how the user closes the dialog.
        viewBinding?.ivAgoraQuestionResult?.setOnClickListener {
            dismiss()
        }
    }


    companion object Factory {

        @JvmStatic
        fun newInstance(): AnswerResultDialog {
            // No arguments are set here because all content comes from the shared ViewModel.
            val fragment = AnswerResultDialog()
            return fragment
        }
    }

}

/*
 * Shows an answer sheet dialog for a replay question. initViews builds one square toggle button
 * per option from the presenter's answer model, initData starts a server-time countdown when the
 * model has a positive duration, and initListeners wires the submit and close buttons. The
 * presenter must be set through setPresenter before these init methods run: each reads the model
 * through it and does nothing without it. Ticked options live in the insertion-ordered chosen set,
 * which submit hands to the presenter as is. The countdown observer is kept so that onDestroyView
 * can remove it.
 */
package com.telveria.ykt.playback.ui.toolbox.answersheet

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.playback.base.PlaybackDialogView
import com.telveria.ykt.playback.ui.databinding.PbDialogQuestionToolBinding

/**
 * The replay's answer sheet: the options to tick, the time left to answer, and the submit button.
 */
class QuestionToolFragment : BaseDialogFragment<PbDialogQuestionToolBinding>(PbDialogQuestionToolBinding::inflate),
    PlaybackDialogView<AnswerSheetPresenter> {

    companion object {
        /**
         * The argument key is written by newInstance and read back by getAnswerInfo, which falls
         * back to false when the fragment has no arguments.
         */
        const val KEY_IS_SHOW_ANSWER = "isShowAnswer"

        @JvmStatic
        fun newInstance(isShowAnswer: Boolean) = QuestionToolFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_SHOW_ANSWER, isShowAnswer) }
        }
    }

    private var presenter: AnswerSheetPresenter? = null
    /**
     * Holds options in the order they were ticked; a second tap on the same option removes it, so
     * no option appears twice.
     */
    private val chosen = linkedSetOf<String>()
    private var countDown: Observer<Long>? = null

    override fun setPresenter(presenter: AnswerSheetPresenter?) {
        this.presenter = presenter
    }

    /** The right answer, for the "not answered" notice. */
    fun getQuestionInfo(): String = presenter?.rightAnswer.orEmpty()

    /** Whether the students see the right answer. */
    fun getAnswerInfo(): Boolean = arguments?.getBoolean(KEY_IS_SHOW_ANSWER) ?: false

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)
        val binding = viewBinding ?: return
        binding.tipsText.text = "请选择答案"
        for (option in presenter?.answerModel?.options.orEmpty()) {
            val item = TextView(requireContext()).apply {
                text = option
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.parseColor("#FFEEEEEE"))
                setOnClickListener {
                    // remove returns false when the option was not ticked, so this one line
                    // toggles it: untick if present, tick otherwise.
                    if (!chosen.remove(option)) chosen.add(option)
                    setBackgroundColor(Color.parseColor(if (option in chosen) "#FF1795FF" else "#FFEEEEEE"))
                }
            }
            // Converts 48 dp to pixels: at a density of 2.0 this gives 96 px per side, with a 24
            // px gap after each option.
            val size = (48 * resources.displayMetrics.density).toInt()
            binding.answerOptionContainer.addView(item, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
    }

    override fun initData() {
        // Duration is in seconds. A missing presenter or model gives 0, and then no countdown
        // starts.
        val seconds = presenter?.answerModel?.duration ?: 0
        if (seconds > 0) {
            countDown = ServerTime.observeCountDown(this, seconds, { left ->
                val minutes = left / 60
                val rest = left % 60
                // Shows two digits of minutes and two of seconds: 125 seconds left gives minutes 2
                // and rest 5, shown as 0, 2, 0, 5.
                viewBinding?.countDownView?.setTimes("${minutes / 10}", "${minutes % 10}", "${rest / 10}", "${rest % 10}")
            })
        }
    }

    override fun initListeners() {
        viewBinding?.submitText?.setOnClickListener {
            // A null presenter also makes the comparison true, so the prompt shows when no
            // presenter is set as well.
            if (presenter?.submit(chosen) == null) viewBinding?.tipsText?.text = "请先选择答案"
        }
        viewBinding?.collectIcon?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /** The judged answer, in its own dialog on the room screen. */
    fun showResult(right: Boolean, rightAnswer: String, isShowAnswer: Boolean) {
        QuestionAnswerResultDialog.newInstance(right, rightAnswer, isShowAnswer)
            .show(parentFragmentManager, "QuestionAnswerResultDialog")
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    override fun onDestroyView() {
        // Stops the countdown observer registered in initData; nothing is removed when no
        // countdown was started.
        countDown?.let { ServerTime.removeObserver2(it) }
        super.onDestroyView()
    }
}

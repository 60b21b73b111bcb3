/*
 * Shows a live quiz question from the shared SocketViewModel as a full-screen dialog, runs a
 * server-time countdown and submits the options the user checked. Each quiz emission rebuilds the
 * option row and resets the submit button. Each option view's checked listener recomputes whether
 * submit is enabled, and for single-answer types clears every other option. Submitting reads the
 * checked state back into the options, builds an AnswerEntity serialized to JSON, passes both to
 * the view model, stops the countdown and asks for judging. The countdown ending also triggers
 * judging.
 */
package com.telveria.ykt.agoralive.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraDialogAnswerBinding
import com.telveria.ykt.agoralive.models.AnswerEntity
import com.telveria.ykt.agoralive.models.Option
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.agoralive.widget.AnswerOptionView
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.DensityUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.ToastUtils

/**
 *  答题弹窗
 */
class AnswerDialog : BaseDialogFragment<AgoraDialogAnswerBinding>(
    AgoraDialogAnswerBinding::inflate,
) {

    /**
     * Scoped to the hosting activity, so the quiz data and answer submission go through the same
     * SocketViewModel instance that other screens of that activity use.
     */
    private val viewModel: SocketViewModel by activityViewModels()

    /**
     * Question type of the latest quiz, defaulting to "single_select". It controls how submit
     * joins the chosen ids and whether checking one option clears the others.
     */
    private var selectType: String? = null
    private var questionId: Int = 0

    private var seconds: Int = 0
    /**
     * Kept so submit can pass it to ServerTime.removeObserver2 and stop the countdown before it
     * finishes.
     */
    private var observer: Observer<Long>? = null
    /**
     * True while the option panel is collapsed; the collect icon flips it.
     */
    private var offset = false

    /**
     * Fills the window, anchors to end and bottom, and sets no dimming, so the content behind
     * stays fully visible.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
        windowParams.windowAnimations = R.style.LiveBaseSendMsgDialogAnim
        windowParams.dimAmount = 0f
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
        // Uses the fragment as the lifecycle owner; every emission replaces the previously shown
        // question.
        viewModel.quiz.observe(this) { quiz ->
            quiz.countdownSecond?.toInt()?.let {
                // Splits remaining seconds into four digits (tens of minutes, minutes, tens of
                // seconds, seconds). For 754: 754/600=1, 754/60%10=2, 754%60/10=3, 754%10=4,
                // displayed as 12:34. The second callback asks the view model to judge once time
                // is up.
                observer = ServerTime.observeCountDown(this, it,{
                    seconds = it.toInt()
                    val mm = it / 600
                    val m = it / 60 % 10
                    val ss = it % 60 / 10
                    val s = it % 10
                    viewBinding?.clCountDown?.setTimes(mm.toString(), m.toString(), ss.toString(), s.toString())
                },{
                    viewModel.judgeAnswer()
                })
            }
            // Clears the old options and disables submit until some option gets checked.
            viewBinding?.llAnswerOptionContainer?.removeAllViews()
            viewBinding?.tvAnswerSubmit?.isEnabled = false
            selectType = quiz.questionType ?: "single_select"
            // Throws if the quiz has no question id.
            questionId = quiz.questionId!!
            quiz.options?.forEach { item ->
                item.isTrue = item.optionIsRight
                // The correct-answer flag is saved into isTrue, then optionIsRight is cleared so
                // it can carry the user's choice at submit time.
                item.optionIsRight = false
                // These 40dp-square params with a 16dp start margin are the ones handed to
                // addView, so they replace the params set inside createOptionView.
                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(requireActivity(), 40f),
                    DensityUtils.dpToPx(requireActivity(), 40f)
                )
                layoutParams.setMargins(DensityUtils.dpToPx(requireActivity(), 16f), 0, 0, 0)
                viewBinding?.llAnswerOptionContainer?.addView(
                    createOptionView(item, selectType!!),
                    layoutParams
                )
            }
            // Hides the explanation when it is null or empty.
            if (TextUtils.isEmpty(quiz.explanation)) {
                viewBinding?.tvAnswerTips?.isGone = true
            } else {
                viewBinding?.tvAnswerTips?.isGone = false
                viewBinding?.tvAnswerTips?.text = quiz.explanation
            }
        }

        viewBinding?.tvAnswerSubmit?.setOnClickListener {
            // Walks the option views in order and writes each view's checked state into its
            // option's optionIsRight, so a list index equals the option's position in the row.
            val children = viewBinding?.llAnswerOptionContainer?.children?.filter { it is AnswerOptionView }
                ?.map {
                    val answerOptionView = it as AnswerOptionView
                    val option = answerOptionView.getOption()
                    option?.optionIsRight = answerOptionView.isChecked()
                    option
                }?.toList()
            val userId = SharedCacheUtils.getInstance(requireActivity()).id
            val name = SharedCacheUtils.getInstance(requireActivity()).realName
            val sb = StringBuilder()
            val optionNames = StringBuilder()
            val optionIndexes = arrayListOf<Int>()
            // For single_select and judge_question, ids and titles are appended with no separators
            // because only one option can stay checked. For multi_select, each id gets a trailing
            // comma and each title a trailing space, so ids 3 and 5 give "3,5,". Any other type
            // leaves answer, text and indexes empty.
            when (selectType) {
                "single_select" -> {
                    children?.forEachIndexed { index, item ->
                        if (item!!.optionIsRight!!) {
                            sb.append(item.optionId)
                            optionNames.append(item.optionTitle)
                            optionIndexes.add(index)
                        }
                    }
                }
                "judge_question" -> {
                    children?.forEachIndexed { index, item ->
                        if (item!!.optionIsRight!!) {
                            sb.append(item.optionId)
                            optionNames.append(item.optionTitle)
                            optionIndexes.add(index)
                        }
                    }
                }
                "multi_select" -> {
                    children?.forEachIndexed { index, item ->
                        if (item!!.optionIsRight!!) {
                            sb.append(item.optionId)
                            sb.append(",")
                            optionNames.append(item.optionTitle)
                            optionNames.append(" ")
                            optionIndexes.add(index)
                        }
                    }
                }
            }
            val answer = sb.toString()
            val answerTxt1 = optionNames.toString()
            // Zero-based positions of the checked options.
            val status = optionIndexes.toTypedArray()
            val answerEntity = AnswerEntity(
                userId, name, answer,
                answerTxt1, status, questionId,
                "studentAnswer"
            )
            children?.let {
                // Null options are dropped from the list, and the JSON copy of the entity goes
                // alongside it.
                viewModel.submitAnswer(it.filterNotNull(), GsonUtils.gson2String(answerEntity))
            }
            // The countdown is stopped and submit disabled before judging is requested right away.
            observer?.let { ServerTime.removeObserver2(it) }
            viewBinding?.tvAnswerSubmit?.isEnabled = false
            ToastUtils.show("")
            viewModel.judgeAnswer()
        }
        viewBinding?.ivAgoraQuestionCollect?.setOnClickListener {
            // Expanding slides the panel in from one own-width to the left; collapsing slides it
            // left by its own width. Visibility changes as soon as each animation starts.
            if (offset) {
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
                )
                animation.duration = 500
                viewBinding?.clAnswerOption?.startAnimation(animation)
                viewBinding?.clAnswerOption?.isGone = false
                viewBinding?.ivAgoraQuestionCollect?.setImageResource(R.drawable.agora_ic_answer_collect)
                offset = false
            } else {
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
                )
                animation.duration = 500
                viewBinding?.clAnswerOption?.startAnimation(animation)
                viewBinding?.clAnswerOption?.isGone = true
                viewBinding?.ivAgoraQuestionCollect?.setImageResource(R.drawable.agora_ic_answer_unfold)
                offset = true
            }
        }
    }

    /**
     * 生成选项View
     */
    private fun createOptionView(option: Option, check: String): View {
        // The question type is passed so the view can present itself for that type.
        val view = AnswerOptionView(context, check)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(DensityUtils.dpToPx(view.context, 16f), 0, 0, 0)
        view.layoutParams = layoutParams
        view.setWidth(DensityUtils.dpToPx(view.context, 40f))
        view.setHeight(DensityUtils.dpToPx(view.context, 40f))
        view.setTextSize(18f)
        view.setOption(option)
        // Re-evaluates submit after every check change. For single_select and judge_question, all
        // options are unchecked and the tapped one is re-checked, leaving exactly that one
        // selected.
        view.setCheckedListener { checkedView, _ ->
            updateSubmitEnabled()
            if (check == "single_select" || check == "judge_question") {
                viewBinding?.llAnswerOptionContainer?.children?.forEach {
                    if (it is AnswerOptionView) {
                        it.setChecked(false)
                    }
                }
                checkedView?.setChecked(true)
            }
        }
        return view
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitEnabled() {
        // Enabled only if at least one option view is checked; an empty row disables it.
        viewBinding?.tvAnswerSubmit?.isEnabled = viewBinding?.llAnswerOptionContainer?.children?.firstOrNull {
            it is AnswerOptionView && it.isChecked()
        } != null
    }

    companion object {

        /**
         * Takes no arguments; the question arrives through the shared view model.
         */
        @JvmStatic
        fun newInstance(): AnswerDialog {
            return AnswerDialog()
        }
    }
}

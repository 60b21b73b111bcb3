/*
 * Shows a fixed-size rating dialog for one chapter, whose id comes from the "offeringChapterId"
 * argument. initData asks MarkViewModel for an existing evaluation and observes two LiveData
 * streams. A loaded evaluation locks the rating bar, comment box and submit button as read-only,
 * while null leaves them editable. Rating-bar changes update the rating field and score text, and
 * the submit button packs comment, chapter id, rating and cached user id into a TeEvaluationEntity
 * for submitEvaluation. The score result then either opens a routed score dialog or shows a toast,
 * and in both cases dismisses this one.
 */
package com.telveria.te_mark

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.te_mark.data.entity.TeEvaluationEntity
import com.telveria.te_mark.databinding.DialogMarkBinding
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.dp
import com.telveria.ykt.base.widget.ToastUtils

class MarkDialogFragment : BaseDialogFragment<DialogMarkBinding>(DialogMarkBinding::inflate) {

    private val viewModel by viewModels<MarkViewModel>()
    /**
     * Last value reported by the rating bar; it stays 0 until the user moves the bar, and submit
     * treats 0 as no rating.
     */
    private var rating = 0f
    private var chapterId = 0L


    override fun initViews() {}


    override fun initData() {
        // A missing arguments bundle or a missing key both yield 0.
        chapterId = arguments?.getLong("offeringChapterId", 0L) ?: 0
        viewModel.loadEvaluation(chapterId.toString())
        viewModel.evaluationLiveData.observe(this, Observer {
            it?.let {
                binding?.ratingBar?.setRating(it.score)
                binding?.ratingBar?.setClickable(false)
                binding?.ratingBar?.setIsIndicator(true)
                binding?.etComment?.setText(it.comment)
                // 在 EditText 中设置文本后更新字数统计
                updateWordCount(it.comment)
                binding?.etComment?.setEnabled(false)
                binding?.tvSubmit?.setEnabled(false)
                updateScoreText(it.score)
            }?:run {
                binding?.ratingBar?.setClickable(true)
                binding?.ratingBar?.setIsIndicator(false)
                binding?.etComment?.setEnabled(true)
                binding?.tvSubmit?.setEnabled(true)
            }
        })

        viewModel.scoreLiveData.observe(this, Observer { result ->
            result?.let {
                // -1 is the one score that skips the result dialog and only toasts the message.
                if (it.score != -1) {
                    // 打开评分结果弹窗
                    ARouter.getInstance().build("/salt_score/dialog")
                        .withString("msg", it.message)
                        .withInt("score", it.score)
                        .navigation().let { bean ->
                            (bean as DialogFragment).show(parentFragmentManager, "saltScoreDialog")
                            // Runs after show, so this dialog closes only once the result dialog
                            // has been handed to the parent fragment manager.
                            dismiss()
                        }
                } else {
                    ToastUtils.show(it.message)
                    dismiss()
                }
            }
        })
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // 设置宽度和高度，单位是 dp，需要转换为像素
        windowParams.width = 233f.dp()
        windowParams.height = 220f.dp()
        windowParams.gravity = Gravity.CENTER
    }


    private fun updateScoreText(number: Float) {
        // Values not listed, such as 0.7, leave the previous text in place; 2.5, for example,
        // matches the second branch and shows "2.5" followed by its message.
        when (number) {
            0.5f, 1f, 1.5f -> binding?.tvScore?.text = number.toString()
            2f, 2.5f -> binding?.tvScore?.text = "$number 讲的不好，需要改进~"
            3f, 3.5f -> binding?.tvScore?.text = "$number 讲的一般，需要改进~"
            4f, 4.5f -> binding?.tvScore?.text = "$number 讲的还可以，继续加油！"
            5f -> binding?.tvScore?.text = "$number 讲的非常棒！！！"
            0f -> binding?.tvScore?.text = ""
        }
    }

    override fun initListeners() {
        binding?.ratingBar?.setOnRatingBarChangeListener { _, fl, _ ->
            rating = fl
            updateScoreText(rating)
        }

        binding?.etComment?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本更改后更新字数统计
                updateWordCount(s.toString())
            }
        })

        binding?.tvSubmit?.setOnClickListener {
            // Blocks submission while no rating has been chosen.
            if (rating == 0f) {
                ToastUtils.show("")
                return@setOnClickListener
            }
            // 提交评价
            TeEvaluationEntity(
                binding?.etComment?.text.toString(),
                chapterId,
                rating,
                SharedCacheUtils.getInstance(requireActivity())
                    .id.toInt()
            ).let {
                viewModel.submitEvaluation(it)
            }
        }

        // 关闭弹窗
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Shows the length in characters against 100, so "hello" gives "5/100".
     */
    private fun updateWordCount(text: String?) {
        // 更新字数统计 textView
        binding?.tvWordCount?.text = "${text?.length}/100"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a bottom-anchored dialog for typing a question, focusing the field and opening the
 * keyboard shortly after setup. A non-empty trimmed question is posted on the "question" event bus
 * channel, after which the field is cleared and the dialog closes. The activity-scoped view
 * model's tip value carries unsent text between instances: the view writes it back when destroyed,
 * and the tip observer refills the field.
 */
package com.telveria.ykt.agoralive.ui.question

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraQuestionSendBinding
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.widget.toast.ToastUtils

class AgoraQuestionSendFragment :
    BaseDialogFragment<AgoraFragmentAgoraQuestionSendBinding>(AgoraFragmentAgoraQuestionSendBinding::inflate) {

    companion object {
        fun newInstance() = AgoraQuestionSendFragment().apply {
            arguments = Bundle()
        }
    }

    private val viewModel by activityViewModels<SocketViewModel>()

    override fun initViews() {
        // 延迟聚焦输入框并弹出软键盘
        viewBinding?.llContent?.postDelayed({
            // The 250 ms delay can outlast the fragment, so the callback stops if it is detached
            // before requireActivity could throw.
            if (!isAdded) return@postDelayed
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .apply {
                    viewBinding?.etQuestion?.requestFocus()
                    showSoftInput(viewBinding?.etQuestion, InputMethodManager.SHOW_IMPLICIT)
                }
        }, 250)
    }

    override fun initData() {
        viewModel.tip.observe(this) {
            viewBinding?.etQuestion?.run {
                setText(it)
                // Places the cursor after the restored text so typing continues the draft.
                setSelection(it.length)
            }
        }
    }

    override fun initListeners() {
        viewBinding?.llSend?.setOnClickListener {
            // Whitespace-only input trims to an empty string, so nothing is posted.
            val content = viewBinding?.etQuestion?.text?.trim().toString()
            if (content.isEmpty()) {
                ToastUtils.show("")
                return@setOnClickListener
            }

            LiveEventBus.get("question", String::class.java).post(content)
            // Clearing first means onDestroyView stores empty text in tip, so the next dialog
            // opens blank.
            viewBinding?.etQuestion?.setText(null)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        val content = viewBinding?.etQuestion?.text.toString()
        // Saved before super while the binding is still readable; the next instance's observer
        // restores this draft.
        viewModel.tip.value = content
        super.onDestroyView()
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.run {
            height = WindowManager.LayoutParams.WRAP_CONTENT // 窗口高度为包裹内容
            width = ViewGroup.LayoutParams.MATCH_PARENT // 窗口宽度为铺满
            gravity = Gravity.BOTTOM or Gravity.END // 底部 | 靠右
            windowAnimations = R.style.LiveBaseSendMsgDialogAnim // 添加动画
        }
    }
}

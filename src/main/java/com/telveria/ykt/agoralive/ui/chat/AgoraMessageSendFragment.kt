/*
 * A bottom-anchored dialog for typing and sending a live-class chat message. On open, it focuses
 * the input and raises the soft keyboard after a short delay. A draft is restored from
 * socketViewModel.message3 and written back there when the view is destroyed, so unsent text is
 * kept between openings. Two deny-state observers keep one mute flag that blocks sending. A
 * non-empty trimmed message goes to both view models, then the input is cleared and the dialog
 * closes.
 */
package com.telveria.ykt.agoralive.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraMessageSendBinding
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.widget.ToastUtils

class AgoraMessageSendFragment :
    BaseDialogFragment<AgoraFragmentAgoraMessageSendBinding>(AgoraFragmentAgoraMessageSendBinding::inflate) {
    // 禁言状态
    private var isMuted = false
    companion object {
        fun newInstance(): AgoraMessageSendFragment {
            val args = Bundle()

            val fragment = AgoraMessageSendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val socketViewModel by activityViewModels<SocketViewModel>()

    private val liveViewModel by activityViewModels<LiveViewModel>()

    override fun initViews() {
        // Posting on the layout with a 250 ms delay lets the focus and keyboard request run after
        // the dialog has been laid out.
        viewBinding?.dialogLayout?.postDelayed({
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            viewBinding?.messageInput?.requestFocus()
            imm.showSoftInput(viewBinding?.messageInput, InputMethodManager.SHOW_IMPLICIT)
        }, 250)
    }

    override fun initData() {
        socketViewModel.message3.observe(this) {
            viewBinding?.messageInput?.apply {
                setText(it)
                // Puts the cursor after the restored draft, so "hello" gives selection 5.
                setSelection(it.length)
            }
        }
        // The user mute and the class-wide mute share one flag, which is set while either state is
        // on.
        socketViewModel.denyState.observe(this){
            // The `== true` check treats the other state as unmuted while it has no value yet.
            isMuted = it || socketViewModel.classDenyState.value == true
        }
        socketViewModel.classDenyState.observe(this){
            isMuted = it || socketViewModel.denyState.value == true
        }
    }

    override fun initListeners() {
        viewBinding?.sendButtonLayout?.setOnClickListener {
            if (isMuted) {
                ToastUtils.show("您已被老师禁言")
                return@setOnClickListener
            }
            // Surrounding whitespace is trimmed, so "  hi " sends "hi" and an all-space input
            // falls to the empty-message toast.
            val message = viewBinding?.messageInput?.text?.trim().toString()
            if (message.isNotEmpty()) {
                liveViewModel.message.value = message
                socketViewModel.sendMessage(message)
                viewBinding?.messageInput?.setText(null)
                // Dismissing while allowing state loss avoids an exception if the host's state is
                // already saved.
                dismissAllowingStateLoss()
            } else {
                ToastUtils.show("请先填写了聊天内容！")
            }
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
        windowParams.windowAnimations = R.style.LiveBaseSendMsgDialogAnim
    }

    override fun onDestroyView() {
        // Saves the current text, which is empty after a send, so initData's observer restores it
        // the next time the dialog opens.
        socketViewModel.message3.value = viewBinding?.messageInput?.text.toString()
        super.onDestroyView()
    }
}

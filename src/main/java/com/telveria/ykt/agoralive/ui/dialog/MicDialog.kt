/*
 * Shows a centered prompt that cannot be closed by touching outside it and counts down from a time
 * passed in its arguments. Each tick rewrites the tip text, and the dialog dismisses itself when
 * the countdown ends. Submit reads the cached real name and id, sends them through
 * SocketViewModel, posts true on a LiveEventBus channel, shows a toast and closes.
 */
package com.telveria.ykt.agoralive.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraDialogMicBinding
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.ToastUtils

class MicDialog : BaseDialogFragment<AgoraDialogMicBinding>(AgoraDialogMicBinding::inflate) {

    /**
     * Scoped to the host activity, so the grab request goes through the activity's own
     * SocketViewModel rather than a per-dialog copy.
     */
    private val viewModel by activityViewModels<SocketViewModel>()

    companion object Factory {
        // Putting the time in the arguments bundle keeps it across fragment re-creation, which a
        // constructor parameter would not survive.
        fun newInstance(time: Int): MicDialog {
            val args = Bundle()
            args.putInt("time", time)
            val fragment = MicDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        // Only outside touches are blocked; the buttons and the end of the countdown still dismiss
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        arguments?.getInt("time")?.let {
            ServerTime.observeCountDown(this, it, {
                // Here it is the tick value and shadows the outer time. For example, 15 gives a
                // content string ending in 15, with the span running from index 6 to 8. The prefix
                // has no digits, so indexOf lands on the number.
                val message = "${it}"
                val content = "老师邀请您在${message}"
                val builder = SpannableStringBuilder(content)
                // the highlight also covers the character right after the number
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.agora_live_yellow)),
                    content.indexOf(message),
                    content.indexOf(message) + message.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding?.tipsView?.text = builder
            }, {
                dismiss()
            })
        }
    }

    override fun initListeners() {
        viewBinding?.submitView?.setOnClickListener {
            val studentName = SharedCacheUtils.getInstance(requireActivity()).realName
            val userId = SharedCacheUtils.getInstance(requireActivity()).id
            viewModel.sendStudentGrab(studentName, userId)
            LiveEventBus.get<Boolean>("").post(true)
            ToastUtils.show("")
            dismiss()
        }
        viewBinding?.dismissView?.setOnClickListener { dismiss() }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

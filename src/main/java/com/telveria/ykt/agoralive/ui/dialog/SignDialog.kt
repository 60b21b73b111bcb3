/*
 * Shows a centered sign-in prompt that cannot be closed by touching outside it, with a countdown
 * whose value is highlighted in the tip text; the dialog dismisses itself when a countdown ends.
 * The first countdown starts from the time that newInstance puts in the arguments. Each later
 * value on the activity-scoped PPTViewModel's signLiveData starts another countdown from that
 * model's timeValue. Submit serializes a SignEntity built from the cached user name and id, sends
 * it through AgoraChatCleaner, posts success to signStateLiveData and closes.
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
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraDialogSignBinding
import com.telveria.ykt.agoralive.models.SignEntity
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.PPTViewModel
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.time.ServerTime

class SignDialog  : BaseDialogFragment<AgoraDialogSignBinding>(AgoraDialogSignBinding::inflate) {
    /**
     * Activity-scoped, so signLiveData and signStateLiveData here are the instances held for the
     * host activity, not copies owned by this dialog.
     */
    private val viewModel by activityViewModels<PPTViewModel>()

    companion object Factory {
        fun newInstance(time: Int): SignDialog {
            val args = Bundle()
            args.putInt("time", time)
            val fragment = SignDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // getInt returns 0 when the key is absent, so this block runs whenever arguments exist;
        // newInstance always puts the key.
        arguments?.getInt("time")?.let {
            ServerTime.observeCountDown(this, it, {
                val message = "${it}"
                val content = "老师要求您在${message}"
                val builder = SpannableStringBuilder(content)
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

        // restart the countdown whenever a new sign model arrives
        viewModel.signLiveData.observe(this) {
                // The observer is tied to the fragment's lifecycle, so it stops receiving sign
                // models once the fragment is destroyed. For example, a timeValue tick of 30 is
                // highlighted from index 6 to 8, because the prefix holds no digits.
                ServerTime.observeCountDown(this, it.timeValue, {
                    val message = "${it}"
                    val content = "老师要求您在${message}"
                    val builder = SpannableStringBuilder(content)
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

        viewBinding?.submitView?.setOnClickListener {
            val studentName = SharedCacheUtils.getInstance(requireActivity()).userName
            val userId = SharedCacheUtils.getInstance(requireActivity()).id
            // The serialized JSON carries the fixed string studentSign together with the name and
            // id.
            val signEntity = SignEntity(studentName, userId, "studentSign")
            val signJson = GsonUtils.gson2String(signEntity)
            AgoraChatCleaner.send("", signJson)
            // postValue queues delivery to the main thread, so observers see success only after
            // this click handler returns and dismiss has been requested.
            viewModel.signStateLiveData.postValue("success")
            dismiss()
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.gravity = Gravity.CENTER
        // Zero removes the window animation, so the dialog shows and hides without a transition.
        windowParams.windowAnimations = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a fixed-width, centered dialog whose message highlights a score. newInstance stores the
 * message and score in the fragment arguments. initData reads them back, puts the score into the
 * message and colors it. Both the confirm text and the close button only dismiss the dialog.
 */
package com.telveria.salt_score

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.telveria.salt_score.databinding.DialogSaltScoreBinding
import com.telveria.ykt.framework.dialog.BaseDialogFragment
import com.telveria.ykt.framework.utils.DensityUtils3
import com.telveria.ykt.framework.utils.TextStyleUtils

class SaltScoreDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_salt_score

    private var binding: DialogSaltScoreBinding? = null

    override fun bindViews(view: View?) {
        binding = DataBindingUtil.bind<DialogSaltScoreBinding>(requireView())
    }

    override fun initData() {
        val msg = arguments?.getString(argMsg)
        // Bundle.getInt gives 0 when the score key is absent.
        val score = arguments?.getInt(argScore)
        if (msg != null) {
            binding?.tvYanzhiTips?.text = msg
            // The "{}" placeholder in the message is replaced by the score, which is then highlighted
            val indexScore = msg.indexOf("{}")
            val formatMsg = msg.replace("{}", score.toString())

            val tips = binding?.tvYanzhiTips!!

            TextStyleUtils.setColorSpan(
                tips,
                formatMsg,
                indexScore,
                indexScore + score.toString().length,
                R.color.FF3CA3F8,
                18
            )
        }
    }

    override fun bindListeners() {
        binding?.confirmText?.setOnClickListener { dismiss() }
        binding?.closeButton?.setOnClickListener { dismiss() }
    }

    override fun configWindow(windowParams: WindowManager.LayoutParams) {
        // The width is fixed at 234 dp, and the height follows the content.
        windowParams.width = DensityUtils3.dp(234F)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun initView() {
    }


    companion object SaltScoreFactory {
        const val argMsg = "msg"
        const val argScore = "score"

        @JvmStatic
        fun newInstance(msg: String?, score: Int) =
            SaltScoreDialogFragment().apply {
                // The literal keys match argMsg and argScore, which initData reads.
                arguments = Bundle().apply {
                    putString("msg", msg)
                    putInt("score", score)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

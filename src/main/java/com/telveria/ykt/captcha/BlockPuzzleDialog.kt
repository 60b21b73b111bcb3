/*
 * A slider captcha dialog. Each load shows a background and a piece image decoded from base64 and
 * keeps the token. Dragging the seek bar slides the piece, and letting go sends the position with
 * the token to be checked. A passed check reports the type and token to the listener and dismisses
 * the dialog; a failed one loads a new puzzle. initData wires both observers before it starts the
 * first load.
 */
package com.telveria.ykt.captcha

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.telveria.ykt.captcha.databinding.CaptchaDialogBlockPuzzleBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 滑块拼图验证码弹窗：拖动滑块把拼图块移到缺口处，校验通过后回调验证类型与 token
 */
@AndroidEntryPoint
class BlockPuzzleDialog :
    Hilt_BlockPuzzleDialog<CaptchaDialogBlockPuzzleBinding>(CaptchaDialogBlockPuzzleBinding::inflate) {

    interface CaptchaResultListener {
        fun onCaptchaResult(captchaType: String, token: String)
    }

    private val viewModel: CaptchaViewModel by viewModels()
    private var resultListener: CaptchaResultListener? = null
    /**
     * Token of the latest loaded puzzle; until one arrives, letting go of the slider sends
     * nothing.
     */
    private var token: String? = null

    fun setResultListener(listener: CaptchaResultListener) {
        resultListener = listener
    }

    override fun initViews() {}

    override fun initData() {
        viewModel.captchaLiveData.observe(viewLifecycleOwner) { result ->
            val data = result.data ?: return@observe
            token = data.token
            binding?.ivCaptchaBackground?.setImageBitmap(decode(data.originalImageBase64))
            binding?.ivCaptchaPiece?.setImageBitmap(decode(data.jigsawImageBase64))
            // A new puzzle puts the slider and the piece back at the start.
            binding?.sbCaptchaSlider?.progress = 0
            binding?.ivCaptchaPiece?.translationX = 0f
        }
        viewModel.checkLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                resultListener?.onCaptchaResult(result.data?.captchaType ?: CAPTCHA_TYPE, token ?: "")
                dismiss()
            } else {
                viewModel.loadCaptcha()
            }
        }
        viewModel.loadCaptcha()
    }

    override fun initListeners() {
        binding?.tvCaptchaRefresh?.setOnClickListener { viewModel.loadCaptcha() }
        binding?.sbCaptchaSlider?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 进度以底图像素计，按底图实际显示宽度换算成拼图块的位移
                val background = binding?.ivCaptchaBackground ?: return
                // Example: progress 155 with the background shown 620 px wide gives 155 * 620 /
                // 310 = 310 px; the product is an Int, and the division is done as a float.
                binding?.ivCaptchaPiece?.translationX = progress * background.width / IMAGE_WIDTH
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val captchaToken = token ?: return
                // x is the slider progress in image pixels and y is fixed.
                viewModel.checkCaptcha("{\"x\":${seekBar.progress},\"y\":5}", captchaToken)
            }
        })
    }

    /**
     * A null string gives a null bitmap, which leaves the image view empty.
     */
    private fun decode(base64: String?) = base64?.let {
        val bytes = Base64.decode(it, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    companion object {
        private const val CAPTCHA_TYPE = "blockPuzzle"
        private const val IMAGE_WIDTH = 310f

        fun newInstance() = BlockPuzzleDialog()
    }
}

/*
 * A small, centred loading dialog that can't be cancelled. It binds dialog_loading, turns off
 * cancellation on both the fragment and the dialog, swallows the back key, and sizes the window as
 * a square.
 */
package com.telveria.ykt.framework.dialog

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.telveria.ykt.base.utils.DensityUtils

class LoadingDialogFragment() : BaseDialogFragment() {
    private var binding: com.telveria.ykt.base.databinding.DialogLoadingBinding? = null
    override val layoutResId: Int
        get() = com.telveria.ykt.framework.R.layout.dialog_loading

    override fun initViews(view: View) {
        binding = com.telveria.ykt.base.databinding.DialogLoadingBinding.bind(requireView())
    }

    override fun initListeners() {

    }

    override fun initDialogBehavior() {
        // The dialog itself is also made non-cancelable, in addition to the fragment flag.
        isCancelable = false
        dialog?.setCancelable(false)
    }

    override fun initKeyListener() {
        // 屏蔽返回键
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    /**
     * 配置窗口尺寸和位置参数
     * 固定 95dp 宽高，居中显示
     */
    override fun configureWindowParams(windowParams: WindowManager.LayoutParams) {
        // There is no super call, so the base MATCH_PARENT width, WRAP_CONTENT height and
        // END|BOTTOM gravity are all replaced by a centred square of DensityUtils.dp2px of 95.
        windowParams.height = DensityUtils.dp2px(requireActivity(), 95f)
        windowParams.width = DensityUtils.dp2px(requireActivity(), 95f)
        windowParams.gravity = Gravity.CENTER
    }
}

/*
 * Shows a block puzzle dialog and posts each result it reports, a captcha type and token pair,
 * into one LiveData that callers read through getResultLiveData. That LiveData is built once per
 * handler and reused for every dialog it shows.
 */
package com.telveria.ykt.captcha.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.captcha.BlockPuzzleDialog
import com.telveria.ykt.common.provider.DialogResultController
import javax.inject.Inject

/**
 * 验证码弹窗处理实现类
 */
class CaptchaDialogHandlerImpl @Inject constructor() : DialogResultController {

    /**
     * Holds only the latest dialog, since each showDialog call replaces it.
     */
    private var captchaDialog: BlockPuzzleDialog? = null
    private val liveData: MutableLiveData<Pair<String, String>> by lazy {
        MutableLiveData()
    }

    /**
     * 显示验证码弹窗
     */
    override fun showDialog(fragmentManager: FragmentManager) {
        captchaDialog = BlockPuzzleDialog.newInstance()
        captchaDialog?.setResultListener(object : BlockPuzzleDialog.CaptchaResultListener {
            override fun onCaptchaResult(captchaType: String, token: String) {
                // postValue works from any thread, but LiveData keeps only the newest value, so
                // fast repeated results may merge into one.
                getResultLiveData().postValue(captchaType to token)
            }
        })
        captchaDialog?.show(fragmentManager, BlockPuzzleDialog::class.simpleName)
    }

    /**
     * 获取结果
     */
    override fun getResultLiveData(): MutableLiveData<Pair<String, String>> {
        return liveData
    }
}

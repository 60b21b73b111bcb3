/*
 * Bottom share panel built on view binding: each share button calls the matching method of the
 * listener the host set, then dismisses the dialog. Without a listener the share buttons do
 * nothing and the dialog stays open, while cancel always closes it.
 */
package com.telveria.ykt.share

import android.os.Bundle
import android.view.View
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.share.databinding.ShareBottomPopBinding

class ShareDialog : BaseDialogFragment<ShareBottomPopBinding>(
    ShareBottomPopBinding::inflate
) {

    companion object {
        /**
         * Arguments are an empty bundle; nothing is read from them here.
         */
        fun createInstance(): ShareDialog {
            val bundle = Bundle()
            val fragment = ShareDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 设置分享面板按钮事件监听器
     *
     */
    fun setShareDialogListener(listener: ShareDialogListener?) {
        // The listener is read at click time, so it may be set after the dialog is shown,
        // replaced, or cleared with null.
        this.listener = listener
    }


    override fun initListeners() {
        bindClickListeners()
    }


    override fun initData() {

    }



    override fun initViews() {
    }


    /**
     * 绑定点击事件
     *
     */
    private fun bindClickListeners() {
        // The binding must exist when this runs, as !! throws on null.
        viewBinding!!.run {
            btnWx.setOnClickListener { _: View? ->
                listener?.run {
                    onWeChatClick()
                    // Dismissal sits inside run, so it happens only when a listener is set.
                    this@ShareDialog.dismiss()
                }
            }
            btnCircle.setOnClickListener { _: View? ->
                listener?.run {
                    onWeChatMomentsClick()
                    this@ShareDialog.dismiss()
                }
            }
            btnQq.setOnClickListener { _: View? ->
                listener?.run {
                    onQqClick()
                    this@ShareDialog.dismiss()
                }
            }
            btnQzone.setOnClickListener { _: View? ->
                listener?.run {
                    onQzoneClick()
                    this@ShareDialog.dismiss()
                }
            }
            btnCopy.setOnClickListener { _ ->
                listener?.run {
                    onCopyLinkClick()
                    this@ShareDialog.dismiss()
                }
            }
            tvCancel.setOnClickListener { _ ->
                this@ShareDialog.dismiss()
            }
        }


    }

    // 外部按钮点击事件监听器
    private var listener: ShareDialogListener? = null

    /**
     * 按钮点击事件监听器
     *
     */
    interface ShareDialogListener {
        /**
         * Each method is called by exactly one button, just before the dialog dismisses.
         */
        fun onWeChatClick()
        fun onWeChatMomentsClick()
        fun onQqClick()
        fun onQzoneClick()
        fun onCopyLinkClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Confirmation dialog for deleting a message: it inflates MsgDialogDeleteBinding through the base
 * dialog fragment, and a tap anywhere on its root view calls the listener registered with
 * setOnDeleteListener.
 */
package com.telveria.ykt.message.widget

import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.message.databinding.MsgDialogDeleteBinding

/**
 * 确认删除消息弹窗
 */
class DeleteDialog :
    BaseDialogFragment<MsgDialogDeleteBinding>(MsgDialogDeleteBinding::inflate) {

    private var listener: OnDeleteListener? = null

    companion object {
        /**
         * 创建 DeleteDialog 实例
         */
        fun create(): DeleteDialog {
            return DeleteDialog()
        }
    }

    override fun initViews() {}

    override fun initData() {}

    override fun initListeners() {
        // Nothing is attached while binding is null, and a tap before a listener is set does
        // nothing.
        binding?.root?.setOnClickListener {
            listener?.onConfirm()
        }
    }

    fun setOnDeleteListener(listener: OnDeleteListener) {
        this.listener = listener
    }

    interface OnDeleteListener {
        fun onConfirm()
    }
}

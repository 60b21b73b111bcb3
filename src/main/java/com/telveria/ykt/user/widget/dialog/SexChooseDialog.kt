/*
 * Offers two fixed choices, "男" and "女". A check icon marks the current one, and a tap reports the
 * choice and dismisses the dialog. The optional constructor value is read in initViews to set the
 * icons. Null or any other value shows the "女" icon. updateSexSelection only changes the icons and
 * needs the binding to exist. The listener is optional.
 */
package com.telveria.ykt.user.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.user.databinding.UserDialogSexChooseBinding

/**
 * 性别选择对话框
 */
 class SexChooseDialog(private var sex: String? = null) : BaseDialogFragment<UserDialogSexChooseBinding>(UserDialogSexChooseBinding::inflate) {

    /**
     * Null until setOnSexSelectListener is called, and it can be reset to null.
     */
    private var listener: OnSexSelectListener? = null

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            // Fixed width through pxToDp. Height follows the content.
            width = pxToDp(281F)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER // 居中对齐
        }
    }

    /**
     * 更新选中项
     */
    fun updateSexSelection(sex: String?) {
        // A null value or any value other than "男" or "女" changes nothing. This sets the
        // matching icon to visible and hides the other one. It needs the binding to exist,
        // otherwise the !! throws.
        sex?.let {
            when (it) {
                "男" -> {
                    binding!!.boySelectIcon.visibility = View.VISIBLE
                    binding!!.girlSelectIcon.visibility = View.INVISIBLE
                }
                "女" -> {
                    binding!!.girlSelectIcon.visibility = View.VISIBLE
                    binding!!.boySelectIcon.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 设置性别选择监听器
     */
    fun setOnSexSelectListener(listener: OnSexSelectListener?) {
        this.listener = listener
    }

    override fun initViews() {

        // Assumes the binding exists when initViews runs; otherwise the !! throws.
        binding!!.apply {
            when (sex) {
                "男" -> {
                    boySelectIcon.visibility = View.VISIBLE
                    girlSelectIcon.visibility = View.INVISIBLE
                }
                "女" -> {
                    girlSelectIcon.visibility = View.VISIBLE
                    boySelectIcon.visibility = View.INVISIBLE
                }
                else -> {
                    girlSelectIcon.visibility = View.VISIBLE
                    boySelectIcon.visibility = View.INVISIBLE
                }
            }
        }
        // Rows react to taps only after initViews has run.
        binding!!.girlLayout.setOnClickListener {
            selectFemale()
        }
        binding!!.boyLayout.setOnClickListener {
            selectMale()
        }
    }



    /**
     * 选择男性
     */
    private fun selectMale() {
        // The sex field is updated only when a listener is set. dismiss runs either way. The field
        // is read again only by initViews.
        if (listener != null) {
            listener!!.onSexSelected("男")
            sex = "男"
        }
        dismiss()
    }

    /**
     * 选择女性
     */
    private fun selectFemale() {
        // Mirrors selectMale with "女": it notifies the listener and stores the value only if a
        // listener is set, then always dismisses.
        if (listener != null) {
            listener!!.onSexSelected("女")
            sex = "女"
        }
        dismiss()
    }

    /**
     * 性别选择监听器接口
     */
    interface OnSexSelectListener {

        /**
         * 选中性别
         *
         * @param sex 选中的性别："男" 或 "女"
         */
        fun onSexSelected(sex: String)
    }
}

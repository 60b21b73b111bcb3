/*
 * Binds each assist teacher result into a card that can be collapsed: a header with the title and
 * an arrow, and a body with the phone number and QR code. The item's own isToggle field holds its
 * expanded state. It is read on every bind and flipped on a header click, so the state survives
 * view recycling. A long press on the QR code and a click on the phone go to the listener set
 * through setListener; without a listener they do nothing.
 */
package com.telveria.ykt.user.ui.assist

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.bean.AssistTeacherResult

/** 辅导老师
 */
class AssistTeacherAdapter(
    layoutResId: Int,
    data: MutableList<AssistTeacherResult>
) :
    BaseQuickAdapter<AssistTeacherResult, BaseViewHolder>(layoutResId, data) {
    /**
     * The activity implements these callbacks for the two item actions.
     */
    interface OnItemActionListener {
        fun onSaveImage(wxQrCode: String?)
        fun onPhone(phone: String?)
    }

    /**
     * Arrow angle for an item that has just collapsed; expandedRotation is used when an item
     * opens.
     */
    private var collapsedRotation = 0f
    private val expandedRotation = 180f
    private var listener: OnItemActionListener? = null
    override fun convert(holder: BaseViewHolder, item: AssistTeacherResult) {
        if (item.isToggle) {
            // true需要显示并占位
            holder.setVisible(R.id.ll_assist_teacher_content, true)
        } else {
            // false不显示不占位
            holder.setGone(R.id.ll_assist_teacher_content, true)
        }
        // When assistTeacher is null, the phone and QR code are not bound and both action
        // listeners below skip their callbacks.
        val bean = item.assistTeacher
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.phone)) holder.setText(
                R.id.tv_assist_teacher_phone,
                bean.phone
            )
            ImageLoader.loadImage(
                context, bean.tutorQrCode,
                holder.getView<ImageView>(R.id.iv_qr_code))
        }
        // Set only when grade is non-empty; deptName "A" and grade "B" give the title "AB专属辅师".
        if (!TextUtils.isEmpty(item.grade)) holder.setText(R.id.tv_assist_teacher_title, item.deptName + item.grade + "专属辅师")
        holder.getView<RelativeLayout>(R.id.assist_teacher_rl_content)
            .setOnClickListener({
                // The angle comes from the state before the flip: an open item (isToggle true)
                // turns to 0, and a closed one turns to 180.
                updateArrowRotation(item.isToggle, holder.getView(R.id.iv_arrow_toggle))
                if (item.isToggle) {
                    holder.setGone(R.id.ll_assist_teacher_content, true)
                    item.isToggle = false
                } else {
                    holder.setVisible(R.id.ll_assist_teacher_content, true)
                    item.isToggle = true
                }
            })
        // 长按图片 保存至相册
        holder.getView<ImageView>(R.id.iv_qr_code)
            .setOnLongClickListener {
                // Returns true so the long press is consumed even when no listener or teacher is
                // present.
                listener?.apply {
                    if (bean != null) {
                        onSaveImage(bean.tutorQrCode)
                    }
                }
                true
            }
        holder.getView<TextView>(R.id.tv_assist_teacher_phone)
            .setOnClickListener({
                if (listener != null && bean != null && !TextUtils.isEmpty(
                        bean.phone
                    )
                ) {
                    listener!!.onPhone(bean.phone)
                }
            })
    }

    /** 刷新箭头角度
     */
    private fun updateArrowRotation(isToggle: Boolean, imageView: View) {
        // Rotation is applied only on Honeycomb and later; on older versions the arrow keeps the
        // drawable's orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (isToggle) imageView.rotation =
                collapsedRotation else imageView.rotation = expandedRotation
        }
    }

    /** 设置监听
     */
    fun setListener(listener: OnItemActionListener?) {
        this@AssistTeacherAdapter.listener = listener
    }
}

/*
 * Binds one notification category to a row of msg_item_notification_manager: the last message
 * text, the unread count, the reformatted time, and a label and icon chosen by the entry's type
 * key. Each entry is nullable, so every read goes through a safe call.
 */
package com.telveria.ykt.message.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.message.R
import com.telveria.ykt.message.data.bean.MsgListEntity

class NotificationManagerAdapter : BaseQuickAdapter<MsgListEntity?, BaseViewHolder>(R.layout.msg_item_notification_manager) {
    override fun convert(holder: BaseViewHolder, item: MsgListEntity?) {
        holder.setText(R.id.tv_last_msg_content, item?.text)
        // The count badge is hidden for 0 and made visible for any other value, so a recycled row
        // that hid it earlier shows it again.
        holder.setGone(R.id.tv_last_msg_num, item?.num == 0)
        holder.setText(R.id.tv_last_msg_num, item?.num.toString())
        // createTime is read with the pattern "yyyy-MM-dd HH:mm:ss" and written back with
        // "yyyy/MM/dd HH:mm", so the seconds are dropped and the dashes become slashes.
        holder.setText(R.id.tv_last_msg_time, DateUtils.formatTime(DateUtils.parseToMillis(item?.createTime, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm"))
        // Seven type keys are matched, and each one sets the label and the icon together; a type
        // outside these seven sets neither of them in this call.
        when (item?.type) {
            "saltScore" -> {
                holder.setText(R.id.tv_msg_item_type_name, "盐值信息")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.ic_salt_score_info)
            }

            "withdraw" -> {
                holder.setText(R.id.tv_msg_item_type_name, "提现信息")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.ic_extract)
            }

            "trade" -> {
                holder.setText(R.id.tv_msg_item_type_name, "订单信息")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.icon_order)
            }

            "course" -> {
                holder.setText(R.id.tv_msg_item_type_name, "课程提醒")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.icon_lesson)
            }
            "homework" -> {
                holder.setText(R.id.tv_msg_item_type_name, "作业信息")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.icon_homework)
            }

            "exchange" -> {
                holder.setText(R.id.tv_msg_item_type_name, "退换课通知")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.icon_replacement)
            }

            "system" -> {
                holder.setText(R.id.tv_msg_item_type_name, "系统通知")
                holder.setImageResource(R.id.iv_msg_item_type, R.drawable.ic_notifi_system)
            }
        }
    }
}

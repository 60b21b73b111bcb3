package com.telveria.ykt.message.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.message.R
import com.telveria.ykt.message.data.bean.MessageInfo

class MessageCenterAdapter :
    BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.msg_item_message_info) {

    /**
     * type picks the layout: "saltScore" and "courseware" use ll_salt_score, while every other
     * value, including null, uses ll_message_info.
     */
    override fun convert(holder: BaseViewHolder, item: MessageInfo) {
        //  0-没有已读1-已读
        when (item?.type) {
            "saltScore" -> {
                // Both containers are set on every bind because recycled holders keep the previous
                // item's visibility.
                holder.setGone(R.id.ll_salt_score, false)
                holder.setGone(R.id.ll_message_info, true)
                val messageDate = item?.createTime
                var timeMillis = DateUtils.parseToMillis(messageDate, "yyyy-MM-dd HH:mm:ss")
                var format = DateUtils.formatTime(timeMillis, "yyyy/MM/dd HH:mm")
                holder.setText(R.id.tv_date, format)
                val messageContent = item?.text
                // 跳过第一行，只显示其后的内容
                val i = messageContent?.indexOf("\n")?.plus(1)
                val subMessage = messageContent?.substring(i!!)

                holder.setText(R.id.tv_message, subMessage)
            }
            "courseware" -> {
                holder.setGone(R.id.ll_salt_score, false)
                holder.setGone(R.id.ll_message_info, true)
                val messageDate = item?.createTime
                var timeMillis = DateUtils.parseToMillis(messageDate, "yyyy-MM-dd HH:mm:ss")
                var format = DateUtils.formatTime(timeMillis, "yyyy/MM/dd HH:mm")
                holder.setText(R.id.tv_date, format)
                val messageContent = item?.text
                // 跳过第一行，只显示其后的内容
                val i = messageContent?.indexOf("\n")?.plus(1)
                val subMessage = messageContent?.substring(i!!)

                holder.setText(R.id.tv_message, subMessage)
            }
            else -> {
                holder.setGone(R.id.ll_salt_score, true)
                holder.setGone(R.id.ll_message_info, false)
                val messageDate = item?.createTime
                // Example: "2023-05-01 08:30:00" is shown as "2023/05/01 08:30".
                var timeMillis = DateUtils.parseToMillis(messageDate, "yyyy-MM-dd HH:mm:ss")
                var format = DateUtils.formatTime(timeMillis, "yyyy/MM/dd HH:mm")
                holder.setText(R.id.tv_message_date, format)
                val messageContent = item?.text
                // 第一行为标题，其余为内容
                val strArr = messageContent?.indexOf("\n")
                var messageTitle = messageContent?.substring(0, strArr!!)
                val i = messageContent?.indexOf("\n")?.plus(1)
                val subMessage = messageContent?.substring(i!!)
                holder.setText(R.id.tv_message_title, messageTitle)
                holder.setText(R.id.tv_message_content, subMessage)
                // Only "1" hides the unread marker and only "0" shows it; other values leave it as
                // the recycled view had it.
                when (item?.isread) {
                    "1" -> holder.setGone(R.id.tv_message_unread, true)
                    "0" -> holder.setGone(R.id.tv_message_unread, false)
                }
            }
        }
    }
}

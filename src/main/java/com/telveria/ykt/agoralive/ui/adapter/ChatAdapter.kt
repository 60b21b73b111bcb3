/*
 * Renders each chat message as one line of text: a name prefix colored by the sender's role,
 * followed by the message. For students, the sender id is compared with the cached local user id
 * so that the user's own messages stand out.
 */
package com.telveria.ykt.agoralive.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.models.ChatEntity
import com.telveria.ykt.base.utils.SharedCacheUtils

class ChatAdapter(layoutResId: Int, data: MutableList<ChatEntity>)
    : BaseQuickAdapter<ChatEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ChatEntity) {
        val ssb = SpannableStringBuilder()
        var chatName = ""
        var nameColor = 0
        // Any role other than these three leaves the name empty and the color at 0, so the span
        // covers nothing and only the message is shown.
        when (item.role) {
            // student
            "st" -> {
                val str = holder.itemView.context.resources.getString(R.string.chat_student_name)
                val userId = SharedCacheUtils.getInstance(holder.itemView.context).id
                // The user's own messages get a fixed literal in place of the real name, plus the
                // yellow color.
                if (item.userId == userId) {
                    chatName = String.format(str, "我")
                    nameColor = ContextCompat.getColor(holder.itemView.context, R.color.agora_live_yellow)
                } else {
                    chatName = String.format(str, item.realname)
                    nameColor = ContextCompat.getColor(holder.itemView.context, R.color.agora_chat_name)
                }
            }
            // teacher
            "te" -> {
                chatName = String.format(holder.itemView.context.resources.getString(R.string.chat_teacher_name), item.realname)
                nameColor = ContextCompat.getColor(holder.itemView.context, R.color.agora_live_blue)
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.agora_ic_live_teacher)
            }

            // assistant
            "tu" -> {
                chatName = String.format(holder.itemView.context.resources.getString(R.string.chat_assist_name), item.realname)
                nameColor = ContextCompat.getColor(holder.itemView.context, R.color.agora_live_blue)
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.agora_ic_live_teacher)
            }
        }
        ssb.append(chatName)
        // The span is set before the message is appended, and its exclusive end keeps later text
        // out. For example, a 10-character name colors only indices 0 to 9, and the message keeps
        // the default color.
        ssb.setSpan(ForegroundColorSpan(nameColor), 0, chatName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(item.message)
        holder.setText(R.id.tv_chat_message, ssb)
    }
}

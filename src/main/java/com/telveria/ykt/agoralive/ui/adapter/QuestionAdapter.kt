/*
 * Shows each question with its author, message and HH:mm time, and lists its replies beneath it in
 * a nested layout. The public helpers delegate to the base adapter's list operations, so changes
 * reach the RecyclerView.
 */
package com.telveria.ykt.agoralive.ui.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.models.QuestionEntity
import com.telveria.ykt.base.utils.DateUtils

class QuestionAdapter(layoutResId: Int, data: MutableList<QuestionEntity>) : BaseQuickAdapter<QuestionEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Returns the adapter's own list, not a copy. Editing it directly sends no change
     * notification.
     */
    fun getItems(): MutableList<QuestionEntity> = data

    fun setItems(items: MutableList<QuestionEntity>) = setList(items)

    fun addItem(item: QuestionEntity) = addData(item)

    fun addItems(items: List<QuestionEntity>) = addData(items)

    fun replaceItem(index: Int, item: QuestionEntity) = setData(index, item)

    fun removeItem(item: QuestionEntity) = remove(item)

    override fun convert(holder: BaseViewHolder, item: QuestionEntity) {
        holder.setText(R.id.tv_item_ques_title, item.realname)
        holder.setText(R.id.tv_item_ques_content, item.message)
        holder.setText(R.id.tv_item_ques_time, DateUtils.formatTime(item.stamp.toLong(), "HH:mm"))

        val questionLayout = holder.getView<LinearLayout>(R.id.ll_agora_question_reply)
        // Holders are reused, so replies from a previously bound question must be cleared before
        // this item's replies are added.
        questionLayout.removeAllViews()
        if (item.children.isNotEmpty()) {
            for (bean in item.children) {
                // Inflated with attachToRoot false so that the parent's layout params apply, then
                // added explicitly below.
                val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.agora_layout_agora_question_replay, questionLayout, false)
                // Only role te gets the teacher suffix. Every other role gets the assistant
                // suffix.
                val tag = if (bean.role == "te") "-老师" else "-辅师"
                view.findViewById<TextView>(R.id.tv_item_ques_title).text = "${bean.realname}$tag"
                view.findViewById<TextView>(R.id.tv_item_ques_content).text = bean.message
                view.findViewById<TextView>(R.id.tv_item_ques_time).text = DateUtils.formatTime(bean.stamp.toLong(), "HH:mm")
                questionLayout.addView(view)
            }
        }
    }
}

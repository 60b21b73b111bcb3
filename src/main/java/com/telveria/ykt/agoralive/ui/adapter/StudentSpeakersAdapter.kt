/*
 * Binds each SpeakersModel to a row with a live video view, the speaker's name and expand/collapse
 * controls, plus video and close buttons for the local user only. convert builds the view state
 * from the model fields and attaches StatusToggleListener, VideoToggleListener and the shared
 * CloseClickListener. The update methods change model fields by uid and rebind every row, so the
 * displayed state is always read back from the models.
 */
package com.telveria.ykt.agoralive.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.models.SpeakersModel
import com.telveria.ykt.agoralive.utils.AgoraManager
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.SharedCacheUtils

class StudentSpeakersAdapter(layoutResId: Int, data: MutableList<SpeakersModel>?) :
    BaseQuickAdapter<SpeakersModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SpeakersModel) {
        // Each bind creates a new renderer view and clears the layout first, so a recycled row
        // holds only one view, bound to this item's uid.
        val surfaceView = AgoraManager.createRendererView(BaseApplication.getInstance())
        val videoLayout = helper.getView<FrameLayout>(R.id.fl_liveVideoLayout)
        videoLayout.removeAllViews()
        videoLayout.addView(surfaceView)
        AgoraManager.bindStudentView(surfaceView, item.uid)
        val menu_icon = helper.getView<ImageView>(R.id.iv_item_student_speaker_menu)
        val menu_text = helper.getView<TextView>(R.id.tv_item_student_speaker_menu)
        val name_text = helper.getView<TextView>(R.id.tv_item_student_speaker_name)
        val close_icon = helper.getView<ImageView>(R.id.iv_speaker_close)
        val videoClose = helper.getView<ConstraintLayout>(R.id.cl_video_close)
        val videoIcon = helper.getView<ImageView>(R.id.iv_item_student_video)
        // The id comes from the shared cache and must be integer text, since toInt throws
        // otherwise; a match with item.uid marks the local user's row.
        val userId =
            SharedCacheUtils.getInstance(helper.itemView.context).id
        if (userId.toInt() == item.uid) {
            close_icon.visibility = View.VISIBLE
            videoIcon.visibility = View.VISIBLE
        } else {
            close_icon.visibility = View.GONE
            videoIcon.visibility = View.GONE
        }
        if (null != item.name) {
            name_text.text = item.name
        }
        // 视频状态
        if (item.videoStatus == 0) {
            videoClose.visibility = View.VISIBLE
            videoIcon.setImageResource(R.drawable.agora_ic_video_white_unable)
        } else {
            videoClose.visibility = View.GONE
            videoIcon.setImageResource(R.drawable.agora_ic_video_white_enable)
        }
        // The stored status, which StatusToggleListener also writes, decides on every rebind
        // whether the video area is visible.
        when (item.status) {
            SpeakersModel.Status.CLOSE -> {
                videoLayout.visibility = View.GONE
                menu_icon.setImageResource(R.drawable.agora_ic_list_exhibit)
                menu_text.text = helper.itemView.context.getString(R.string.expand)
            }
            SpeakersModel.Status.OPEN -> {
                videoLayout.visibility = View.VISIBLE
                menu_icon.setImageResource(R.drawable.agora_ic_list_collect)
                menu_text.text = helper.itemView.context.getString(R.string.collapse)
            }
        }
        // 折叠与展开
        menu_text.setOnClickListener(
            StatusToggleListener(
                item,
                videoLayout,
                videoClose,
                userId,
                close_icon,
                menu_text,
                helper,
                menu_icon
            )
        )
        // 视频状态切换
        videoIcon.setOnClickListener(
            VideoToggleListener(
                helper,
                item
            )
        )
        // 关闭按钮：取消发言
        close_icon.setOnClickListener(CloseClickListener)
    }

    /**
     * Every speaker with a matching uid is renamed, or none if no uid matches;
     * notifyDataSetChanged then rebinds all rows, which also recreates their renderer views.
     */
    fun updateSpeakerName(uid: Int, name: String) {
        for (speaker in data) {
            if (speaker.uid == uid)
                speaker.name = name
        }
        notifyDataSetChanged()
    }

    /**
     * Same pattern for videoStatus; for example, status 0 makes convert show the video-off overlay
     * for that uid.
     */
    fun updateVideoStatus(uid: Int, status: Int) {
        for (speaker in data)
            if (speaker.uid == uid) {
                speaker.videoStatus = status
            }
        notifyDataSetChanged()
    }
}

/*
 * Click handler for the local user's video button that switches local video through AgoraManager,
 * using the cached user id parsed as an Int.
 */
package com.telveria.ykt.agoralive.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.agoralive.models.SpeakersModel
import com.telveria.ykt.agoralive.utils.AgoraManager
import com.telveria.ykt.base.utils.SharedCacheUtils

/**
 * 视频开关状态
 */
internal class VideoToggleListener(private val helper: BaseViewHolder, private val model: SpeakersModel) :View.OnClickListener{
    override fun onClick(v: View?) {
        val userId =
            SharedCacheUtils.getInstance(helper.itemView.context).id
        // videoStatus 0 (off) turns video on and any other value turns it off; model.videoStatus
        // itself is not changed here.
        if (model.videoStatus == 0) {
            AgoraManager.enableLocalVideo(userId.toInt(), true)
        } else {
            AgoraManager.enableLocalVideo(userId.toInt(), false)
        }
    }

}

/*
 * Handles taps on a speaker row's expand/collapse text by flipping the row's SpeakersModel.status
 * and updating that row's views in place, without notifying the adapter. Because the status is
 * stored on the model, the adapter's convert shows the same state when the row is bound again.
 */
package com.telveria.ykt.agoralive.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.models.SpeakersModel

/**
 * 展开折叠状态切换监听
 */
internal class StatusToggleListener(
    private val model: SpeakersModel,
    private val videoLayout: FrameLayout,
    private val videoClose: ConstraintLayout,
    private val userId: String,
    private val close_icon: ImageView,
    private val menu_text: TextView,
    private val helper: BaseViewHolder,
    private val menu_icon: ImageView
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (model.status) {
            //折叠状态需要展开
            SpeakersModel.Status.CLOSE -> {
                model.status = SpeakersModel.Status.OPEN
                videoLayout.visibility = View.VISIBLE
                // videoStatus 0 marks the video as off, so the off overlay covers the video area;
                // any other value hides it.
                if (model.videoStatus == 0) {
                    videoClose.visibility = View.VISIBLE
                } else {
                    videoClose.visibility = View.GONE
                }
                // Only the local user's row gets the close icon; the cached id must be integer
                // text or toInt throws.
                if (userId.toInt() == model.uid) {
                    close_icon.visibility = View.VISIBLE
                } else {
                    close_icon.visibility = View.GONE
                }
                menu_text.text = helper.itemView.context.getString(R.string.collapse)
                menu_icon.setImageResource(R.drawable.agora_ic_list_collect)
            }
            //展开状态
            SpeakersModel.Status.OPEN -> {
                model.status =
                    SpeakersModel.Status.CLOSE
                // Collapsing also hides the overlay and close icon, so nothing stays visible for
                // the hidden video.
                videoLayout.visibility = View.GONE
                videoClose.visibility = View.GONE
                close_icon.visibility = View.GONE
                menu_text.text = helper.itemView.context.getString(R.string.expand)
                menu_icon.setImageResource(R.drawable.agora_ic_list_exhibit)
            }
        }
    }
}

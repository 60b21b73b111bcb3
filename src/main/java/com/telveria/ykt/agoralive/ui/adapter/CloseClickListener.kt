/*
 * Shared row click handler that switches the local user back to audience through AgoraManager.
 */
package com.telveria.ykt.agoralive.ui.adapter

import android.view.View
import com.telveria.ykt.agoralive.utils.AgoraManager

/**
 * 学生端取消发言
 */
internal object CloseClickListener :View.OnClickListener{
    override fun onClick(v: View?) {
        AgoraManager.switchToAudience()
    }

}

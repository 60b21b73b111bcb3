/*
 * Long-press handler that posts "showFull" to the "live" event bus channel and returns true to
 * consume the press.
 */
package com.telveria.ykt.agoralive.ui.speakers

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

internal class ShowFullLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        LiveEventBus.get<String>("live").post("showFull")
        return true
    }

    companion object {
        val instance = ShowFullLongClickListener()
    }
}

/*
 * Click handler that posts "switchLiveBar" to the "live" event bus channel, shared through one
 * companion instance.
 */
package com.telveria.ykt.agoralive.ui.speakers

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

internal class SwitchLiveBarClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LiveEventBus.get<String>("live").post("switchLiveBar")
    }

    companion object {
        val instance = SwitchLiveBarClickListener()
    }
}

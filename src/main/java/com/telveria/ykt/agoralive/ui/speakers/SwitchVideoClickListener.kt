/*
 * Click handler that posts "switchVideo" to the "live" event bus; the private constructor leaves
 * the companion instance as the only one.
 */
package com.telveria.ykt.agoralive.ui.speakers

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

internal class SwitchVideoClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View) {
        LiveEventBus.get<String>("live").post("switchVideo")
    }

    companion object {
        val instance = SwitchVideoClickListener()
    }
}

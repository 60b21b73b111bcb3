package com.telveria.ykt.base.ui

import com.telveria.ykt.base.utils.time.ServerTime

/**
 * 防抖配置类
 */
object ClickDelayConfig {
    /**
     * Global state shared by every clickDelay listener, so one tap throttles all views using it.
     */
    var clickInterval: Long = 1000      //ms
    var lastClickTime: Long = 0L
    var lastClickId: Int = 0

    /**
     * The debounce rule: a tap on another id always passes; a repeat tap on the same id passes
     * only when strictly more than clickInterval has gone by. A tap that passes is recorded.
     */
    fun pass(id: Int): Boolean {
        val now = ServerTime.getCalibratedTimeMillis()
        if (id == lastClickId && now - lastClickTime <= clickInterval) return false
        lastClickId = id
        lastClickTime = now
        return true
    }
}

package com.telveria.ykt.base.ui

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
}

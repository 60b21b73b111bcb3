/*
 * Exposes a single call to d.b() as a no-argument Function0 callback.
 */
package com.telveria.ykt.ui.setting.switchhost

import me.ele.uetool.d

/** 1. 显示调试面板页面 */
internal object ShowDebugPanelAction: Function0<Unit> {
    override fun invoke() {
        //调试面板查看
        invokeDebugShow()
    }


    fun invokeDebugShow() {
        d.b()
    }
}

/*
 * Exposes a single call to d.c() as a no-argument Function0 callback.
 */
package com.telveria.ykt.ui.setting.switchhost

import me.ele.uetool.d

/**2. 隐藏调试面板页面*/
internal object HideDebugPanelAction: Function0<Unit> {
    override fun invoke() {
        //隐藏调试面板查看
        invokeDebugHide()
    }

    fun invokeDebugHide() {
        d.c()
    }
}

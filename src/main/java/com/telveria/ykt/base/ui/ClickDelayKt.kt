package com.telveria.ykt.base.ui

import android.view.View
import com.telveria.ykt.base.utils.time.ServerTime

/**
 * 防抖操作
 * @param clickAction lambda防抖操作接口
 */
inline fun View.clickDelay(crossinline clickAction: () -> Unit) {
    this.setOnClickListener {
        // A tap on a different view always runs at once; only repeat taps on the same id wait for
        // clickInterval.
        if (this.hashCode() != ClickDelayConfig.lastClickId) {
            ClickDelayConfig.lastClickId = this.hashCode()
            ClickDelayConfig.lastClickTime = ServerTime.getCalibratedTimeMillis()
            clickAction()
        } else {
            // Strictly greater than: with 1000 ms, a tap exactly 1000 ms later is still dropped.
            if (ServerTime.getCalibratedTimeMillis() - ClickDelayConfig.lastClickTime > ClickDelayConfig.clickInterval) {
                ClickDelayConfig.lastClickTime = ServerTime.getCalibratedTimeMillis()
                clickAction()
            }
        }
    }
}
/**
 * 防抖操作
 * @param clickAction lambda防抖操作接口
 */
inline fun Array<View?>.clickDelay(crossinline clickAction: () -> Unit) {
    // Null entries are skipped and get no listener.
    this.forEach {
        it?.apply {
            this.setOnClickListener {
                // the whole array shares one debounce id
                if (this@clickDelay.hashCode() != ClickDelayConfig.lastClickId) {
                    // The array's hash, not the view's, is stored, so switching between views of
                    // one array is throttled too.
                    ClickDelayConfig.lastClickId = this@clickDelay.hashCode()
                    ClickDelayConfig.lastClickTime = ServerTime.getCalibratedTimeMillis()
                    clickAction()
                } else {
                    if (ServerTime.getCalibratedTimeMillis() - ClickDelayConfig.lastClickTime > ClickDelayConfig.clickInterval) {
                        ClickDelayConfig.lastClickTime = ServerTime.getCalibratedTimeMillis()
                        clickAction()
                    }
                }
            }
        }
    }

}

/**
 * 防抖操作, the same as [clickDelay]
 */
inline fun View.setClickDelay(crossinline clickAction: () -> Unit) = clickDelay(clickAction)

/**
 * 防抖操作 on several views that share one debounce
 */
inline fun setClickDelay(vararg views: View?, crossinline clickAction: () -> Unit) =
    arrayOf(*views).clickDelay(clickAction)

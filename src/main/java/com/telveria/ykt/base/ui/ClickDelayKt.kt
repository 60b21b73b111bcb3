package com.telveria.ykt.base.ui

import android.view.View

/**
 * 防抖操作
 * @param clickAction lambda防抖操作接口
 */
inline fun View.clickDelay(crossinline clickAction: () -> Unit) {
    this.setOnClickListener {
        // A tap on a different view always runs at once; only repeat taps on the same id wait for
        // clickInterval (strictly more: with 1000 ms, a tap exactly 1000 ms later is still dropped).
        if (ClickDelayConfig.pass(this.hashCode())) clickAction()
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
                // the whole array shares one debounce id: the array's hash, not the view's, is
                // stored, so switching between views of one array is throttled too.
                if (ClickDelayConfig.pass(this@clickDelay.hashCode())) clickAction()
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

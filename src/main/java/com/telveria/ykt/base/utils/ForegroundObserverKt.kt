/*
 * Adds observeForeground to LiveData and to a LiveEventBus Observable: each registers a
 * lifecycle-bound Observer that calls block only while the owner is RESUMED, so values arriving in
 * any other state are dropped rather than held.
 */
package com.telveria.ykt.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

/**
 * Delivers values to [block] only while [owner] is in the RESUMED state.
 */
inline fun <T> LiveData<T>.observeForeground(owner: LifecycleOwner, crossinline block: (T) -> Unit) {

    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            // LiveData also delivers values in STARTED, so a paused owner skips those values.
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                block(t)
            }
        }

    })

}

inline fun <T> Observable<T>.observeForeground(owner: LifecycleOwner, crossinline block: (T) -> Unit) {

    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                block(t)
            }
        }

    })

}

/*
 * Lifecycle-bound LiveData observer helpers; subscribeNoSticky drops one redelivery of the value
 * held when subscribing.
 */
package com.telveria.ykt.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.subscribe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this) { block(it) }
}

fun <T> LifecycleOwner.subscribeNoSticky(data: LiveData<T>?, block: (T) -> Unit): LifecycleOwner {
    // Value present at subscription time; its redelivery is skipped once.
    var skip = data?.value

    data?.observe(this) {
        // E.g. with 3 held, the first delivery of 3 is dropped and later 3s pass through.
        if (skip == it) skip = null
        else block(it)
    }
    return this
}

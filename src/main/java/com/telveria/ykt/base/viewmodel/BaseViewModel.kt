/*
 * Gives subclass ViewModels one place to register RxJava subscriptions so they are disposed when
 * the ViewModel is cleared. The CompositeDisposable is created on the first addDisposable call and
 * set back to null in onCleared.
 */
package com.telveria.ykt.base.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    var mDisposables: CompositeDisposable? = null

    /**
     * 收集Dispose
     * @param dispose Disposable
     */
    protected fun addDisposable(dispose: Disposable) {
        mDisposables = mDisposables ?: CompositeDisposable()
        mDisposables?.add(dispose)
    }

    override fun onCleared() {
        super.onCleared()
        mDisposables?.apply {
            if (!isDisposed) {
                dispose()
            }
            clear()
            mDisposables = null
        }
    }

}

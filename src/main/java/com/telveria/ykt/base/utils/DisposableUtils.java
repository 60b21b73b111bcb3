/*
 * Disposes a Disposable only when it is non-null and not already disposed, so callers may pass
 * either.
 */
package com.telveria.ykt.base.utils;

import io.reactivex.disposables.Disposable;

/**
 * RxJava工具类
 */
public class DisposableUtils {
    
    public static void dispose(Disposable mDisposable) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}

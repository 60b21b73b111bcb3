package com.telveria.ykt.bjy.utils;

import io.reactivex.disposables.Disposable;

/** Rx helpers of the live room. */
public class RxUtils {

    /** Disposes a subscription that may be null or done already. */
    public static void dispose(Disposable disposable) {
        // Skipping one that is already disposed makes repeat calls harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

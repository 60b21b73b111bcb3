/*
 * Presenter contract with a release hook and a way to register Rx Disposables.
 */
package com.telveria.ykt.framework.mvp;

import io.reactivex.disposables.Disposable;

public interface IBaseContract {
    interface Presenter {
        void release();

        void addDisposable(Disposable d);
    }
}

/*
 * Names for thread-switching transformers. Every method except computationToMain returns
 * RxScheduler.ObsIoMain(), so those eleven behave alike whichever name a caller picks.
 * computationToMain subscribes on the computation scheduler and delivers on the Android main
 * thread.
 */
package com.telveria.ykt.framework.network;

import com.telveria.ykt.network.RxScheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求与读写在后台线程执行（计算任务在计算线程），结果回到主线程
 */
public final class RxSchedulers {

    /**
     * Private, so the class is used only through its static methods.
     */
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> applyNetworkSchedulers() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> backgroundToMain() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> ioToMainNested() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> ioToMainCacheSize() {
        return RxScheduler.ObsIoMain();
    }

    public static ObservableTransformer<Boolean, Boolean> ioToMainBoolean() {
        // The Boolean forms only fix the type parameter; they return the same transformer as
        // ioToMain.
        return RxScheduler.ObsIoMain();
    }

    public static ObservableTransformer<Boolean, Boolean> booleanTransformer() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> listTransformer() {
        return RxScheduler.ObsIoMain();
    }

    public static <T> ObservableTransformer<T, T> computationToMain() {
        // Each call returns a new lambda. Upstream work runs on RxJava's computation pool, which
        // is sized to the processor count, and results arrive on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }
}

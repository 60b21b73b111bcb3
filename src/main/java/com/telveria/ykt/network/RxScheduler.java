/*
 * Transformers for compose() that move subscription work off the main thread and deliver results
 * on the Android main thread. The Flowable and Observable io versions use the shared io pool.
 * ObsThreadMain starts a new thread for each subscription.
 */
package com.telveria.ykt.network;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxScheduler {

    public static <T> FlowableTransformer<T, T> FloIoMain() {
        return new FlowableTransformer<T, T>() {

            @Override
            public Publisher<T> apply(Flowable<T> upstream) {

                // subscribeOn picks where the upstream runs; observeOn picks where downstream
                // callbacks run.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> ObsIoMain() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ObsThreadMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Schedulers.newThread creates a fresh thread per subscription rather than reusing
                // a pooled one.
                return upstream
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}

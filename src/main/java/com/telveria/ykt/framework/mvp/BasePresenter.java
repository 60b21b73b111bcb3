/*
 * Base presenter holding its view and a CompositeDisposable. attachView fills both view fields,
 * and detachView empties them and calls release. release clears the CompositeDisposable, which
 * disposes every Disposable given to addDisposable yet stays usable, so the presenter can be
 * attached again.
 */
package com.telveria.ykt.framework.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP 中 Presenter 的基类：持有所绑定的 View（view / mView 为同一个），View 解绑时释放订阅
 */
public abstract class BasePresenter<V> implements IBaseContract.Presenter {

    protected V view;
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    public void detachView() {
        view = null;
        mView = null;
        release();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void release() {
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }
}

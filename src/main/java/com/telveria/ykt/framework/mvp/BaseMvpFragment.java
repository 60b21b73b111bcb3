/*
 * Base fragment for MVP screens: onCreateView inflates getLayoutId without attaching it, and
 * onViewCreated runs ten empty-by-default hooks on that view in a fixed order. bindAutoDispose
 * follows the view's lifecycle, not the fragment's. onDestroyView detaches the presenters. A
 * fragment whose view is rebuilt, for example when it returns from the back stack, therefore runs
 * every hook again, including initPresenter.
 */
package com.telveria.ykt.framework.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP 碎片的基类：由 getLayoutId 创建视图后依次调用绑定（initDataBinding / bindView / bindViews），
 * 创建 Presenter（initPresenter），初始化视图（initView / initRecyclerView），加载数据（initData），
 * 设置监听（initAction / initListeners / setListeners）；视图销毁时解绑 Presenter。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements AutoDisposeProvider {

    protected P presenter;
    protected P mPresenter;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDataBinding(view);
        bindView(view);
        bindViews(view);
        // Comes after the three binding hooks, so views bound there are available to the presenter
        // setup and to initView and later hooks.
        initPresenter();
        initView();
        initRecyclerView();
        initData();
        initAction();
        initListeners();
        setListeners();
    }

    protected void initDataBinding(View view) {
    }

    protected void bindView(View view) {
    }

    protected void bindViews(View view) {
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initRecyclerView() {
    }

    protected void initData() {
    }

    protected void initAction() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    @NonNull
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // getViewLifecycleOwner throws when there is no view, so this works only between
        // onCreateView and onDestroyView; subscriptions end when the view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Skips a second detach when both fields hold the same presenter.
        if (mPresenter != null && mPresenter != presenter) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}

/*
 * Base activity for MVP screens: onCreate runs ten hooks that are empty by default, so a subclass
 * overrides only the steps it needs. bindAutoDispose ties Rx subscriptions to this activity's
 * ON_DESTROY. presenter and mPresenter serve the same role, and onDestroy detaches whichever of
 * them is set.
 */
package com.telveria.ykt.framework.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP 页面的基类。onCreate 依次调用：绑定布局（initDataBinding / setupBinding / initBinding /
 * initLayout），创建 Presenter（initPresenter），初始化视图（initView），加载数据（initData），
 * 设置监听（initAction / initListeners / bindListeners）；子类覆写其中用到的步骤。
 * 页面销毁时解绑 Presenter。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements AutoDisposeProvider {

    /**
     * A subclass may fill either field or both. onDestroy detaches each one at most once and
     * leaves the fields set.
     */
    protected P presenter;
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
        setupBinding();
        initBinding();
        initLayout();
        // Runs after the four binding hooks and before initView, so the presenter can use what
        // binding set up, and later hooks can use the presenter.
        initPresenter();
        initView();
        initData();
        initAction();
        initListeners();
        bindListeners();
    }

    protected void initDataBinding() {
    }

    protected void setupBinding() {
    }

    protected void initBinding() {
    }

    protected void initLayout() {
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initAction() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    @NonNull
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Each call builds a new converter; a subscription passed through it is disposed when the
        // activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // The identity check keeps detachView from running twice when both fields hold the same
        // presenter.
        if (mPresenter != null && mPresenter != presenter) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

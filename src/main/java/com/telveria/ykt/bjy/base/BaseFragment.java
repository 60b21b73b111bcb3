/*
 * Base fragment that builds its view from getLayoutId, or from createCustomView when that id is 0,
 * wraps the view in a ViewFinder, calls initView and then tells the lifecycle listener. In
 * onDestroy it sends the listener's two destroy callbacks and drops the listener. bindUntilDestroy
 * ends Rx subscriptions at the fragment's ON_DESTROY.
 */
package com.telveria.ykt.bjy.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.telveria.ykt.base.utils.log.LogUtils;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.bjy.utils.NullChecks;
import com.telveria.ykt.bjy.utils.ViewFinder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

abstract public class BaseFragment extends Fragment {

    //region UI
    protected View contentView;
    /** View lookup helper for contentView, released in onDestroy */
    protected ViewFinder query;

    private FragmentLifecycleListener lifecycleListener;

    /**
     * Canonical name of BaseFragment itself, so every subclass logs under the same tag.
     */
    private final String tag = BaseFragment.class.getCanonicalName();
    //endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // 0 means there is no layout resource. The subclass must then return its view from
        // createCustomView, which by default returns null.
        if (0 != layoutId) {
            // Not attached here; the fragment manager adds the returned view to the container.
            contentView = inflater.inflate(layoutId, container, false);
        } else {
            contentView = createCustomView();
        }
        NullChecks.requireNonNull(contentView);
        query = ViewFinder.of(contentView);

        // initView runs after query is ready, so subclasses can look up views through it.
        initView(savedInstanceState);

        if (lifecycleListener != null) {
            lifecycleListener.onViewCreated();
        }
        return contentView;
    }

    public abstract int getLayoutId();

    public void setLifecycleListener(FragmentLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    protected View createCustomView() {
        return null;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    protected void showToast(String str) {
        ToastUtils.show(str);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * true calls onPause and false calls onResume directly, without a real lifecycle change.
     */
    protected void dispatchPauseResume(boolean doWhat) {
        if (doWhat) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.log(tag, "onDestroy");
        super.onDestroy();
        if (lifecycleListener != null) {
            lifecycleListener.onBeforeDestroy();
            lifecycleListener.onAfterDestroy();
            lifecycleListener = null;
        }
        // query is kept through onDestroyView and released only here.
        query = null;
    }

    @Override
    public void onDetach() {
        LogUtils.log(tag, "onDetach");
        super.onDetach();
    }

    public <T> AutoDisposeConverter<T> bindUntilDestroy() {
        // Disposes at the fragment's ON_DESTROY, not at view destruction, so subscriptions outlive
        // onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}

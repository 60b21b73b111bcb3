/*
 * Base for data-binding view models that tie themselves to a LifecycleOwner. The constructor
 * registers the model as an observer of the owner's lifecycle and keeps the owner, and
 * bindAutoDispose uses that owner to build converters that end Rx subscriptions at ON_DESTROY.
 */
package com.telveria.ykt.framework.mvp;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseViewModel extends BaseObservable implements LifecycleObserver, AutoDisposeProvider {
    private final LifecycleOwner lifecycleOwner;


    public BaseViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }
}

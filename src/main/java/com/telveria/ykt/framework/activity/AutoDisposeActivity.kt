/*
 * Gives subclasses a lazily built AutoDispose scope provider, so work bound to it is disposed when
 * the activity reaches ON_DESTROY.
 */
package com.telveria.ykt.framework.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 基于 AutoDispose 的 Activity，提供在 ON_DESTROY 时结束的作用域
 */
abstract class AutoDisposeActivity : BaseActivity() {
    // 绑定到 ON_DESTROY 的作用域
    private val scopeProviderLazy = lazy {
        // Built only on first access, so the activity is fully constructed before it is passed in
        // as a LifecycleOwner.
        AndroidLifecycleScopeProvider.from(this as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
    }
    val scopeProvider:AndroidLifecycleScopeProvider get() = scopeProviderLazy.value
}

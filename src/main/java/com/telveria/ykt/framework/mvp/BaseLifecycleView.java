/*
 * Contract for views that observe a lifecycle, supply an AutoDispose converter and have an
 * initialize step.
 */
package com.telveria.ykt.framework.mvp;

import androidx.lifecycle.LifecycleObserver;

public interface BaseLifecycleView extends LifecycleObserver, AutoDisposeProvider {

    void initialize();
}

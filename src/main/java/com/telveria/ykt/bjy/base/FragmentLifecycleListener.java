/*
 * Callbacks the base fragments fire after building their view and, back to back, during onDestroy.
 */
package com.telveria.ykt.bjy.base;

import com.telveria.ykt.bjy.ui.activity.ActivityCallback;

/**
 * 生命周期 回调
 */
public interface FragmentLifecycleListener {

    void onViewCreated();

    void onDataBound(ActivityCallback activityCallback);

    void onBeforeDestroy();

    void onAfterDestroy();

}

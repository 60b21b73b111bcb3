package com.scwang.smartrefresh.layout.api;

import java.lang.reflect.Proxy;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshLayout (v1 is not served): the served v2 interface
 * under its v1 name. of() presents a v2 layout as one, handing every call on to it.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    static RefreshLayout of(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout == null || layout instanceof RefreshLayout) {
            return (RefreshLayout) layout;
        }
        return (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(),
                new Class<?>[]{RefreshLayout.class}, (proxy, method, args) -> method.invoke(layout, args));
    }
}

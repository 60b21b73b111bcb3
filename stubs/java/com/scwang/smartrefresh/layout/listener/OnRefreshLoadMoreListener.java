package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout v1's OnRefreshLoadMoreListener: a v2 refresh and load-more
 * listener whose callbacks receive the layout under its v1 type.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore(RefreshLayout.of(refreshLayout));
    }
}

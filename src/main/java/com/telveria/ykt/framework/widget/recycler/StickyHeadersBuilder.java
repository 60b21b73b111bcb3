/*
 * Collects a list adapter and a header adapter through chained setters and passes them to
 * StickyHeadersItemDecoration, whose constructor is package-private.
 */
package com.telveria.ykt.framework.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts together a StickyHeadersItemDecoration for a list, its adapter and its header adapter.
 */
public class StickyHeadersBuilder {

    private RecyclerView.Adapter<?> adapter;
    private RecyclerView recyclerView;
    private StickyHeaderAdapter<?> headerAdapter;

    public StickyHeadersBuilder setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public StickyHeadersBuilder setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public StickyHeadersBuilder setHeaderAdapter(StickyHeaderAdapter<?> headerAdapter) {
        this.headerAdapter = headerAdapter;
        return this;
    }

    /**
     * setAdapter and setHeaderAdapter must be called first: the decoration calls both adapters
     * without checking for null.
     */
    public StickyHeadersItemDecoration build() {
        return new StickyHeadersItemDecoration(adapter, headerAdapter);
    }
}

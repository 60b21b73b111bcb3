package com.telveria.ykt.framework.widget.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the section headers drawn over a list by StickyHeadersItemDecoration: rows whose
 * header ids are equal share one header.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    VH createViewHolder(ViewGroup parent);

    void bindViewHolder(VH viewholder, int position);

    /**
     * This is the header id, not the row's id: neighboring rows with equal values share one
     * header.
     */
    long getItemId(int position);
}

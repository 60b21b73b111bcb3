package com.telveria.ykt.base.widget.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 粘性标题适配器
 */

public interface StickyHeaderAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {

    /**
     * 返回此位置的头ID
     * 相同标题的项目应该具有相同的ID
     */
    long getHeaderId(int position);

    /**
     * 创建可以保存标题视图的ViewHolder
     */
    HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定此位置的标题ViewHolder
     */
    void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position);
}

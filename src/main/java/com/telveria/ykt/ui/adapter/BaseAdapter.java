/*
 * Generic paged RecyclerView adapter that holds its own copy of the rows, an optional trailing
 * footer row and page counters. Subclasses create and bind the holders, while this class folds the
 * footer into counts, view types and ids. finishLoad runs after each page request: it updates the
 * page, load-more and footer state, then replaces or appends the rows, so footerVisible is already
 * set when the notifications go out.
 */
package com.telveria.ykt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items;
    private Context context;
    private LayoutInflater inflater;
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    private boolean footerVisible;

    public final int VIEW_TYPE_ITEM = 1;
    public final int VIEW_TYPE_FOOTER = -1;
    public final int VIEW_TYPE_EMPTY = 0;

    public BaseAdapter(Context context, List<T> items) {
        // Only the application context is kept, while the inflater comes from the passed context
        // and so uses that context's theme.
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public long getItemId(int position) {
        // The footer has no item, so it takes the previous row's hash, and a footer at position 0
        // gets -1. Example: with 3 rows plus the footer, position 3 reuses row 2's id.
        return getItem(position) == null ?
                ((position == 0) ? -1 : getItem(position - 1).hashCode()) : getItem(position).hashCode();
    }

    public int getItemCount() {
        if (footerVisible) {
            return items.size() + 1;
        }
        return items.size();
    }

    public boolean isEmpty() {
        if (footerVisible) {
            return getItemCount() == 1;
        }
        return getItemCount() == 0;
    }

    public boolean getFooterVisible() {
        return footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows every position is the empty type, so a lone footer is drawn as the empty
        // view.
        if (isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }

        if (position + 1 == getItemCount() && footerVisible) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void replaceItems(List<T> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        if (footerVisible) {
            // The range includes the footer. Example: 10 rows plus the footer, appending 5 gives a
            // count of 16, so positions 10 to 15 are reported as inserted.
            notifyItemRangeInserted(getItemCount() - (items.size() + 1), items.size() + 1);
        } else {
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }
    }

    protected T getItem(int position) {
        if (getFooterVisible()) {
            // The position one past the last row is the footer and yields null.
            return (position == items.size() ? null : items.get(position));
        } else {
            return items.get(position);
        }
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getItems() {
        return items;
    }

    public void resetPage() {
        page = 1;
    }

    public Context getContext() {
        return context;
    }

    public T getLastItem() {
        if (items.size() == 0) {
            return null;
        }
        return items.get(items.size() - 1);
    }

    public T getFirstItem() {
        if (items.size() == 0) {
            return null;
        }
        return items.get(0);
    }

    public void clearItems() {
        if (items == null) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public void finishLoad(boolean success, List<T> items, SmartRefreshLayout refreshLayout) {
        if (success) {
            // A short, non-empty page is the last one. With page size 10, 7 rows on page 1 disable
            // load-more, show the footer and move to page 2; on later pages only the page number
            // advances.
            if (items.size() < getPageSize() && items.size() > 0) {
                if (getPage() == 1) {
                    refreshLayout.setEnableLoadMore(false);
                    footerVisible = true;
                }
                setPage(getPage() + 1);
            } else if (items.size() >= getPageSize()) {
                setPage(getPage() + 1);
                refreshLayout.setEnableLoadMore(true);
                footerVisible = false;
            } else {//none data response
                // An empty page stops load-more and keeps the page number; the footer shows only
                // if earlier pages exist.
                refreshLayout.setEnableLoadMore(false);
                if (getPage() > 1) {
                    footerVisible = true;
                }
            }

            // Refreshing replaces all rows and Loading appends them; in any other state the rows
            // are dropped, though the counters have already moved.
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                replaceItems(items);
            } else if (refreshLayout.getState() == RefreshState.Loading) {
                appendItems(items);
            }
        }

        // Both indicators are ended whether or not the load succeeded.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}

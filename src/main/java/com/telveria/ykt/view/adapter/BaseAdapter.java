/*
 * Backs a RecyclerView list that is loaded page by page. It keeps its own copy of the rows, a page
 * index and size, and a flag that adds one footer row once no more data exists. onGetDataComplete
 * runs after each page request: it advances the page index, turns load-more on or off on the
 * SmartRefreshLayout, and then replaces or appends the rows depending on whether the layout is
 * refreshing or loading. Subclasses create and bind the view holders and read rows through getItem
 * or getDataSource.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    private Context context;
    private LayoutInflater inflater;

    /**
     * Filled by addAll into a new list, so later changes to the caller's list do not change which
     * elements this one holds. updateSource, addData and clearData are the ways it changes here.
     */
    private List<T> dataSource;

    // 默认第一页下标从1开始
    private int index = 1;
    /**
     * Page size. onGetDataComplete treats a response shorter than this as the last page.
     */
    private int size = 10;
    private int counts;

    /**
     * 是否已经加载完成所有的数据，即是已经没有更多的时候刷新列表底部不需要再显示加载器
     */
    private boolean isNoMoreData;

    public final int TYPE_ITEM = 1;

    public final int TYPE_NO_MORE = -1;

    public BaseAdapter(Context context, List<T> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dataSource = new ArrayList<>();
        if (datas != null)
            dataSource.addAll(datas);
    }

    /**
     * The id is the item's hashCode, so equal items share an id.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // The extra row is the "no more data" footer and always sits last. For example, 5 items
        // with the flag on give a count of 6.
        if (isNoMoreData) {
            return dataSource.size() + 1;
        } else {
            return dataSource.size();
        }
    }

    /**
     * 判断当前是否需要隐藏FootViem，即当下面没有更多加载的情况或 完全没有数据的情况FootViem需要隐藏
     */
    public boolean isNoData() {
        // Subtracting the footer row makes both branches true only when dataSource is empty.
        if (isNoMoreData) {
            return getItemCount() == 1;
        } else {
            return getItemCount() == 0;
        }
    }

    public boolean isNoMoreData() {
        return isNoMoreData;
    }

    public void setNoMoreData(boolean isNoMoreData) {
        this.isNoMoreData = isNoMoreData;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and the footer on, the count is 6, so only position 5 gets TYPE_NO_MORE.
        if (position + 1 == getItemCount() && isNoMoreData) {
            return TYPE_NO_MORE;
        } else {
            return TYPE_ITEM;
        }

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * 更新全部数据
     */
    public void updateSource(List<T> datas) {
        // Null is ignored, but an empty list clears every row.
        if (datas == null) return;
        dataSource.clear();
        dataSource.addAll(datas);
        notifyDataSetChanged();

    }

    /**
     * 追加数据
     */
    public void addData(List<T> datas) {
        if (datas == null) return;
        dataSource.addAll(datas);
        // The inserted range starts at the new count minus the appended size.
        notifyItemRangeInserted(getItemCount() - datas.size(), datas.size());
    }

    protected T getItem(int position) {
        return dataSource.get(position);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void resetIndex(){
        this.index = 1;
    }

    public Context getContext() {
        return context;
    }

    public T getLastItem() {
        if (dataSource.size() == 0) {
            return null;
        }
        return dataSource.get(dataSource.size() - 1);
    }

    public T getFirstItem() {
        if (dataSource.size() == 0) {
            return null;
        }
        return dataSource.get(0);
    }

    public void clearData() {
        if(dataSource == null){
            return;
        }
        dataSource.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取数据完成更新
     */
    public void onGetDataComplete(boolean result, List<T> list, SmartRefreshLayout layout) {
        // When result is false only the two finish calls run, so list may be null then. When
        // result is true, list must not be null.
        if (result) {
            // Trace with size 10 on page 1. Four rows disable load-more, set the footer flag and
            // move to page 2. Ten rows move to page 2 and re-enable load-more. Zero rows disable
            // load-more and keep the index, and the footer flag is set only past page 1. A short
            // page after page 1 only advances the index.
            if (list.size() < getSize() && list.size() > 0) {
                if (getIndex() == 1) {
                    //第一页，并且没有更多数据时
                    layout.setEnableLoadMore(false);
                    isNoMoreData = true;
                }
                setIndex(getIndex() + 1);
            } else if (list.size() >= getSize()) {
                setIndex(getIndex() + 1);
                layout.setEnableLoadMore(true);
                isNoMoreData = false;
            } else {
                //数据为0时
                layout.setEnableLoadMore(false);
                if (getIndex() > 1) {
                    isNoMoreData = true;
                }
            }
            // In any other layout state the rows are not applied, even though the index has
            // already moved.
            if (layout.getState() == RefreshState.Refreshing) {
                //刷新操作
                updateSource(list);
            } else if (layout.getState() == RefreshState.Loading) {
                //加载更多
                addData(list);
            }
        }
        // Both finish calls run on every path, including a failed request, so whichever indicator
        // is active stops.
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}

/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager in a pull-to-refresh layout, and asks
 * the OnSwipeListener either to refresh or to load more. Pulling down calls onRefresh, and
 * scrolling down to the end of the list calls onLoadMore. Each request sets the loading flag,
 * which blocks further load-more calls until onGetDataComplete clears it. onGetDataComplete writes
 * the results straight into the adapter's data list, replacing it after a refresh and appending to
 * it after a load-more.
 */
package com.telveria.ykt.framework.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新 + 滑到底部加载更多的列表：数据请求完成后由 onGetDataComplete 交回列表
 */
public class LoadMoreSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnSwipeListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 列表适配器：持有数据列表，条目数即数据条数
     */
    public static abstract class Adapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        private final Context context;
        private final LayoutInflater inflater;
        private final List<T> dataList;

        public Adapter(Context context, List<T> dataList) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // A null list becomes an empty ArrayList, so getDataList never returns null and
            // onGetDataComplete can always clear and add to it.
            this.dataList = dataList != null ? dataList : new ArrayList<>();
        }

        public Context getContext() {
            return context;
        }

        public LayoutInflater getInflater() {
            return inflater;
        }

        public List<T> getDataList() {
            return dataList;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    private final RecyclerView recyclerView;
    private Adapter<?, ?> adapter;
    private OnSwipeListener onSwipeListener;
    /**
     * Cleared by the caller when the last page has arrived; refresh does not reset it.
     */
    private boolean canLoadMore = true;
    /**
     * Set when either request starts and cleared only by onGetDataComplete, so a request that
     * never completes blocks every later load-more.
     */
    private boolean loading;

    public LoadMoreSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A pull-down marks the list as loading, so a load-more cannot start while the refresh is
        // running.
        setOnRefreshListener(() -> {
            loading = true;
            if (onSwipeListener != null) {
                onSwipeListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) false means the
                // bottom is reached. A list too short to scroll gets no scroll events, so it never
                // loads more this way.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Skips a load-more when paging is off, a request is running, the refresh spinner is
        // showing, or nobody is listening; several scroll events at the bottom therefore start
        // only one request.
        if (!canLoadMore || loading || isRefreshing() || onSwipeListener == null) {
            return;
        }
        loading = true;
        onSwipeListener.onLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setCanRefresh(boolean canRefresh) {
        // Enabling or disabling the layout turns pull-to-refresh on or off; the list inside still
        // scrolls.
        setEnabled(canRefresh);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 刷新的结果替换列表，加载更多的结果接在列表后面
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onGetDataComplete(boolean isLoadMore, List data) {
        // Both flags are cleared first, so even when there is no adapter the list can refresh or
        // load more again.
        loading = false;
        setRefreshing(false);
        if (adapter == null) {
            return;
        }
        List list = adapter.getDataList();
        // After a refresh, the old rows are removed. For example, 20 rows plus a refresh result of
        // 10 leaves 10 rows, while a load-more result of 10 leaves 30.
        if (!isLoadMore) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
}

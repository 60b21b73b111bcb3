/*
 * Titled list dialog over a LoadMoreSwipeRefreshLayout whose refresh and load-more events go to an
 * optional OnSelectAction. The constructor binds the builder's custom view, so the builder must
 * already carry it; load-more starts off, and setCanRefresh switches refreshing after
 * construction. Fetched items are pushed back through onGetDataComplete.
 */
package com.telveria.ykt.framework.support.dialog;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telveria.ykt.framework.DialogMenuListBinding;
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

public class ListMenuDialog extends MaterialDialog {

    private Context context;
    private LoadMoreSwipeRefreshLayout.Adapter adapter;
    private String title = "请选择：";
    private OnSelectAction action;
    private DialogMenuListBinding binding;

    public ListMenuDialog(Context context, String title, Builder builder,
                          LoadMoreSwipeRefreshLayout.Adapter adapter) {
        super(builder);
        this.context = context;
        this.adapter = adapter;
        // A null or empty title keeps the default prompt.
        this.title = TextUtils.isEmpty(title) ? this.title : title;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.bind(getCustomView());
        binding.dialogTitle.setText(title);
        binding.refreshLayout.setAdapter(adapter);
        binding.refreshLayout.setCanLoadMore(false);
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                if (action != null) {
                    action.refresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (action != null) {
                    action.loadMore();
                }
            }
        });
        setCanceledOnTouchOutside(true);
    }

    public void onGetDataComplete(boolean isLoadMore, List<CodeName> datas) {
        binding.refreshLayout.onGetDataComplete(isLoadMore, datas);
    }

    /**
     * Swipe events fired while no action is set are ignored, so setting it late loses them.
     */
    public void setAction(OnSelectAction action) {
        this.action = action;
    }

    public void setCanRefresh(boolean canRefresh) {
        binding.refreshLayout.setCanRefresh(canRefresh);
    }

    public interface OnSelectAction {
        void refresh();

        void loadMore();
    }
}

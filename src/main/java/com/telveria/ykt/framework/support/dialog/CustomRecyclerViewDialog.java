/*
 * MaterialDialog over a data-bound custom view with a title, a LoadMoreSwipeRefreshLayout list and
 * optional last and positive buttons, whose events are forwarded to an OnSelectAction. The builder
 * must already carry the custom view, since the constructor binds it. Refresh, load-more and both
 * button handlers call the action only if one is set, and load-more starts switched off. Fetched
 * items come back through onGetDataComplete.
 */
package com.telveria.ykt.framework.support.dialog;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telveria.ykt.framework.DialogStreetViewBinding;
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

public class CustomRecyclerViewDialog extends MaterialDialog {

    private Context context;
    private LoadMoreSwipeRefreshLayout.Adapter adapter;
    private String title = "请选择：";
    private boolean isLastBtnVisible;
    private boolean isPositiveVisible;
    private OnSelectAction action;
    private DialogStreetViewBinding binding;

    /**
     * initView runs last because the binding reads the title and both visibility flags set just
     * above.
     */
    public CustomRecyclerViewDialog(Context context, String title, Builder builder,
                                    LoadMoreSwipeRefreshLayout.Adapter adapter, boolean isLastBtnVisible, boolean isPositiveVisible) {
        super(builder);
        this.context = context;
        this.adapter = adapter;
        this.title = TextUtils.isEmpty(title) ? this.title : title;
        this.isLastBtnVisible = isLastBtnVisible;
        this.isPositiveVisible = isPositiveVisible;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.bind(getCustomView());
        // The layout receives this dialog as vm; onLast and onPositive take a View so they can
        // serve as its click handlers.
        binding.setVm(this);
        binding.tvTitle.setText(title);
        binding.setIsLastVisible(isLastBtnVisible);
        binding.setIsPositiveVisible(isPositiveVisible);
        binding.refreshLayout.setAdapter(adapter);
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

    public boolean isLoading() {
        return binding.refreshLayout.isLoading();
    }

    public void onLast(View view) {
        if (action != null) {
            action.onLast();
        }
    }

    public void onPositive(View view) {
        if (action != null) {
            action.onPositive();
        }
    }

    /**
     * May be set after construction, since each forwarder checks for null when it fires; events
     * raised before then are dropped.
     */
    public void setAction(OnSelectAction action) {
        this.action = action;
    }


    public interface OnSelectAction {
        void onLast();

        void onPositive();

        void refresh();

        void loadMore();
    }
}

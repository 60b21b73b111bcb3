/*
 * A fragment that lists feedback records with pull-to-refresh and load-more. It hosts the list
 * adapter and forwards paging requests to the presenter. The adapter keeps the page number and
 * page size. The presenter returns results through showRecords, which hands them back to the
 * adapter together with the refresh layout. Because initPresenter reads binding and setListeners
 * reads adapter, bindViews must run before initPresenter and initRecyclerView before setListeners.
 */
package com.telveria.ykt.ui.setting.feedback.feedbackrecord;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telveria.ykt.FeedbackRecordFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpFragment;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.FeedbackRecord;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @description 反馈记录Fragment
 */
public class FeedbackRecordFragment extends BaseMvpFragment<FeedbackRecordPresenter> implements FeedbackRecordContract.FeedbackRecordView, FeedbackRecordAdapter.OnItemClickListener {
    private FeedbackRecordFragmentBinding binding;
    private FeedbackRecordAdapter adapter;

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null for this fragment.
     */
    public static FeedbackRecordFragment newInstance() {
        FeedbackRecordFragment fragment = new FeedbackRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_record;
    }

    @Override
    protected void bindViews(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initPresenter() {
        // The presenter is built with the host activity as its context and attached to this view
        // before any load is requested; loadRecords does nothing while no view is attached.
        presenter = new FeedbackRecordPresenter(getActivity());
        presenter.attachView(this);

        ((MaterialHeader) binding.refreshLayout.getRefreshHeader()).a(new int[]{0xff3ca3f8});
    }

    @Override
    protected void initRecyclerView() {
        // 设置RecyclerView相关属性.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Turning off change animations means item updates redraw in place instead of
        // cross-fading.
        animator.setSupportsChangeAnimations(false);
        binding.recyclerView.setItemAnimator(animator);

        // The adapter is created without an item list; records arrive later through finishLoad.
        adapter = new FeedbackRecordAdapter(getActivity(), null);
        binding.recyclerView.setAdapter(adapter);

        // 首次载入列表并显示加载框.
        binding.refreshLayout.h();
    }

    @Override
    protected void setListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for whatever page the adapter currently holds, so the adapter is
                // responsible for advancing it after each successful load.
                presenter.loadRecords(adapter.getPage(), adapter.getPageSize());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before it is read, so a refresh always requests the adapter's
                // first page, and the footer is hidden until the new result says otherwise.
                adapter.resetPage();
                adapter.setFooterVisible(false);
                presenter.loadRecords(adapter.getPage(), adapter.getPageSize());
            }
        });
        // The fragment registers itself here, so item taps reach onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRecords(boolean success, List<FeedbackRecord> records, String message) {
        // On failure the error text is shown as a toast, and finishLoad is still called, so the
        // refresh layout is handed back to the adapter on both the success and the failure path.
        if (!success) {
            ToastUtils.show((CharSequence) message);
        }
        adapter.finishLoad(success, records, binding.refreshLayout);
    }

    @Override
    public void onItemClick(View view, FeedbackRecord record) {

    }
}

/*
 * Shows the user's past feedback as a paged list with pull-to-refresh and load-more. The adapter
 * keeps the paging position (index and size); the fragment reads it for each request and resets it
 * before a refresh. initData sets up the list and triggers an automatic refresh, which reaches
 * onRefresh through the listener registered in initAction. The presenter answers through
 * onGetFeedbackRecords, which hands records to the adapter together with the refresh layout.
 */
package com.telveria.ykt.view.view;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.telveria.ykt.FeedbackRecordFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpFragment;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.FeedbackRecord;
import com.telveria.ykt.view.adapter.FeedbackRecordAdapter;
import com.telveria.ykt.view.contract.IFragmentFeedbackRecordContract;
import com.telveria.ykt.view.presenter.FeedbackRecordPresenter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FeedbackRecordFragment extends BaseMvpFragment<FeedbackRecordPresenter> implements IFragmentFeedbackRecordContract.View, FeedbackRecordAdapter.OnItemClickListener {
    private FeedbackRecordFragmentBinding binding;
    private FeedbackRecordAdapter mRecordAdapter;

    public static FeedbackRecordFragment newInstance() {
        FeedbackRecordFragment instance = new FeedbackRecordFragment();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_record;
    }

    @Override
    protected void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initView() {
        mPresenter = new FeedbackRecordPresenter(getActivity());
        mPresenter.attachView(this);

        // The cast requires the layout to declare a MaterialHeader as the refresh header. The
        // colour is an opaque ARGB value for its spinner.
        MaterialHeader mRefreshHeader = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
        mRefreshHeader.setColorSchemeColors(0xFF3CA3F8);
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations keeps rows that are updated in place from cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);
        binding.recyclerView.setItemAnimator(itemAnimator);
        // The list starts empty; onGetFeedbackRecords supplies the data.
        mRecordAdapter = new FeedbackRecordAdapter(getActivity(), null);
        binding.recyclerView.setAdapter(mRecordAdapter);

        // This starts a refresh as if the user had pulled, so the first page loads without a
        // gesture.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAction() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page from wherever the adapter's index currently
                // stands.
                mPresenter.getFeedbackRecords(mRecordAdapter.getIndex(), mRecordAdapter.getSize());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The index is reset first, so the refresh reads from the start and not from where
                // load-more left off.
                mRecordAdapter.resetIndex();
                mPresenter.getFeedbackRecords(mRecordAdapter.getIndex(), mRecordAdapter.getSize());
            }
        });

        mRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Record taps are received here but have no effect.
     */
    @Override
    public void onItemClick(View view, FeedbackRecord item) {

    }

    @Override
    public void onGetFeedbackRecords(boolean success, List<FeedbackRecord> records, String message) {
        // A failure is shown as a toast, but the adapter is still called, so it gets both outcomes
        // along with the refresh layout.
        if(!success) {
            Tip.toast(getActivity(), message);
        }
        mRecordAdapter.onGetDataComplete(success, records, binding.refreshLayout);
    }
}

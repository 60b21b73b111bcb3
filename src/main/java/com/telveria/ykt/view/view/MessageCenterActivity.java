/*
 * Shows the user's messages in a vertical list backed by MessageCenterAdapter, loaded page by page
 * through MessageCenterPresenter. Pull-to-refresh resets the adapter's page index, and load-more
 * reuses the index the adapter currently holds. The presenter reports back through
 * onGetMessageList, which hands the page to the adapter, toggles the empty-state view and then
 * asks the presenter to update message status. A successful status update posts ClearUnreadMessage
 * on RxBus so other screens can hide their unread badge. Tapping a course message posts
 * OpenMyCourse and closes this screen.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telveria.ykt.MessageCenterActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.network.entity.ClearUnreadMessage;
import com.telveria.ykt.network.entity.MessageInfo;
import com.telveria.ykt.network.entity.OpenMyCourse;
import com.telveria.ykt.view.adapter.MessageCenterAdapter;
import com.telveria.ykt.view.contract.IActivityMessageCenterContract;
import com.telveria.ykt.view.presenter.MessageCenterPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageCenterActivity extends BaseMvpActivity<MessageCenterPresenter>
        implements IActivityMessageCenterContract.View, MessageCenterAdapter.OnItemClickListener {

    // 课程类型消息
    private static final String MESSAGE_TYPE_COURSE = "course";
    // 订单类型消息
    private static final String MESSAGE_TYPE_ORDER = "order";

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing message center in the task
     * rather than stacking a second copy on top of them.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private MessageCenterActivityBinding binding;
    private MessageCenterAdapter mMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
    }

    @Override
    protected void initView() {
        // mPresenter is used by the refresh listener and by onGetMessageList, so it has to exist
        // before any load can start or complete.
        mPresenter = new MessageCenterPresenter(this);
        mPresenter.attachView(this);

        ((MaterialHeader) binding.refreshLayout.getRefreshHeader()).setColorSchemeColors(0xFF3CA3F8);
    }

    @Override
    protected void initData() {
        binding.messageRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off so rows that are updated in place when a page arrives are
        // redrawn without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        binding.messageRecyclerView.setItemAnimator(itemAnimator);
        // The adapter starts with a null list, and rows arrive only through onGetDataComplete.
        mMessageAdapter = new MessageCenterAdapter(this, null);
        binding.messageRecyclerView.setAdapter(mMessageAdapter);
        // The first load goes through the same onRefresh path as a pull-down, so it also starts
        // from a reset index.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging state lives in the adapter: both index and page size are read from it,
                // not kept in this activity.
                mPresenter.getMessageList(mMessageAdapter.getIndex(),
                        mMessageAdapter.getSize(), null);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The index is reset before it is read, so a refresh asks for the first page again
                // whatever page load-more had reached.
                mMessageAdapter.resetIndex();
                mPresenter.getMessageList(mMessageAdapter.getIndex(),
                        mMessageAdapter.getSize(), null);
            }
        });
        mMessageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onGetMessageList(boolean isSuccess, List<MessageInfo> messageList, String msg) {
        // On failure the message is shown, but the adapter is still called with isSuccess false
        // and the refresh layout, so its completion handling runs for both outcomes.
        if (!isSuccess) {
            Tip.toast(this, msg);
        }
        mMessageAdapter.onGetDataComplete(isSuccess, messageList, binding.refreshLayout);
        // Empty state is judged by the adapter's isNoData after it has processed the result, not
        // by the size of this one page.
        if (mMessageAdapter.isNoData()) {
            binding.rlNoData.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoData.setVisibility(View.GONE);
        }
        // 更新消息状态
        mPresenter.updateMessageStatus();
    }

    @Override
    public void onUpdateMessageStatus(boolean isSuccess, String code, String msg) {
        // Other screens' unread badges are cleared only after the status update succeeds; a
        // failure leaves them as they are.
        if (!isSuccess) {
            return;
        }
        RxBus.getInstance().post(new ClearUnreadMessage());
    }

    @Override
    public void onItemClick(View view, MessageInfo info) {
        if (info == null) {
            return;
        }
        // Only course messages navigate; order messages fall through with no action, and so does
        // any type that matches neither case.
        switch (info.getType()) {
            case MESSAGE_TYPE_COURSE:
                // The hand-off is an RxBus event followed by finish, so whichever subscriber
                // handles OpenMyCourse takes over once this screen closes.
                RxBus.getInstance().post(new OpenMyCourse());
                finish();
                break;
            case MESSAGE_TYPE_ORDER:
                // 订单消息不跳转
                break;
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

}

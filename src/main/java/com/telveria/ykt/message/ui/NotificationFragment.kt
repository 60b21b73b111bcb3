/*
 * Shows one type of message in a paged pull-to-refresh list, opens a related screen when an item
 * is tapped, and lets course messages be deleted. A refresh or load-more calls viewModel.loadPage
 * with the page counter. The records observer then replaces or appends rows according to the
 * refresh layout's state and asks for a count. The total observer uses that count to choose
 * between keeping load-more on and showing an end footer. A long press stores selectedMessage for
 * the delete dialog; confirming calls loadDetail, and the detail observer then refreshes the list.
 */
package com.telveria.ykt.message.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.message.R
import com.telveria.ykt.message.data.bean.MessageInfo
import com.telveria.ykt.message.widget.DeleteDialog
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import com.telveria.ykt.message.databinding.MsgFragmentNotificationBinding

@AndroidEntryPoint
class NotificationFragment :
    Hilt_NotificationFragment<MsgFragmentNotificationBinding>(MsgFragmentNotificationBinding::inflate) {

    companion object {

        /**
         * newInstance stores the type under this key and initData reads it back. Both load calls
         * force-unwrap messageType, so the fragment must be created through newInstance.
         */
        private const val MESSAGE_TYPE_KEY = "key_message_type"
        fun newInstance(type: String) = NotificationFragment().apply {
            val bundle = Bundle()
            bundle.putString(MESSAGE_TYPE_KEY, type)
            arguments = bundle
        }
    }

    private var adapter: MessageCenterAdapter? = null

    private var messageType: String? = null

    private var deleteDialog: DeleteDialog? = null

    private var selectedMessage: MessageInfo? = null

    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore pre-increments it, so the
     * first load-more after a refresh requests page 2.
     */
    private var page = 1

    /**
     * Scoped to the activity, so other fragments of the same activity that use this view model
     * share its LiveData.
     */
    private val viewModel by activityViewModels<MessageViewModel>()

    override fun initView() {
        // The header is cast to MaterialHeader and tinted. A layout with a different header type
        // would fail here.
        val header = binding!!.refreshLayout.refreshHeader as MaterialHeader?
        header!!.setColorSchemeColors(0xff3ca3f8.toInt())

        deleteDialog = DeleteDialog.create()
        binding?.messageRecyclerView?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Keep item updates from running change animations
        binding?.messageRecyclerView?.itemAnimator = null

        // This replaces the null animator set just above. Inserts and removals still animate, but
        // setData on a tapped row does not flash.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        binding?.messageRecyclerView?.itemAnimator = itemAnimator

        adapter = MessageCenterAdapter()
        binding?.messageRecyclerView?.adapter = adapter
        // Starts the first load; the page request itself is made by onRefresh.
        binding?.refreshLayout?.autoRefresh()

        deleteDialog?.setOnDeleteListener(object : DeleteDialog.OnDeleteListener {
            override fun onConfirm() {
                selectedMessage?.apply {
                    // The message comes from the long-press handler. Success is reflected by the
                    // detail observer, which reloads the list.
                    viewModel.loadDetail(id)
                }
            }
        })
    }

    override fun initData() {

        messageType = arguments?.getString(MESSAGE_TYPE_KEY)

        viewModel.pageError.observe(this, Observer {
            ToastUtils.showToast(it)
        })

        viewModel.records.observe(this, Observer {
            // The layout's state decides what a result means: a refresh replaces all rows and a
            // load-more appends. If neither is in progress, the rows are left as they are.
            if (binding?.refreshLayout?.state == RefreshState.Refreshing) {
                adapter?.setNewInstance(it as MutableList<MessageInfo>?)
            } else if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).state == RefreshState.Loading) {
                adapter?.addData(it!!)
            }
            // Both finish calls are made so that whichever spinner is active stops.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            // The count result reaches the total observer, which decides whether more pages can
            // load.
            viewModel.loadCount()
            adapter?.setEmptyView(R.layout.msg_item_no_message)
        })

        viewModel.data.observe(this, Observer {
            // Any data result posts false on the unread-message channel.
            LiveEventBus.get<Boolean>("keyUnReadMessage").post(false)
        })

        viewModel.detail.observe(this, Observer {
            binding?.refreshLayout?.autoRefresh()
        })

        viewModel.total.observe(this, Observer {
            // For example, 10 rows against a total of 25 keeps load-more on, while 25 rows against
            // 25 turns it off and adds the end footer.
            if (adapter?.itemCount!! < it) {
                binding?.refreshLayout?.setEnableLoadMore(true)
                // Footers are cleared in both branches, so repeated totals never stack several end
                // footers.
                adapter?.removeAllFooterView()
            } else {
                binding?.refreshLayout?.setEnableLoadMore(false)
                adapter?.removeAllFooterView()
                val footer = LayoutInflater.from(requireActivity()).inflate(R.layout.item_no_more,
                    binding?.messageRecyclerView,
                    false)
                adapter?.addFooterView(footer)
            }
        })

        // Only the course list listens for this reload event.
        if (messageType == "course") {
            LiveEventBus.get("courseMessageReload", Boolean::class.java)
                .observe(this, Observer {
                    binding?.refreshLayout?.autoRefresh()
                })
        }

        LiveEventBus.get("updateMessageList", Boolean::class.java).observe(this, Observer {
            binding?.refreshLayout?.autoRefresh()
        })
    }

    override fun initListeners() {

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests pages of 10 with an empty third argument, for the type given at
                // creation.
                viewModel.loadPage(++page, 10, "", messageType!!)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadPage(page, 10, "", messageType!!)
            }

        })

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The item is marked read locally and then written back with setData, so the row
                // redraws without a reload.
                var item = adapter.data[i] as MessageInfo?
                item?.isread = "1"
                this@NotificationFragment.adapter?.setData(i, item!!)
                // Types with no branch here are only marked read.
                when (item?.type) {
                    "system" ->
                        ARouter.getInstance().build("/coupon/list").addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    "course" -> {
                        // OpenMyCourse is posted before the main screen is opened with its course
                        // action.
                        LiveEventBus.get<Boolean>("OpenMyCourse").post(true)
                        ARouter.getInstance()
                            .build("/main/main").withString("next_action", "course")
                            .navigation()
                    }
                    "homework" -> {
                        ARouter
                            .getInstance()
                            .build("/study/LessonDetail")
                            .withLong("offeringChapterId", item.offeringChapterId.toLong())
                            .navigation()
                    }
                    "withdraw" -> {
                        ARouter.getInstance()
                            .build("/web/webviewActivity")
                            .withString("url", "${DataContext.getInstance().h5Url}recommend")
                            .navigation()
                    }
                    "trade" -> {
                        ARouter.getInstance()
                            .build("/web/webviewActivity")
                            .withString("url", "${DataContext.getInstance().h5Url}m-shop/userOrderNew")
                            .navigation()
                    }
                }
            }
        })

        adapter?.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
                val message = adapter.data[i] as MessageInfo?
                if (message?.type != "course") return false
                selectedMessage = message
                deleteDialog?.show(parentFragmentManager, DeleteDialog::class.java.simpleName)
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

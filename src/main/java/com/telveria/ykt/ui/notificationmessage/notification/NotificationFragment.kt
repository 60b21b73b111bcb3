/*
 * Shows a paged list of messages of one type, taken from the fragment arguments, in a list inside
 * a pull-to-refresh layout. The refresh and load-more callbacks ask the activity-scoped
 * NotificationViewModel for pages of 10. Its LiveData results come back to observers set up in
 * initData, which update the adapter and the footer and post RxBus events. The page counter and
 * the message chosen for the delete dialog are shared between these callbacks. Tapping a message
 * marks it read and opens a screen chosen by its type. Long-pressing a course message opens the
 * delete dialog.
 */
package com.telveria.ykt.ui.notificationmessage.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.d.g
import com.chad.library.adapter.base.d.i
import com.telveria.ykt.R
import com.telveria.ykt.databinding.FragmentNotificationBinding
import com.telveria.ykt.framework.data.DataContext
import com.telveria.ykt.framework.event.RxBus
import com.telveria.ykt.framework.fragment.AutoDisposeFragment
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.ClearUnreadMessage
import com.telveria.ykt.network.entity.CourseMessageReload
import com.telveria.ykt.network.entity.MessageInfo
import com.telveria.ykt.network.entity.OpenMyCourse
import com.telveria.ykt.network.entity.UpdateMessageList
import com.telveria.ykt.ui.dialog.DeleteDialog
import com.telveria.ykt.ui.learningcenter.lessondetails.LessonDetailsActivity
import com.telveria.ykt.ui.main.MainActivity
import com.telveria.ykt.ui.market.order.OrderActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.uber.autodispose.AutoDispose
import kotlinx.android.synthetic.main.fragment_notification.refreshLayout

/**
 *@desc 通知消息Fragment
 */
class NotificationFragment : AutoDisposeFragment() {

    companion object {
        /**
         * Argument key that newInstance writes and initData reads back into messageType.
         */
        private val messageTypeKey = "key_message_type"

        /**
         * The type reaches messageType only through this bundle, and the load callbacks
         * force-unwrap messageType, so build the fragment with this method.
         */
        fun newInstance(type: String): NotificationFragment {
            val bundle = Bundle()
            bundle.putString(messageTypeKey, type)
            val f = NotificationFragment()
            f.arguments = bundle
            return f
        }
    }

    private var binding: FragmentNotificationBinding? = null
    private var adapter: MessageCenterAdapter? = null

    /**
     * Sent with every page request, and it decides whether CourseMessageReload events are handled.
     */
    private var messageType: String? = null

    private var deleteDialog: DeleteDialog? = null
    /**
     * Set on a long press of a course message and read when the delete dialog is confirmed.
     */
    private var selectedMessage: MessageInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    /**
     * Set back to 1 on refresh and raised by one on load-more, so after two load-mores the request
     * asks for page 3 with size 10.
     */
    private var page = 1
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val viewModel by activityViewModels<NotificationViewModel>()

    override fun initView(view: View) {
        // initWidget force-unwraps binding, so this assignment must happen before it.
        binding = DataBindingUtil.bind(requireView())
    }

    override fun initWidget() {
        (binding!!.refreshLayout.refreshHeader as MaterialHeader?)!!.a(intArrayOf(-0xc35c08))

        deleteDialog = DeleteDialog(activity)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.itemAnimator = null
        val animator = DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        // Change animations are turned off, so updating an existing row, as the click handler
        // does, is not animated.
        binding?.recyclerView?.itemAnimator = animator
        adapter = MessageCenterAdapter()
        binding?.recyclerView?.adapter = adapter

        binding?.refreshLayout?.h()

        deleteDialog?.setConfirmListener(object : DeleteDialog.OnDeleteConfirmListener {
            override fun onConfirm() {
                // Uses the id of the long-pressed message, and the messageDetail observer reacts
                // to the result.
                selectedMessage?.let { viewModel.loadMessageDetail(it.id) }
            }
        })
    }

    override fun initData() {
        messageType = arguments?.getString(messageTypeKey)

        viewModel.errorMessage.observe(this) {
            ToastUtils.show(it)
        }
        viewModel.messages.observe(this) {
            // The layout's state when the list arrives tells whether it answers a refresh or a
            // load-more. In any other state the list does not reach the adapter.
            if (binding?.refreshLayout?.state == RefreshState.Refreshing) {
                adapter?.a(it as MutableList<MessageInfo>?)
            } else if (refreshLayout.state == RefreshState.Loading) {
                adapter?.b(it!!)
            }
            binding?.refreshLayout?.c()
            binding?.refreshLayout?.d()
            // Every list delivery also requests the unread count.
            viewModel.loadUnreadCount()
            adapter?.n(R.layout.item_no_message)
        }

        viewModel.unreadCount.observe(this) {
            // The count's value is not used here: any emission posts ClearUnreadMessage.
            RxBus.getInstance().post(ClearUnreadMessage())
        }
        viewModel.messageDetail.observe(this) {
            binding?.refreshLayout?.h()
        }
        viewModel.total.observe(this) {
            // More pages remain while fewer items are shown than the total. With 20 shown of 25,
            // true is passed. With 25 of 25, false is passed and the no-more footer is added.
            if (adapter!!.itemCount < it.toInt()) {
                binding?.refreshLayout?.b(true)
                adapter?.x()
            } else {
                binding?.refreshLayout?.b(false)
                adapter?.x()
                adapter?.c(LayoutInflater.from(requireActivity()).inflate(R.layout.item_no_more, binding?.recyclerView, false))
            }
        }

        // Only course-type fragments listen for CourseMessageReload. AutoDispose ties both
        // subscriptions to scopeProvider.
        if (messageType == "course") {
            RxBus.getInstance().toObservable(CourseMessageReload::class.java)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe {
                    binding?.refreshLayout?.h()
                }
        }
        RxBus.getInstance().toObservable(UpdateMessageList::class.java)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                binding?.refreshLayout?.h()
            }
    }

    override fun initObserver() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // A refresh always starts again at page 1 with page size 10 and an empty string as
                // the third argument.
                viewModel.loadMessages(page, 10, "", messageType!!)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter goes up before the request is made.
                page++
                viewModel.loadMessages(page, 10, "", messageType!!)
            }
        })
        // A tap sets isread to "1" on the local item, passes it back to the adapter at its
        // position, and then routes by the message type.
        adapter?.a(g { adapter, view, position ->
            val data = adapter.b()[position] as MessageInfo?
            data?.isread = "1"
            this@NotificationFragment.adapter?.b(position, data!!)
            when (data?.type) {
                "system" -> {
                    // System messages open the "/coupon/list" route with the clear-top and
                    // new-task flags.
                    ARouter
                        .getInstance()
                        .build("/coupon/list")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                "homework" -> {
                    // Homework messages open lesson details for the message's offeringChapterId.
                    startActivity(LessonDetailsActivity.getIntent(context, data?.offeringChapterId))
                }
                "course" -> {
                    // OpenMyCourse is posted before MainActivity is started with "course".
                    RxBus.getInstance().post(OpenMyCourse())
                    val intent = MainActivity.getIntent(context, "course")
                    startActivity(intent)
                }
                "trade" -> {
                    // The order page URL is the base URL from DataContext plus the shop order
                    // path.
                    startActivity(OrderActivity.newIntent(activity, DataContext.getInstance().getBaseUrl() + "m-shop/userOrderNew"))
                }
                "withdraw" -> {
                    // Withdraw messages open the web view route on the base URL plus "recommend".
                    ARouter
                        .getInstance()
                        .build("/framework/webviewActivity")
                        .withString("url", DataContext.getInstance().getBaseUrl() + "recommend")
                        .navigation()
                }
            }
        })

        // Only course messages start a delete. Returning true consumes the long press, and other
        // types return false.
        adapter?.a(i { adapter, view, position ->
            val data = adapter.b()[position] as MessageInfo?
            if (data?.type == "course") {
                selectedMessage = data
                deleteDialog?.show()
                true
            } else {
                false
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

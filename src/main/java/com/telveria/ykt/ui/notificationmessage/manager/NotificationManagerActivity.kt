/*
 * Shows the user's message categories in a list and opens the matching message screen when a row
 * is tapped. The layout is bound first, then the list and its adapter are set up. Observing the
 * view model's messages is what starts the fetch. Each result replaces the adapter's data, and any
 * non-empty error message is shown as a toast.
 */
package com.telveria.ykt.ui.notificationmessage.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.R
import com.telveria.ykt.databinding.ActivityNotificationManagerBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.MsgListEntity
import com.telveria.ykt.ui.notificationmessage.notification.NotificationMessageActivity

/**
 * @desc 通知消息
 */

class NotificationManagerActivity : BaseActivity() {

    private var binding: ActivityNotificationManagerBinding? = null
    private val viewModel: NotificationManagerViewModel by viewModels()
    private var adapter: NotificationManagerAdapter? = null

    companion object {

        @JvmStatic
        fun toIntent(context: Context): Intent =
            Intent(context, NotificationManagerActivity::class.java).apply {
                // If this screen is already in the task, the screens above it are closed rather
                // than a second copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_manager)
    }

    override fun initView() {
        adapter = NotificationManagerAdapter()

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@NotificationManagerActivity)
            adapter = this@NotificationManagerActivity.adapter
        }

        // The row's type, which may be null, is passed on so the next screen knows which category
        // to show.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val msgListEntity = adapter.data[position] as MsgListEntity?
            startActivity(NotificationMessageActivity.createIntent(this, msgListEntity?.type))
        }

    }

    override fun initData() {
        // Reading messages here runs its lazy initializer, which starts the load. The empty view
        // set after each update shows item_no_message whenever the list is empty.
        viewModel.messages.observe(this, Observer {
            adapter?.setNewInstance(it as MutableList<MsgListEntity?>?)
            adapter?.setEmptyView(R.layout.item_no_message)
        })

        viewModel.errorMessage.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.show(it)
            }
        })
    }

    override fun initListener() {
        binding?.ivBack?.setOnClickListener {
            onBackPressed()
        }
    }

}

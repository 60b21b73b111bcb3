/*
 * Shows the list of notification categories and opens the detail screen for a tapped row. initView
 * builds the adapter and the RecyclerView, initData observes the view model's msgList and
 * loadError and then asks it to load, and initAction wires the toolbar back arrow. Both observers
 * reach the adapter through a nullable field that initView sets, using safe calls, so they do
 * nothing while it is still null.
 */
package com.telveria.ykt.message.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.message.R
import com.telveria.ykt.message.data.bean.MsgListEntity
import com.telveria.ykt.message.databinding.MsgActivityNotificationManagerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @desc 通知消息
 */

@AndroidEntryPoint
class NotificationManagerActivity :
    Hilt_NotificationManagerActivity<MsgActivityNotificationManagerBinding>(MsgActivityNotificationManagerBinding::inflate) {

    private val viewModel: MessageViewModel by viewModels()
    private var adapter: NotificationManagerAdapter? = null

    companion object {

        @JvmStatic
        fun toIntent(context: Context): Intent =
            Intent(context, NotificationManagerActivity::class.java).apply {
                // With CLEAR_TOP, if this activity is already in the task, the activities above it
                // are closed rather than a second copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    override fun initView() {
        adapter = NotificationManagerAdapter()

        binding.rvMsgList.apply {
            layoutManager = LinearLayoutManager(this@NotificationManagerActivity)
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property, not this field.
            adapter = this@NotificationManagerActivity.adapter
        }

        // The lambda's adapter parameter shadows the field; a null entry at the tapped position
        // passes a null type on to NotificationMessageActivity.start.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val msgListEntity = adapter.data[position] as MsgListEntity?
            NotificationMessageActivity.start(this, msgListEntity?.type)
        }

    }

    override fun initData() {
        viewModel.msgList.observe(this, Observer {
            // Each emission replaces the whole data set; setEmptyView then lets the adapter show
            // msg_item_no_message when that list is empty.
            adapter?.setNewInstance(it as MutableList<MsgListEntity?>?)
            adapter?.setEmptyView(R.layout.msg_item_no_message)
        })

        viewModel.loadError.observe(this, Observer {
            // TextUtils.isEmpty is true for null as well as "", so only a non-empty error message
            // reaches the toast.
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.show(it)
            }
        })
        viewModel.loadMsgList()
    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener {
            onBackPressed()
        }
    }

}

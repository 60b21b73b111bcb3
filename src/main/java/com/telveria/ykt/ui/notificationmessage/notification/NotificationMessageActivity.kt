/*
 * Shows one category of notification messages, picked by the string passed in the launching
 * intent. That string chooses the fragment placed in the container, the screen title, and whether
 * the clear button is shown (only for "course"). Confirming the clear dialog asks the view model
 * to load messages. Each result it posts is broadcast as CourseMessageReload over RxBus, and each
 * error is shown as a toast.
 */
package com.telveria.ykt.ui.notificationmessage.notification

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.NotificationMessageActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.activity.AutoDisposeActivity
import com.telveria.ykt.framework.event.RxBus
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.CourseMessageReload
import com.telveria.ykt.ui.dialog.DownloadDeleteDialog

class NotificationMessageActivity : AutoDisposeActivity() {

    /**
     * Set in initView. Every later use goes through ?., so anything that runs before it is set
     * does nothing instead of throwing.
     */
    private var binding: NotificationMessageActivityBinding? = null

    /**
     * Read from the TYPE_KEY extra in initData. It drives the fragment, the title and the
     * visibility of the clear button.
     */
    private var type: String? = null

    private var deleteDialog: DownloadDeleteDialog? = null

    private val viewModel by viewModels<NotificationMessageViewModel>()

    companion object {
        // Extra key shared by getIntent, which writes it, and initData, which reads it.
        private const val TYPE_KEY = "type_key"

        @JvmStatic
        fun getIntent(context: Context?, type: String?): Intent {
            val intent = Intent(context, NotificationMessageActivity::class.java)
            intent.putExtra(TYPE_KEY, type)
            // If an instance is already in the task, the activities above it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_message)
    }

    override fun initData() {
        type = intent.getStringExtra(TYPE_KEY)
        // Runs before the title switch. A missing extra makes type null, so the !! in showFragment
        // throws before any title is set.
        showFragment()

        type?.let {
            // Unknown types fall to the empty else branch and keep the layout's default title.
            when (it) {
                "homework" -> {
                    binding?.titleText?.text = "作业信息"
                }
                "system" -> {
                    binding?.titleText?.text = "系统通知"
                }
                "trade" -> {
                    binding?.titleText?.text = "订单信息"
                }
                "saltScore" -> {
                    binding?.titleText?.text = "盐值明细"
                }
                "withdraw" -> {
                    binding?.titleText?.text = "提现信息"
                }
                "course" -> {
                    binding?.titleText?.text = "课程提醒"
                }
                "exchange" -> {
                    binding?.titleText?.text = "退换课通知"
                }
                else -> {
                }
            }
        }

        // Only course messages offer the clear action
        binding?.emptyText?.visibility = if ("course" == type) View.VISIBLE else View.GONE

        // Built once here and reused on every tap of the clear button.
        deleteDialog = DownloadDeleteDialog(this)
        deleteDialog?.setMessage("确定要清空课程信息吗？")
        deleteDialog?.setConfirmListener(object: DownloadDeleteDialog.OnDownloadDeleteListener {
            override fun onDeleteConfirm() {
              // Confirming starts a load. The clear button's result reaches other screens only
              // through the RxBus post in initListener.
              viewModel.loadMessages()
            }
        })
    }

    private fun showFragment() {
        val fragment = NotificationFragment.newInstance(type!!)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in the container, so only one category is shown.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun initListener() {
       // Every posted value triggers the reload broadcast, even null, and the value itself is
       // ignored.
       viewModel.messages.observe(this, {
           RxBus.get().post(CourseMessageReload())

       })

        viewModel.errors.observe(this, {
            ToastUtils.show(it)
        })
    }

    override fun initObserver() {
        binding?.backImage?.setOnClickListener { finish() }
        binding?.emptyText?.setOnClickListener {
            deleteDialog?.showDialog()
        }
    }

}

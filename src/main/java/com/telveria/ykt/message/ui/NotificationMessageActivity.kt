/*
 * Shows a notification-message screen whose list is a NotificationFragment picked by a type string
 * passed in the start intent. initView reads that type, puts the fragment into the container, sets
 * the title for the known type keys and builds a confirm dialog. Confirming the dialog calls
 * viewModel.loadDetail(null). Each later change of detail posts true on the "courseMessageReload"
 * event bus channel, and view-model errors appear as long toasts.
 */
package com.telveria.ykt.message.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.dialog.CommonDialog
import com.telveria.ykt.message.R
import com.telveria.ykt.message.databinding.MsgActivityNotificationMessageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationMessageActivity :
    Hilt_NotificationMessageActivity<MsgActivityNotificationMessageBinding>(MsgActivityNotificationMessageBinding::inflate) {
    private var type:String? = null

    private val viewModel by viewModels<MessageViewModel>()
    private var chooseDialog: CommonDialog? = null

    override fun initView() {
        // Type must be read before showFragment, which dereferences it with !!.
        type = intent.getStringExtra(EXTRA_TYPE_KEY)
        showFragment()
        type?.let{
            // A key not listed here leaves the title as the layout set it.
            when(it){
                "system" -> {
                    binding?.title?.text = "系统通知"
                }
                "withdraw" -> {
                    binding?.title?.text = "提现信息"
                }
                "trade" -> {
                    binding?.title?.text = "订单信息"
                }
                "homework" -> {
                    binding?.title?.text = "作业信息"
                }
                "course" -> {
                    binding?.title?.text = "课程提醒"
                }
                "courseware" -> {
                    binding?.title?.text = "课程消息明细"
                }
                "saltScore" -> {
                    binding?.title?.text = "盐值明细"
                }
                "exchange" -> {
                    binding?.title?.text = "退换课通知"
                }
            }
        }
        // The clear button is shown only when the type equals "course"; a null type hides it.
        binding.tvClear?.isVisible = "course" == type
        // The dialog is built once here and reused on every tap of tvClear; cancelling does
        // nothing.
        chooseDialog = CommonDialog.newInstance("确定要清空课程信息吗?")?.apply {
            setListener(object :CommonDialog.Listener{
                override fun onConfirm() {
                    viewModel.loadDetail(null)
                }

                override fun onCancel() {

                }

            })
        }
    }

    private fun showFragment() {
        // A start intent without the type extra makes this throw a NullPointerException.
        val fragment = NotificationFragment.newInstance(type!!)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun initData() {
        // The posted value is always true, whatever detail now holds.
        viewModel.detail.observe(this){
            LiveEventBus.get<Boolean>("courseMessageReload").post(true)
        }
        viewModel.actionError.observe(this){
            ToastUtils.showLong(it)
        }
    }

    override fun initAction() {
        binding?.ivToolbarBack?.setOnClickListener{
            finish()
        }

        binding?.tvClear?.setOnClickListener{
            chooseDialog?.show(supportFragmentManager,CommonDialog::class.java.simpleName)
        }


    }

    companion object {

        private const val EXTRA_TYPE_KEY = "type_key"
        /**
         * typeKey may be null here, but initView needs it to be non-null.
         */
        fun start(context: Context, typeKey: String?) {
            Intent(context, NotificationMessageActivity::class.java).apply {
                // If this activity is already in the task, CLEAR_TOP removes the activities above
                // it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_TYPE_KEY, typeKey)
            }.also {
                context.startActivity(it)
            }
        }

    }
}

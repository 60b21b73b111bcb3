/*
 * The screen picks the API and H5 hosts the app talks to and restarts the app once a choice is
 * saved. On open, it labels each option with its URL from DataContext and checks the options that
 * match the indices stored in SharedCacheUtils. On save, it checks the custom address fields, then
 * stores each chosen index and applies the host to DataContext. After 1.5 s it clears login info,
 * empties five local tables and relaunches the app in a fresh task before killing its own process.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.ui.clickDelay
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.db.provide.AReplayRecordProvide
import com.telveria.ykt.common.db.provide.AssistTeacherProvide
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.PlaybackProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserActivitySwitchHostBinding
import kotlinx.coroutines.launch

/**
 * 调试：切换 API 与 H5 服务器地址，切换后退出登录、清除本地数据并重启应用
 */
class SwitchHostActivity : BaseActivity<UserActivitySwitchHostBinding>(UserActivitySwitchHostBinding::inflate) {

  /**
   * Created in initData and used only to delay the restart; while it is still null, the delayed
   * clear-and-restart is skipped.
   */
  private var handler: Handler? = null

  override fun initView() {
  }

  override fun initData() {
    handler = Handler()

    binding?.toolbarLayout?.tvToolbarTitle?.text = "切换服务器"
    initListener()
  }

  private fun initListener() {
    binding?.radioButton3?.text = "product (${DataContext.productApiUrl})"
    binding?.radioButton4?.text = "${DataContext.testApiUrl})"
    binding?.radioButton1?.text = "dev (${DataContext.devApiUrl})"

    binding?.radioButton7?.text = "product (${DataContext.productH5Url})"
    binding?.radioButton8?.text = "${DataContext.testH5Url})"
    binding?.radioButton5?.text = "dev (${DataContext.devH5Url})"

    // Stored indices are the ones saveApiHost and getRxPermissions write: 0 dev, 1 test, 2
    // product, 3 custom.
    val apiHost = SharedCacheUtils.getInstance(this).getApiHostIndex()
    // api host回显
    this.checkApiHost(apiHost)

    // h5 host回显
    val h5Host = SharedCacheUtils.getInstance(this).getH5HostIndex()
    this.checkH5Host(h5Host)
  }

  override fun initAction() {

    binding?.toolbarLayout?.ivToolbarBack?.clickDelay { finish() }

    // Order matters: validation runs first so that nothing is saved when a custom field is empty,
    // and both hosts are saved before the restart is scheduled.
    binding?.button1?.setOnClickListener {

      // 校验输入格式
      if (!validateInput()) {
        return@setOnClickListener
      }

      // 保存 API host
      saveApiHost()

      // 保存 H5 host
      getRxPermissions()


      // 切换后退出登录、清除数据并重启应用
      handler?.postDelayed({

        SharedCacheUtils.getInstance(this).clearLoginInfo()
        // 清除数据库
        launch {
          AssistTeacherProvide().deleteAll()
          PlaybackProvide().deleteAll()
          DictionaryProvide().deleteAll()
          AReplayRecordProvide().deleteAll()
          TeacherProvide().deleteAll()

        // Without a launch intent, the coroutine returns here, so data is cleared and hosts are
        // switched but the app is neither restarted nor killed.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return@launch
        // CLEAR_TASK together with NEW_TASK starts the launch activity in a new task and drops
        // this screen and its back stack.
        intent.addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TASK
            or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        this@SwitchHostActivity.startActivity(intent)
        // Killing the current process right after startActivity makes the relaunched app run in a
        // new process.
        Process.killProcess(Process.myPid())
        }

      }, 1500)
    }

  }

  // h5 host 保存
  private fun getRxPermissions() {
    // If no H5 button is checked, checkedRadioButtonId is -1 and no branch matches, so the H5
    // index and host stay unchanged.
    when (this.binding?.radioGroup2?.checkedRadioButtonId) {

      R.id.rb_switch_h5_host_product -> {
        SharedCacheUtils.getInstance(this).setH5HostIndex(2)
        DataContext.getInstance().setH5Host(AppEnvironment.HostType.product)
      }

      R.id.rb_switch_h5_host_uat -> {
        SharedCacheUtils.getInstance(this).setH5HostIndex(1)
        DataContext.getInstance().setH5Host(AppEnvironment.HostType.test)
      }

      R.id.rb_switch_h5_host_dev -> {
        SharedCacheUtils.getInstance(this).setH5HostIndex(0)
        DataContext.getInstance().setH5Host(AppEnvironment.HostType.dev)
      }

      R.id.rb_switch_h5_host_input -> {
        SharedCacheUtils.getInstance(this).setH5HostIndex(3)
        // Custom H5 stores index 3 plus the field text as-is; the only check on it is the
        // non-empty test in validateInput.
        DataContext.getInstance().setCustomH5Host(this.binding?.editText2?.text.toString())
      }
    }
  }

  // api host 保存
  private fun saveApiHost() {
    // As with H5, an unchecked group or null binding saves nothing for the API host.
    when (this.binding?.radioGroup1?.checkedRadioButtonId) {

      R.id.rb_switch_api_host_product -> {
        SharedCacheUtils.getInstance(this).setApiHostIndex(2)
        DataContext.getInstance().setApiHost(AppEnvironment.HostType.product)
      }

      R.id.rb_switch_api_host_uat -> {
        SharedCacheUtils.getInstance(this).setApiHostIndex(1)
        DataContext.getInstance().setApiHost(AppEnvironment.HostType.test)
      }

      R.id.rb_switch_api_host_dev -> {
        SharedCacheUtils.getInstance(this).setApiHostIndex(0)
        DataContext.getInstance().setApiHost(AppEnvironment.HostType.dev)
      }

      R.id.rb_switch_api_host_input -> {

        SharedCacheUtils.getInstance(this).setApiHostIndex(3)
        DataContext.getInstance().setCustomApiHost(this.binding?.editText1?.text.toString())
      }
    }
  }

  // 保存时校验
  private fun validateInput(): Boolean {

    // Fields are checked only for emptiness, API first; the first empty one shows a toast and
    // returns false, so the H5 field is not checked on that click.
    if (binding?.radioButton2?.isChecked!!) {
      if (TextUtils.isEmpty(binding?.editText1?.text.toString())) {
        binding?.editText1?.isFocusable = true
        ToastUtils.show("请输入API地址")
        return false
      }
    }
    if (binding?.radioButton6?.isChecked!!) {
      if (TextUtils.isEmpty(binding?.editText2?.text.toString())) {
        binding?.editText2?.isFocusable = true
        ToastUtils.show("请输入H5地址")
        return false
      }
    }
    return true
  }

  // 回显api host
  private fun checkApiHost(value: Int) {
    // Index 0 checks radioButton1 (dev), 1 checks radioButton4, 2 checks radioButton3 (product)
    // and 3 checks radioButton2; any other value leaves no button checked.
    when (value) {
      0 -> {
        binding?.radioButton1?.setChecked(true)
      }
      1 -> {
        binding?.radioButton4?.setChecked(true)
      }
      2 -> {
        binding?.radioButton3?.setChecked(true)
      }
      3 -> {
        binding?.radioButton2?.setChecked(true)
        // The custom field is refilled from DataContext's current API host rather than from the
        // cache.
        binding?.editText1?.setText(DataContext.getInstance().getApiHost())
      }
    }

  }

  // 回显h5 host
  private fun checkH5Host(value: Int) {
    when (value) {
      0 -> {
        binding?.radioButton5?.setChecked(true)
      }
      1 -> {
        binding?.radioButton8?.setChecked(true)
      }
      2 -> {
        binding?.radioButton7?.setChecked(true)
      }
      3 -> {
        binding?.radioButton6?.setChecked(true)
        // The custom H5 field is refilled from DataContext's current H5 host.
        binding?.editText2?.setText(DataContext.getInstance().getH5Host())
      }
    }
  }

  companion object {

    /**
     * The intent carries no extras, so the screen takes its whole initial state from
     * SharedCacheUtils and DataContext.
     */
    @JvmStatic
    fun getIntent(context: Context): Intent {
      return Intent(context, SwitchHostActivity::class.java)
    }
  }
}

package com.telveria.ykt.ui.setting.switchhost

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.telveria.db.helper.AssistTeacherHelper
import com.telveria.db.helper.CourseHelper
import com.telveria.db.helper.DictionaryHelper
import com.telveria.db.helper.LessonHelper
import com.telveria.db.helper.ReplayRecordHelper
import com.telveria.db.helper.TeacherHelper
import com.telveria.ykt.R
import com.telveria.ykt.databinding.SwitchHostsActivityDataBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.config.DataContext
import com.telveria.ykt.framework.click.ViewClickUtils
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.ui.startup.StartUpActivity

class SwitchHostActivity : BaseActivity() {

  private var binding : SwitchHostsActivityDataBinding? = null
  private var handler: Handler? = null

  override fun initView() {
    val view: SwitchHostsActivityDataBinding =
      DataBindingUtil.setContentView(this, R.layout.activity_switch_host)
    binding = view

  }

  override fun initData() {
    handler = Handler()

    binding?.toolbarLayout?.titleText?.text = ""
  }

  override fun initListener() {
    binding?.radioButton3?.text = "product (${DataContext.API_HOST_PRODUCT})"
    binding?.radioButton4?.text = "${DataContext.API_HOST_UAT})"
    binding?.radioButton1?.text = "dev (${DataContext.API_HOST_DEV})"

    binding?.radioButton7?.text = "product (${DataContext.H5_HOST_PRODUCT})"
    binding?.radioButton8?.text = "${DataContext.H5_HOST_UAT})"
    binding?.radioButton5?.text = "dev (${DataContext.H5_HOST_DEV})"

    val apiHost = SharedCacheUtils.getInstance(this).getApiHostType()
    // api host回显
    this.checkApiHost(apiHost)

    // h5 host回显
    val h5Host = SharedCacheUtils.getInstance(this).getH5HostType()
    this.checkH5Host(h5Host)
  }

  override fun initObserver() {

    binding?.toolbarLayout?.backButton?.let {
      ViewClickUtils.clicks(it) { finish() }
    }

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

        TokenProviders.getProvider().loginOut()
        // 清除数据库
        AssistTeacherHelper().deleteAll()
        CourseHelper().deleteAll()
        DictionaryHelper().deleteAll()
        LessonHelper().deleteAll()
        ReplayRecordHelper().deleteAll()
        TeacherHelper().deleteAll()

        val intent = Intent(this, StartUpActivity::class.java)
        intent.addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TASK
            or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        this.startActivity(intent)
        Process.killProcess(Process.myPid())

      }, 1500)
    }

    //显示调试面板
    binding?.button3?.let {
      ViewClickUtils.clicks(it, ShowDebugPanelAction)
    }

    //隐藏调试面板
    binding?.button2?.let {
      ViewClickUtils.clicks(it, HideDebugPanelAction)
    }

  }

  // h5 host 保存
  private fun getRxPermissions() {
    when (this.binding?.radioGroup2?.checkedRadioButtonId) {

      R.id.rb_switch_h5_host_product -> {
        SharedCacheUtils.getInstance(this).setH5HostType(2)
        DataContext.getInstance().setH5Host(DataContext.HostType.product)
      }

      R.id.rb_switch_h5_host_uat -> {
        SharedCacheUtils.getInstance(this).setH5HostType(1)
        DataContext.getInstance().setH5Host(DataContext.HostType.test)
      }

      R.id.rb_switch_h5_host_dev -> {
        SharedCacheUtils.getInstance(this).setH5HostType(0)
        DataContext.getInstance().setH5Host(DataContext.HostType.dev)
      }

      R.id.rb_switch_h5_host_input -> {
        SharedCacheUtils.getInstance(this).setH5HostType(3)
        DataContext.getInstance().setCustomH5Host(this.binding?.editText2?.text.toString())
      }
    }
  }

  // api host 保存
  private fun saveApiHost() {
    when (this.binding?.radioGroup1?.checkedRadioButtonId) {

      R.id.rb_switch_api_host_product -> {
        SharedCacheUtils.getInstance(this).setApiHostType(2)
        DataContext.getInstance().setApiHost(DataContext.HostType.product)
      }

      R.id.rb_switch_api_host_uat -> {
        SharedCacheUtils.getInstance(this).setApiHostType(1)
        DataContext.getInstance().setApiHost(DataContext.HostType.test)
      }

      R.id.rb_switch_api_host_dev -> {
        SharedCacheUtils.getInstance(this).setApiHostType(0)
        DataContext.getInstance().setApiHost(DataContext.HostType.dev)
      }

      R.id.rb_switch_api_host_input -> {

        SharedCacheUtils.getInstance(this).setApiHostType(3)
        DataContext.getInstance().setCustomApiHost(this.binding?.editText1?.text.toString())
      }
    }
  }

  // 保存时校验
  private fun validateInput(): Boolean {

    if (binding?.radioButton2?.isChecked!!) {
      if (TextUtils.isEmpty(binding?.editText1?.text.toString())) {
        binding?.editText1?.isFocusable = true
        ToastUtils.show("")
        return false
      }
    }
    if (binding?.radioButton6?.isChecked!!) {
      if (TextUtils.isEmpty(binding?.editText2?.text.toString())) {
        binding?.editText2?.isFocusable = true
        ToastUtils.show("")
        return false
      }
    }
    return true
  }

  // 回显api host
  private fun checkApiHost(value: Int) {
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
        binding?.editText2?.setText(DataContext.getInstance().getH5Host())
      }
    }
  }

  companion object {

    @JvmStatic
    fun getIntent(context: Context): Intent {
      return Intent(context, SwitchHostActivity::class.java)
    }
  }
}

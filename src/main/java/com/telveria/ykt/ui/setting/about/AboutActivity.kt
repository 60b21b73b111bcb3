package com.telveria.ykt.ui.setting.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.AboutActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.app.AppConfig
import com.telveria.ykt.framework.utils.ViewClickUtils
import com.telveria.ykt.framework.mvp.BaseMvpActivity
import com.telveria.ykt.ui.appinfo.AppInfoActivity
import java.util.Calendar

/**
 * 关于界面
 */
class AboutActivity : BaseMvpActivity<AboutPresenter>(), AboutView {

    /**
     * Stays null until bindLayout runs, and every use goes through safe calls, so any code that
     * runs before that does nothing instead of crashing.
     */
    private var binding:AboutActivityBinding? = null

     companion object {
         private const val TAP_COUNT_THRESHOLD = 5

         /**
          * With FLAG_ACTIVITY_CLEAR_TOP, if an AboutActivity is already in the task, the
          * activities above it are closed instead of a second copy being stacked.
          */
         fun createIntent(context: Context): Intent {
             return Intent(context, AboutActivity::class.java).apply {
                 addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
             }
         }
     }

    private var tapCount = 0  // 用于追踪点击次数
    //进入App信息界面
    private fun handleEnterAppInfoActivity() {
         // Only the first tap of a window posts the reset, so the five taps must fall within 5000
         // ms of that first tap: taps at 0, 1, 2, 3 and 4 s open the screen, but a fifth tap at 6
         // s meets a count already cleared at 5 s and starts a new window.
         if (tapCount == 0) {
            // 从第一次点击开始计时5秒
            binding?.ivIcon?.postDelayed({
                tapCount = 0 // 在5秒后重置点击计数
            }, 5000)
        }
        tapCount += 1 // 增加点击计数

        if (tapCount >= TAP_COUNT_THRESHOLD) {
            // 若用户在5秒内点击五次，跳转到App信息界面
            tapCount = 0 // 重置点击计数
            startActivity(AppInfoActivity.createIntent(this))
        }
    }

    override fun bindLayout() {
        // Inflates the layout and returns its generated binding; initData and initListeners depend
        // on it being set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
    }

    override fun initPresenter() {
        mpresenter = AboutPresenter(this)
        // The presenter is created with this view and then attached; the view may not be able to
        // reach it until attachView runs.
        mpresenter?.attachView(this)
    }
    override fun initData() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        binding?.tvCopyright?.text = "© $year 示例学院"
        binding?.tvVersion?.text ="V2.11.19"
    }

    override fun initListeners() {
        binding?.ivBack?.let { ViewClickUtils.setClickListener(it){ finish() } }
        binding?.tvPhone?.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in from the label's text;
            // it does not place the call.
            val uri = Uri.parse("tel:"+binding?.tvPhone?.text)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // 添加点击事件监听器到界面上的图标或按钮
        binding?.ivIcon?.let { ViewClickUtils.setClickListener(it) { handleEnterAppInfoActivity() } }
        binding?.rlUserAgreement?.let { ViewClickUtils.setClickListener(it) { OpenFirstWebPage.openWebPage() } }
        binding?.rlPrivacyPolicy?.let { ViewClickUtils.setClickListener(it) { OpenSecondWebPage.openWebPage() } }
        binding?.rlInfoList?.let { ViewClickUtils.setClickListener(it) { OpenThirdWebPage.openWebPage() } }

    }
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * These three objects differ only in the AppConfig URL they send under the "url" extra to the
     * same web view route.
     */
    private object OpenFirstWebPage {
        fun openWebPage() {
            ARouter.getInstance().build("/framework/webviewActivity").withString("url",AppConfig.USER_AGREEMENT_URL).navigation()
        }
    }

    private object OpenSecondWebPage {
        fun openWebPage() {
            ARouter.getInstance().build("/framework/webviewActivity").withString("url",AppConfig.PRIVACY_POLICY_URL).navigation()
        }
    }

    private object OpenThirdWebPage {
        fun openWebPage() {
            ARouter.getInstance().build("/framework/webviewActivity").withString("url",AppConfig.INFO_LIST_URL).navigation()
        }
    }
}

/*
 * Shows the launch screen and then moves on to the main page. If the app flags a network restart,
 * it first relaunches itself in a fresh task. It loads a launch image, and toasts errors, from
 * StartUpViewModel. It then starts a skip countdown, or shows PrivacyDialog first if the privacy
 * terms were not yet accepted. Countdown expiry and a tap on the countdown label both go through
 * navigateToMain, and one lazily created Handler runs every countdown tick.
 */
package com.telveria.ykt.ui.startup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.R
import com.telveria.ykt.StartUpActivityBinding
import com.telveria.ykt.app.App
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.app.AppConfig
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.utils.statusbar.helper.StatusBarUtils
import com.telveria.ykt.framework.widget.ImageLoader
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.ui.main.PrivacyDialog
import com.taobao.sophix.SophixManager

/**
 * 应用启动页
 */
class StartUpActivity : BaseActivity() {
    companion object {
        private const val COUNTDOWN_SECONDS = 4

        /**
         * When this intent is used, activities above an existing StartUpActivity in the task are
         * cleared.
         */
        fun createIntent(context: Context) = Intent(context, StartUpActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    }

    private var binding: StartUpActivityBinding? = null
    private var skipCountdown = 0
    private val viewModel by viewModels<StartUpViewModel>()
    private val handler: Handler by lazy {
        Handler()
    }

    /**
     * Each tick decrements first. With COUNTDOWN_SECONDS = 4 the label reads 3, 2, 1 and 0 at 0,
     * 1, 2 and 3 seconds, and the tick that reaches 0 navigates instead of reposting.
     */
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            skipCountdown--
            binding?.tvCountDownTime?.text = String.format("%d 跳过", skipCountdown)
            if (skipCountdown <= 0) {
                navigateToMain()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * This is set by the first navigateToMain, so a tap and the countdown reaching zero cannot
     * both route to the main page.
     */
    private var navigated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance.apply {
            // On a network restart, a new StartUpActivity is started in a cleared task and
            // SophixManager is asked to kill the current process.
            if (isNetRestart) {
                val intent = Intent(this@StartUpActivity, StartUpActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this@StartUpActivity.startActivity(intent)
                SophixManager.getInstance().killProcessSafely()
            }
        }
        StatusBarUtils.setLightMode(this, true)
        super.onCreate(savedInstanceState)
    }

    /**
     * 是否是窄屏（高小于宽的1.7倍）
     *
     * @param context Context
     * @return Boolean
     */
    private fun isNarrowScreen(context: Context): Boolean {
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        // widthPixels is converted to Double, so this is real division: 1920/1080 ≈ 1.78 is not
        // narrow, while 1800/1080 ≈ 1.67 is.
        return displayMetrics.heightPixels / displayMetrics.widthPixels
            .toDouble() < 1.7
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_up)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Observing here is the first read of launchInfoLiveData, which starts the view model's
        // launch-info request.
        viewModel.launchInfoLiveData.observe(this) {
            it?.apply {
                // Only the first launch image is loaded, and a null or empty list leaves the
                // layout's own image. binding!! needs initView to have run.
                if (appLaunchImg?.isNotEmpty() == true) {
                    appLaunchImg?.get(0)?.let {
                        ImageLoader.load(
                            this@StartUpActivity,
                            it,
                            binding!!.ivStartUpLaunch
                        )
                    }
                }
            }

        }
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it)
        }
    }

    override fun initObserver() {
        var isPrivacyAggree =
            SharedCacheUtils.getInstance(this).isPrivacyAgreed()
        // The label shares navigateToMain with the countdown, so an early tap and a later expiry
        // still navigate only once.
        binding?.tvCountDownTime?.setOnClickListener {
            navigateToMain()
        }
        // If privacy was already accepted, the countdown starts at once; otherwise it waits for
        // onAgree.
        if (isPrivacyAggree) {
            startCountdown()
        } else {
            showPrivacyDialog()
        }


    }

    private fun showPrivacyDialog() {
        // 显示隐私协议弹窗
        val dialog = PrivacyDialog.newInstance()
        dialog.setListener(object : PrivacyDialog.PrivacyListener {
            override fun onOpenPrivacyPolicy(dialog: Dialog) {
                // Each link callback opens the webview route with its own AppConfig URL and leaves
                // the dialog open.
                ARouter.getInstance()
                    .build("/framework/webviewActivity")
                    .withString(
                        "url",
                        AppConfig.privacyPolicyUrl
                    )
                    .navigation()
            }

            override fun onOpenChildAgreement(dialog: Dialog) {
                ARouter.getInstance()
                    .build("/framework/webviewActivity")
                    .withString(
                        "url",
                        AppConfig.childAgreementUrl
                    )
                    .navigation()
            }

            override fun onOpenUserAgreement(dialog: Dialog) {
                ARouter.getInstance()
                    .build("/framework/webviewActivity")
                    .withString(
                        "url",
                        AppConfig.userAgreementUrl
                    )
                    .navigation()
            }

            override fun onAgree(dialog: Dialog) {
                dialog.dismiss()
                // The stored flag makes later launches skip the dialog and go straight to the
                // countdown.
                SharedCacheUtils.getInstance(this@StartUpActivity).setPrivacyAgreed(true)
                App.instance.startModule()
                // 开始启动流程
                this@StartUpActivity.startCountdown()
            }

            override fun onRefuse(dialog: Dialog) {
                dialog.dismiss()
                // Refusing closes the dialog and this activity without navigating.
                finish()
            }
        })
        dialog.show(supportFragmentManager, PrivacyDialog::class.java.simpleName)
    }

    /**
     * 开始倒计时启动(n秒后自动跳到主页面)
     */
    private fun startCountdown() {
        skipCountdown = COUNTDOWN_SECONDS
        binding?.tvCountDownTime?.visibility = View.VISIBLE
        // 启动倒计时
        handler.post(countdownRunnable)
    }

    /**
     * 跳转(自动/手动跳转共用)
     */
    private fun navigateToMain() {
        if (!navigated) {
            ARouter.getInstance().build("/app/main").navigation()
            finish()
            navigated = true;
        }
    }

    override fun onDestroy() {
        // 移除消息
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

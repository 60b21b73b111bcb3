/*
 * Shows a full-screen launch screen with a remote image and a skip countdown, then routes to the
 * main screen. On launches where the stored privacy flag is false, a privacy dialog is shown
 * instead of the countdown. The dialog's cancel callback stores the flag and starts the countdown,
 * and its confirm callback closes the activity. The countdown is one Runnable reposted on a
 * Handler each second; both it and the skip tap end in navigateToMain.
 */
package com.telveria.ykt.main.ui.startup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.telveria.ykt.base.app.AppConstants
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.common.provider.VideoPlayerControl
import com.telveria.ykt.main.databinding.MainActivityStartUpBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StartUpActivity : Hilt_StartUpActivity<MainActivityStartUpBinding>(
    MainActivityStartUpBinding::inflate
) {
    /**
     * Seconds left. startCountdown sets it to COUNTDOWN_SECONDS and each tick lowers it by one.
     */
    private var remainingSeconds: Int = 0
    private val handler2: Handler by lazy { Handler() }
    private val viewModel: StartUpViewModel by viewModels()

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set after the first navigation so that the skip tap and the countdown reaching zero route to
     * the main screen only once.
     */
    private var navigated: Boolean = false
    @Inject
    lateinit var mAppProvide: VideoPlayerControl

    private val countdownTask = object : Runnable {
        override fun run() {
            // The first tick runs at once, so starting from 4 the label shows 3, 2, 1. Navigation
            // happens on the fourth tick, about three seconds after the countdown starts.
            remainingSeconds--
            binding?.tvCountDownTime?.text = String.format("%d 跳过", remainingSeconds)
            if (remainingSeconds <= 0) {
                navigateToMain()
            } else {
                // Reposts itself only while time remains. onDestroy clears any pending post.
                handler2.postDelayed(this, 1000)
            }
        }
    }

    override fun beforeCreate() {
        super.beforeCreate()
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun initData() {
        viewModel.launchInfoLiveData.observe(this) {
            // Only the first entry of the image list is loaded. A null or empty list, or a null
            // first entry, leaves the image view unchanged.
            it?.appLaunchImg?.takeIf { images -> images.isNotEmpty() }?.let { images ->
                images[0]?.let { url ->
                    ImageLoader.load(this, url, binding!!.ivStartUpLaunch)
                }
            }
        }

        viewModel.messageLiveData.observe(this) {
            ToastUtils.show(it)
        }
    }

    override fun initAction() {
        val preferences = SharedCacheUtils.getInstance(this)
        val isShowPrivacy = preferences.isShowPrivacy()
        binding?.tvCountDownTime?.setOnClickListener {
            navigateToMain()
        }
        // The flag becomes true once the dialog's cancel path has run, so later launches go
        // straight to the countdown.
        if (isShowPrivacy) {
            startCountdown()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        val fragment = PrivacyDialog.newInstance()
        fragment.setPrivacyListener(object : PrivacyDialog.PrivacyListener {
            override fun onPrivacyPolicyClick(dialog: Dialog) {
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", AppConstants.PRIVACY_CLAUSE_URL)
                    .navigation()
            }

            override fun onChildAgreementClick(dialog: Dialog) {
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", AppConstants.CHILDREN_PRIVACY_URL)
                    .navigation()
            }

            override fun onUserAgreementClick(dialog: Dialog) {
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", AppConstants.CUSTOM_CLAUSE_URL)
                    .navigation()
            }

            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
                // Stores the flag before the countdown starts, so the dialog is not shown on the
                // next launch.
                SharedCacheUtils.getInstance(this@StartUpActivity).setShowPrivacy(true)
                mAppProvide.release()
                startCountdown()
            }

            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                //关闭应用
                finish()
            }
        })
        fragment.show(supportFragmentManager, PrivacyDialog::class.java.simpleName)
    }

    private fun startCountdown() {
        remainingSeconds = COUNTDOWN_SECONDS
        binding?.tvCountDownTime?.visibility = View.VISIBLE
        handler2.post(countdownTask)
    }

    private fun navigateToMain() {
        if (!navigated) {
            // 导航逻辑
            ARouter.getInstance().build("/main/main").navigation()
            finish()
            navigated = true
        }
    }

    override fun onDestroy() {
        // Removes the pending countdown tick so it cannot navigate or touch the views after the
        // activity is destroyed.
        handler2.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 4
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, StartUpActivity::class.java)
            // With CLEAR_TOP, any activities above an existing instance of this screen are cleared
            // when it is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

    }
}

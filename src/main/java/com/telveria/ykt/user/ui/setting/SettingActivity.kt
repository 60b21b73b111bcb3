/*
 * A settings screen that links its rows to other screens, clears the image and channel caches,
 * checks for app updates and handles logout. initView creates the dialogs and the permission
 * helper, and initAction attaches listeners to them. initData starts the channel load and the
 * version check, then observes the view model for the cache size text, the version result and the
 * logout state. initData and initAction share upgradeDialog, upgradeListener and appVersionInfo.
 * If upgradeListener is still null when a newer version arrives, the replacement dialog is shown
 * without setData being called.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.ChannelUtils
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.dialog.CommonDialog
import com.telveria.ykt.common.dialog.UpgradeDialog
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.user.databinding.UserActivitySettingBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingActivity :
    Hilt_SettingActivity<UserActivitySettingBinding>(UserActivitySettingBinding::inflate) {

    private val viewModel: SettingViewModel by viewModels()
    private var cacheDialog: CommonDialog? = null/**缓存清除弹窗**/

    private var rxPermissions: RxPermissions? = null
    private var logoutDialog: CommonDialog? = null//退出登录弹窗
    private var upgradeDialog: UpgradeDialog? = null//版本升级弹窗
    /**
     * Set once in initAction and handed to each replacement upgrade dialog created by the version
     * observer.
     */
    private var upgradeListener: UpgradeDialog.UpgradeListener? = null
    /**
     * Set only when the server reports a newer version, and read by onSkip to decide whether
     * skipping must close the screen.
     */
    private var appVersionInfo: AppVersionInfo? = null/**当前版本信息**/

    @Inject
    lateinit var iLoginProvide: LoadingViewModel

    @Inject
    lateinit var iUmengProvide: ShareHandler

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingActivity::class.java)
            // With CLEAR_TOP, if this screen is already in the task, the activities above it are
            // closed instead of a second copy being stacked.
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(starter)
        }
    }

    override fun initView() {
        cacheDialog = CommonDialog.newInstance("确定要清除缓存?")
        rxPermissions = RxPermissions(this)
        logoutDialog = CommonDialog.newInstance("确定退出当前账号吗?")
        upgradeDialog = UpgradeDialog.newInstance()
    }

    override fun initData() {
        viewModel.loadChannel(this)
        viewModel.checkAppVersion()
        viewModel.messageLiveData.observe(this) {
            // The cache size row shows whatever text the view model posts, including after a cache
            // clear reloads the channel.
            binding?.tvSettingCacheSize?.text = it
        }
        viewModel.versionLiveData.observe(this) {//版本检测是否需要升级
            if (it != null) {
                val versionCode = CommonUtils.getVersionCode(this)
                // For example, installed code 12 against server code 12 counts as up to date,
                // while a server code of 13 opens the upgrade dialog.
                if (versionCode >= it.versionCode) {//当前已是最新版本
                    binding?.tvVersionCheck?.text = "已是最新版"
                    binding?.tvVersionCheckRedPoint?.visibility = View.INVISIBLE
                } else {
                    binding?.tvVersionCheck?.text = "发现新版本"
                    binding?.tvVersionCheckRedPoint?.visibility = View.VISIBLE
                    // This new dialog replaces the one from initView, so it gets this version
                    // data and the listener built in initAction.
                    upgradeDialog = UpgradeDialog.newInstance()
                    appVersionInfo = it
                    upgradeListener?.let { listener -> upgradeDialog?.setData(it, listener) }
                    upgradeDialog?.show(supportFragmentManager, "UpgradeDialog")
                }
            }
        }
        viewModel.enabledLiveData.observe(this) {//退出登录--清除登录状态
            // Only a true value acts: it removes the stored id's user_id entry, clears the login
            // provider and then closes the screen. A false value is ignored.
            if (it) {
                val appPre = AppPreferences.getInstance(this)
                val id = appPre.getId()
                iUmengProvide.removeValue(id, "user_id")
                iLoginProvide.clear()
                finish()
            }
        }

    }

    override fun initAction() {
        binding?.ivToolbarBack?.setOnClickListener { finish() }
        binding?.rlSettingAccountSafe?.setClickDelay {
            AccountSafeActivity.start(this)
        }
        binding?.rlSettingFeedback?.setClickDelay {
            startActivity(com.telveria.ykt.view.view.FeedbackActivity.getIntent(this))
        }

        binding?.rlSettingCacheClear?.setClickDelay {
            // The dialog is created in initView, so a click before that does nothing.
            if (cacheDialog != null) {
                cacheDialog?.show(
                    supportFragmentManager,
                    CommonDialog::class.simpleName
                )
            }
        }
        cacheDialog?.setListener(object : CommonDialog.Listener {
            override fun onConfirm() {
                // A new task is built on every confirm because one AsyncTask instance can only be
                // executed once.
                CacheClearTask().execute()
            }

            override fun onCancel() {

            }
        })


        binding?.rlSettingYktService?.setClickDelay {}
        binding?.rlSettingRepresentPublic?.setOnClickListener {
            ARouter.getInstance()
                .build("/web/webviewActivity")
                .withString("url", "publicAccount")
                .navigation()

        }
        binding?.rlSettingAboutYkt?.setOnClickListener {
            AboutActivity.start(this)
        }
        binding?.tvLoginOut?.setClickDelay {
            if (logoutDialog != null) {
                logoutDialog?.show(supportFragmentManager, CommonDialog::class.simpleName)
            }
        }
        binding?.rlSettingAboutVersionCheck?.setClickDelay {
            // A manual check first asks for both storage permissions. Only when both are granted
            // does it run the version check again, so a newer result reopens the dialog through
            // the versionLiveData observer.
            rxPermissions?.request(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )?.`as`(bindAutoDispose())
                ?.subscribe {
                    if (!it) {
                        ToastUtils.show("请打开所需权限")
                    } else {
                        viewModel.checkAppVersion()
                    }
                }
        }
        // Runs once at setup, after initView has created the dialog, and captures appVersionInfo
        // as it is then, usually still null. A later "new version" result in initData replaces
        // upgradeDialog with a fresh instance that gets the new data and this listener.
        val listener = object : UpgradeDialog.UpgradeListener {
            override fun onSkip() {
                //如果是强制更新--退出
                appVersionInfo?.let {
                    // A forceUpdate of 1 means the user may not continue on the old version, so
                    // skipping closes the screen.
                    if (it.forceUpdate == 1) {
                        finish()
                    }
                }
            }

            override fun onConfirm() {
                // The non-null assertion relies on initView having created rxPermissions before
                // any dialog button can be pressed.
                rxPermissions!!.request(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).`as`(bindAutoDispose())
                    .subscribe {
                        if (!it) {
                            ToastUtils.show("请打开所需权限")
                        } else {
                            // This reads upgradeDialog at click time, so the download starts on
                            // whichever dialog instance is current.
                            upgradeDialog!!.startDownload()
                        }
                    }
            }

            override fun onForceExit() {
                finish()
            }
        }
        upgradeListener = listener
        // The non-null assertion relies on initView. appVersionInfo passed here may still be null.
        upgradeDialog!!.setData(appVersionInfo, listener)
        logoutDialog?.setListener(object : CommonDialog.Listener {
            override fun onConfirm() {
                // Confirming does not log out directly. The result comes back through
                // enabledLiveData, which clears the login state.
                viewModel.checkBindStatus()
            }
            override fun onCancel() {}
        })
    }

    /**
     * Declared as an inner class so it can reach the activity context and viewModel.
     */
    private inner class CacheClearTask : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            // Glide requires disk cache clearing off the main thread, which is why this runs in
            // doInBackground.
            Glide.get(this@SettingActivity).clearDiskCache()
            ChannelUtils.getInstance().clearCache(this@SettingActivity)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Glide's memory cache must be cleared on the main thread, so this waits for
            // onPostExecute.
            Glide.get(this@SettingActivity).clearMemory()
            ToastUtils.show("缓存已清除")
            // Reloading the channel after clearing refreshes the data that was just removed.
            viewModel.loadChannel(this@SettingActivity)
        }
    }

}

/*
 * Drives the app's settings screen: it inflates the layout, creates the presenter and dialogs, and
 * wires each row to navigation, cache clearing, version checking or logout. Presenter requests
 * such as loadCacheSize, getAppVersion, checkAppVersion and loginOut answer through the on* view
 * callbacks, which update labels or open dialogs. bindListeners attaches confirm listeners to
 * dialogs built in initDialogs, so initDialogs must run first or those null-safe calls silently do
 * nothing. A newer server version opens an UpgradeDialog whose update button starts a download,
 * and the shared updateListener drives that dialog's progress.
 */
package com.telveria.ykt.ui.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telveria.push.PushManager
import com.telveria.ykt.R
import com.telveria.ykt.SettingActivityBinding
import com.telveria.ykt.framework.AppPaths
import com.telveria.ykt.framework.data.DataContext
import com.telveria.ykt.framework.mvp.BaseMvpActivity
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.utils.CacheUtils
import com.telveria.ykt.framework.utils.DensityUtils
import com.telveria.ykt.framework.utils.DownloadManager2
import com.telveria.ykt.framework.utils.FileOpenUtils
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.utils.time.TimeUtils
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.AppVersionInfo
import com.telveria.ykt.network.entity.LoginOutResult
import com.telveria.ykt.ui.dialog.ClearCacheDialog
import com.telveria.ykt.ui.dialog.DownloadDeleteDialog
import com.telveria.ykt.ui.setting.about.AboutActivity
import com.telveria.ykt.ui.setting.accountsafe.AccountSafeActivity
import com.telveria.ykt.ui.setting.feedback.FeedbackActivity
import com.telveria.ykt.ui.setting.representpublic.RepresentPublicActivity
import com.telveria.ykt.ui.upgrade.UpgradeDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.message.UTrack
import io.reactivex.functions.Consumer
import java.io.File

class SettingActivity : BaseMvpActivity<SettingPresenter>(), SettingContract.ContactAssistTeacherViewContract {

    /**
     * Null until initBinding runs; every view access goes through ?. so calls made earlier are
     * skipped, not crashed.
     */
    private var binding: SettingActivityBinding? = null

    private var permissions: RxPermissions? = null
    private var cacheDialog: ClearCacheDialog? = null

    /**
     * Shared singleton downloader; the listener below is created in initData and passed to every
     * download started from the upgrade dialog.
     */
    private var updateUtils: DownloadManager2? = null
    private var updateListener: DownloadManager2.DownloadListener2? = null
    private var loginOutDialog: DownloadDeleteDialog? = null

    /**
     * Created only when a check finds a newer version, so download callbacks before that act on
     * null and do nothing.
     */
    private var upgradeDialog: UpgradeDialog? = null

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, SettingActivity::class.java)
            // If this activity is already in the task, the activities above it are closed and it
            // is reused instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
    }

    override fun initDialogs() {
        // The presenter is created here, so the presenter calls in initData and in the click
        // listeners depend on this having run first.
        presenter = SettingPresenter(this)
        presenter?.attachAutoDispose(this)
        cacheDialog = ClearCacheDialog(this)
        permissions = RxPermissions(this)
        loginOutDialog = DownloadDeleteDialog(this)
        loginOutDialog?.setMessage("确定退出当前账号吗？")
    }

    /**
     * Opens the downloaded APK file, choosing the buildIntent overload by SDK level. A null intent
     * starts nothing, and any exception is only printed, so the user gets no message.
     */
    private fun openAppMarket(path: String) {
        try {
            val intent: Intent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本 >= 7.0
                intent = FileOpenUtils.buildIntent(this, path)
            } else {
                intent = FileOpenUtils.buildIntent(path)
            }
            if (intent == null)
                return
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        updateUtils = DownloadManager2.getInstance()
        // Maps download events onto upgrade dialog states: start switches it to the progress view,
        // progress passes percent, downloaded and total (speed and timeLeft are ignored), success
        // dismisses it and opens the file, and failure dismisses it and shows a toast.
        updateListener = object : DownloadManager2.DownloadListener2 {
            override fun onDownloadSuccess(filePath: String) {
                upgradeDialog?.dismiss()
                openAppMarket(filePath)
            }

            override fun onDownloadStart() {
                upgradeDialog?.showProgressState()
            }

            override fun onDownloadProgress(progress: Int, speed: String, timeLeft: String, downloaded: Int, total: Int) {
                upgradeDialog?.updateProgress(progress, downloaded, total)
            }

            override fun onDownloadFailed(error: Exception) {
                upgradeDialog?.dismiss()
                ToastUtils.show("更新下载失败")
            }
        }

        // On open, the version is fetched only to set the label and red dot; the upgrade dialog
        // appears only after a manual check.
        presenter?.loadCacheSize()
        presenter?.getAppVersion("android")
    }

    override fun bindListeners() {
        binding?.ivToolbarBack?.setOnClickListener { finish() }
        binding?.accountSafeLayout?.setOnClickListener {
            startActivity(AccountSafeActivity.getIntent(this))
        }
        binding?.feedbackLayout?.setOnClickListener {
            startActivity(FeedbackActivity.getIntent(this))
        }
        binding?.cacheClearLayout?.setOnClickListener {
            if (cacheDialog != null) cacheDialog?.show()
        }
        cacheDialog?.setConfirmListener { }
        binding?.yktServiceLayout?.setOnClickListener {/*什么也不操作*/ }
        binding?.representPublicLayout?.setOnClickListener {
            val dataContext = DataContext.getInstance()
            // The path is appended to baseUrl with no separator added, so baseUrl must already end
            // with one.
            startActivity(RepresentPublicActivity.getIntent(this, dataContext.baseUrl + "publicAccount"))
        }
        binding?.aboutYktLayout?.setOnClickListener {
            startActivity(AboutActivity.getIntent(this))
        }
        binding?.loginOutText?.setOnClickListener {
            if (loginOutDialog != null) loginOutDialog?.show()
        }

        cacheDialog?.setConfirmListener(object : ClearCacheDialog.OnClearConfirmListener {
            override fun onConfirm() {
                // A fresh task is built on each confirm because an AsyncTask instance can be
                // executed only once.
                val clearTask = ClearCacheTask()
                clearTask.execute()
            }
        }
        ) //清晰缓存执行的动作

        binding?.aboutVersionCheckLayout?.setOnClickListener {
            // Storage permissions are requested before checking, because a found update is
            // downloaded to external storage. The subscription is bound to the activity's
            // lifecycle.
            permissions
                    ?.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ?.`as`(bindAutoDispose<Boolean>())
            ?.subscribe(object : Consumer<Boolean> {
                override fun accept(isGranted: Boolean?) {
                    // RxPermissions emits true for several permissions only when all of them are
                    // granted, so one denial shows the permission toast.
                    if (!isGranted!!) ToastUtils.show("请打开所需权限")
                    else presenter?.checkAppVersion("android")

                }
            })
        } //检查版本更新要做的一些业务逻辑

        loginOutDialog?.setConfirmListener(object : DownloadDeleteDialog.OnDownloadDeleteListener {
            override fun onDeleteConfirm() {
                //执行退回登录操作
                presenter?.loginOut()
            }
        })
    }

    override fun showLoading() {
        binding?.loadingProgress?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.loadingProgress?.visibility = View.GONE
    }

    /**
     * On failure the toast shows msg and the old size text stays as it was.
     */
    override fun onGetCacheSize(success: Boolean, result: String, msg: String) {
        if (!success) {
            ToastUtils.show(msg)
            return
        }
        binding?.cacheSizeText?.text = result
    }

    override fun onGetAppVersion(success: Boolean, result: AppVersionInfo, msg: String) {
        if (!success) {
            ToastUtils.show(msg)
            return
        }
        // An installed version code equal to or above the server's counts as current. For example,
        // installed 12 with server 12 shows the latest label and hides the dot, while server 13
        // shows the new version label and the red dot.
        if (DensityUtils.getVersionCode(this) >= result.versionCode) {
            binding?.versionCheckText?.text = "已是最新版"
            binding?.versionCheckRedPoint?.visibility = View.INVISIBLE
        } else {
            binding?.versionCheckText?.text = "发现新版本"
            binding?.versionCheckRedPoint?.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same comparison as onGetAppVersion, but a newer version also opens the upgrade
     * dialog.
     */
    override fun onCheckAppVersion(success: Boolean, info: AppVersionInfo, msg: String) {
        if (!success) {
            ToastUtils.show(msg)
            return
        }
        if (DensityUtils.getVersionCode(this) >= info.versionCode) {
            binding?.versionCheckText?.text = "已是最新版"
            binding?.versionCheckRedPoint?.visibility = View.INVISIBLE
        } else {
            binding?.versionCheckText?.text = "发现新版本"
            binding?.versionCheckRedPoint?.visibility = View.VISIBLE
            // A new dialog is built on each check and replaces the field, so the download listener
            // always updates the latest one.
            upgradeDialog = UpgradeDialog(this)
            upgradeDialog?.show()
            upgradeDialog?.showUpdateState()
            upgradeDialog?.bindVersion(info, object : UpgradeDialog.UpgradeListener {
                override fun onDismiss() {
                    upgradeDialog?.dismiss()
                }

                override fun onUpdate() {
                    val state = Environment.getExternalStorageState()
                    // Downloads only when external storage is mounted; otherwise a toast asks the
                    // user to insert an SD card.
                    if (state == Environment.MEDIA_MOUNTED) {
                        val path = AppPaths.getUpdatePath()
                        val dir = File(path)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        if (info != null) {
                            // The file name is the current millisecond count plus .apk, so
                            // repeated downloads get separate names in the same folder.
                            updateUtils?.download(info.url, path,
                                    "${TimeUtils.getCurrentMillis()}.apk", updateListener)
                        }
                    } else {
                        ToastUtils.show("请插入sd卡后更新…")
                    }
                }

                override fun onRetry() {
                    updateUtils?.cancelDownload(false)
                }
            })
        }
    }

    /**
     * The success flag and result are ignored. The push alias for the cached userId is removed
     * with a no-op callback, the token providers are logged out, and the screen closes.
     */
    override fun onLoginOut(success: Boolean, result: LoginOutResult, msg: String) {
        val manager = PushManager.getInstance()
        val caches = SharedCacheUtils.getInstance(this)
        manager.deleteAlias(caches.userId, "user_id", UTrack.ICallBack { _, _ -> })

        val providers = TokenProviders.getInstance()
        providers.loginOut()

        finish()
    }

    /**
     * An inner class, so it holds the activity and reads its presenter after the work finishes.
     */
    private inner class ClearCacheTask : AsyncTask<Void, Void, Void?>() {

        override fun doInBackground(vararg params: Void): Void? {
            // Glide requires disk cache clearing off the main thread, which is why this runs in
            // doInBackground.
            Glide.get(this@SettingActivity).clearDiskCache()
            CacheUtils.getInstance().clearAllCache(this@SettingActivity)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Glide requires memory clearing on the main thread, so it is done here after the disk
            // work.
            Glide.get(this@SettingActivity).clearMemory()
            ToastUtils.show("缓存已清除")
            // The size is fetched again so the label shows the emptied cache through
            // onGetCacheSize.
            presenter?.loadCacheSize()//重新计算缓存
        }
    }
}

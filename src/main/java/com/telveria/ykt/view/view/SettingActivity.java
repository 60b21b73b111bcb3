/*
 * Settings screen: opening shows the cache size and whether a newer app version exists, and each
 * row either opens another screen or starts an action. Each presenter request comes back through
 * one of the on... callbacks, which update the binding or show a toast. A version check first asks
 * for storage permission, then opens the update popup, whose update() callback downloads the APK
 * and reports progress as a notification. Logging out tears down the push alias, the cached
 * session, downloads, SDK login and web storage, broadcasts a LoginOut event and opens the login
 * screen. initData and initAction read binding, mPresenter and the dialogs, so they depend on
 * initDataBinding and initView having run first.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telveria.ykt.R;
import com.telveria.ykt.SettingActivityBinding;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.GlideCacheUtil;
import com.telveria.ykt.framework.utils.NotifyUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.utils.UpdateUtils;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.LoginOutResult;
import com.telveria.ykt.view.contract.IActivitySettingContract;
import com.telveria.ykt.view.custom.dialog.ClearCacheDialog;
import com.telveria.ykt.view.custom.dialog.DownloadDeleteDialog;
import com.telveria.ykt.view.custom.menu.AppUpdatePop;
import com.telveria.ykt.view.download.CustomDownloadService;
import com.telveria.ykt.view.presenter.SettingPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebStorage;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.youzan.androidsdk.YouzanSDK;

import java.io.File;

/**
 * 类说明：设置界面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements IActivitySettingContract.View, AppUpdatePop.OnItemClickListener {
    private SettingActivityBinding binding;
    private ClearCacheDialog mCacheDialog;
    private RxPermissions mPermissions;
    private AppUpdatePop mAppUpdatePop;
    private DownloadDeleteDialog mLoginOutDialog;
    private UpdateUtils mUpdateUtils;
    private NotifyUtils mNotifyUtils;
    private UpdateUtils.OnDownloadListener updateListener;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if a SettingActivity is already in the task, the
     * activities above it are closed and that instance is reused instead of stacking a second one.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);

        mCacheDialog = new ClearCacheDialog(this);
        mPermissions = new RxPermissions(this);
        mAppUpdatePop = new AppUpdatePop(this);
        // The delete-confirmation dialog is reused as the logout confirmation, so its title is
        // replaced here.
        mLoginOutDialog = new DownloadDeleteDialog(this);
        mLoginOutDialog.setTitle("确定退出当前账号吗？");
    }

    @Override
    protected void initData() {
        mUpdateUtils = UpdateUtils.getInstance();
        mNotifyUtils = NotifyUtils.getInstance();
        // Maps the download lifecycle onto a single notification: progress 0 on start, the
        // reported progress while loading, and 100 with the finished flag plus a message on
        // success. On error the notification is cancelled and a toast is shown instead.
        updateListener = new UpdateUtils.OnDownloadListener() {
            @Override
            public void onSuccess(String msg) {
                mNotifyUtils.showNotification(SettingActivity.this, msg, 100, true);
            }

            @Override
            public void onStart() {
                mNotifyUtils.showNotification(SettingActivity.this, "", 0, false);

            }

            @Override
            public void onLoading(int progress, String msgRight, String msgLift) {
                mNotifyUtils.showNotification(SettingActivity.this, "", progress, false);

            }

            @Override
            public void onError(Exception e) {
                mNotifyUtils.cancelNotify();
                Tip.toast(SettingActivity.this, "更新下载失败");
            }
        };
        // Both requests are asynchronous, and their results arrive in onGetCacheSize and
        // onGetAppVersion.
        mPresenter.getCacheSize();
        mPresenter.getAppVersion("android");
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());
        binding.rlSettingAccountSafe.setOnClickListener(view -> startActivity(AccountSafeActivity.getIntent(this)));
        binding.rlSettingFeedback.setOnClickListener(view -> startActivity(FeedbackActivity.getIntent(this)));
        binding.rlSettingPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 清除缓存
        binding.rlSettingCacheClear.setOnClickListener(view -> {
            if (null != mCacheDialog) {
                mCacheDialog.show();
            }
        });
        mCacheDialog.setOnItemClickListener(() -> {

        });
        binding.rlSettingYktService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.rlSettingRepresentPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.school.example/publicAccount";
                startActivity(RepresentPublicActivity.getIntent(SettingActivity.this, url));
            }
        });
        binding.rlSettingAboutYkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.getIntent(SettingActivity.this));
            }
        });
        binding.tvLoginOut.setOnClickListener(view -> {
            if (null != mLoginOutDialog) {
                mLoginOutDialog.showPopupWindow();
            }
        });
        // Confirming the cache dialog runs ClearCacheTask, which clears the caches off the main
        // thread and then refreshes the size label.
        mCacheDialog.setOnItemClickListener(() -> new ClearCacheTask().execute());

        binding.rlSettingAboutVersionCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions are requested on every click, and RxPermissions emits
                // true only when all of them are granted. The update check only proceeds in that
                // case, because the APK is later written to external storage.
                mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .as(bindAutoDispose())
                        .subscribe(granted -> {
                            if (!granted) {
                                Tip.toast(SettingActivity.this, "请打开所需权限");
                            } else {
                                mPresenter.checkAppVersion("android");
                            }
                        });
            }
        });
        // Routes the popup's update and cancel choices to update() and cancel() below.
        if (null != mAppUpdatePop)
            mAppUpdatePop.setOnItemClickListener(SettingActivity.this);

        if (null != mLoginOutDialog) {
            // Confirming logout only sends the request; the local teardown happens when onLoginOut
            // is called.
            mLoginOutDialog.setOnItemClickListener(() -> mPresenter.loginOut());
        }

    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onGetCacheSize(boolean result, String msg, String errMsg) {
        if (result) {
            binding.tvSettingCacheSize.setText(msg);
        } else {
            Tip.toast(this, errMsg);
        }
    }

    @Override
    public void onGetAppVersion(boolean result, AppVersionInfo data, String errMsg) {
        if (result) {
            if (null == data) {
                return;
            }
            // Compares integer version codes: with an installed code of 12, a server code of 12
            // shows the latest-version text and hides the dot, while 13 shows the new-version text
            // and the dot.
            if (CommonUtils.packageCode(this) >= data.getVersionCode()) {
                binding.tvVersionCheck.setText("已是最新版");
                binding.tvVersionCheckRedPoint.setVisibility(View.INVISIBLE);
            } else {
                binding.tvVersionCheck.setText("发现新版本");
                binding.tvVersionCheckRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            Tip.toast(this, errMsg);
        }
    }

    @Override
    public void onCheckAppVersion(boolean result, AppVersionInfo data, String errMsg) {
        if (result) {
            if (null == data) {
                return;
            }
            if (CommonUtils.packageCode(this) >= data.getVersionCode()) {
                binding.tvVersionCheck.setText("已是最新版");
                binding.tvVersionCheckRedPoint.setVisibility(View.INVISIBLE);
            } else {
                binding.tvVersionCheck.setText("发现新版本");
                binding.tvVersionCheckRedPoint.setVisibility(View.VISIBLE);
                // 显示更新弹窗
                if (null != mAppUpdatePop) {
                    mAppUpdatePop.setUpdateInfo(data);
                    mAppUpdatePop.showPopupWindow();
                }
            }
        } else {
            Tip.toast(this, errMsg);
        }
    }

    @Override
    public void onLoginOut(boolean result, LoginOutResult data, String errMsg) {
        /* 正常退出的时候注销友盟的推送 */
        PushAgent.getInstance(this).deleteAlias(SharedCacheUtils.getInstance(this).getUserId(), "user_id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });

        SharedCacheUtils.getInstance(this).loginOut();
        /* 暂停所有下载任务并停止下载服务 */
        CustomDownloadService.pauseAllTasks();
        Intent intent = new Intent(SettingActivity.this, CustomDownloadService.class);
        stopService(intent);
        // 有赞退出登录
        YouzanSDK.userLogout(getApplicationContext());
        WebStorage.getInstance().deleteAllData();
        // Other subscribers on the bus receive LoginOut and can react to the logout. The settings
        // screen then finishes, so back does not return to it.
        RxBus.getInstance().post(new LoginOut());
        startActivity(LoginActivity.getIntent(this));
        finish();
    }

    @Override
    public void update(AppVersionInfo appVersionInfo) {
        mAppUpdatePop.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String downloadPath = Constant.getApkSavePath();
            File downloadFile = new File(downloadPath);
            if (!downloadFile.exists()) {
                downloadFile.mkdirs();
            }
            if (appVersionInfo != null) {
                mUpdateUtils.downloadFile(appVersionInfo.getUrl(), downloadPath, System.currentTimeMillis() + ".apk", updateListener);
            }
        } else {
            Tip.toast(this, "请插入sd卡后更新…");
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * Glide requires clearDiskCache to run on a background thread and clearMemory to run on the
     * main thread, which is why the work is split between doInBackground and onPostExecute.
     */
    private class ClearCacheTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            Glide.get(SettingActivity.this).clearDiskCache();
            /* 清除Glide的图片缓存 */
            GlideCacheUtil.getInstance().clearImageFolderFile(SettingActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Glide.get(SettingActivity.this).clearMemory();
            Tip.toast(SettingActivity.this, "缓存已清除");
            // Asks for the size again so the label reflects the emptied cache.
            mPresenter.getCacheSize();
        }
    }

}

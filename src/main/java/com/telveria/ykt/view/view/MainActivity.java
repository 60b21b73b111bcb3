/*
 * Hosts the app's three bottom tabs in a view pager and coordinates start-up work around them. On
 * start it asks for camera, audio and storage permissions, and only when all are granted asks the
 * presenter for the latest app version. A newer version code opens an update dialog whose download
 * reports progress through a notification. For a logged-in user with a stored user id it sets up a
 * per-user video download manager once storage access is granted; otherwise it fetches user info
 * first and continues from the presenter callback. Bus events switch tabs, toggle the unread dot,
 * redo the download set-up after login and tear down session state on forced re-login.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.download.DownloadManager;
import com.telveria.ykt.BuildConfig;
import com.telveria.ykt.MainActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.NotifyUtils;
import com.telveria.ykt.framework.utils.ProgressDialog;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.utils.UpdateUtils;
import com.telveria.ykt.framework.utils.statusbar.StatusBarUtils;
import com.telveria.ykt.framework.utils.statusbar.bar.StateAppBar;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.ClearUnreadMessage;
import com.telveria.ykt.network.entity.HasUnreadMessage;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.OpenMyCourse;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.utils.NotificationsUtils;
import com.telveria.ykt.view.adapter.HomePagerAdapter;
import com.telveria.ykt.view.contract.IActivityMainContract;
import com.telveria.ykt.view.custom.dialog.ChooseDialog;
import com.telveria.ykt.view.download.CustomDownloadService;
import com.telveria.ykt.view.presenter.MainPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebStorage;
import com.youzan.androidsdk.YouzanSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Acts both as the presenter's view, receiving version and user-info results, and as the listener
 * for the notification-permission dialog's confirm button.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements IActivityMainContract.View, ChooseDialog.OnItemClickListener {

    private MainActivityBinding binding;

    /**
     * Pages in tab order: index 0 is the market web page, 1 the course page and 2 the personal
     * page, so a tab position is used directly as a page index.
     */
    List<Fragment> views;

    /**
     * 退出
     */
    private long exitTime = 0;
    /**
     * Prompt shown when system notifications are disabled; its confirm button leads to this
     * activity's onConfirm.
     */
    private ChooseDialog mNotificationDialog;
    private UpdateUtils mUpdateUtils;
    private NotifyUtils mNotifyUtils;
    /**
     * Shared by update downloads; it maps progress onto one notification, with 0 on start, the
     * running percentage while loading, and 100 plus the file path on success.
     */
    private UpdateUtils.OnDownloadListener updateListener;
    private HomePagerAdapter adapter;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it, since autoDismiss is off, and
     * so onDestroy can close it.
     */
    private MaterialDialog mUpdateDialog;

    private RxPermissions mPermissions;
    private DownloadManager mDownloadManager;


    /**
     * CLEAR_TOP finishes any activities stacked above an existing instance of this screen in the
     * task, so returning here drops the screens opened on top of it.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {

        // Every later view access goes through this binding, so it must be set before initView and
        // initAction touch binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    }

    @Override
    protected void initView() {
        mPresenter = new MainPresenter(this);
        mPresenter.attachView(this);
        views = new ArrayList<>();
        views.add(MarketFragment.newInstance("https://www.app.example/m-shop?client=android"));
        views.add(CourseFragment.newInstance());
        views.add(MineFragment.newInstance());
        adapter = new HomePagerAdapter(getSupportFragmentManager(), views);
        binding.mainViewpager.setAdapter(adapter);
        // A limit of 2 with three pages keeps all of them alive, so switching tabs does not
        // recreate a fragment or reload the market web page.
        binding.mainViewpager.setOffscreenPageLimit(2);

        mNotificationDialog = new ChooseDialog(this);
        mNotificationDialog.setTitle("检测到您没有打开通知权限，为避免您遗漏重要通知信息，请点击确定去开启。\n开启步骤:【通知管理/通知】-【允许通知】");


    }

    @Override
    protected void initData() {

        mPermissions = new RxPermissions(this);

        // The result is true only when all four permissions are granted; denying any one skips the
        // version check for this launch and only shows a toast.
        mPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(bindAutoDispose())
                .subscribe(granted -> {
                    if (granted){
                        mPresenter.getAppVersion("android");
                    }else {
                        Tip.toast(MainActivity.this,"请打开所需权限");
                    }
                });


        mUpdateUtils = UpdateUtils.getInstance();
        mNotifyUtils = NotifyUtils.getInstance();
        updateListener = new UpdateUtils.OnDownloadListener() {
            @Override
            public void onSuccess(String path) {
                mNotifyUtils.showNotification(MainActivity.this, path, 100, true);
            }

            @Override
            public void onStart() {
                mNotifyUtils.showNotification(MainActivity.this, "", 0, false);
            }

            @Override
            public void onLoading(int pro, String current, String total) {
                mNotifyUtils.showNotification(MainActivity.this, "", pro, false);
            }

            @Override
            public void onError(Exception ex) {
                // On failure the progress notification is removed before the toast, so no stale
                // progress bar is left behind.
                mNotifyUtils.cancelNotify();
                Tip.toast(MainActivity.this, "更新下载失败");
            }
        };

        // Download set-up needs the user id because it names the per-user folder; with no id
        // stored yet, getUserInfo fetches it and onGetUserInfo continues the set-up.
        if (SharedCacheUtils.getInstance(this).isLogin()) {

            if (StringUtils.isNotBlank(SharedCacheUtils.getInstance(this).getUserId())) {

                mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .as(bindAutoDispose())
                        .subscribe(granted -> {
                            if(granted){
                                initDownloadManager();
                            }else {
                                Tip.toast(MainActivity.this,"请打开所需权限");
                            }
                        });


            } else {
                mPresenter.getUserInfo();
            }
        }

        // The permission prompt only appears when notifications are off; confirming it opens the
        // app's settings page through onConfirm.
        if(!NotificationsUtils.isNotificationEnabled(this)){
            if(mNotificationDialog!=null){
                mNotificationDialog.showPopupWindow();
            }
        }

    }

    @Override
    protected void initAction() {

        binding.tabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the swipe animation; because tab position
                // equals page index, no mapping is needed.
                binding.mainViewpager.setCurrentItem(tab.getPosition(), false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // On a forced re-login the local session is cleared, downloads are paused and their
        // service stopped, the YouzanSDK user is logged out and all web storage is wiped before
        // the login screen opens, so the next account starts without the previous account's data.
        RxBus.getInstance().toObservable(ReLogin.class).as(bindAutoDispose())
                .subscribe(login -> {
                    SharedCacheUtils.getInstance(this).loginOut();

                    CustomDownloadService.pauseAllTasks();
                    stopService(new Intent(this, CustomDownloadService.class));

                    YouzanSDK.userLogout(getApplicationContext());
                    WebStorage.getInstance().deleteAllData();

                    startActivity(LoginActivity.getIntent(this));
                });

        binding.mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On API 19 and below the status bar is left unchanged on every page.
                if (Build.VERSION.SDK_INT <= 19) {
                    return;
                }

                // Page 2, the personal page, draws under a translucent status bar; the other pages
                // get a white bar with light-mode icons so the icons stay visible against white.
                if (i == 2) {
                    StateAppBar.translucentStatusBar(MainActivity.this, true);
                }else {
                    StateAppBar.setStatusBarColor(MainActivity.this, ContextCompat.getColor(MainActivity.this,R.color.common_white));
                    StatusBarUtils.StatusBarLightMode(MainActivity.this);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mNotificationDialog.setOnItemClickListener(this);

        // Selecting tab 1 also moves the pager, through the tab listener registered above.
        RxBus.getInstance().toObservable(OpenMyCourse.class).as(bindAutoDispose())
                .subscribe(object -> binding.tabBottom.getTabAt(1).select());

        // The red dot lives in tab 2's custom view, so that tab must have been given a custom view
        // containing tv_red_point.
        RxBus.getInstance().toObservable(HasUnreadMessage.class).as(bindAutoDispose())
                .subscribe(object -> binding.tabBottom.getTabAt(2).getCustomView().findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE));

        RxBus.getInstance().toObservable(ClearUnreadMessage.class).as(bindAutoDispose())
                .subscribe(object -> binding.tabBottom.getTabAt(2).getCustomView().findViewById(R.id.tv_red_point).setVisibility(View.GONE));


        // Repeats the start-up branch after a login that happens while this activity is alive: set
        // up downloads if an id is stored, else fetch user info first.
        RxBus.getInstance().toObservable(LoginSuccess.class).as(bindAutoDispose())
                .subscribe(loginSuccess -> {

                    if (StringUtils.isNotBlank(SharedCacheUtils.getInstance(this).getUserId())) {

                        mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .as(bindAutoDispose())
                                .subscribe(granted -> {
                                    if(granted){
                                        initDownloadManager();
                                    }else {
                                        Tip.toast(MainActivity.this,"请打开所需权限");
                                    }
                                });

                    } else {
                        mPresenter.getUserInfo();
                    }

                });

    }


    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onGetAppVersion(boolean success, AppVersionInfo appVersionInfo, String msg) {

        if (!success) {
            Tip.toast(this, msg);
            return;
        }

        if (appVersionInfo == null) {
            return;
        }

        // Only a strictly higher remote version code shows the dialog. For example, installed 12
        // against remote 12 returns here, while installed 12 against remote 13 prompts.
        if (CommonUtils.packageCode(this) >= appVersionInfo.getVersionCode()) {
            return;
        }
        showUpdateDialog(appVersionInfo);


    }

    @Override
    public void onGetUserInfo(boolean success, UserInfo userInfo, String msg) {
        if (success && userInfo != null) {

            SharedCacheUtils.getInstance(this).setUserName(StringUtils.isBlank(userInfo.getUsername()) ? "" : userInfo.getUsername());
            SharedCacheUtils.getInstance(this).setRealName(StringUtils.isBlank(userInfo.getRealname()) ? "" : userInfo.getRealname());
            // The id is stored before the permission request, so the check inside the subscriber
            // reads the value just received.
            SharedCacheUtils.getInstance(this).setUserId(userInfo.getUserId());

            mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .as(bindAutoDispose())
                    .subscribe(granted -> {
                        if(granted){
                            // Checked again because the server may return a blank id, and without
                            // one the download folder would have no user segment.
                            if (StringUtils.isNotBlank(SharedCacheUtils.getInstance(this).getUserId())) {
                                initDownloadManager();
                            }
                        }else {
                            Tip.toast(MainActivity.this,"请打开所需权限");
                        }
                    });



        }
    }


    /**
     * Points the download manager at folders under external storage named by the user id. For
     * example, user 42 gets .../ykt_video_downloaded/42/cache_info/ and .../replay/, so accounts
     * on one device keep separate download records. The stored download info for that user is then
     * loaded.
     */
    private void initDownloadManager() {
        // per-user download folder
        String myDownloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ykt_video_downloaded/" + SharedCacheUtils.getInstance(this).getUserId();
        // get DownloadService instance
        mDownloadManager = CustomDownloadService.getDownloadManager(this);
        // set folder path for storage the json file and the video file
        mDownloadManager.setCacheFolderPath(myDownloadDir + "/cache_info/");
        mDownloadManager.setTargetFolder(myDownloadDir + "/replay/");
        // load user's download info
        mDownloadManager.loadDownloadInfo(BuildConfig.PARTNER_ID, 1, true);
    }

    /**
     * 显示更新dialog
     */
    private void showUpdateDialog(final AppVersionInfo updateInfo) {
        // Touching outside never cancels the dialog, and back cancels it only when the
        // force-update flag is not "1"; with autoDismiss(false) each button callback dismisses it
        // itself.
        mUpdateDialog = new MaterialDialog.Builder(this)
                .title("发现新版本！")
                .titleColor(getResources().getColor(R.color.toolbar_text))
                .content(StringUtils.isBlank(updateInfo.getDescription()) ? "" : updateInfo.getDescription())
                .contentColor(getResources().getColor(R.color.toolbar_text))
                .backgroundColor(getResources().getColor(R.color.common_white))
                .positiveText("更新")
                .negativeText("取消")
                .canceledOnTouchOutside(false)
                .cancelable(!updateInfo.getForceUpdate().equals("1"))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        mUpdateDialog.dismiss();

                        // Storage permission is requested again at click time, because it may have
                        // been revoked since start-up.
                        mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .as(bindAutoDispose())
                                .subscribe(granted -> {
                                    if(granted){
                                        //执行下载
                                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                            Tip.toast(MainActivity.this, "请插入sd卡后更新…");
                                            return;
                                        }
                                        // The save directory is created when missing, so the
                                        // download has a target folder.
                                        String savePath = Constant.getApkSavePath();
                                        File destDir = new File(savePath);
                                        if (!destDir.exists()) {
                                            destDir.mkdirs();
                                        }
                                        // The file name is the current time in milliseconds, for
                                        // example 123456789.apk, so a new download does not reuse
                                        // an earlier file name.
                                        mUpdateUtils.downloadFile(updateInfo.getUrl(), savePath, System.currentTimeMillis() + ".apk", updateListener);
                                    }else {
                                        Tip.toast(MainActivity.this,"请打开所需权限");
                                    }
                                });

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // On a forced update, declining closes this screen, so the app cannot be
                        // used without updating.
                        mUpdateDialog.dismiss();
                        //如果强制更新，点击取消，直接finish()
                        if (updateInfo.getForceUpdate().equals("1")) {
                            finish();
                        }
                    }
                })
                .build();
        mUpdateDialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按两次返回键退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last recorded one only warns and records the
            // time. For example, with exitTime 0 a press at 10000 ms warns and sets exitTime to
            // 10000; another press at 11500 ms is 1500 ms later and exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Tip.toast(getApplicationContext(), "再按一次退出盐课堂");
                exitTime = System.currentTimeMillis();
            } else {
                // Exiting stops downloads the same way forced re-login does, so no download keeps
                // running after this screen finishes.
                CustomDownloadService.pauseAllTasks();
                stopService(new Intent(this, CustomDownloadService.class));
                finish();


            }
            // Back is consumed on both presses, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        // Dismissing here keeps the dialog's window from outliving the activity.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onConfirm() {
        Intent localIntent = new Intent();
        //直接到手机设置界面。
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and above this opens this app's details page in system settings, where
        // notifications can be allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // 9
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { // 8

            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }
        startActivity(localIntent);
    }
}

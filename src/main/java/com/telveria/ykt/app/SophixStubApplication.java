/*
 * Application stub that, while the base context is attached, installs multidex and then configures
 * the Sophix patch manager with the app version, secret metadata and a patch-load callback before
 * initializing it. The nested class marked with SophixEntry names App as the application that runs
 * behind this stub.
 */
package com.telveria.ykt.app;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

/**
 * @Description: 项目入口
 */
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed before initSophix so classes outside the primary dex are loadable when the
        // patch manager and its callback are set up.
        MultiDex.install(this);
        initSophix();
    }

    /**
     * hotfix需要在attachBaseContext 阶段初始化
     */
    private void initSophix() {
        // Fallback version, kept when the package lookup below throws; the lookup otherwise
        // replaces it with the installed versionName.
        String appVersion = "1.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        final String appSecret = "YOUR_APP_SECRET"; //应用密钥
        final String rsaSecret = "YOUR_RSA_SECRET";
        final String idSecret = "YOUR_APP_ID";
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(idSecret, appSecret, rsaSecret)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    //补丁加载回调通知
                    if (code == 1) {
                        // 表明补丁加载成功
                        Log.i(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        App.instance.isNetRestart = true;
                    }
                }).initialize();


    }

    /**
     * Names App as the entry application for the SophixApplication base class; the nested class
     * carries only this annotation and has no members.
     */
    @SophixEntry(App.class)
    static class RealApplicationStub {

    }
}

// Stand-in for Umeng's carrier one-click login SDK (com.umeng.umsdk:verify, a sign-in service that
// can't be had here): no carrier network is ever available, so checkEnvAvailable() answers false
// and the app falls back to its own login screen; a token request fails.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;
    private UMTokenResultListener tokenListener;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.tokenListener = listener;
        return instance;
    }

    /**
     * The secret is ignored; no SDK is set up.
     */
    public void setAuthSDKInfo(String secret) {}

    public boolean checkEnvAvailable() {
        return false;
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        listener.onTokenFailed("", "{\"code\":\"600008\",\"msg\":\"no carrier network\"}");
    }

    public void getLoginToken(Context context, int timeout) {
        if (tokenListener != null) tokenListener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no carrier network\"}");
    }

    public void removeAuthRegisterXmlConfig() {}

    public void removeAuthRegisterViewConfig() {}

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {}

    public void setAuthUIConfig(UMAuthUIConfig config) {}

    public void hideLoginLoading() {}

    public void quitLoginPage() {}
}

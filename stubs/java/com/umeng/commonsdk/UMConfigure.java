// Stand-in for Umeng's common SDK (served, but its classes carry no stack map frames and fail the
// JVM's verifier here): keeps the app key, channel and push secret that push registration reads.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static String pushSecret;
    private static boolean encryptEnabled;

    /**
     * Context and deviceType are ignored; nothing is set up beyond keeping these values.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.pushSecret = pushSecret;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getPushSecret() {
        return pushSecret;
    }

    public static boolean isEncryptEnabled() {
        return encryptEnabled;
    }
}

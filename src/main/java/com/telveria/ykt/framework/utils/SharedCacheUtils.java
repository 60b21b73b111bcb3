/*
 * Persists app-wide flags, tokens, language choice and user profile fields in one private
 * SharedPreferences file, reached through a process-wide singleton. Callers get the instance with
 * getInstance; setters then write keys with apply, and getters read them back with a fixed default
 * when a key is absent. Keys come from the nested Constant, User and YZ classes, so a setter and
 * getter pair only agree while both use the same constant. loginOut resets the login flag, the
 * tokens and some user fields in one call.
 */
package com.telveria.ykt.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedCacheUtils {

    private static SharedCacheUtils instance;

    /**
     * The preferences handle is static and is assigned by the constructor, so every instance
     * method reads it through the class; it stays null until getInstance has run once.
     */
    private static SharedPreferences shared;
    private static final Object syncLock = new Object();

    private SharedCacheUtils(Context context) {
        shared = context.getSharedPreferences(Constant.SharedName, Context.MODE_PRIVATE);
    }

    public static SharedCacheUtils getInstance(Context context) {
        if (null == instance) {
            synchronized (syncLock) {
                // The application context is used so that the singleton does not keep a reference
                // to whatever Activity or other short-lived context the caller passed in.
                instance = new SharedCacheUtils(context.getApplicationContext());
            }
        }
        return instance;
    }

    public void markFirstStart() {
        // Stores false, so isFirstStart, which defaults to true while the key is missing, returns
        // false from then on.
        shared.edit().putBoolean(Constant.FirstStart, false).apply();
    }

    public boolean isFirstStart() {
        return shared.getBoolean(Constant.FirstStart, true);
    }

    public void setChannel(String channel) {
        shared.edit().putString(Constant.ChannelCache, channel).apply();
    }

    public String getChannel() {
        return shared.getString(Constant.ChannelCache, "");
    }

    public void dictionaryComplete() {
        // Only ever writes true; nothing in this class sets the key back to false.
        shared.edit().putBoolean(Constant.DictionaryComplete, true).apply();
    }

    public boolean isDictionaryComplete() {
        return shared.getBoolean(Constant.DictionaryComplete, false);
    }


    public void setAccessToken(String accessToken) {
        shared.edit().putString(Constant.AccessToken, accessToken).apply();
    }

    public String getAccessToken() {
        return shared.getString(Constant.AccessToken, "");
    }

    public void setRefreshToken(String refreshToken) {
        shared.edit().putString(Constant.RefreshToken, refreshToken).apply();
    }

    public String getRefreshToken() {
        return shared.getString(Constant.RefreshToken, "");
    }


    public void setLanguage(String language) {
        shared.edit().putString(Constant.Language, language).apply();
    }

    public String getLanguage() {
        return shared.getString(Constant.Language, "");
    }

    public void setLanguageParams(String languageParams) {
        shared.edit().putString(Constant.LanguageParams, languageParams).apply();
    }

    public String getLanguageParams() {
        // Unlike getLanguage, which falls back to an empty string, this falls back to "chinese"
        // when nothing has been stored.
        return shared.getString(Constant.LanguageParams, "chinese");
    }

    /**
     * User
     */
    public void setUserInfo(String id, String account, String trueName, int sex, String userFace) {
        // Each field is its own edit and apply. Because apply updates the in-memory map at once,
        // isLogin becomes true only after the five profile fields are in place, while the disk
        // writes finish in the background.
        shared.edit().putString(User.id, id).apply();
        shared.edit().putString(User.account, account).apply();
        shared.edit().putString(User.true_name, trueName).apply();
        shared.edit().putString(User.user_face, userFace).apply();
        shared.edit().putInt(User.sex, sex).apply();
        shared.edit().putBoolean(User.isLogin, true).apply();
    }

    public String getUserId() {
        return shared.getString(User.id, "");
    }

    public void setUserId(String id) {
        shared.edit().putString(User.id, id).apply();
    }

    public void setUserAccount(String account) {
        shared.edit().putString(User.account, account).apply();

    }

    public String getUserAccount() {
        return shared.getString(User.account, "");
    }

    public int getUserSex() {
        // Returns 0 when no sex has been stored.
        return shared.getInt(User.sex, 0);
    }

    public String getUserFace() {
        return shared.getString(User.user_face, "");
    }

    public boolean isLogin() {
        return shared.getBoolean(User.isLogin, false);
    }

    public void setLogin(boolean isLogin) {
        shared.edit().putBoolean(User.isLogin, isLogin).apply();
    }

    public void loginOutUser() {


    }

    public void setUserName(String userName) {
        shared.edit().putString(User.user_name, userName).apply();
    }

    public String getUserName() {
        return shared.getString(User.user_name, "");
    }

    public void setRealName(String realName) {
        shared.edit().putString(User.real_name, realName).apply();
    }

    public String getRealName() {
        return shared.getString(User.real_name, "");
    }

    public void setDownloadRemind(boolean download) {
        shared.edit().putBoolean(User.download_remind, download).apply();
    }

    public boolean isNeedDownloadRemind() {
        // Defaults to true, so the reminder is wanted until setDownloadRemind(false) is called.
        return shared.getBoolean(User.download_remind, true);
    }

    public void setYZAccessToken(String accessToken) {
        shared.edit().putString(YZ.YZAccessToken, accessToken).apply();

    }

    public String getYZAccessToken() {
        return shared.getString(YZ.YZAccessToken, "");
    }

    public void setYZCookieKey(String cookieKey) {
        shared.edit().putString(YZ.CookieKey, cookieKey).apply();

    }

    public String getYZCookieKey() {
        return shared.getString(YZ.CookieKey, "");
    }

    public void setYZCookieValue(String cookieValue) {
        shared.edit().putString(YZ.CookieValue, cookieValue).apply();
    }

    public String getYZCookieValue() {
        return shared.getString(YZ.CookieValue, "");
    }

    /**
     * Whether the speaking test still shows its recording guide; true until the first recording.
     */
    public boolean isShowRecordGuide() {
        return shared.getBoolean(Constant.ShowRecordGuide, true);
    }

    public void setShowRecordGuide(boolean show) {
        shared.edit().putBoolean(Constant.ShowRecordGuide, show).apply();
    }

    public String getDeviceToken() {
        return shared.getString(Constant.DeviceToken, "");
    }

    public void setDeviceToken(String deviceToken) {
        shared.edit().putString(Constant.DeviceToken, deviceToken).apply();
    }

    /**
     * These are the preference file name and key strings. Changing a value leaves any data already
     * stored under the old string unreachable through these methods.
     */
    public static class Constant {
        public static final String SharedName = "AppShared";
        public static final String FirstStart = "FirstStart";
        public static final String ChannelCache = "ChannelCache";
        public static final String DictionaryComplete = "DictionaryComplete";
        public static final String AccessToken = "AccessToken";
        public static final String LanguageParams = "LanguageParams";
        public static final String Language = "Language";
        public static final String RefreshToken = "RefreshToken";
        public static final String DeviceToken = "DeviceToken";
        public static final String ShowRecordGuide = "ShowRecordGuide";
    }

    /**
     * Profile keys used by setUserInfo, the single-field setters and loginOut; setUserInfo writes
     * true_name, while getRealName reads real_name, which is a separate key.
     */
    public static class User {
        public static final String id = "id";
        public static final String account = "account";
        public static final String isLogin = "isLogin";
        public static final String user_name = "user_name";
        public static final String real_name = "real_name";
        public static final String user_face = "user_face";
        public static final String sex = "sex";
        public static final String true_name = "true_name";
        public static final String download_remind = "download_remind";
    }

    /**
     * Keys for the access token and the cookie name/value pair kept by the YZ setters and getters;
     * loginOut resets all three.
     */
    public static class YZ {
        public static final String YZAccessToken = "YZAccessToken";
        public static final String CookieValue = "CookieValue";
        public static final String CookieKey = "CookieKey";
    }

    /**
     * 清楚用户信息
     */
    public void loginOut() {
        // Writes empty strings instead of removing keys, so the string getters return the same
        // value as when nothing was ever stored. Account, true_name, user_face, sex, language,
        // channel and device token are left as they were.
        shared.edit().putBoolean(User.isLogin, false).apply();
        shared.edit().putString(Constant.AccessToken, "").apply();
        shared.edit().putString(Constant.RefreshToken, "").apply();
        shared.edit().putString(User.id, "").apply();
        shared.edit().putString(User.user_name, "").apply();
        shared.edit().putString(User.real_name, "").apply();
        shared.edit().putString(YZ.YZAccessToken, "").apply();
        shared.edit().putString(YZ.CookieValue, "").apply();
        shared.edit().putString(YZ.CookieKey, "").apply();
    }
}

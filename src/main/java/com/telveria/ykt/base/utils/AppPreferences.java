/*
 * Keeps app and user settings in one private SharedPreferences file, reached through a single
 * shared instance. Each setter opens an editor and calls apply, which updates the in-memory values
 * at once and writes to disk in the background. Each getter supplies its own default when a key
 * has never been written. Every key lives in the same file, so a new key must not reuse a name
 * from any nested key group. saveLoginInfo and clearLoginInfo write several keys together, while
 * most other methods read or write a single key.
 */
package com.telveria.ykt.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存App基本信息
 */
public class AppPreferences {


    private static AppPreferences instance;

    /**
     * Static but assigned only in the constructor, so it stays null until getInstance first builds
     * the instance.
     */
    private static SharedPreferences prefs;
    private static final Object lock = new Object();

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PrefKeys.appSharedName, Context.MODE_PRIVATE);
    }

    /**
     * Passing the application context keeps the singleton from holding an Activity. Once the
     * instance exists, later calls return it and ignore their context argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                instance = new AppPreferences(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Has no effect; the only work done by a call such as getInstance(context).touch() is the
     * creation inside getInstance.
     */
    public void touch() {
        return;
    }

    /**
     * Stores false because the flag is inverted: isFirstStart reports true, its default, until
     * this has run once.
     */
    public void markFirstStartDone() {
        prefs.edit().putBoolean(PrefKeys.firstStartKey, false).apply();
    }

    public boolean isFirstStart() {
        return prefs.getBoolean(PrefKeys.firstStartKey, true);
    }

    public void setChannelCache(String channelCache) {
        prefs.edit().putString(PrefKeys.channelCacheKey, channelCache).apply();
    }

    public String getChannelCache() {
        return prefs.getString(PrefKeys.channelCacheKey, "");
    }


    /**
     * Stores true; isDictionaryComplete reports false until this runs, and clearLoginInfo leaves
     * it set.
     */
    public void markDictionaryComplete() {
        prefs.edit().putBoolean(PrefKeys.dictionaryCompleteKey, true).apply();
    }
    public void setSnapshot(boolean snapshot) {
        prefs.edit().putBoolean(PrefKeys.snapshotKey, snapshot).apply();
    }
    public boolean isSnapshot() {
        return prefs.getBoolean(PrefKeys.snapshotKey, false);
    }
    public boolean isDictionaryComplete() {
        return prefs.getBoolean(PrefKeys.dictionaryCompleteKey, false);
    }

    /**
     * The access and refresh tokens are stored as plain strings, and clearLoginInfo resets both to
     * empty.
     */
    public void setAccessToken(String token) {
        prefs.edit().putString(PrefKeys.accessTokenKey, token).apply();
    }

    public String getAccessToken() {
        return prefs.getString(PrefKeys.accessTokenKey, "");
    }

    public void setRefreshToken(String token) {
        prefs.edit().putString(PrefKeys.refreshTokenKey, token).apply();
    }

    public String getRefreshToken() {
        return prefs.getString(PrefKeys.refreshTokenKey, "");
    }

    public void setLanguage(String language) {
        prefs.edit().putString(PrefKeys.languageKey, language).apply();
    }

    public String getLanguage() {
        return prefs.getString(PrefKeys.languageKey, "");
    }

    public void setLanguageParams(String languageParams) {
        prefs.edit().putString(PrefKeys.languageParamsKey, languageParams).apply();
    }

    /**
     * Defaults to chinese, unlike the other string getters here, which default to an empty string.
     */
    public String getLanguageParams() {
        return prefs.getString(PrefKeys.languageParamsKey, "chinese");
    }


    /**
     * Each field goes through its own editor and apply, queued in call order. account is written
     * under both accountKey and trueNameKey. gravatar goes to userFaceKey, which getUserFace reads
     * and getAvatar does not. isLogin is set to true last.
     */
    public void saveLoginInfo(String Id,String account,String phone,int sex,String gravatar){
        prefs.edit().putString(UserKeys.idKey, Id).apply();
        prefs.edit().putString(UserKeys.accountKey, account).apply();
        prefs.edit().putString(UserKeys.trueNameKey, account).apply();
        prefs.edit().putString(UserKeys.phoneKey, phone).apply();
        prefs.edit().putString(UserKeys.userFaceKey, gravatar).apply();
        prefs.edit().putInt(UserKeys.sexKey, sex).apply();
        prefs.edit().putBoolean(UserKeys.isLoginKey,true).apply();
    }

    public String getId() {
        return prefs.getString(UserKeys.idKey, "");
    }
    /**
     * Writes the same key that saveLoginInfo fills from its Id argument.
     */
    public void setId(String id){
        prefs.edit().putString(UserKeys.idKey, id).apply();
    }
    public void setAccount(String account) {
        prefs.edit().putString(UserKeys.accountKey, account).apply();
    }

    public String getAccount() {
        return prefs.getString(UserKeys.accountKey, "");
    }

    public void setPhone(String phone) {
        prefs.edit().putString(UserKeys.phoneKey, phone).apply();
    }

    public String getPhone() {
        return prefs.getString(UserKeys.phoneKey, "");
    }

    /**
     * Returns 0 when no sex has been saved.
     */
    public int getSex() {
        return prefs.getInt(UserKeys.sexKey, 0);
    }

    public String getUserFace() {
        return prefs.getString(UserKeys.userFaceKey, "");
    }

    /**
     * Reports false until saveLoginInfo or setLogin(true) has run.
     */
    public boolean isLogin() {
        return prefs.getBoolean(UserKeys.isLoginKey, false);
    }
    /**
     * Sets only the flag; the user fields that saveLoginInfo writes are left as they are.
     */
    public void setLogin(boolean isLogin) {
        prefs.edit().putBoolean(UserKeys.isLoginKey,isLogin).apply();
    }

    public void setUserName(String userName) {
        prefs.edit().putString(UserKeys.userNameKey, userName).apply();
    }

    public String getUserName() {
        return prefs.getString(UserKeys.userNameKey, "");
    }

    public void setRealName(String realName) {
        prefs.edit().putString(UserKeys.realNameKey, realName).apply();
    }

    public String getRealName() {
        return prefs.getString(UserKeys.realNameKey, "");

    }

    public void setAvatar(String avatar) {
        prefs.edit().putString(UserKeys.avatarKey, avatar).apply();

    }

    public String getAvatar() {
        return prefs.getString(UserKeys.avatarKey, "");

    }

    public void setDownloadRemind(boolean isDownloadRemind) {
        prefs.edit().putBoolean(UserKeys.downloadRemindKey, isDownloadRemind).apply();
    }

    /**
     * Reports true until setDownloadRemind(false) has been stored.
     */
    public boolean isDownloadRemind() {
        return prefs.getBoolean(UserKeys.downloadRemindKey, true);
    }


    public void setYZAccessToken(String yzAccessToken) {
        prefs.edit().putString(TokenKeys.yzAccessTokenKey, yzAccessToken).apply();
    }

    public String getYZAccessToken() {
        return prefs.getString(TokenKeys.yzAccessTokenKey, "");
    }

    public void setCookieKey(String cookieKey) {
        prefs.edit().putString(TokenKeys.cookieKeyKey, cookieKey).apply();
    }

    public String getCookieKey() {
        return prefs.getString(TokenKeys.cookieKeyKey, "");
    }

    public void setCookieValue(String cookieValue) {
        prefs.edit().putString(TokenKeys.cookieValueKey, cookieValue).apply();
    }

    public String getCookieValue() {
        return prefs.getString(TokenKeys.cookieValueKey, "");
    }


    /**
     * The device token is kept under PrefKeys, so clearLoginInfo does not reset it.
     */
    public String getDeviceToken() {
        return prefs.getString(PrefKeys.deviceTokenKey, "");
    }

    public void setDeviceToken(String token) {
        prefs.edit().putString(PrefKeys.deviceTokenKey, token).apply();
    }


    /**
     * 清除用户登陆标志数据<br />
     */
    public void clearLoginInfo() {
        // Writes empty strings and false rather than removing keys; the matching getters also
        // default to empty or false, so readers see the same result either way. Account, phone,
        // sex, user face, avatar, true name, the device token and the hosts are not touched and
        // keep their values.
        prefs.edit().putBoolean(UserKeys.isLoginKey, false).apply();
        prefs.edit().putString(PrefKeys.accessTokenKey, "").apply();
        prefs.edit().putString(PrefKeys.refreshTokenKey, "").apply();
        prefs.edit().putString(UserKeys.idKey, "").apply();
        prefs.edit().putString(UserKeys.userNameKey, "").apply();
        prefs.edit().putString(UserKeys.realNameKey, "").apply();
        prefs.edit().putString(TokenKeys.yzAccessTokenKey, "").apply();
        prefs.edit().putString(TokenKeys.cookieValueKey, "").apply();
        prefs.edit().putString(TokenKeys.cookieKeyKey, "").apply();
    }

    public void setLearningCenterGuide(boolean isLearningCenterGuide) {
        prefs.edit().putBoolean(PrefKeys.learningCenterGuideKey, isLearningCenterGuide).apply();
    }

    public boolean isLearningCenterGuide() {
        return prefs.getBoolean(PrefKeys.learningCenterGuideKey, false);
    }

    public void setFirstSpokenTest(boolean isFirstSpokenTest) {
        prefs.edit().putBoolean(PrefKeys.firstSpokenTestKey, isFirstSpokenTest).apply();
    }

    /**
     * Reports true until false has been stored.
     */
    public boolean isFirstSpokenTest() {
        return prefs.getBoolean(PrefKeys.firstSpokenTestKey, true);
    }

    /**
     * An empty string means no host has been stored; the index getters below default to 0.
     */
    public String getApiHost() {
        return prefs.getString(HostKeys.apiHostKey, "");
    }

    public void setApiHost(String apiHost) {
        prefs.edit().putString(HostKeys.apiHostKey, apiHost).apply();
    }

    public String getH5Host() {
        return prefs.getString(HostKeys.h5HostKey, "");
    }

    public void setH5Host(String h5Host) {
        prefs.edit().putString(HostKeys.h5HostKey, h5Host).apply();
    }

    public void setApiHostIndex(int apiHostIndex) {
        prefs.edit().putInt(HostKeys.apiHostIndexKey, apiHostIndex).apply();
    }

    public int getApiHostIndex() {
        return prefs.getInt(HostKeys.apiHostIndexKey, 0);
    }

    public void setH5HostIndex(int h5HostIndex) {
        prefs.edit().putInt(HostKeys.h5HostIndexKey, h5HostIndex).apply();
    }

    public int getH5HostIndex() {
        return prefs.getInt(HostKeys.h5HostIndexKey, 0);
    }

    /**
     * Defaults to true, while isShowPrivacy below defaults to false.
     */
    public boolean isShowNotificationPermissionTips() {
        return prefs.getBoolean(PrefKeys.showNotificationPermissionTipsKey, true);
    }

    public void setShowNotificationPermissionTips(boolean isShow) {
        prefs.edit().putBoolean(PrefKeys.showNotificationPermissionTipsKey, isShow).apply();
    }

    public void setShowPrivacy(boolean isShow) {
        prefs.edit().putBoolean(PrefKeys.showPrivacyKey, isShow).apply();
    }

    public boolean isShowPrivacy() {
        return prefs.getBoolean(PrefKeys.showPrivacyKey, false);
    }

    /**
     * Times are kept as strings exactly as given; no format is checked or parsed here.
     */
    public String getDicRequestTime() {
        return prefs.getString(RequestTimeKeys.dicRequestTimeKey, "");
    }

    public void setDicRequestTime(String time) {
        prefs.edit().putString(RequestTimeKeys.dicRequestTimeKey, time).apply();
    }

    public String getTeacherRequestTime() {
        return prefs.getString(RequestTimeKeys.teacherRequestTimeKey, "");
    }

    public void setTeacherRequestTime(String time) {
        prefs.edit().putString(RequestTimeKeys.teacherRequestTimeKey, time).apply();
    }

    public String getTutorRequestTime() {
        return prefs.getString(RequestTimeKeys.tutorRequestTimeKey, "");
    }

    public void setTutorRequestTime(String time) {
        prefs.edit().putString(RequestTimeKeys.tutorRequestTimeKey, time).apply();
    }

    /**
     * Task values use the generic key names title, start_time and start_date in the shared file,
     * so other groups must not reuse them.
     */
    public void setTitle(String title) {
        prefs.edit().putString(TaskKeys.titleKey, title).apply();
    }

    public String getTitle() {
        return prefs.getString(TaskKeys.titleKey, "");
    }

    public void setStartTime(String startTime) {
        prefs.edit().putString(TaskKeys.startTimeKey, startTime).apply();
    }

    public String getStartTime() {
        return prefs.getString(TaskKeys.startTimeKey, "");
    }

    public void setStartDate(String startDate) {
        prefs.edit().putString(TaskKeys.startDateKey, startDate).apply();
    }

    public String getStartDate() {
        return prefs.getString(TaskKeys.startDateKey, "");
    }

    /**
     * Keys for app-level settings; appSharedName is the file name passed to getSharedPreferences,
     * not a key inside that file.
     */
    public static class PrefKeys {
        public static final String appSharedName = "AppShared"; // share name

        public static final String firstStartKey = "FirstStart";
        public static final String channelCacheKey = "ChannelCache";

        public static final String dictionaryCompleteKey = "DictionaryComplete";

        public static final String accessTokenKey = "AccessToken";
        public static final String refreshTokenKey = "RefreshToken";
        public static final String languageKey = "Language";
        public static final String languageParamsKey = "LanguageParams";
        public static final String deviceTokenKey = "DeviceToken";
        public static final String learningCenterGuideKey = "LearningCenterGuide";

        /**
         * 是否第一次进入口语测评
         */
        public static final String firstSpokenTestKey = "FirstSpokenTest";

        public static final String showNotificationPermissionTipsKey = "isShowNotificationPermissionTips";

        public static final String showPrivacyKey = "show_privacy";
        public static final String snapshotKey = "snapshot";


    }

    /**
     * User keys; avatarKey and userFaceKey are separate entries, and isLoginKey is the flag that
     * saveLoginInfo sets and clearLoginInfo clears.
     */
    public static class UserKeys {
        public static final String idKey = "id";
        public static final String accountKey = "account";
        public static final String avatarKey = "avatar";
        public static final String phoneKey = "phone";
        public static final String trueNameKey = "true_name";
        public static final String sexKey = "sex";
        public static final String userFaceKey = "user_face";
        public static final String isLoginKey = "isLogin";
        public static final String userNameKey = "user_name";
        public static final String realNameKey = "real_name";
        public static final String downloadRemindKey = "download_remind";

    }

    /**
     * Keys for the extra token and the cookie pair, all reset to empty by clearLoginInfo.
     */
    public static class TokenKeys {
        public static final String yzAccessTokenKey = "YZAccessToken";
        public static final String cookieKeyKey = "CookieKey";
        public static final String cookieValueKey = "CookieValue";

    }

    /**
     * 动态域名
     */
    public static class HostKeys {
        /**
         * Host strings and their index numbers are stored separately, and nothing here keeps an
         * index in step with its host.
         */
        public static final String apiHostKey = "api_host";
        public static final String h5HostKey = "h5_host";
        public static final String apiHostIndexKey = "api_host_index";
        public static final String h5HostIndexKey = "h5_host_index";

    }


    /**
     * Private, so these names are usable only through AppPreferences' own getters and setters.
     */
    private static class RequestTimeKeys {
        public static final String dicRequestTimeKey = "dic_request_time";
        public static final String teacherRequestTimeKey = "teacher_request_time";
        public static final String tutorRequestTimeKey = "tutor_request_time";
    }

    private static class TaskKeys {
        public static final String titleKey = "title";
        public static final String startTimeKey = "start_time";
        public static final String startDateKey = "start_date";
        public static final String userRoleKey = "user_role";
    }
}

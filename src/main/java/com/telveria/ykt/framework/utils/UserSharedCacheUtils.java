/*
 * Caches the signed-in user's id, account, real name, sex, avatar value and a login flag in the
 * private "AppUser" SharedPreferences file. Callers go through getInstance, which creates the
 * instance on first use, and because the preferences handle is static, every instance reads and
 * writes the same file. saveUser writes all the fields and sets the login flag, the getters read
 * them back with fallbacks, and clear2 removes everything.
 */
package com.telveria.ykt.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息缓存
 */

public class UserSharedCacheUtils {
    private static UserSharedCacheUtils instance;
    private static final Object lock = new Object();
    private static SharedPreferences prefs;

    public static class CacheKeys {
        // 文件头
        public static final String PREF_NAME = "AppUser";

        public static final String KEY_ID = "id";
        public static final String KEY_ACCOUNT = "account";
        public static final String KEY_TRUE_NAME = "true_name";
        public static final String KEY_SEX = "sex";
        public static final String KEY_USER_FACE = "user_face";
        public static final String KEY_IS_LOGIN = "isLogin";
    }

    public UserSharedCacheUtils(Context context) {
        prefs = context.getSharedPreferences(CacheKeys.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static UserSharedCacheUtils getInstance(Context context) {

        if(instance == null){
            synchronized(lock) {
                instance = new UserSharedCacheUtils(context);
            }
        }

        return instance;
    }

    /**
     * Each field goes through its own editor and asynchronous apply, and the login flag is set to
     * true on every call, whatever values are passed.
     */
    public void saveUser(String id,String account,String true_name,int sex,String user_face){
        prefs.edit().putString(CacheKeys.KEY_ID,id).apply();
        prefs.edit().putString(CacheKeys.KEY_ACCOUNT,account).apply();
        prefs.edit().putString(CacheKeys.KEY_TRUE_NAME,true_name).apply();
        prefs.edit().putString(CacheKeys.KEY_USER_FACE,user_face).apply();
        prefs.edit().putInt(CacheKeys.KEY_SEX,sex).apply();
        prefs.edit().putBoolean(CacheKeys.KEY_IS_LOGIN,true).apply();
    }

    public String getUserId(){
        // Returns an empty string when no id has been saved, as the other string getters do for
        // their keys.
        return prefs.getString(CacheKeys.KEY_ID,"");
    }

    public String getAccount(){
        return prefs.getString(CacheKeys.KEY_ACCOUNT,"");
    }

    public String getTrueName(){
        return prefs.getString(CacheKeys.KEY_TRUE_NAME,"");
    }

    public int getSex(){
        return prefs.getInt( CacheKeys.KEY_SEX,0);
    }

    public String getUserFace(){
        return prefs.getString( CacheKeys.KEY_USER_FACE,"");
    }

    public boolean isLogin(){
        return prefs.getBoolean(CacheKeys.KEY_IS_LOGIN,false);
    }

    public void clear2(){
        prefs.edit().clear().apply();
    }
}

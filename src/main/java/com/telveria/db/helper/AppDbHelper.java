/*
 * AppDbHelper owns the single greenDAO DaoSession over the database file "ykt.db" that every
 * helper here uses. init stores a context. The session is built on the first call to
 * getAppDaoSession, and if init was never called, BaseApplication.context is used instead.
 */
package com.telveria.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telveria.db.dao.DaoMaster;
import com.telveria.db.dao.DaoSession;
import com.telveria.ykt.base.app.BaseApplication;

/**
 * App数据库管理
 */

public class AppDbHelper {

    protected static final String APP_DB_NAME = "ykt.db";

    private Context appContext;
    private DaoSession daoSession;

    public static AppDbHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AppDbHelper() {
    }

    /**
     * The holder class is loaded only on the first call to getInstance, so INSTANCE is created
     * lazily and exactly once by class initialization.
     */
    private static class SingletonHolder {
        private static final AppDbHelper INSTANCE = new AppDbHelper();
    }

    public void init(Context context) {
        appContext = context;
    }

    public DaoSession getAppDaoSession() {
        if (null == daoSession) {
            createDaoSession();
        }
        return daoSession;
    }

    private void createDaoSession() {
        if (appContext == null) {
            appContext = BaseApplication.context;
        }
        // MyOpenHelper opens the named file. getWritableDatabase then gives the handle that
        // DaoMaster wraps into a new session.
        MyOpenHelper myOpenHelper = new MyOpenHelper(appContext, APP_DB_NAME, null);
        SQLiteDatabase appDb = myOpenHelper.getWritableDatabase();
        daoSession = new DaoMaster(appDb).newSession();
    }
}

/*
 * GreenUpdate migrates the database schema one version at a time, from oldVersion up to
 * nowVersion. Each step from version 1 through 4 drops every table and then recreates it, so any
 * upgrade that runs one of these steps discards all stored rows.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class GreenUpdate {

    public static void update(Database db, int oldVersion, int nowVersion) {
        // Each pass runs the step for the current version and then increments it. For example, old
        // 2 and now 5 runs 2→3, 3→4 and 4→5 and then stops at 5. When oldVersion is not below
        // nowVersion, nothing runs.
        while (oldVersion < nowVersion) {
            switch (oldVersion) {
                case 1:
                    update1To2(db);
                    break;
                case 2:
                    update2To3(db);
                    break;
                case 3:
                    update3To4(db);
                    break;
                case 4:
                    update4To5(db);
                    break;
                // Versions without a case, such as 0 or 5 and above, are skipped. The loop still
                // increments past them.
                default:
                    break;
            }
            oldVersion++;
        }
    }

    //更新数据库
    private static void update1To2(Database db) {
        //删除所有表
        DaoMaster.dropAllTables(db, true);
        //创建所有表
        DaoMaster.createAllTables(db, true);
    }

    //更新数据库
    private static void update2To3(Database db) {
        //删除所有表
        DaoMaster.dropAllTables(db, true);
        //创建所有表
        DaoMaster.createAllTables(db, true);
    }

    //更新数据库
    private static void update3To4(Database db) {
        //删除所有表
        DaoMaster.dropAllTables(db, true);
        //创建所有表
        DaoMaster.createAllTables(db, true);
    }

    /**
     * Like the earlier steps, this step rebuilds the schema from scratch rather than altering the
     * tables.
     */
    private static void update4To5(Database db) {
        //删除所有表
        DaoMaster.dropAllTables(db, true);
        //创建所有表
        DaoMaster.createAllTables(db, true);
    }
}

/*
 * Migrates the greenDAO schema one version step at a time.
 */
package com.telveria.ykt.db.helper;

import com.telveria.ykt.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class GreenUpdate {
    public static void update(Database db, int oldVersion, int newVersion) {
        // Step i moves from version i to i+1, so going from 1 to 3 runs case 1 then case 2; steps
        // without a case do nothing.
        for(int i = oldVersion; i < newVersion; i++){
            switch (i){
                case 1:
                    update1To2(db);
                    break;
                case 2:
                    update2To3(db);
                    break;
            }
        }
    }

    private static void update1To2(Database db){
        // Dropping and recreating all tables discards every stored row.
        DaoMaster.dropAllTables(db,true);
        DaoMaster.createAllTables(db,true);
    }

    private static void update2To3(Database db){
        DaoMaster.dropAllTables(db,true);
        DaoMaster.createAllTables(db,true);
    }
}

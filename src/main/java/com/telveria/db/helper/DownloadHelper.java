/*
 * DownloadHelper persists Download records through DownloadDao. It is reached through a lazily
 * built shared instance, finds a record by its local file name, and lists the records that belong
 * to one user.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.DownloadDao;
import com.telveria.db.entity.Download;

import java.util.List;

/**
 * 下载
 */

public class DownloadHelper {

    private DownloadDao dao;

    private static volatile DownloadHelper instance = null;

    /**
     * Double-checked locking on the volatile field means the helper is created at most once
     * through this path.
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public DownloadHelper() {
        dao = AppDbHelper.getInstance().getAppDaoSession().getDownloadDao();
    }

    public void insertOrReplace(List<Download> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void insertOrReplace(Download entity) {
        dao.insertOrReplace(entity);
    }

    //按本地文件名查询
    public Download getDownloadById(String id) {
        // The id argument is compared with the TargetName column, not with any numeric key. A call
        // such as getDownloadById("a.mp4") returns the first record whose targetName is "a.mp4",
        // or null.
        List<Download> temp = dao.queryBuilder().where(DownloadDao.Properties.TargetName.eq(id)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    /**
     * greenDAO deletes the row by the entity's key, so the passed object must map to a stored row.
     */
    public void delete(Download download) {
        dao.delete(download);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<Download> getAllDownload(String userId) {
        // Despite the method's name, only the rows whose UserId equals userId are returned.
        return dao.queryBuilder().where(DownloadDao.Properties.UserId.eq(userId)).list();
    }
}

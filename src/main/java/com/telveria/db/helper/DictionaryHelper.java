/*
 * DictionaryHelper keeps dictionary rows that are grouped by Type. Each save replaces the whole
 * table, and reads filter by type, or by type and value together.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.DictionaryDao;
import com.telveria.db.entity.Dictionary;

import java.util.ArrayList;
import java.util.List;

public class DictionaryHelper {

    private DictionaryDao dao;

    public DictionaryHelper() {
        this.dao = AppDbHelper.getInstance().getAppDaoSession().getDictionaryDao();
    }

    public void insertOrReplace(List<Dictionary> entities) {
        // Deleting everything before inserting makes the stored dictionary exactly equal to the
        // list passed in.
        dao.deleteAll();
        dao.insertOrReplaceInTx(entities);
    }

    public List<Dictionary> getListByType(String type) {
        List<Dictionary> temp = new ArrayList<>();
        // The query result is copied into a fresh ArrayList, so the caller owns the list it gets
        // back.
        temp.addAll(dao.queryBuilder().where(DictionaryDao.Properties.Type.eq(type)).list());
        return temp;
    }

    public Dictionary getDictByTypeAndValue(String type, String key) {
        // The key parameter is matched against the Value column. Both conditions must hold, and
        // the first match or null is returned.
        List<Dictionary> temp = dao.queryBuilder().where(DictionaryDao.Properties.Type.eq(type), DictionaryDao.Properties.Value.eq(key)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Returns every dictionary row of every type.
     */
    public List<Dictionary> getAllDistricts() {
        return dao.loadAll();
    }
}

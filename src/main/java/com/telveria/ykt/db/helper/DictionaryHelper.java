/*
 * Holds dictionary entries grouped by a type string, and looks one up by its type and value
 * together.
 */
package com.telveria.ykt.db.helper;

import com.telveria.ykt.db.dao.DictionaryDao;
import com.telveria.ykt.db.entity.Dictionary;

import java.util.ArrayList;
import java.util.List;

public class DictionaryHelper {

    private DictionaryDao dao = AppDbHelper.getInstance().getAppDaoSession().getDictionaryDao();

    public void insertOrReplace(List<Dictionary> dictionaries) {
        // Saving replaces every stored entry of all types, not just the entries of the types in
        // the new list.
        dao.deleteAll();
        dao.insertOrReplaceInTx(dictionaries);
    }

    public List<Dictionary> getListByType(String type) {
        // Results are copied into a fresh ArrayList the caller can change; no match gives an empty
        // list.
        List<Dictionary> dictionaries = new ArrayList<>();
        List<Dictionary> list = dao.queryBuilder()
                .where(DictionaryDao.Properties.Type.eq(type))
                .list();

        dictionaries.addAll(list);
        return dictionaries;
    }

    public Dictionary getDictByTypeAndValue(String type, String value) {
        return dao.queryBuilder()
                .where(DictionaryDao.Properties.Type.eq(type)
                        , DictionaryDao.Properties.Value.eq(value))
                .unique();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Loads entries of every type without filtering.
     */
    public List<Dictionary> getAllDistricts() {
        return dao.loadAll();
    }
}

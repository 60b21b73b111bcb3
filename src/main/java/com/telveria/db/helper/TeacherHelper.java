/*
 * Caches teachers in a greenDAO table from the shared app DAO session.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.TeacherDao;
import com.telveria.db.entity.Teacher;

import java.util.List;

public class TeacherHelper {

    private TeacherDao dao = AppDbHelper.getInstance().getAppDaoSession().getTeacherDao();

    public void insertOrReplace(List<Teacher> teachers) {
        // Saving a list replaces the whole table: rows are cleared first, so teachers missing from
        // the list are dropped and an empty list leaves the table empty.
        dao.deleteAll();
        dao.insertOrReplaceInTx(teachers);
    }

    public Teacher getTeacherById(long id) {
        return dao.queryBuilder()
                .where(TeacherDao.Properties.Id.eq(id))
                .unique();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<Teacher> getAllTeachers() {
        return dao.loadAll();
    }
}

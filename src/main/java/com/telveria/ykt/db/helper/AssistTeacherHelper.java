/*
 * Caches assistant teachers in a greenDAO table from the shared app DAO session and looks them up
 * by primary id.
 */
package com.telveria.ykt.db.helper;

import com.telveria.ykt.db.dao.AssistTeacherDao;
import com.telveria.ykt.db.entity.AssistTeacher;

import java.util.List;

public class AssistTeacherHelper {

    private AssistTeacherDao dao = AppDbHelper.getInstance().getAppDaoSession().getAssistTeacherDao();

    public void insertOrReplace(List<AssistTeacher> assistTeachers) {
        // The table is cleared before the list is written, so after a save it holds only the given
        // list's rows, and an empty list empties it.
        dao.deleteAll();
        dao.insertOrReplaceInTx(assistTeachers);
    }

    public AssistTeacher getTeacherById(long id) {
        return dao.queryBuilder()
                .where(AssistTeacherDao.Properties.Id.eq(id))
                .unique();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<AssistTeacher> getAllAssistTeacher() {
        return dao.loadAll();
    }
}

/*
 * AssistTeacherHelper stores and reads assistant-teacher rows through the shared session's
 * AssistTeacherDao.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.AssistTeacherDao;
import com.telveria.db.entity.AssistTeacher;

import java.util.List;

public class AssistTeacherHelper {

    private AssistTeacherDao dao;

    public AssistTeacherHelper() {
        dao = AppDbHelper.getInstance().getAppDaoSession().getAssistTeacherDao();
    }

    public void insertOrReplace(List<AssistTeacher> entities) {
        // Clears the table first, so after the call the table holds only the passed entities. An
        // empty list therefore leaves the table empty.
        dao.deleteAll();
        dao.insertOrReplaceInTx(entities);
    }

    public AssistTeacher getTeacherById(long uid) {
        // Returns the first row whose Id equals uid, or null when there is none.
        List<AssistTeacher> temp = dao.queryBuilder().where(AssistTeacherDao.Properties.Id.eq(uid)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<AssistTeacher> getAllAssistTeacher() {
        return dao.loadAll();
    }

}

/*
 * CourseHelper adds, finds and lists course rows through the shared session's CourseDao. Unlike
 * the replacing helpers, it keeps existing rows when inserting.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.CourseDao;
import com.telveria.db.entity.Course;

import java.util.List;

public class CourseHelper {

    private CourseDao dao;

    public CourseHelper() {
        dao = AppDbHelper.getInstance().getAppDaoSession().getCourseDao();
    }

    public void insertOrReplace(List<Course> entities) {
        // The list form writes all entities inside one transaction. The single-entity overload
        // below writes one row on its own.
        dao.insertOrReplaceInTx(entities);
    }

    public void insertOrReplace(Course entity) {
        dao.insertOrReplace(entity);
    }

    public Course getCourseById(long uid) {
        // Returns the course whose Id equals uid, or null when no row matches.
        List<Course> temp = dao.queryBuilder().where(CourseDao.Properties.Id.eq(uid)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<Course> getAllCourses() {
        return dao.loadAll();
    }
}

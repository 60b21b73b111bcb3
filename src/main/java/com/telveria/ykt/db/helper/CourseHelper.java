/*
 * Stores courses through greenDAO; saves merge by primary key, so rows not in a new list stay in
 * the table.
 */
package com.telveria.ykt.db.helper;

import com.telveria.ykt.db.dao.CourseDao;
import com.telveria.ykt.db.entity.Course;

import java.util.List;

public class CourseHelper {

    private CourseDao dao = AppDbHelper.getInstance().getAppDaoSession().getCourseDao();

    public void insertOrReplace(List<Course> courses) {
        // The whole list is written in one transaction, and each entry replaces any row with the
        // same id.
        dao.insertOrReplaceInTx(courses);
    }

    public void insertOrReplace(Course course) {
        dao.insertOrReplace(course);
    }

    public Course getCourseById(long id) {
        // unique() returns null when no course has this id.
        return dao.queryBuilder()
                .where(CourseDao.Properties.Id.eq(id))
                .unique();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<Course> getAllCourses() {
        return dao.loadAll();
    }
}

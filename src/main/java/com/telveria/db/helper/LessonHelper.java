/*
 * LessonHelper does the same lesson storage work as ALessonHelper, but against LessonDao, whose
 * room id is a long. It offers lookups by room id, by room and course id together, by course, and
 * over all rows.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.LessonDao;
import com.telveria.db.entity.Lesson;

import java.util.ArrayList;
import java.util.List;

public class LessonHelper {

    private LessonDao dao;

    public LessonHelper() {
        dao = AppDbHelper.getInstance().getAppDaoSession().getLessonDao();
    }

    public void insertOrReplace(Lesson entity) {
        dao.insertOrReplace(entity);
    }

    public void insertOrReplace(List<Lesson> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public Lesson getLessonByRoomId(long uid) {
        // The uid parameter is matched against RoomId. The first matching lesson or null is
        // returned.
        List<Lesson> temp = dao.queryBuilder().where(LessonDao.Properties.RoomId.eq(uid)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    public Lesson getLessonByRoomAndCourseId(long roomId, long courseId) {
        // Both the room id and the course id must match, and only the first such lesson is
        // returned.
        List<Lesson> temp = dao.queryBuilder().where(LessonDao.Properties.RoomId.eq(roomId), LessonDao.Properties.CourseId.eq(courseId)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    public List<Lesson> getLessonsByCourseId(long courseId) {
        List<Lesson> temp = new ArrayList<>();
        // Returns the query result for the course directly, and the placeholder list is discarded.
        temp = dao.queryBuilder().where(LessonDao.Properties.CourseId.eq(courseId)).list();
        return temp;
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<Lesson> getAllLessons() {
        // Loads every lesson row, whatever its course.
        return dao.loadAll();
    }

}

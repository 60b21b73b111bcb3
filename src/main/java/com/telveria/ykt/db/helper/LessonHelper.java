/*
 * Stores lessons through greenDAO, each tied to a room id and a course id. It reads them by room,
 * by room and course together, or by course.
 */
package com.telveria.ykt.db.helper;

import com.telveria.ykt.db.dao.LessonDao;
import com.telveria.ykt.db.entity.Lesson;

import java.util.ArrayList;
import java.util.List;

public class LessonHelper {

    private LessonDao dao = AppDbHelper.getInstance().getAppDaoSession().getLessonDao();

    public void insertOrReplace(Lesson lesson) {
        dao.insertOrReplace(lesson);
    }

    public void insertOrReplace(List<Lesson> lessons) {
        dao.insertOrReplaceInTx(lessons);
    }

    public Lesson getLessonByRoomId(long id) {
        // unique() returns null when nothing matches, and greenDAO throws if several lessons share
        // the room id; the room-and-course lookup narrows this.
        return dao.queryBuilder()
                .where(LessonDao.Properties.RoomId.eq(id))
                .unique();
    }

    public Lesson getLessonByRoomAndCourseId(long roomId, long courseId) {
        return dao.queryBuilder()
                .where(LessonDao.Properties.RoomId.eq(roomId)
                        , LessonDao.Properties.CourseId.eq(courseId))
                .unique();
    }

    public List<Lesson> getLessonsByCourseId(long courseId) {
        List<Lesson> result = new ArrayList<>();

        // Returns the query's list directly; no match gives an empty list.
        return dao.queryBuilder()
                .where(LessonDao.Properties.CourseId.eq(courseId))
                .list();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<Lesson> getAllLessons() {
        return dao.loadAll();
    }
}

/*
 * ALessonHelper wraps the greenDAO ALessonDao for lesson rows keyed by a String room id and a
 * course id. It can be shared through a lazily created instance. It can also be constructed
 * directly. Either way it takes its DAO from the session that AppDbHelper holds.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.ALessonDao;
import com.telveria.db.entity.ALesson;

import java.util.ArrayList;
import java.util.List;

public class ALessonHelper {

    private ALessonDao dao;

    /**
     * The field is volatile so that a thread which sees it as non-null also sees the fully
     * constructed helper.
     */
    private static volatile ALessonHelper instance = null;

    /**
     * Uses double-checked locking. The lock is taken only while no instance exists, and the second
     * null check stops two racing threads from each building one.
     */
    public static ALessonHelper getInstance() {
        if (instance == null) {
            synchronized (ALessonHelper.class) {
                if (instance == null) {
                    instance = new ALessonHelper();
                }
            }
        }
        return instance;
    }

    public ALessonHelper() {
        // Creating a helper asks AppDbHelper for its session, so the first helper built may be the
        // call that opens the database.
        dao = AppDbHelper.getInstance().getAppDaoSession().getALessonDao();
    }

    public void insertOrReplace(ALesson entity) {
        dao.insertOrReplace(entity);
    }

    public void insertOrReplace(List<ALesson> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    //课堂编号
    public ALesson getALessonByRoomId(String roomId) {
        List<ALesson> temp = dao.queryBuilder().where(ALessonDao.Properties.RoomId.eq(roomId)).list();
        // Returns the first matching row, or null when none match. If several rows share the room
        // id, the order of the query's result list decides which one is returned.
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    //课堂编号|课程id
    public ALesson getALessonByRoomAndCourseId(String roomId, long courseId) {
        // The two conditions passed to where are combined with AND, so a row must match both the
        // room id and the course id.
        List<ALesson> temp = dao.queryBuilder().where(ALessonDao.Properties.RoomId.eq(roomId), ALessonDao.Properties.CourseId.eq(courseId)).list();
        return temp != null && temp.size() > 0 ? temp.get(0) : null;
    }

    //指定课程下所有课表
    public List<ALesson> getALessonsByCourseId(long courseId) {
        List<ALesson> temp = new ArrayList<>();
        // The new ArrayList is immediately replaced by the query result, so callers get the list
        // that the query returns.
        temp = dao.queryBuilder().where(ALessonDao.Properties.CourseId.eq(courseId)).list();
        return temp;
    }

    public void delete(ALesson aLesson) {
        dao.delete(aLesson);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<ALesson> getAllLessons() {
        return dao.loadAll();
    }
}

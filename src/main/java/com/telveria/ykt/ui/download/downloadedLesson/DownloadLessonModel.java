/*
 * Supplies the downloaded-lessons screen with data. It turns finished download tasks into
 * DownloadLessonInfo rows by matching each task to a stored Lesson or ALesson record, and it
 * deletes finished tasks whose ids appear in a selection map. Both public methods do their work
 * while building the argument for ab.just, so the work runs on the caller's thread at call time.
 * The returned value only carries the finished result. Keys in the selection map may be room ids
 * or ALesson ids.
 */
package com.telveria.ykt.ui.download.downloadedLesson;

import android.content.Context;

import com.telveria.db.entity.ALesson;
import com.telveria.db.entity.Lesson;
import com.telveria.db.helper.ALessonHelper;
import com.telveria.db.helper.LessonHelper;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.ui.download.CustomDownloadService;
import com.telveria.ykt.ui.download.CustomDownloadService.DownloadTask2;
import com.telveria.ykt.ui.download.DownloadInfo;
import com.telveria.ykt.ui.download.DownloadManager2;

import io.a.ab;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程详情model
 */

public class DownloadLessonModel implements DownloadLessonContract.CalendarModelContract {

    private Context context;

    /**
     * Database lookups that buildLessonInfos uses to resolve each finished task into a lesson
     * record.
     */
    private LessonHelper lessonHelper;

    private ALessonHelper aLessonHelper;

    public DownloadLessonModel(Context context) {
        this.context = context;
        lessonHelper = new LessonHelper();
        aLessonHelper = new ALessonHelper();
    }

    @Override
    public ab<List<DownloadLessonInfo>> loadLessons(long courseId, List<CustomDownloadService.DownloadTask2> taskList) {
        // buildLessonInfos runs before ab.just is called, so an exception from a lookup is thrown
        // from this method itself rather than carried in the returned value.
        return ab.just(buildLessonInfos(taskList, courseId));
    }

    @Override
    public ab<Boolean> deleteLessons(Map<Long, Boolean> selectedMap) {
        // The deletion happens as soon as this method is called, and the result always holds true.
        return ab.just(deleteSelectedTasks(selectedMap));
    }


    private Boolean deleteSelectedTasks(Map<Long, Boolean> selectedMap) {
        // Reads every task known to CustomDownloadService rather than a list passed in, so any
        // finished task whose id is selected is deleted, whether or not it is shown.
        List<DownloadTask2> taskList = CustomDownloadService.getAllItems();
        List<DownloadTask2> selectedList = new ArrayList<>();
        //查找选中的下载任务
        for (DownloadTask2 task : taskList) {
            if (task == null) {
                continue;
            }
            DownloadInfo downloadInfo = task.getSignalInfo();
            // Only Finish tasks are considered; a selected task in any other state is left alone.
            switch (task.getState()) {

                case Finish:
                    // A room-id key selects the service item for this room and course;
                    // findItemByRoom may yield null, and the deletion loop skips null entries.
                    if (selectedMap.containsKey(downloadInfo.getRoomId())) {
                        selectedList.add(CustomDownloadService.findItemByRoom(downloadInfo.getRoomId(), downloadInfo.getCourseId()));
                    }
                    // An ALesson-id key selects the DownloadManager2 item under the task's
                    // download key; if both keys match, two entries are collected for one task.
                    if (selectedMap.containsKey(downloadInfo.getALessonId())) {
                        DownloadTask2 aTask = DownloadManager2.getInstance().getItem(downloadInfo.getDownloadKey());
                        if (aTask != null) {
                            selectedList.add(aTask);
                        }
                    }
                    break;
            }
        }
        //删除选中的下载任务
        for (DownloadTask2 task : selectedList) {
            if (task != null) {
                CustomDownloadService.deleteItem(task);
            }
        }
        return true;
    }

    /**
     * 根据任务列表和课程id构建课程信息
     *
     * @param taskList 任务列表
     * @param courseId 课程id
     * @return 课程列表
     */
    private List<DownloadLessonInfo> buildLessonInfos(List<DownloadTask2> taskList, long courseId) {
        List<DownloadLessonInfo> lessons = new ArrayList<>();
        for (DownloadTask2 task : taskList) {
            if (task == null) {
                continue;
            }
            // Only Finish tasks produce rows, and only when the matching database record exists,
            // so a finished task whose lesson is not stored is dropped without notice.
            switch (task.getState()) {
                case Finish:
                    DownloadInfo downloadInfo = task.getSignalInfo();
                    // ALesson tasks are resolved by their ALesson room id and other tasks by their
                    // room id, both scoped to courseId.
                    if (task instanceof CustomDownloadService.ALessonDownloadTask) {
                        ALesson lesson = aLessonHelper.getALessonByRoomAndCourseId(downloadInfo.getALessonRoomId(), courseId);
                        if (lesson != null) {
                            lessons.add(new DownloadLessonInfo(lesson, task.getTotalLength(), task.getVideoDuration(), task.getVideoInfo(), task.getSignalInfo()));
                        }
                    } else {
                        Lesson lesson = lessonHelper.getLessonByRoomAndCourseId(downloadInfo.getRoomId(), courseId);
                        if (lesson != null) {
                            lessons.add(new DownloadLessonInfo(lesson, task.getTotalLength(), task.getVideoDuration(), task.getVideoInfo(), task.getSignalInfo()));
                        }
                    }
                    break;
            }
        }
        return lessons;
    }

}

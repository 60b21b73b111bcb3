/*
 * Manages finished lesson downloads for one course. It uses the download manager shared through
 * CustomDownloadService; obtaining it there also records the context that service needs. The model
 * lists finished tasks that match a stored lesson, deletes finished tasks chosen by room id, and
 * reports used and free storage as a display string. Every result is computed synchronously and
 * wrapped with Observable.just.
 */
package com.telveria.ykt.view.model;

import android.content.Context;
import android.os.Environment;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.db.entity.Lesson;
import com.telveria.ykt.db.helper.LessonHelper;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.view.contract.IActivityDownloadManageLessonContract;
import com.telveria.ykt.view.download.CustomDownloadService;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ActivityDownloadManageLesson相关Model
 */
public class DownloadManageLessonModel implements IActivityDownloadManageLessonContract.Model {

    private Context context;
    private LessonHelper lessonHelper;
    /**
     * Same instance the service uses, so any deletion here also affects the service's task list.
     */
    private DownloadManager downloadManager;

    public DownloadManageLessonModel(Context context){
        this.context = context;
        lessonHelper = new LessonHelper();
        downloadManager = CustomDownloadService.getDownloadManager(context);
    }

    @Override
    public Observable<List<DownloadLessonInfo>> getFinishDownloadLesson(long courseId, List<DownloadTask> tasks) {
        // Delegates to the private helper, which takes the task list first and the course id
        // second.
        return Observable.just(getFinishDownloadLesson(tasks, courseId));
    }

    @Override
    public Observable<Boolean> deleteCheckedTasks(Map<Long, Boolean> map) {
        return Observable.just(deleteCheckedFinishTasks(map));
    }

    @Override
    public Observable<String> getAvailableFileSize() {
        StringBuffer sb = new StringBuffer();
        // Measures only this user's folder under external storage; the text shows that folder's
        // size and then the free space on the card.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ykt_video_downloaded/" + SharedCacheUtils.getInstance(context).getUserId();
        return Observable.just(sb.append("已下载").append(CommonUtils.getFileSize(CommonUtils.getFolderSize(new File(path)))).append("，剩余").append(CommonUtils.getSdcardAvailableSize()).append("可用").toString());
    }

    /**
     * Only tasks in the Finish state whose roomId is a key of the map are deleted; the map's
     * Boolean values are not read. The method returns true no matter how many tasks are deleted.
     */
    private Boolean deleteCheckedFinishTasks(Map<Long, Boolean> map) {
        List<DownloadTask> taskList = downloadManager.getAllTasks();
        List<DownloadTask> deleteTasks = new ArrayList<>();
        for (DownloadTask downloadTask : taskList) {
            if (downloadTask != null) {
                DownloadModel downloadInfo =  downloadTask.getDownloadInfo();
                switch (downloadTask.getTaskStatus()) {
                    case Finish:
                        if(map.containsKey(downloadInfo.roomId)){
                            // The task is looked up again by room and session id, and a null from
                            // that lookup is skipped when deleting.
                            deleteTasks.add(downloadManager.getTaskByRoom(downloadInfo.roomId, downloadInfo.sessionId));
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Deletion runs in a second loop, so no task is removed while the getAllTasks list is
        // still being walked.
        for(DownloadTask downloadTask : deleteTasks) {
            if (downloadTask != null) {
                downloadManager.deleteTask(downloadTask);
            }
        }
        return true;
    }

    /**
     * Keeps only finished tasks whose room id maps to a lesson of this course in the local lesson
     * store. Each kept task becomes an entry with its length, duration and video and signal file
     * paths. An empty task list gives an empty result.
     */
    private List<DownloadLessonInfo> getFinishDownloadLesson(List<DownloadTask> taskList, long courseId) {
        List<DownloadLessonInfo> downloadLessonInfos = new ArrayList<>();
        for (DownloadTask downloadTask : taskList) {
            if (downloadTask != null) {
                switch (downloadTask.getTaskStatus()) {
                    case Finish:
                        DownloadModel downloadInfo = downloadTask.getDownloadInfo();
                        Lesson lesson = lessonHelper.getLessonByRoomAndCourseId(downloadInfo.roomId, courseId);
                        if (lesson != null) {
                            downloadLessonInfos.add(
                                    new DownloadLessonInfo(lesson,
                                            downloadTask.getTotalLength(),
                                            downloadTask.getVideoDuration(),
                                            downloadTask.getVideoFilePath(),
                                            downloadTask.getSignalFilePath())
                            );
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        return downloadLessonInfos;

    }
}

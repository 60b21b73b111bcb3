/*
 * Supports the download manager screen. It covers user info, in-progress and finished DownloadTask
 * lists, and subject filtering. It also loads finished-course lists locally or over HTTP, reports
 * free storage, and deletes checked lessons or courses. Every Presenter method has the same
 * parameters as its Model counterpart and a matching View callback. A UserResult reaches the View
 * as UserInfo, and the two task-list callbacks carry a total size string in place of an error
 * message.
 */
package com.telveria.ykt.view.contract;

import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadLessonInfo;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IActivityDownloadManageContract {

    interface Model {
        Observable<UserResult> getUserInfo();
        Observable<List<DownloadTask>> getAllDownloadingTaskSize();
        Observable<List<CodeName>> getAllSubjectsMenu();
        Observable<List<DownloadCourseInfo>> getFinishTasksBySubject(String subCode);
        Observable<List<DownloadTask>> getAllFinishTasks();
        /**
         * There are two sources for the same List<DownloadCourseInfo>, one local and one over
         * HTTP. Each has its own View callback.
         */
        Observable<List<DownloadCourseInfo>> initFinishDownloadTasksLocal();
        Observable<List<DownloadCourseInfo>> initFinishDownloadTasksHttp();
        Observable<List<DownloadLessonInfo>> getDownloadLessons();
        Observable<String> getAvailableFileSize();
        /**
         * Keys are Long and values are Boolean flags. The Observable emits a Boolean outcome
         * rather than data.
         */
        Observable<Boolean> deleteCheckedLesson(Map<Long, Boolean> checkedLessonMap);
        Observable<Boolean> deleteCheckedCourse(Map<Long, Boolean> checkedCourseMap);
    }

    interface View extends BaseView {
        void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String errMsg);
        /**
         * The third argument is a total size string, not an error message as in most callbacks
         * here.
         */
        void onGetAllDownloadingTaskSize(boolean isSuccess, List<DownloadTask> downloadTasks, String totalSize);
        void onGetAllSubjectsMenu(boolean isSuccess, List<CodeName> options, String errMsg);
        void onGetFinishTasksBySubject(boolean isSuccess, List<DownloadCourseInfo> courseInfos, String errMsg);
        void onGetAllFinishTasks(boolean isSuccess, List<DownloadTask> finishList, String totalSize);
        void onInitFinishDownloadFromLocal(boolean isSuccess, List<DownloadCourseInfo> downloadCourseInfos, String errMsg);
        void onInitFinishDownloadFromHttp(boolean isSuccess, List<DownloadCourseInfo> downloadCourseInfos, String errMsg);
        void onGetDownloadLessons(boolean isSuccess, List<DownloadLessonInfo> finishDownloadLessons, String errMsg);
        void onGetAvailableFileSize(boolean isSuccess, String fileSize, String errMsg);
        /**
         * Carries only a success flag and a message; no data is returned to the View.
         */
        void onDeleteCheckedLesson(boolean isSuccess, String errMsg);
        void onDeleteCheckedCourse(boolean isSuccess, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Presenter {
        void getUserInfo();
        void getAllDownloadingTaskSize();
        void getAllSubjectsMenu();
        void getFinishTasksBySubject(String subCode);
        void getAllFinishTasks();
        void initFinishDownloadTasksLocal();
        void initFinishDownloadTasksHttp();
        void getDownloadLessons();
        void getAvailableFileSize();
        void deleteCheckedLesson(Map<Long, Boolean> checkedLessonMap);
        void deleteCheckedCourse(Map<Long, Boolean> checkedCourseMap);
    }
}

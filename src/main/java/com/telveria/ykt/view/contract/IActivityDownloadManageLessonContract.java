/*
 * Handles one course's finished lessons. The caller passes an offeringId and the list of finished
 * DownloadTask objects, and gets back DownloadLessonInfo items. It also reports free storage as a
 * String and deletes checked tasks.
 */
package com.telveria.ykt.view.contract;

import com.baijiayun.download.DownloadTask;
import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.DownloadLessonInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IActivityDownloadManageLessonContract {

    interface Model {
        Observable<List<DownloadLessonInfo>> getFinishDownloadLesson(long offeringId, List<DownloadTask> finishTasks);
        Observable<String> getAvailableFileSize();
        /**
         * Takes a map from Long key to Boolean flag and emits a Boolean. The View callback
         * receives only a success flag and a message.
         */
        Observable<Boolean> deleteCheckedTasks(Map<Long, Boolean> checkedTasks);
    }

    interface View extends BaseView {
        void onGetFinishDownloadLesson(boolean isSuccess, List<DownloadLessonInfo> finishDownloadLessons, String errMsg);
        void onGetAvailableFileSize(boolean isSuccess, String fileSize, String errMsg);
        void onDeleteCheckedTasks(boolean isSuccess, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Presenter {
        void getFinishDownloadLesson(long offeringId, List<DownloadTask> finishTasks);
        void getAvailableFileSize();
        void deleteCheckedTasks(Map<Long, Boolean> checkedTasks);
    }
}

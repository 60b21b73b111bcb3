/*
 * Loads chapter files by lessonId and copies a file from a given sdcard path to a local path. The
 * Model's copy operation emits a String.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.ChapterFileResult;

import io.reactivex.Observable;

public interface IActivityLessonMaterialContract {
    interface View extends BaseView {
        void onGetChapterFileInfo(boolean isSuccess, ChapterFileResult result, String errMsg);
        /**
         * Unlike the other callback in this contract, it has no success flag or error message,
         * only the local path.
         */
        void onCopyFileToAssets(String localPath);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        Observable<ChapterFileResult> getChapterInfo(long lessonId);
        Observable<String> copyFileToAssets(String sdcardFile, String localFile);
    }

    interface Presenter {
        void getChapterFileInfo(long lessonId);
        void copyFileToAssets(String sdcardFile, String localFile);
    }
}

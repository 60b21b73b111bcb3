/*
 * Makes four requests for a lesson page: lesson details and chapter files by lessonId, live
 * entries for an offering, and user info. The Model and Presenter names differ for chapter files:
 * getChapterInfo versus getChapterFileInfo. A UserResult reaches the View as UserInfo.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.ChapterFileResult;
import com.telveria.ykt.network.entity.LessonDetailsResult;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityLessonDetailsContract {
    interface View extends BaseView {
        void onGetLessonDetails(boolean isSuccess, LessonDetailsResult lessonDetails, String errMsg);
        void onGetChapterFileInfo(boolean isSuccess, ChapterFileResult chapterFileInfo, String errMsg);
        void onGetOfferingLiveInfo(boolean isSuccess, List<OfferingLiveResult> offeringLiveInfo, String errMsg);
        void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        Observable<LessonDetailsResult> getLessonDetails(long lessonId);
        Observable<ChapterFileResult> getChapterInfo(long lessonId);
        /**
         * Here offeringId is a String, while the chapter and lesson lookups take long ids.
         */
        Observable<List<OfferingLiveResult>> getOfferingLiveInfo(String offeringId);
        Observable<UserResult> getUserInfo();
    }

    interface Presenter {
        void getLessonDetails(long lessonId);
        void getChapterFileInfo(long lessonId);
        /**
         * Also takes a chapterId, which the Model's getOfferingLiveInfo has no parameter for.
         */
        void getOfferingLiveInfo(String offeringId, long chapterId);
        void getUserInfo();
    }
}

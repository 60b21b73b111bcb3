/*
 * Makes three requests for a course page: course details by myId, a page of lessons, and live
 * info. The Model emits the wrapper types MyCourseResult and MyLessonResult. The View callbacks
 * take List<CourseInfo> and List<LessonInfo>, so the wrappers are unpacked between the two.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.CourseInfo;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyCourseResult;
import com.telveria.ykt.network.entity.MyLessonResult;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityCourseDetailsContract {
    interface View extends BaseView {
        void onGetMyCourseDetails(boolean isSuccess, List<CourseInfo> courseInfos, String errMsg);
        void onGetMyLessons(boolean isSuccess, List<LessonInfo> lessons, String errMsg);
        void onGetLiveInfo(boolean isSuccess, LiveInfo liveInfo, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        Observable<MyCourseResult> getMyCourseDetails(long myId);
        /**
         * Lessons are paged by pageNo and pageSize and filtered by offeringId and childrenId.
         */
        Observable<MyLessonResult> getMyLessons(int pageNo, int pageSize, long offeringId, String childrenId);
        /**
         * Takes an offeringId, whereas the calendar contract's getLiveInfo takes a lessonId.
         */
        Observable<LiveInfo> getLiveInfo(long offeringId);
    }

    interface Presenter {
        void getMyCourseDetails(long myId);
        void getMyLessons(int pageNo, int pageSize, long offeringId, String childrenId);
        void getLiveInfo(long offeringId);
    }
}

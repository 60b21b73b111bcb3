/*
 * Makes three requests for a calendar screen: month markers, the lessons that start on a given
 * date, and live details for one lesson. Each Presenter method has the same parameters as its
 * Model counterpart. Each Model Observable emits the data type its View callback receives.
 */
package com.telveria.ykt.view.contract;

import com.haibin.calendarview.Calendar;
import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IActivityCalendarCourseContract {
    interface View extends BaseView {
        /**
         * The map is keyed by String, and its values are the calendarview library's Calendar type.
         */
        void onGetCalendarSchemes(boolean isSuccess, Map<String, Calendar> calendarMap, String errMsg);
        void onGetLessonsByStartDate(boolean isSuccess, List<LessonInfo> lessons, String errMsg);
        void onGetLiveInfo(boolean isSuccess, LiveInfo liveInfo, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        Observable<Map<String, Calendar>> getCalendarSchemes(int year, int month, long myId, String childrenId);
        Observable<List<LessonInfo>> getLessonsByStartDate(String startDate);
        Observable<LiveInfo> getLiveInfo(long lessonId);
    }

    interface Presenter {
        void getCalendarSchemes(int year, int month, long myId, String childrenId);
        void getLessonsByStartDate(String startDate);
        void getLiveInfo(long lessonId);
    }
}

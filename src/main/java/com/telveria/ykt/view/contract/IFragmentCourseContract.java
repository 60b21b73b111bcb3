/*
 * Contract for the course tab. It loads grade and status filter menus, the latest lesson, a paged
 * course list and live info for a course id. Menus arrive as CodeName lists, and the course list
 * is narrowed by status and year strings.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.entity.CourseInfo;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyCourseResult;
import com.telveria.ykt.network.entity.MyLessonResult;

import io.reactivex.Observable;

import java.util.List;

public interface IFragmentCourseContract {

    interface Presenter {

        void getGradeMenu();

        void getStatusMenu();

        void getMyLatestLesson();

        void getMyCourse(int page, int pageSize, String status, String year);

        void getLiveInfo(long courseId);

        /**
         * Has no Model method of its own. It takes the same page, pageSize, status and year as
         * getMyCourse but reports through the separate onFilterMyCourseByMenu callback.
         */
        void filterMyCourseByMenu(int page, int pageSize, String status, String year);
    }

    interface Model {
        Observable<List<CodeName>> getGradeMenu();

        Observable<List<CodeName>> getStatusMenu();

        Observable<MyLessonResult> getMyLatestLesson();

        Observable<MyCourseResult> getMyCourse(int page, int pageSize, String status, String year);

        Observable<LiveInfo> getLiveInfo(long courseId);
    }

    interface View extends BaseView {

        void onGetGradeMenu(boolean success, List<CodeName> result, String message);

        void onGetStatusMenu(boolean success, List<CodeName> result, String message);

        /**
         * The View receives plain LessonInfo and CourseInfo lists, not the MyLessonResult and
         * MyCourseResult wrappers the Model emits, so the presenter side must extract the lists
         * before calling back.
         */
        void onGetMyLatestLesson(boolean success, List<LessonInfo> result, String message);

        void onGetMyCourse(boolean success, List<CourseInfo> result, String message);

        void onFilterMyCourseByMenu(boolean success, List<CourseInfo> result, String message);

        void onGetLiveInfo(boolean success, LiveInfo result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}

package com.telveria.ykt.ui.learningcenter.coursecompletereport;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.study.data.bean.LessonReportResult;

import io.reactivex.Observable;

/**
 * The course-complete report screen: the presenter loads the report of one chapter and hands the
 * result, or the failure's message, to the view.
 */
public interface CourseCompleteReportContract {

    interface View extends BaseView {
        /**
         * data is meaningful only when isSuccess is true; otherwise message carries the reason.
         */
        void onGetCourseCompleteReport(boolean isSuccess, LessonReportResult data, String message);
    }

    interface Presenter {
        void loadCourseCompleteReport(String chapterId);
    }

    interface Model {
        Observable<LessonReportResult> loadCourseCompleteReport(String chapterId);
    }
}

/*
 * Provides the completion-report request as an Observable: the API call for a chapter id is
 * wrapped by Network.checkNetwork with the stored context, then passed through Network.check().
 */
package com.telveria.ykt.ui.learningcenter.coursecompletereport;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.study.data.bean.LessonReportResult;

import io.reactivex.Observable;

public class CourseCompleteReportModel implements CourseCompleteReportContract.Model {

    private Context context;

    public CourseCompleteReportModel (Context context) {
        this.context = context;
    }

    @Override
    public Observable<LessonReportResult> loadCourseCompleteReport(String chapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getCourseCompleteReport(chapterId)).compose(Network.check());
    }
}

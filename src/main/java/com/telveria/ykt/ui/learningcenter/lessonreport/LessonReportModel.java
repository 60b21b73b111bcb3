/*
 * Builds the two network streams for a chapter's report, each wrapped by Network.checkNetwork with
 * this context. The full report stream is composed with Network.nullCheck(), and the summary
 * stream is composed with Network.check().
 */
package com.telveria.ykt.ui.learningcenter.lessonreport;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.LessonReportResult;
import com.telveria.ykt.network.entity.LessonReportSimpleInfo;

import io.a.ab;

public class LessonReportModel implements LessonReportContract.ContactAssistTeacherModelContract {

    private Context context;

    public LessonReportModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<LessonReportResult> getLessonReport2(String chapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getLessonReport(chapterId))
                .compose(Network.nullCheck());
    }

    @Override
    public ab<LessonReportSimpleInfo> getLessonReportSimpleInfo2(String chapterId) {
        return Network.checkNetwork(context,  Network.getApis(context).getLessonReportSimpleInfo(chapterId))
                .compose(Network.check());
    }
}

/*
 * Loads a lesson report by lesson id through Network.checkNetwork. Like ResetPasswordModel, its
 * response is composed with Network.nullCheck rather than Network.check.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.LessonReportResult;
import com.telveria.ykt.view.contract.IActivityWebViewContract;

import io.reactivex.Observable;

public class WebViewModel implements IActivityWebViewContract.Model {
    private Context context;

    public WebViewModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<LessonReportResult> getLessonReport(String lessonId) {
        return Network.checkNetwork(context, Network.getApis(context).getLessonReport(lessonId)).compose(Network.nullCheck());
    }
}

/*
 * Model for the course detail screen. It loads a course's lessons, the course's own details and
 * live information for a lesson, each as a network call that passes the network check and the
 * result check.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyCourseResult;
import com.telveria.ykt.network.entity.MyLessonResult;
import com.telveria.ykt.view.contract.IActivityCourseDetailsContract;

import io.reactivex.Observable;

/**
 * ActivityCourseDetails相关Model
 */
public class CourseDetailsModel implements IActivityCourseDetailsContract.Model {

    private Context context;

    public CourseDetailsModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<MyLessonResult> getMyLessons(int pageNum, int pageSize, long siteCourseId, String command) {
        // Pages through the lessons of one course; the final argument passed to the API is true
        // here.
        return Network.checkNetwork(context, Network.getApis(context).getMyLessons(pageNum, pageSize, siteCourseId, command, true))
                .compose(Network.check());
    }

    @Override
    public Observable<LiveInfo> getLiveInfo(long id) {
        // Fetches live information for the given id.
        return Network.checkNetwork(context, Network.getApis(context).getLiveInfo(id))
                .compose(Network.check());
    }

    @Override
    public Observable<MyCourseResult> getMyCourseDetails(long siteCourseId) {
        // Fetches the details of the course identified by siteCourseId.
        return Network.checkNetwork(context, Network.getApis(context).getMyCourseDetails(siteCourseId))
                .compose(Network.check());
    }
}

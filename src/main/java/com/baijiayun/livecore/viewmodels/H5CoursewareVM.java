/*
 * Declares the H5 courseware operations of a live room: looking up, listing and deleting
 * documents, sending courseware broadcasts and requesting their cache, requesting document view
 * position and updates, and getters typed ab for broadcasts, list changes and view updates.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPKVModel;

import io.a.ab;

import java.util.List;

public interface H5CoursewareVM {

    LPDocumentModel getDocInfoByDocId(String docId);

    List<LPDocumentModel> getAllH5Documents();

    void deleteCourseware(String docId);

    LPError sendH5CoursewareBroadcast(String x);

    ab<LPKVModel> getObservableOfCoursewareBroadcastReceive();

    ab<LPKVModel> getObservableOfCoursewareBroadcastCacheReceive();

    void requestCoursewareBroadcastCache();

    ab<Integer> getObservableOfCoursewareChange();

    ab<LPDocViewUpdateModel> getObservableOfH5DocViewUpdate();

    void requestH5DocViewPosition();

    void requestDocViewUpdate(LPDocViewUpdateModel model);

}

/*
 * Keeps a local list of H5 courseware documents in step with the room server. The constructor
 * subscribes to full-list, add and delete events, then requests the full list, and each list
 * change passes 0 to coursewareChangeSubject. Broadcast methods send and filter messages under the
 * "h5_doc" key through the global view model, while view positions use the "h5_doc_view_update"
 * key. Deleting and sending view updates happen only for a teacher or assistant, and destroy
 * disposes the three list subscriptions.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.H5CoursewareVM;

import io.a.a.b.a_2;
import io.a.ab;
import io.a.c.c_2;
import io.a.f.g;
import io.a.n.e;

import java.util.ArrayList;
import java.util.List;

public class LPH5CoursewareViewModel extends LPBaseViewModel implements H5CoursewareVM {


    /**
     * Receives 0 on every list change, so the value carries no data; subscribers reread
     * getAllH5Documents for the content.
     */
    private e<Integer> coursewareChangeSubject;
    /**
     * Changed only by the three subscriptions; getAllH5Documents returns this same instance.
     */
    private List<LPDocumentModel> docList = new ArrayList<>();
    /**
     * Kept so destroy can dispose them.
     */
    private c_2 allDocSubscription;
    private c_2 docAddSubscription;
    private c_2 docDeleteSubscription;


    public LPH5CoursewareViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        subscribe();
    }

    private void subscribe() {
        coursewareChangeSubject = e.a();
        // A full-list event replaces the whole list; null or empty lists are filtered out, so they
        // never clear the current contents.
        allDocSubscription = getLPSDKContext().getRoomServer()
                .getObservableOfH5DocAll()
                .observeOn(a_2.a())
                .filter(allDocModel -> allDocModel != null && allDocModel.docList != null && allDocModel.docList.size() > 0)
                .subscribe(allDocModel -> {
                    docList.clear();
                    docList.addAll(allDocModel.docList);
                    coursewareChangeSubject.onNext(0);
                });

        // An add appends the document without checking whether its id is already present.
        docAddSubscription = getLPSDKContext().getRoomServer().getObservableOfH5DocAdd()
                .a(a_2.a())
                .a((g<LPResRoomDocAddModel>) docAdd -> {
                    docList.add(docAdd.doc);
                    coursewareChangeSubject.onNext(0);
                });

        docDeleteSubscription = getLPSDKContext().getRoomServer().getObservableOfH5DocDel()
                .a(a_2.a())
                .a((g<LPResRoomDocDelModel>) docDel -> {
                    // Removes only the first document whose id matches and breaks at once, so
                    // iteration does not go on over the list it just changed; no change is
                    // signaled when nothing matches.
                    for (LPDocumentModel documentModel : docList) {
                        if (docDel.docId.equals(documentModel.id)) {
                            docList.remove(documentModel);
                            coursewareChangeSubject.onNext(0);
                            break;
                        }
                    }
                });


        // Sent after all three subscriptions exist, so the full-list reply has a receiver.
        getLPSDKContext().getRoomServer().requestH5DocAll();


    }

    @Override
    public LPError sendH5CoursewareBroadcast(String x) {
        // A null payload returns error code -26 without sending.
        if (x == null) {
            return LPError.getNewError(-26L);
        }

        return getLPSDKContext().getGlobalVM().sendBroadCast("h5_doc", x, true);
    }

    @Override
    public ab<LPKVModel> getObservableOfCoursewareBroadcastReceive() {
        // Keeps only broadcasts whose key is "h5_doc"; a null key would throw in equals.
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev()
                .filter(model -> model.key.equals("h5_doc"));
    }

    @Override
    public ab<LPKVModel> getObservableOfCoursewareBroadcastCacheReceive() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastCacheRev()
                .filter(model -> model.key.equals("h5_doc"));
    }

    @Override
    public void requestCoursewareBroadcastCache() {
        getLPSDKContext().getGlobalVM().requestBroadcastCache("h5_doc");
    }

    @Override
    public LPDocumentModel getDocInfoByDocId(String docId) {
        // Linear search by id; returns null when nothing matches, including before the first full
        // list arrives.
        for (LPDocumentModel lpDocumentModel : docList) {
            if (lpDocumentModel.id.equals(docId))
                return lpDocumentModel;
        }
        return null;
    }

    @Override
    public ab<Integer> getObservableOfCoursewareChange() {
        return coursewareChangeSubject;
    }

    @Override
    public void deleteCourseware(String docId) {
        // Other roles return silently; the local list changes only when the server's delete event
        // comes back.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return;
        }
        getLPSDKContext().getRoomServer().deleteH5Doc(docId);
    }

    @Override
    public List<LPDocumentModel> getAllH5Documents() {
        return docList;
    }

    @Override
    public ab<LPDocViewUpdateModel> getObservableOfH5DocViewUpdate() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectOfH5DocViewUpdate();
    }

    @Override
    public void requestH5DocViewPosition() {
        // Goes to the room server directly, unlike requestCoursewareBroadcastCache, which uses the
        // global view model.
        getLPSDKContext().getRoomServer().requestBroadcastCache("h5_doc_view_update");
    }

    @Override
    public void requestDocViewUpdate(LPDocViewUpdateModel x) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Serializes the model to JSON and sends it under the view update key; calls from
            // other roles are ignored.
            getLPSDKContext().getRoomServer().requestBroadcastSend("h5_doc_view_update",
                    LPJsonUtils.toJsonObject(x), true, true);
        }
    }

    @Override
    public void destroy() {
        // After this, server events no longer change docList.
        LPRxUtils.dispose(allDocSubscription);
        LPRxUtils.dispose(docAddSubscription);
        LPRxUtils.dispose(docDeleteSubscription);
    }
}

/*
 * Supplies the lesson-details presenter with four server reads: a lesson by schedule id, a
 * chapter's files, an offering's live info and the current user. Each method follows the same
 * path. It builds the call from Network.getApis(context), wraps it with Network.checkNetwork using
 * the stored context, then composes Network.check(). The methods share only the context and do not
 * depend on one another, so they can be called in any order.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ChapterFileResult;
import com.telveria.ykt.network.entity.LessonDetailsResult;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityLessonDetailsContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description:课次详情数据模型
 */
public class LessonDetailsModel implements IActivityLessonDetailsContract.Model {

    /**
     * Context given at construction; every request passes it to both Network.getApis and
     * Network.checkNetwork.
     */
    private Context context;

    public LessonDetailsModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<LessonDetailsResult> getLessonDetails(long scheduleId) {
        return Network.checkNetwork(context, Network.getApis(context).getLessonDetails(scheduleId))
                .compose(Network.check());
    }

    @Override
    public Observable<ChapterFileResult> getChapterInfo(long chapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getChapterInfo(chapterId))
                .compose(Network.check());
    }

    @Override
    public Observable<List<OfferingLiveResult>> getOfferingLiveInfo(String offeringId) {
        return Network.checkNetwork(context, Network.getApis(context).getOfferingLiveInfo(offeringId))
                .compose(Network.check());
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }
}

/*
 * Makes the network calls for a speaking test: one uploads a recorded answer file for scoring, and
 * the other fetches a chapter's quiz. Each request is built from the shared API object, wrapped by
 * Network.checkNetwork with the stored context and passed through Network.check(). The resulting
 * Observable is returned unsubscribed, so the presenter can schedule it. The upload sends the file
 * as a multipart part named "file", followed by the chapter and teacher ids.
 */
package com.telveria.ykt.ui.speakingtest;

import android.content.Context;

import com.telveria.ykt.network.RetrofitUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.QuizResult;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;

import io.reactivex.Observable;

import java.io.File;

public class SpeakingTestModel implements SpeakingTestContract.Model {
    private Context context;

    public SpeakingTestModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<QuizSpeakingTestAnswer> uploadSpeakingAnswer(File file, long offeringChapterId, long teacherId) {
        return Network.checkNetwork(context, Network.getApis(context).getSpeakingScore(
                        RetrofitUtils.createMultipartBody(file, "file", "multipart/form-data"), offeringChapterId, teacherId))
                .compose(Network.check());
    }

    @Override
    public Observable<QuizResult> fetchQuiz(long offeringChapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getSpeakingQuiz(offeringChapterId))
                .compose(Network.check());
    }
}

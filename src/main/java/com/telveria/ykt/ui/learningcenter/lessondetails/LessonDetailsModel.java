/*
 * Builds the lesson-detail requests. Each method wraps an API call with Network.checkNetwork and
 * Network.check() and returns an Observable for the presenter to subscribe to. getSpeakingQuiz
 * also reduces the quiz to one boolean: whether every question in its first section has an answer.
 */
package com.telveria.ykt.ui.learningcenter.lessondetails;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.network.entity.LessonDetailsResult;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.OfflineZipInfo;
import com.telveria.ykt.network.entity.QuizQuestions;
import com.telveria.ykt.network.entity.QuizResult;
import com.telveria.ykt.network.entity.QuizSections;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class LessonDetailsModel implements LessonDetailsContract.Model {

    private Context context;

    public LessonDetailsModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<LessonDetailsResult> getLessonDetails(long offerId) {
        return Network.checkNetwork(context, Network.getApis(context).getLessonDetails(offerId)).compose(Network.check());
    }

    @Override
    public Observable<List<ChapterFileInfo>> getChapterFiles(long offerId,
                                                     long chapterId) {

        return Network.checkNetwork(context, Network.getApis(context).getOfferingChapterFile(offerId, chapterId)).compose(Network.check());
    }

    @Override
    public Observable<List<OfferingLiveResult>> getOfferingLiveInfo(String offerId) {
        return Network.checkNetwork(context, Network.getApis(context).getOfferingLiveInfo(offerId)).compose(Network.check());
    }

    @Override
    public Observable<UserResult> getUserInfo() {

        // User info is requested with both arguments null.
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null)).compose(Network.check());

    }

    @Override
    public Observable<Boolean> getSpeakingQuiz(long chapterId) {
        // flatMap replaces the quiz with the single-value Observable from hasAllAnswers.
        return Network.checkNetwork(context, Network.getApis(context).getSpeakingQuiz(chapterId)).compose(Network.check()).flatMap(new Function<QuizResult, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(QuizResult result) throws Exception {
                return hasAllAnswers(result);
            }
        });
    }

    @Override
    public Observable<OfflineZipInfo> getOfflineZipInfo(String id) {

        return Network.checkNetwork(context, Network.getApis(context).getOfflineZipInfo(id)).compose(Network.check());

    }

    /**
     * Looks only at the first section. It returns false when sections are null or empty or when
     * that section's questions are null. An empty question list gives 0 == 0 and so returns true.
     * Example: three questions with two non-null answers count 2 against 3, giving false.
     */
    private Observable<Boolean> hasAllAnswers(QuizResult result) {
        boolean isAllAnswers = false;
        List<QuizSections> sections = result.getSections();
        if (sections != null && sections.size() > 0) {
            List<QuizQuestions> questions = sections.get(0).getQuestions();
            if (questions != null) {
                int questionSize = questions.size();
                int answerSize = 0;
                for (QuizQuestions question : questions) {
                    if (question.getAnswer() != null) {
                        answerSize ++;
                    }
                }
                if (answerSize == questionSize) {
                    isAllAnswers = true;
                }
            }
        }
        return Observable.just(isAllAnswers);
    }

}

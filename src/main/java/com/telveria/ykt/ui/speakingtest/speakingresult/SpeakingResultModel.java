/*
 * Turns a chapter's speaking quiz into the list of answers shown on the result screen. loadAnswers
 * requests the same quiz as the test screen, applies the network checks, then maps the result
 * through extractAnswers into one entry per question.
 */
package com.telveria.ykt.ui.speakingtest.speakingresult;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.QuizQuestions;
import com.telveria.ykt.network.entity.QuizResult;
import com.telveria.ykt.network.entity.QuizSections;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SpeakingResultModel implements SpeakingResultContract.Model {
    private Context context;

    public SpeakingResultModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<QuizSpeakingTestAnswer>> loadAnswers(long offeringChapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getSpeakingQuiz(offeringChapterId))
                .compose(Network.check())
                .flatMap(this::extractAnswers);
    }

    private Observable<List<QuizSpeakingTestAnswer>> extractAnswers(QuizResult quizResult) {
        List<QuizSpeakingTestAnswer> items = new ArrayList<>();
        List<QuizSections> sections = quizResult.getSections();
        // Only the first section is read; with no sections or a null question list, an empty list
        // is emitted. A null answer is added as null, so answers a1, null and a3 yield [a1, null,
        // a3] and the row numbers match the question numbers.
        if (sections != null && sections.size() > 0) {
            List<QuizQuestions> questions = sections.get(0).getQuestions();
            if (questions != null) {
                for (QuizQuestions question : questions) {
                    items.add(question.getAnswer());
                }
            }
        }
        return Observable.just(items);
    }
}

/*
 * Shows one speaking question: its title, the first image from its analysis and, once scored, the
 * score and the title words that scored poorly. newInstance puts the question into the arguments
 * as a Serializable, and initData reads it back, sets the title and renders any answer it already
 * carries. setAnswer lets the host push a later answer through the same renderAnswer path, which
 * depends on the title stored by initData. The Gson instance created in initPresenter parses both
 * the analysis JSON and the answer's score JSON.
 */
package com.telveria.ykt.ui.speakingtest.speakingquestion;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.telveria.ykt.R;
import com.telveria.ykt.SpeakingQuestionFragmentBinding;
import com.telveria.ykt.framework.mvp.BaseMvpFragment;
import com.telveria.ykt.base.utils.DensityUtils;
import com.telveria.ykt.framework.widget.ImageLoader;
import com.telveria.ykt.network.entity.ImgInfo;
import com.telveria.ykt.network.entity.QuestionAnalysis;
import com.telveria.ykt.network.entity.QuizQuestions;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;
import com.telveria.ykt.network.entity.SpeakingScore;
import com.telveria.ykt.network.entity.SpeakingTestResult;

import java.util.Collections;
import java.util.List;

public class SpeakingQuestionFragment extends BaseMvpFragment<SpeakingQuestionPresenter> implements SpeakingQuestionContract.View2 {
    private static String KEY_QUESTION = "key_question";
    private SpeakingQuestionFragmentBinding binding;
    private String questionTitle;
    private Gson gson;

    public static SpeakingQuestionFragment newInstance(QuizQuestions question) {
        SpeakingQuestionFragment questions = new SpeakingQuestionFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_QUESTION, question);
        questions.setArguments(arguments);
        return questions;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speaking_question;
    }

    @Override
    protected void bindView(View root) {
        binding = DataBindingUtil.bind(root);
    }

    @Override
    protected void initPresenter() {
        presenter = new SpeakingQuestionPresenter(getActivity());
        presenter.attachView(this);
        // Both initData and renderAnswer parse JSON with this instance, so it has to exist before
        // either of them runs.
        gson = new Gson();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        QuizQuestions speakingQuestion = (QuizQuestions) getArguments().getSerializable(KEY_QUESTION);
        if (speakingQuestion != null) {

            // set question title
            questionTitle = speakingQuestion.getQuestionTitle();
            binding.titleText.setText(questionTitle);

            // render answer
            renderAnswer(speakingQuestion.getAnswer());

            // load the first image of the question analysis
            String questionAnalysis = speakingQuestion.getQuestionAnalysis();
            // The analysis is a JSON string. An empty one skips parsing, and a parsed object with
            // no images leaves the image view as laid out.
            if (!TextUtils.isEmpty(questionAnalysis)) {
                QuestionAnalysis analysis = gson.fromJson(questionAnalysis, QuestionAnalysis.class);
                if (analysis != null && analysis.getImg() != null && analysis.getImg().size() > 0) {
                    ImgInfo imgInfo = analysis.getImg().get(0);
                    ImageLoader.loadRoundImage(getActivity(), imgInfo.getUrl(), DensityUtils.dp2px(getActivity(), 8F),
                            R.mipmap.icon_speaking_test_default, R.mipmap.icon_speaking_test_default, binding.imageView);
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void renderAnswer(QuizSpeakingTestAnswer answer) {
        // If setAnswer comes before initData has stored a title, questionTitle is still null and
        // nothing is rendered. With no answer, the footer and score container keep their current
        // visibility.
        if (answer == null || TextUtils.isEmpty(questionTitle)) return;
        binding.footerText.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.VISIBLE);

        // Scores below 10 are raised to 10, so 7 shows as 10分 and 85 shows as 85分.
        int finalScore = answer.getAnswerScore() > 10 ? answer.getAnswerScore() : 10;
        binding.contentText.setText(finalScore + "分");
        String scoreStatus = answer.getAnswer();

        // The answer text is itself JSON. Each entry's getW string is searched for in the title,
        // and its getSc value is compared against 60.
        SpeakingTestResult speakingTestResult = gson.fromJson(scoreStatus, SpeakingTestResult.class);
        List<SpeakingScore> sc = speakingTestResult.getSc();
        // The list is sorted in place before the scan. Because each search starts after the
        // previous match, the order of the entries decides which occurrence of a repeated word
        // gets marked.
        Collections.sort(sc, new WordScoreComparator());

        // mark words scored below 60 in red
        String questionTitleLowerCase = questionTitle.toLowerCase();
        // Matches are found in the lower-cased copy, but the spans are set on the original text,
        // so the title keeps its casing.
        SpannableString spannableString = new SpannableString(questionTitle);
        int startIndex = 0;
        for (SpeakingScore score : sc) {
            int indexOf = questionTitleLowerCase.indexOf(score.getW(), startIndex);
            if (score.getSc() < 60 && indexOf != -1) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.downloading_del_red)),
                        indexOf, indexOf + (score.getW().length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // When a word is not found, the next search keeps the previous start.
            if (indexOf != -1) {
                startIndex = indexOf + score.getW().length();
            }
        }
        binding.titleText.setText(spannableString);
    }

    public void setAnswer(QuizSpeakingTestAnswer answer) {
        renderAnswer(answer);
    }
}

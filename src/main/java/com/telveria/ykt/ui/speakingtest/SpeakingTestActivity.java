/*
 * Runs a speaking quiz for one chapter: the presenter loads the quiz, each question becomes a page
 * in a ViewPager, and forward paging is blocked past the first unanswered question. The user
 * records an MP3 answer of up to 15 seconds, which the presenter uploads for scoring. The score
 * comes back as stars and a popup, and the next page is unlocked. One AudioPlayer plays either the
 * standard audio or the user's stored recording, and two flags track which one is playing. The
 * answers, analyses and fragments lists are filled in the same loop, so they share indices with
 * currentIndex.
 */
package com.telveria.ykt.ui.speakingtest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.czt.mp3recorder.MP3Recorder;
import com.google.gson.Gson;
import com.telveria.db.entity.Teacher;
import com.telveria.db.helper.TeacherHelper;
import com.telveria.ykt.R;
import com.telveria.ykt.SpeakingTestActivityBinding;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.utils.FileOpenUtils;
import com.telveria.ykt.base.utils.log.LogUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.base.widget.image.ImageLoader;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.network.entity.QuestionAnalysis;
import com.telveria.ykt.network.entity.QuizAnswer;
import com.telveria.ykt.network.entity.QuizQuestions;
import com.telveria.ykt.network.entity.QuizResult;
import com.telveria.ykt.network.entity.QuizSections;
import com.telveria.ykt.network.entity.QuizSpeakingResultReload;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;
import com.telveria.ykt.network.entity.SpeakingTestResult;
import com.telveria.ykt.ui.adapter.HomePagerAdapter;
import com.telveria.ykt.ui.speakingtest.speakingquestion.SpeakingQuestionFragment;
import com.telveria.ykt.ui.speakingtest.speakingresult.SpeakingResultActivity;
import com.telveria.ykt.widgets.menu.AudioUploadingPop;
import com.telveria.ykt.widgets.menu.SpeakingScorePop;
import com.telveria.ykt.widgets.menu.SpeakingTestQuitPop;
import com.shuyu.waveview.AudioPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the view for SpeakingTestPresenter and as the single click handler for the paging,
 * recording and playback buttons.
 */
public class SpeakingTestActivity extends BaseMvpActivity<SpeakingTestPresenter>
        implements View.OnClickListener, SpeakingTestContract.SpeakingTestView {
    /**
     * Intent extra keys, written by getIntent and read back in initData.
     */
    private static final String KEY_OFFERING_CHAPTER_ID = "key_offering_chapter_id";
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_TEACHER_ID = "key_teacher_id";
    /**
     * Chapter whose quiz is loaded; it is also passed to the result screen.
     */
    private long offeringChapterId;
    private long teacherId;
    /**
     * Page currently shown. It indexes answers, analyses, fragments and questions.
     */
    private int currentIndex;
    /**
     * First page the user may not page forward from. Next is disabled when currentIndex is greater
     * than or equal to it.
     */
    private int unlockedIndex;

    private SpeakingTestActivityBinding binding;
    private List<QuizQuestions> questions;
    private QuizAnswer quizAnswer;
    private List<Fragment> fragments;
    private HomePagerAdapter pagerAdapter;
    private SpeakingTestQuitPop quitPop;
    private ActivityHandler handler;
    /*口语考试使用的音频控件*/
    private AudioPlayer waveView;
    private MP3Recorder recorder;
    /**
     * True only between a successful recorder.start() and the next stop or reset. It decides
     * whether the record button starts or finishes a recording.
     */
    private boolean recording;
    /**
     * Grown by timerRunnable in 0.1 s steps while the recorder runs. It is zeroed on every stop or
     * reset.
     */
    private float recordSeconds;
    /**
     * standardPlaying and recordPlaying tell which source the shared waveView is playing. The
     * click handlers keep at most one of them true.
     */
    private boolean standardPlaying;
    private boolean recordPlaying;
    /**
     * Set when the last page gets a score, or when every question is already answered at load. It
     * lets back finish without the quit popup, and lets the score popup's dismissal open the
     * result screen.
     */
    private boolean allAnswered;
    private RxPermissions permissions;
    private int questionCount;
    private SpeakingScorePop scorePop;
    private AudioUploadingPop uploadingPop;
    private CountdownTimer countDownTimer;

    /**
     * One entry per built fragment, null where the question has no answer yet. An entry is
     * replaced whenever a new score arrives.
     */
    private List<QuizSpeakingTestAnswer> answers = new ArrayList<>();
    /**
     * Raw JSON analysis text per fragment, parsed only when the page is shown, by loadStandardUrl.
     */
    private List<String> analyses = new ArrayList<>();
    private String standardUrl;
    /**
     * Makes sure only the first unanswered question sets the starting page.
     */
    private boolean foundUnanswered;
    private String recordedUrl;
    /**
     * -1 when the caller asked for no specific start page.
     */
    private int initialIndex;
    private Gson gson;
    /**
     * Briefly holds the directory, then the full .mp3 path of the current recording. It is empty
     * once clearRecordPath has deleted the file.
     */
    private String recordPath;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the activities
     * above it, instead of stacking a second test screen.
     */
    public static Intent getIntent(Context context, long offeringChapterId, long teacherId, int index) {
        Intent intent = new Intent(context, SpeakingTestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_OFFERING_CHAPTER_ID, offeringChapterId);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_TEACHER_ID, teacherId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speaking_test);
    }

    @Override
    protected void initView() {
        presenter = new SpeakingTestPresenter(this);
        presenter.attachView(this);

        permissions = new RxPermissions(this);
        scorePop = new SpeakingScorePop(this);
        uploadingPop = new AudioUploadingPop(this);
        quitPop = new SpeakingTestQuitPop(this);

        handler = new ActivityHandler(this);
        // The AudioPlayer reports progress and completion through this handler, so the handler has
        // to be built first.
        waveView = new AudioPlayer(this, handler);

        gson = new Gson();
        // The record guide stays visible while this cached flag is true. The first granted
        // microphone request clears it.
        boolean hasShown = SharedCacheUtils.getInstance(this).isShowRecordGuide();
        if (hasShown) binding.recordGuide.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The -1 default means "no start page"; onGetSpeakingQuiz checks for exactly that value.
        initialIndex = getIntent().getIntExtra(KEY_INDEX, -1);
        teacherId = getIntent().getLongExtra(KEY_TEACHER_ID, 0);
        Teacher teacher = new TeacherHelper().getTeacherById(teacherId);
        // When the teacher is not found, an empty URL is passed, so the default avatar resource is
        // expected to be shown.
        ImageLoader.loadImage(this, teacher == null ? "" : teacher.getAvatar(),
                R.mipmap.personal_center_avatar_default_small,
                R.mipmap.personal_center_avatar_default_small, binding.ivTeacherAvatar);
        offeringChapterId = getIntent().getLongExtra(KEY_OFFERING_CHAPTER_ID, 0);
        // Asynchronous; the quiz arrives in onGetSpeakingQuiz, and until then questions is null
        // and onClick ignores taps.
        presenter.loadQuiz(offeringChapterId);
    }

    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(v -> onQuitClick(v));
        binding.rlStandardPlay.setOnClickListener(this);
        binding.ivRecorderPlay.setOnClickListener(this);
        binding.rlRecorderReplay.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex and every per-page control in sync with the page the user
                // lands on, whether by swipe or by the next/last buttons.
                currentIndex = position;

                // Example: position 2 of 5 questions shows "3/5".
                binding.tvPageIndex.setText((position + 1) + "/" + questionCount);

                //限制tab的点击事件
                if (position == 0) {
                    binding.tvPagerLast.setVisibility(View.GONE);
                    binding.tvPagerNext.setVisibility(View.VISIBLE);
                } else if (position == questionCount - 1) {
                    binding.tvPagerNext.setVisibility(View.GONE);
                    binding.tvPagerLast.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPagerLast.setVisibility(View.VISIBLE);
                    binding.tvPagerNext.setVisibility(View.VISIBLE);
                }
                // Example: with unlockedIndex 2, page 2 disables next and forward swiping, while
                // page 1 keeps both enabled.
                if (position >= unlockedIndex) {
                    binding.viewPager.setNextIsCanScrollable(false);//未开启的不开放滑动
                    binding.tvPagerNext.setEnabled(false);
                } else {
                    binding.viewPager.setNextIsCanScrollable(true);//可点击下一题
                    binding.tvPagerNext.setEnabled(true);
                }
                //刷新成绩星星
                refreshScoreStars();
                //刷新标准音链接
                loadStandardUrl();
                //刷新录音按钮状态
                refreshRecordUi();
                //停止可能正在进行的录音和正在播放的音频
                stopRecording();
                // Leaving a page discards any recording in progress: stopRecording ends it, then
                // the file is deleted so it is never uploaded for the wrong question.
                clearRecordPath();
                // Playback is paused only if it is running; each flag is then cleared and its icon
                // reset.
                if (waveView.isPlaying()) {
                    pauseWave();
                    if (recordPlaying) {
                        recordPlaying = false;
                        updateRecordPlayIcon();
                    }
                    if (standardPlaying) {
                        standardPlaying = false;
                        updateStandardPlayIcon();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tvPagerNext.setOnClickListener(this);
        binding.tvPagerLast.setOnClickListener(this);
        quitPop.setQuitListener(new SpeakingTestQuitPop.OnQuitListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        scorePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Moves on to the result screen only when the quiz is complete and the user is on
                // the last page. Dismissing a score popup anywhere else just stays on the test.
                if (allAnswered && currentIndex == answers.size() - 1) {
                    startActivity(SpeakingResultActivity.getIntent(SpeakingTestActivity.this, offeringChapterId, teacherId));
                    finish();
                }
            }
        });
    }

    /**
     * Same rule as onBackPressed: after all answers, leave at once; otherwise ask through the quit
     * popup.
     */
    private void onQuitClick(View v) {
        if (allAnswered) finish();
        else if (quitPop != null) quitPop.showPopupWindow();
    }

    private void clearRecordPath() {
        // Nothing to delete when no recording file exists.
        if (TextUtils.isEmpty(recordPath)) return;
        FileOpenUtils.deleteFile(recordPath);
        recordPath = "";
    }

    private void loadStandardUrl() {
        //每次清空标准音的原始url
        standardUrl = "";
        // currentIndex must be a valid index into analyses. The standard URL is emptied first, so
        // a page without analysis JSON or without files disables standard playback.
        String analysise = analyses.get(currentIndex);
        if (TextUtils.isEmpty(analysise)) return;
        QuestionAnalysis analysis = gson.fromJson(analysise, QuestionAnalysis.class);
        if (analysis == null) return;
        // Only the first attached file is used as the standard audio.
        if (analysis.getFile() != null && analysis.getFile().size() > 0)
            standardUrl = analysis.getFile().get(0).getUrl();
    }

    private void refreshRecordUi() {
        // Cleared first so that the replay button has nothing to play when this page has no
        // answer.
        recordedUrl = "";
        QuizSpeakingTestAnswer answer = answers.get(currentIndex);
        // Unanswered page: the replay button is shown in the light-green, disabled style.
        if (answer == null) {
            binding.recorderReplayBack.setBackgroundResource(R.drawable.bg_speaking_light_green_back);
            binding.rlRecorderReplay.setBackgroundResource(R.drawable.bg_speaking_light_green_front);
            binding.ivRecorder.setImageResource(R.mipmap.icon_recorder_unenable);
            binding.tvRecorder.setTextColor(getResources().getColor(R.color.speaking_test_text_light_green));
            return;
        }
        String json = answer.getAnswer();
        // A stored answer is JSON for SpeakingTestResult, and its first file entry is the recorded
        // URL. If the file list is empty, the method returns and the button keeps its previous
        // styling.
        SpeakingTestResult result = gson.fromJson(json, SpeakingTestResult.class);
        List<String> strings = result.getFile();
        if (strings == null || strings.size() <= 0) return;
        recordedUrl = strings.get(0);
        if (TextUtils.isEmpty(recordedUrl)) return;
        // A playable recording exists: switch to the green, enabled style.
        binding.recorderReplayBack.setBackgroundResource(R.drawable.bg_speaking_green_back);
        binding.rlRecorderReplay.setBackgroundResource(R.drawable.bg_speaking_green_front);
        binding.ivRecorder.setImageResource(R.mipmap.icon_recorder);
        binding.tvRecorder.setTextColor(getResources().getColor(R.color.speaking_test_text_green));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetSpeakingScore(boolean haveResult, QuizSpeakingTestAnswer answer, String msg) {
        // Runs on every upload result. The uploading popup closes and the local MP3 is deleted,
        // whether or not a score came back.
        uploadingPop.dismiss();
        clearRecordPath();
        if (!haveResult) {
            // Shows the presenter's message followed by a request to record again.
            ToastUtils.show(msg + ",请重新录制");
            return;
        }
        if (answer == null) return;
        int score = answer.getAnswerScore();
        showScoreStars(score);
        /*每次请求成功更新缓存*/
        answers.set(currentIndex, answer);
        //记录最后一题是否回答完毕
        if (currentIndex == answers.size() - 1)
            allAnswered = true;
        // By this point answers holds the new score and allAnswered is updated when this is the
        // last page. The page's fragment is handed the answer so it can show it.
        SpeakingQuestionFragment fragment = (SpeakingQuestionFragment) fragments.get(currentIndex);
        if (fragment != null) fragment.setAnswer(answer);
        // Unlocks the following page. Math.max keeps unlockedIndex from moving backward when an
        // earlier question is re-recorded. Example: currentIndex 1 and unlockedIndex 1 give
        // unlockedIndex 2.
        if (currentIndex < questionCount - 1 && !allAnswered) {
            binding.tvPagerNext.setEnabled(true);
            binding.viewPager.setNextIsCanScrollable(true);//可以滚动到下一页
            unlockedIndex = Math.max(unlockedIndex, currentIndex + 1);//下一页开锁
        }

        // Re-reads the replay URL from the fresh answer, so the new recording can be replayed at
        // once.
        refreshRecordUi();
        // Notifies RxBus subscribers that speaking results changed.
        RxBus.getInstance().post(new QuizSpeakingResultReload());
        if (scorePop != null) {
            // The popup closes by itself, and its dismiss listener may then open the result
            // screen.
            scorePop.showScore(score);
            scorePop.showAndAutoDismiss();
        }
    }

    private void showScoreStars(int score) {
        // 81–100 gives three filled stars, 61–80 gives two, and 60 or below gives one.
        if (score > 80 && score <= 100) {
            binding.ivStar1.setImageResource(R.mipmap.icon_star_fill);
            binding.ivStar2.setImageResource(R.mipmap.icon_star_fill);
            binding.ivStar3.setImageResource(R.mipmap.icon_star_fill);
        } else if (score > 60 && score <= 80) {
            binding.ivStar1.setImageResource(R.mipmap.icon_star_fill);
            binding.ivStar2.setImageResource(R.mipmap.icon_star_fill);
            binding.ivStar3.setImageResource(R.mipmap.icon_star_stroke);
        } else if (score <= 60) {
            binding.ivStar1.setImageResource(R.mipmap.icon_star_fill);
            binding.ivStar2.setImageResource(R.mipmap.icon_star_stroke);
            binding.ivStar3.setImageResource(R.mipmap.icon_star_stroke);
        }
    }

    @Override
    public void onGetSpeakingQuiz(boolean haveResult, QuizResult result, String msg) {
        if (!haveResult) {
            ToastUtils.show(msg);
            return;
        }
        if (result == null) return;
        // Its id is sent with every submission; 0 is sent when it is missing.
        quizAnswer = result.getQuizAnswer();
        List<QuizSections> sections = result.getSections();
        if (sections == null || sections.size() <= 0) return;
        // Only the first section's questions are used.
        QuizSections section = sections.get(0);
        if (section == null) return;
        questions = section.getQuestions();
        //构造fragment列表
        if (questions == null) return;
        fragments = new ArrayList<>();
        // Null questions are skipped, so fragments, answers and analyses get the same number of
        // entries and stay aligned with each other.
        for (int i = 0; i < questions.size(); i++) {
            QuizQuestions question = questions.get(i);
            if (question == null) continue;
            SpeakingQuestionFragment fragment = SpeakingQuestionFragment.newInstance(question);
            fragments.add(fragment);
            answers.add(question.getAnswer());
            analyses.add(question.getQuestionAnalysis());
            //找到第一个没有开启的题目,并且记录开启的位置
            if (question.getAnswer() == null && !foundUnanswered) {
                unlockedIndex = i;
                currentIndex = i;
                foundUnanswered = true;
            }
            //如果所有题目都答完，则停留在最后一页
            if (i == questions.size() - 1 && !foundUnanswered) {
                unlockedIndex = i;
                currentIndex = i;
                allAnswered = true;
            }
        }
        //指定了起始题目时直接定位到该题
        if (initialIndex != -1) {
            // A requested start page overrides where the test opens, but unlockedIndex still comes
            // from the loop above.
            currentIndex = initialIndex;
        }
        questionCount = questions.size();
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Using the question count as the limit keeps every page's fragment attached, so the
        // fragment for any page can receive a new answer.
        binding.viewPager.setOffscreenPageLimit(questionCount);
        binding.tvPageIndex.setText((currentIndex + 1) + "/" + questionCount);
        binding.viewPager.setCurrentItem(currentIndex);
        // Forward paging starts enabled only when the caller gave a start page. Otherwise
        // onPageSelected and scoring decide.
        binding.viewPager.setNextIsCanScrollable(initialIndex != -1);
        binding.tvPagerNext.setEnabled(initialIndex != -1);
        if (currentIndex == 0) {
            binding.tvPagerLast.setVisibility(View.GONE);
        } else if (currentIndex == questionCount - 1) {
            binding.tvPagerNext.setVisibility(View.GONE);
            binding.tvPagerLast.setVisibility(View.VISIBLE);
        } else {
            binding.tvPagerLast.setVisibility(View.VISIBLE);
            binding.tvPagerNext.setVisibility(View.VISIBLE);
        }
        // The opening page's stars, replay state and standard URL are refreshed directly here.
        refreshScoreStars();
        refreshRecordUi();
        loadStandardUrl();
    }

    /**
     * Clears all three stars for an unanswered page; otherwise draws them from the stored score.
     */
    private void refreshScoreStars() {
        QuizSpeakingTestAnswer answer = answers.get(currentIndex);
        if (answer == null) {
            binding.ivStar1.setImageDrawable(null);
            binding.ivStar2.setImageDrawable(null);
            binding.ivStar3.setImageDrawable(null);
            return;
        }
        int answerScore = answer.getAnswerScore();
        showScoreStars(answerScore);
    }

    /**
     * Makes sure the record directory exists, then writes to a new file named with a random UUID
     * and .mp3. It stops with a toast if the directory cannot be created.
     */
    private void startRecording() {
        recordPath = FileOpenUtils.getRecordDir();
        File file = new File(recordPath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                ToastUtils.show("创建文件失败");
                return;
            }
        }
        recordPath = FileOpenUtils.getRecordDir() + UUID.randomUUID().toString() + ".mp3";
        LogUtils.e("filePath", recordPath + "");
        recorder = new MP3Recorder(new File(recordPath));
        recorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 22:
                        //没有开启麦克风
                        ToastUtils.show("请开启麦克风权限");
                        resetRecording();
                        break;
                    default:
                        break;
                }
            }
        });
        try {
            // Order: start the recorder, take exclusive transient audio focus, then start
            // timerRunnable, which only loops while the recorder reports that it is recording.
            recorder.start();
            muteAudio(true);
            new Thread(timerRunnable).start();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("录音出现异常");
            resetRecording();
            recordSeconds = 0;
            return;
        }
        showRecordingIcon();
        // Set only after a successful start, so onClick's stop-and-submit branch never runs for a
        // recorder that failed.
        recording = true;
    }

    /**
     * Sleeps 100 ms per pass and adds 0.1 s to recordSeconds; about 2.3 s of recording gives
     * roughly 23 passes. It ends once the recorder stops.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            while (recorder.isRecording()) {
                try {
                    Thread.sleep(100);
                    recordSeconds += 0.1F;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //转菊花
    private void showRecordingIcon() {
        ImageLoader.loadResource(this, (Integer) R.mipmap.btn_recorder_voice_flow, binding.ivRecorderPlay);
    }

    /**
     * Used when a recording is thrown away: it also deletes the file, unlike stopRecording.
     */
    private void resetRecording() {
        resetRecordButton();
        clearRecordPath();
        if (recorder != null && recorder.isRecording()) {
            recorder.stop();
        }
        recordSeconds = 0;
        recording = false;
        if (countDownTimer != null) countDownTimer.cancel();
        muteAudio(false);
    }

    /**
     * Keeps the recorded file so that it can be uploaded. Both paths zero the timer, cancel the
     * countdown and give up audio focus.
     */
    private void stopRecording() {
        resetRecordButton();
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();
        }
        recordSeconds = 0;
        recording = false;
        if (countDownTimer != null) countDownTimer.cancel();
        muteAudio(false);
    }

    private void resetRecordButton() {
        binding.ivRecorderPlay.setImageResource(R.mipmap.btn_recorder_play);
        binding.tvCountdown.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps before the quiz has loaded are ignored.
        if (questions == null) return;
        switch (v.getId()) {
            case R.id.tv_pager_last:
                if (currentIndex - 1 >= 0) {
                    binding.viewPager.setCurrentItem(currentIndex - 1, true);
                }
                break;
            case R.id.tv_pager_next:
                if (currentIndex + 1 <= questionCount) {
                    binding.viewPager.setCurrentItem(currentIndex + 1, true);
                }
                break;
            case R.id.iv_recorder_play:
                // Recording: stop and submit. Not recording: ask for microphone permission, and
                // start in onPermissionResult.
                if (recording) {
                    // Recordings under one second are thrown away instead of being uploaded.
                    if (recordSeconds < 1) {
                        ToastUtils.show("录音时间过短");
                        resetRecording();
                        return;
                    }
                    stopRecording();
                    uploadingPop.showPopupWindow();
                    QuizQuestions question = questions.get(currentIndex);
                    // The question id falls back to 0 when the question is null.
                    long questionId = (question == null) ? 0 : question.getQuestionId();
                    presenter.submitSpeakingAnswer(new File(recordPath), questionId,
                            quizAnswer != null ? quizAnswer.getQuizAnswerId() : 0);
                } else {
                    permissions.request(Manifest.permission.RECORD_AUDIO)
                            .as(bindAutoDispose())
                            .subscribe(granted -> onPermissionResult(granted));
                }
                break;
            case R.id.rl_standard_play:
                // Any recording is ended and its file deleted before playback.
                stopRecording();
                clearRecordPath();
                if (TextUtils.isEmpty(standardUrl)) return;
                // Toggle: if the standard audio is playing, it is paused. If the recording is
                // playing, playback switches to the standard audio. If nothing is playing, the
                // standard audio starts.
                if (waveView.isPlaying()) {
                    pauseWave();
                    if (standardPlaying) {
                        standardPlaying = false;
                        updateStandardPlayIcon();
                    } else if (recordPlaying) {
                        recordPlaying = false;
                        standardPlaying = true;
                        updateStandardPlayIcon();
                        updateRecordPlayIcon();
                        playAudio(standardUrl);
                    }
                } else {
                    standardPlaying = true;
                    updateStandardPlayIcon();
                    playAudio(standardUrl);
                }
                break;
            case R.id.rl_recorder_replay:
                stopRecording();
                clearRecordPath();
                // Mirror of the standard-play branch, for the user's uploaded recording.
                if (TextUtils.isEmpty(recordedUrl)) return;
                if (waveView.isPlaying()) {
                    pauseWave();
                    if (recordPlaying) {
                        recordPlaying = false;
                        updateRecordPlayIcon();
                    } else if (standardPlaying) {
                        standardPlaying = false;
                        recordPlaying = true;
                        updateStandardPlayIcon();
                        updateRecordPlayIcon();
                        playAudio(recordedUrl);
                    }
                } else {
                    recordPlaying = true;
                    updateRecordPlayIcon();
                    playAudio(recordedUrl);
                }
                break;
        }
    }

    /**
     * Runs on the permission result. A granted result hides the first-use guide, starts recording
     * and shows a 15-second countdown.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.show("请打开麦克风权限");
            return;
        }

        boolean clicked = SharedCacheUtils.getInstance(this).isShowRecordGuide();
        if (clicked) {
            SharedCacheUtils.getInstance(this).setShowRecordGuide(false);
            binding.recordGuide.setVisibility(View.GONE);
        }
        startRecording();
        // 15 000 ms with 1 000 ms ticks. When it finishes, onFinish submits the recording.
        countDownTimer = new CountdownTimer(1000 * 15, 1000, this);
        countDownTimer.start();
        binding.tvCountdown.setVisibility(View.VISIBLE);
        // Any playback is paused when recording begins, and both play flags and icons are reset.
        if (waveView.isPlaying()) {
            pauseWave();
            if (standardPlaying) {
                standardPlaying = false;
                updateStandardPlayIcon();
            }
            if (recordPlaying) {
                recordPlaying = false;
                updateRecordPlayIcon();
            }
        }
    }

    private void pauseWave() {
        if (waveView != null) waveView.pause();
    }

    private void playAudio(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) return;
        waveView.playUrl(audioPath);
    }

    /**
     * Holds the activity weakly, so a pending countdown does not keep a destroyed activity alive.
     * Its callbacks then do nothing.
     */
    private static class CountdownTimer extends CountDownTimer {
        private final WeakReference<SpeakingTestActivity> activityRef;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountdownTimer(long millisInFuture, long countDownInterval, SpeakingTestActivity activity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 14 000 ms left rounds to 14 and shows 13 s; 1 000 ms left shows 0 s.
            int time = (int) (Math.round((double) millisUntilFinished / 1000) - 1);
            SpeakingTestActivity activity = activityRef.get();
            if (activity == null) return;
            activity.binding.tvCountdown.setText("录音倒计时 " + time + "s");
        }

        @Override
        public void onFinish() {
            // At 15 seconds, it takes the same stop-and-upload path as a manual stop.
            SpeakingTestActivity activity = activityRef.get();
            if (activity == null) return;
            activity.resetRecordButton();
            ToastUtils.show("录音时间过长");
            activity.stopRecording();
            activity.uploadingPop.showPopupWindow();
            QuizQuestions question = activity.questions.get(activity.currentIndex);
            long questionId = (question == null) ? 0 : question.getQuestionId();
            activity.presenter.submitSpeakingAnswer(new File(activity.recordPath), questionId,
                    activity.quizAnswer != null ? activity.quizAnswer.getQuizAnswerId() : 0);
        }
    }

    /**
     * Receives AudioPlayer messages through a weak activity reference. The progress and duration
     * codes are stored even after the activity is gone.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<SpeakingTestActivity> activityRef;

        public ActivityHandler(SpeakingTestActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SpeakingTestActivity activity = activityRef.get();
            switch (msg.what) {
                case 1://当前播放进度
                    // Progress and duration go into static fields, not into the activity.
                    playPosition = (int) msg.obj;
                    break;
                case 2://音频时长
                    playDuration = (int) msg.obj;
                    break;
                // On completion, the flags are cleared and the idle icons set directly.
                case 0://播放完成
                    if (activity == null) break;
                    if (activity.recordPlaying) {
                        activity.recordPlaying = false;
                        activity.binding.ivRecorder.setImageResource(R.mipmap.icon_recorder);
                    }
                    if (activity.standardPlaying) {
                        activity.standardPlaying = false;
                        activity.binding.ivStandard.setImageResource(R.mipmap.icon_standard);
                    }
                    break;
                // Pauses the player, clears both flags and restores both idle icons.
                case -28:
                    if (activity == null)
                        break;
                    if (activity.waveView != null) activity.waveView.pause();
                    activity.recordPlaying = false;
                    activity.standardPlaying = false;
                    activity.binding.ivStandard.setImageResource(R.mipmap.icon_standard);
                    activity.binding.ivRecorder.setImageResource(R.mipmap.icon_recorder);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Going to the background discards an unsubmitted recording and pauses any playback, so the
     * user comes back to idle controls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (recording) {
            stopRecording();
            clearRecordPath();
        }
        if (standardPlaying || recordPlaying) {
            pauseWave();
            //语音停止播放
            recordPlaying = false;
            standardPlaying = false;
            updateStandardPlayIcon();
            updateRecordPlayIcon();
        }
    }

    /**
     * While playing, the icon is loaded through ImageLoader; when idle, a static icon is set.
     */
    private void updateRecordPlayIcon() {
        if (recordPlaying) {
            ImageLoader.loadResource(this, Integer.valueOf(R.mipmap.icon_recorder_play), binding.ivRecorder);
        } else {
            binding.ivRecorder.setImageResource(R.mipmap.icon_recorder);
        }
    }

    private void updateStandardPlayIcon() {
        if (standardPlaying) {
            ImageLoader.loadResource(this, Integer.valueOf(R.mipmap.icon_standard_play), binding.ivStandard);
        } else {
            binding.ivStandard.setImageResource(R.mipmap.icon_standard);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending player messages are dropped before the player stops, then the countdown is
        // cancelled, so no callback touches the closing screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (waveView != null) {
            waveView.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * requestAudioFocus and abandonAudioFocus match focus by listener, so both calls must use this
     * same instance.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Asks for exclusive transient focus while recording and gives it up afterward. Returns
     * whether the system granted the request.
     */
    public boolean muteAudio(boolean on){
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (on) {
            int result = mAudioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = mAudioManager.abandonAudioFocus(audioFocusListener);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: leave at once when everything is answered, otherwise show
        // the quit popup.
        if (allAnswered) finish();
        else if (quitPop != null) quitPop.showPopupWindow();
    }

    /**
     * Written by ActivityHandler from player progress and duration messages.
     */
    private static int playPosition, playDuration;
}

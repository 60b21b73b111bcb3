/*
 * Shows one lesson's detail screen (time, subject-tagged title, teacher, material count, report,
 * homework, speaking test, playback and download) and drives its replay download. The screen is
 * launched with either a full LessonInfo or only an offering chapter id. loadData renders what is
 * already known and asks LessonDetailsPresenter for details and files, and the onGet callbacks
 * then fill lessonInfo, roomId, token and playBackInfo. Those fields feed two download paths
 * chosen by liveType: "1" uses an offline zip through DownloadManager2 plus local Course and
 * ALesson rows, and other types use CustomDownloadService items looked up by room and chapter.
 * downloadTask is shared between click handlers and presenter callbacks, and bindDownloadListener
 * mirrors its progress into the bound views. RxBus events either reload the data or persist replay
 * progress.
 */
package com.telveria.ykt.ui.learningcenter.lessondetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.telveria.db.entity.ALesson;
import com.telveria.db.entity.Course;
import com.telveria.db.entity.Dictionary;
import com.telveria.db.entity.ReplayRecord;
import com.telveria.db.entity.Teacher;
import com.telveria.db.helper.ALessonHelper;
import com.telveria.db.helper.CourseHelper;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.db.helper.DownloadHelper;
import com.telveria.db.helper.ReplayRecordHelper;
import com.telveria.db.helper.TeacherHelper;
import com.telveria.provide.BjyLiveProvider;
import com.telveria.provide.LessonNavigator;
import com.telveria.ykt.LessonDetailsActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.config.DataContext;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.utils.DateUtils;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.framework.utils.RxUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.utils.log.LogUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.network.entity.DownloadExtraInfo;
import com.telveria.ykt.network.entity.HomeworkInfo;
import com.telveria.ykt.network.entity.LessonDetailsReload;
import com.telveria.ykt.network.entity.LessonDetailsResult;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.OfferingLiveResult;
import com.telveria.ykt.network.entity.OfflineZipInfo;
import com.telveria.ykt.network.entity.PlayBackInfo;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.playback.event.ReplayProgressEvent;
import com.telveria.ykt.ui.dialog.RemindDialog;
import com.telveria.ykt.ui.download.CustomDownloadService;
import com.telveria.ykt.ui.download.DownloadInfo;
import com.telveria.ykt.ui.download.DownloadManager2;
import com.telveria.ykt.ui.learningcenter.homework.HomeworkActivity;
import com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialActivity;
import com.telveria.ykt.ui.learningcenter.lessonreport.LessonReportActivity;
import com.telveria.ykt.ui.speakingtest.SpeakingTestActivity;
import com.telveria.ykt.ui.speakingtest.speakingresult.SpeakingResultActivity;
import com.telveria.ykt.widgets.span.RoundBackgroundSpan2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LessonDetailsActivity extends MvpActivity implements LessonDetailsContract.LessonDetailsView {
    /**
     * Extra key for the serialized LessonInfo; the class must stay Serializable because initData
     * reads it back with getSerializableExtra.
     */
    private static final String KEY_LESSON_ENTITY = "key_lesson_entity";
    /**
     * Extra key for the bare offering chapter id; when the extra is absent initData reads -1,
     * which loadData treats as "nothing to load".
     */
    private static final String KEY_OFFERING_CHAPTER_ID = "key_OfferingChapterId";

    /**
     * Set in initBinding; every view access in this class assumes it is already non-null.
     */
    private LessonDetailsActivityBinding binding;

    /**
     * Used only by the playback click for liveType "1", to open either the remote play URL or a
     * downloaded index.html.
     */
    @Inject
    BjyLiveProvider bjyLiveProvider;
    /**
     * Used only by the playback click for other live types, to open either online playback or the
     * local video and signal files.
     */
    @Inject
    LessonNavigator lessonNavigator;

    /**
     * Comes from the intent, then is replaced by the offering chapter info in each successful
     * details response. It stays null on an id-only launch until that response arrives, which is
     * why most click handlers return early on null.
     */
    private LessonInfo lessonInfo;
    /**
     * Never reassigned here, so it stays 0; it is the chapter half of the key for findItemByRoom
     * and createPlaybackTask.
     */
    private long chapterId = 0;
    /**
     * -1 when the activity was started with a LessonInfo instead of an id.
     */
    private long offeringChapterId;
    /**
     * The download item currently shown for this lesson; null until a lookup or creation succeeds.
     * updateDownloadButton and bindDownloadListener both need it to be non-null.
     */
    private CustomDownloadService.DownloadItem downloadTask;
    /**
     * Color resource ids indexed by the numeric value of the subject dictionary entry.
     */
    private int[] subjectColors;
    private CourseHelper courseHelper;
    private ALessonHelper lessonHelper;
    private DownloadHelper downloadHelper;
    private List<ChapterFileInfo> chapterFiles;
    /**
     * Room id as a string, taken from the details response when playback info is present; it is
     * parsed with Long.valueOf for download lookups and is null before then.
     */
    private String roomId;
    /**
     * Playback token from the same response; passed to online playback and to createPlaybackTask.
     */
    private String token = "";
    private RxPermissions rxPermissions;
    /**
     * Last successful details response; the playback click and addToDownloadQueue read its
     * offering chapter info again later.
     */
    private LessonDetailsResult lessonDetailsResult;
    private DictionaryHelper dictionaryHelper;
    private TeacherHelper teacherHelper;
    /**
     * Set from the details response; the report entry ignores clicks while it is false.
     */
    private boolean hasPerformance;
    private PlayBackInfo playBackInfo;
    private Gson gson;
    /**
     * Shown at most while the cached "should show remind" flag is set, which both download paths
     * clear before showing it.
     */
    private RemindDialog remindDialog;
    private ReplayRecordHelper replayRecordHelper;

    /**
     * Holds the createPlaybackTask subscriptions so onDestroy can cancel them before
     * onDownloadReady touches the views.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * CLEAR_TOP brings an existing instance forward and closes the activities above it; NEW_TASK
     * lets a non-Activity context, such as a service or application, start this screen.
     */
    public static Intent getIntent(Context context, LessonInfo lessonInfo) {
        Intent intent = new Intent(context, LessonDetailsActivity.class);
        intent.putExtra(KEY_LESSON_ENTITY, lessonInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Carries only the id, so the header stays empty and lessonInfo stays null until
     * onGetLessonDetails fills them.
     */
    public static Intent getIntent(Context context, long offeringChapterId) {
        Intent intent = new Intent(context, LessonDetailsActivity.class);
        intent.putExtra(KEY_OFFERING_CHAPTER_ID, offeringChapterId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_details);
    }

    /**
     * Builds the helpers, presenter, permission requester, Gson and dialog; loadData and
     * bindListeners use these, so this must run before either of them.
     */
    @Override
    protected void initData() {
        lessonHelper = new ALessonHelper();
        courseHelper = new CourseHelper();
        downloadHelper = new DownloadHelper();
        presenter = new LessonDetailsPresenter(this);
        ((LessonDetailsPresenter) presenter).attachView(this);
        rxPermissions = new RxPermissions(this);
        gson = new Gson();
        remindDialog = new RemindDialog(this);
        remindDialog.setMessage("\u4e0b\u8f7d\u7684\u8bfe\u7a0b\u56de\u653e\u53ef\u5728\u3010\u6211\u7684\u8d26\u6237\u3011-\u3010\u4e0b\u8f7d\u7ba1\u7406\u3011\u96c6\u4e2d\u67e5\u770b\u3002");

        // Either extra may be missing: lessonInfo is then null and offeringChapterId is -1.
        lessonInfo = (LessonInfo) getIntent().getSerializableExtra(KEY_LESSON_ENTITY);
        offeringChapterId = getIntent().getLongExtra(KEY_OFFERING_CHAPTER_ID, -1);

        // With no cached user id the user info is fetched first, and onGetUserInfo stores it and
        // then makes the same storage permission request. Otherwise the request is made right
        // away, and the result only produces a toast on denial.
        if (TextUtils.isEmpty(SharedCacheUtils.getInstance(this).getUserId()))
            ((LessonDetailsPresenter) presenter).loadUserInfo();
        else
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .as(bindAutoDispose())
                    .subscribe(granted -> checkPermissionResult(granted));
    }

    /**
     * Only reports denial; nothing is retried here, and the download and playback clicks ask again
     * on their own.
     */
    private static void checkPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.show("\u8bf7\u6253\u5f00\u6240\u9700\u6743\u9650");
        }
    }

    /**
     * Maps the state of downloadTask onto the status text, the state icon and the three download
     * layouts; downloadTask must be non-null. States without a case, such as IDLE, leave the views
     * unchanged.
     */
    private void updateDownloadButton() {
        switch (downloadTask.getState()) {
            case New:
            case Pause:
                binding.tvDownloadStatus.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                binding.ivDownloadState.setImageResource(R.mipmap.icon_download_start);
                binding.ivDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
                // Progress ratio in floating point, so 30 of 120 bytes gives 0.25 instead of the 0
                // that integer division would give; invalidate makes the custom view redraw.
                binding.downloadProgressView.setRatio(downloadTask.getDownloadedLength() * 1f / downloadTask.getTotalLength());
                binding.downloadProgressView.invalidate();
                break;
            case Downloading: {
                binding.tvDownloadStatus.setText("\u7b49\u5f85\u4e2d\u2026");
                binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
                binding.ivDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
                binding.downloadProgressView.setRatio(downloadTask.getDownloadedLength() * 1f / downloadTask.getTotalLength());
                binding.downloadProgressView.invalidate();
            }
            break;

            // A Finish state counts only if both the video file and the signal file are still on
            // disk.
            case Finish:
                String videoPath = downloadTask.getVideoFilePath();
                String signalPath = downloadTask.getSignalFilePath();
                if (new File(videoPath).exists() && new File(signalPath).exists()) {
                    binding.tvDownloadStatus.setText("\u5df2\u4e0b\u8f7d");
                    binding.ivDownloadFinished.setVisibility(View.VISIBLE);
                    binding.layoutDownloadFinished.setVisibility(View.GONE);
                    binding.layoutDownloadProgress.setVisibility(View.GONE);
                    binding.layoutDownloadFinished.setVisibility(View.VISIBLE);
                } else {
                    // If either file has vanished, the item is removed from the download service
                    // and the entry returns to its initial text with the progress layout hidden,
                    // so the next click starts a fresh download.
                    CustomDownloadService.deleteItem(downloadTask);
                    binding.tvDownloadStatus.setText("\u4e0b\u8f7d\u56de\u653e");
                    binding.layoutDownloadFinished.setVisibility(View.GONE);
                    binding.layoutDownloadProgress.setVisibility(View.GONE);
                }
                break;

            // Error shows the same resume look as Pause but updates the ratio only when the total
            // length is known, because a total of 0 would make the division meaningless.
            case Error:
                binding.tvDownloadStatus.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                binding.ivDownloadState.setImageResource(R.mipmap.icon_download_start);
                binding.ivDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
                if (downloadTask.getTotalLength() != 0) {
                    binding.downloadProgressView.setRatio(downloadTask.getDownloadedLength() * 1f / downloadTask.getTotalLength());
                    binding.downloadProgressView.invalidate();
                }
                break;
        }
    }

    /**
     * Unregisters the network callback on the download service and cancels pending
     * download-creation subscriptions, so no callback reaches this destroyed activity's views
     * through them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomDownloadService.unregisterNetCallback();
        compositeDisposable.dispose();
    }

    /**
     * Attaches a listener to the current downloadTask. Every path that assigns downloadTask calls
     * this afterwards, so the views follow the new item. The service may call back off the main
     * thread, so each callback hops to the UI thread with runOnUiThread before touching views.
     */
    private void bindDownloadListener() {
        downloadTask.setListener(new CustomDownloadService.TaskListener() {
            @Override
            public void onProgress2(CustomDownloadService.DownloadItem item) {
                runOnUiThread(() -> updateProgress(item));
            }

            private void updateProgress(CustomDownloadService.DownloadItem item) {
                // Whole percent, truncated: 45 of 200 bytes gives 0.225, then 22.5, then 22 after
                // the int cast.
                int progress = (int) ((item.getDownloadedLength() * 1f / item.getTotalLength()) * 100);
                binding.tvDownloadStatus.setText("\u5df2\u4e0b\u8f7d" + progress + "%");
                binding.downloadProgressView.setRatio(item.getDownloadedLength() * 1f / item.getTotalLength());
                binding.downloadProgressView.invalidate();
            }

            @Override
            public void onError2(CustomDownloadService.DownloadItem item, Exception e) {
                runOnUiThread(() -> showError(e));
            }

            private void showError(Exception e) {
                binding.tvDownloadStatus.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                binding.ivDownloadState.setImageResource(R.mipmap.icon_download_start);
                binding.ivDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
                // The exception message is followed by a fixed suffix in the toast.
                String message = e.getMessage() + "\uff0c\u8bf7\u91cd\u8bd5";
                ToastUtils.show(message);
            }

            @Override
            public void onPaused2(CustomDownloadService.DownloadItem item) {
                runOnUiThread(() -> showPaused());
            }

            private void showPaused() {
                binding.tvDownloadStatus.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                binding.ivDownloadState.setImageResource(R.mipmap.icon_download_start);
                binding.ivDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStarted2(CustomDownloadService.DownloadItem item) {
                runOnUiThread(() -> showDownloading());
            }

            private void showDownloading() {
                binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
                binding.ivDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.GONE);
                binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
            }

            // Deletion needs no view change here.
            @Override
            public void onDeleted2(CustomDownloadService.DownloadItem item) {
            }

            @Override
            public void onFinish2(CustomDownloadService.DownloadItem item) {
                runOnUiThread(() -> showFinished());
            }

            // Mirrors the Finish case of updateDownloadButton but trusts the callback and does not
            // check the files.
            private void showFinished() {
                binding.tvDownloadStatus.setText("\u5df2\u4e0b\u8f7d");
                binding.ivDownloadFinished.setVisibility(View.VISIBLE);
                binding.layoutDownloadFinished.setVisibility(View.VISIBLE);
                binding.layoutDownloadProgress.setVisibility(View.GONE);
                binding.layoutDownloadFinished.setVisibility(View.VISIBLE);
                ToastUtils.show("\u56de\u653e\u4e0b\u8f7d\u5b8c\u6210");
            }
        });
    }

    /**
     * Creates the lookup helpers, loads the subject colors, then renders the header from the local
     * LessonInfo and requests the details and chapter files. On an id-only launch it requests only
     * the details, so the material count is not loaded on that path.
     */
    @Override
    protected void loadData() {
        dictionaryHelper = new DictionaryHelper();
        teacherHelper = new TeacherHelper();
        replayRecordHelper = new ReplayRecordHelper();

        // The resource array of subject colors, with subject_chinese given as the fallback color.
        subjectColors = DensityUtils.getIntArray(this, R.array.subject_icon_color, R.color.subject_chinese);

        if (null != lessonInfo) {
            // Drops the seconds by cutting at the last colon, so "08:30:00" becomes "08:30".
            String startTime = (!lessonInfo.getStartTime().isEmpty()) ? lessonInfo.getStartTime().substring(0, lessonInfo.getStartTime().lastIndexOf(":")) : null;
            String endTime = (!lessonInfo.getEndTime().isEmpty()) ? lessonInfo.getEndTime().substring(0, lessonInfo.getEndTime().lastIndexOf(":")) : null;
            // Reformats the start date from the yyyy-MM-dd pattern to a month-and-day pattern,
            // then appends the start and end clock times joined by a hyphen.
            binding.tvLessonTime.setText(DateUtils.formatDate(lessonInfo.getStartDate(), "yyyy-MM-dd", "MM\u6708dd\u65e5") + " " + startTime + "-" + endTime);

            // Looks up the subject code in the dictionary; the first character of its label
            // becomes a one-character badge in front of the chapter name.
            Dictionary dict = dictionaryHelper.getDictByTypeAndValue("subject", lessonInfo.getSubject());
            StringBuffer stringBuffer = new StringBuffer();
            // For a label "Math" and a chapter named "Unit 3", the text becomes "MUnit 3", and the
            // span below styles only the "M".
            String chapterTitle = stringBuffer
                    .append(null == dict ? "" : dict.getLabel().substring(0, 1))
                    .append((TextUtils.isEmpty(lessonInfo.getChapterName()) ? "" : lessonInfo.getChapterName()))
                    .toString();

            SpannableString spannableString = new SpannableString(chapterTitle);
            // The dictionary value must be numeric because Integer.valueOf parses it as the color
            // index.
            if (null != dict && !TextUtils.isEmpty(dict.getValue())) {
                int colorRes = R.color.subject_chinese;

                if (null != subjectColors && subjectColors.length > 0) {
                    Integer subjectColorIndex = Integer.valueOf(dict.getValue());
                    // Bounds check: with five colors a value of "2" picks subjectColors[2], while
                    // "7" or "-1" keeps the default color.
                    if (subjectColorIndex >= 0 && subjectColorIndex < subjectColors.length) {
                        colorRes = subjectColors[Integer.valueOf(dict.getValue())];
                    }
                }

                RoundBackgroundSpan2 span = new RoundBackgroundSpan2(getApplicationContext(),
                        ContextCompat.getColor(getApplicationContext(), colorRes),
                        Color.WHITE, (float) 12);
                span.setRadius(6f);
                // The span covers only index 0, which is the badge character; INCLUSIVE_EXCLUSIVE
                // lets text inserted at the start take the style but not text after it.
                spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            binding.tvLessonTitle.setText(spannableString);

            // The teacher comes from the local database; when it is missing, the teacher line
            // keeps its layout default.
            Teacher teacher = teacherHelper.getTeacherById(lessonInfo.getTeacherId());
            if (null != teacher)
                binding.tvTeacher.setText("\u6388\u8bfe\uff1a" + teacher.getRealname());

            ((LessonDetailsPresenter) presenter).loadLessonDetails(lessonInfo.getOfferingChapterId());
            ((LessonDetailsPresenter) presenter).loadChapterFiles(lessonInfo.getChapterId(), lessonInfo.getOfferingChapterId());
        } else {
            // Only the details are requested here; onGetLessonDetails then sets lessonInfo so
            // later clicks work.
            if (offeringChapterId != -1)
                ((LessonDetailsPresenter) presenter).loadLessonDetails(offeringChapterId);
        }
    }

    /**
     * Wires every click handler and two RxBus subscriptions. bindAutoDispose ties each
     * subscription to this activity's lifecycle.
     */
    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(this::closePage);

        binding.layoutMaterial.setOnClickListener(this::openMaterial);

        binding.layoutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a details response has reported an existing performance
                // record.
                if (!hasPerformance)
                    return;
                if (null != lessonInfo)
                    startActivity(LessonReportActivity.getIntent(LessonDetailsActivity.this, String.valueOf(lessonInfo.getOfferingChapterId())));
            }
        });

        binding.layoutHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web homework page for this offering chapter: for id 42 the URL is the
                // configured base URL followed by "homework/42".
                if (null != lessonInfo)
                    startActivity(HomeworkActivity.getIntent(LessonDetailsActivity.this, DataContext.getInstance().getBaseUrl() + "homework/" + lessonInfo.getOfferingChapterId()));
            }
        });

        binding.layoutSpeaking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled to one accepted click per second so that repeated taps don't start
                // several permission and quiz requests.
                if (!tryAcquireClick())
                    return;
                // A microphone permission is needed before the speaking quiz; the presenter
                // answers in onGetSpeakingQuiz, which chooses between the result screen and the
                // test screen.
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .as(bindAutoDispose())
                        .subscribe(granted -> onRecordPermissionResult(granted));
            }

            private void onRecordPermissionResult(Boolean granted) throws Exception {
                if (!granted) {
                    ToastUtils.show("\u8bf7\u6253\u5f00\u9ea6\u514b\u98ce\u6743\u9650");
                    return;
                }
                if (null == lessonInfo)
                    return;

                ((LessonDetailsPresenter) presenter).loadSpeakingQuiz(lessonInfo.getOfferingChapterId());
            }
        });

        binding.layoutDownload.setOnClickListener(this::requestStoragePermission);

        // Playback for liveType "1" opens either a downloaded local page or the remote play URL.
        // Other types first need storage permission, then choose local or online replay from the
        // download state.
        binding.layoutPlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == lessonInfo)
                    return;
                // For liveType "1", lessonDetailsResult is non-null whenever playBackInfo is,
                // because onGetLessonDetails sets both from the same response.
                if ("1".equals(lessonInfo.getLiveType())) {
                    if (null != playBackInfo && null != playBackInfo.getPlayUrl()) {
                        // An ALesson row exists only after addToDownloadQueue has written one for
                        // this room.
                        ALesson aLesson = ALessonHelper.getInstance().getALessonByRoomId(roomId);
                        if (null == aLesson) {
                            String lessonPlayUrl = playBackInfo.getPlayUrl();
                            // No local record, so the remote URL opens with the offline flag
                            // false.
                            bjyLiveProvider.openLive(lessonPlayUrl, lessonDetailsResult.getOfferingChapterInfo().getRoomId(), lessonDetailsResult.getOfferingChapterInfo().getOfferingChapterId(), false);
                        } else {
                            // The local copy is expected at <download dir>/<roomId>/index.html.
                            File file = new File(DownloadManager2.getInstance().getDownloadDir() + "/" + aLesson.getRoomId() + "/index.html");
                            if (file.exists()) {
                                bjyLiveProvider.openLive("file:///" + DownloadManager2.getInstance().getDownloadDir() + "/" + aLesson.getRoomId() + "/index.html", aLesson.getRoomId(), aLesson.getCourseId(), true);
                            } else {
                                // A record exists but its page is missing on disk, so this falls
                                // back to the remote URL.
                                String lessonPlayUrl = playBackInfo.getPlayUrl();
                                bjyLiveProvider.openLive(lessonPlayUrl, lessonDetailsResult.getOfferingChapterInfo().getRoomId(), lessonDetailsResult.getOfferingChapterInfo().getOfferingChapterId(), false);
                            }
                        }
                    } else {
                        // No play URL has arrived yet, so a toast is shown instead of opening
                        // anything.
                        ToastUtils.show("\u56de\u653e\u6682\u672a\u751f\u6210\u5b8c\u6bd5!");
                    }
                } else {
                    // Storage permission is requested here because local replay reads the
                    // downloaded video and signal files.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .as(bindAutoDispose())
                            .subscribe(granted -> onPlaybackPermissionResult(granted));
                }
            }

            // Refreshes downloadTask and the download button first, then looks the item up again
            // to pick local or online playback.
            private void onPlaybackPermissionResult(Boolean granted) throws Exception {
                if (!granted) {
                    ToastUtils.show("\u8bf7\u6253\u5f00\u6240\u9700\u6743\u9650");
                    return;
                }
                downloadTask = findDownloadTask();

                if (downloadTask != null) {
                    updateDownloadButton();
                    bindDownloadListener();
                }

                CustomDownloadService.DownloadItem item = findDownloadTask();
                // Online playback is used unless a Finish item exists; a missing item or any other
                // state streams with the room id, token and chapter id.
                if (null == item || item.getState() != CustomDownloadService.DownloadState.Finish) {
                    lessonNavigator.openOnlinePlayback(LessonDetailsActivity.this, roomId, lessonInfo.getOfferingChapterId(),
                            String.valueOf(token), String.valueOf(chapterId), null == lessonInfo ? "" : lessonInfo.getChapterName());
                } else {
                    String signalPath = item.getSignalFilePath();
                    String videoPath = item.getVideoFilePath();
                    // Local replay needs both files; if either is gone, this falls back to online
                    // playback.
                    if (new File(videoPath).exists() && new File(signalPath).exists()) {
                        lessonNavigator.openLocalPlayback(LessonDetailsActivity.this,
                                CustomDownloadService.toDownloadModel(item.getVideoInfo()),
                                CustomDownloadService.toDownloadModel(item.getSignalInfo()),
                                null == lessonInfo ? "" : lessonInfo.getChapterName());


                    } else {
                        lessonNavigator.openOnlinePlayback(LessonDetailsActivity.this, roomId, lessonInfo.getOfferingChapterId(),
                                String.valueOf(token), String.valueOf(chapterId), null == lessonInfo ? "" : lessonInfo.getChapterName());
                    }
                }
            }
        });

        // Another screen can post LessonDetailsReload to make this one request its details and
        // files again.
        RxBus.getInstance().observe(LessonDetailsReload.class).as(bindAutoDispose())
                .subscribe(t -> reloadLesson(t));

        // Each replay progress event is stored right away for the current user.
        RxBus.getInstance().observe(ReplayProgressEvent.class).as(bindAutoDispose())
                .subscribe(replayProgressEvent -> saveReplayRecord(replayProgressEvent));
    }

    /**
     * Needs lessonInfo for both ids, so an id-only launch shows an error toast until the details
     * arrive.
     */
    private void openMaterial(View view) {
        if (null == lessonInfo) {
            ToastUtils.show("\u6570\u636e\u51fa\u73b0\u5f02\u5e38");
            return;
        }
        startActivity(LessonMaterialActivity.getIntent(this, lessonInfo.getChapterId(), lessonInfo.getOfferingChapterId()));
    }

    /**
     * Storage permission is needed before any download is created or resumed.
     */
    private void requestStoragePermission(View view) {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(bindAutoDispose())
                .subscribe(granted -> onDownloadPermissionResult(granted));
    }

    /**
     * Handles a download click after the permission result. It assumes lessonInfo is non-null,
     * since it reads getLiveType straight away. liveType "1" drives a zip task from
     * DownloadManager2; other types drive a CustomDownloadService playback item.
     */
    private void onDownloadPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.show("\u8bf7\u6253\u5f00\u6240\u9700\u6743\u9650");
            return;
        }
        if ("1".equals(lessonInfo.getLiveType())) {
            // Reuses the current task or builds one from offlineZipUrl, which onGetOfflineZipInfo
            // must already have set.
            downloadTask = getOrCreateDownloadTask();
            if (downloadTask != null) {
                updateDownloadButton();
                bindDownloadListener();
            } else {
                return;
            }

            // Error and Downloading end the click here, and Downloading pauses the task. New and
            // IDLE enqueue first, then fall through with Pause to the start below. Any other state
            // does nothing.
            switch (downloadTask.getState()) {
                case Error:
                    binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
                    return;
                case New:
                case IDLE:
                    // Without a room id nothing is enqueued, but the task is still started below.
                    if (null != roomId) {
                        addToDownloadQueue();
                    }
                    break;
                case Pause:
                    break;
                case Downloading:
                    binding.ivDownloadState.setImageResource(R.mipmap.icon_download_start);
                    binding.tvDownloadStatus.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                    downloadTask.pause();
                    LogUtils.debug("hyh-Downloading");
                    return;
                default:
                    return;
            }

            // The flag is cleared before the dialog is shown, so later downloads skip it.
            if (SharedCacheUtils.getInstance(this).shouldShowRemind()) {
                SharedCacheUtils.getInstance(this).setShouldShowRemind(false);
                if (null != remindDialog)
                    remindDialog.show();
            }
            // 启动下载
            CustomDownloadService.startService();

            binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
            binding.tvDownloadStatus.setText("\u7b49\u5f85\u4e2d\u2026");

            // The service is started before the task so that the queued task has a running service
            // to process it.
            downloadTask.start();
        } else {
            // The first lookup refreshes the button and listener for an existing item; the second
            // read decides whether a new item has to be created.
            downloadTask = findDownloadTask();

            if (downloadTask != null) {
                updateDownloadButton();
                bindDownloadListener();
            }

            downloadTask = findDownloadTask();
            if (downloadTask == null) {
                // No item exists for this room yet, so one is created remotely; onDownloadReady
                // starts it.
                if (null != roomId && null != token)
                    startDownloadRequest(Long.valueOf(roomId), chapterId, token);
            } else {
                switch (downloadTask.getState()) {
                    // New and Pause resume the existing item through the running service.
                    case New:
                    case Pause:
                        CustomDownloadService.startService();
                        // 启动下载
                        binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
                        binding.tvDownloadStatus.setText("\u7b49\u5f85\u4e2d\u2026");
                        downloadTask.start();
                        break;
                    // An errored item is not restarted; a fresh creation request is sent instead.
                    case Error:
                        binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
                        if (null != roomId && null != token)
                            startDownloadRequest(Long.valueOf(roomId), chapterId, token);
                        break;
                    // A click while the item is downloading pauses it and shows the resume look.
                    case Downloading:
                        binding.ivDownloadState.setImageResource(R.mipmap.icon_download_start);
                        binding.tvDownloadStatus.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                        downloadTask.pause();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Does nothing on an id-only launch before the details have arrived, since lessonInfo is still
     * null then.
     */
    private void reloadLesson(LessonDetailsReload lessonDetailsReload) throws Exception {
        if (null != lessonInfo) {
            ((LessonDetailsPresenter) presenter).loadLessonDetails(lessonInfo.getOfferingChapterId());
            ((LessonDetailsPresenter) presenter).loadChapterFiles(lessonInfo.getChapterId(), lessonInfo.getOfferingChapterId());
        }
    }

    /**
     * Builds a record from the event's room and position plus the cached user id and writes it
     * with insertOrReplace.
     */
    private void saveReplayRecord(ReplayProgressEvent replayProgressEvent) throws Exception {
        ReplayRecord replayRecord = new ReplayRecord();
        replayRecord.setRoomId(replayProgressEvent.getRoomId());
        replayRecord.setProgressTime(replayProgressEvent.getProgressTime());
        replayRecord.setUserId(SharedCacheUtils.getInstance(this).getUserId());
        replayRecordHelper.insertOrReplace(replayRecord);
    }

    /**
     * Returns without a request when the room id is 0 or when lessonInfo or playBackInfo is not
     * set yet. The offering id and playback name travel with the item as Gson JSON, and the result
     * is handled on the main thread.
     */
    private void startDownloadRequest(long roomId, long chapterId, String token) {
        if (roomId == 0 || null == lessonInfo || null == playBackInfo) {
            return;
        }
        DownloadExtraInfo downloadExtraInfo = new DownloadExtraInfo(lessonInfo.getOfferingId(), playBackInfo.getName());
        String extraInfo = gson.toJson(downloadExtraInfo);

        Disposable disposable = CustomDownloadService.createPlaybackTask(roomId, chapterId, token,
                extraInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onDownloadReady(roomId, item),
                        e -> showErrorToast(e));

        compositeDisposable.add(disposable);
    }

    /**
     * Starts the service and the new item, shows the waiting state, then makes the item the
     * current downloadTask and binds its listener. It then asks the presenter for offering live
     * info, which onGetOfferingLiveInfo answers with a queued toast.
     */
    private void onDownloadReady(long roomId, CustomDownloadService.DownloadItem item) throws Exception {
        CustomDownloadService.startService();
        item.start();
        binding.ivDownloadState.setImageResource(R.mipmap.icon_download_pause);
        binding.ivDownloadFinished.setVisibility(View.GONE);
        binding.layoutDownloadFinished.setVisibility(View.GONE);
        binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
        binding.tvDownloadStatus.setText("\u7b49\u5f85\u4e2d\u2026");
        this.downloadTask = item;
        bindDownloadListener();

        ((LessonDetailsPresenter) presenter).loadOfferingLiveInfo(String.valueOf(roomId), lessonInfo.getOfferingId());

        // Same once-only reminder as the zip path.
        if (SharedCacheUtils.getInstance(this).shouldShowRemind()) {
            SharedCacheUtils.getInstance(this).setShouldShowRemind(false);
            if (null != remindDialog)
                remindDialog.show();
        }
    }

    private static void showErrorToast(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    /**
     * Returns null until the details response has supplied a room id; otherwise it looks up the
     * item keyed by that room and chapterId, which is 0 here.
     */
    private CustomDownloadService.DownloadItem findDownloadTask() {
        if (roomId == null) {
            return null;
        }
        return CustomDownloadService.findItemByRoom(Long.valueOf(roomId), chapterId);
    }

    /**
     * Keeps the current task when there is one. Otherwise it creates a zip task for offlineZipUrl
     * into <external storage>/ykt_downloaded/<userId>/<roomId>.zip, so room "123" becomes
     * "123.zip".
     */
    private CustomDownloadService.DownloadItem getOrCreateDownloadTask() {
        CustomDownloadService.DownloadItem item = downloadTask;
        if (item == null) {
            String zipUrl = offlineZipUrl;
            String userId = SharedCacheUtils.getInstance(this).getUserId();
            String directory = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/ykt_downloaded/" + userId;
            String fileName = roomId + ".zip";
            item = DownloadManager2.getInstance().createTask(zipUrl, directory, fileName);
        }
        return item;
    }

    private void closePage(View view) {
        finish();
    }

    @Override
    public void showLoading() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.layoutLoading.setVisibility(View.GONE);
    }

    /**
     * On failure it only shows a toast. On success it stores the response, replaces lessonInfo
     * with the offering chapter info and redraws the header. It then shows the optional entries,
     * sets up playback and download from the playback info, and fills in the report and homework
     * labels.
     */
    @Override
    public void onGetLessonDetails(boolean isSuccess, LessonDetailsResult lessonDetails, String msg) {
        if (!isSuccess) {
            ToastUtils.show(msg);
            return;
        }

        this.lessonDetailsResult = lessonDetails;

        if (null != lessonDetails) {
            LessonInfo offeringChapterInfo = lessonDetails.getOfferingChapterInfo();
            playBackInfo = lessonDetailsResult.getPlayback();

            if (null != offeringChapterInfo) {
                // From here on, lessonInfo is the server's version, so later clicks use the fresh
                // ids and liveType.
                lessonInfo = offeringChapterInfo;
                String startTime = lessonInfo.getStartTime().substring(0, lessonInfo.getStartTime().lastIndexOf(":"));
                String endTime = lessonInfo.getEndTime().substring(0, lessonInfo.getEndTime().lastIndexOf(":"));
                binding.tvLessonTime.setText(DateUtils.formatDate(lessonInfo.getStartDate(), "yyyy-MM-dd", "MM\u6708dd\u65e5") + " " + startTime + "-" + endTime);

                Dictionary dict = dictionaryHelper.getDictByTypeAndValue("subject", lessonInfo.getSubject());
                StringBuffer stringBuffer = new StringBuffer();

                String chapterTitle = stringBuffer
                        .append(null == dict ? "" : dict.getLabel().substring(0, 1))
                        .append(TextUtils.isEmpty(lessonInfo.getChapterName()) ? "" : lessonInfo.getChapterName())
                        .toString();

                SpannableString spannableString = new SpannableString(chapterTitle);
                if (null != dict && !TextUtils.isEmpty(dict.getValue())) {
                    int colorRes = R.color.subject_chinese;

                    if (null != subjectColors && subjectColors.length > 0) {
                        Integer subjectColorIndex = Integer.valueOf(dict.getValue());
                        if (subjectColorIndex >= 0 && subjectColorIndex < subjectColors.length) {
                            colorRes = subjectColors[Integer.valueOf(dict.getValue())];
                        }
                    }

                    RoundBackgroundSpan2 span = new RoundBackgroundSpan2(getApplicationContext(),
                            ContextCompat.getColor(getApplicationContext(), colorRes),
                            Color.WHITE, (float) 12);
                    span.setRadius(6f);
                    spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                binding.tvLessonTitle.setText(spannableString);

                Teacher teacher = teacherHelper.getTeacherById(lessonInfo.getTeacherId());
                if (null != teacher)
                    binding.tvTeacher.setText("\u6388\u8bfe\uff1a" + teacher.getRealname());

                // The speaking entry is only ever revealed here, never hidden, so it stays visible
                // after a reload that drops the quiz.
                if (null != offeringChapterInfo.getSpeakingQuizId()) {
                    binding.dividerSpeaking.setVisibility(View.VISIBLE);
                    binding.layoutSpeaking.setVisibility(View.VISIBLE);
                }

                // A subject entry whose value is anything but "0" counts as having a lesson
                // package; "0" or a missing entry hides the report entry.
                boolean existsLessonPackage = null != dict && !dict.getValue().equals("0");

                if (existsLessonPackage) {
                    // Padding of 8dp horizontal and 18dp vertical, applied when an extra entry
                    // sits beside the speaking entry.
                    binding.layoutSpeaking.setPadding(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 18));
                    binding.dividerReport.setVisibility(View.VISIBLE);
                    binding.layoutReport.setVisibility(View.VISIBLE);

                }
                // Homework gets the same padding whenever the report or the speaking entry is
                // visible.
                if (existsLessonPackage || binding.layoutSpeaking.getVisibility() == View.VISIBLE) {
                    binding.layoutHomework.setPadding(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 18));
                }
            }

            if (null != playBackInfo) {
                // Only status 100 switches to the ready layout; any other status leaves both
                // layouts as they were.
                if (playBackInfo.getStatus() == 100) {
                    binding.layoutPlaybackReady.setVisibility(View.VISIBLE);
                    binding.layoutPlaybackPending.setVisibility(View.GONE);
                }

                // Download is offered only when a play URL exists.
                if (TextUtils.isEmpty(playBackInfo.getPlayUrl())) {
                    binding.layoutDownload.setVisibility(View.GONE);
                } else {
                    binding.layoutDownload.setVisibility(View.VISIBLE);
                }

                roomId = lessonDetailsResult.getOfferingChapterInfo().getRoomId();
                token = playBackInfo.getToken();

                // For liveType "1" the zip URL is fetched first, and onGetOfflineZipInfo then
                // creates the task. Other types look up an existing playback item.
                if ("1".equals(lessonInfo.getLiveType())) {
                    ((LessonDetailsPresenter) presenter).loadOfflineZipInfo(roomId);
                } else {
                    downloadTask = findDownloadTask();

                    if (downloadTask != null) {
                        updateDownloadButton();
                        bindDownloadListener();
                    }
                }
            }

            hasPerformance = lessonDetailsResult.isExistsPerformance();
            // The report label depends only on whether a performance record exists.
            binding.tvReportStatus.setText(!hasPerformance ? "\u6682\u65e0\u62a5\u544a" : "\u67e5\u770b\u62a5\u544a");

            HomeworkInfo homeworkInfo = lessonDetailsResult.getHomeworkInfo();
            // Cleared first so that a reload without homework info leaves no stale label.
            binding.tvHomeworkStatus.setText("");
            if (null != homeworkInfo && null != lessonInfo) {
                // Lesson end is the start date plus the end time, in epoch seconds. The quiz
                // timeout in seconds is added to it. Whether the sum lies before the current time,
                // together with isOver, picks one of four labels.
                String lessonEndDateTime = lessonInfo.getStartDate() + " " + lessonInfo.getEndTime();
                // Milliseconds are divided by 1000 to get seconds, then the quiz timeout in
                // seconds is added. For an end at second 1000 and a timeout of 600, the deadline
                // is second 1600.
                int lessonEndTime = (int) (DateUtils.parseDateTime(lessonEndDateTime, "yyyy-MM-dd HH:mm:ss") / 1000);
                int validExpiredTime = lessonEndTime + homeworkInfo.getQuizDefaultTimeout();
                // Past the deadline, homework that is not over gets the timeout label, and
                // finished homework gets the view label. Before it, the labels are submit and
                // review.
                if (validExpiredTime < System.currentTimeMillis() / 1000) {
                    if (!homeworkInfo.isOver()) {
                        // Posted so that the text is set on the view's message queue, after the
                        // current layout pass.
                        binding.tvHomeworkStatus.post(() -> setHomeworkTimeoutLabel());
                    } else {
                        binding.tvHomeworkStatus.post(() -> setHomeworkViewLabel());
                    }
                } else {
                    if (!homeworkInfo.isOver()) {
                        binding.tvHomeworkStatus.post(() -> setHomeworkSubmitLabel());
                    } else {
                        binding.tvHomeworkStatus.post(() -> setHomeworkReviewLabel());
                    }
                }
            }
        }
    }

    /**
     * Chosen when the deadline has passed and the homework is not over.
     */
    private void setHomeworkTimeoutLabel() {
        //超时未提交
        binding.tvHomeworkStatus.setText("\u8d85\u65f6\u672a\u63d0\u4ea4");
    }

    /**
     * Chosen when the deadline has passed and the homework is over.
     */
    private void setHomeworkViewLabel() {
        // 查看
        binding.tvHomeworkStatus.setText("\u67e5\u770b");
    }

    /**
     * Chosen when the deadline is still ahead and the homework is not over.
     */
    private void setHomeworkSubmitLabel() {
        // 提交
        binding.tvHomeworkStatus.setText("\u63d0\u4ea4");
    }

    /**
     * Chosen when the deadline is still ahead and the homework is over.
     */
    private void setHomeworkReviewLabel() {
        // 查看
        binding.tvHomeworkStatus.setText("\u67e5\u770b");
    }

    /**
     * Stores the list and shows its size; a null list leaves the count label unchanged.
     */
    @Override
    public void onGetChapterFileInfo(boolean isSuccess, List<ChapterFileInfo> fileInfos, String msg) {
        if (!isSuccess) {
            ToastUtils.show(msg);
            return;
        }
        chapterFiles = fileInfos;
        if (null != chapterFiles)
            binding.tvMaterialCount.setText(chapterFiles.size() + "\u4e2a\u8d44\u6599");
    }

    /**
     * The queued toast is shown before the success check, so a failure also shows the error
     * message afterwards.
     */
    @Override
    public void onGetOfferingLiveInfo(boolean isSuccess, List<OfferingLiveResult> liveResultList, String msg) {
        ToastUtils.showSuccess("\u5df2\u52a0\u5165\u4e0b\u8f7d\u961f\u5217");
        if (!isSuccess) {
            ToastUtils.show(msg);
            return;
        }
    }

    /**
     * Does nothing on failure or null. Otherwise it caches the user fields, with null names stored
     * as empty strings, and then makes the storage permission request that initData skipped.
     */
    @Override
    public void onGetUserInfo(boolean isSuccess, UserInfo userInfo, String msg) {
        if (!isSuccess || null == userInfo)
            return;

        SharedCacheUtils.getInstance(this).setUsername(TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
        SharedCacheUtils.getInstance(this).setRealname(TextUtils.isEmpty(userInfo.getRealname()) ? "" : userInfo.getRealname());
        SharedCacheUtils.getInstance(this).setUserId(userInfo.getUserId());
        SharedCacheUtils.getInstance(this).setPhone(userInfo.getPhone());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(bindAutoDispose())
                .subscribe(granted -> onUserInfoPermissionResult(granted));
    }

    private static void onUserInfoPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.show("\u8bf7\u6253\u5f00\u6240\u9700\u6743\u9650");
        }
    }

    /**
     * On success, an existing quiz opens the result screen; otherwise the test screen opens with
     * -1 as its last argument.
     */
    @Override
    public void onGetSpeakingQuiz(boolean isSuccess, Boolean isQuiz, String msg) {
        if (!isSuccess) {
            ToastUtils.show(msg);
            return;
        }
        if (null == lessonInfo)
            return;
        if (isQuiz) {
            startActivity(SpeakingResultActivity.getIntent(LessonDetailsActivity.this, lessonInfo.getOfferingChapterId(), lessonInfo.getTeacherId()));
        } else {
            startActivity(SpeakingTestActivity.getIntent(LessonDetailsActivity.this, lessonInfo.getOfferingChapterId(), lessonInfo.getTeacherId(), -1));
        }
    }

    /**
     * Makes sure the per-user download directory exists and removes a leftover zip that has no
     * DownloadHelper record. It then stores the zip URL and creates or reuses the task, so the
     * button shows its real state.
     */
    @Override
    public void onGetOfflineZipInfo(boolean isSuccess, OfflineZipInfo offlineZipInfo, String msg) {
        if (!isSuccess) {
            ToastUtils.show(msg);
            return;
        }

        String userId = SharedCacheUtils.getInstance(this).getUserId();
        String downloadDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "ykt_downloaded" + "/" + userId;
        DownloadManager2.getInstance().ensureDirectory(downloadDirectory);
        String fileName = roomId + ".zip";
        // The lookup key is the file name, for example "123.zip" for room "123".
        if (downloadHelper.getDownloadById(fileName) == null) {
            File downloadFile = new File(DownloadManager2.getInstance().getDownloadDir(), fileName);
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
        }

        // Must be set before getOrCreateDownloadTask, which reads it when no task exists yet.
        offlineZipUrl = offlineZipInfo.getOfflineZipUrl();
        downloadTask = getOrCreateDownloadTask();
        if (downloadTask == null) {
            return;
        } else {
            updateDownloadButton();
            bindDownloadListener();
        }
    }

    // Lets one click through per second.
    private boolean tryAcquireClick() {
        // A live timer means the one-second window is still open. The timer disposes itself when
        // it fires, so taps at 0s, 0.4s and 1.2s let the first and third through.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return false;
        }
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RxUtils.dispose(timerDisposable);
                    }
                });
        return true;
    }

    /**
     * Handle for the click-throttle timer, checked and set by tryAcquireClick.
     */
    private Disposable timerDisposable;
    /**
     * Empty until onGetOfflineZipInfo supplies the server's zip URL.
     */
    private String offlineZipUrl = "";
    private long lastClickTime = 0;

    /**
     * Registers the zip download with DownloadManager2 and writes the Course and ALesson rows. The
     * ALesson row is what lets the playback click later find this room and open its local
     * index.html. Both lessonInfo and lessonDetailsResult must be set.
     */
    private void addToDownloadQueue() {
        String offlineZipUrl = this.offlineZipUrl;
        String userId = SharedCacheUtils.getInstance(this).getUserId();
        String directory = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + "ykt_downloaded" + "/" + userId;
        String fileName = roomId + ".zip";

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setLiveId(lessonInfo.getLiveId());
        downloadInfo.setRoomId(roomId);
        downloadInfo.setOfferingId(lessonInfo.getOfferingId());
        // The extra JSON here carries the chapter name, whereas startDownloadRequest sends the
        // playback name.
        DownloadExtraInfo downloadExtraInfo = new DownloadExtraInfo(lessonInfo.getOfferingId(), lessonInfo.getChapterName());
        downloadInfo.setExtraInfo(gson.toJson(downloadExtraInfo));
        downloadInfo.setZipUrl(offlineZipUrl);
        downloadInfo.setDirectory(directory);
        downloadInfo.setFileName(fileName);

        DownloadManager2.getInstance().addTask(downloadInfo);

        // Course and lesson rows use the server's offering chapter info, not the LessonInfo from
        // the intent.
        LessonInfo offeringChapterInfo = lessonDetailsResult.getOfferingChapterInfo();

        Course course = new Course();
        course.setId(offeringChapterInfo.getOfferingId());
        course.setName(offeringChapterInfo.getOfferingName());
        course.setSubject(offeringChapterInfo.getSubject());
        course.setChapterNumber(String.valueOf(offeringChapterInfo.getChapterNumber()));
        course.setTeacherId(offeringChapterInfo.getTeacherId());
        course.setStartDate(offeringChapterInfo.getStartDate());
        course.setEndDate(offeringChapterInfo.getEndDate());
        courseHelper.insertOrReplace(course);

        // Keyed by room id; the playback handler reads it back with getALessonByRoomId.
        ALesson aLesson = new ALesson();
        aLesson.setLiveId((long) offeringChapterInfo.getLiveId());
        aLesson.setRoomId(offeringChapterInfo.getRoomId());
        aLesson.setCourseId(offeringChapterInfo.getOfferingId());
        aLesson.setTitle(offeringChapterInfo.getChapterName());
        aLesson.setLiveType(offeringChapterInfo.getLiveType());
        lessonHelper.insertOrReplace(aLesson);

        // Confirms the enqueue; the task itself is started by the caller,
        // onDownloadPermissionResult.
        ToastUtils.showSuccess("\u5df2\u52a0\u5165\u4e0b\u8f7d\u961f\u5217");
    }
}

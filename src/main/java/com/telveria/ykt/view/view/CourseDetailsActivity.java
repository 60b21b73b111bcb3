/*
 * Shows one course: name, dates, subject, teacher, assistant teacher, chapter progress and its
 * lessons. Header fields are first filled in initData from the CourseInfo in the launching intent.
 * They are filled again in onGetMyCourseDetails from the first course the server returns, using
 * the same dictionary and teacher lookups. A refresh, started by autoRefresh, pull-down or either
 * RxBus reload event, resets the adapter's index and requests both the course details and its
 * lessons. Tapping a lesson stores it in mCurrentLesson and fetches live info. onGetLiveInfo then
 * uses the time left before the lesson's end to enter the live room through LiveSDKWithUI, open
 * LessonDetailsActivity, or do nothing.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.ReloadList;
import com.baijiahulian.live.ui.utils.RxBus;
import com.telveria.ykt.CourseDetailsActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.entity.Teacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.db.helper.TeacherHelper;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.entity.CourseDetailsListReload;
import com.telveria.ykt.network.entity.CourseInfo;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.view.adapter.CourseDetailsAdapter;
import com.telveria.ykt.view.contract.IActivityCourseDetailsContract;
import com.telveria.ykt.view.presenter.CourseDetailsPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Description: 课程详情
 */
public class CourseDetailsActivity extends BaseMvpActivity<CourseDetailsPresenter> implements IActivityCourseDetailsContract.View {

    /**
     * Extra key for the serialized CourseInfo, written by getIntent and read by initData.
     */
    private static final String KEY_COURSE = "key_course";
    private CourseDetailsActivityBinding binding;
    private CourseDetailsAdapter mLessonAdapter;
    private CourseInfo mCourseInfo;
    private DictionaryHelper mDictionaryHelper;
    /**
     * The lesson last tapped. onGetLiveInfo reads it when the live info arrives, so a later tap
     * replaces it before the earlier reply is handled.
     */
    private LessonInfo mCurrentLesson;
    private TeacherHelper mTeacherHelper;
    private AssistTeacherHelper mAssistTeacherHelper;
    /**
     * Assistant teacher looked up by the course's tutor id. It decides whether the contact row is
     * shown.
     */
    private AssistTeacher mAssistTeacher;

    public static Intent getIntent(Context context, CourseInfo courseInfo) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(KEY_COURSE, courseInfo);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an instance already in the task instead of stacking
        // a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_details);
    }

    @Override
    protected void initView() {
        mPresenter = new CourseDetailsPresenter(this);
        mPresenter.attachView(this);

        MaterialHeader header = (MaterialHeader) binding.courseLessonRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(-12803080);

        binding.courseLessonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.courseLessonList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; onGetMyLessons fills it.
        mLessonAdapter = new CourseDetailsAdapter(this, null);
        binding.courseLessonList.setAdapter(mLessonAdapter);

        binding.courseLessonRefreshLayout.setEnableLoadMore(false);
        // The seek bar only displays progress; disabling it stops the user from dragging it.
        binding.courseLessonScheduleSeekBar.setEnabled(false);
    }

    @Override
    protected void initData() {
        // May be null if the extra is absent. The header is then left unfilled and the refresh
        // listener sends no requests.
        mCourseInfo = (CourseInfo) getIntent().getSerializableExtra(KEY_COURSE);
        mDictionaryHelper = new DictionaryHelper();
        mTeacherHelper = new TeacherHelper();
        mAssistTeacherHelper = new AssistTeacherHelper();

        if (mCourseInfo != null) {
            binding.title.setText(mCourseInfo.getName());
            binding.tvCourseLessonTitle.setText(mCourseInfo.getName());
            binding.tvCourseDetailsStartDate.setText(mCourseInfo.getStartDate());
            binding.tvCourseDetailsEndDate.setText(mCourseInfo.getEndDate());

            // Resolves the stored subject value to a display label through the "subject"
            // dictionary type; the label is left unset when no entry matches.
            Dictionary dictionary = mDictionaryHelper.getDictByTypeAndValue("subject", mCourseInfo.getSubject());
            if (dictionary != null) {
                binding.tvCourseLessonSubject.setText(dictionary.getLabel());
            }

            Teacher teacher = mTeacherHelper.getTeacherById(mCourseInfo.getTeacherId());
            if (teacher != null) {
                binding.tvCourseLessonTeacher.setText("授课：" + teacher.getRealname());
            }

            mAssistTeacher = mAssistTeacherHelper.getTeacherById(mCourseInfo.getTutorId());
            if (mAssistTeacher != null) {
                binding.tvCourseLessonAssistTeacher.setText("辅导：" + mAssistTeacher.getRealname());
            }

            // Progress shows only when a total chapter count exists. For example, total "12" with
            // a blank finished count gives the text "0/12", max 12 and progress 0. Both counts
            // must parse as integers, since Integer.valueOf throws otherwise.
            if (StringUtils.isNotBlank(mCourseInfo.getChapterNumber())) {
                StringBuffer process = new StringBuffer()
                        .append(StringUtils.isBlank(mCourseInfo.getChapterNumberFinished()) ? "0" : mCourseInfo.getChapterNumberFinished())
                        .append("/")
                        .append(mCourseInfo.getChapterNumber());
                binding.tvCourseLessonSchedule.setText(process.toString());
                binding.courseLessonScheduleSeekBar.setMax(Integer.valueOf(mCourseInfo.getChapterNumber()));
                binding.courseLessonScheduleSeekBar.setProgress(StringUtils.isBlank(mCourseInfo.getChapterNumberFinished()) ? 0 : Integer.valueOf(mCourseInfo.getChapterNumberFinished()));
            }

            // The group row appears only when the course has a non-blank group QR code; its click
            // opens GroupContactActivity with that code.
            if(StringUtils.isNotBlank(mCourseInfo.getGroupQrCode())) {
                binding.rlCourseLessonGroup.setVisibility(View.VISIBLE);
            }else {
                binding.rlCourseLessonGroup.setVisibility(View.GONE);
            }

            // The contact row needs both a locally found assistant teacher and a non-blank tutor
            // QR code.
            if (mAssistTeacher != null && StringUtils.isNotBlank(mAssistTeacher.getTutorQrCode())){
                binding.rlCourseLessonAssistContact.setVisibility(View.VISIBLE);
            }else{
                binding.rlCourseLessonAssistContact.setVisibility(View.GONE);
            }
        }

        // Triggers the refresh listener registered in initAction, so the lesson list loads on
        // open.
        binding.courseLessonRefreshLayout.autoRefresh();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());

        mLessonAdapter.setOnItemClickListener((view, lesson) -> {
            mCurrentLesson = lesson;
            // The tapped lesson is kept so onGetLiveInfo can use its dates, times and chapter
            // name.
            mPresenter.getLiveInfo(lesson.getOfferingChapterId());
        });

        binding.rlCourseLessonAssistContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the assistant-teacher list scrolled to this course's tutor.
                startActivity(ContactAssistTeacherActivity.getIntent(CourseDetailsActivity.this, mCourseInfo.getTutorId()));
            }
        });

        binding.rlCourseLessonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GroupContactActivity.getIntent(CourseDetailsActivity.this, mCourseInfo.getGroupQrCode()));
            }
        });

        binding.courseLessonRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the adapter's index before the new lesson list arrives.
                mLessonAdapter.resetIndex();
                if (mCourseInfo != null) {
                    mPresenter.getMyCourseDetails(mCourseInfo.getId());
                    // Two separate requests: the course details refresh the header, and the
                    // lessons refill the list. Only onGetMyLessons finishes the refresh.
                    mPresenter.getMyLessons(-1, -1, mCourseInfo.getId(), null);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Either posted event reruns the full refresh. Both subscriptions go through
        // bindAutoDispose().
        RxBus.getInstance().toObservable(ReloadList.class)
                .as(bindAutoDispose())
                .subscribe(reloadList -> binding.courseLessonRefreshLayout.autoRefresh());
        RxBus.getInstance().toObservable(CourseDetailsListReload.class)
                .as(bindAutoDispose())
                .subscribe(reload -> binding.courseLessonRefreshLayout.autoRefresh());
    }

    @Override
    public void onGetMyLessons(boolean isSuccess, List<LessonInfo> lessonInfos, String message) {
        if (!isSuccess) {
            Tip.toast(this, message);
        }
        // Runs on failure as well, so the list is replaced with whatever list the presenter passes
        // along with the error.
        mLessonAdapter.updateSource(lessonInfos);
        // Ends the pull-to-refresh spinner started by autoRefresh or by a pull.
        binding.courseLessonRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetLiveInfo(boolean isSuccess, LiveInfo liveInfo, String message) {
        if (!isSuccess) {
            Tip.toast(this, message);
            return;
        } else {
            // No action unless the live info, the tapped lesson and a non-zero room id are all
            // present.
            if (liveInfo != null && mCurrentLesson != null && liveInfo.getRoom_id() != 0L) {
                // An "unenroll" status returns silently.
                if (StringUtils.isNotBlank(liveInfo.getStatus()) && liveInfo.getStatus().equals("unenroll")) {
                    return;
                }
                // Both times use the lesson's start date, so the lesson is treated as starting and
                // ending on the same day. The combined strings must match the "yyyy-MM-dd
                // HH:mm:ss" pattern used below.
                String startTime = mCurrentLesson.getStartDate() + " " + mCurrentLesson.getStartTime();
                String endTime = mCurrentLesson.getStartDate() + " " + mCurrentLesson.getEndTime();

                // gapMaxTime is the lesson length from getDistanceTime plus 1800.
                int gapMaxTime = DateFormatUtils.getDistanceTime(mCurrentLesson.getStartTime(), mCurrentLesson.getEndTime()) + 1800;
                // getLeftTime to the end time is divided by 1000; minusTime then adds 1800, giving
                // a 1800 margin past the end.
                long leftTime = DateFormatUtils.getLeftTime(endTime, "yyyy-MM-dd HH:mm:ss") / 1000;
                int minusTime = (int) leftTime + 1800;
                if (minusTime > 0) {
                    // The two ranges join into (1800, gapMaxTime + 600]. For example, if
                    // getDistanceTime gives 3600, gapMaxTime is 5400. Then minusTime 1801 to 6000
                    // enters the room, and values above 6000 match no branch, so nothing happens.
                    if ((minusTime <= gapMaxTime + 600 && minusTime > gapMaxTime) ||
                            (minusTime <= gapMaxTime && minusTime > 1800)) {
                        // Joins the live room with the server's room, group, user and sign fields,
                        // titled with the chapter name and start time. SDK errors are shown as
                        // toasts.
                        LiveSDKWithUI.enterRoom(CourseDetailsActivity.this,
                                liveInfo.getRoom_id(),
                                liveInfo.getGroup_id(),
                                liveInfo.getUser_number(),
                                liveInfo.getUser_name(),
                                liveInfo.getUser_role(),
                                liveInfo.getUser_avatar(),
                                liveInfo.getSign(),
                                mCurrentLesson.getChapterName(),
                                startTime,
                                new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                    @Override
                                    public void onError(String s) {
                                        Tip.toast(CourseDetailsActivity.this, s);
                                    }
                                });
                    } else if (minusTime <= 1800) {
                        // Within the last 1800 after the end margin begins, an ended or
                        // playbacking lesson opens its details. Any other status still joins the
                        // live room.
                        if ("end".equals(liveInfo.getStatus()) || "playbacking".equals(liveInfo.getStatus())) {
                            startActivity(LessonDetailsActivity.getIntent(CourseDetailsActivity.this, mCurrentLesson));
                        } else {
                            LiveSDKWithUI.enterRoom(CourseDetailsActivity.this,
                                    liveInfo.getRoom_id(),
                                    liveInfo.getGroup_id(),
                                    liveInfo.getUser_number(),
                                    liveInfo.getUser_name(),
                                    liveInfo.getUser_role(),
                                    liveInfo.getUser_avatar(),
                                    liveInfo.getSign(),
                                    mCurrentLesson.getChapterName(),
                                    startTime,
                                    new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                        @Override
                                        public void onError(String s) {
                                            Tip.toast(CourseDetailsActivity.this, s);
                                        }
                                    });
                        }
                    }
                } else if (minusTime <= 0) {
                    // When minusTime is zero or less, the live window has passed, so the lesson
                    // details screen opens instead.
                    startActivity(LessonDetailsActivity.getIntent(CourseDetailsActivity.this, mCurrentLesson));
                }
            }
        }
    }

    @Override
    public void onGetMyCourseDetails(boolean isSuccess, List<CourseInfo> courses, String message) {
        // On failure the toast shows and the header keeps the values it already had.
        if (!isSuccess) {
            Tip.toast(this, message);
            return;
        } else {
            // An empty or null list leaves everything unchanged. Otherwise the first course
            // replaces mCourseInfo, so later clicks and refreshes use the server's copy.
            if (courses != null && courses.size() > 0) {
                mCourseInfo = courses.get(0);

                binding.title.setText(mCourseInfo.getName());
                binding.tvCourseLessonTitle.setText(mCourseInfo.getName());
                binding.tvCourseDetailsStartDate.setText(mCourseInfo.getStartDate());
                binding.tvCourseDetailsEndDate.setText(mCourseInfo.getEndDate());

                Dictionary dictionary = mDictionaryHelper.getDictByTypeAndValue("subject", mCourseInfo.getSubject());
                if (dictionary != null) {
                    binding.tvCourseLessonSubject.setText(dictionary.getLabel());
                }

                Teacher teacher = mTeacherHelper.getTeacherById(mCourseInfo.getTeacherId());
                if (teacher != null) {
                    binding.tvCourseLessonTeacher.setText("授课：" + teacher.getRealname());
                }

                mAssistTeacher = mAssistTeacherHelper.getTeacherById(mCourseInfo.getTutorId());
                if (mAssistTeacher != null) {
                    binding.tvCourseLessonAssistTeacher.setText("辅导：" + mAssistTeacher.getRealname());
                }

                // Same progress rule as in initData: total and finished counts must parse as
                // integers, and a blank finished count shows as 0.
                if (StringUtils.isNotBlank(mCourseInfo.getChapterNumber())) {
                    StringBuffer process = new StringBuffer()
                            .append(StringUtils.isBlank(mCourseInfo.getChapterNumberFinished()) ? "0" : mCourseInfo.getChapterNumberFinished())
                            .append("/")
                            .append(mCourseInfo.getChapterNumber());
                    binding.tvCourseLessonSchedule.setText(process.toString());
                    binding.courseLessonScheduleSeekBar.setMax(Integer.valueOf(mCourseInfo.getChapterNumber()));
                    binding.courseLessonScheduleSeekBar.setProgress(StringUtils.isBlank(mCourseInfo.getChapterNumberFinished()) ? 0 : Integer.valueOf(mCourseInfo.getChapterNumberFinished()));
                }

                if(StringUtils.isNotBlank(mCourseInfo.getGroupQrCode())) {
                    binding.rlCourseLessonGroup.setVisibility(View.VISIBLE);
                }else {
                    binding.rlCourseLessonGroup.setVisibility(View.GONE);
                }

                // Recomputed from the reloaded tutor, so the contact row can appear or disappear
                // after a refresh.
                if (mAssistTeacher != null && StringUtils.isNotBlank(mAssistTeacher.getTutorQrCode())){
                    binding.rlCourseLessonAssistContact.setVisibility(View.VISIBLE);
                }else{
                    binding.rlCourseLessonAssistContact.setVisibility(View.GONE);
                }
            }
        }
    }
}

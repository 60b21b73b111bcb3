/*
 * Shows a month calendar of lessons, lists the lessons for the chosen day, and decides whether
 * tapping a lesson opens its live room or its replay details. Days with lessons are marked from
 * presenter results. The selected day's lessons are requested as a yyyy-MM-dd string when a day is
 * selected, or when new marks include the selected day. Tapping a lesson stores it and fetches its
 * live info, and onGetLiveInfo compares the time left against the lesson length to pick an action.
 * Reload events posted on the RxBus fetch the marks again.
 */
package com.telveria.ykt.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.ReloadList;
import com.baijiahulian.live.ui.utils.RxBus;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telveria.ykt.R;
import com.telveria.ykt.SimpleActivityBinding;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.entity.CalendarCourseListReload;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.view.adapter.CalendarCourseDetailsAdapter;
import com.telveria.ykt.view.contract.IActivityCalendarCourseContract;
import com.telveria.ykt.view.presenter.CalendarCoursePresenter;

import java.util.List;
import java.util.Map;

/**
 * Description : 课表
 */
public class CalendarCourseActivity extends BaseMvpActivity<CalendarCoursePresenter> implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnMonthChangeListener, IActivityCalendarCourseContract.View {

    private SimpleActivityBinding binding;
    private int mYear;
    /**
     * Selected day as yyyy-MM-dd, the form that getLessonsByStartDate receives.
     */
    private String mCurrentDate = "";
    private CalendarCourseDetailsAdapter mCourseDetailsAdapter;
    /**
     * Lesson whose live info is pending; it is set on item click before the request, so
     * onGetLiveInfo can read its dates and chapter name.
     */
    private LessonInfo mCurrentLesson;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, CalendarCourseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_course);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        mPresenter = new CalendarCoursePresenter(this);
        mPresenter.attachView(this);

        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnViewChangeListener(this);

        mYear = binding.calendarView.getCurYear();
        // The header starts at the calendar's current year and month, and onMonthChange keeps it
        // in step afterwards.
        binding.tvCalendarCourseYearMonth.setText(binding.calendarView.getCurYear() + "年" + binding.calendarView.getCurMonth() + "月");
        // The adapter starts with no data; onGetLessonsByStartDate fills it.
        mCourseDetailsAdapter = new CalendarCourseDetailsAdapter(this, null);
        binding.recyclerView.setAdapter(mCourseDetailsAdapter);
        binding.recyclerView.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Initial load of the day marks; the reloads below pass the same arguments.
        mPresenter.getCalendarSchemes(-1, -1, 0, null);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());
        binding.tvCalendarCourseToday.setOnClickListener(view -> binding.calendarView.scrollToCurrent());
        binding.ivCalendarCourseNextMonth.setOnClickListener(view -> binding.calendarView.scrollToNext());
        binding.ivCalendarCoursePreMonth.setOnClickListener(view -> binding.calendarView.scrollToPre());

        // The lesson is stored before the live-info request, so the response is matched to this
        // tap.
        mCourseDetailsAdapter.setOnItemClickListener((view, data) -> {
            mCurrentLesson = data;
            mPresenter.getLiveInfo(data.getOfferingChapterId());
        });

        // Both bus events trigger the same full reload of marks, and that reload refreshes the
        // selected day's lessons if the day is marked.
        RxBus.getInstance().toObservable(ReloadList.class).as(bindAutoDispose())
                .subscribe(result -> {
                    mPresenter.getCalendarSchemes(-1, -1, 0, null);
                });
        RxBus.getInstance().toObservable(CalendarCourseListReload.class).as(bindAutoDispose())
                .subscribe(result -> {
                    mPresenter.getCalendarSchemes(-1, -1, 0, null);
                });
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();
        // Formats the picked day's timestamp as yyyy-MM-dd and asks for that day's lessons;
        // isClick is not checked, so selections made in code also trigger this.
        mCurrentDate = DateFormatUtils.timestamp2Date(calendar.getTimeInMillis(), "yyyy-MM-dd");
        mPresenter.getLessonsByStartDate(mCurrentDate);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onGetCalendarSchemes(boolean isSuccess, Map<String, Calendar> result, String errMsg) {
        if (!isSuccess) {
            Tip.toast(this, errMsg);
            return;
        }
        binding.calendarView.setSchemeDate(result);
        Calendar calendar = binding.calendarView.getSelectedCalendar();
        // Marks are keyed by each calendar's string form; lessons reload only when the selected
        // day is marked, so an unmarked selection keeps the current list.
        if (result.get(calendar.toString()) != null) {
            mCurrentDate = DateFormatUtils.timestamp2Date(calendar.getTimeInMillis(), "yyyy-MM-dd");
            mPresenter.getLessonsByStartDate(mCurrentDate);
        }
    }

    @Override
    public void onGetLiveInfo(boolean isSuccess, LiveInfo result, String errMsg) {
        if (!isSuccess) {
            Tip.toast(this, errMsg);
            return;
        }

        // 直播房间参数
        if (result != null && mCurrentLesson != null && result.getRoom_id() != 0) {
            String startTime = mCurrentLesson.getStartDate() + " " + mCurrentLesson.getStartTime();
            String leaveTime = mCurrentLesson.getStartDate() + " " + mCurrentLesson.getEndTime();
            // Lesson length plus a 30-minute allowance, in the same units as the 30 * 60 offsets
            // and as leftTime below.
            int courseTiming = DateFormatUtils.getDistanceTime(mCurrentLesson.getStartTime(), mCurrentLesson.getEndTime()) + 30 * 60;
            // 进入直播间时，距离课程结束时间
            int leftTime = (int) (DateFormatUtils.getLeftTime(leaveTime, "yyyy-MM-dd HH:mm:ss") / 1000) + 30 * 60;
            // Example: a 10:00–11:00 lesson gives courseTiming 3600 + 1800 = 5400, and leftTime is
            // the seconds until 11:00 plus 1800. At 9:50 leftTime is 4200 + 1800 = 6000, equal to
            // courseTiming + 600, so the room opens. At 9:45 it is 6300 and nothing happens. At
            // 11:10 it is 1200, so the live status decides. After 11:30 it is 0 or less, and the
            // details page opens.
            if (leftTime > 0) {//直播未结束

                // Together the two ranges cover leftTime above 1800 up to courseTiming + 600, that
                // is, from ten minutes before the start until the scheduled end.
                if ((leftTime <= courseTiming + 10 * 60 && leftTime > courseTiming) || (leftTime <= courseTiming && leftTime > 30 * 60)) {//可以进入直播间
                    LiveSDKWithUI.enterRoom(this, result.getRoom_id(), result.getGroup_id(), result.getUser_number(), result.getUser_name(),
                            result.getUser_role(), result.getUser_avatar(), result.getSign(),
                            mCurrentLesson.getChapterName(), startTime,
                            new LiveSDKWithUI.LiveSDKEnterRoomListener() {//进入直播的回调
                                @Override
                                public void onError(String message) {
                                    //进入直播失败，message为错误信息提示
                                    Tip.toast(CalendarCourseActivity.this, message);
                                }
                            });
                } else if (leftTime <= 30 * 60) {
                    // Compared by exact string equality, so getStatus must be non-null on this
                    // path.
                    if (!result.getStatus().equals("end") && !result.getStatus().equals("playbacking")) {//直播未结束，其他情况，可以进入直播间

                        LiveSDKWithUI.enterRoom(this, result.getRoom_id(), result.getGroup_id(), result.getUser_number(), result.getUser_name(),
                                result.getUser_role(), result.getUser_avatar(), result.getSign(),
                                mCurrentLesson.getChapterName(), startTime,
                                new LiveSDKWithUI.LiveSDKEnterRoomListener() {//进入直播的回调
                                    @Override
                                    public void onError(String message) {
                                        //进入直播失败，message为错误信息提示
                                        Tip.toast(CalendarCourseActivity.this, message);
                                    }
                                });
                    } else {//直播已结束，或者正在回放，不能进入直播，可进入回放
                        startActivity(LessonDetailsActivity.getIntent(this, mCurrentLesson));
                    }
                }
            } else if (leftTime <= 0) {//直播已结束，不能进入直播，可进入回放
                startActivity(LessonDetailsActivity.getIntent(this, mCurrentLesson));
            }
        }
    }

    @Override
    public void onGetLessonsByStartDate(boolean isSuccess, List<LessonInfo> result, String errMsg) {
        // The list is replaced whatever isSuccess says, and the list's refresh state is closed.
        mCourseDetailsAdapter.updateSource(result);
        binding.recyclerView.onRefreshComplete();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in step when the user pages through months or when scrollToCurrent,
        // scrollToNext or scrollToPre moves the view.
        binding.tvCalendarCourseYearMonth.setText(year + "年" + month + "月");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers once the screen is destroyed.
        mCourseDetailsAdapter.cancelAllTimers();
    }
}

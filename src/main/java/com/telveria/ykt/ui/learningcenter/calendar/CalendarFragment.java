/*
 * Shows a month calendar above a list of lessons for the chosen day and drives both through
 * CalendarPresenter. The presenter reports back through onSchemeLoaded, onCourseListLoaded and
 * onLiveInfoLoaded. Loading a month marks its days on the calendar, and when the selected day is
 * among them, that day's lessons are requested and handed to CalendarCourseDetailsAdapter. Tapping
 * a lesson stores it in selectedLesson and requests its live info; the reply decides between
 * opening a live room, opening LessonDetailsActivity or showing a toast. Pull to refresh, two
 * RxBus events and a login change each clear the presenter and reload the month.
 */
package com.telveria.ykt.ui.learningcenter.calendar;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.haibin.calendarview.CalendarView;
import com.telveria.provide.BjyLiveProvider;
import com.telveria.provide.LiveRoomProvider;
import com.telveria.ykt.CalendarFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.bjy.ui.activity.BjyEvent;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.provider.TokenProviders;
import com.telveria.ykt.framework.utils.DateUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.utils.statusbar.compat.StatusBarCompat;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.CalendarCourseListReload;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.ui.learningcenter.lessondetails.LessonDetailsActivity;
import com.telveria.ykt.widgets.calendar.CalendarLoadMoreSwipeRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The presenter field and the hooks getLayoutId, bindView, initView, loadData and bindEvents come
 * from MainContract; the presenter is created in initView and cast to CalendarPresenter at each
 * use.
 */
public class CalendarFragment extends MainContract implements
        CalendarView.e,
        CalendarView.g,
        CalendarView.h,
        CalendarView.j,
        CalendarContract.View {

    /**
     * Injected; used only in onLiveInfoLoaded to open a live whose type is "1".
     */
    @Inject
    BjyLiveProvider liveProvider;
    /**
     * Injected; opens every live whose type is not "1", with the room id parsed as a long.
     */
    @Inject
    LiveRoomProvider liveRoomProvider;
    private CalendarFragmentBinding binding;
    private CalendarCourseDetailsAdapter courseAdapter;
    /**
     * year and month start at the calendar view's current month, are replaced on each call of
     * a(int, int), and set the month the date picker opens on.
     */
    private int year;
    private int month;
    /**
     * Rebuilt on each showDatePicker call and kept so that the cancel and confirm buttons can
     * reach it.
     */
    private com.bigkoo.pickerview.view.b_2 timePicker;
    /**
     * The yyyy-MM-dd form of the day last requested from the presenter.
     */
    private String selectedDate = "";
    /**
     * The lesson last tapped; onLiveInfoLoaded reads it when the live info arrives and does
     * nothing while it is null.
     */
    private LessonInfo selectedLesson;


    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void bindView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initView() {

        int statusHeight;
        // Looks up the platform status_bar_height dimension by name; when it is not found the id
        // is 0 and margin_20 is used instead.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            statusHeight = getResources().getDimensionPixelSize(R.dimen.margin_20);
        }

        // The status bar is made transparent below, so the title and the container are pushed down
        // by its height to keep them from being drawn under it.
        ConstraintLayout.LayoutParams paramsTitle = (ConstraintLayout.LayoutParams) binding.tvTitleMonth.getLayoutParams();
        paramsTitle.setMargins(paramsTitle.leftMargin, paramsTitle.topMargin + statusHeight, paramsTitle.rightMargin, paramsTitle.bottomMargin);
        binding.tvTitleMonth.setLayoutParams(paramsTitle);

        FrameLayout.LayoutParams paramsContainer = (FrameLayout.LayoutParams) binding.llContainer.getLayoutParams();
        paramsContainer.setMargins(paramsContainer.leftMargin, paramsContainer.topMargin + statusHeight, paramsContainer.rightMargin, paramsContainer.bottomMargin);
        binding.llContainer.setLayoutParams(paramsContainer);

        StatusBarCompat.setTransparent(getActivity());
        // Created and attached here, before any listener set below can call it.
        presenter = new CalendarPresenter(getActivity());
        ((CalendarPresenter) presenter).attach(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnViewChangeListener(this);
        binding.tvTitleMonth.setText(binding.calendarView.getCurYear() + "年" + binding.calendarView.getCurMonth() + "月");
        binding.tvCalendarCourseYearMonth.setText(binding.calendarView.getCurMonth() + "月");
        binding.calendarView.c();
        year = binding.calendarView.getCurYear();
        month = binding.calendarView.getCurMonth();


        // Starts with no data and with this fragment as the LifecycleOwner passed to every row
        // timer; the rows arrive through onCourseListLoaded.
        courseAdapter = new CalendarCourseDetailsAdapter(getActivity(), this, null);
        // Loading more is turned off, which matches the empty onLoadMore below.
        binding.recyclerView.setCanLoadMore(false);
        binding.recyclerView.setEmptyDesc("抱歉,暂无相关课程");
        binding.recyclerView.setEmptyImage(R.mipmap.image_empty);
        binding.recyclerView.setAdapter(courseAdapter);

        // Refresh clears the presenter and reloads using the calendar view's current year and
        // month; stopLoading in onSchemeLoaded and onCourseListLoaded ends the indicator.
        binding.recyclerView.setOnSwipeListener(new CalendarLoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                ((CalendarPresenter) presenter).clear();
                loadMonthCourses(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
            }

            @Override
            public void onLoadMore() {

            }
        });

        binding.recyclerView.setOnScrollTopViewlistener(new CalendarLoadMoreSwipeRefreshLayout.OnScrollTopViewListener() {

            @Override
            public void onShow() {
                if (binding.tvCalendarCourseGotoTop.getVisibility() == View.GONE) {
                    binding.tvCalendarCourseGotoTop.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onHide() {
                binding.tvCalendarCourseGotoTop.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {
        // Nothing is loaded while logged out; the login observer in bindEvents loads the month
        // once the status turns true.
        if (TokenProviders.getInstance().getLoginStatusValue()) {
            loadMonthCourses(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindEvents() {

        binding.tvCalendarCourseToday.setOnClickListener(this::onTodayClick);
        binding.ivCalendarCourseNextMonth.setOnClickListener(this::onPrevClick);
        binding.ivCalendarCoursePreMonth.setOnClickListener(this::onNextClick);
        binding.tvCalendarCourseGotoTop.setOnClickListener(this::onScrollTopClick);

        // Tapping a row starts the live info request whose reply is handled in onLiveInfoLoaded.
        courseAdapter.setOnItemClickListener(this::onCourseClick);

        // These two RxBus events and the login observer below all reload in the same way as pull
        // to refresh.
        RxBus.getDefault().toObservable(BjyEvent.class).as(bindAutoDispose()).subscribe(this::onLiveEvent);
        RxBus.getDefault().toObservable(CalendarCourseListReload.class).as(bindAutoDispose()).subscribe(this::onCourseListReload);
        TokenProviders.getInstance().getLoginStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasLogin) {
                if (hasLogin) {
                    ((CalendarPresenter) presenter).clear();
                    loadMonthCourses(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
                }
            }
        });

        binding.tvTitleMonth.setOnClickListener(this::showDatePicker);
        binding.ivToolbarBack.setOnClickListener(this::onBackClick);
    }


    private void onTodayClick(View view) {
        binding.calendarView.c();
    }

    private void onPrevClick(View view) {
        binding.calendarView.d();
    }

    private void onNextClick(View view) {
        binding.calendarView.e();
    }

    private void onScrollTopClick(View view) {
        binding.recyclerView.getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * selectedLesson must be set before the request so that the reply can be matched to this
     * lesson.
     */
    private void onCourseClick(View view, LessonInfo lessonInfo) {
        selectedLesson = lessonInfo;
        ((CalendarPresenter) presenter).loadLiveInfo(lessonInfo.getOfferingChapterId());
    }

    private void onLiveEvent(BjyEvent event) throws Exception {
        ((CalendarPresenter) presenter).clear();
        loadMonthCourses(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
    }

    private void onCourseListReload(CalendarCourseListReload reload) throws Exception {
        ((CalendarPresenter) presenter).clear();
        loadMonthCourses(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
    }

    private void showDatePicker(View view) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The picker's selectable range is bounded by the calendar view's minimum and maximum
        // range.
        start.setTimeInMillis(binding.calendarView.getMinRangeCalendar().t());
        end.setTimeInMillis(binding.calendarView.getMaxRangeCalendar().t());
        timePicker = new com.bigkoo.pickerview.b.b_2(getContext(), this::onDateSelected)
                .f(false)
                .a(new boolean[]{true, true, false, false, false, false})
                .c("请选择日期")        //标题文字
                .d(Color.parseColor("#F6F7F6"))    //顶部背景颜色
                .a(3.0f)
                .i(18)
                .h(getResources().getColor(R.color.text_title))
                .b(getResources().getColor(R.color.common_blue))
                .c(getResources().getColor(R.color.text_third_title))
                .j(7)
                .a(start, end)
                .a(R.layout.pop_time_picker, this::setPickerListeners)
                .a();

        // Calendar.MONTH counts from 0, so a stored month of 3 is set as 2, and the picker opens
        // on the month last stored.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        timePicker.a(calendar);
        timePicker.d();
    }

    private void onDateSelected(Date date, View view) {
        // Date.getYear counts from 1900 and getMonth counts from 0, which explains the two
        // offsets; getMonth 0 becomes month 1, and the day is always the first.
        binding.calendarView.a(date.getYear() + 1900, date.getMonth() + 1, 1);

    }

    private void setPickerListeners(View view) {
        view.findViewById(R.id.tv_picker_time_cancel).setOnClickListener(this::dismissPicker);
        view.findViewById(R.id.tv_picker_time_submit).setOnClickListener(this::confirmPicker);
    }

    private void dismissPicker(View view) {
        timePicker.f();
    }

    private void confirmPicker(View view) {
        timePicker.m();
        timePicker.f();
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void i_(int year) {

    }

    @Override
    public void onSchemeLoaded(boolean result, Map<String, com.haibin.calendarview.c_2> schemeMap, String msg) {
        // Ends the refresh indicator whatever the result; on failure only the message is shown and
        // the list is left unchanged.
        binding.recyclerView.stopLoading();
        if (result) {
            binding.calendarView.setSchemeDate(schemeMap);
            com.haibin.calendarview.c_2 selectedCalendar = binding.calendarView.getSelectedCalendar();
            // The selected day's toString() is the key into schemeMap. That day's lessons are
            // requested only when it has an entry; otherwise the list shows its empty state.
            if (schemeMap.get(selectedCalendar.toString()) != null) {
                selectedDate = DateUtils.formatDate(selectedCalendar.t(), "yyyy-MM-dd");
                ((CalendarPresenter) presenter).loadLessonsByDate(selectedDate);
            } else {
                courseAdapter.showEmpty();
            }
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onLiveInfoLoaded(boolean result, LiveInfo liveInfo, String msg) {
        // Nothing happens when liveInfo, selectedLesson or the room id is null; otherwise the
        // title, start date and start time are cached in SharedCacheUtils before any branch runs.
        if (result) {
            if (null != liveInfo && null != selectedLesson && liveInfo.getRoom_id() != null) {
                SharedCacheUtils.getInstance(getActivity()).setLiveTitle(liveInfo.getTitle());
                SharedCacheUtils.getInstance(getActivity()).setLiveStartDate(liveInfo.getStart_date());
                SharedCacheUtils.getInstance(getActivity()).setLiveStartTime(liveInfo.getStart_time());

                // The time bands match the adapter. second is the seconds from now until the parsed
                // end plus 30 minutes, and mStartTime is the lesson length plus 30 minutes; with a 5400 second
                // lesson that is 7200. From 7201 to 7800, or from 1801 to 7200, the app joins
                // live.
                String startDate = selectedLesson.getStartDate() + " " + selectedLesson.getStartTime();
                // second counts toward the lesson date joined with its end time; startDate, built
                // from the start time, is only passed on to the live room.
                String endDate = selectedLesson.getStartDate() + " " + selectedLesson.getEndTime();
                int mStartTime = DateUtils.secondsBetween(selectedLesson.getStartTime(), selectedLesson.getEndTime()) + 30 * 60;
                int second = (int) ((DateUtils.parseToMillis(endDate, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000) + 30 * 60;
                if (second > 0) {
                    // With the same 7200 example, other values lead elsewhere: 1 to 1800 follows
                    // the live status, above 7800 shows the not-started toast, and 0 or less opens
                    // the lesson details.
                    if (second <= mStartTime + 10 * 60 && second > mStartTime || second <= mStartTime && second > 0.5 * 60 * 60) {
                        //课程将开始或正在开始，点击直接进入直播
                        if (liveInfo.getLive_type().equals("1")) {
                            // Type "1" goes to liveProvider with the HTTP and chat room URLs. Any
                            // other type goes to liveRoomProvider, whose room id must parse as a
                            // long or Long.valueOf throws NumberFormatException.
                            liveProvider.openBjyLive(getContext(), liveInfo.getHttpUrl(), liveInfo.getLive_id(), selectedLesson.getTeacherId(), liveInfo.getGroup_id(), selectedLesson.getOfferingChapterId(), liveInfo.getChatRoomUrl());
                        } else {
                            liveRoomProvider.openLiveRoom(getActivity(), Long.valueOf(liveInfo.getRoom_id()), liveInfo.getGroup_id(), liveInfo.getUser_number(),
                                    liveInfo.getUser_name(), liveInfo.getUser_role(), liveInfo.getUser_avatar(), liveInfo.getSign(),
                                    selectedLesson.getChapterName(), startDate, selectedLesson.getOfferingChapterId());
                        }
                    } else if (second <= 0.5 * 60 * 60) {
                        //课程可能已下课
                        if (liveInfo.getStatus().equals("end") || liveInfo.getStatus().equals("playbacking")) {
                            //课程已经下课
                            startActivity(LessonDetailsActivity.getIntent(getActivity(), selectedLesson));
                        } else {
                            //课程正在直播
                            if (liveInfo.getLive_type().equals("1")) {
                                // While the status is neither "end" nor "playbacking", the lesson
                                // is treated as still live and opened in the same way as in the
                                // band above.
                                liveProvider.openBjyLive(getContext(), liveInfo.getHttpUrl(), liveInfo.getLive_id(), selectedLesson.getTeacherId(), liveInfo.getGroup_id(), selectedLesson.getOfferingChapterId(), liveInfo.getChatRoomUrl());
                            } else {
                                liveRoomProvider.openLiveRoom(getActivity(), Long.valueOf(liveInfo.getRoom_id()), liveInfo.getGroup_id(), liveInfo.getUser_number(),
                                        liveInfo.getUser_name(), liveInfo.getUser_role(), liveInfo.getUser_avatar(), liveInfo.getSign(),
                                        selectedLesson.getChapterName(), startDate, selectedLesson.getOfferingChapterId());
                            }
                        }

                    } else {
                        //课程还未开始
                        ToastUtils.show("该课程暂未开始");
                    }
                } else {
                    if (second <= 0) {
                        //课程已下课
                        startActivity(LessonDetailsActivity.getIntent(getActivity(), selectedLesson));
                    }
                }
            }
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onCourseListLoaded(boolean result, List<LessonInfo> infos, String msg) {
        // result and msg are not checked; whatever list arrives replaces the rows, and then the
        // refresh indicator stops.
        courseAdapter.setData(infos);
        binding.recyclerView.stopLoading();
    }

    @Override
    public void a(int year, int month) {
        // Stores the year and month for the date picker, rewrites both month labels and requests
        // that month's lessons.
        this.year = year;
        this.month = month;
        binding.tvCalendarCourseYearMonth.setText(month + "月");
        binding.tvTitleMonth.setText(year + "年" + month + "月");
        loadMonthCourses(year, month);
    }

    /**
     * Builds the first day of the month as yyyy-MM-01 and zero-pads months below 10, so month 3
     * gives "-03-01" and month 11 gives "-11-01".
     */
    private void loadMonthCourses(int year, int month) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year);
        stringBuffer.append("-");
        if (month < 10) {
            stringBuffer.append(0);
        }
        stringBuffer.append(month).append("-").append("01");
        ((CalendarPresenter) presenter).loadMonthLessons(-1, -1, 0L, stringBuffer.toString());
    }

    @Override
    public void a(com.haibin.calendarview.c_2 calendar) {
    }

    @Override
    public void a(com.haibin.calendarview.c_2 calendar, boolean isClick) {
        // Records the tapped day as yyyy-MM-dd and requests its lessons from the presenter.
        selectedDate = DateUtils.formatDate(calendar.t(), "yyyy-MM-dd");
        ((CalendarPresenter) presenter).loadLessonsByDate(selectedDate);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void a(boolean isMonthView) {

    }

}

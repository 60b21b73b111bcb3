/*
 * Runs the course screen: a banner of the user's latest lessons, a paged course list narrowed by
 * status and grade menus, and a tap on a banner lesson that opens a live room or the lesson
 * details. CoursePresenter does every load, and its results come back through the on… callbacks,
 * which update the banner, the list, the popups and the empty panels. The grade and status codes
 * picked in the menus are kept in fields and sent with every list request, while MyCourseAdapter
 * holds the paging index that refresh and filtering reset. Login, logout and relogin events from
 * RxBus switch between the refreshable content and the no-data panel.
 */
package com.telveria.ykt.view.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.ReloadList;
import com.telveria.ykt.CourseFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpFragment;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.CourseFragmentBannerReload;
import com.telveria.ykt.network.entity.CourseInfo;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.view.adapter.CourseBannerAdapter;
import com.telveria.ykt.view.adapter.MyCourseAdapter;
import com.telveria.ykt.view.contract.IFragmentCourseContract;
import com.telveria.ykt.view.custom.menu.CourseGradeMenuPop;
import com.telveria.ykt.view.custom.menu.CourseStatusMenuPop;
import com.telveria.ykt.view.presenter.CoursePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class CourseFragment extends BaseMvpFragment<CoursePresenter>
        implements IFragmentCourseContract.View {
    private CourseFragmentBinding binding;
    /**
     * Banner lesson tapped last; onGetLiveInfo reads it when the live-info reply arrives, so the
     * reply is paired with the most recent tap.
     */
    private LessonInfo mCurrentLesson;
    private MyCourseAdapter mCourseAdapter;
    private CourseBannerAdapter mBannerAdapter;
    private CourseGradeMenuPop mCourseGradeMenu;
    private CourseStatusMenuPop mCourseStatusMenu;
    /**
     * Starts empty so the size check in onGetMyLatestLesson holds even when a reply carries a null
     * list.
     */
    private List<LessonInfo> mBannerList = new ArrayList<>();
    /**
     * Codes from the chosen menu items; both stay null until a menu item is picked, and blank
     * values make the empty-list tip say the user has no courses at all.
     */
    private String status;
    private String grade;

    /**
     * The arguments bundle is empty; no values are passed to the fragment.
     */
    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initDataBinding(View rootView) {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void initView() {
        // initData and initAction call mPresenter, so it has to be created and attached here.
        mPresenter = new CoursePresenter(getActivity());
        mPresenter.attachView(this);
        // Today's date is shown until onGetMyLatestLesson replaces it with the first banner
        // lesson's date.
        binding.tvCourseDate.setText(DateFormatUtils.timestamp2Date(new Date().getTime(), "yyyy年MM月dd日"));
    }

    @Override
    protected void initData() {
        mBannerAdapter = new CourseBannerAdapter(getActivity());
        binding.courseBanner.setAdapter(mBannerAdapter);

        binding.courseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // 设置item动画
        binding.courseRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no source; pages are added through onGetDataComplete.
        mCourseAdapter = new MyCourseAdapter(getActivity(), null);
        binding.courseRecyclerView.setAdapter(mCourseAdapter);

        initStatusMenuPop();
        initGradeMenuPop();
        // Only a logged-in user gets a load; otherwise the no-data panel is shown, and its reload
        // button opens the login screen.
        if (SharedCacheUtils.getInstance(getActivity()).isLogin()) {
            binding.refreshLayout.autoRefresh();
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    private void initGradeMenuPop() {
        // The reply lands in onGetGradeMenu, which fills this popup through updateSource.
        mPresenter.getGradeMenu();
        mCourseGradeMenu = new CourseGradeMenuPop(getActivity(), null, 4);
        // Slides in from above and back up on dismiss, with 300 as the duration argument to both
        // animations.
        mCourseGradeMenu
                .setShowAnimation(
                        SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 300)
                )
                .setDismissAnimation(
                        SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 300)
                );
    }

    private void initStatusMenuPop() {
        // The reply lands in onGetStatusMenu, which fills this popup.
        mPresenter.getStatusMenu();
        mCourseStatusMenu = new CourseStatusMenuPop(getActivity(), null, 3);
        mCourseStatusMenu
                .setShowAnimation(
                        SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 300)
                )
                .setDismissAnimation(
                        SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 300)
                );
    }

    @Override
    protected void initAction() {
        // After login the list is reloaded and shown again, undoing what the logout and relogin
        // handlers hide.
        RxBus.getInstance().toObservable(LoginSuccess.class).as(bindAutoDispose())
            .subscribe(loginSuccess -> {
                binding.refreshLayout.autoRefresh();
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.rlNoData.setVisibility(View.GONE);
            });

        // Both reload events refresh only the banner, not the course list.
        RxBus.getInstance().toObservable(ReloadList.class).as(bindAutoDispose())
                .subscribe(reloadList -> mPresenter.getMyLatestLesson());

        RxBus.getInstance().toObservable(CourseFragmentBannerReload.class).as(bindAutoDispose()).subscribe(courseFragmentBannerReload -> {
            mPresenter.getMyLatestLesson();
        });

        RxBus.getInstance().toObservable(LoginOut.class).as(bindAutoDispose())
                .subscribe(loginOut -> {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.rlNoData.setVisibility(View.VISIBLE);
                });

        RxBus.getInstance().toObservable(ReLogin.class).as(bindAutoDispose())
                .subscribe(reLogin -> {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.rlNoData.setVisibility(View.VISIBLE);
                });

        // The menus and the adapter must already have been built in initData, because the
        // listeners below are set on them directly.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMyLatestLesson();
                // resetIndex runs before getIndex, so a pull-to-refresh always asks for the first
                // page with the current grade and status.
                mCourseAdapter.resetIndex();
                mPresenter.getMyCourse(mCourseAdapter.getIndex(), mCourseAdapter.getSize(), grade, status);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // Uses the adapter's current index, so loading more continues from where the last
                // page ended.
                mPresenter.getMyCourse(mCourseAdapter.getIndex(), mCourseAdapter.getSize(), grade, status);
            }

        });

        binding.ibCourseCalendar.setOnClickListener(v -> {
            startActivity(CalendarCourseActivity.getIntent(getActivity()));
        });

        binding.tvCourseStatusSelect.setOnClickListener(v -> {
            if (null == mCourseStatusMenu) {
                return;
            }
            // The highlight set next is undone by the popup's dismiss listener below.
            mCourseStatusMenu.showPopupWindow(binding.llCourseMenu);
            setMenuSelect(binding.tvCourseStatusSelect, R.color.colorPrimary, R.mipmap.course_combo_seclected);
        });

        binding.tvGradeSelect.setOnClickListener(v -> {
            if (null == mCourseGradeMenu) {
                return;
            }
            mCourseGradeMenu.showPopupWindow(binding.llCourseMenu);
            setMenuSelect(binding.tvGradeSelect, R.color.colorPrimary, R.mipmap.course_combo_seclected);
        });

        mCourseStatusMenu.setOnItemClickListener(item -> {
            // Only status is replaced; the current grade is sent too, so the two filters combine,
            // and paging restarts from the first page.
            status = item.getCode();
            binding.tvCourseStatusSelect.setText(item.getName());
            mCourseAdapter.resetIndex();
            mPresenter.filterMyCourseByMenu(mCourseAdapter.getIndex(), mCourseAdapter.getSize(), grade, status);
        });

        mCourseGradeMenu.setOnItemClickListener(item -> {
            grade = item.getCode();
            // The "全部" entry puts back the "年级" placeholder label instead of showing "全部".
            binding.tvGradeSelect.setText(item.getName().equals("全部") ? "年级" : item.getName());
            mCourseAdapter.resetIndex();
            mPresenter.filterMyCourseByMenu(mCourseAdapter.getIndex(), mCourseAdapter.getSize(), grade, status);
        });

        mCourseStatusMenu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMenuSelect(binding.tvCourseStatusSelect, R.color.text_second_title, R.mipmap.course_combo_nomal);
            }
        });

        mCourseGradeMenu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMenuSelect(binding.tvGradeSelect, R.color.text_second_title, R.mipmap.course_combo_nomal);
            }
        });

        mCourseAdapter.setOnItemClickListener((view, item) -> {
            startActivity(CourseDetailsActivity.getIntent(getActivity(), item));
        });

        // The tapped lesson is stored before the request, so that onGetLiveInfo can read its dates
        // and chapter name.
        binding.courseBanner.setDelegate((BGABanner.Delegate<LinearLayout, LessonInfo>) (banner, itemView, model, position) -> {
            mCurrentLesson = model;
            mPresenter.getLiveInfo(model.getOfferingChapterId());
        });

        binding.btnReload.setOnClickListener(v -> {
            startActivity(LoginActivity.getIntent(getActivity()));
        });

    }

    /**
     * Sets the label colour and the right-hand arrow icon; setBounds is required because
     * setCompoundDrawables draws with the bounds the drawable already has.
     */
    private void setMenuSelect(TextView v, int textColor, int iconId) {
        v.setTextColor(getResources().getColor(textColor));
        Drawable nomalDrawable = getResources().getDrawable(iconId);
        nomalDrawable.setBounds(0, 0, nomalDrawable.getMinimumWidth(), nomalDrawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, nomalDrawable, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onFilterMyCourseByMenu(boolean success, List<CourseInfo> courseList, String msg) {
        if (!success) {
            Tip.toast(getActivity(), msg);
        }
        mCourseAdapter.updateSource(courseList);
        mCourseAdapter.onGetDataComplete(success, courseList, binding.refreshLayout);
        if (mCourseAdapter.isNoData()) {
            binding.tvCourseListTip.setText("没有找到相关课程~");
            binding.rlCourseListEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.rlCourseListEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onGetLiveInfo(boolean success, LiveInfo liveInfo, String msg) {
        if (!success) {
            Tip.toast(getActivity(), msg);
            return;
        }
        if (liveInfo == null || mCurrentLesson == null || liveInfo.getRoom_id() == 0) {
            return;
        }
        String startTime = mCurrentLesson.getStartDate() + " " + mCurrentLesson.getStartTime();
        String endTime = mCurrentLesson.getStartDate() + " " + mCurrentLesson.getEndTime();
        // Lesson length taken from start and end times, plus the same 1800 that is added to
        // serverTime below.
        int classTime = DateFormatUtils.getDistanceTime(mCurrentLesson.getStartTime(), mCurrentLesson.getEndTime());
        // 实际上课时间加1800秒才是上课截止时间
        classTime += 1800;

        // Time left until the lesson's end, divided by 1000 and cast to int.
        int serverTime = (int) (DateFormatUtils.getLeftTime(endTime, "yyyy-MM-dd HH:mm:ss") / 1000);
        // 剩余时间加1800秒才是下课截止时间
        serverTime += 1800;

        if (serverTime > 0) { // 未下课
            // Example: with classTime 3600+1800=5400, a serverTime in (5400, 6000] or in (1800,
            // 5400] enters the room, one in (0, 1800] goes to the status check, and one above 6000
            // does nothing.
            if ((serverTime <= classTime + 600 && serverTime > classTime) || (serverTime <= classTime && serverTime > 1800)) {
                LiveSDKWithUI.enterRoom(getActivity(), liveInfo.getRoom_id(), liveInfo.getGroup_id(), liveInfo.getUser_number(), liveInfo.getUser_name(), liveInfo.getUser_role(), liveInfo.getUser_avatar(), liveInfo.getSign(), mCurrentLesson.getChapterName(), startTime, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                    @Override
                    public void onError(String msg) {
                        Tip.toast(getActivity(), msg);
                    }
                });
            } else if (serverTime <= 1800) {
                // A finished or playback-state room opens the lesson details; any other status
                // still enters the room.
                if (liveInfo.getStatus().equals("end") || liveInfo.getStatus().equals("playbacking")) {
                    startActivity(LessonDetailsActivity.getIntent(getActivity(), mCurrentLesson));
                } else {
                    LiveSDKWithUI.enterRoom(getActivity(), liveInfo.getRoom_id(), liveInfo.getGroup_id(), liveInfo.getUser_number(), liveInfo.getUser_name(), liveInfo.getUser_role(), liveInfo.getUser_avatar(), liveInfo.getSign(), mCurrentLesson.getChapterName(), startTime, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                        @Override
                        public void onError(String msg) {
                            Tip.toast(getActivity(), msg);
                        }
                    });
                }
            }
        } else if (serverTime <= 0) { // 已下课
            // A serverTime at or below zero, meaning the end time plus 1800 has passed, always
            // opens the lesson details.
            startActivity(LessonDetailsActivity.getIntent(getActivity(), mCurrentLesson));
        }
    }


    @Override
    public void onGetMyCourse(boolean success, List<CourseInfo> courseList, String msg) {
        if (!success) {
            Tip.toast(getActivity(), msg);
        }
        mCourseAdapter.onGetDataComplete(success, courseList, binding.refreshLayout);

        if (mCourseAdapter.isNoData()) {
            // With no grade or status chosen, an empty list means the user has no courses; with
            // either set it means nothing matched.
            if (StringUtils.isBlank(grade) && StringUtils.isBlank(status)) {
                binding.tvCourseListTip.setText("您暂时没有课程~");
            } else {
                binding.tvCourseListTip.setText("没有找到相关课程~");
            }
            binding.rlCourseListEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.rlCourseListEmpty.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onGetMyLatestLesson(boolean success, List<LessonInfo> courseList, String msg) {
        if (!success) {
            Tip.toast(getActivity(), msg);
            return;
        }
        // A null list keeps the previous banner data, but the empty-panel check below still runs
        // against it.
        if (courseList != null){
            mBannerList = courseList;
            // Auto-play is on only when there is more than one lesson to cycle through.
            binding.courseBanner.setAutoPlayAble(mBannerList.size() > 1);
            binding.tvCourseLiveCounts.setText(mBannerList.size() + "");
            binding.courseBanner.setData(R.layout.item_course_banner, mBannerList, null);
            String bannerDate = DateFormatUtils.timestamp2Date(new Date().getTime(), "yyyy年MM月dd日");
            if (mBannerList.size() > 0) {
                // The date label follows the first banner lesson, and today's date stays when the
                // list is empty.
                bannerDate = DateFormatUtils.formatYearMonthDay(mBannerList.get(0).getStartDate(), "yyyy-MM-dd");
            }
            binding.tvCourseDate.setText(bannerDate);
        }
        if (mBannerList.size() == 0) {
            binding.rlCourseBannerEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.rlCourseBannerEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onGetStatusMenu(boolean success, List<CodeName> menus, String msg) {
        if (!success) {
            Tip.toast(getActivity(), msg);
            return;
        }
        mCourseStatusMenu.updateSource(menus);
    }

    @Override
    public void onGetGradeMenu(boolean success, List<CodeName> menus, String msg) {
        if (!success) {
            Tip.toast(getActivity(), msg);
            return;
        }
        mCourseGradeMenu.updateSource(menus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerAdapter != null) {
            // Stops the banner adapter's timers when the fragment is destroyed.
            mBannerAdapter.cancelAllTimers();
        }
    }
}

/*
 * Shows the learning-center screen: a banner of today's lessons, a subject picker, and two paged
 * course lists (in progress and ended) that share one RecyclerView and one refresh layout.
 * Requests go out through the two view models, and results come back through LiveData observers
 * registered in initData, which fill the adapters and switch load-more and footers on or off.
 * State shared across these paths includes courseStatus and the two page counters, which tab
 * switching, refresh, load-more and result handling all read or change. A tap on a banner lesson
 * asks for its live info, and the result opens a live room, opens lesson details or shows a
 * not-started toast, depending on time offsets.
 */
package com.telveria.ykt.ui.learningcenter.main

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.telveria.ykt.LearningCenter2FragmentBinding
import com.telveria.ykt.R
import com.telveria.ykt.agoralive.provider.AgoraLiveProvider
import com.telveria.ykt.bjy.provider.BjyLiveProvider
import com.telveria.ykt.framework.base.BaseFragment
import com.telveria.ykt.framework.context.DataContext
import com.telveria.ykt.framework.ext.setOnProhibitFastClick
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.support.dialog.ChoiceItem
import com.telveria.ykt.framework.utils.ConstraintUtil
import com.telveria.ykt.framework.utils.DateUtils
import com.telveria.ykt.framework.utils.DensityUtils
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.CourseInfo
import com.telveria.ykt.network.entity.LessonInfo
import com.telveria.ykt.ui.download.main.DownloadManagerActivity
import com.telveria.ykt.ui.learningcenter.calendar.CalendarFragment
import com.telveria.ykt.ui.learningcenter.coursedetails.CourseDetailsActivity
import com.telveria.ykt.ui.learningcenter.lessondetails.LessonDetailsActivity
import com.telveria.ykt.ui.main.SingleFragmentActivity
import com.telveria.ykt.widgets.menu.CourseMenuPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import razerdp.basepopup.BasePopupWindow
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class LearningCenterFragment : BaseFragment() {
    /**
     * Both course adapters are first built around this one list instance, so each starts empty
     * until a course result replaces or extends its data.
     */
    private val emptyCourseList = lazy { ArrayList<CourseInfo>() }
    /**
     * Starting data for the banner adapter; the real lessons arrive later through
     * BannerDataObserver, which calls setDatas.
     */
    private val emptyLessonList = lazy { ArrayList<LessonInfo>() }

    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        fun newInstance() = LearningCenterFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Nullable because it is bound in initView; every access uses safe calls, so work done before
     * binding silently does nothing.
     */
    private var binding: LearningCenter2FragmentBinding? = null

    private var courseMenu: CourseMenuPopup? = null

    /**
     * The two adapters take turns on rvCourse; setCourseStatus swaps which one is attached, and
     * each keeps its own data, footer and empty view while detached.
     */
    private var studyAdapter: MyCourseAdapter? = null
    private var endedAdapter: MyCourseAdapter? = null

    @Inject
    lateinit var mAgoraLiveProvide: AgoraLiveProvider

    @Inject
    lateinit var mBJYLiveProvide: BjyLiveProvider

    override fun getLayoutId(): Int {
        return R.layout.fragment_learning_center
    }

    private val todayLessonsViewModel: TodayLessonsViewModel by viewModels()
    private val myCourseViewModel: MyCourseViewModel by viewModels()

    private var shouldReload = false
    /**
     * One-based page counters, one per tab; onRefresh and subjectChanged reset both to 1, and
     * onLoadMore pre-increments the current tab's counter before requesting that page.
     */
    private var studyPage = 1
    private var endPage = 1
    /**
     * Holds "studing" or "isEnd"; it picks the attached adapter, the page counter load-more uses,
     * and the value mirrored into myCourseViewModel.courseStatus.
     */
    private var courseStatus: String = "studing"

    override fun initView(view: View) {
        // Binds the already inflated root view of the layout from getLayoutId rather than
        // inflating a new one.
        binding = DataBindingUtil.bind(requireView())
    }

    /**
     * Builds the banner, the subject popup and the list adapters; initObserver attaches listeners
     * to these objects, so it finds nothing to attach to unless this has run first. The
     * not-logged-in panel follows the login value at this moment.
     */
    override fun initWidgets() {
        initBanner()
        initCourseMenu()
        initRecyclerViews()
        if (!TokenProviders.getInstance().loginStatusValue) {
            binding?.clNotLogin?.visibility = View.VISIBLE
        } else {
            binding?.clNotLogin?.visibility = View.GONE
        }
    }

    override fun loadData() {
        // Delegates to loadCourses, which does nothing while the user is logged out.
        shouldReload = true
        loadCourses()
    }

    private fun loadCourses() {
        // Gates all network loads on login status; the loginStatus observer in initData calls this
        // again once the user logs in.
        if (TokenProviders.getInstance().loginStatusValue) {
            // Starts the refresh animation; finishRefresh in the subjectResult or courseResult
            // observer stops it.
            binding?.refreshLayout?.autoRefresh()
            binding?.refreshLayout?.visibility = View.VISIBLE
            // Requests today's lessons with the argument 30; the list comes back through
            // todayLessons into BannerDataObserver.
            todayLessonsViewModel.loadTodayLessons(30)
            // Subject loading feeds subjectResult and subjectList, which pick a default subject
            // and fill the popup menu.
            myCourseViewModel.loadSubjects()
        }
    }

    private var bannerAdapter: BannerAdapter? = null

    //初始化轮播图
    private fun initBanner() {
        bannerAdapter = BannerAdapter(requireActivity(), emptyLessonList.value, this)
        bannerAdapter?.setOnBannerClickListener(object : BannerAdapter.OnBannerClickListener {
            // A banner tap only requests the lesson's live info; the liveInfoResult observer in
            // initData decides what to open. A null lesson is ignored.
            override fun onItemClick(view: View, position: Int, info: LessonInfo?) {
                info?.let {
                    todayLessonsViewModel.loadLiveInfo(it)
                }
            }

        })
        // Registering the fragment as a lifecycle observer ties the auto-playing banner to the
        // fragment's lifecycle.
        binding?.banner?.addBannerLifecycleObserver(this)?.setAdapter(bannerAdapter)?.setIndicator(CircleIndicator(requireActivity()))
            ?.start()
    }

    private fun initCourseMenu() {
        // The popup starts with no items; the subjectList observer fills it, and onSelected in
        // initObserver reports the user's pick.
        courseMenu = CourseMenuPopup(requireActivity(), requireActivity().getString(R.string.please_select_a_subject), null, 3)
    }


    private fun initRecyclerViews() {
        studyAdapter = MyCourseAdapter(R.layout.item_course, emptyCourseList.value)
        endedAdapter = MyCourseAdapter(R.layout.item_course, emptyCourseList.value)
        binding?.rvCourse?.adapter = studyAdapter
        binding?.rvCourse?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Puts a margin_12 gap above every item, including the first, truncating the pixel
                // dimension to Int.
                outRect.top = requireActivity().resources.getDimension(R.dimen.margin_12).toInt()
            }
        })

        binding?.rvCourse?.layoutManager = LinearLayoutManager(requireActivity())
        // A fixed size tells RecyclerView that adapter content changes do not alter its own size.
        binding?.rvCourse?.setHasFixedSize(true)
    }

    override fun initData() {
        //直播课
        todayLessonsViewModel.liveInfoResult.observe(this, Observer {
            // A failure only shows the error message; a success also needs liveInfo, lessonInfo
            // and room_id to be non-null, or nothing happens.
            if (!it.isSuccess) {
                ToastUtils.show(it.errorMsg)
            } else if (it.liveInfo != null && it.lessonInfo != null && it.liveInfo.room_id != null) {
                val live = it.liveInfo
                val lesson = it.lessonInfo
                // The live title, start date and start time are cached before any branch runs,
                // including the branches that only open lesson details.
                SharedCacheUtils.getInstance(context).setLiveTitle(live.title)
                SharedCacheUtils.getInstance(context).setLiveStartDate(live.start_date)
                SharedCacheUtils.getInstance(context).setLiveStartTime(live.start_time)
                //课程开始时间
                val startTime = lesson.startDate + " " + lesson.startTime
                val endTime = lesson.startDate + " " + lesson.endTime
                //课程开始与结束时间差
                val diffTime = DateUtils.getTimeDifference(lesson.startTime, lesson.endTime) + 1800
                //当前时间与课程结束时间差
                val diffEnd = (DateUtils.getTimeToNow(endTime, "yyyy-MM-dd HH:mm:ss") / 1000).toInt() + 1800
                if (diffEnd > 0) {
                    // Worked cases with diffTime 5400: diffEnd 5700 lies in the first range (above
                    // 5400, at most 6000) and diffEnd 3000 in the second (above 1800, at most
                    // 5400), so both enter the live room. diffEnd 1000 goes to the playback
                    // branch, and 7000 is above 6000 and shows the not-started toast.
                    if ((diffEnd <= diffTime + 600 && diffEnd > diffTime) || (diffEnd <= diffTime && diffEnd > 1800)) {//进入直播状态
                        // live_type "1" goes to the Agora provider, which needs non-null httpUrl
                        // and chatRoomUrl because of the !! assertions; any other value goes to
                        // the BJY provider with the room and user fields.
                        if (live.live_type == "1") {
                            mAgoraLiveProvide.enterLiveRoom(
                                requireActivity(),
                                live.httpUrl!!,
                                live.live_id,
                                lesson.teacherId,
                                live.group_id,
                                lesson.offeringChapterId,
                                live.chatRoomUrl!!
                            )
                        } else {
                            mBJYLiveProvide.enterLiveRoom(
                                requireActivity(),
                                live.room_id,
                                live.group_id,
                                live.user_number,
                                live.user_name,
                                live.user_role,
                                live.user_avatar,
                                live.sign,
                                lesson.chapterName,
                                startTime,
                                lesson.offeringChapterId
                            )
                        }
                    } else if (diffEnd <= 1800) {//进入回放状态
                        // In the playback window, a live whose status is "end" or "playbacking"
                        // opens lesson details; any other status still enters the room with the
                        // same per-provider arguments as above.
                        if (live.status == "end" || live.status == "playbacking") {
                            requireActivity().startActivity(
                                LessonDetailsActivity.getIntent(
                                    context,
                                    lesson
                                )
                            )
                        } else {
                            if (live.live_type == "1") {
                                mAgoraLiveProvide.enterLiveRoom(
                                    requireActivity(),
                                    live.httpUrl!!,
                                    live.live_id,
                                    lesson.teacherId,
                                    live.group_id,
                                    lesson.offeringChapterId,
                                    live.chatRoomUrl!!
                                )
                            } else {
                                mBJYLiveProvide.enterLiveRoom(
                                    requireActivity(),
                                    live.room_id,
                                    live.group_id,
                                    live.user_number,
                                    live.user_name,
                                    live.user_role,
                                    live.user_avatar,
                                    live.sign,
                                    lesson.chapterName,
                                    startTime,
                                    lesson.offeringChapterId
                                )
                            }
                        }
                    } else {//未进入回放状态
                        // Reached when diffEnd is above diffTime + 600.
                        ToastUtils.show("课程暂未开始");
                    }
                } else if (diffEnd <= 0) {
                    // For diffEnd of zero or below, lesson details open whatever live.status is.
                    requireActivity().startActivity(
                        LessonDetailsActivity.getIntent(
                            context,
                            lesson
                        )
                    )
                }
            }
        })

        //直播课
        todayLessonsViewModel.todayLessons.observe(this, BannerDataObserver())

        //菜单触发
        myCourseViewModel.showMenu.observe(this, Observer {
            // true opens the popup and marks the currently selected subject, and false dismisses
            // it; the clSubject click posts true.
            if (it) {
                courseMenu?.showPopupWindow()
                courseMenu?.setSelected(myCourseViewModel.selectedSubject.value)
                courseMenu?.showPopupWindow()
            } else {
                courseMenu?.dismiss()
            }
        })

        //科目
        myCourseViewModel.subjectResult.observe(this, Observer {
            if (!it.isSuccess) {
                ToastUtils.show(it.errorMsg)
                // 隐藏刷新
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
            } else {
                if (myCourseViewModel.selectedSubject.value == null) {
                    // The first subject is used only when none is selected, so a refresh keeps the
                    // user's choice. An empty subject list leaves the selection unset.
                    it.data.firstOrNull()?.let { first -> myCourseViewModel.selectedSubject.postValue(first) }
                }
            }
        })

        //科目
        myCourseViewModel.subjectList.observe(this, Observer {
            // Replaces the popup's items each time the subject list changes.
            courseMenu?.setItems(it)
        })

        //重新获取课程列表
        myCourseViewModel.courseReload.observe(this, Observer {
            // Mirrors the fragment's tab into the view model, then reloads both lists whatever tab
            // is showing.
            if (courseStatus == "studing") {
                myCourseViewModel.courseStatus.value = "studing"
            } else {
                myCourseViewModel.courseStatus.value = "isEnd"
            }
            myCourseViewModel.loadStudyCourses()
            myCourseViewModel.loadEndCourses()
        })

        //课程列表
        myCourseViewModel.courseResult.observe(this, Observer {
            if (!it.isSuccess) {
                ToastUtils.show(it.errorMsg)
                // 隐藏刷新
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
            } else {
                if (it.status == "studing") {
                    val courses = it.data
                    // The refresh layout's state tells a load-more from a refresh: Loading appends
                    // the page to the existing items, and any other state replaces them. The cast
                    // needs the result list to be mutable.
                    if (binding?.refreshLayout?.state == RefreshState.Loading) {
                        studyAdapter?.addData(courses)
                    } else {
                        studyAdapter?.setNewInstance(courses as MutableList<CourseInfo>)
                    }

                    if (studyAdapter?.data?.size == 0) {
                        // Only the study list sets its empty view here; the ended adapter gets its
                        // empty view when that tab is chosen in setCourseStatus.
                        studyAdapter?.setEmptyView(R.layout.item_empty_course)
                    }
                    // it.count feeds the page comparison in studyItemCountChanged.
                    studyItemCountChanged(it.count)

                } else if (it.status == "isEnd") {
                    val courses = it.data
                    if (binding?.refreshLayout?.state == RefreshState.Loading) {
                        endedAdapter?.addData(courses)
                    } else {
                        endedAdapter?.setNewInstance(courses as MutableList<CourseInfo>)
                    }
                    endItemCountChanged(it.count)

                }
                // 隐藏刷新
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
            }
        })

        //科目改变，获取课程
        myCourseViewModel.subjectChanged.observe(this, Observer {
            // A new subject restarts both tabs from page 1 before both lists reload.
            studyPage = 1
            endPage = 1
            myCourseViewModel.loadStudyCourses()
            myCourseViewModel.loadEndCourses()
        })

        TokenProviders.getInstance().loginStatus.observe(this, Observer {
            // The value is asserted non-null. On login the course data loads and the not-logged-in
            // panel hides; on logout the panel shows, and the lists and banner keep what they
            // hold.
            if (it!!) {
                binding?.refreshLayout?.autoRefresh()
                binding?.refreshLayout?.visibility = View.VISIBLE
                loadCourses()
                binding?.clNotLogin?.visibility = View.GONE
            } else {
                binding?.clNotLogin?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Typed generically, but it casts each value to ArrayList<LessonInfo>, so todayLessons must
     * emit that type. The view update is posted through runOnUiThread.
     */
    private inner class BannerDataObserver<T> : Observer<T> {
        override fun onChanged(t: T) {
            val list = t as ArrayList<LessonInfo>
            requireActivity().runOnUiThread(BannerUpdateRunnable(list))
        }

        private inner class BannerUpdateRunnable(private val list: ArrayList<LessonInfo>) :
            Runnable {
            override fun run() {
                // The count label is the list size followed by the unit text "节".
                binding?.tvLessonCount?.text = list.size.toString() + "节"
                binding?.banner?.setDatas(list)
                // Clearing the placeholder container first keeps repeated updates from stacking
                // empty views; an empty list then gets one fresh placeholder.
                binding?.flBannerEmpty?.removeAllViews()
                if (list.isEmpty()) {
                    val emptyView = layoutInflater.inflate(R.layout.item_course_banner_empty, null)
                    binding?.flBannerEmpty?.addView(emptyView)
                } else {
                    binding?.flBannerEmpty?.removeAllViews()
                }
            }
        }
    }

    override fun initObserver() {
        binding?.viewRecommend?.setOnClickListener {
            // Opens the web view route with webBaseUrl plus "recommend" as its url.
            ARouter.getInstance().build("/framework/webviewActivity")
                .withString("url", DataContext.getInstance().webBaseUrl + "recommend")
                .navigation()
        }
        binding?.viewCalendar?.setOnClickListener {
            SingleFragmentActivity.showFragment(requireActivity(), CalendarFragment::class.java)
        }
        binding?.ivCalendar?.setOnClickListener {
            SingleFragmentActivity.showFragment(requireActivity(), CalendarFragment::class.java)
        }
        binding?.ivDownload?.setOnClickListener {
            val intent = DownloadManagerActivity.getIntent(requireActivity())
            requireActivity().startActivity(intent)
        }
        binding?.clSubject?.setOnClickListener {
            // Posts true to showMenu; the showMenu observer in initData opens the popup.
            myCourseViewModel.showMenu.postValue(true)
        }
        binding?.tvTabMenuLearning?.setOnClickListener {
            switchTab(R.id.tv_tab_menu_learning)
        }
        binding?.tvTabMenuClosed?.setOnClickListener {
            switchTab(R.id.tv_tab_menu_closed)
        }
        //正在学习课程点击
        studyAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A tap on either list opens course details for the CourseInfo at the tapped
                // position in that adapter's data.
                var info = adapter.data[position] as CourseInfo
                requireActivity().startActivity(
                    CourseDetailsActivity.getIntent(
                        requireActivity(),
                        info
                    )
                )
            }
        })
        //已完结课程点击
        endedAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var info = adapter.data[position] as CourseInfo
                requireActivity().startActivity(
                    CourseDetailsActivity.getIntent(
                        requireActivity(),
                        info
                    )
                )
            }
        })
        //菜单监听
        courseMenu?.setSelectionListener(object : CourseMenuPopup.SelectionListener {
            override fun onItemClick(entity: ChoiceItem) {
            }

            override fun onSelected(item: ChoiceItem?) {
                // A null selection is ignored; otherwise the view model's selectSubject runs and
                // the header shows the subject name.
                item?.let {
                    myCourseViewModel.selectSubject(it)
                    binding?.tvSubject?.text = it.name
                }
            }

            override fun onCancel() {
            }
        })
        courseMenu?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
            }

        })

        // ivCalendar shows only while the app bar is fully collapsed, that is when the absolute
        // offset reaches totalScrollRange; with a range of 300, offset -300 shows it and -299
        // hides it.
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding?.ivCalendar?.visibility = if (abs(verticalOffset) >= appBarLayout.totalScrollRange)
                View.VISIBLE else View.GONE
        })

        // 刷新监听
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 加载更多
                if (courseStatus == "studing") {
                    myCourseViewModel.courseStatus.postValue("studing")
                    myCourseViewModel.loadCourses(++studyPage, 10)
                } else {
                    myCourseViewModel.courseStatus.postValue("isEnd")
                    myCourseViewModel.loadCourses(++endPage, 10)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 刷新
                studyPage = 1
                endPage = 1
                todayLessonsViewModel.loadTodayLessons(30)
                myCourseViewModel.loadSubjects()
            }
        })

        binding?.tvLogin?.let {
            // The login button goes through setOnProhibitFastClick before routing to the login
            // page.
            setOnProhibitFastClick(it) {
                ARouter.getInstance().build("/app/login").navigation()
            }

        }
    }


    // region 课程tab
    fun switchTab(closeType: Int) {
        // Starts a constraint edit on clCourseTab; the changes below take effect only when commit
        // runs at the end.
        val set = ConstraintUtil(binding?.clCourseTab!!).begin()!!
        // Both tabs first reset to gray 16sp, and the indicator loses its constraints and becomes
        // 20 by 4 dp; the matching branch then highlights one tab at 17sp and anchors the
        // indicator under it. An id matching neither branch leaves both tabs plain and
        // courseStatus unchanged.
        binding?.tvTabMenuLearning?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_title_gray))
        binding?.tvTabMenuClosed?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_title_gray))
        binding?.tvTabMenuLearning?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding?.tvTabMenuClosed?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        set.clear(R.id.line_tab_indicator)
        set.setHeight(R.id.line_tab_indicator, DensityUtils.dp2px(4f))
        set.setWidth(R.id.line_tab_indicator, DensityUtils.dp2px(20f))
        when (closeType) {
            R.id.tv_tab_menu_closed -> {
                binding?.tvTabMenuClosed?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_title))
                binding?.tvTabMenuClosed?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                set.leftToLeftOf(R.id.line_tab_indicator, R.id.tv_tab_menu_closed)
                set.rightToRightOf(R.id.line_tab_indicator, R.id.tv_tab_menu_closed)
                set.topToBottomOf(R.id.line_tab_indicator, R.id.tv_tab_menu_closed)
                setCourseStatus("isEnd")
            }
            R.id.tv_tab_menu_learning -> {
                binding?.tvTabMenuLearning?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_title))
                binding?.tvTabMenuLearning?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                set.leftToLeftOf(R.id.line_tab_indicator, R.id.tv_tab_menu_learning)
                set.rightToRightOf(R.id.line_tab_indicator, R.id.tv_tab_menu_learning)
                set.topToBottomOf(R.id.line_tab_indicator, R.id.tv_tab_menu_learning)
                setCourseStatus("studing")
            }
        }

        set.commit()
    }

    /**
     * 课程状态改变
     * @param myCourseStatus studing 为正在学习，isEnd 为已完结
     */
    fun setCourseStatus(myCourseStatus: String) {
        // The early return means tapping the active tab only restyles it and keeps the adapter and
        // load-more state as they are.
        if (this.courseStatus == myCourseStatus) {
            return
        }
        this.courseStatus = myCourseStatus
        myCourseViewModel.courseStatus.value = this.courseStatus
        if (this.courseStatus == "studing") {
            binding?.rvCourse?.adapter = studyAdapter
            // The view model's cached count, or 0 if none has arrived, restores load-more and the
            // footer for the tab now shown.
            studyItemCountChanged(myCourseViewModel.studyCount.value ?: 0)
        } else {
            binding?.rvCourse?.adapter = endedAdapter
            endedAdapter?.setEmptyView(R.layout.item_empty_course)
            endItemCountChanged(myCourseViewModel.endCount.value ?: 0)
        }
    }

    // 仅在当前为已完结 tab 时更新加载更多状态
    private fun endItemCountChanged(itemCount: Int) {
        // Does nothing while the study tab shows; setCourseStatus calls it again when the ended
        // tab is chosen.
        if (courseStatus == "isEnd") {
            val page: Int = endPage
            if (itemCount == 0) {
                binding?.refreshLayout?.setEnableLoadMore(false)
                endedAdapter?.removeAllFooterView()
            } else {
                // The current page is compared with itemCount: with endPage 2 and count 5,
                // load-more stays on; with endPage 5 and count 5, load-more turns off and a
                // no-more footer is added. A count of zero turns load-more off without a footer.
                if (page < itemCount) {
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    endedAdapter?.removeAllFooterView()
                } else {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    endedAdapter?.removeAllFooterView()
                    val layoutInflater = LayoutInflater.from(requireActivity())
                    // Inflated against rvCourse without attaching, so the footer gets the
                    // RecyclerView's layout params.
                    val noMoreView = layoutInflater.inflate(R.layout.item_no_more, binding?.rvCourse, false)
                    endedAdapter?.addFooterView(noMoreView)
                }
            }
        }
    }

    /**
     * Unlike the ended version this updates the footer whatever tab is current, but it sets
     * load-more only on the study tab, and it uses the same page-against-count rule as
     * endItemCountChanged.
     */
    private fun studyItemCountChanged(itemCount: Int) {
        val page: Int = studyPage
        if (itemCount == 0) {
            if (courseStatus == "studing") binding?.refreshLayout?.setEnableLoadMore(false)
            studyAdapter?.removeAllFooterView()
        } else {
            // With studyPage 1 and count 3, load-more stays on; once studyPage reaches 3, the
            // no-more footer appears.
            if (page < itemCount) {
                if (courseStatus == "studing") binding?.refreshLayout?.setEnableLoadMore(true)
                studyAdapter?.removeAllFooterView()
            } else {
                if (courseStatus == "studing") binding?.refreshLayout?.setEnableLoadMore(false)
                studyAdapter?.removeAllFooterView()
                val layoutInflater = LayoutInflater.from(requireActivity())
                val noMoreView = layoutInflater.inflate(R.layout.item_no_more, binding?.rvCourse, false)
                studyAdapter?.addFooterView(noMoreView)
            }
        }
    }

    // endregion
}

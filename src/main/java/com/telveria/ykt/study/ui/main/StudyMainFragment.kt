/*
 * Runs the study centre screen: a toolbar with a calendar button, a banner of today's lessons, and
 * a pull-to-refresh area holding a two-page course pager (in progress and ended) tied to tabs.
 * initView builds these views, initData subscribes to the view models and event-bus messages,
 * initListeners wires clicks, pull-to-refresh and tab selection, and lazyLoad observes the login
 * state to swap layouts and start loading. courseStatus is the shared state: tab selection writes
 * it into myCourseViewModel.status, and every loadByStatus call here passes it. chapterId and
 * teacherId are filled from live info and later read when an "add_evaluation" event arrives.
 */
package com.telveria.ykt.study.ui.main

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.LogUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider.PageNavigator
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.databinding.StudyFragmentMainBinding
import com.telveria.ykt.study.ui.LiveViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StudyMainFragment :
    Hilt_StudyMainFragment<StudyFragmentMainBinding>(StudyFragmentMainBinding::inflate) {

    @Inject
    lateinit var mEvaluationProvide: PageNavigator

    @Inject
    lateinit var iLoginProvide: LoadingViewModel

    private var refreshLayout: SmartRefreshLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * chapterId and teacherId stay 0 until a live info result arrives, and are only read when
     * navigating to the evaluation page.
     */
    private var chapterId = 0
    private var teacherId = 0
    /**
     * Guards the explicit load on the first tab selection; showLoggedOutView resets it so that,
     * after a logout, the next selection loads again.
     */
    private var loaded2 = false

    /**
     * Lazy, so requireActivity runs only on first use, which is setupBanner during initView.
     */
    private val bannerAdapter by lazy {
        BannerAdapter(requireActivity(), mutableListOf(), this)
    }

    /**
     * Holds either "studing" or "isEnd", the same strings passed to the course list pages.
     */
    private var courseStatus = "studing" // studing / isEnd

    private val myCourseViewModel: MyCourseViewModel by activityViewModels()
    private val todayLessonsViewModel: TodayLessonsViewModel by activityViewModels()
    private val liveViewModel: LiveViewModel by activityViewModels()

    override fun initView() {
        binding?.toolbar?.backButton?.visibility = View.GONE
        binding?.toolbar?.titleText?.text = "学习中心"
        binding?.toolbar?.calendarButton?.visibility = View.VISIBLE
        binding?.toolbar?.calendarButton?.setImageResource(R.drawable.study_ic_calendar)
        setupBanner()
        // Reads the current login value once; a null value is treated as logged out.
        if (iLoginProvide.getLoadingLiveData().value == true) {
            showLoggedInView()
        } else {
            showLoggedOutView()
        }
        refreshLayout = binding?.refreshLayout
        viewPager = binding?.coursePager
        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        binding?.coursePager?.offscreenPageLimit = 1
        // Each page is a course list fragment fetched by route with its status argument: position
        // 0 gets "studing" and 1 gets "isEnd". The else branch cannot be reached while
        // getItemCount returns 2.
        binding?.coursePager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                LogUtils.logDebug("StudyMainFragment", "createFragment position = $position")
                return when (position) {
                    0 -> ARouter.getInstance().build("/study/courseList")
                        .withString("MyCourseStatus", "studing")
                        .navigation() as Fragment

                    1 -> ARouter.getInstance().build("/study/courseList")
                        .withString("MyCourseStatus", "isEnd")
                        .navigation() as Fragment

                    else -> ARouter.getInstance().build("/study/courseList")
                        .withString("MyCourseStatus", "studing")
                        .navigation() as Fragment
                }
            }
        }

        // Swiping is off, so pages change only through the tabs.
        binding?.coursePager?.isUserInputEnabled = false
        binding?.courseTabs?.let { tabs ->
            binding?.coursePager?.let { pager ->
                TabLayoutMediator(tabs, pager) { tab, position ->
                    when (position) {
                        0 -> tab.text = activity?.resources?.getString(R.string.study_un_finished)
                        1 -> tab.text = activity?.resources?.getString(R.string.study_finished)
                    }
                }.attach()
            }
        }
    }

    override fun initData() {

        myCourseViewModel.status.value = courseStatus
        // The studying and ended results are handled the same way. A failure shows its message and
        // stops the refresh animation only if it came from a refresh, while a success always stops
        // it.
        myCourseViewModel.studyingResult.observe(this) {
            if (!it.success) {
                ToastUtils.show(it.msg)
                if (it.isRefresh) {
                    refreshLayout?.finishRefresh()
                }
            } else {
                refreshLayout?.finishRefresh()
            }
        }
        myCourseViewModel.endedResult.observe(this) {
            if (!it.success) {
                ToastUtils.show(it.msg)
                if (it.isRefresh) {
                    refreshLayout?.finishRefresh()
                }
            } else {
                refreshLayout?.finishRefresh()
            }
        }
        todayLessonsViewModel.todayLessons.observe(this) { lessons ->
            requireActivity().runOnUiThread {
                binding?.banner?.setDatas(lessons)
                if (lessons.isNullOrEmpty()) {
                    binding?.banner?.visibility = View.GONE
                } else {
                    binding?.banner?.visibility = View.VISIBLE
                }
            }
        }

        // Any change to the subject filter reloads the courses for the tab that is currently
        // selected.
        myCourseViewModel.filterMenu.observe(this) {
            // 应用切换 学科筛选
            myCourseViewModel.loadByStatus(courseStatus)
        }

        // Passes the lesson to the shared LiveViewModel and stores its chapter id (converted with
        // toInt) and teacher id for the evaluation event.
        todayLessonsViewModel.liveInfoResult.observe(this) {
            it.lessonInfo.apply {
                liveViewModel.setLesson(this)
                this@StudyMainFragment.chapterId = offeringChapterId.toInt()
                this@StudyMainFragment.teacherId = teacherId
            }
        }
        // 订阅事件总线，处理【去评价】请求
        LiveEventBus.get("add_evaluation", Boolean::class.java).observe(this) {
            // The event is ignored while false, or once the child fragment manager has saved its
            // state, so no navigation is attempted then.
            if (it && !childFragmentManager.isStateSaved) {
                mEvaluationProvide.navigateTo(chapterId, teacherId, childFragmentManager)
            }
        }
        LiveEventBus.get("seePlayback", Boolean::class.java).observe(this) {
            if (it) {
                myCourseViewModel.loadByStatus(courseStatus)
            }
        }
    }

    override fun initListeners() {
        binding?.toolbar?.calendarButton?.setClickDelay {
            ARouter.getInstance().build("/study/calendar").navigation()
        }
        view?.findViewById<TextView>(R.id.study_tv_to_login)?.setClickDelay {
            iLoginProvide.onRefresh()
        }
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads today's lessons (argument 30) and the courses for the current status.
                // The refresh animation is stopped by the result observers in initData.
                todayLessonsViewModel.loadLessons(30)
                myCourseViewModel.loadByStatus(courseStatus)
            }
        })
        // Styles the initially selected first tab, relying on the tabs the mediator created in
        // initView; the !! throws if index 0 has no tab.
        val toARight = binding?.courseTabs?.getTabAt(0)!!
        createTabView(toARight)
        binding?.courseTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 maps to "studing" and any other position maps to "isEnd".
                courseStatus = if (tab?.position == 0) "studing" else "isEnd"
                myCourseViewModel.status.value = courseStatus
                createTabView(tab!!)
                // After the first selection, switching tabs only updates the status and does not
                // call loadByStatus again.
                if (!loaded2) {
                    myCourseViewModel.loadByStatus(courseStatus)
                    loaded2 = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Removing the custom view returns the tab to its default look, so only the
                // selected tab shows the bold custom text.
                tab!!.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding?.downloadText?.setClickDelay {
            ARouter.getInstance().build("/study/Download").navigation()
        }
        binding?.filterText?.setClickDelay {
            CourseFilterDialog.createDialog().show(parentFragmentManager, CourseFilterDialog.javaClass.simpleName)
        }
    }

    private fun createTabView(tab: TabLayout.Tab) {
        val textView = TextView(requireActivity())
        val res = resources
        // Applying COMPLEX_UNIT_PX returns 17 unchanged, and that value is then set in sp, so the
        // text is 17sp.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, 17f, res.displayMetrics
            )
        )
        textView.setTextColor(res.getColor(R.color.text_primary))
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        textView.text = tab.text
        tab.customView = textView
    }

    private fun setupBanner() {
        bannerAdapter.setOnItemClickListener(object : BannerAdapter.ItemClickListener {
            // A click with a null bean is ignored. Otherwise live info is requested, and its
            // result is handled by the liveInfoResult observer.
            override fun onItemClick(bean: LessonBean?) {
                bean?.let {
                    todayLessonsViewModel.loadLiveInfo(it)
                }
            }
        })

        // Tying the banner to the fragment's lifecycle lets it follow the fragment's start and
        // stop; the adapter and circle indicator are set before start.
        binding?.banner?.addBannerLifecycleObserver(this)?.setAdapter(bannerAdapter)
            ?.setIndicator(CircleIndicator(requireActivity()))?.start()
    }

    /**
     * 如果已登录则加载数据
     */
    private fun loadDataIfLoggedIn() {
        // Loads only when the login value is exactly true, showing the refresh animation without
        // firing the refresh listener.
        if (iLoginProvide.getLoadingLiveData().value == true) {
            refreshLayout?.autoRefreshAnimationOnly()
            refreshLayout?.visibility = View.VISIBLE
            todayLessonsViewModel.loadLessons(30)
            myCourseViewModel.loadByStatus(courseStatus)
        }
    }

    /**
     * 显示未登录界面
     */
    private fun showLoggedOutView() {
        binding?.toolbar?.calendarButton?.visibility = View.GONE
        binding?.noLoginLayout?.root?.visibility = View.VISIBLE
        binding?.refreshLayout?.visibility = View.GONE
        // postValue clears the banner asynchronously through the todayLessons observer.
        todayLessonsViewModel.todayLessons.postValue(arrayListOf())
        loaded2 = false
    }

    /**
     * 显示已登录界面
     */
    private fun showLoggedInView() {
        binding?.toolbar?.calendarButton?.visibility = View.VISIBLE
        binding?.noLoginLayout?.root?.visibility = View.GONE
        binding?.refreshLayout?.visibility = View.VISIBLE
    }

    override fun lazyLoad() {
        // 监听登录状态变化
        iLoginProvide.getLoadingLiveData().observe(this) {
            if (it) {
                // 登录成功，加载数据
                refreshLayout?.autoRefreshAnimationOnly()
                loadDataIfLoggedIn()
                showLoggedInView()
            } else {
                showLoggedOutView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

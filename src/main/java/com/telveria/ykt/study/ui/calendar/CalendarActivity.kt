/*
 * Shows a month or week calendar above a list of live lessons, both filled from the lessons that
 * CalendarViewModel groups by month. The view model's lessonsByDate map is keyed by strings like
 * "2024-03-01", and this activity builds the same key from the calendar's year and month to pick a
 * month's list. Months load on demand through checkMonthLoaded, and loadingCount drives a loading
 * dialog for the month shown. Selecting a day fills the list and scrolls it to that day. Scrolling
 * the list moves the calendar to the first visible lesson's date. The local flags shouldAutoSelect
 * and calendarScrollByYearChange are shared by the listeners that initAction registers.
 */
package com.telveria.ykt.study.ui.calendar

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.formatCalendar
import com.telveria.ykt.base.utils.formatDate
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.PageNavigator
import com.telveria.ykt.study.R
import com.telveria.ykt.study.databinding.StudyActivityCalendarBinding
import com.telveria.ykt.study.ui.LiveViewModel
import com.telveria.ykt.study.ui.calendar.vo.CalendarCourseVo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class CalendarActivity : Hilt_CalendarActivity<StudyActivityCalendarBinding>(StudyActivityCalendarBinding::inflate) {

    val viewModel: CalendarViewModel by viewModels()
    val liveViewModel: LiveViewModel by viewModels()
    /**
     * Built lazily with the activity as context, so the first use in initView creates it.
     */
    val adapter: CalendarRecyclerAdapter by lazy {
        CalendarRecyclerAdapter(R.layout.study_item_calendar_live, this@CalendarActivity)
    }
    val itemDecoration: CalendarItemDecoration by lazy { CalendarItemDecoration() }

    /**
     * Month key in "yyyy-MM-01" form, matching lessonsByDate keys and the entries of loadingDates,
     * so both checks can compare the strings directly.
     */
    var currentShowMonth: String = ""
    /**
     * Chapter and teacher of the last clicked lesson, set by the item click listener and passed on
     * when an "add_evaluation" event arrives.
     */
    private var selectedChapterId: Int = 0
    private var selectedTeacherId: Int = 0

    @Inject
    lateinit var mEvaluationProvide: PageNavigator

    override fun initView() {
        binding.toolbar.tvToolbarTitle.text = ""
        binding.tvMonth.text = "${binding.calendarView.curYear}${binding.calendarView.curMonth}"
        binding.recycleView.layoutManager = LinearLayoutManager(this@CalendarActivity)
        binding.recycleView.addItemDecoration(itemDecoration)
        binding.recycleView.adapter = adapter
        binding.calendarView.scrollToCurrent()
        adapter.setEmptyView(R.layout.study_calendar_empty)
    }

    override fun initData() {
        val calendar= ServerTime.getCalibratedCalendar()
        // Posted so the first month load starts after the calendar view has been laid out. The
        // month is zero-based in java.util.Calendar, hence the +1.
        binding.calendarView.post {
            viewModel.checkMonthLoaded(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
        }
        currentShowMonth = calendar.formatCalendar("yyyy-MM-01")

        LiveEventBus
            .get("add_evaluation", Boolean::class.java)
            .observe(this) {
                if (it) {
                    // Skips navigation once the fragment manager has saved its state, because
                    // fragment transactions made after that point throw.
                    if (!supportFragmentManager.isStateSaved) {
                        mEvaluationProvide.navigateTo(selectedChapterId, selectedTeacherId, supportFragmentManager)
                    }
                }
            }
    }

    override fun initAction() {
        // True until a month's lessons have been shown for the selected date. It keeps the loading
        // dialog open and lets the next lessonsByDate update fill the list.
        var shouldAutoSelect = true
        currentShowMonth =
            ServerTime.getCalibratedDate().formatDate("yyyy-MM-01")
        viewModel.lessonsByDate.observe(this) {
            // Empty updates change nothing, so the calendar's existing marks and the list stay as
            // they are.
            if (it.size == 0) {
                return@observe
            }
            // Every lesson date in every loaded month is marked on the calendar. The marks are
            // keyed by the date's string, so several lessons on one day leave a single mark.
            binding.calendarView.setSchemeDate(HashMap<String, com.haibin.calendarview.Calendar>().apply {
                for (list in it.values) {
                    for (item in list) {
                        put(item.calendarDate.toString(), item.calendarDate)
                    }
                }
            })
            if (shouldAutoSelect)
                binding.calendarView.selectedCalendar.run {
                    // Builds the month key with a zero-padded month, for example year 2024 and
                    // month 3 give "2024-03-01". The list is filled only once the selected month's
                    // data is present.
                    val dateString = "${year}-${if (month < 10) "0${month}" else "${month}"}-01"
                    if (dateString in it) {
                        shouldAutoSelect = false
                        dismissLoadingDialog()
                        it[dateString]?.also {
                            adapter.setList(it.toMutableList())
                            adapter.notifyDataSetChanged()
                            // 滚动到指定position
                            binding.calendarView.post {
                                // Finds the first lesson on or after the selected day. If none is
                                // found (-1), the list scrolls to the top instead.
                                val position = adapter.data.indexOfFirst { lesson ->
                                    lesson.calendarDate.compareTo(this) >= 0
                                }
                                binding.recycleView.layoutManager.run {
                                    (this as LinearLayoutManager).scrollToPositionWithOffset(
                                        if (position < 0) 0 else position,
                                        0
                                    )
                                }
                            }
                        }
                    }
                }

        }

        viewModel.loadingCount.observe(this) {
            // Shows the dialog only while loads are pending and the month on screen is among those
            // loading. Otherwise it dismisses the dialog, but only after auto-selection has
            // finished, so the first month's wait is not cut short.
            if (it > 0 && currentShowMonth in viewModel.loadingDates) {
                showLoadingDialog()
            } else if (!shouldAutoSelect)
                dismissLoadingDialog()
        }

        adapter.setOnItemClickListener { quickAdapter, _, position ->
            when (val item = quickAdapter.data[position]) {
                is CalendarCourseVo -> item.lessonBean.run {
                    liveViewModel.selectLesson(this)
                    // Saved for the evaluation page that the "add_evaluation" observer opens.
                    selectedChapterId = offeringChapterId.toInt()
                    selectedTeacherId = teacherId
                }
            }
        }

        binding.toolbar.ivToolbarBack.setOnClickListener { finish() }
        binding.tvBtnBackToToday.setOnClickListener {
            binding.calendarView.scrollToCurrent()
        }
        binding.ivCalendarExpand.setClickDelay {
            if (binding.calendarLayout.isExpand())
                binding.calendarLayout.shrink()
            else binding.calendarLayout.expand()
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {

            override fun onCalendarSelect(
                calendar: com.haibin.calendarview.Calendar,
                isClick: Boolean
            ) {
                // Looks up the lessons for the selected day's month, not for the day itself. The
                // day only decides the scroll position further down.
                val list = viewModel.lessonsByDate.value?.get(
                    "${calendar.year}-${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}-01"
                )
                // A month with no loaded lessons leaves the current list unchanged and re-arms
                // auto-selection, so the list is filled once that month's data arrives.
                if (list.isNullOrEmpty()) {
                    shouldAutoSelect = true
                    return
                } else {
                    shouldAutoSelect = false
                }
                adapter.setList(list.toMutableList())
                adapter.notifyDataSetChanged()
                // 滚动到指定position
                binding.calendarView.post {
                    val position = adapter.data.indexOfFirst {
                        it.calendarDate.compareTo(calendar) >= 0
                    }
                    binding.recycleView.layoutManager.run {
                        (this as LinearLayoutManager).scrollToPositionWithOffset(
                            if (position < 0) 0 else position,
                            0
                        )
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

        })
        // 列表滚动联动日历时置为true，期间不拦截日历选择
        var calendarScrollByYearChange = false
        binding.calendarView.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
                // Returning true blocks selection. Only days with lessons or today can be
                // selected, unless the list scroll listener is moving the calendar.
                return !(calendar.hasScheme() || calendar.isCurrentDay || calendarScrollByYearChange)
            }

            override fun onCalendarInterceptClick(
                calendar: com.haibin.calendarview.Calendar?,
                isClick: Boolean
            ) {
                // Runs when the user taps a blocked day.
                ToastUtils.show("")
            }

        })

        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the calendar follows the first visible lesson's date.
                if (adapter.data.size > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (position >= 0) {
                        val lesson = adapter.data[position]
                        lesson.calendarDate.also {
                            // Set around a synchronous scrollToCalendar call, so the intercept
                            // listener lets the target date through and the flag is cleared right
                            // after.
                            calendarScrollByYearChange = true
                            binding.calendarView.scrollToCalendar(
                                it.year,
                                it.month,
                                it.day,
                                true,
                                false
                            )
                            calendarScrollByYearChange = false
                        }
                    }
                }
            }
        })

        binding.calendarView.setOnViewChangeListener(object : CalendarView.OnViewChangeListener {
            override fun onViewChange(isMonthView: Boolean) {
                if (isMonthView) {
                    // In month view the list gets bottom padding equal to the extra height the
                    // month grid has over a single week row. Week view removes that padding.
                    binding.recycleView.setPadding(
                        binding.recycleView.paddingLeft,
                        binding.recycleView.paddingTop,
                        binding.recycleView.paddingRight,
                        binding.calendarView.monthViewPager.height - binding.calendarView.weekViewPager.height
                    )
                } else {
                    binding.recycleView.setPadding(
                        binding.recycleView.paddingLeft,
                        binding.recycleView.paddingTop,
                        binding.recycleView.paddingRight,
                        0
                    )
                }
            }

        })

        binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(
                year: Int,
                month: Int
            ) {
                // Same zero-padded key as above, for example month 11 gives "2024-11-01", so the
                // dialog check matches loadingDates.
                currentShowMonth = "${year}-${if (month < 10) "0$month" else "$month"}-01"
                if (currentShowMonth in viewModel.loadingDates)
                    showLoadingDialog()
                binding.tvMonth.text = "${year}${month}"
                // Asks the view model to load this month if it has not loaded it yet. The result
                // arrives through lessonsByDate.
                viewModel.checkMonthLoaded(year, month)
            }
        })

        binding.calendarView.scrollToCurrent()
        // Set again after scrollToCurrent, so the next data update selects the current date even
        // if that scroll's select callback cleared the flag.
        shouldAutoSelect = true
    }

    override fun onPageShown() {
        super.onPageShown()
        val cal= ServerTime.getCalibratedCalendar()
        // Moved to the first day of the month, which is then passed to loadDay.
        cal[Calendar.DAY_OF_MONTH] = 1
        // Reloads only when some data was already loaded, which avoids a duplicate load on first
        // display. It is posted so the reload runs after the current layout pass.
        if (!viewModel.lessonsByDate.value.isNullOrEmpty()) {
            binding.calendarView.post {
                viewModel.loadDay(cal, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears everything still queued on the adapter's handler, so no queued work runs after
        // the activity is destroyed.
        adapter.handler.removeCallbacksAndMessages(null)
    }

}

/*
 * Shows one course's details: a subject-tagged title, teacher and assistant info, lesson progress,
 * a tabbed grid of lessons and an end-of-course report entry. The course passed in the launching
 * Intent is drawn first, then LiveData from CourseDatailsViewModel redraws the header, fills the
 * lesson lists and drives the report panel. The tab switcher checkStatus and the lesson observers
 * share currentTab, so only the list for the selected tab reaches the adapter. The quiz entity,
 * the quiz result and the isReportCompleted flag decide whether the report panel is hidden, counts
 * down or links to the finished report. Pull-to-refresh and ReloadList bus events reload all data.
 */
package com.telveria.ykt.ui.learningcenter.coursedetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.db.entity.AssistTeacher
import com.telveria.db.helper.AssistTeacherHelper
import com.telveria.db.helper.DictionaryHelper
import com.telveria.db.helper.TeacherHelper
import com.telveria.ykt.CourseDetailsActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.bjy.ui.activity.ReloadList
import com.telveria.ykt.bjy.utils.RxBus
import com.telveria.ykt.framework.data.DataContext
import com.telveria.ykt.framework.recycler.SimpleAdapter
import com.telveria.ykt.framework.utils.ConstraintHelper
import com.telveria.ykt.framework.utils.DateUtils
import com.telveria.ykt.framework.utils.DensityUtils
import com.telveria.ykt.framework.utils.DensityUtils3
import com.telveria.ykt.framework.utils.time.TimeUtils
import com.telveria.ykt.framework.widget.ImageLoader
import com.telveria.ykt.network.entity.CourseInfo
import com.telveria.ykt.ui.learningcenter.contactassistteacher.ContactAssistTeacherActivity
import com.telveria.ykt.widgets.span.RoundBackgroundSpan2
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseDetailsActivity : BaseActivity() {
    private lateinit var binding: CourseDetailsActivityBinding
    /**
     * Starts as the course from the Intent and is replaced by each value the view model emits;
     * refreshCourseInfo renders whatever is stored here.
     */
    private var courseInfo: CourseInfo? = null
    /**
     * Set by refreshCourseInfo and read again to decide whether the contact button is visible.
     */
    private var assistTeacher: AssistTeacher? = null
    private val viewModel by viewModels<CourseDatailsViewModel>()
    private val dictionaryHelper by lazy { DictionaryHelper() }
    private val teacherHelper by lazy { TeacherHelper() }
    private val assistTeacherHelper by lazy { AssistTeacherHelper() }
    /**
     * quizSubject, quizId and quizTitle are copied from the quiz entity and only used to build the
     * report page URL.
     */
    private var quizSubject: Int = 0
    private var quizId: Long = 0
    private var offeringId: Long = 0
    /**
     * True once showCompleteReport has run; the report click handler uses it to choose between the
     * finished-report page and the quiz page.
     */
    var isReportCompleted = false
    /**
     * Selected tab code: 1 ongoing, 2 ended, 4 unenrolled, matching the values checkStatus assigns
     * and the lesson observers test. The default of 2 lets only the ended list reach the adapter
     * before any tab is chosen.
     */
    private var currentTab = 2
    private var quizTitle: String = ""
    /**
     * Quiz end time as "yyyy-MM-dd HH:mm:ss" text, stored by the quiz entity observer and read
     * when the quiz result arrives.
     */
    var endTime:String=""

    /**
     * Lazily loaded per-subject colors, indexed by the subject dictionary value in
     * refreshCourseInfo.
     */
    private val subjectColors by lazy {
        DensityUtils.getColorArray(
            this,
            R.array.subject_icon_color,
            R.color.subject_chinese
        )
    }

    private val adapter by lazy { SimpleAdapter() }
    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_details)
    }

    override fun onResume() {
        super.onResume()
        // The quiz entity is reloaded on every resume, so the report panel is re-evaluated
        // whenever the user comes back, for example from the report web page.
        viewModel.loadQuizEntity()
    }

    override fun initData() {

        with(binding.courseLessonRefreshLayout.refreshHeader as MaterialHeader) {
            a(-12803080)
        }
        val animator = androidx.recyclerview.widget.DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        // Two-column grid for the lesson cards.
        binding.courseLessonList.layoutManager = GridLayoutManager(this@CourseDetailsActivity, 2)
        binding.courseLessonRefreshLayout.b(false)
        binding.courseLessonList.adapter = adapter
        binding.courseLessonRefreshLayout.i()
    }

    override fun initListener() {
        // The cast fails if the extra is missing, so this screen must be started through
        // getIntent.
        courseInfo = intent.getSerializableExtra(EXTRA_COURSE) as CourseInfo
        viewModel.setCourseId(courseInfo?.id)
        offeringId = courseInfo?.id!!
        // Draws the header from the Intent copy at once, before the view model delivers fresher
        // data.
        refreshCourseInfo()
    }

    override fun initObserver() {
        // Each course update from the view model replaces the local copy and redraws the header.
        viewModel.courseInfo.observe(this) {
            courseInfo = it
            refreshCourseInfo()
            binding.courseLessonRefreshLayout.c()
        }

        // A null entity means no quiz for this course and hides the report panel. Before the quiz
        // start time the panel stays hidden; after it, checkQuiz is requested and its answer
        // arrives in quizResult.
        viewModel.quizEntity.observe(this) {
            if (it != null) {
                if (it.quiz != null) {
                    quizSubject = it.quiz.quizSubject
                    quizTitle = it.quiz.quizTitle
                }
                quizId = it.quizId
                endTime=it.endTime
                val time = DateUtils.toMillis(it.startTime, "yyyy-MM-dd HH:mm:ss")
                if (TimeUtils.now() < time) {
                    binding.clCourseCompleteReport.visibility = View.GONE
                } else {
                    viewModel.checkQuiz(quizId)
                }
            } else {
                binding.clCourseCompleteReport.visibility = View.GONE
            }
        }
        // The panel becomes visible for any result. Once endTime has passed the report is shown
        // regardless of the result; before that, true shows it and false starts a countdown whose
        // ticks write the remaining time into tvReportTime and whose end shows the report.
        viewModel.quizResult.observe(this) {
            binding.clCourseCompleteReport.visibility = View.VISIBLE
            val stopTime = DateUtils.toMillis(endTime, "yyyy-MM-dd HH:mm:ss")
            if (TimeUtils.now()>stopTime){
                showCompleteReport()
            }else{
                if (it) {
                    showCompleteReport()
                } else {
                    isReportCompleted = false
                    val time = DateUtils.toMillisAlt(endTime, "yyyy-MM-dd HH:mm:ss")
                    TimeUtils.countDown(this,(time/1000).toInt(),{
                        binding.tvReportTime.text=DateUtils.formatSeconds(it.toInt())
                    }) {
                        showCompleteReport()
                    }
                }
            }
        }


        // Each lesson observer hides its tab label when its list is empty and pushes the list to
        // the adapter only while its tab is the current one, so background updates never overwrite
        // the visible list.
        viewModel.ongoingLessons.observe(this) {
            if (it.isEmpty()) {
                binding.tvIndicatorStudying.visibility = View.GONE
            }
            if (currentTab == 1){
                adapter.updateData(it)
            }
        }
        viewModel.endedLessons.observe(this) {
            if (it.isEmpty()) {
                binding.tvIndicatorEnd.visibility = View.GONE
            }
            if (currentTab == 2){
                adapter.updateData(it)
            }
        }
        viewModel.unenrolledLessons.observe(this) {
            if (it.isEmpty()) {
                binding.tvIndicatorUnEnroll.visibility = View.GONE
            }
            if (currentTab == 4){
                adapter.updateData(it)
            }
        }
        // Bit 0x0400 is a flag on top of the tab code: when set, the tab bar is hidden and a
        // single label shows instead, and the flag is removed before the code is matched. Example:
        // 0x0402 hides the bar, leaves 2, selects the ended tab and copies its text into the
        // single label.
        viewModel.lessonStatus.observe(this) {
            var id = it
            if (id and 0x0400 != 0) {
                binding.clIndicatorCourseDetails.visibility = View.GONE
                id -= 0x0400
                binding.tvIndicatorCourseDetails.visibility = View.VISIBLE
            } else {
                binding.clIndicatorCourseDetails.visibility = View.VISIBLE
                binding.tvIndicatorCourseDetails.visibility = View.GONE
            }
            // Codes other than 1, 2 and 4 change no tab selection.
            when (id) {
                1 -> {
                    checkStatus(R.id.tv_indicator_studying)
                    binding.tvIndicatorCourseDetails.text = binding.tvIndicatorStudying.text
                }
                2 -> {
                    checkStatus(R.id.tv_indicator_end)
                    binding.tvIndicatorCourseDetails.text = binding.tvIndicatorEnd.text
                }
                4 -> {
                    checkStatus(R.id.tv_indicator_unEnroll)
                    binding.tvIndicatorCourseDetails.text = binding.tvIndicatorUnEnroll.text
                }
            }
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.tvIndicatorStudying.setOnClickListener { checkStatus(R.id.tv_indicator_studying) }
        binding.tvIndicatorUnEnroll.setOnClickListener { checkStatus(R.id.tv_indicator_unEnroll) }
        binding.tvIndicatorEnd.setOnClickListener { checkStatus(R.id.tv_indicator_end) }
        binding.tvCourseLessonAssistContact.setOnClickListener {
            // Opens the contact screen for the course's assistant; courseInfo is always set by
            // initListener before a click can happen.
            startActivity(ContactAssistTeacherActivity.getIntent(this, courseInfo!!.tutorId))
        }
        // Finished reports open the detail page keyed by clazzId and quizId; otherwise the quiz
        // page opens with classId, subject and title. Both URLs are built on the configured base
        // URL.
        binding.clCourseCompleteReport.setOnClickListener {
            if (isReportCompleted) {
                ARouter.getInstance().build("/framework/webviewActivity")
                    .withString("url", DataContext.getInstance().baseUrl + "jieke/detail?clazzId=" + offeringId + "&quizId=" + quizId)
                    .navigation()
            } else {
                ARouter.getInstance().build("/framework/webviewActivity")
                    .withString(
                        "url",
                        DataContext.getInstance().baseUrl + "jieke?classId=" + offeringId + "&subject=" + quizSubject + "&title=" + quizTitle
                    )
                    .navigation()
            }
        }
        with(binding.courseLessonRefreshLayout) {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // A refresh reloads course info, lessons and the quiz entity; the observers then
                // redraw from the new values.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadCourseInfo()
                    viewModel.loadLessons()
                    viewModel.loadQuizEntity()
                }

                // Loading more is a no-op; all lessons arrive in one load.
                override fun onLoadMore(refreshLayout: RefreshLayout) = Unit
            })
        }

        // Any ReloadList event on the bus acts on the refresh layout; AutoDispose ends the
        // subscription with this activity's lifecycle.
        RxBus.getInstance().toObservable(ReloadList::class.java)
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this
                    )
                )
            )
            .subscribe {
                binding.courseLessonRefreshLayout.h()
            }
        // The same handler is registered for keys 2, 4, 8 and 16: a click on a LessonItem enters
        // that lesson, other items are ignored.
        adapter.setItemClickListener(2) { _, position ->
            val item = adapter.getItem(position)
            if (item is LessonItem) {
                viewModel.enterLesson(item)
            }
        }
        adapter.setItemClickListener(4) { _, position ->
            val item = adapter.getItem(position)
            if (item is LessonItem) {
                viewModel.enterLesson(item)
            }
        }
        adapter.setItemClickListener(8) { _, position ->
            val item = adapter.getItem(position)
            if (item is LessonItem) {
                viewModel.enterLesson(item)
            }
        }
        adapter.setItemClickListener(16) { _, position ->
            val item = adapter.getItem(position)
            if (item is LessonItem) {
                viewModel.enterLesson(item)
            }
        }
    }

    /**
     * Hides the countdown views and rebuilds the label's constraints so it fills and centers
     * inside the report panel; the flag set at the end switches the click target to the
     * finished-report page.
     */
    private fun showCompleteReport() {
        binding.tvReportTime.visibility = View.GONE
        binding.ivReportTime.visibility = View.GONE
        binding.tvCompleteReport.text = "查看我的结课报告"
        val set = ConstraintHelper(binding.clCourseCompleteReport).edit()
        // Clearing first removes the label's previous anchors so only the four alignments below
        // apply.
        set.clear(R.id.tv_complete_report)
        set.constrainWidth(R.id.tv_complete_report, ConstraintSet.WRAP_CONTENT)
        set.constrainHeight(R.id.tv_complete_report, ConstraintSet.WRAP_CONTENT)
        set.alignTop(R.id.tv_complete_report, R.id.cl_course_complete_report)
        set.alignBottom(R.id.tv_complete_report, R.id.cl_course_complete_report)
        set.alignStart(R.id.tv_complete_report, R.id.cl_course_complete_report)
        set.alignEnd(R.id.tv_complete_report, R.id.cl_course_complete_report)
        set.apply()
        isReportCompleted = true
    }

    /**
     * Resets all three tabs to gray, non-bold text, then highlights the chosen one, moves the 4dp
     * by 20dp indicator bar beside it, records currentTab and loads that tab's current list into
     * the adapter. An id other than the three tabs leaves everything reset with no bar anchors.
     */
    fun checkStatus(@IdRes checkedId: Int) {
        val set = ConstraintHelper(binding.clIndicatorCourseDetails).edit()
        binding.tvIndicatorEnd.setTextColor(ContextCompat.getColor(this, R.color.text_title_gray))
        binding.tvIndicatorStudying.setTextColor(ContextCompat.getColor(this, R.color.text_title_gray))
        binding.tvIndicatorUnEnroll.setTextColor(ContextCompat.getColor(this, R.color.text_title_gray))
        binding.tvIndicatorStudying.paint.isFakeBoldText = false
        binding.tvIndicatorEnd.paint.isFakeBoldText = false
        binding.tvIndicatorUnEnroll.paint.isFakeBoldText = false
        // The indicator line loses its old anchors here, so only the branch taken below positions
        // it.
        set.clear(R.id.line_tab_indicator)
        set.constrainWidth(R.id.line_tab_indicator, DensityUtils3.dp(4f))
        set.constrainHeight(R.id.line_tab_indicator, DensityUtils3.dp(20f))
        when (checkedId) {
            R.id.tv_indicator_studying -> {
                currentTab = 1
                binding.tvIndicatorStudying.setTextColor(ContextCompat.getColor(this, R.color.text_title))
                binding.tvIndicatorStudying.paint.isFakeBoldText = true
                set.alignTop(R.id.line_tab_indicator, R.id.tv_indicator_studying)
                set.alignBottom(R.id.line_tab_indicator, R.id.tv_indicator_studying)
                set.alignEnd(R.id.line_tab_indicator, R.id.tv_indicator_studying)
                // Uses the LiveData's current value, which may still be null if the list has not
                // loaded yet.
                adapter.updateData(viewModel.ongoingLessons.value)
            }
            R.id.tv_indicator_unEnroll -> {
                currentTab = 4
                binding.tvIndicatorUnEnroll.setTextColor(ContextCompat.getColor(this, R.color.text_title))
                binding.tvIndicatorUnEnroll.paint.isFakeBoldText = true
                set.alignTop(R.id.line_tab_indicator, R.id.tv_indicator_unEnroll)
                set.alignBottom(R.id.line_tab_indicator, R.id.tv_indicator_unEnroll)
                set.alignEnd(R.id.line_tab_indicator, R.id.tv_indicator_unEnroll)
                adapter.updateData(viewModel.unenrolledLessons.value)
            }
            R.id.tv_indicator_end -> {
                currentTab = 2
                binding.tvIndicatorEnd.setTextColor(ContextCompat.getColor(this, R.color.text_title))
                binding.tvIndicatorEnd.paint.isFakeBoldText = true
                set.alignTop(R.id.line_tab_indicator, R.id.tv_indicator_end)
                set.alignBottom(R.id.line_tab_indicator, R.id.tv_indicator_end)
                set.alignEnd(R.id.line_tab_indicator, R.id.tv_indicator_end)
                adapter.updateData(viewModel.endedLessons.value)
            }
        }
        // Changes to the indicator's constraints take effect only when applied.
        set.apply()
    }

    /**
     * Rebuilds the header from courseInfo and returns early when it is null.
     */
    private fun refreshCourseInfo() {
        binding.courseLessonRefreshLayout.c()
        val info = courseInfo ?: return
        val subject = dictionaryHelper.getDictByTypeAndValue("subject", info.subject)
        val sb = StringBuffer()
        // The title starts with the first character of the subject's label, followed by the course
        // name; with no subject found only the name is shown.
        sb.append(subject?.label?.substring(0, 1) ?: "")
        sb.append(if (TextUtils.isEmpty(info.name)) "" else info.name)
        val spannable = SpannableString(sb.toString())
        if (subject != null && !TextUtils.isEmpty(subject.value)) {

            //设置背景色
            var bgColor: Int = R.color.subject_chinese
            // The subject value is parsed as an index into subjectColors; an index outside the
            // array, or an empty array, falls back to the Chinese subject color. Example: value
            // "3" with nine colors picks subjectColors[3].
            if (subjectColors.isNotEmpty()) {
                val value = Integer.parseInt(subject.value)
                bgColor = if (value >= 0 && value < subjectColors.size) {
                    subjectColors[value]
                } else {
                    R.color.subject_chinese
                }
            }
            // The rounded background with white text covers only the first character, the subject
            // tag.
            val what = RoundBackgroundSpan2(
                applicationContext, ContextCompat.getColor(
                    applicationContext, bgColor
                ), Color.WHITE, 12f
            )
            what.setRadius(6f)
            spannable.setSpan(
                what, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCourseLessonTitle.text = spannable
        // Missing teachers leave the old name text unchanged, but the avatar is still loaded with
        // an empty URL so the default image appears.
        val teacher = teacherHelper.getTeacherById(info.teacherId)
        if (teacher != null) {
            binding.tvCourseLessonTeacher.text = teacher.realname
        }
        ImageLoader.load(
            this,
            if (teacher == null) "" else teacher.avatar,
            R.mipmap.personal_center_avatar_default_small,
            R.mipmap.personal_center_avatar_default_small,
            binding.ivTeacherAvatar
        )
        // Looked up by the course's tutor id and kept in the field for the contact button check
        // below.
        assistTeacher = assistTeacherHelper.getTeacherById(info.tutorId)
        if (assistTeacher != null) {
            binding.tvCourseLessonAssistTeacher.text = assistTeacher!!.realname
        }
        ImageLoader.load(
            this,
            if (assistTeacher == null) "" else assistTeacher!!.avatar,
            R.mipmap.personal_center_avatar_default_small,
            R.mipmap.personal_center_avatar_default_small,
            binding.ivAssistTeacherAvatar
        )
        // Builds "finished/total" with finished defaulting to "0", then enlarges and colors the
        // finished count. Example: finished "3", total "12" gives "3/12" with "3" styled; finished
        // empty gives "0/12" with "0" styled. An empty total leaves the schedule text as it was.
        if (!TextUtils.isEmpty(info.chapterNumber)) {
            val ssb = StringBuffer()
            ssb.append(if (TextUtils.isEmpty(info.chapterNumberFinished)) "0" else info.chapterNumberFinished)
                .append("/")
                .append(info.chapterNumber)
            val span = SpannableString(ssb)
            span.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                if (TextUtils.isEmpty(info.chapterNumberFinished)) 1 else info.chapterNumberFinished.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.colorPrimary)),
                0,
                if (TextUtils.isEmpty(info.chapterNumberFinished)) 1 else info.chapterNumberFinished.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvCourseLessonSchedule.text = span
        }
        // The contact button appears only when an assistant was found and has a non-empty QR code.
        binding.tvCourseLessonAssistContact.visibility =
            if (assistTeacher != null && !TextUtils.isEmpty(assistTeacher!!.tutorQrCode)) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_COURSE = "key_course"

        @JvmStatic
        fun getIntent(context: Context, info: CourseInfo): Intent {
            val intent = Intent(context, CourseDetailsActivity::class.java)
            intent.putExtra(EXTRA_COURSE, info)
            // With CLEAR_TOP, an instance already in the task is reused and the activities above
            // it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}

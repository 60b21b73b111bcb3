/*
 * Shows one course offering: a header with title, date range and teacher, a lesson list, shortcuts
 * to materials, homework, reports and evaluations, and an end-of-course report entry. initData
 * reads the CourseInfoBean passed by launch and sets offeringId before the observers and click
 * handlers use it. The report entry runs as a chain: loadQuiz feeds quizLiveData, which may call
 * submitQuiz, and resultLiveData then either shows the report link or counts down to endTime.
 * Those observers write quizId, quizSubject, quizTitle and reportReady, which the report click
 * handler reads. Tapping a lesson stores chapterId and teacherId for the "add_evaluation" event.
 */
package com.telveria.ykt.study.ui.course

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.ui.clickDelay
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.PageNavigator
import com.telveria.ykt.common.provider2.TeacherDao
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.databinding.StudyActivityCourseDetailBinding
import com.telveria.ykt.study.ui.LiveViewModel
import com.telveria.ykt.study.ui.evaluation.EvaluationActivity
import com.telveria.ykt.study.ui.homework.HomeworkListActivity
import com.telveria.ykt.study.ui.lesson.LessonDetailActivity
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivity
import com.telveria.ykt.study.ui.material.MaterialListActivity
import com.telveria.ykt.study.ui.report.ReportListActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CourseDetailActivity : Hilt_CourseDetailActivity<StudyActivityCourseDetailBinding>(StudyActivityCourseDetailBinding::inflate) {

    @Inject
    lateinit var mEvaluationProvide: PageNavigator
    @Inject
    lateinit var mTeacherProvide: TeacherDao

    /**
     * launch sets FLAG_ACTIVITY_NEW_TASK so it can also be called with a non-Activity context,
     * such as an application context.
     */
    companion object {
        const val COURSE_INFO = "course_info"
        fun launch(context: Context, bean: CourseInfoBean) {
            val intent = Intent(context, CourseDetailActivity::class.java).apply {
                putExtra(COURSE_INFO, bean)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * chapterId and teacherId stay 0 until a countdown or live lesson is tapped, and the
     * evaluation navigation reads them from there.
     */
    private var chapterId = 0
    private var teacherId = 0
    private var courseInfo: CourseInfoBean? = null
    private var offeringId: Long = 0
    private var quizId: Long = 0
    /**
     * Empty until the first quiz arrives; resultLiveData parses it as "yyyy-MM-dd HH:mm:ss" to
     * decide between showing the report and counting down.
     */
    private var endTime: String = ""
    /**
     * Chooses which of the two report URLs the report section opens; only showReportEntry sets it
     * to true.
     */
    private var reportReady = false
    private var quizSubject = 0
    private var quizTitle = ""

    private val courseViewModel by viewModels<CourseDetailViewModel>()
    private val liveViewModel by viewModels<LiveViewModel>()
    private val lessonList: MutableList<LessonBean> by lazy { ArrayList() }
    /**
     * The adapter starts from a copy of lessonList, and lessonsLiveData later replaces its data
     * through setList.
     */
    private val adapter: CourseDetailAdapter by lazy { CourseDetailAdapter(lessonList.toMutableList(), this) }

    /**
     * Runs each time the page is shown, so the quiz and lesson states are reloaded after returning
     * from another screen.
     */
    override fun onPageShown() {
        super.onPageShown()
        courseViewModel.loadQuiz(offeringId)
        courseInfo?.let { courseViewModel.loadLessons(it.id.toLong()) }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.study_theme)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        binding?.rvCourse?.apply {
            layoutManager = LinearLayoutManager(this@CourseDetailActivity)
            adapter = this@CourseDetailActivity.adapter
        }

    }

    override fun initData() {
        // The extra is the one put by launch; the value is cast to a non-null bean.
        courseInfo = intent.getSerializableExtra(COURSE_INFO) as CourseInfoBean

        courseInfo?.let {
            courseViewModel.loadLessons(it.id.toLong())
        }

        courseInfo?.let {
            offeringId = it.id.toLong()
            // The view model also gets offeringId, so its own requests can use the same course id.
            courseViewModel.offeringId = offeringId
            binding?.tvCourseTitle?.text = it.name
            binding?.tvCouseTime?.text = "${DateUtils.formatChineseDate(it.startDate)}-${DateUtils.formatChineseDate(it.endDate)}"
            // 查询老师信息
            launch {
                mTeacherProvide.getTeacherById(it.teacherId.toLong())?.let { teacher ->
                    binding?.tvCourseTeName?.text = teacher.realname
                    ImageLoader.load(
                        this@CourseDetailActivity,
                        teacher.avatar,
                        R.drawable.study_pic_avatar_default,
                        R.drawable.study_pic_avatar_default,
                        binding?.ivCourseTeHeader
                    )
                }
            }

            // With no tutor QR code the contact row is hidden, so its click handler, which opens
            // ContactTuDialog, cannot be reached.
            if (it.tutorQrCode.isNullOrEmpty()) {
                binding?.clContactTu?.visibility = View.GONE
            }
        }

        // 结课报告
        courseViewModel.quizLiveData.observe(this) {
            // A null quiz hides the report section. Otherwise the report only becomes a candidate
            // once the calibrated server time reaches startTime, and submitQuiz then answers on
            // resultLiveData.
            it?.let {
                it.quiz?.let {
                    quizSubject = it.quizSubject
                    quizTitle = it.quizTitle
                }
                quizId = it.quizId
                endTime = it.endTime
                var startMillis = DateUtils.parseToMillis(it.startTime, "yyyy-MM-dd HH:mm:ss")
                if (ServerTime.getCalibratedTimeMillis() < startMillis) {
                    binding?.clCourseCompleteReport?.visibility = View.GONE
                } else {
                    courseViewModel.submitQuiz(quizId)
                }
            } ?: run {
                binding?.clCourseCompleteReport?.visibility = View.GONE
            }
        }

        ////有无答案
        courseViewModel.resultLiveData.observe(this) {
            // Once endTime has passed, the report link is shown whatever the result. Before that,
            // true shows it at once and false starts a countdown. For example, with endTime 30
            // minutes ahead, millisUntil gives about 1,800,000 ms, so observeCountDown gets 1800
            // seconds and calls showReportEntry when it finishes.
            binding?.clCourseCompleteReport?.visibility = View.VISIBLE
            var startMillis = DateUtils.parseToMillis(endTime, "yyyy-MM-dd HH:mm:ss")
            if (ServerTime.getCalibratedTimeMillis() > startMillis) {
                showReportEntry()
            } else {
                if (it) {
                    showReportEntry()
                } else {
                    reportReady = false
                    val remainingSecond =
                        (DateUtils.millisUntil(endTime, "yyyy-MM-dd HH:mm:ss") / 1000).toInt()
                    ServerTime.observeCountDown(this, remainingSecond, onTick = { secs ->
                        binding?.tvReportTime?.text = DateUtils.formatDurationFull(secs.toInt())
                    }, onFinish = {
                        showReportEntry()
                    })
                }
            }
        }

        courseViewModel.lessonsLiveData.observe(this) { lessons ->
            adapter.setList(lessons.toMutableList())
        }

        // The state check skips navigation when the fragment manager has already saved its state,
        // because fragment transactions are not allowed after that.
        LiveEventBus.get("add_evaluation", Boolean::class.java).observe(this) {
            if (it && !supportFragmentManager.isStateSaved) {
                mEvaluationProvide.navigateTo(chapterId, teacherId, supportFragmentManager)
            }
        }
    }

    override fun initAction() {
        binding?.ivBack?.clickDelay {
            finish()
        }
        binding?.tvRightMenu?.clickDelay {
            LessonDownloadActivity.start(this, offeringId)
        }

        binding?.clContactTu?.clickDelay {
            ContactTuDialog.newInstance(courseInfo!!).show(supportFragmentManager, "ContactTuDialog")
        }
        // The two URLs differ. When the report is ready, the detail page gets clazzId and quizId;
        // before that, the page gets classId plus the quiz subject and title stored by the quiz
        // observer.
        binding?.clCourseCompleteReport?.setOnClickListener {
            if (reportReady) {
                ARouter.getInstance().build("/web/webviewActivity").withString(
                    "url",
                    DataContext.getInstance().h5Url + "jieke/detail?clazzId=" + offeringId + "&quizId=" + quizId
                ).navigation()
            } else {
                ARouter.getInstance().build("/web/webviewActivity").withString(
                    "url",
                    DataContext.getInstance().h5Url + "jieke?classId=" + offeringId + "&subject=" + quizSubject + "&title=" + quizTitle
                ).navigation()
            }
        }

        setClickDelay(binding?.ivCourseData, binding?.tvCourseData) {
            MaterialListActivity.start(this, courseInfo!!.id.toLong())
        }
        setClickDelay(binding?.ivCourseHomework, binding?.tvCourseHomework) {
            HomeworkListActivity.start(this, courseInfo!!.id.toLong())
        }
        setClickDelay(binding?.ivCourseReport, binding?.tvCourseReport) {
            ReportListActivity.start(this, courseInfo!!.id.toLong())
        }
        setClickDelay(binding?.ivCourseEvaluation, binding?.tvCourseEvaluation) {
            EvaluationActivity.start(this, courseInfo!!.id.toLong())
        }

        // Only lessons that are neither unenrolled nor frozen respond to a tap. Countdown and live
        // lessons go to liveViewModel and record the chapter and teacher for a later evaluation,
        // and ended lessons open their detail page.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as LessonBean
            if (!bean.unenroll && !bean.freeze) {
                when (bean.lessonStatus) {
                    LessonBean.STATUS_NO_START -> {
                        ToastUtils.show("")
                    }
                    LessonBean.STATUS_COUNTDOWN -> {
                        liveViewModel.selectLesson(bean)
                        chapterId = bean.offeringChapterId.toInt()
                        teacherId = bean.teacherId
                    }
                    LessonBean.STATUS_LIVE -> {
                        liveViewModel.selectLesson(bean)
                        chapterId = bean.offeringChapterId.toInt()
                        teacherId = bean.teacherId
                    }
                    LessonBean.STATUS_END -> {  // 查看详情
                        LessonDetailActivity.launch(this, bean.id)
                    }
                }
            }
        }
    }

    /**
     * Called from three places: once the end time has passed, when the result is true, and when
     * the countdown finishes. It hides the countdown views, changes the label and sets
     * reportReady, so the next tap opens the detail URL.
     */
    fun showReportEntry() {
        binding?.tvReportTime?.visibility = View.GONE
        binding?.ivReportTime?.visibility = View.GONE
        binding?.tvCompleteReport?.text = "查看我的结课报告"
        reportReady = true
    }

    /**
     * Clears messages still queued on the adapter's handler, so posted callbacks do not run
     * against views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.handler.removeCallbacksAndMessages(null)
    }

}

/*
 * Shows one lesson's details and a download panel for its replay, driven by a view model keyed by
 * the chapter id read from the launch intent. The activity reads that id and passes it to the view
 * model, then observes its live data. Lesson details fill the time, title, teacher and extra rows,
 * and cache the lesson for the homework status. The material count comes from the chapter file
 * list, and replay availability switches between the download bar and a disabled button. Each
 * download item is drawn once from its stored state, then updated through a listener for progress,
 * pause, error and finish events.
 */
package com.telveria.ykt.ui.learningcenter.lessondetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.telveria.db.entity.Dictionary
import com.telveria.db.entity.Teacher
import com.telveria.db.helper.DictionaryHelper
import com.telveria.db.helper.TeacherHelper
import com.telveria.ykt.LessonDetailsActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.utils.DateUtils
import com.telveria.ykt.framework.utils.DensityUtils
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.ChapterFileInfo
import com.telveria.ykt.network.entity.HomeworkInfo
import com.telveria.ykt.network.entity.LessonInfo
import com.telveria.ykt.ui.download.CustomDownloadService
import com.telveria.ykt.widgets.span.RoundBackgroundSpan2
import java.io.File

class LessonDetailsActivity1 : BaseActivity() {

    companion object {
        /**
         * Extra key shared by getIntent and initListener; both sides must use the same string, or
         * the id reads back as the default 0.
         */
        private const val KEY_OFFERING_CHAPTER_ID = "key_offeringchapter_id"

        @JvmStatic
        fun getIntent(context: Context?, offeringChapterInfoId: Long): Intent {
            // The intent carries the chapter id as a Long extra. NEW_TASK lets a non-activity
            // context start it, and CLEAR_TOP reuses an existing instance in the task.
            return Intent(context, LessonDetailsActivity::class.java).apply {
                putExtra(KEY_OFFERING_CHAPTER_ID, offeringChapterInfoId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Set from each details emission, before showHomeworkStatus runs, because that method returns
     * early while this is null.
     */
    private var lessonInfo:LessonInfo?=null

    /**
     * Must be assigned in initView before any observer below touches a view.
     */
    lateinit var binding:LessonDetailsActivityBinding
    var offeringChapterId:Long?=null

    private val viewModel:LessonDetailsViewModel by viewModels<LessonDetailsViewModel>()


    override fun initView() {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_lesson_details)
    }

    override fun initListener() {
        // Falls back to 0 when the intent has no id extra.
        offeringChapterId=intent.getLongExtra(KEY_OFFERING_CHAPTER_ID,0)
        viewModel.setChapterId(offeringChapterId)
    }

    override fun initData() {

    }

    override fun initAction() {
        // The order inside matters: lessonInfo is cached before showHomeworkStatus, which reads it
        // for the lesson end time.
        viewModel.detailsLiveData.observe(this, Observer {
            lessonInfo=it.offeringChapterInfo
            showLessonInfo(it.offeringChapterInfo)
            showHomeworkStatus(it.homeworkInfo)
        })
        viewModel.loadingState.observe(this, Observer {

        })

        viewModel.chapterFiles.observe(this, Observer {
            showMaterialCount(it)
        })
        // True shows the download bar and hides the disabled download button; false does the
        // reverse.
        viewModel.playbackEndedLiveData.observe(this, Observer {
            binding.llBottomDownload.isVisible=it
            binding.rlBtnDownloadUnable.isVisible=!it
        })
        // The stored state is drawn first, then a listener is attached so later service events
        // keep the same views current.
        viewModel.downloadTaskLiveData.observe(this, Observer {
            updateDownloadState(it)
            bindDownloadCallback(it)
        })
    }

    private fun showLessonInfo(offeringChapterInfo: LessonInfo?){
        if(offeringChapterInfo!=null){
            // Its entries are passed to ContextCompat.getColor below, so they are used as color
            // resource ids, indexed by the subject's dictionary value.
            val circleColorList = DensityUtils.resolveColorArray(this, R.array.subject_icon_color, R.color.subject_chinese)
            val dictionaryHelper = DictionaryHelper()
            val teacherHelper = TeacherHelper()



            val result1 = offeringChapterInfo.startTime
            // Drops the part after the last colon, e.g. "08:30:00" becomes "08:30"; the time
            // string must contain a colon.
            val startTime = result1.substring(0, result1.lastIndexOf(":"))

            val result2 = offeringChapterInfo.endTime
            val endTime = result2.substring(0, result2.lastIndexOf(":"))
            //开始时间
            binding.tvLessonDetailsTime.text =
                DateUtils.formatDate(offeringChapterInfo.startDate, "yyyy-MM-dd", "MM月dd日") + " " + startTime + "-" + endTime
            //科目
            val subjectDict: Dictionary?
            subjectDict = dictionaryHelper.getDictByTypeAndValue("subject", offeringChapterInfo.subject)
            // Title is the first character of the subject label followed by the chapter name; a
            // missing subject or empty name adds nothing.
            val text = StringBuffer()
                .append(subjectDict?.label?.substring(0, 1) ?: "")
                .append(if (!TextUtils.isEmpty(offeringChapterInfo.chapterName)) offeringChapterInfo.chapterName else "")
            val spannableString = SpannableString(text.toString())

            if (subjectDict != null) {
                if (!TextUtils.isEmpty(subjectDict.value)) {
                    //显示颜色(对应课程进行颜色区分)
                    var bgColor = R.color.subject_chinese
                    if (circleColorList != null && circleColorList.isNotEmpty()) {
                        // The subject value is parsed as an integer index, e.g. "2" picks the
                        // third color when the array has at least three entries; an index outside
                        // the array falls back to subject_chinese.
                        bgColor = if (subjectDict.value.toInt() in circleColorList.indices) {
                            circleColorList[subjectDict.value.toInt()]
                        } else {
                            R.color.subject_chinese
                        }
                    }
                    val roundBackgroundSpan2 = RoundBackgroundSpan2(applicationContext, ContextCompat.getColor(applicationContext, bgColor), Color.WHITE, 12F)
                    roundBackgroundSpan2.setCornerRadius(6F)
                    // Only the first character, the subject initial, gets the rounded colored
                    // background.
                    spannableString.setSpan(roundBackgroundSpan2, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

            binding.tvLessonDetailsTitle.text=spannableString

            //老师信息
            val teacherInfo: Teacher? = teacherHelper.getTeacherById(offeringChapterInfo.teacherId)
            if (teacherInfo != null) {
                // The teacher line is left unchanged when no teacher matches teacherId.
                binding.tvLessonDetailsTeacher!!.text=
                    "授课：" + teacherInfo.realname
            }

            // The spoken row appears when the lesson has a speakingQuizId.
            if (offeringChapterInfo.speakingQuizId != null) {
                binding.rlLessonDetailsCourseSpokenDivider.visibility = View.VISIBLE
                binding.rlLessonDetailsCourseSpoken.visibility = View.VISIBLE
            }

            // A subject with no dictionary entry is treated as not "0" here, as the title code
            // above tolerates null.
            if (subjectDict?.value != "0") {
                // These rows are only ever made visible here, never hidden, so a later emission
                // cannot remove a row an earlier one showed.
                binding.rlLessonDetailsCourseSpoken.setPadding(
                    DensityUtils.dp2px(this, 8f),
                    DensityUtils.dp2px(this, 18f),
                    DensityUtils.dp2px(this, 8f),
                    DensityUtils.dp2px(this, 18f)
                )
                binding.rlLessonDetailsCourseReportDivider.visibility = View.VISIBLE
                binding.rlLessonDetailsCourseReport.visibility = View.VISIBLE
            }

            // For subject "0" with the spoken row hidden, the method returns before padding
            // rlLessonDetails; every other case reaches the padding below.
            if (subjectDict?.value == "0") {
                if (binding.rlLessonDetailsCourseSpoken.visibility == View.VISIBLE) {

                } else {
                    return
                }
            }

            binding.rlLessonDetails.setPadding(
                DensityUtils.dp2px(this, 8f),
                DensityUtils.dp2px(this, 18f),
                DensityUtils.dp2px(this, 8f),
                DensityUtils.dp2px(this, 18f)
            )
        }

    }

    private fun showMaterialCount(chapterFiles: List<ChapterFileInfo>?){
        // A null list counts as 0, e.g. three files show "3个资料".
        binding.tvLessonDetailsMaterialCounts.text=(chapterFiles?.size?:0).toString()+"个资料"
    }

    private fun showHomeworkStatus(homeworkInfo:HomeworkInfo?){
        // Cleared first so an old status does not remain when lesson or homework info is missing.
        binding.tvLessonDetailsHomeworkStatus.text=""
        val lesson=lessonInfo?:return
        if(homeworkInfo==null) return
        val startDate = lesson.startDate
        val endTime = lesson.endTime
        // The end date-time is parsed to epoch seconds; the time left is the end plus
        // quizDefaultTimeout minus now, and "overdue" means it is negative.
        val currentTime: Long = DateUtils.parseDate("$startDate $endTime", "yyyy-MM-dd HH:mm:ss") / 1000
        // Example: lesson ending 10:00:00, quizDefaultTimeout 3600 and now 10:30:00 gives -1800 +
        // 3600 = 1800, not overdue, so an unfinished quiz shows "提交"; at 11:30:00 it is -1800 and
        // shows "超时未提交".
        val lessonLeftTime: Int = (currentTime - System.currentTimeMillis() / 1000).toInt() + homeworkInfo.quizDefaultTimeout
        if (lessonLeftTime < 0) {
            if (!homeworkInfo.isOver) {
                // Text is posted to the view's message queue, so it lands after the clear above
                // has taken effect.
                binding.tvLessonDetailsHomeworkStatus.post { binding.tvLessonDetailsHomeworkStatus.text="超时未提交" }
            } else {
                binding.tvLessonDetailsHomeworkStatus.post { binding.tvLessonDetailsHomeworkStatus.text= "查看" }
            }
        } else {
            if (!homeworkInfo.isOver) {
                binding.tvLessonDetailsHomeworkStatus.post { binding.tvLessonDetailsHomeworkStatus.text="提交" }
            } else {
                binding.tvLessonDetailsHomeworkStatus.post { binding.tvLessonDetailsHomeworkStatus.text="查看" }
            }
        }
    }

    /**
     *  绑定任务状态事件回调
     */
    private fun bindDownloadCallback(item: CustomDownloadService.DownloadItem) {
        item.setListener(object : CustomDownloadService.TaskListener {
            override fun onProgress2(item: CustomDownloadService.DownloadItem?) {
                // Example: 30 MB of 120 MB gives 0.25 * 100 = 25, shown as "已下载25%".
                val progress: Int = (item!!.downloadedLength * 1.0f / item.totalLength * 100).toInt() //下载进度
                binding.tvLessonDetailsDownloadProgress.text="已下载$progress%"
                // The ring takes a 0 to 1 fraction, the same ratio as the percent above, and
                // invalidate forces a redraw.
                binding.cvLessonDetailsDownloadProgress.setRatio(item.downloadedLength / item.totalLength.toFloat()) // 进度条
                binding.cvLessonDetailsDownloadProgress.invalidate()
            }

            // Error and pause leave the view in the same resumable state, with a start icon and
            // "继续下载"; error also shows the exception message in a toast.
            override fun onError2(item: CustomDownloadService.DownloadItem?, e: Exception?) {
                binding.tvLessonDetailsDownloadProgress.text="继续下载"
                binding.ivLessonDetailsDownloadIcon.setImageResource(R.mipmap.icon_download_start)

                binding.ivLessonDetailsDownload.visibility=View.GONE
                binding.ivLessonDetailsDownloadFinish.visibility=View.GONE
                binding.flLessonDetailsDownload.visibility=View.VISIBLE
                ToastUtils.show(e!!.message + "，请重试")
            }

            override fun onPaused2(item: CustomDownloadService.DownloadItem?) {
                binding.tvLessonDetailsDownloadProgress.text="继续下载"
                binding.ivLessonDetailsDownloadIcon.setImageResource(R.mipmap.icon_download_start)

                binding.ivLessonDetailsDownload.visibility=View.GONE
                binding.ivLessonDetailsDownloadFinish.visibility=View.GONE
                binding.flLessonDetailsDownload.visibility=View.VISIBLE
            }

            // The progress text is left as is; onProgress2 fills it as bytes arrive.
            override fun onStarted2(item: CustomDownloadService.DownloadItem?) {
                binding.ivLessonDetailsDownloadIcon.setImageResource(R.mipmap.icon_download_pause)
                binding.ivLessonDetailsDownload.visibility= View.GONE
                binding.ivLessonDetailsDownloadFinish.visibility= View.GONE
                binding.flLessonDetailsDownload.visibility= View.VISIBLE
            }

            // Finish hides the progress frame and shows both the download and finish icons,
            // matching the Finish branch of updateDownloadState.
            override fun onFinish2(item: CustomDownloadService.DownloadItem?) {
                binding.tvLessonDetailsDownloadProgress.text="已下载"

                binding.ivLessonDetailsDownload.visibility=View.VISIBLE
                binding.ivLessonDetailsDownloadFinish.visibility=View.VISIBLE
                binding.flLessonDetailsDownload.visibility=View.GONE

                binding.ivLessonDetailsDownloadFinish.visibility=View.VISIBLE
                ToastUtils.show("回放下载完成")
            }

            override fun onDeleted2(item: CustomDownloadService.DownloadItem?) {
            }

        })
    }

    private fun updateDownloadState(itemDownload: CustomDownloadService.DownloadItem?) {
        //下载状态
        if (itemDownload != null) {
            // Draws the panel from the item's saved state when it is first delivered; the listener
            // handles changes after that.
            when (itemDownload.state) {
                // New and Pause share one look, so a fresh item offers the same resume action as a
                // paused one, with the ring at whatever fraction is already saved.
                CustomDownloadService.DownloadState.New, CustomDownloadService.DownloadState.Pause -> {
                    binding.tvLessonDetailsDownloadProgress.text="继续下载"
                    binding.ivLessonDetailsDownloadIcon.setImageResource(R.mipmap.icon_download_start)

                    binding.ivLessonDetailsDownload.visibility= View.GONE
                    binding.ivLessonDetailsDownloadFinish.visibility= View.GONE
                    binding.flLessonDetailsDownload.visibility= View.VISIBLE
                    binding.cvLessonDetailsDownloadProgress.setRatio((itemDownload.downloadedLength / itemDownload.totalLength.toFloat())) // 进度条
                    binding.cvLessonDetailsDownloadProgress.invalidate()
                }

                CustomDownloadService.DownloadState.Finish -> {
                    val videoFilePath=itemDownload.videoFilePath
                    val signalFilePath=itemDownload.signalFilePath
                    // Finished only counts when both the video and signal files are still on disk.
                    if (File(videoFilePath).exists() && File(signalFilePath).exists()) {
                        binding.tvLessonDetailsDownloadProgress.text="已下载"
                        binding.ivLessonDetailsDownload.visibility= View.VISIBLE
                        binding.ivLessonDetailsDownloadFinish.visibility=View.GONE
                        binding.flLessonDetailsDownload.visibility=View.GONE

                        binding.ivLessonDetailsDownloadFinish.visibility=View.VISIBLE
                    } else {
                        // If either file is gone, the service record is deleted and the panel
                        // offers a fresh "下载回放" download.
                        CustomDownloadService.deleteItem(itemDownload)
                        binding.tvLessonDetailsDownloadProgress.text="下载回放"

                        binding.ivLessonDetailsDownloadFinish.visibility=View.GONE
                        binding.flLessonDetailsDownload.visibility=View.GONE
                    }
                }

                CustomDownloadService.DownloadState.Downloading -> {
                    // A Downloading state shows a waiting text with the pause icon until
                    // onProgress2 replaces it with a percentage.
                    binding.tvLessonDetailsDownloadProgress.text="等待中…"
                    binding.ivLessonDetailsDownloadIcon.setImageResource(R.mipmap.icon_download_pause)

                    binding.ivLessonDetailsDownload.visibility=View.GONE
                    binding.ivLessonDetailsDownloadFinish.visibility=View.GONE
                    binding.flLessonDetailsDownload.visibility=View.VISIBLE
                    binding.cvLessonDetailsDownloadProgress.setRatio((itemDownload.downloadedLength / itemDownload.totalLength.toFloat())) // 进度条
                    binding.cvLessonDetailsDownloadProgress.invalidate()
                }

                CustomDownloadService.DownloadState.Error -> {
                    binding.tvLessonDetailsDownloadProgress.text="继续下载"
                    binding.ivLessonDetailsDownloadIcon.setImageResource(R.mipmap.icon_download_start)

                    binding.ivLessonDetailsDownload.visibility=View.GONE
                    binding.ivLessonDetailsDownloadFinish.visibility=View.GONE
                    binding.flLessonDetailsDownload.visibility=View.VISIBLE
                    // The ring is updated only when the total length is known; with 0 the fraction
                    // would not be a usable number, so the ring keeps its previous ratio.
                    if (itemDownload.totalLength != 0L) {
                        binding.cvLessonDetailsDownloadProgress.setRatio((itemDownload.downloadedLength / itemDownload.totalLength.toFloat())) // 进度条
                        binding.cvLessonDetailsDownloadProgress.invalidate()
                    }
                }

                else -> {
                }
            }
        }

    }
}

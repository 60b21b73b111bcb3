/*
 * Shows the details of one scheduled lesson, picked by the offering-chapter id in the launching
 * intent, and sends the user on to its homework, report, materials, playback and evaluation.
 * initData reads the id and asks LessonDetailViewModel for the details and then the chapter count.
 * Observers of the view model's LiveData fill the labels and set the state fields (homeworkState,
 * existsPerformance, publishState, mPlayBackInfo, evaluated, evaluationBean) that the click
 * handlers from initAction read later. LiveEventBus events "homework" and "finish" reload the
 * details, and "add_evaluation" opens the evaluation page through the injected PageNavigator.
 * Playback branches on liveType: "1" goes through StudyReportCallback with a local unpacked
 * archive or the stream URL, and "2" goes through DownloadCallback with a finished download or a
 * new one.
 */
package com.telveria.ykt.study.ui.lesson

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.graphics.Color
import android.text.TextUtils

import androidx.activity.viewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.DownloadCallback
import com.telveria.ykt.common.provider.PageNavigator
import com.telveria.ykt.common.provider.StudyReportCallback
import com.telveria.ykt.common.provider2.TeacherDao
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.data.bean.PlayBackInfo
import com.telveria.ykt.study.databinding.StudyActivityLessonDetailBinding
import com.telveria.ykt.study.ui.evaluation.EvaluationDialog
import com.telveria.ykt.study.ui.evaluation.LessonEvaluationActivity
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.material.LessonMaterialActivity
import com.telveria.ykt.study.ui.report.LessonReportActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt fills the four lateinit provider fields below, and the binding's inflate function is handed
 * to the base activity to build the layout.
 */
@AndroidEntryPoint
class LessonDetailActivity : Hilt_LessonDetailActivity<StudyActivityLessonDetailBinding>(StudyActivityLessonDetailBinding::inflate) {


    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets any Context start this screen, including one that is not an
         * Activity; the id travels under the "offeringChapterId" extra that initData reads.
         */
        fun launch(context: Context,offeringChapterId: Long){
            val intent = Intent(context, LessonDetailActivity::class.java)
            intent.putExtra("offeringChapterId",offeringChapterId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 until initData runs, and is also 0 when the extra is missing, because that is the
     * default passed to getLongExtra.
     */
    var mOfferingChapterId = 0L

    /**
     * Refreshed from every details response; it picks the report label and decides whether a
     * report click opens LessonReportActivity or only shows a toast.
     */
    var existsPerformance = false

    /**
     * Chapter count from countLiveData; any value above 0 counts as published and lets the
     * materials click open LessonMaterialActivity.
     */
    private var publishState  = 0

    /**
     * 0 when the latest details carry no homeworkInfo, so the click only shows a toast. Every
     * branch that has homeworkInfo sets 1, which opens the web homework page.
     */
    var homeworkState = 0
    /**
     * True when the details carry evaluationInfo; evaluationBean is built at the same moment, and
     * the evaluation click then opens LessonEvaluationActivity instead of the dialog.
     */
    var evaluated = false
    /**
     * Set only when the playback entry has a non-empty playUrl; a later response without playback
     * leaves the earlier value in place.
     */
    var mPlayBackInfo : PlayBackInfo? = null


    var lessonBean : LessonBean?= null
    var evaluationBean : EvaluationBean?= null
    private var rxPermissions : RxPermissions ?= null
    /**
     * Main-looper handler created in initView; the unzip success callback uses it to move the
     * toast and the local page launch onto the UI thread.
     */
    private var mHandler : Handler ?= null

    @Inject
    lateinit var mAgoraLiveProvide : StudyReportCallback
    @Inject
    lateinit var mBJYPlaybackProvide : DownloadCallback

    @Inject
    lateinit var mEvaluationProvide : PageNavigator
    @Inject
    lateinit var mTeacherProvide : TeacherDao

    /**
     * viewModels() ties the view model to this activity, so it survives configuration changes and
     * is shared by all the observers registered below.
     */
    private val viewModel : LessonDetailViewModel by viewModels()
    /**
     * 8 core threads and at most 16, with extra threads idle for up to 60 s and a queue of 10.
     * Extra threads start only when the queue is full: with 8 tasks running, the next 10 wait and
     * the 19th starts a ninth thread. Used only for unzipping.
     */
    var executorService: ThreadPoolExecutor = ThreadPoolExecutor(8, 16, 60, TimeUnit.SECONDS, LinkedBlockingDeque(10))


     override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        binding?.toolbar?.tvToolbarTitle?.text = "课次详情"
     }

     override fun initData() {
         // A missing extra gives 0, and that 0 is sent on to loadDetails.
         mOfferingChapterId = intent.getLongExtra("offeringChapterId",0)

         // The loading dialog opened here is closed at the top of the details observer, whether
         // the result is null or not.
         showLoadingDialog()
         viewModel.loadDetails(mOfferingChapterId)

         // Runs for every emission, including the reloads triggered by the bus events below, so
         // each field is recomputed from the newest response.
         viewModel.detailsLiveData.observe(this){
             dismissLoadingDialog()
             if (it != null){
                 lessonBean = it.offeringChapterInfo
                 // The count request needs chapterId from the details, so it can only start after
                 // the details arrive; its result reaches countLiveData.
                 viewModel.loadChapterCount(lessonBean?.chapterId!!,mOfferingChapterId)
                 binding?.tvLessonTitle?.text = lessonBean?.chapterName
                 // The label is startDate, a space, then the start and end times each passed
                 // through DateUtils.toHourMinute and joined by a dash.
                 binding?.tvLessonTime?.text = "${lessonBean?.startDate} ${DateUtils.toHourMinute(
                     lessonBean?.startTime)}-${DateUtils.toHourMinute(lessonBean?.endTime)}"

                 // The teacher name is read from TeacherDao inside a coroutine, so the label is
                 // filled after the rest of this observer has run.
                 launch {
                     binding?.tvTeName?.text = "授课: ${mTeacherProvide.getTeacherById(lessonBean?.teacherId?.toLong()!!)?.realname}"
                 }

                 existsPerformance = it.existsPerformance

                 if (!existsPerformance){
                     binding?.tvLessonToReport?.text = "未生成"
                 }else{
                     binding?.tvLessonToReport?.text = "去查看"
                 }


                 if (it.homeworkInfo != null){
                     if (it.offeringChapterInfo != null){
                         val info = it.offeringChapterInfo
                         // Time left until the lesson end (startDate plus endTime), in seconds,
                         // plus the quiz timeout. If millisUntil gives -600000, that is -600 s; a
                         // timeout of 300 makes -300 and the overdue branch, while a timeout of
                         // 900 makes 300 and the branch where homework is still open.
                         val timeDiff =  ((DateUtils.millisUntil("${info?.startDate} ${info?.endTime}","yyyy-MM-dd HH:mm:ss")/1000).toInt()+it.homeworkInfo?.quizDefaultTimeout!!)
                         // Once the deadline has passed, isOver decides between the red overdue
                         // label and the submitted label; before it, between the submit label and
                         // the submitted label.
                         if (timeDiff < 0){
                             if (!it.homeworkInfo?.isOver!!){
                                 binding?.tvLessonToHomework?.text = "超时未提交"
                                 binding?.tvLessonToHomework?.setTextColor(Color.parseColor("#FFFF3737"))
                                 homeworkState = 1
                             }else{
                                 binding?.tvLessonToHomework?.text = "已提交"
                                 binding?.tvLessonToHomework?.setTextColor(Color.parseColor("#FF999999"))
                                 homeworkState = 1
                             }
                         }else{
                             if (!it.homeworkInfo?.isOver!!){
                                 binding?.tvLessonToHomework?.text = "去提交"
                                 binding?.tvLessonToHomework?.setTextColor(Color.parseColor("#FF999999"))
                                 homeworkState = 1
                             }else{
                                 binding?.tvLessonToHomework?.text = "已提交"
                                 binding?.tvLessonToHomework?.setTextColor(Color.parseColor("#FF999999"))
                                 homeworkState = 1
                             }
                         }
                     }
                 } else{
                     // No homeworkInfo means nothing is published, so the click only shows a
                     // toast.
                     homeworkState = 0
                     binding?.tvLessonToHomework?.text = "未发布"
                 }



                 // The playback entry appears only when the URL is non-empty; otherwise the
                 // placeholder label tvLessonPb is shown in its place.
                 if (it.playback != null && !TextUtils.isEmpty(it.playback?.playUrl)) {
                     mPlayBackInfo = it.playback
                     binding?.tvLessonPb?.visibility = View.GONE
                     binding?.tvLessonToPb?.visibility = View.VISIBLE
                 } else {
                     binding?.tvLessonPb?.visibility = View.VISIBLE
                     binding?.tvLessonToPb?.visibility = View.GONE
                 }

                 if (it.evaluationInfo != null){
                     // The bean for LessonEvaluationActivity is built from lessonBean with
                     // evaluation false and no evaluationId. Every lessonBean field used here must
                     // be non-null, and the Long id is cut to Int by toInt.
                     evaluationBean = EvaluationBean(
                         chapterName =  lessonBean!!.chapterName!!,
                         endTime = lessonBean!!.endTime!!,
                         evaluation = false,
                         evaluationId = null,
                         offeringChapterId = mOfferingChapterId.toInt(),
                         startDate = lessonBean!!.startDate!!,
                         startTime = lessonBean!!.startTime!!,
                         teacherId = lessonBean!!.teacherId!!,
                         teacher = null
                     )
                     binding?.tvLessonToEvaluation?.text = "已评价"
                     evaluated = true
                 }else{
                     binding?.tvLessonToEvaluation?.text = "未评价"
                     evaluated = false
                 }
             }
         }

         viewModel.countLiveData.observe(this){
             // A null count is treated as 0, which shows the materials as not published.
             publishState = it ?: 0
             if (publishState > 0){
                 binding?.tvLessonToData?.text = "已发布"
             }else{
                 binding?.tvLessonToData?.text = "未发布"
             }
         }


         // Any payload on "homework" reloads the details, which redraws the homework label and
         // homeworkState.
         LiveEventBus.get<Any>("homework").observe(this){
             viewModel.loadDetails(mOfferingChapterId)
         }

         LiveEventBus.get("finish",Boolean::class.java).observe(this){
             viewModel.loadDetails(mOfferingChapterId)
         }

         // Only a true payload opens the evaluation page, and it is dropped while
         // supportFragmentManager has saved its state, as it does after onSaveInstanceState.
         LiveEventBus.get("add_evaluation",Boolean::class.java).observe(this){
             if (it){
                 if (!supportFragmentManager.isStateSaved) {
                     mEvaluationProvide.navigateTo(mOfferingChapterId.toInt() , lessonBean?.teacherId!!, supportFragmentManager)
                 }
             }
         }

     }

     override fun initAction() {
         binding?.toolbar?.ivToolbarBack?.setOnClickListener {
            finish()
         }

         binding?.tvLessonToHomework?.let { view ->
             setClickDelay(view){
                 // The web page URL is h5Url followed by "homework/" and the id; for id 42 that is
                 // h5Url plus "homework/42".
                 when (homeworkState) {
                     0 -> {
                         ToastUtils.show( "暂未发布课后作业")
                     }
                     1 -> {
                         ARouter.getInstance().build("/web/webviewActivity")
                             .withString("url", DataContext.getInstance().h5Url+"homework/${mOfferingChapterId}")
                             .navigation()
                     }
                 }
             }
         }

         binding?.tvLessonToReport?.let { view ->
             setClickDelay(view){
                 if (!existsPerformance){
                     ToastUtils.show("暂未生成学习报告")
                 }else {
                     LessonReportActivity.startIntent(this,lessonBean?.offeringChapterId.toString())
                 }
             }
         }

         binding?.tvLessonToData?.let { view ->
             setClickDelay(view){
                 // When materials are published but the details have not arrived yet (lessonBean
                 // null), the click does nothing.
                 if (publishState > 0) {
                     if (lessonBean!= null) {
                         startActivity(
                             LessonMaterialActivity.getIntent(
                                 this,
                                 lessonBean!!.chapterId,
                                 lessonBean!!.offeringChapterId
                             )
                         )
                     }
                 } else {
                     ToastUtils.show("暂未发布课程资料")
                 }

             }
         }

         binding?.tvLessonToPb?.let { view ->
             setClickDelay(view){
                 // liveType is compared as a string; a null or any value other than "1" and "2"
                 // shows the playback-not-ready toast.
                 when(lessonBean?.liveType){
                     "1" -> {
                         if (mPlayBackInfo?.playUrl != null) {
                             // Storage and camera permissions are asked for each time;
                             // RxPermissions emits true only when all three are granted.
                             rxPermissions = RxPermissions(this)
                             rxPermissions?.request(
                                 android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                 android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                 android.Manifest.permission.CAMERA
                             )?.`as`(bindAutoDispose())?.subscribe {
                                 if (!it) {
                                     ToastUtils.show("请打开所需权限")
                                 } else {
                                     val appPreferences = SharedCacheUtils.getInstance(this)
                                     // The archive path is the external storage root, then
                                     // ykt_downloaded, then the user id from SharedCacheUtils,
                                     // then roomId.zip. Unzipping into that same folder is
                                     // expected to produce a roomId folder holding index.html.
                                     val dCacheDir =
                                         "${Environment.getExternalStorageDirectory().absolutePath}/ykt_downloaded/${appPreferences.id}"
                                     val zipFile = File("$dCacheDir/${lessonBean?.roomId}.zip")
                                     // A non-empty downloaded archive is unpacked before its local index.html is opened
                                     if (zipFile.exists() ) {
                                         if (zipFile.length() > 0L){
                                             showLoadingDialog()
                                             // Unzipping runs on the pool thread. On success the
                                             // toast and the local page launch are posted to the
                                             // main handler with a 500 ms delay, and the last
                                             // argument true marks a local file.
                                             executorService.execute(Runnable {
                                                 FileUtils.unzip(zipFile.absolutePath, zipFile.parentFile!!.absolutePath,object : FileUtils.ZipCallback {
                                                     override fun onSuccess() {
                                                         dismissLoadingDialog()
                                                         mHandler?.postDelayed({
                                                             ToastUtils.show( "数据准备成功~")
                                                             val url = "file:///${dCacheDir}/${lessonBean?.roomId}/index.html"
                                                             mAgoraLiveProvide.reportProgress(url,lessonBean!!.roomId!!,lessonBean!!.offeringChapterId!!,true)
                                                         },500L)
                                                     }
                                                     override fun onFailure() {
                                                         dismissLoadingDialog()
                                                         ToastUtils.show( "数据准备失败，请重试~")
                                                     }
                                                 })
                                             })
                                         }else{
                                             // An empty zip file is not unpacked; the local
                                             // index.html is opened directly, so this path depends
                                             // on the folder already being there.
                                             val url = "file:///${dCacheDir}/${lessonBean?.roomId}/index.html"
                                             mAgoraLiveProvide.reportProgress(url,lessonBean!!.roomId!!,lessonBean!!.offeringChapterId!!,true)
                                         }
                                     } else {
                                         // With no archive the stream URL is used instead, passing
                                         // offeringId as a Long and false, whereas the local paths
                                         // pass offeringChapterId and true.
                                         mAgoraLiveProvide.reportProgress(mPlayBackInfo!!.playUrl!!,lessonBean!!.roomId!!,lessonBean!!.offeringId!!.toLong(),false)
                                     }
                                 }
                             }
                         }else {
                             ToastUtils.show("回放暂未生成完毕!")
                         }
                     }
                     "2" -> {
                         if (mPlayBackInfo?.playUrl != null) {

                             rxPermissions = RxPermissions(this)
                             rxPermissions?.request(
                                 android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                 android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                 android.Manifest.permission.CAMERA
                             )?.`as`(bindAutoDispose())?.subscribe {
                                 if (!it) {
                                     ToastUtils.show("请打开所需权限")
                                 } else {
                                     // The download task is looked up by the playback roomId
                                     // converted to a Long, with 0L as the second key.
                                     val task =
                                         CustomDownloadService.helper.findTaskByRoom(
                                             java.lang.Long.valueOf(mPlayBackInfo?.roomId) ,
                                             0L
                                         )
                                     // A finished download with both files present is played offline
                                     if (task != null && task.status == CustomDownloadService.DownloadState.Finish) {
                                         val filePath = task.localPath
                                         val token = task.token

                                         // Both the token file and the local video path must still
                                         // exist; if either is gone, a new download is started
                                         // instead of offline playback.
                                         if (File(token).exists() && File(filePath).exists()) {
                                             mBJYPlaybackProvide.onDownloadUpdate(
                                                 this,
                                                 CustomDownloadService.helper.toBeanModel(task.downloadModel!!),
                                                 CustomDownloadService.helper.toBeanModel(task.courseModel!!) ,
                                                 if (lessonBean != null) lessonBean?.chapterName!! else ""
                                             )
                                         } else {
                                             mBJYPlaybackProvide.onDownloadStart(
                                                 this,
                                                 mPlayBackInfo?.roomId!!,
                                                 lessonBean?.offeringChapterId!!,
                                                 mPlayBackInfo?.token.toString(),
                                                 "0",
                                                 if (lessonBean == null) "" else lessonBean?.chapterName!!
                                             )
                                         }
                                     } else {
                                         // When there is no task or it is not finished, a download
                                         // starts with the playback token and "0".
                                         mBJYPlaybackProvide.onDownloadStart(
                                             this,
                                             mPlayBackInfo?.roomId!!,
                                             lessonBean?.offeringChapterId!!,
                                             mPlayBackInfo?.token.toString(),
                                             "0",
                                             if (lessonBean == null) "" else lessonBean?.chapterName!!
                                         )
                                     }
                                 }
                             }
                         }
                     }
                     else -> {
                         ToastUtils.show("回放暂未生成完毕!")
                     }
                 }
             }
         }

         binding?.tvLessonToEvaluation?.let { view ->
             setClickDelay(view){
                 // An evaluated lesson opens the saved evaluation. Otherwise the dialog needs
                 // teacherId; when it is null the click does nothing.
                 if (evaluated){
                     LessonEvaluationActivity.start(this,evaluationBean!!)
                 }else{
                     if (mOfferingChapterId != null && lessonBean?.teacherId != null)
                         EvaluationDialog.newInstance(mOfferingChapterId!!.toInt() ,lessonBean?.teacherId!!).show(supportFragmentManager, EvaluationDialog.javaClass.simpleName)
                 }
             }
         }
     }


}

/*
 * Shows the playback lessons of one offering, each with download status, progress and speed, plus
 * a badge for unfinished downloads and a storage summary. When the view model's lesson list
 * arrives, each lesson gets a download task: type "1" builds one from its URL, and type "2" looks
 * one up in CustomDownloadService or creates it asynchronously. bindTask attaches a callback that
 * copies task events onto the lesson bean and refreshes its row. The callbacks are tracked by
 * roomId in taskListeners and boundTasks and detached in onDestroy. "download" events on
 * LiveEventBus recompute the badge and the storage text from LessonDownloadCache.
 */
package com.telveria.ykt.study.ui.lessondownload.list

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.SpanUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.dialog.CommonDialog
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadExtraInfo
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.lessondownload.task.BjyDownloadTask
import com.telveria.ykt.study.ui.lessondownload.task.DownloadCallback
import com.telveria.ykt.study.ui.lessondownload.task.OkDownloadTask
import com.telveria.ykt.study.databinding.StudyActivityLessonDownloadBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint
class LessonDownloadActivity :
    Hilt_LessonDownloadActivity<StudyActivityLessonDownloadBinding>(StudyActivityLessonDownloadBinding::inflate){

    companion object {
        const val OFFERING_ID = "offeringId"
        /**
         * The only input the screen needs is the offering id, read back in initData under the same
         * OFFERING_ID key.
         */
        fun start(context: Context, offeringId: Long) {
            val intent = Intent(context, LessonDownloadActivity::class.java)
            intent.putExtra(OFFERING_ID, offeringId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 until initData reads the intent, and also falls back to 0 when the extra is missing.
     */
    var offeringId: Long = 0
    @Inject
    lateinit var mLogin: LoadingViewModel
    private val viewModel: LessonDownloadViewModel by viewModels()

    /**
     * Starts empty so the adapter can be built before any data exists; the first real list
     * replaces it through setList.
     */
    private val playbackList: MutableList<PlaybackBean> by lazy {
        ArrayList()
    }

    private val adapter by lazy {
        LessonDownloadAdapter(R.layout.study_item_lesson_download, playbackList)
    }

    /**
     * The loading dialog opened here is closed by the live data observer, and loadLessons uses
     * offeringId, so initData must have set it before this runs.
     */
    private fun afterInit() {
        showLoadingDialog()
        adapter.setList(playbackList)
        viewModel.loadLessons(offeringId)
        // The badge and storage text come from LessonDownloadCache and the storage helpers, not
        // from the lessons shown on screen, so they can be drawn before loading ends.
        updateDownloadCount()
        updateStorageStatus()
    }

    override fun initView() {
        binding.toolbar.tvToolbarTitle.text = "下载课程"
        val lm = LinearLayoutManager(this)
        binding.rvDownload.layoutManager = lm
        binding.rvDownload.adapter = adapter
    }

    override fun initData() {
        offeringId = intent.getLongExtra(OFFERING_ID, 0)
        viewModel.getLiveData().observe(this) {
            dismissLoadingDialog()
            if (it.isNotEmpty()) {
                // The adapter receives a mutable copy of the emitted list, and the tasks below are
                // bound to the beans in that copy.
                adapter.setList(it.toMutableList())
                adapter.data.forEach { playbackBean ->
                    var task: DownloadTask2? = null
                    // Only liveType "1" and "2" get a task; a lesson of any other type keeps
                    // whatever status its bean already holds.
                    when (playbackBean.liveType) {
                        "1" -> task =
                            createDownloadTask(playbackBean.roomId, playbackBean.url!!)

                        "2" -> {
                            // A type "2" lesson reuses a task the service already knows for its
                            // room, so progress from earlier sessions shows up here.
                            task =
                                CustomDownloadService.findTaskByRoom(playbackBean.roomId.toLong(), 0)
                            if (task == null) {
                                // With no task, one is created with autoStart false, so it is only
                                // bound and shown, and bindTask runs later in the subscribe
                                // callback.
                                subscribeDownload(playbackBean, false)
                            }
                        }
                    }
                    if (task != null) {
                        bindTask(playbackBean, task)
                    }
                }
            } else {
                // An empty list shows the empty layout instead of rows.
                adapter.setEmptyView(R.layout.study_layout_download_empty)
            }
        }
        CustomDownloadService.activeManager.loadDownloadInfo()
        CustomDownloadService.initialize(BaseApplication.context)
        // The posted Boolean is ignored; any event on the "download" channel redraws the badge and
        // the storage text.
        LiveEventBus.get("download", Boolean::class.java).observe(this) { refresh ->
            updateDownloadCount()
            updateStorageStatus()
        }
    }

    override fun initAction() {
        binding.toolbar.ivToolbarBack.setClickDelay {
            finish()
        }

        binding.tvAllDownload.setOnClickListener {
            // Keeps the confirm dialog from opening when there is nothing to download.
            if (adapter.data.size == 0) {
                ToastUtils.show("当前暂无下载内容")
                return@setOnClickListener
            }
            CommonDialog.newInstance("确认下载全部章节？").apply {
                setListener(object : CommonDialog.Listener {
                    override fun onConfirm() {
                        // Once downloadAll has posted its event, the badge is recounted right
                        // away.
                        downloadAll()
                        updateDownloadCount()
                    }

                    override fun onCancel() {
                    }
                })
            }.show(supportFragmentManager, CommonDialog::class.java.simpleName)
        }
        binding.clViewDownload.setOnClickListener {
            ARouter.getInstance().build("/study/Download").navigation()
        }
        LiveEventBus.get("download", Boolean::class.java).observe(this) { refresh ->
            updateDownloadCount()
        }
        afterInit()
    }

    /**
     * Each lesson whose task is not Downloading is started, with a storage check before every
     * start. The first failed check returns at once, so lessons started before it keep running,
     * but none of them are saved to the cache and no event is posted. Lessons without a task are
     * skipped by the safe call but are still saved to the cache.
     */
    fun downloadAll() {
        if (adapter.data.size > 0) {
            adapter.data.forEach {
                if (it.task?.status != CustomDownloadService.DownloadState.Downloading) {
                    if (!CommonUtils.hasEnoughStorage()) {
                        ToastUtils.show(
                            BaseApplication.context
                                .getString(R.string.study_sdcard_available)
                        )
                        return
                    }
                    it.task?.start()
                }
            }
            adapter.data.forEach {
                LessonDownloadCache.saveLesson(it)
            }
            // Tells every observer of the "download" channel to redraw the badge and the storage
            // text.
            LiveEventBus.get("download", Boolean::class.java).post(true)
        }
    }

    /**
     * The room id is used as the file name. For example, user id 42 and room "123" give <external
     * storage>/ykt_downloaded/42/123.zip.
     */
    private fun createDownloadTask(fileName: String, url: String): DownloadTask2? {
        val userId = SharedCacheUtils.getInstance(BaseApplication.context).id
        return DownloadRegistry.createTask(
            fileName,
            url,
            "${Environment.getExternalStorageDirectory().absolutePath}/ykt_downloaded/${userId}",
            "$fileName.zip"
        )
    }

    /**
     * autoStart is false when the list first loads, and true when retrying after a lesson's first
     * error.
     */
    private fun subscribeDownload(playbackBean: PlaybackBean, autoStart: Boolean) {
        // If createPlaybackTask returns null, the safe calls skip the whole chain and nothing is
        // bound. Results are observed on the main thread because bindTask changes adapter rows.
        CustomDownloadService.createPlaybackTask(
            playbackBean.roomId.toLong(), 0,
            playbackBean.token,
            GsonUtils.toJson(
                DownloadExtraInfo(
                    playbackBean.offeringId,
                    playbackBean.chapterName
                )
            )!!
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindAutoDispose())
            ?.subscribe({ task ->
                CustomDownloadService.activeManager.loadDownloadInfo()
                bindTask(playbackBean, task)
                if (autoStart) {
                    task.start()
                }
            }, {
                // A failure to create the task only shows its message; the lesson stays without a
                // task.
                ToastUtils.show(it.message)
            })
    }

    /**
     * These three maps are keyed by roomId. taskListeners holds the callback bound for each room,
     * and boundTasks holds the task it was added to, so that callback can be removed again.
     */
    private val taskListeners: HashMap<String, DownloadCallback> = HashMap()

    private val boundTasks: HashMap<String, DownloadTask2> = HashMap()

    /**
     * Never cleared while the activity lives, so each room gets at most one auto-started retry per
     * screen instance.
     */
    private val retriedRooms: HashSet<String> = HashSet()

    /**
     * Removes each callback from its task, so tasks held by the service stop updating this
     * activity's beans and adapter after it is gone.
     */
    override fun onDestroy() {
        taskListeners.forEach { (roomId, cb) -> boundTasks[roomId]?.removeListener(cb) }
        taskListeners.clear()
        boundTasks.clear()
        super.onDestroy()
    }

    private fun bindTask(playbackBean: PlaybackBean, task: DownloadTask2) {
        playbackBean.task = task
        // The lazy delegate builds the callback object on its first use, which is the addListener
        // call below.
        val callback : DownloadCallback by lazy {
            object : DownloadCallback {
                override fun onProgress(task: DownloadTask2?) {
                    super.onProgress(task)
                    // When storage runs low, the task is handed to retry and this update is
                    // skipped, so status and progress stay as they were.
                    if (!CommonUtils.hasEnoughStorage()) {
                        ToastUtils.show(
                            BaseApplication.context
                                .getString(R.string.study_sdcard_available)
                        )
                        task?.retry()
                        return
                    }
                    playbackBean.status = PlaybackBean.DOWNLOADING
                    // Progress is a fraction: 25 MB of 100 MB gives 0.25. A totalSize of 0 gives
                    // NaN or Infinity from the float division instead of throwing.
                    playbackBean.progress = task!!.downloadedSize.toFloat() / task.totalSize
                    // Speed text differs by task type: OkDownloadTask shows its speed value as is,
                    // and BjyDownloadTask formats bytes into a size with "/s".
                    if (task is OkDownloadTask) {
                        playbackBean.speed = task.speed.toString()
                    } else if (task is BjyDownloadTask) {
                        playbackBean.speed = CommonUtils.formatFileSize(task.speed!!.toDouble()) + "/s"
                    }
                    adapter.updateItem(playbackBean)
                }

                override fun onStarted(task: DownloadTask2?) {
                    super.onStarted(task)
                    playbackBean.status = PlaybackBean.START
                    adapter.updateItem(playbackBean)
                }

                /**
                 * A failed task is deleted and a fresh one is created for the same lesson; it is
                 * auto-started only after the lesson's first error, so a lasting failure is not
                 * retried without end.
                 */
                override fun onError(task: DownloadTask2?, error: Exception?) {
                    super.onError(task, error)
                    if (task != null) {
                        // The failed task is removed before a new one is requested; the new task
                        // goes through bindTask, which takes this callback off the old task.
                        CustomDownloadService.removeTask(task)
                    }
                    // retriedRooms.add returns true only the first time a room is added, so the
                    // first error gives autoStart true and every later error gives false.
                    subscribeDownload(playbackBean, retriedRooms.add(playbackBean.roomId))
                }

                override fun onFinished(task: DownloadTask2?) {
                    super.onFinished(task)
                    // 下载完成
                    playbackBean.status = PlaybackBean.FINISH
                    adapter.updateItem(playbackBean)
                }

                override fun onDeleted(task: DownloadTask2?) {
                    super.onDeleted(task)
                    playbackBean.status = PlaybackBean.DELETE
                    adapter.updateItem(playbackBean)
                }

                override fun onPaused(task: DownloadTask2?) {
                    super.onPaused(task)
                    playbackBean.status = PlaybackBean.PAUSE
                    adapter.updateItem(playbackBean)
                }
            }
        }
        taskListeners[playbackBean.roomId]?.let { boundTasks[playbackBean.roomId]?.removeListener(it) }
        task.addListener(callback)
        // Keyed by roomId, so binding the same room again first removes the earlier callback from
        // its task.
        boundTasks[playbackBean.roomId] = task
        taskListeners[playbackBean.roomId] = callback
        // Sets the bean's initial status from the task's current state. Progress is filled in only
        // for Pause and Downloading, and unknown states leave the status unchanged.
        task.status.let {
            when (it) {
                CustomDownloadService.DownloadState.IDLE -> {
                    playbackBean.status = PlaybackBean.IDLE
                }
                CustomDownloadService.DownloadState.New -> {
                    playbackBean.status = PlaybackBean.NEW
                }
                CustomDownloadService.DownloadState.Pause -> {
                    // 暂停
                    playbackBean.status = PlaybackBean.PAUSE
                    playbackBean.progress = task.downloadedSize.toFloat() / task.totalSize
                }
                CustomDownloadService.DownloadState.Downloading -> {
                    // 下载中
                    playbackBean.status = PlaybackBean.DOWNLOADING
                    playbackBean.progress = task.downloadedSize.toFloat() / task.totalSize
                }
                CustomDownloadService.DownloadState.Finish -> {
                    // 下载完成
                    playbackBean.status = PlaybackBean.FINISH
                }
                CustomDownloadService.DownloadState.Error -> {
                    playbackBean.status = PlaybackBean.ERROR
                }
                CustomDownloadService.DownloadState.DELETE -> {
                    playbackBean.status = PlaybackBean.DELETE
                }
                else -> {

                }
            }
        }
        // The row is refreshed even when no state matched, so the task attached to the bean is
        // always shown.
        adapter.updateItem(playbackBean)
    }

    /**
     * Counts cached lessons whose task is not Finish. A lesson whose task cannot be found counts
     * as unfinished, because null is not Finish, and liveTypes other than "1" and "2" are never
     * counted. Above 99 the badge shows "99", so 150 shows "99".
     */
    private fun updateDownloadCount() {
        val lessonList = LessonDownloadCache.getLessonList()
        val unfinishList = mutableListOf<DownloadLessonBean>()
        lessonList.forEach { item ->
            when (item.liveType) {
                "1" -> {
                    val okTask =
                        DownloadRegistry.createTaskFromBean(item)
                    if (okTask?.status != CustomDownloadService.DownloadState.Finish) {
                        unfinishList.add(item)
                    }
                }

                "2" -> {
                    val bjTask =
                        CustomDownloadService.findTaskByRoom(
                            item.roomId.toLong(),
                            0
                        )
                    if (bjTask?.status != CustomDownloadService.DownloadState.Finish) {
                        unfinishList.add(item)
                    }
                }
            }
        }
        if (unfinishList.size > 0) {
            binding.tvDownloadCount.visibility = View.VISIBLE
            binding.tvDownloadCount.text = if (unfinishList.size > 99) "99" else unfinishList.size.toString()
        } else {
            binding.tvDownloadCount.visibility = View.GONE
        }
    }

    /**
     * Builds "已下载<used>，剩余<available>可用" and colors the two values. With used "1.2GB" and
     * available "20GB", the used span is 3..8 and the available span is 11..15. A null available
     * text becomes "", which gives an empty span at index 0.
     */
    private fun updateStorageStatus() {
        val stringBuilder = StringBuilder()
        val available = CommonUtils.getAvailableStorageText() ?: ""
        val used = LessonDownloadCache.getCacheSize()
        stringBuilder.append("已下载" + used + "，")
        stringBuilder.append("剩余" + available + "可用")
        val startUsed = stringBuilder.toString().indexOf(used, 0, false)
        val startAvailable = stringBuilder.toString().indexOf(available, 0, false)
        SpanUtils.setColorSpans(binding.tvStorageStatus,
            stringBuilder.toString(),
            arrayOf(startUsed, startAvailable),
            arrayOf(startUsed + used.length, startAvailable + available.length),
            R.color.study_theme)
    }
}

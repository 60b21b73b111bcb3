/*
 * Wraps two download back ends behind one DownloadItem interface and runs a foreground Service
 * while downloads are active. BjTaskItem reads every value straight from a DownloadTask owned by
 * DownloadManager. OkDownloadItem wraps a task of type g, caches state, lengths and speed from its
 * own listener, and looks up info through DownloadManager2. The companion holds both managers as
 * process-wide state. They are built lazily by initialize, which requireDownloadManager and
 * requireLocalManager call first. BjTaskItem's callbacks call startService when a task starts and
 * stopService once no task in DownloadManager is Downloading.
 */
package com.telveria.ykt.ui.download

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import com.baijiahulian.common.networkv2.HttpException
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.download.DownloadTask
import com.baijiayun.download.OnNetChangeListener
import com.baijiayun.download.constant.DownloadType
import com.baijiayun.download.constant.TaskStatus
import com.telveria.ykt.R
import com.telveria.ykt.app.App
import com.telveria.ykt.framework.app.BaseApplication
import com.telveria.ykt.framework.utils.FileUtils
import com.telveria.ykt.framework.utils.Log
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.widget.toast
import com.liulishuo.okdownload.g
import com.liulishuo.okdownload.k
import com.liulishuo.okdownload.l
import com.liulishuo.okdownload.core.g.e
import io.a.ab
import io.a.f.h
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Has no binder, so onBind returns null. Its lifetime is driven by the companion's startService
 * and stopService together with the isServiceStarted flag.
 */
class CustomDownloadService : Service() {

    // 下载状态
    enum class DownloadState {
        /**
         * IDLE has no TaskStatus counterpart, so toTaskStatus maps it to null. OkDownloadItem uses
         * IDLE when its task reports l.a.UNKNOWN.
         */
        New,
        Downloading,
        Pause,
        Error,
        Finish,
        Cancel,
        IDLE,
    }

    /**
     * Common surface for both back ends, so lists and callers can pause, resume, delete and read
     * progress without knowing which manager owns the task.
     */
    interface DownloadItem {
        fun setListener(listener: TaskListener?)
        fun start()
        fun removeListener(listener: TaskListener?)
        fun pause()
        fun restart()
        fun cancel()
        fun deleteFiles()
        fun getVideoInfo(): DownloadInfo?
        fun getSignalInfo(): DownloadInfo?
        fun getState(): DownloadState?
        fun getSpeed(): String?
        fun getProgress(): Float
        fun getTotalLength(): Long
        fun getDownloadedLength(): Long
        fun getDownloadType(): DownloadType?
        fun getVideoFileName(): String?
        fun getSignalFileName(): String?
        fun getVideoDuration(): Long
        fun getVideoFilePath(): String?
        fun getSignalFilePath(): String?
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface TaskListener {
        fun onProgress2(item: DownloadItem?) {}
        fun onError2(item: DownloadItem?, exception: Exception?) {}
        fun onPaused2(item: DownloadItem?) {}
        fun onStarted2(item: DownloadItem?) {}
        fun onFinish2(item: DownloadItem?) {}
        fun onDeleted2(item: DownloadItem?) {}
    }

    /**
     * Events reach this callback through NetChangeAdapter; the default bodies make every event
     * optional.
     */
    interface NetChangeCallback {
        fun onWifi() {}
        fun onMobile() {}
        fun onDisconnect() {}
        fun onNoAvailable() {}
    }

    /**
     * Holds no copies of task data; every getter reads through to the DownloadTask at call time.
     */
    class BjTaskItem(private val task: DownloadTask) : DownloadItem {
        private var listener: TaskListener? = null

        init {
            // A no-op listener is kept until a caller attaches its own. The task's download listener
            // is installed only then, so wrapping the task again (a list refresh or a new lookup)
            // leaves the one attached through an earlier wrapper in place.
            listener = EmptyTaskListener()
        }

        // download operation
        override fun start() {
            task.start()
        }

        override fun pause() {
            task.pause()
        }

        override fun restart() {
            task.restart()
        }

        override fun cancel() {
            task.cancel()
        }

        override fun deleteFiles() {
            task.deleteFiles()
        }


        // listener
        override fun setListener(listener: TaskListener?) {
            // Each call installs a new DownloadListener on the task and replaces any earlier one,
            // so only the wrapper that called setListener last receives events for this task.
            this.listener = listener
            task.downloadListener = object : DownloadListener() {
                override fun onProgress(task: DownloadTask?) {
                    // The listener field is read when the event fires rather than captured, so a
                    // later setListener or removeListener on this wrapper takes effect without
                    // reinstalling.
                    this@BjTaskItem.listener?.onProgress2(this@BjTaskItem)
                }

                /**
                 * 任务开始下载回调
                 * @param task
                 */
                override fun onStarted(task: DownloadTask?) {
                    this@BjTaskItem.listener?.onStarted2(this@BjTaskItem)
                    // Called on every start event; startService checks isServiceStarted, so
                    // repeated starts send no further intents.
                    CustomDownloadService.startService()
                }

                /**
                 * 任务下载暂停回调
                 * @param task
                 */
                override fun onPaused(task: DownloadTask?) {
                    this@BjTaskItem.listener?.onPaused2(this@BjTaskItem)
                    // A pause may leave other tasks running, so the service is stopped only after
                    // every task has been checked.
                    stopServiceIfIdle()
                }

                /**
                 * 任务下载完成回调
                 * @param task
                 */
                override fun onFinish(task: DownloadTask?) {
                    this@BjTaskItem.listener?.onFinish2(this@BjTaskItem)
                    stopServiceIfIdle()
                }

                /**
                 * 任务删除回调
                 * @param task 任务请求参数
                 */
                override fun onDeleted(task: DownloadTask?) {
                    this@BjTaskItem.listener?.onDeleted2(this@BjTaskItem)
                    stopServiceIfIdle()
                }

                /**
                 * 出错回调
                 *
                 * @param task
                 * @param error
                 */
                override fun onError(task: DownloadTask?, error: HttpException?) {
                    this@BjTaskItem.listener?.onError2(this@BjTaskItem, error)
                    stopServiceIfIdle()
                }

                // 没有正在下载的任务时停止服务
                private fun stopServiceIfIdle() {
                    // Checks every task of the shared manager, not just this one. For example,
                    // with one task paused and another Downloading, it returns early and the
                    // service keeps running. A null list counts as idle.
                    val taskList = requireDownloadManager().allTasks
                    if (taskList != null) {
                        for (task in taskList) {
                            if (TaskStatus.Downloading == task.taskStatus) {
                                return
                            }
                        }
                    }
                    stopService()
                }
            }
        }

        /**
         * Clears whichever listener is set, whatever argument is passed. The DownloadListener
         * stays installed on the task but then forwards to null.
         */
        override fun removeListener(listener: TaskListener?) {
            this.listener = null
        }

        // download info
        override fun getVideoInfo(): DownloadInfo? {
            // Builds a new DownloadInfo on each call, so assigning fields on the result does not
            // change the task's model.
            val downloadModel = toDownloadInfo(task.videoDownloadInfo)
            return downloadModel
        }

        override fun getSignalInfo(): DownloadInfo? {
            val downloadModel = toDownloadInfo(task.signalDownloadInfo)
            return downloadModel
        }

        override fun getState(): DownloadState? {
            return toDownloadState(task.taskStatus)
        }

        override fun getSpeed(): String {
            return task.speed.toString()
        }

        override fun getProgress(): Float {
            return task.progress
        }

        override fun getTotalLength(): Long {
            return task.totalLength
        }

        override fun getDownloadedLength(): Long {
            return task.downloadedLength
        }

        override fun getDownloadType(): DownloadType? {
            return task.downloadType
        }

        override fun getVideoFileName(): String? {
            return task.videoFileName
        }

        override fun getSignalFileName(): String? {
            return task.signalFileName
        }

        override fun getVideoDuration(): Long {
            return task.videoDuration
        }

        override fun getVideoFilePath(): String? {
            return task.videoFilePath
        }

        override fun getSignalFilePath(): String? {
            return task.signalFilePath
        }

        /**
         * Exposes the wrapped task so deleteItem can hand it back to DownloadManager.deleteTask.
         */
        fun getTask() = task

        /**
         * Relies entirely on TaskListener's default bodies, so every event is ignored until a real
         * listener is set.
         */
        class EmptyTaskListener : TaskListener {


        }
    }

    /**
     * Unlike BjTaskItem, this item keeps its own state, speed and lengths. They are updated from
     * the callbacks in taskListener and by the control methods, and the getters return these
     * cached values.
     */
    class OkDownloadItem(private val task: g) : DownloadItem {
        private var listener: TaskListener? = null
        /**
         * Stays 0 until the callback with breakpoint info runs; getTotalLength treats 0 as "not
         * known yet".
         */
        private var totalLength: Long = 0
        private var downloadedLength: Long = 0
        /**
         * Whole percent from 0 to 100, recomputed on each running progress callback.
         */
        private var progress: Long = 0;
        private var speed: String? = ""
        /**
         * Each item gets its own pool with a bounded queue of 10. It runs CacheFileTask after
         * completion, off the callback thread.
         */
        var executor = ThreadPoolExecutor(8, 16, 60, TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>(10))
        /**
         * Set in init from l.b(task), then changed by the listener callbacks and by pause, restart
         * and cancel.
         */
        private var state: DownloadState? = null
        /**
         * Built once in init and passed to task.b by both start and restart, so the same callbacks
         * and cached fields are used across restarts.
         */
        private var taskListener: e

        init {
            Log.LogUtils.log(l.b(task).toString())
            // Maps the value of l.b(task) at construction. For example, l.a.IDLE becomes Pause, so
            // an existing task that is not running shows as paused, and l.a.COMPLETED becomes
            // Finish.
            when (l.b(task)) {
                l.a.UNKNOWN -> state = DownloadState.IDLE
                l.a.IDLE -> state = DownloadState.Pause
                l.a.COMPLETED -> state = DownloadState.Finish
                l.a.RUNNING -> state = DownloadState.Downloading
            }
            taskListener = object : e() {
                override fun a(task: g, currentOffset: Long, taskSpeed: k) {
                    // Updates happen only while l.b(task) gives RUNNING. The listener is notified
                    // before the fields change, so inside onProgress2 the item still shows the
                    // values from the previous callback.
                    if (l.b(task) == l.a.RUNNING) {
                        listener?.onProgress2(this@OkDownloadItem)
                        state = DownloadState.Downloading
                        speed = taskSpeed.i()
                        downloadedLength = currentOffset
                        // Worked example: 250 bytes downloaded of 1000 gives (250 / 1000) * 100 =
                        // 25.
                        progress = ((downloadedLength * 1f / totalLength) * 100).toLong()
                    }
                }

                override fun a(task: g, blockIndex: Int, currentOffset: Long, blockSpeed: k) {
                }

                override fun a(task: g, blockIndex: Int, length: Long) {
                }

                override fun b(task: g, blockIndex: Int, currentOffset: Long) {
                }

                override fun a(
                    task: g,
                    info: com.liulishuo.okdownload.core.breakpoint.c,
                    isFromBreakpoint: Boolean,
                    model: com.liulishuo.okdownload.core.g.a.c.b
                ) {
                    // The only place totalLength is set from a callback, taken from info.i().
                    totalLength = info.i()
                }

                override fun a(task: g) {
                    // Forwards the start event only; unlike BjTaskItem, this back end does not
                    // call startService here.
                    listener?.onStarted2(this@OkDownloadItem)
                }

                override fun a(task: g, blockIndex: Int, breakpointInfo: com.liulishuo.okdownload.core.breakpoint.a?, blockSpeed: k) {
                }

                override fun a(
                    task: g,
                    cause: com.liulishuo.okdownload.core.a.a,
                    exception: Exception?,
                    taskSpeed: k
                ) {
                    Log.LogUtils.log(cause.toString())
                    // COMPLETED marks the item finished and queues CacheFileTask. ERROR deletes
                    // the file from task.m() before reporting the error. CANCELED is reported as a
                    // pause without touching state. Any other cause is ignored.
                    when (cause) {
                        com.liulishuo.okdownload.core.a.a.COMPLETED -> {
                            state = DownloadState.Finish
                            listener?.onFinish2(this@OkDownloadItem)
                            executor.execute(CacheFileTask(task))

                        }
                        com.liulishuo.okdownload.core.a.a.ERROR -> {
                            state = DownloadState.Error
                            task.m()?.delete()
                            listener?.onError2(this@OkDownloadItem, exception)
                        }
                        com.liulishuo.okdownload.core.a.a.CANCELED -> {
                            // pause() and cancel() set state themselves before this event arrives,
                            // so state is deliberately left alone here.
                            listener?.onPaused2(this@OkDownloadItem)
                            Log.LogUtils.log("abc-onPaused")
                        }
                        else -> {
                        }
                    }
                }

                override fun b(
                    task: g,
                    blockIndex: Int,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    Log.LogUtils.log("connectStart")
                }

                override fun a(
                    task: g,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    Log.LogUtils.log("connectEnd")
                }

                override fun a(task: g, requestHeaderFields: MutableMap<String, MutableList<String>>) {

                }

                override fun a(
                    task: g,
                    blockIndex: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                }
            }
            taskListener.b(true)
        }

        /**
         * Passes the file's path and its parent directory's path to FileUtils.moveFile. If
         * task.m() is null, both arguments are null.
         */
        class CacheFileTask(private val task: g) : Runnable {

            override fun run() {
                val filePath = task.m()?.absolutePath
                val reName = task.m()?.parentFile?.absolutePath
                FileUtils.moveFile(filePath, reName)
            }
        }

        override fun setListener(listener: TaskListener?) {
            // Only stores the listener; taskListener reads this field at event time, so nothing
            // has to be reinstalled.
            this.listener = listener
        }

        override fun start() {
            // state is not changed here; it becomes Downloading on the first running progress
            // callback.
            task.b(taskListener)
        }

        override fun pause() {
            task.A()
            // State is set right away instead of waiting for the CANCELED callback, which does not
            // change state.
            state = DownloadState.Pause
        }

        override fun restart() {
            // The existing file is deleted before the task is handed taskListener again. State
            // stays New until a progress callback sets Downloading.
            task.m()?.delete()
            task.b(taskListener)
            state = DownloadState.New
        }

        override fun cancel() {
            // Order matters here: the task is passed to A() before its file is deleted, and state
            // ends as Cancel.
            task.A()
            task.m()?.delete()
            state = DownloadState.Cancel
        }

        override fun deleteFiles() {
            task.m()?.delete()
        }

        override fun removeListener(listener: TaskListener?) {
            this.listener = null
        }

        override fun getVideoInfo(): DownloadInfo? {
            // Video and signal info come from the same DownloadManager2 lookup by task.d(), so
            // both getters return the same result.
            return DownloadManager2.getInstance().getInfoByFileName(task.d()!!)
        }

        override fun getSignalInfo(): DownloadInfo? {
            return DownloadManager2.getInstance().getInfoByFileName(task.d()!!)
        }

        override fun getState(): DownloadState? {
            return state
        }

        override fun getSpeed(): String? {
            return speed
        }

        override fun getProgress(): Float {
            return progress.toFloat()
        }

        override fun getTotalLength(): Long {
            // A stored value of 0 means no callback has given a length yet. The fallback then asks
            // the task directly and gives 0 when no breakpoint info exists yet.
            return if (totalLength == 0L) {
                // When l.c(task) is true, the length reported is that of the file from task.m().
                if (l.c(task)) {
                    task.m()?.length()!!
                } else {
                    l.e(task)?.i() ?: 0L
                }
            } else {
                totalLength
            }
        }

        override fun getDownloadedLength(): Long {
            // A cached 0 means no running progress callback has arrived yet, so the value is read
            // from l.e(task) instead.
            return if (downloadedLength == 0L) {
                l.e(task)?.h()!!
            } else {
                downloadedLength
            }
        }

        override fun getDownloadType(): DownloadType? {
            // Items of this back end always report Playback.
            return DownloadType.Playback
        }

        override fun getVideoFileName(): String? {
            return task.d()
        }

        override fun getSignalFileName(): String? {
            return task.d()
        }

        override fun getVideoDuration(): Long {
            // No duration is tracked for this back end, so 0 is returned.
            return 0
        }

        override fun getVideoFilePath(): String? {
            return task.m()?.absolutePath
        }

        override fun getSignalFilePath(): String? {
            return task.m()?.absolutePath
        }

    }


    override fun onCreate() {
        // On Android 8.0 and later, startService uses startForegroundService, which requires this
        // startForeground call with its low-importance channel. The network callback is registered
        // afterwards, which initializes the manager through requireDownloadManager.
        super.onCreate()
        // 适配安卓8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, "下载",
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            val build = Notification.Builder(this, channelId)
                .setContentTitle("示例应用")
                .setContentText("正在运行中...")
                .setSmallIcon(R.mipmap.ic_launcher).build()
            startForeground(1001, build)
        }
        registerNetCallback(NetToastCallback())
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the receiver registration made in onCreate.
        requireDownloadManager()?.unregisterNetReceiver()
    }

    /**
     * Shared by all instances and by both item classes; both managers are null until initialize
     * finds a user id.
     */
    companion object {
        private const val channelId = "bj_download_channel_id"
        private var downloadManager: DownloadManager? = null
        private var localManager: DownloadManager2? = null
        /**
         * Changed only by startService and stopService; it lets startService skip the
         * running-services query and the start intent.
         */
        private var isServiceStarted = false
        /**
         * Set to true before the user id is read, so a run with no user id still counts as done.
         * initializeApp clears it to force a rerun.
         */
        private var isInitialized = false


        /**
         * bj 下载模块重新初始化
         */
        @JvmStatic
        fun initializeApp() {
            // Clearing the flag makes the next initialize reread the user id and rebuild the
            // per-user folders for both managers.
            isInitialized = false
            initialize(App.instance)
        }

        @JvmStatic
        fun initialize(context: Context) {
            if (!isInitialized) {
                isInitialized = true
                // Everything below runs only when a user id is cached; otherwise both manager
                // fields stay as they were.
                SharedCacheUtils.getInstance(context).getUserId()?.let { userId ->
                    val downloadDefinition: List<VideoDefinition> = listOf(
                        VideoDefinition._720P,
                        VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P
                    )
                    // The manager's executorService is replaced with a one-thread pool before any
                    // other setup.
                    DownloadManager.getInstance(context).let { downloadManager ->
                        downloadManager.executorService = Executors.newFixedThreadPool(1)
                        // 清晰度列表设置，播放顺序为从前到后
                        downloadManager.setPreferredDefinitionList(downloadDefinition)
                        // 设置下载缓存区，此目录需要使用者自行规划
                        val appFile =
                            Environment.getExternalStorageDirectory().absolutePath + "/ykt_video_downloaded/$userId"
                        // 更新加载该目录下下载相关数据、记录数据
                        downloadManager.upgrade(
                            File("$appFile/cache_info/"),
                            "$appFile/record/",
                            userId
                        ); //升级
                        // For user id 42 the root is <external storage>/ykt_video_downloaded/42,
                        // with cache_info/, record/ and replay/ under it. upgrade runs before
                        // targetFolder is set and loadDownloadInfo is called.
                        downloadManager.targetFolder = "$appFile/replay/"
                        downloadManager.loadDownloadInfo()
                        // The static field is assigned only after setup, so requireDownloadManager
                        // never sees a half-configured manager from this path.
                        this@Companion.downloadManager = downloadManager
                    }
                    DownloadManager2.getInstance().let {
                        // DownloadManager2 uses its own per-user root, ykt_downloaded/<userId>,
                        // separate from DownloadManager's ykt_video_downloaded tree.
                        it.setRootFolder(
                            "${Environment.getExternalStorageDirectory().absolutePath}/ykt_downloaded/$userId"
                        )
                        localManager = it
                    }
                }
            }
        }

        @JvmStatic
        fun isServiceRunning(context: Context?): Boolean {
            val manager =
                context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches by this class's name across all running services; an empty or null list
            // counts as not running.
            val runningServices = manager.getRunningServices(Int.MAX_VALUE)
            return if (runningServices.isNullOrEmpty()) {
                false
            } else runningServices.any {
                it.service.className == CustomDownloadService::class.java.name
            }
        }

        @JvmStatic
        fun startService() {
            // When the service is already running, no intent is sent but the flag is still set, so
            // later calls skip the query.
            if (!isServiceStarted) {
                if (!isServiceRunning(App.instance)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        App.instance.startForegroundService(Intent(App.instance, CustomDownloadService::class.java))
                    } else {
                        App.instance.startService(Intent(App.instance, CustomDownloadService::class.java))
                    }
                }
                isServiceStarted = true
            }
        }

        @JvmStatic
        fun stopService() {
            // The flag is cleared after every call, so the next task start sends a new start
            // intent.
            App.instance.stopService(Intent(App.instance, CustomDownloadService::class.java))
            isServiceStarted = false
        }

        @JvmStatic
        fun pauseAllTasks() {
            // Returns without calling requireDownloadManager, so pausing never triggers
            // initialization.
            if (downloadManager == null) {
                return
            }
            val allTasks = requireDownloadManager().allTasks
            for (task in allTasks) {
                val taskStatus = task.taskStatus ?: continue
                when (taskStatus) {
                    // Only New and Downloading tasks are paused; tasks with a null status are
                    // skipped.
                    TaskStatus.New, TaskStatus.Downloading -> task.pause()
                }
            }
        }

        @JvmStatic
        fun toTaskStatus(state: DownloadState?): TaskStatus? {
            if (state != null) {
                return when (state) {
                    DownloadState.New -> TaskStatus.New
                    DownloadState.Downloading -> TaskStatus.Downloading
                    DownloadState.Pause -> TaskStatus.Pause
                    DownloadState.Error -> TaskStatus.Error
                    DownloadState.Finish -> TaskStatus.Finish
                    DownloadState.Cancel -> TaskStatus.Cancel
                    else -> null
                }
            }
            return null
        }

        @JvmStatic
        fun toDownloadState(status: TaskStatus?): DownloadState? {
            if (status != null) {
                return when (status) {
                    TaskStatus.New -> DownloadState.New
                    TaskStatus.Downloading -> DownloadState.Downloading
                    TaskStatus.Pause -> DownloadState.Pause
                    TaskStatus.Error -> DownloadState.Error
                    TaskStatus.Finish -> DownloadState.Finish
                    TaskStatus.Cancel -> DownloadState.Cancel
                    else -> null
                }
            }
            return null
        }

        @JvmStatic
        fun toDownloadInfo(info: DownloadModel): DownloadInfo {
            val downloadInfo = DownloadInfo()
            downloadInfo.videoId = info.videoId
            downloadInfo.sessionId = info.sessionId
            downloadInfo.roomId = info.roomId
            downloadInfo.url = info.url
            downloadInfo.definition = info.definition
            downloadInfo.videoDuration = info.videoDuration
            downloadInfo.fileType = info.fileType
            downloadInfo.targetName = info.targetName
            downloadInfo.videoName = info.videoName
            downloadInfo.status = toDownloadState(info.status)
            downloadInfo.targetFolder = info.targetFolder
            downloadInfo.totalLength = info.totalLength
            downloadInfo.downloadLength = info.downloadLength
            downloadInfo.speed = info.speed
            downloadInfo.data = info.data
            downloadInfo.isEncrypt = info.isEncrypt
            downloadInfo.videoToken = info.videoToken
            downloadInfo.extraInfo = info.extraInfo
            downloadInfo.coverUrl = info.coverUrl
            downloadInfo.playItem = info.playItem
            downloadInfo.availableCDN = info.availableCDN
            downloadInfo.recordType = info.recordType
            downloadInfo.partnerId = info.partnerId
            downloadInfo.guid = info.guid
            downloadInfo.nextModel = info.nextModel
            downloadInfo.subtitleItems = info.subtitleItems
            return downloadInfo
        }

        @JvmStatic
        fun toDownloadModel(info: DownloadInfo): DownloadModel {
            val downloadModel = DownloadModel()
            downloadModel.videoId = info.videoId
            downloadModel.sessionId = info.sessionId
            downloadModel.roomId = info.roomId
            downloadModel.url = info.url
            downloadModel.definition = info.definition
            downloadModel.videoDuration = info.videoDuration
            downloadModel.fileType = info.fileType
            downloadModel.targetName = info.targetName
            downloadModel.videoName = info.videoName
            downloadModel.status = toTaskStatus(info.status)
            downloadModel.targetFolder = info.targetFolder
            downloadModel.totalLength = info.totalLength
            downloadModel.downloadLength = info.downloadLength
            downloadModel.speed = info.speed
            downloadModel.data = info.data
            downloadModel.isEncrypt = info.isEncrypt
            downloadModel.videoToken = info.videoToken
            downloadModel.extraInfo = info.extraInfo
            downloadModel.coverUrl = info.coverUrl
            downloadModel.playItem = info.playItem
            downloadModel.availableCDN = info.availableCDN
            downloadModel.recordType = info.recordType
            downloadModel.partnerId = info.partnerId
            downloadModel.guid = info.guid
            downloadModel.nextModel = info.nextModel
            downloadModel.subtitleItems = info.subtitleItems
            return downloadModel
        }

        @JvmStatic
        fun findItemByRoom(
            classId: Long,
            courseId: Long
        ): DownloadItem? {
            // A new wrapper is made on each lookup; BjTaskItem's init comment explains why that
            // keeps an existing listener on the task.
            val task = requireDownloadManager().getTaskByRoom(classId, courseId)
            return if (task != null) BjTaskItem(task) else null
        }

        @JvmStatic
        fun getAllItems(): ArrayList<DownloadItem> {
            // DownloadManager tasks come first, each wrapped anew, followed by whatever
            // DownloadManager2.getItems returns. A null list from either source adds nothing.
            val items = ArrayList<DownloadItem>()
            val bjTask = requireDownloadManager().allTasks?.map{
                BjTaskItem(it)
            }
            if (bjTask != null) {
                items.addAll(bjTask)
            }
            val tempTask = DownloadManager2.getInstance().getItems()
            if (tempTask != null) {
                items.addAll(tempTask)
            }

            return items
        }

        @JvmStatic
        private fun registerNetCallback(callback: NetChangeCallback?) {
            // A null callback is allowed; the adapter then ignores every network event.
            val listener = NetChangeAdapter(callback)
            requireDownloadManager().registerNetReceiver(listener)
        }

        @JvmStatic
        fun unregisterNetCallback() {
            requireDownloadManager().unregisterNetReceiver()
        }


        @JvmStatic
        fun deleteItem(task: DownloadItem) {
            // Dispatches on the concrete type; a DownloadItem of any other class is ignored.
            if (task is BjTaskItem) {
                requireDownloadManager().deleteTask(task.getTask())
            }
            if (task is OkDownloadItem) {
                DownloadManager2.getInstance().removeItem(task)
            }
        }


        @JvmStatic
        fun createPlaybackTask(
            roomId: Long?,
            sessionId: Long?,
            videoUrl: String?,
            docUrl: String?,
        ): ab<DownloadItem>? {
            // A null or zero roomId returns null without creating a task.
            if (roomId == null || roomId == 0L) {
                return null
            }

            // Example: roomId 123 with sessionId 45 gives "room_123_45"; with sessionId null or 0
            // it gives "room_123".
            val videoId = "room_".plus(roomId).plus(
                if (sessionId ?: 0 != 0L) {
                    "_".plus(sessionId)
                } else {
                    ""
                }
            )
            val downloadManager = requireDownloadManager()
            // A null sessionId is passed as 0 and null URLs as empty strings. Each emitted
            // DownloadTask is wrapped by TaskItemMapper.
            return downloadManager.newPlaybackDownloadTask(
                    videoId, roomId, sessionId ?: 0, videoUrl ?: "", docUrl ?: ""
            ).map(TaskItemMapper)
        }


        private fun requireDownloadManager(): DownloadManager {
            // initialize returns at once after its first run, so this call is cheap on later use.
            initialize(BaseApplication.getContext())
            return (downloadManager!!)
        }

        private fun requireLocalManager(): DownloadManager2 {
            // Same lazy pattern as requireDownloadManager, but returns the DownloadManager2
            // instance.
            initialize(BaseApplication.getContext())
            return localManager!!
        }


        /**
         * Used as the map function in createPlaybackTask to wrap each DownloadTask as a
         * BjTaskItem.
         */
        object TaskItemMapper : h<DownloadTask, DownloadItem> {
            override fun apply(task: DownloadTask): DownloadItem {
                return BjTaskItem(task)
            }
        }

        /**
         * Registered by onCreate. It shows a toast for mobile data, disconnection and no network;
         * Wi-Fi produces no message.
         */
        internal class NetToastCallback : NetChangeCallback {
            override fun onWifi() {
                super.onWifi()
            }

            override fun onMobile() {
                com.telveria.ykt.framework.widget.ToastUtils.show("当前使用手机流量")
            }

            override fun onDisconnect() {
                com.telveria.ykt.framework.widget.ToastUtils.show("网络断开，请检查网络")
            }

            override fun onNoAvailable() {
                com.telveria.ykt.framework.widget.ToastUtils.show("当前无可用网络")
            }
        }

        /**
         * Forwards DownloadManager's network events to a NetChangeCallback, renaming onDisConnect
         * to onDisconnect.
         */
        internal class NetChangeAdapter(private val callback: NetChangeCallback?) :
                OnNetChangeListener {
            override fun onWifi() {
                callback?.onWifi()
            }

            override fun onMobile() {
                callback?.onMobile()
            }

            override fun onDisConnect() {
                callback?.onDisconnect()
            }

            override fun onNoAvailable() {
                callback?.onNoAvailable()
            }
        }

    }
}

/*
 * Runs a background service that keeps lesson downloads going and reports network changes. A
 * companion object sets up one shared download manager and wraps its tasks. Most companion calls
 * reach the manager through activeManager, which calls initialize first, so setup happens on first
 * use once a user id is stored. Downloads and records go under a per-user folder on external
 * storage. Playback tasks come from the manager and are wrapped as BjyDownloadTask, while
 * OkDownloadTask entries live in DownloadRegistry, and removeTask sends each kind to its owner.
 * onCreate registers network callbacks that show toasts, and onDestroy unregisters them.
 */
package com.telveria.ykt.study.ui.lessondownload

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
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.download.OnNetChangeListener
import com.baijiayun.download.constant.TaskStatus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.ui.lessondownload.task.BjyDownloadTask
import com.telveria.ykt.study.ui.lessondownload.task.OkDownloadTask
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.Executors

class CustomDownloadService : Service() {
    companion object helper {
        private const val CHANNEL_ID = "bj_download_channel_id"

        //标识服务是否正在运行
        var serviceRunning = false

        /**
         * Assigned only by initialize, after the download info is loaded; stays null while no user
         * id is stored.
         */
        var downloadManager: DownloadManager? = null
        var initialized = false
        var registry: DownloadRegistry? = null

        //初始化后返回下载管理器
        val activeManager: DownloadManager
            get() {
                // Needs a stored user id: without one, initialize returns early, downloadManager
                // stays null and the non-null assertion below throws.
                initialize(BaseApplication.context)
                return downloadManager!!
            }

        @JvmStatic
        fun initialize(context: Context) {
            if (initialized) return
            // The flag is set after the user id check, so a call made while no user is stored
            // leaves setup pending and later calls retry.
            val preferences = AppPreferences.getInstance(context)
            val userId = preferences.getId()
            if (userId == null) return
            initialized = true
            //设置下载清晰度列表
            val definitionList = listOf(
                VideoDefinition._720P,
                VideoDefinition.SHD,
                VideoDefinition.HD,
                VideoDefinition.SD,
                VideoDefinition._1080P
            )
            // Downloads run on a fixed pool of three threads, and the definition preferences are
            // set before any download info is loaded.
            val manager = DownloadManager.getInstance(context)
            manager.setExecutorService(Executors.newFixedThreadPool(3))
            manager.setPreferredDefinitionList(definitionList)
            // For a user id of 42, basePath is "<external storage>/ykt_downloaded/42", with
            // cache_info, record and replay folders under it.
            val basePath = "${Environment.getExternalStorageDirectory().absolutePath}/ykt_downloaded/$userId"
            // Hands the per-user cache_info folder, the record path and the user id to upgrade
            // before loadDownloadInfo runs.
            manager.upgrade(File("$basePath/cache_info/"), "$basePath/record/", userId)
            //设置每个任务存储位置
            manager.setTargetFolder("$basePath/replay/")
            //load download info
            manager.loadDownloadInfo()
            downloadManager = manager
            //initialize registry object
            registry = DownloadRegistry.apply {
                downloadPath = "${Environment.getExternalStorageDirectory().absolutePath}/ykt_downloaded/$userId"
            }

        }

        @JvmStatic
        fun toBeanModel(info: DownloadModel): com.telveria.ykt.study.data.bean.DownloadModel {
            return com.telveria.ykt.study.data.bean.DownloadModel().apply {
                videoId = info.videoId
                sessionId = info.sessionId
                roomId = info.roomId
                url = info.url
                definition = info.definition
                videoDuration = info.videoDuration
                fileType = info.fileType
                targetName = info.targetName
                videoName = info.videoName
                status = toDownloadState(info.status)
                targetFolder = info.targetFolder
                totalLength = info.totalLength
                downloadLength = info.downloadLength
                speed = info.speed
                data = info.data
                isEncrypt = info.isEncrypt
                videoToken = info.videoToken
                extraInfo = info.extraInfo
                coverUrl = info.coverUrl
                playItem = info.playItem
                availableCDN = info.availableCDN
                recordType = info.recordType
                partnerId = info.partnerId
                guid = info.guid
                nextModel = info.nextModel
                subtitleItems = info.subtitleItems
            }
        }

        @JvmStatic
        fun toBeanModel(info: com.telveria.ykt.study.data.bean.DownloadModel): DownloadModel {
            return DownloadModel().apply {
                videoId = info.videoId
                sessionId = info.sessionId
                roomId = info.roomId
                url = info.url
                definition = info.definition
                videoDuration = info.videoDuration
                fileType = info.fileType
                targetName = info.targetName
                videoName = info.videoName
                status = toTaskStatus(info.status)
                targetFolder = info.targetFolder
                totalLength = info.totalLength
                downloadLength = info.downloadLength
                speed = info.speed
                data = info.data
                isEncrypt = info.isEncrypt
                videoToken = info.videoToken
                extraInfo = info.extraInfo
                coverUrl = info.coverUrl
                playItem = info.playItem
                availableCDN = info.availableCDN
                recordType = info.recordType
                partnerId = info.partnerId
                guid = info.guid
                nextModel = info.nextModel
                subtitleItems = info.subtitleItems
            }
        }


        @JvmStatic
        fun findTaskByRoom(roomId: Long, sessionId: Long): DownloadTask2? {
            // Returns null when the manager has no task for this room and session pair; otherwise
            // it wraps the library task.
            val task = activeManager.getTaskByRoom(roomId, sessionId)
            return if (task == null) null else BjyDownloadTask(task)
        }

        @JvmStatic
        private fun addNetCallback(callback: NetCallback?) {
            // Forwards each library network event to the callback; with a null callback every
            // event is ignored.
            activeManager.registerNetReceiver(object : OnNetChangeListener {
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
            })
        }


        @JvmStatic
        fun removeTask(task: DownloadTask2) {
            // Library tasks are deleted through the manager, and registry tasks are removed from
            // DownloadRegistry; any other DownloadTask2 type is left alone.
            when (task) {
                is BjyDownloadTask -> {
                    activeManager.deleteTask(task.downloadTask)
                }
                is OkDownloadTask -> {
                    DownloadRegistry.removeTask(task)
                }
            }
        }


        @JvmStatic
        fun createPlaybackTask(
            roomId: Long?,
            sessionId: Long?,
            token: String?,
            extraInfo: String?
        ): Observable<DownloadTask2>? {
            // A null or zero roomId gives no task.
            if (roomId == null || roomId == 0L) return null
            // roomId 12 with sessionId 34 gives "room_12_34"; a null or zero sessionId gives
            // "room_12".
            var taskKey = "room_$roomId"
            if (sessionId != null && sessionId != 0L) taskKey += "_$sessionId"
            // Missing session, token and extra info are passed as 0 and empty strings, and each
            // emitted library task is wrapped as a BjyDownloadTask.
            return activeManager.newPlaybackDownloadTask(
                taskKey,
                roomId,
                sessionId ?: 0,
                token ?: "",
                extraInfo ?: ""
            ).map<DownloadTask2> { BjyDownloadTask(it) }
        }


        /**
         * 检查服务是否在运行 true在运行，false停止
         */
        @JvmStatic
        fun checkServiceRunning(context: Context?): Boolean {
            var isRunning = false
            // A null context fails here, so callers must pass one.
            val activityManager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val serviceList = activityManager.getRunningServices(Int.MAX_VALUE)
            if (serviceList == null || serviceList.size == 0) {
                return false
            }
            var i = 0
            // Compares class names in the running-service list and stops at the first match.
            while (i < serviceList.size) {
                if (serviceList[i].service.className == CustomDownloadService::class.java.name) {
                    isRunning = true
                    break
                }
                i++
            }
            return isRunning
        }


        /**
         * 启动服务
         */
        @JvmStatic
        fun startService2() {
            // serviceRunning only tracks calls made in this process; the system list below is
            // checked to avoid starting a second copy.
            if (serviceRunning) return
            if (!checkServiceRunning(BaseApplication.context)) {
                // From Android O a background start needs startForegroundService, which onCreate
                // answers by calling startForeground.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    BaseApplication.context.startService(Intent(BaseApplication.context, CustomDownloadService::class.java))
                } else BaseApplication.context
                    .startForegroundService(Intent(BaseApplication.context, CustomDownloadService::class.java))
            }
            // Set even when the service was found already running, so later calls return early.
            serviceRunning = true
        }

        /**
         * 停止服务
         */
        @JvmStatic
        fun stopService2() {
            // Clearing the flag lets a later startService2 call start the service again.
            BaseApplication.context.stopService(Intent(BaseApplication.context, CustomDownloadService::class.java))
            serviceRunning = false
        }

        /**
         * 暂停所有任务
         */
        @JvmStatic
        fun pauseAllTasks() {
            // Returns without calling initialize, so pausing never sets up the manager; the null
            // check is the reason activeManager is safe below.
            if (downloadManager == null) {
                return
            }
            val tasks = activeManager.allTasks
            for (task in tasks) {
                // Tasks with a null status are skipped; only New and Downloading tasks are paused,
                // and all others are left as they are.
                when (task.taskStatus ?: continue) {
                    TaskStatus.New, TaskStatus.Downloading -> {
                        task.pause()
                    }
                    else -> {
                    }
                }
            }
        }

        @JvmStatic
        fun toTaskStatus(c: DownloadState?): TaskStatus? {
            // A null input gives null; DELETE and IDLE have no TaskStatus counterpart and also
            // give null.
            return when (c ?: return null) {
                DownloadState.New -> TaskStatus.New
                DownloadState.Downloading -> TaskStatus.Downloading
                DownloadState.Pause -> TaskStatus.Pause
                DownloadState.Error -> TaskStatus.Error
                DownloadState.Finish -> TaskStatus.Finish
                DownloadState.Cancel -> TaskStatus.Cancel
                else -> null
            }
        }

        @JvmStatic
        fun toDownloadState(status: TaskStatus?): DownloadState? {
            // Any TaskStatus value outside these six maps to null.
            return when (status ?: return null) {
                TaskStatus.New -> DownloadState.New
                TaskStatus.Downloading -> DownloadState.Downloading
                TaskStatus.Pause -> DownloadState.Pause
                TaskStatus.Error -> DownloadState.Error
                TaskStatus.Finish -> DownloadState.Finish
                TaskStatus.Cancel -> DownloadState.Cancel
                else -> null
            }
        }

        @JvmStatic
        fun stopNetMonitor() {
            // Stops network callbacks registered through addNetCallback; onDestroy performs the
            // same call.
            activeManager.unregisterNetReceiver()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // From Android O the channel and the notification are created before startForeground, and
        // the low importance keeps it quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "下载",
                NotificationManager.IMPORTANCE_LOW
            )
            val notification = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notification.createNotificationChannel(channel)
            val builder = Notification.Builder(this, CHANNEL_ID)
                .setContentTitle("学习助手")
                .setContentText("正在运行中...")
                .setSmallIcon(R.drawable.ic_launcher)
            val notify = builder.build()
            // Notification id 1001 must be nonzero for startForeground to accept it.
            startForeground(1001, notify)
        }
        // onWifi is not overridden here, so switching to Wi-Fi shows nothing.
        addNetCallback(object : NetCallback {
            override fun onMobile() {
                ToastUtils.show("当前使用手机流量")
            }

            override fun onDisconnect() {
                ToastUtils.show("网络断开，请检查网络")
            }

            override fun onNoAvailable() {
                ToastUtils.show("当前无可用网络")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Goes through activeManager, so it may run initialize if setup is still pending.
        activeManager.unregisterNetReceiver()
    }


    override fun onBind(intent: Intent): IBinder? = null

    /**
     * DELETE and IDLE exist only on this side; the converters map them to null.
     */
    enum class DownloadState {
        New, Downloading, Pause, Error, Finish, Cancel, DELETE, IDLE
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface NetCallback {
        fun onWifi() {}
        fun onMobile() {}
        fun onDisconnect() {}
        fun onNoAvailable() {}
    }
}

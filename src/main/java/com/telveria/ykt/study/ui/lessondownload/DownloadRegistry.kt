package com.telveria.ykt.study.ui.lessondownload

import android.os.Environment
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.ui.lessondownload.task.OkDownloadTask
import com.liulishuo.okdownload.DownloadTask
import java.util.HashMap

/**
 * This is a temporary object to manage download tasks.
 * The task data is kept in {tasks} for as long as this object lives.
 */
object DownloadRegistry {

    /**
     * Keyed by room id. Entries stay only for the life of the process.
     */
    var tasks: HashMap<String, DownloadTask2>? = null

    @JvmStatic
    var downloadPath: String = ""


    @JvmStatic
    fun createTask(
        roomId: String,
        url: String,
        targetFolder: String,
        targetName: String
    ): DownloadTask2? {
        if (tasks == null) tasks = HashMap()
        val task = tasks!!
        // A room that already has a task returns the existing one, even when url, folder or name
        // differ.
        return if (task[roomId] != null) task[roomId]
        else {
            val okTask = DownloadTask.Builder(url, targetFolder, targetName)
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(true)
                .build()
            val downloadTask = OkDownloadTask(okTask)
            tasks!![roomId] = downloadTask
            downloadTask
        }
    }


    fun createTaskFromBean(bean: DownloadLessonBean): DownloadTask2? {
        if (tasks == null) tasks = HashMap()
        return if (tasks!![bean.roomId] != null) tasks!![bean.roomId]
        else {
            val appPreferences = AppPreferences.getInstance(BaseApplication.context)
            val basePath =
                "${Environment.getExternalStorageDirectory().absolutePath}/ykt_downloaded/${appPreferences.getId()}"
            // The file is named "<roomId>.zip" in the user folder.
            val okTask = DownloadTask.Builder(bean.url!!, basePath, bean.roomId + ".zip")
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(true)
                .build()
            val downloadTask = OkDownloadTask(okTask)
            tasks!![bean.roomId] = downloadTask

            downloadTask
        }
    }

    @JvmStatic
    fun removeTask(task: DownloadTask2) {
        FileUtils.deleteFile(FileUtils.fileOf(task.localPath))
        task.delete()
        // The entry is removed by matching the task itself, whatever its room id key.
        // The file is deleted first either way.
        tasks?.values?.removeAll { it === task }
    }
}

/*
 * Implements ActionCallback by routing callbacks to the shared CustomDownloadService helper. The
 * exception is onError, which clears the download folders on a background thread once the cache
 * reports no downloaded courses.
 */
package com.telveria.ykt.study.di

import android.os.Environment
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.common.provider.ActionCallback
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class DownloadManagerImpl @Inject constructor() : ActionCallback{

    /**
     * Created lazily on the first cleanup and then reused, so repeated onError calls share one
     * cached thread pool.
     */
    private var executor: ExecutorService? = null

    override fun onCancel() {
        CustomDownloadService.helper.initialize(BaseApplication.getInstance())
    }

    override fun onError(userId: String) {
        // Remove the download folders once no downloaded courses remain
        if(LessonDownloadCache.getDownloadedCourses().isEmpty()){
            // For userId 42 this is the external storage path plus /ykt_downloaded/42, whereas the
            // video directory below is shared by all users.
            val downloadDir = Environment.getExternalStorageDirectory().absolutePath+"/ykt_downloaded/"+userId
            val videoDir = Environment.getExternalStorageDirectory().absolutePath+"/ykt_video_downloaded/"
            if(executor==null){
                executor = Executors.newCachedThreadPool()
            }
            // Deletion runs on a pool thread, so recursive file removal does not block the caller.
            executor?.execute(DownloadDirsTask(downloadDir,videoDir))
        }
    }

    override fun onStart() {
        CustomDownloadService.helper.startService2()
    }

    override fun onFinish() {
        CustomDownloadService.helper.stopService2()
    }

    /**
     * Deletes the per-user folder first, then the shared video folder.
     */
    private class DownloadDirsTask(private val downloadDir: String,private val videoDir:String) : Runnable{
        override fun run() {
            FileUtils.deleteDir(downloadDir)
            FileUtils.deleteDir(videoDir)
        }
    }
}

/*
 * Shows one chapter's study materials in a list and opens whichever entry the user taps. initView
 * builds the adapter, the permission requester and Gson. initData then reads the two chapter ids
 * from the intent, asks MaterialViewModel to load the materials, and observes its file map so the
 * list is refilled with an "analysis" entry appended at the end. initAction routes taps: analysis
 * opens the homework web page, and mp3 opens the web player with the whole list. Other types need
 * storage permission, then download and open in an outside app; onDestroy releases the shared
 * media player.
 */
package com.telveria.ykt.study.ui.material

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.telveria.ykt.base.ImageCachePaths
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.utils.MediaPlayerManager
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.bean.ChapterFileInfo
import com.telveria.ykt.study.databinding.StudyActivityLessonMaterialBinding
import com.telveria.ykt.study.download.FileDownloader
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File

class LessonMaterialActivity :
    BaseActivity<StudyActivityLessonMaterialBinding>(StudyActivityLessonMaterialBinding::inflate) {

    /**
     * Activity-scoped ViewModel whose LiveData delivers a map holding the "file_list" and
     * "mp3_file_list" lists that the observer in initData reads.
     */
    private val handler: MaterialViewModel by viewModels()

    private var adapter: LessonMaterialAdapter? = null

    private var playerManager: MediaPlayerManager? = null

    private var permissions: RxPermissions? = null
    /**
     * Type of the file chosen for download; it is set once permission is granted and read later in
     * onComplete to pick the opening app.
     */
    private var fileType: String? = null
    /**
     * Zero means the extra was missing, which stops the load in initData.
     */
    private var chapterId: Long = 0
    private var offeringChapterId: Long = 0
    private var gson: Gson? = null

    override fun initView() {
        // All entries arrive in one map update from the observer, so the list takes no paging or
        // load-more.
        binding?.materialList?.isEnabled = false
        binding?.materialList?.setCanLoadMore(false)
        // Starts with no data; submitChapterFiles in the observer fills it.
        adapter = LessonMaterialAdapter(this@LessonMaterialActivity, null)
        binding?.materialList?.setAdapter(adapter)
        permissions = RxPermissions(this)
        gson = Gson()
    }

    override fun initData() {
        chapterId = intent.getLongExtra(KEY_CHAPTER_ID, 0)
        offeringChapterId = intent.getLongExtra(KEY_OFFERING_CHAPTER_ID, 0)
        // Both ids must be nonzero; if either extra is missing, getLongExtra returns 0 and no load
        // is requested.
        if (chapterId != 0L && offeringChapterId != 0L) {
            handler.loadChapterMaterials(chapterId, offeringChapterId)
        }
        // Shared instance, released in onDestroy.
        playerManager = MediaPlayerManager.getInstance()
        handler.getFileMapLiveData().observe(this, Observer {
            // A null map is ignored and the list keeps its current content.
            it ?: return@Observer
            // The analysis entry is always appended after the chapter files
            val fileInfo = ChapterFileInfo()
            fileInfo.fileType = "analysis"
            // Copied into a mutable list so the analysis entry can be appended without touching
            // the map's own list.
            val fileDataBeanList: MutableList<ChapterFileInfo>? = it["file_list"]?.toMutableList()
            if (fileDataBeanList != null) {
                // Example: a map whose file_list holds two docs gives the adapter three rows, the
                // two docs then analysis, and the mp3 list is handed over separately; without
                // file_list only the analysis row is shown.
                if (it.isNotEmpty()) {
                    fileDataBeanList.add(fileInfo)
                    adapter?.submitChapterFiles(fileDataBeanList)
                    adapter?.updateChapterFiles(it["mp3_file_list"])
                } else {
                    val mutableList: MutableList<ChapterFileInfo> = ArrayList()
                    mutableList.add(fileInfo)
                    adapter?.submitChapterFiles(mutableList)
                }
            } else {
                val mutableList: MutableList<ChapterFileInfo> = ArrayList()
                mutableList.add(fileInfo)
                adapter?.submitChapterFiles(mutableList)
            }
        })
    }

    override fun initAction() {
        binding?.ivBack?.setOnClickListener { finish() }
        adapter?.setOnItemClickListener(object : LessonMaterialAdapter.OnItemClickListener {
            override fun onItemClick(view: View, entity: ChapterFileInfo) {
                // equals on a nullable String: a null fileType matches neither named type and
                // falls through to the download branch.
                if (entity.fileType.equals("analysis")) {
                    // Example: with offeringChapterId 42 the page URL is h5Url followed by
                    // "homework/42".
                    ARouter.getInstance().build("/web/webviewActivity")
                        .withString("url", DataContext.getInstance().h5Url + "homework/" + offeringChapterId)
                        .navigation()
                } else if (entity.fileType.equals("mp3")) {
                    // The whole adapter list goes to the player page as JSON, and the tapped
                    // entry's position from indexOfFileId tells it where to start.
                    val chapterFiles: List<ChapterFileInfo>? = adapter?.chapterFiles
                    val json: String? = gson?.toJson(chapterFiles)
                    val index: Int? = adapter?.indexOfFileId(entity.id)
                    ARouter.getInstance().build("/web/webviewActivity")
                        .withString("url", DataContext.getInstance().h5Url + "html/player/")
                        .withString("data", json)
                        .withInt("index", index!!)
                        .navigation()
                } else if (permissions != null) {
                    // RxPermissions emits one Boolean for both storage permissions, true only when
                    // all are granted; the subscription goes through the base class's
                    // bindAutoDispose.
                    permissions!!.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ?.`as`(bindAutoDispose())
                        ?.subscribe(object : Consumer<Boolean?> {
                            override fun accept(granted: Boolean?) {
                                handleResult(granted!!)
                            }

                            fun handleResult(granted: Boolean) {
                                if (granted) {
                                    fileType = entity.fileType
                                    // Saving needs mounted external storage; otherwise a toast is
                                    // shown and nothing is downloaded.
                                    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                                        ToastUtils.show("请插入sd卡后下载…")
                                        return
                                    }
                                    val savePath = ImageCachePaths.getSavePath()
                                    val file = File(savePath)
                                    // The save directory is created first so the downloader has a
                                    // place to write the file.
                                    if (!file.exists()) {
                                        file.mkdirs()
                                    }
                                    // The loading overlay stays up until onComplete or onError
                                    // hides it.
                                    binding?.loadingLayout?.visibility = View.VISIBLE
                                    FileDownloader
                                        .download(this@LessonMaterialActivity, entity.url, savePath, entity.fileName, object : FileDownloader.DownloadListener2 {
                                                override fun onComplete(filepath: String) {
                                                    // The open intent is built from the saved path and
                                                    // the stored fileType, so the system picks an app
                                                    // for that type.
                                                    val intent = FileUtils.getOpenFileIntent(
                                                        this@LessonMaterialActivity,
                                                        filepath,
                                                        fileType
                                                    )
                                                    // startActivity throws when no installed app handles
                                                    // the intent; a toast is shown instead of crashing.
                                                    try {
                                                        startActivity(intent)
                                                    } catch (e: Exception) {
                                                        ToastUtils.show("无法打开文件，请下载相应软件")
                                                    }
                                                    // Hidden after the open attempt, whether or not an
                                                    // app was found.
                                                    binding?.loadingLayout?.visibility = View.GONE
                                                }

                                                // Progress is not shown; only the overlay signals
                                                // the download.
                                                override fun onProgress(downloaded: Long, total: Long) {}
                                                override fun onError() {
                                                    binding?.loadingLayout?.visibility = View.GONE
                                                    ToastUtils.show("打开失败，请重试~")
                                                }
                                            }
                                        )
                                } else {
                                    ToastUtils.show("请打开所需权限")
                                }
                            }
                        })
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player obtained in initData.
        if (playerManager != null) {
            playerManager?.release()
        }
    }

    companion object {

        private const val KEY_CHAPTER = "key_chapter"
        private const val KEY_CHAPTER_ID = "key_chapter_id"
        private const val KEY_OFFERING_CHAPTER_ID = "key_offering_chapter_id"

        @JvmStatic
        fun getIntent(context: Context, chapterId: Long, offeringChapterId: Long): Intent {
            return createIntent(context, chapterId, offeringChapterId)
        }

        @JvmStatic
        fun createIntent(context: Context, chapterId: Long, offeringChapterId: Long): Intent {
            val intent = Intent(context, LessonMaterialActivity::class.java)
            intent.putExtra(KEY_CHAPTER_ID, chapterId)
            intent.putExtra(KEY_OFFERING_CHAPTER_ID, offeringChapterId)
            // CLEAR_TOP: if this activity is already on the back stack, the activities above it
            // are closed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}

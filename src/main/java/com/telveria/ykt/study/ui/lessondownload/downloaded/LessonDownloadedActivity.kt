/*
 * Shows the lessons handed in through the intent, keeping only those whose download has finished,
 * and lets the user open, select and delete them. start() packs the lesson list into a bundle,
 * initParams() filters it by liveType against DownloadRegistry or CustomDownloadService, and the
 * adapter shows the result. The toolbar subtitle toggles edit mode through setOperating(), and
 * updateSelection() keeps canDelete, allSelected and the button labels in step with each item's
 * isSelect. Opening a lesson either plays a "2" task through mBJYPlaybackProvide, recreating the
 * task if none is found, or unzips a "1" archive off the main thread and then reports it to
 * mAgoraLiveProvide.
 */
package com.telveria.ykt.study.ui.lessondownload.downloaded

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.FileUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.SpanUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.provider.DownloadCallback
import com.telveria.ykt.common.provider.PageNavigator
import com.telveria.ykt.common.provider.StudyReportCallback
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadExtraInfo
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.databinding.StudyActivityLessonDownloadedBinding
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.lessondownload.list.LessonDownloadActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class LessonDownloadedActivity :
    Hilt_LessonDownloadedActivity<StudyActivityLessonDownloadedBinding>(
        StudyActivityLessonDownloadedBinding::inflate
    ) {

    /**
     * Read from the intent in initParams(); sent back to LessonDownloadActivity and passed with
     * each reportProgress call.
     */
    private var offeringId: Long = 0
    /**
     * Flipped at the end of every setOperating() call, so it only matches the visibility of
     * clOperation while every toggle goes through that method.
     */
    private var operate: Boolean = false  //是否在编辑状态
    /**
     * Written only by updateSelection(); true while at least one item is selected, and the delete
     * button does nothing else while it is false.
     */
    private var canDelete: Boolean = false
    /**
     * Set by the select-all button and recomputed by updateSelection(), which sets it to true
     * whenever the selected count equals the list size.
     */
    private var allSelected: Boolean = false
    /**
     * Set when a lesson is opened, so a later "add_evaluation" event navigates with the ids of the
     * lesson opened last; both stay 0 until then.
     */
    private var mChapterId: Int = 0
    private var mTeacherId: Int = 0
    /**
     * Created in initView() and set to null in onDestroy(), so the ?. call in the unzip callback
     * posts nothing after the activity is destroyed.
     */
    private var mHandler: Handler? = null

    @Inject
    lateinit var mAgoraLiveProvide: StudyReportCallback

    @Inject
    lateinit var mBJYPlaybackProvide: DownloadCallback

    @Inject
    lateinit var mEvaluationProvide: PageNavigator

    /**
     * Used only to unzip archives. It keeps 8 core threads and a queue of 10; once those fill, it
     * grows to 16 threads, and after that the default abort policy rejects new tasks with
     * RejectedExecutionException.
     */
    var executorService =
        ThreadPoolExecutor(8, 16, 60, TimeUnit.SECONDS, LinkedBlockingDeque(10))
    /**
     * Lazily created backing list handed to the adapter; setList() in initParams() replaces the
     * adapter's data.
     */
    private val lessonList: MutableList<DownloadLessonBean> by lazy { ArrayList() }
    private val lessonAdapter: LessonDownloadedAdapter by lazy { LessonDownloadedAdapter(R.layout.study_item_lesson_downloaded, lessonList) }

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        binding.toolbar.tvToolbarTitle.text = ""
        binding.toolbar.tvSubTitle.visibility = View.VISIBLE
        binding.toolbar.tvSubTitle.text = ""

        lessonAdapter.apply {
            binding.rvDownload.layoutManager = LinearLayoutManager(this@LessonDownloadedActivity)
            // A zero remove duration makes deleted rows disappear at once instead of animating
            // out.
            binding.rvDownload.itemAnimator?.removeDuration = 0
            binding.rvDownload.adapter = this
            // Shown whenever the adapter has no data, including when none of the passed lessons
            // has finished downloading.
            this.setEmptyView(R.layout.study_layout_download_empty)
        }
    }

    private fun initParams() {
        showStorageStatus()
        offeringId = intent.getLongExtra(OFFERING_ID, 0)
        val bundle = intent.extras
        // Requires the activity to be started through start(); a missing bundle or list fails here
        // with a NullPointerException or ClassCastException.
        val list = bundle!!.getSerializable(LESSON_LIST) as ArrayList<DownloadLessonBean>

        //查询任务状态
        if (list.size > 0) {
            val downloadList: MutableList<DownloadLessonBean> = ArrayList()
            // Only liveType "1" and "2" are checked, and any other type is dropped. A lesson stays
            // only when its task status is Finish; a null task gives a null status and is left
            // out.
            list.forEach {
                if (it.liveType == "1") {
                    val status = DownloadRegistry.createTaskFromBean(it)?.status
                    if (status == CustomDownloadService.DownloadState.Finish) {
                        downloadList.add(it)
                    }
                } else if (it.liveType == "2") {
                    val task =
                        CustomDownloadService.findTaskByRoom(it.roomId.toLong(), 0)?.status
                    if (task == CustomDownloadService.DownloadState.Finish) {
                        downloadList.add(it)
                    }
                }
            }
            // Skipped for an empty input list, so the adapter keeps its initial empty data.
            lessonAdapter.setList(downloadList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending 500 ms unzip callback so it cannot run against a destroyed activity.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    override fun initData() {
        initParams()
        // The observer follows this activity's lifecycle. The isStateSaved check keeps the
        // fragment navigation from running after onSaveInstanceState, which would otherwise throw
        // IllegalStateException.
        LiveEventBus.get("add_evaluation", Boolean::class.java)
            .observe(this, Observer {
                if (it && !supportFragmentManager.isStateSaved) {
                    mEvaluationProvide.navigateTo(mChapterId, mTeacherId, supportFragmentManager)
                }
            })

    }

    override fun initAction() {
        binding.toolbar.ivToolbarBack.setOnClickListener { finish() }

        binding.clDownloaded.setOnClickListener {
            val intent = Intent(this, LessonDownloadActivity::class.java)
            intent.putExtra(OFFERING_ID, offeringId)
            // CLEAR_TOP brings an existing LessonDownloadActivity to the front instead of stacking
            // a new one, and finish() then removes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }

        binding.toolbar.tvSubTitle.setOnClickListener {
            if (lessonAdapter.data.size == 0) return@setOnClickListener
            // Passing the current flag makes each tap switch mode: false enters edit mode, and
            // true leaves it.
            setOperating(operate)
        }
        binding.studyTvCheckAll.setOnClickListener {
            val lessons = lessonAdapter.data
            if (lessons.size == 0) {
                ToastUtils.show("")
                return@setOnClickListener
            }
            // Every item gets the opposite of allSelected. For example, with 3 items and 1
            // selected, allSelected is false, so all 3 become selected, and updateSelection() then
            // sets the label and flags from the new count.
            lessons.forEach {
                it.isSelect = !allSelected
            }
            allSelected = !allSelected
            lessonAdapter.notifyDataSetChanged()
            updateSelection()
        }
        binding.studyTvCheckDelete.setOnClickListener {
            val lessons = lessonAdapter.data
            if (lessons.size == 0) {
                ToastUtils.show("")
                return@setOnClickListener
            }
            if (canDelete.not()) {
                ToastUtils.show("")
                return@setOnClickListener
            }
            // Selected items are collected first because deleteLesson() removes items from
            // adapter.data, which would break a forEach over that same list.
            val deleteList = ArrayList<DownloadLessonBean>()
            lessons.forEach {
                if (it.isSelect) {
                    deleteList.add(it)
                }
            }
            deleteList.forEach {
                deleteLesson(it)
            }
            // Leaves edit mode once the deletes are issued; deletes that need a refetch finish
            // later, asynchronously.
            setOperating(true)
        }
        lessonAdapter.addChildClickViewIds(
            R.id.tv_to_view,
            R.id.iv_check,
            R.id.study_view_item
        )
        lessonAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The position indexes adapter.data, which holds the filtered list and not the
                // intent's original list.
                val item = adapter.data[position] as DownloadLessonBean
                when (view.id) {
                    R.id.tv_to_view, R.id.study_view_item -> openLesson(item)
                    R.id.iv_check -> {
                        item.isSelect = !item.isSelect
                        adapter.notifyItemChanged(position)
                        updateSelection()
                    }
                }
            }
        })
    }

    private fun openLesson(item: DownloadLessonBean) {
        when (item.liveType) {
            "2" -> {
                mChapterId = item.offeringChapterId.toInt()
                mTeacherId = item.teacherId.toInt()
                val task = CustomDownloadService.findTaskByRoom(item.roomId.toLong(), 0)
                if (task != null) {
                    playDownloadedLesson(task, item)
                } else {
                    fetchDownloadTask(item)
                }
            }
            "1" -> {
                mChapterId = item.offeringChapterId.toInt()
                mTeacherId = item.teacherId.toInt()
                val userId = SharedCacheUtils.getInstance(this).id
                val filePath: String =
                    Environment.getExternalStorageDirectory().absolutePath + "/ykt_downloaded/" + userId

                val file = File(filePath + "/" + item.roomId + ".zip")
                // File.length() returns 0 for a missing file, so an absent or empty zip skips
                // extraction and opens the index.html path directly, on the assumption that it is
                // already extracted.
                if (file.length() > 0) {
                    showLoadingDialog()
                    // Extraction runs on the executor. The loading dialog is shown before the task
                    // is queued, and the success path moves its toast and report onto the main
                    // looper with a 500 ms delay.
                    executorService.execute {
                        FileUtils.unzip(
                            file.absolutePath,
                            file.parentFile.absolutePath,
                            object : FileUtils.ZipCallback {
                                override fun onSuccess() {
                                    dismissLoadingDialog()
                                    mHandler?.postDelayed({
                                        ToastUtils.show("")
                                        mAgoraLiveProvide.reportProgress(
                                            "file:///$filePath/${item.roomId}/index.html",
                                            item.roomId,
                                            offeringId,
                                            true
                                        )
                                    }, 500)
                                }

                                override fun onFailure() {
                                    dismissLoadingDialog()
                                    ToastUtils.show("")
                                }
                            })
                    }
                } else {
                    mAgoraLiveProvide.reportProgress(
                        "file:///$filePath/${item.roomId}/index.html",
                        item.roomId,
                        offeringId,
                        true
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing unless the task is finished. task.token is checked as a file path, and both
     * models are read with !!, so a finished task without them throws.
     */
    private fun playDownloadedLesson(task: DownloadTask2, item: DownloadLessonBean) {
        if (task.status == CustomDownloadService.DownloadState.Finish) {
            if (File(task.token).exists()) {
                mBJYPlaybackProvide.onDownloadUpdate(
                    this,
                    CustomDownloadService.toBeanModel(task.downloadModel!!),
                    CustomDownloadService.toBeanModel(task.courseModel!!),
                    item.chapterName
                )
            } else //任务已完成，但文件不存在
            {
                ToastUtils.show("")
            }
        }
    }

    private fun setOperating(operating: Boolean) {

        // true means leave edit mode: this hides the operation bar, turns off the adapter's edit
        // mode, and refreshes the labels before allSelected is reset.
        if (operating) {
            binding.toolbar.tvSubTitle.text = ""
            binding.clOperation.visibility = View.GONE
            lessonAdapter.setEditMode(false)
            updateSelection()
            allSelected = false
        } else {
            binding.toolbar.tvSubTitle.text = ""
            binding.clOperation.visibility = View.VISIBLE
            lessonAdapter.setEditMode(true)
        }
        operate = !operate
    }

    /**
     * 显示存储状态
     */
    private fun showStorageStatus() {
        val builder = StringBuilder()
        val storage = CommonUtils.getAvailableStorageText() ?: ""
        val cache = LessonDownloadCache.getCacheSize()
        builder.append("$cache")
        builder.append("$storage")
        builder.append("\n")
        builder.append("如需下载更多课程章节，请前往课程详情下载")
        // Each span starts at the first indexOf match. If the cache and storage texts are equal,
        // both spans cover the same range, and an empty storage text gives a zero-length span at
        // 0.
        val cacheStart = builder.toString().indexOf(cache)
        val storageStart = builder.toString().indexOf(storage)
        SpanUtils.setColorSpans(
            binding.tvStorageStatus, builder.toString(),
            arrayOf(
                cacheStart,
                storageStart
            ),
            arrayOf(
                cacheStart + cache.length,
                storageStart + storage.length
            ),
            R.color.study_theme
        )
    }

    /**
     * 修改选择状态
     */
    private fun updateSelection() {
        val lessons = lessonAdapter.data
        var checks = 0
        lessons.forEach {
            if (it.isSelect) {
                checks++
            }
        }
        // For example, 2 of 5 selected shows "2)" in theme colour and enables delete, while 0
        // selected shows the grey label and disables it.
        if (checks > 0) {
            binding.studyTvCheckDelete.text = "${checks})"
            binding.studyTvCheckDelete.setTextColor(resources.getColor(R.color.study_theme))
            canDelete = true
        } else {
            binding.studyTvCheckDelete.text = ""
            binding.studyTvCheckDelete.setTextColor(Color.parseColor("#FFCECECE"))
            canDelete = false
        }
        // An empty list also satisfies this (0 == 0), so allSelected becomes true after the last
        // item is deleted.
        if (checks == lessons.size) {
            binding.studyTvCheckAll.text = ""
            allSelected = true
        } else {
            binding.studyTvCheckAll.text = ""
            allSelected = false
        }
    }

    /**
     * 本地没有对应的下载任务时重新获取一次，shouldDelete 为 true 时删除该任务，否则播放
     */
    private fun fetchDownloadTask(c: DownloadLessonBean, shouldDelete: Boolean = false) {
        // The course id and chapter name are stored as the new task's JSON extra; a null result
        // from toJson throws here.
        val extra = GsonUtils.toJson(DownloadExtraInfo(c.courseId, c.chapterName))!!

        // createPlaybackTask may return null, and then the chain is skipped silently. Otherwise
        // its result is delivered on the main thread.
        CustomDownloadService.createPlaybackTask(
            c.roomId.toLong(), 0, c.token,
            extra
        )?.observeOn(AndroidSchedulers.mainThread())?.`as`(bindAutoDispose())
            ?.subscribe({
                // The delete path also refreshes the storage text, while the direct removal in
                // deleteLesson() does not.
                if (shouldDelete) {
                    CustomDownloadService.removeTask(it)
                    LessonDownloadCache.removeLesson(c)
                    lessonAdapter.remove(c)
                    updateSelection()
                    showStorageStatus()
                } else {
                    playDownloadedLesson(it, c)
                }
            }, {
                if (shouldDelete) {
                    ToastUtils.show("")
                } else {
                    ToastUtils.show("")
                }
            })
    }

    /**
     * 删除下载的课程信息
     */
    private fun deleteLesson(t: DownloadLessonBean) {
        // A "2" lesson falls back to fetchDownloadTask(t, true) when no task is found, and is
        // removed only once that completes. A "1" lesson without a task only shows a toast and
        // stays in the list.
        when (t.liveType) {
            "2" -> {
                val task = CustomDownloadService.findTaskByRoom(t.roomId.toLong(), 0)
                if (task != null) {
                    CustomDownloadService.removeTask(task)
                    LessonDownloadCache.removeLesson(t)
                    lessonAdapter.remove(t)
                    updateSelection()
                } else {
                    fetchDownloadTask(t, true)
                }
            }
            "1" -> {
                val task = DownloadRegistry.createTaskFromBean(t)
                if (task != null) {
                    CustomDownloadService.removeTask(task)
                    LessonDownloadCache.removeLesson(t)
                    lessonAdapter.remove(t)
                    updateSelection()
                } else {
                    ToastUtils.show("")
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * These keys are shared by start(), initParams() and the intent sent back to
         * LessonDownloadActivity.
         */
        const val LESSON_LIST = "lessonList"
        const val OFFERING_ID = "offeringId"
        /**
         * The list is passed as a Serializable ArrayList, which initParams() casts back to the
         * same type.
         */
        fun start(context: Context, offeringId: Long, downloadLessonList: ArrayList<DownloadLessonBean>) {
            val intent = Intent(context, LessonDownloadedActivity::class.java)
            intent.putExtra(OFFERING_ID, offeringId)
            val bundle = Bundle()
            bundle.putSerializable(LESSON_LIST, downloadLessonList)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}

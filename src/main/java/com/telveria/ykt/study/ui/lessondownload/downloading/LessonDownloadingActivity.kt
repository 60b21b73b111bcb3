/*
 * Lists the cached download lessons that haven't finished, pairing each with its download task to
 * set its status and progress. initData finds each lesson's task, keeps those whose task is
 * missing or not finished, and then registers one callback per task that updates the row on
 * progress, pause and finish. The toolbar subtitle toggles an edit mode that shows the select-all
 * and delete bar; delete removes each selected lesson's task, cache entry and row. onDestroy
 * removes every callback it added from its task.
 */
package com.telveria.ykt.study.ui.lessondownload.downloading

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.databinding.StudyActivityLessonDownloadingBinding
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.lessondownload.task.DownloadCallback

/**
 * 正在下载：已加入下载但未完成的课节，可暂停/继续，编辑模式下可删除
 */
class LessonDownloadingActivity :
    BaseActivity<StudyActivityLessonDownloadingBinding>(StudyActivityLessonDownloadingBinding::inflate) {

    private val adapter by lazy { LessonDownloadingAdapter(R.layout.study_item_lesson_downloading, ArrayList()) }
    /**
     * Each task's callback, kept so onDestroy can remove exactly the listener that was added.
     */
    private val callbacks = HashMap<DownloadTask2, DownloadCallback>()
    private var editMode = false

    override fun initView() {
        binding.toolbar.tvToolbarTitle.text = "正在下载"
        binding.toolbar.tvSubTitle.visibility = View.VISIBLE
        binding.toolbar.tvSubTitle.text = "编辑"
        binding.rvDownload.layoutManager = LinearLayoutManager(this)
        binding.rvDownload.adapter = adapter
        adapter.setEmptyView(R.layout.study_layout_download_empty)
        binding.clOperation.visibility = View.GONE
    }

    override fun initData() {
        val lessons = LessonDownloadCache.getLessonList().filter { bean ->
            bean.task = taskOf(bean)
            // Only the pause and downloading states change the status; any other state or a
            // missing task keeps the cached status.
            bean.status = when (bean.task?.status) {
                CustomDownloadService.DownloadState.Pause -> DownloadLessonBean.PAUSE
                CustomDownloadService.DownloadState.Downloading -> DownloadLessonBean.DOWNLOADING
                else -> bean.status
            }
            // Progress is a fraction from 0 to 1: 30 of 120 bytes gives 0.25, and a total of 0
            // gives 0 instead of NaN.
            bean.task?.let { bean.progress = if (it.totalSize == 0L) 0f else it.downloadedSize.toFloat() / it.totalSize }
            // A lesson without a task passes this check and stays in the list.
            bean.task?.status != CustomDownloadService.DownloadState.Finish
        }
        // Callbacks are attached only after filtering, so finished lessons get none.
        lessons.forEach { bean -> bean.task?.let { watch(bean, it) } }
        adapter.setList(lessons)
        binding.tvStorageStatus.text = "剩余${CommonUtils.getAvailableStorageText() ?: ""}可用"
    }

    override fun initAction() {
        binding.toolbar.ivToolbarBack.setClickDelay { finish() }
        binding.toolbar.tvSubTitle.setOnClickListener {
            editMode = !editMode
            binding.toolbar.tvSubTitle.text = if (editMode) "完成" else "编辑"
            binding.clOperation.visibility = if (editMode) View.VISIBLE else View.GONE
            adapter.setEditMode(editMode)
        }
        binding.studyTvCheckAll.setOnClickListener {
            // If any row is unselected, all get selected; only when every row is already selected
            // are they all cleared.
            val all = adapter.data.any { !it.isSelect }
            adapter.data.forEach { it.isSelect = all }
            adapter.notifyDataSetChanged()
        }
        binding.studyTvCheckDelete.setOnClickListener {
            // filter builds a separate list first, so removing rows from adapter.data inside the
            // loop doesn't disturb the iteration.
            adapter.data.filter { it.isSelect }.forEach { bean ->
                bean.task?.let { CustomDownloadService.removeTask(it) }
                LessonDownloadCache.removeLesson(bean)
                adapter.remove(bean)
            }
        }
    }

    /**
     * Live type "1" builds a task from the lesson; any other type looks up an existing task by
     * room id, which may find none.
     */
    private fun taskOf(bean: DownloadLessonBean): DownloadTask2? = when (bean.liveType) {
        "1" -> DownloadRegistry.createTaskFromBean(bean)
        else -> CustomDownloadService.findTaskByRoom(bean.roomId.toLong(), 0)
    }

    /** Keeps the row of [bean] in step with its task. */
    private fun watch(bean: DownloadLessonBean, task: DownloadTask2) {
        // The callback captures bean, so each event on this task updates that lesson's row.
        val callback = object : DownloadCallback {
            override fun onProgress(task: DownloadTask2?) {
                bean.status = DownloadLessonBean.DOWNLOADING
                // Same fraction as in initData; a null task or zero total gives 0.
                bean.progress = if (task == null || task.totalSize == 0L) 0f else task.downloadedSize.toFloat() / task.totalSize
                adapter.refreshItem(bean)
            }

            override fun onPaused(task: DownloadTask2?) {
                bean.status = DownloadLessonBean.PAUSE
                adapter.refreshItem(bean)
            }

            // The row stays and is only redrawn; the finished filter in initData applies on the
            // next load.
            override fun onFinished(task: DownloadTask2?) {
                bean.status = DownloadLessonBean.FINISH
                adapter.refreshItem(bean)
            }
        }
        // Stored before the listener is added, so onDestroy can detach it.
        callbacks[task] = callback
        task.addListener(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches every recorded callback so later task events stop updating this screen's
        // adapter.
        callbacks.forEach { (task, callback) -> task.removeListener(callback) }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LessonDownloadingActivity::class.java))
        }
    }
}

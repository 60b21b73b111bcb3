/*
 * Lists downloaded courses, lets the user enter an edit mode to select and delete whole courses,
 * and shows the storage figures and how many lessons are still unfinished. Course rows come from
 * LessonDownloadManagerViewModel's LiveData, which loadCourses refills each time the page is
 * shown. The unfinished count is recomputed on show and on every "download" bus event. Edit mode
 * is tracked by isOperating. allSelected and canDelete are rebuilt from the rows' isSelect flags
 * by updateSelectionState after each change. Deleting sends each lesson of a selected course
 * through the download helper and LessonDownloadCache before the row is removed.
 */
package com.telveria.ykt.study.ui.lessondownload.manager

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.SpanUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadCourseBean
import com.telveria.ykt.study.data.bean.DownloadExtraInfo
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.databinding.StudyActivityLessonDownloadManagerBinding
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService.DownloadState
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.ui.lessondownload.downloaded.LessonDownloadedActivity
import com.telveria.ykt.study.ui.lessondownload.downloading.LessonDownloadingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.collections.toMutableList

/**
 * 类名：下载管理
 */
class LessonDownloadManagerActivity : BaseActivity<StudyActivityLessonDownloadManagerBinding>(StudyActivityLessonDownloadManagerBinding::inflate) {

    /**
     * Backing list given to the adapter when it is built; each row's isSelect flag lives on its
     * bean.
     */
    private val handler: MutableList<DownloadCourseBean> by lazy {
        // 课程列表的数据源
        ArrayList()
    }

    /**
     * 初始化Adapter
     */
    private val adapter: LessonDownloadManagerAdapter by lazy {
        // 创建Adapter，第一个参数为Layout样式，第二个参数为数据列表
        LessonDownloadManagerAdapter(R.layout.study_item_lesson_download_manager, handler)
    }

    override fun initView() {
        binding.toolbar.tvToolbarTitle.text = ""
        binding.toolbar.tvSubTitle.visibility = View.VISIBLE
        binding.toolbar.tvSubTitle.text = ""
        binding.rvDownload.run {
            layoutManager = LinearLayoutManager(this@LessonDownloadManagerActivity)
            // 去除删除动画。
            itemAnimator?.removeDuration = 0
            adapter = this@LessonDownloadManagerActivity.adapter
        }
        // Shown by the adapter whenever its data is empty, for example after the last course row
        // is deleted.
        adapter.setEmptyView(R.layout.study_layout_download_empty)
    }

    override fun initData() {
        // 订阅LiveData：通过observe监听
        getViewModel().run {
            getLiveData().observe(this@LessonDownloadManagerActivity, Observer {
                // Each emission replaces all rows with a copy of the emitted list, so the adapter
                // never holds the LiveData's own list instance.
                adapter.setList(it.toMutableList())
            })
        }
        // The Boolean payload is ignored; any "download" event only triggers a recount of
        // unfinished lessons.
        LiveEventBus.get("download", Boolean::class.java).observe(this@LessonDownloadManagerActivity, Observer {
            // 刷新当前页面的下载数量
            refreshDownloadCount()
        })
    }

    override fun initAction() {
        // 标题栏的点击事件
        binding.toolbar.ivToolbarBack.setClickDelay {
            finish()
        }

        // 顶部的编辑按钮
        binding.toolbar.tvSubTitle.setOnClickListener {
            if (adapter.data.size == 0) return@setOnClickListener
            // Passing isOperating as cancel toggles the mode: while editing (true) it exits,
            // otherwise it enters. switchOperateMode then stores the opposite of cancel.
            switchOperateMode(isOperating)
        }

        //全选按钮
        binding.studyTvCheckAll.setOnClickListener {
            if (adapter.data.isEmpty()) {
                ToastUtils.show("")
                return@setOnClickListener
            }
            adapter.data.run {
                // allSelected is read before it flips, so every row gets the same value: with
                // false all rows become selected, with true all are cleared.
                forEach { it.isSelect = !allSelected }
            }
            allSelected = !allSelected
            // updateSelectionState recomputes allSelected from the rows anyway, so the flip above
            // only decides the value written to the rows.
            adapter.notifyDataSetChanged()
            // 更新选择状态
            updateSelectionState()
        }

        //删除按钮
        binding.studyTvCheckDelete.setOnClickListener {
            if (adapter.data.isEmpty()) {
                ToastUtils.show("")
                return@setOnClickListener
            }

            // canDelete is true only when updateSelectionState last counted at least one selected
            // row.
            if (!canDelete) {
                ToastUtils.show("")
                return@setOnClickListener
            }
            // Selected rows are copied first because deleteCourse removes each row from
            // adapter.data, and that would disturb iterating adapter.data directly.
            val selectList = ArrayList<DownloadCourseBean>()
            adapter.data.forEach {
                if (it.isSelect) {
                    selectList.add(it)
                }
            }
            selectList.forEach {
                deleteCourse(it)
            }
            switchOperateMode(true)
        }

        //下载按钮
        binding.clDownloading.setOnClickListener {
            LessonDownloadingActivity.start(this@LessonDownloadManagerActivity)
            // Opening another screen also leaves edit mode, so this page comes back in normal
            // mode.
            switchOperateMode(true)
        }

        // 设置点击事件
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                val bean = adapter.data[i] as DownloadCourseBean
                // lessonBean is cast to ArrayList for the start call, so it must be an ArrayList
                // instance at runtime or the cast throws.
                LessonDownloadedActivity.start(this@LessonDownloadManagerActivity, bean.courseId, bean.lessonBean as ArrayList<DownloadLessonBean>)
                switchOperateMode(true)
            }
        })

        // 条目勾选框的点击事件
        adapter.addChildClickViewIds(R.id.iv_check)
        // Only iv_check is registered as a child click view. Toggling one row redraws only that
        // row and then recomputes the delete and select-all labels.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val item = adapter.data[i] as DownloadCourseBean
                when (view.id) {
                    R.id.iv_check -> {
                        item.isSelect = !item.isSelect
                        adapter.notifyItemChanged(i)
                        updateSelectionState()
                    }
                }
            }
        })
    }

    // 获取ViewModel
    fun getViewModel(): LessonDownloadManagerViewModel {
        return viewModelLazy.value
    }

    /**
     * Created on first access from this activity's ViewModelStore and default factory;
     * getViewModel returns that same instance afterwards.
     */
    private val viewModelLazy = ViewModelLazy(LessonDownloadManagerViewModel::class, {
        this.viewModelStore
    }, {
        this.defaultViewModelProviderFactory
    })

    // 是否在编辑状态
    private var isOperating = false

    // 全选
    private var allSelected = false

    // 是否可以删除
    private var canDelete = false

    override fun onPageShown() {
        super.onPageShown()
        // Runs on every show, so coming back from the downloaded or downloading screens reloads
        // the rows through the LiveData observer.
        getViewModel().loadCourses()
        updateStorageTip()

        // 刷新当前页面的下载数量
        refreshDownloadCount()
    }

    private fun refreshDownloadCount() {
        val allLessons = LessonDownloadCache.getLessonList()
        // A lesson counts as unfinished when it has no task (null?.status compares unequal to
        // Finish) or its task is not in Finish. liveType "1" is looked up through
        // DownloadRegistry, "2" by room id with 0L, and any other type is never counted.
        val unfinishedList = allLessons.filter { bean ->
            when (bean.liveType) {
                "1" -> {
                    val task = DownloadRegistry.createTaskFromBean(bean)
                    task?.status != DownloadState.Finish
                }

                "2" -> {
                    val task = CustomDownloadService.helper.findTaskByRoom(bean.roomId.toLong(), 0L)
                    task?.status != DownloadState.Finish
                }

                else -> false
            }
        }

        if (unfinishedList.isNotEmpty()) {
            binding.clDownloading.visibility = View.VISIBLE
            // The badge is capped: 120 unfinished lessons show "99", while 5 show "5".
            binding.tvDownloadCount.text = if (unfinishedList.size > 99) "99" else unfinishedList.size.toString()
        } else {
            binding.clDownloading.visibility = View.GONE
        }
    }

    /**
     * 更新存储信息提示
     */
    private fun updateStorageTip() {
        val prefix = ""
        val availableMemory = CommonUtils.getAvailableStorageText() ?: ""
        val usedMemory = LessonDownloadCache.getCacheSize()
        val suffix = ""
        val tip = "${prefix}${usedMemory}${suffix}${availableMemory}${suffix}" + "\n" + "\u5982\u9700\u4e0b\u8f7d\u66f4\u591a\u8bfe\u7a0b\u7ae0\u8282\uff0c\u8bf7\u524d\u5f80\u8bfe\u7a0b\u8be6\u60c5\u4e0b\u8f7d"
        // Span positions come from indexOf on the finished tip, so each one marks the first
        // occurrence of that value. The start and end arrays pair up by index: 0 is the used size,
        // 1 is the available size.
        val usefulMemoryStart = tip.indexOf(usedMemory)
        val availableMemoryStart = tip.indexOf(availableMemory)
        val start = arrayOf(usefulMemoryStart, availableMemoryStart)
        // For example, a used size of "1.2GB" found at index 4 gives an end of 9, so the span
        // covers [4, 9).
        val usefulMemoryEnd = usefulMemoryStart + usedMemory.length
        val availableMemoryEnd = availableMemoryStart + availableMemory.length
        val end = arrayOf(usefulMemoryEnd, availableMemoryEnd)
        SpanUtils.instance.setColorSpans(
            binding.tvStorageStatus, tip, start, end, R.color.study_theme
        )
    }

    /**
     * 切换操作模式
     */
    private fun switchOperateMode(cancel: Boolean) {
        if (cancel) {
            binding.toolbar.tvSubTitle.run {
                text = ""
            }
            binding.clOperation.run {
                visibility = View.GONE
            }
            // Leaving edit mode turns off the check boxes and refreshes the delete label from
            // whatever rows are still selected.
            adapter.setAllCheckMode(false)
            // 更新删除状态按钮
            updateSelectionState()
            // Reset after updateSelectionState, because that method sets allSelected true whenever
            // the selected count equals the row count, including 0 of 0.
            allSelected = false
        } else {
            binding.toolbar.tvSubTitle.run {
                text = ""
            }
            binding.clOperation.run {
                visibility = View.VISIBLE
            }
            adapter.setAllCheckMode(true)
        }
        // isOperating is the inverse of cancel, so the next subtitle tap passes it back in and
        // flips the mode.
        isOperating = !cancel
    }

    /**
     * 更新全选和删除按钮的状态
     */
    private fun updateSelectionState() {
        // With 2 of 3 rows selected, delete is enabled with 2 in its label and allSelected stays
        // false. With 3 of 3 selected, allSelected becomes true.
        val selectedCount = adapter.data.filter { it.isSelect }.size
        if (selectedCount > 0) {
            binding.studyTvCheckDelete.run {
                text = "$selectedCount)"
                setTextColor(resources.getColor(R.color.study_theme))
            }
            canDelete = true
        } else {
            binding.studyTvCheckDelete.run {
                text = ""
                setTextColor(Color.parseColor("#FFCECECE"))
            }
            canDelete = false
        }
        // An empty list also matches here (0 == 0), which sets allSelected true.
        if (selectedCount == adapter.data.size) {
            binding.studyTvCheckAll.run {
                text = ""
            }
            allSelected = true
        } else {
            binding.studyTvCheckAll.run {
                text = ""
            }
            allSelected = false
        }
    }

    /**
     * 删除课程
     */
    private fun deleteCourse(item: DownloadCourseBean) {
        // Only lessons whose task is in Finish are removed from the helper and the cache.
        // Unfinished tasks are left as they are, while the row itself is removed below in every
        // case.
        item.lessonBean.forEach {
            when (it.liveType) {
                "1" -> {
                    val task = DownloadRegistry.createTaskFromBean(it)
                    if (task != null) {
                        if (task.status == DownloadState.Finish) {
                            CustomDownloadService.helper.removeTask(task)
                            LessonDownloadCache.removeLesson(it)
                            updateStorageTip()
                        }
                    } else {
                        // A "1" lesson with no task only shows a toast; its cache entry stays.
                        ToastUtils.show("")
                    }
                }

                "2" -> {
                    // 查找该课节是否正在下载，是否完成
                    val task = CustomDownloadService.helper.findTaskByRoom(it.roomId.toLong(), 0L)
                    if (task != null) {
                        if (task.status == DownloadState.Finish) {
                            CustomDownloadService.helper.removeTask(task)
                            LessonDownloadCache.removeLesson(it)
                            updateStorageTip()
                        }
                    } else {
                        // A "2" lesson with no task goes through startDownload, which creates a
                        // playback task and removes it and the cached lesson once creation
                        // succeeds.
                        startDownload(it)
                    }
                }
            }
        }
        // The row is removed whatever happened to its lessons, and the labels are recomputed from
        // the rows that remain.
        adapter.remove(item)
        updateSelectionState()
    }

    /**
     * 为课节创建回放任务，创建后移除该任务及缓存的课节
     */
    private fun startDownload(b: DownloadLessonBean) {
        val extraInfo = DownloadExtraInfo(b.courseId, b.chapterName)
        // The non-null assertion throws here on a null JSON result, before any task is created.
        val courseExtra = GsonUtils.toJson(extraInfo)!!
        // 创建任务
        val taskAb = CustomDownloadService.helper.createPlaybackTask(
            b.roomId.toLong(), 0L, b.token, courseExtra
        )
        // When createPlaybackTask returns null, nothing happens. Otherwise the result is handled
        // on the main thread after passing through bindAutoDispose.
        taskAb?.observeOn(AndroidSchedulers.mainThread())?.`as`(bindAutoDispose())
            ?.subscribe({
                // 移除任务
                CustomDownloadService.helper.removeTask(it)
                // 移除缓存的课节
                LessonDownloadCache.removeLesson(b)
                // Runs after the cached lesson is removed, refreshing the selection labels and the
                // storage text for the smaller cache.
                updateSelectionState()
                updateStorageTip()
            }, {
                // 创建任务失败
                ToastUtils.show("")
            })
    }
}

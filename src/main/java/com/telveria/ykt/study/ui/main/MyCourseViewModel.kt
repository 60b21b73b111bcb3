/*
 * Loads paged course lists for two tabs and fetches the grade and subject lists, marking one item
 * in each as selected. Each load reads the shared filterMenu, sends a "-1" subject or grade as
 * null, calls StudyRemoteService.getMyCourses and posts a MyCourseListResult. The result goes to
 * studyingResult when the status is "studing" and to endedResult otherwise. loadByStatus always
 * requests page 1, while loadPage takes the tab from status, so status should be set before
 * paging.
 */
package com.telveria.ykt.study.ui.main

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.data.bean.FilterMenu

class MyCourseViewModel : BaseViewModel() {

    // 已选年级
    val studyingCourses by lazy { MutableLiveData<List<SelectableItem>>() }
    // 已选学科
    val endedCourses by lazy { MutableLiveData<List<SelectableItem>>() }

    // 学习中 课程列表（分页结果）
    val studyingResult by lazy { MutableLiveData<MyCourseListResult>() }
    // 已结课 课程列表（分页结果）
    val endedResult by lazy { MutableLiveData<MyCourseListResult>() }

    // 科目/年级筛选条件 LiveData
    val filterMenu by lazy { MutableLiveData<FilterMenu>() }

    // 当前要加载的 Tab 状态
    val status by lazy { MutableLiveData<String>() }

    // 每页大小，可按需调整
    var pageSize = 10

    /**
     * 按状态加载「学习中」或「已结课」课程列表的第一页
     * @param status "studing" 为学习中，其他为已结课
     */
    fun loadByStatus(status: String){
        // Only the exact string "studing" picks the studying tab; any other value, including a
        // misspelling, loads the ended tab with "isEnd".
        if (status == "studing") {
            loadStudying()
        } else {
            loadEnded()
        }
    }

    private fun loadStudying() {
        // Page 1 always gives isRefresh = true in the posted result.
        val currentPage = 1
        // "-1" means no filter; it becomes null, as does a missing filterMenu.
        val subject = if (filterMenu.value?.subject == "-1") null else filterMenu.value?.subject
        val grade = if (filterMenu.value?.grade == "-1") null else filterMenu.value?.grade
        requestCourses(currentPage, pageSize, "studing",subject,grade)
    }

    /**
     * Works like loadStudying, but the "isEnd" status routes the result to endedResult.
     */
    private fun loadEnded() {
        val currentPage = 1
        val subject = if (filterMenu.value?.subject == "-1") null else filterMenu.value?.subject
        val grade = if (filterMenu.value?.grade == "-1") null else filterMenu.value?.grade
        requestCourses(currentPage, pageSize, "isEnd",subject,grade)
    }

    /**
     * The pageSize argument overrides the field for this call. A null status.value is passed
     * through and its result lands in endedResult.
     */
    fun loadPage(currentPage: Int,pageSize:Int) {
        val tab = status.value
        val subject = if (filterMenu.value?.subject == "-1") null else filterMenu.value?.subject
        val grade = if (filterMenu.value?.grade == "-1") null else filterMenu.value?.grade
        requestCourses(currentPage, pageSize, tab,subject,grade)
    }

    private fun requestCourses(
        currentPage: Int,
        pageSize: Int,
        status: String?,
        subject: String?,
        grade: String?
    ) {
        // A currentPage of 1 sets isRefresh, so loadPage(1, n) acts like a fresh load.
        launch(block = {
            val result = StudyRemoteService.getMyCourses(currentPage,pageSize,status,subject,grade)
            val data = result?.data
            if (result?.code == "0") {
                // Only code "0" counts as success; records may be null and are passed on
                // unchanged.
                val records = data?.records
                val pages = data?.pages!!
                if (status == "studing"){
                    studyingResult.value = MyCourseListResult(true,"",records,pages,currentPage == 1)
                }else{
                    endedResult.value = MyCourseListResult(true,"",records,pages,currentPage == 1)
                }
            } else {
                // A non-"0" code posts an empty list with the service message, or "" if there is
                // none, and pages defaults to 1 when absent.
                if (status == "studing"){
                    studyingResult.value = MyCourseListResult(false,result?.msg ?: "",emptyList(),data?.pages ?: 1,currentPage == 1)
                }else{
                    endedResult.value = MyCourseListResult(false,result?.msg ?: "",emptyList(),data?.pages ?: 1,currentPage == 1)
                }
            }
        },
        error = {
            if (status == "studing"){
                // A thrown error always reports one page; it is a refresh only for page 1, so a
                // failed load-more lets the list step its page back.
                studyingResult.value = MyCourseListResult(false,it.message ?: "",emptyList(),1,currentPage == 1)
            }else{
                endedResult.value = MyCourseListResult(false,it.message ?: "",emptyList(),1,currentPage == 1)
            }
        })
    }

    /**
     * This only stores the filter; nothing reloads until a load method runs again.
     */
    fun setFilterMenu(filterMenu: FilterMenu) {
        this.filterMenu.value = filterMenu
    }

    // 获取年级列表并标记选中项
    fun selectStudyingItem(selectedPosition: Int) {
        // Each call refetches the whole list and sets isSelected on one entry only; other entries
        // keep the flags the service returned. A position outside the list throws
        // IndexOutOfBoundsException inside the block.
        launch(block = {
            val courses = StudyRemoteService.getGradeList().toMutableList()
            val data = courses[selectedPosition]
            data.isSelected = true // 标记选中状态
            courses[selectedPosition] = data
            studyingCourses.value = courses
        },
            error = {
                ToastUtils.showToast(it.message)
            })
    }

    // 获取学科列表并标记选中项
    fun selectEndedItem(selectedPosition: Int) {
        // This follows the same steps as selectStudyingItem, but uses the subject list and posts
        // to endedCourses.
        launch(block = {
            val courses = StudyRemoteService.getSubjectList().toMutableList()
            val data = courses[selectedPosition]
            data.isSelected = true // 标记选中状态
            courses[selectedPosition] = data
            endedCourses.value = courses
        },
            error = {
                ToastUtils.showToast(it.message)
            })
    }

    /**
     * One page outcome: pages comes from the response, or 1 after a failure, and isRefresh is true
     * only for page 1.
     */
    data class MyCourseListResult(
        val success: Boolean,
        val msg: String,
        val data: List<CourseInfoBean>?,
        val pages: Int,
        val isRefresh: Boolean
    )

}

/*
 * Drives a course list screen: it loads the subject filter and course categories, and fetches
 * paged course lists filtered by status and subject. Each outcome goes out through LiveData for
 * the UI to observe. refresh loads subjects and categories. The load methods build a status and
 * subject filter and pass them to fetchCourses, which wraps either the repository reply or a
 * thrown error into a MyCourseListResult. Selecting a subject resets page to 1 so observers can
 * restart paging.
 */
package com.telveria.ykt.ui.learningcenter.main

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.framework.support.dialog.CodeName
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launchRequest
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.CourseInfo
import com.telveria.ykt.repository.MessageRepository

class MyCourseViewModel : BaseViewModel() {
    val subjects: MutableLiveData<List<CodeName>> by lazy { MutableLiveData<List<CodeName>>() }

    val filterSubjects: MutableLiveData<List<CodeName>> by lazy { MutableLiveData<List<CodeName>>() }

    //科目请求结果
    val subjectResult: MutableLiveData<subjectResult> by lazy { MutableLiveData<subjectResult>() }
    val categories: MutableLiveData<List<CodeName>> by lazy { MutableLiveData<List<CodeName>>() }
    val courseList: MutableLiveData<MyCourseListResult> by lazy { MutableLiveData<MyCourseListResult>() }
    /**
     * Hold the total page counts from the last successful fetch. endedPages also receives the
     * count for any status other than "studing".
     */
    val studyingPages: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val endedPages: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * A code of "-1" stands for all subjects and is never sent to the server as a filter.
     */
    val selectedSubject: MutableLiveData<CodeName> by lazy { MutableLiveData<CodeName>() }

    val keyword: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val page: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    private var courses: List<CourseInfo>? = null

    private var pageNum = 1

    /**
     * The two loads run as separate requests, so their results can arrive in either order.
     */
    fun refresh() {
        loadSubjects()
        loadCategories()
    }

    fun loadStudyingCourses() {
        // Both "-1" and no selection give a null subject, which requests courses of every subject.
        val subject = if (selectedSubject.value?.code == "-1") null else selectedSubject.value?.code
        fetchCourses(1, 10, "studing", subject)
    }

    fun loadEndedCourses() {
        val subject = if (selectedSubject.value?.code == "-1") null else selectedSubject.value?.code
        fetchCourses(1, 10, "isEnd", subject)
    }

    fun loadCourses(
        page: Int,
        size: Int
    ) {
        // The keyword value is passed through as the status filter, so it also decides which page
        // count field is updated.
        val type = keyword.value
        val subject = if (selectedSubject.value?.code == "-1") null else selectedSubject.value?.code
        fetchCourses(page, size, type, subject)
    }

    fun selectSubject(entity: CodeName) {
        // Both values are posted, so observers receive the new subject and page 1 later on the
        // main thread, not within this call.
        selectedSubject.postValue(entity)
        this.page.postValue(1)
    }

    private fun fetchCourses(
        current: Int,
        size: Int,
        status: String?,
        subject: String?
    ) {
        launchRequest(action = {
            val result =
                MessageRepository.getCourses(current, size, status, subject)
            if (result?.code == "0") {
                // A null status also lands in endedPages.
                if (status == "studing") {
                    studyingPages.value = result.data?.pages!!
                } else {
                    endedPages.value = result.data?.pages!!
                }
                // A null status is reported as "", so observers can match the result to the tab
                // that asked for it.
                val listResult = MyCourseListResult(
                    true,
                    status ?: "",
                    "",
                    result.data.records,
                    result.data?.pages!!
                )
                courseList.value = listResult
            } else {
                // A failing reply keeps the server's page count when it has one, else 1. A thrown
                // error always reports 1 page and an empty list.
                val listResult = MyCourseListResult(
                    false, status ?: "",
                    result?.msg!!,
                    listOf(),
                    result.data?.pages ?: 1
                )
                courseList.value = listResult
            }
        }, error = { it ->
            val listResult =
                MyCourseListResult(false, status ?: "", it.message ?: "", listOf(), 1)
            courseList.value = listResult
        })
    }

    private fun loadSubjects() {
        launchRequest(action = {
            val result = MessageRepository.getSubjectList()
            if (result.code == "0") {
                // The server returns the codes of the subjects that are available. Adding "-1"
                // keeps the all-subjects entry checked.
                val codes = result.data as ArrayList<String>
                codes.add("-1") //"-1" 表示全部科目
                // Each local subject is checked only if its code is in the server list. For
                // example, server codes ["2"] check "2" and "-1" and uncheck the rest.
                val filterSubjects = loadLocalSubjects().also {
                    it.forEach { item ->
                        item.checked = codes.contains(item.code)
                    }
                }
                subjectResult.postValue(subjectResult(true, filterSubjects, ""))
            } else {
                subjectResult.postValue(
                    subjectResult(
                        false,
                        listOf(),
                        result.msg
                    )
                )
            }
        }, error = {
            subjectResult.postValue(
                subjectResult(
                    false,
                    listOf(),
                    it.message ?: ""
                )
            )
        })
    }

    private fun loadCategories() {
        // On failure only a toast is shown, and categories keeps its previous value.
        launchRequest(action = {
            val categoryList = MessageRepository.getCourseCategories()
            categories.postValue(categoryList)
        }, error = {
            ToastUtils.show(it.message)
        })
    }

    fun loadLocalSubjects(): ArrayList<CodeName> {
        // The same list is posted and returned, so the checked flags set in loadSubjects also show
        // through subjects.
        val subjects = MessageRepository.getLocalSubjects() as ArrayList<CodeName>
        this.subjects.postValue(subjects)
        return subjects
    }

    /**
     * On failure, result is empty and msg carries the server or exception message.
     */
    data class subjectResult(
        val success: Boolean,
        val result: List<CodeName>,
        val msg: String
    )

    /**
     * 课程列表请求结果
     */
    data class MyCourseListResult(
        val success: Boolean,
        val status: String,
        val msg: String,
        val data: List<CourseInfo>,
        val pages: Int
    )
}

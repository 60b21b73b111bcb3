/*
 * Loads the signed-in student's profile, unread or read messages and the course-switch list from
 * the user repository, and reports the app and device version. Each call runs its work in launch
 * with a second lambda that toasts the error's message. Results go into lazily created LiveData
 * fields that the UI observes. Before publishing, sub-user grades and course subjects, teachers
 * and tutors are resolved through the dictionary, teacher and assistant-teacher DAOs.
 */
package com.telveria.ykt.user.ui.mine

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.base.utils.DeviceUtils
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider2.AssistTeacherDao
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.common.provider2.TeacherDao
import com.telveria.ykt.user.data.UserRepositoryImpl
import com.telveria.ykt.user.data.bean.MessageInfoResult
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.SwitchCourseInfo
import com.telveria.ykt.user.data.bean.UserClientVersionPostBody

class MineViewModel(private val repository: UserRepositoryImpl, private val dictProvide: DictionaryDao, private val teacherProvide: TeacherDao, private val assistTeacherProvide: AssistTeacherDao) :
    BaseViewModel() {

    /**
     * Lazy, so the LiveData is only created when first read by an observer or a loader.
     */
    val studentInfoLiveData by lazy { MutableLiveData<StudentInfo>() }

    val messageLiveData by lazy { MutableLiveData<MessageInfoResult>() }

    val switchCourseLiveData by lazy { MutableLiveData<List<SwitchCourseInfo>>() }

    fun loadStudentInfo() {
        launch({
            repository.getStudentInfo().apply {
                if (isSuccess()) {
                    // The !! throws if the sub-user list is null, and that happens before anything
                    // is posted.
                    data?.subUserList!!.toMutableList().let {
                        for (index in it.indices) {
                            val user = it[index]
                            // Each sub-user gets the label of its own grade.
                            user.gender = user.grade.let {
                                // The grade is looked up as a string under the "grade" type; with
                                // no matching entry, null is stored in gender.
                                dictProvide.getDictByTypeAndValue("grade", it.toString())?.run { label.toString() }
                            }
                            it[index] = user
                        }
                        // The edited copy replaces the original list on the result, so observers
                        // see the resolved labels.
                        data?.subUserList = it
                    }
                    // postValue can be called from any thread, while the other loaders assign
                    // value directly.
                    studentInfoLiveData.postValue(data)
                } else ToastUtils.show(message)
            }
        }, { ToastUtils.show(it.message) })
    }

    fun updateClientVersion() {
        launch({
            // Produces versionName@release@brand@model, joining the four parts with "@".
            val sb = StringBuffer()
                .append(AppUtils.getVersionName(BaseApplication.getInstance())).append("@")
                .append(DeviceUtils.instance.getReleaseVersion()).append("@")
                .append(DeviceUtils.instance.getBrand()).append("@").append(DeviceUtils.instance.getModel())
            // The response is not checked, so a failed result shows no toast.
            repository.updateUserClientVersion(
                UserClientVersionPostBody(
                    null,
                    "Android", sb.toString()
                )
            )
        }, { ToastUtils.show(it.message) })
    }

    fun loadMessages(current: Int, size: Int, isRead: String) {
        launch({
            repository.getMessageList(current, size, isRead, "").apply {
                if (isSuccess()) {
                    // Assigning value directly requires the main thread.
                    messageLiveData.value = data
                } else ToastUtils.show(message)
            }
        }, { ToastUtils.show(it.message) })
    }

    fun loadSwitchCourses() {
        launch({
            repository.getUnerollAndChangeList().apply {
                // A successful response with null data leaves the LiveData unchanged and shows no
                // toast.
                if (isSuccess()) data?.let { switchCourseLiveData.value = fillSwitchCourses(it) }
                else ToastUtils.show(message)
            }
        }, { ToastUtils.show(it.message) })
    }

    // Attaches the subject label, teacher and assistant teacher to each course.
    private suspend fun fillSwitchCourses(r: List<SwitchCourseInfo>): List<SwitchCourseInfo> {
        val list = mutableListOf<SwitchCourseInfo>()
        r.forEach {
            // The !! throws on a null subject, and a subject with no dictionary entry gets an
            // empty label below.
            val subjectLabel = dictProvide.getDictByTypeAndValue("subject", it.subject!!)?.label
            val teacher = teacherProvide.getTeacherById(it.teacherId.toLong())
            val assistTeacher = assistTeacherProvide.getAssistTeacherById(it.tutorId.toLong())
            // The incoming objects are changed in place, so the returned list holds the same
            // instances in the same order.
            it.apply {
                this.subjectLabel = subjectLabel ?: ""
                this.teacher = teacher
                this.assistTeacher = assistTeacher
            }
            list.add(it)
        }
        return list
    }
}

/*
 * Loads the student's tutors from the repository as one page of up to 1024 records, enriches each
 * record and publishes the list through teacherLiveData. Each record gets a grade label from the
 * dictionary lookup and the matching tutor entry from the local tutor DAO. A failed result or a
 * thrown error publishes null and shows the message as a toast.
 */
package com.telveria.ykt.user.ui.assist

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider2.AssistTeacherDao
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.user.data.UserRepositoryImpl
import com.telveria.ykt.user.data.bean.AssistTeacherResult

//辅导老师ViewModel
class AssistTeacherViewModel(
    private val repository: UserRepositoryImpl,
    private val dictProvide: DictionaryDao,
    private val assistTeacherProvide: AssistTeacherDao
) : BaseViewModel() {

    /**
     * Observers get the enriched tutor list, or null when loading failed, so they must handle null
     * separately from an empty list.
     */
    val teacherLiveData: MutableLiveData<List<AssistTeacherResult>> by lazy {
        return@lazy MutableLiveData<List<AssistTeacherResult>>()
    }

    /**
     * 获取学生辅导老师
     */
    fun loadAssistTeachers() {
        // The error block handles exceptions thrown inside the main block, including those raised
        // while enriching.
        launch(block = {
            val result = repository.getAssistTeacher(1, 1024)
            if (!result.isSuccess() || result.data == null) {
                teacherLiveData.value = null
                ToastUtils.show(result.message)
                return@launch
            }
            teacherLiveData.value = enrichTeachers(result.data!!.records)    //扩展老师信息（年级、老师、部门）
        }, error = {
            teacherLiveData.value = null
            ToastUtils.show(it.message)
        })
    }

    /**
     * 扩展老师信息
     * [list] 导学老师信息
     */
    private suspend fun enrichTeachers(list: List<AssistTeacherResult>): List<AssistTeacherResult> {
        // Keyed by tutorId, so duplicate records for one tutor collapse, with the last one
        // winning. The returned order follows HashMap iteration, not the server order.
        val map = hashMapOf<Long, AssistTeacherResult>()
        list.forEach {
            // Null entries and records with tutorId 0 are skipped and never reach the result.
            if (it == null || it.tutorId == 0L) {
                return@forEach
            }
            // Every kept record must have a non-null grade, or the !! throws. When no dictionary
            // entry matches, the grade is left unset.
            val gradeDto = dictProvide.getDictByTypeAndValue("grade", it.grade!!)
            val assistTeacherDto = assistTeacherProvide.getAssistTeacherById(it.tutorId)
            //合并导学老师信息
            val temp = AssistTeacherResult().apply {
                id = it.tutorId
                if (gradeDto != null) grade = gradeDto.label
                assistTeacher = assistTeacherDto
                // A department name that is empty or the literal text "null" becomes an empty
                // string, so the UI never shows "null".
                deptName = if (TextUtils.isEmpty(it.deptName) || "null" == it.deptName) "" else it.deptName
            }
            map[it.tutorId] = temp
        }
        return ArrayList(map.values)
    }
}

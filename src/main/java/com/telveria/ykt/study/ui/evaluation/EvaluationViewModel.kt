/*
 * Fetches course evaluation data from StudyRemoteService, submits evaluations, and exposes each
 * result through its own LiveData for the UI to observe. Each public method runs in a coroutine
 * via launch. On success it posts the response data; on a failed result it toasts the server
 * message, and on a thrown error it toasts the exception message. Evaluation lists get teacher
 * records from the local database before being posted.
 */
package com.telveria.ykt.study.ui.evaluation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider2.TeacherDatabaseProvider
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.data.bean.EvaluationInfo
import com.telveria.ykt.study.data.bean.EvaluationTagBean
import com.telveria.ykt.study.data.bean.ScoreBean

/**
 * 评价相关与ViewModel
 */
class EvaluationViewModel : ViewModel() {
    val evaluations by lazy { MutableLiveData<List<EvaluationBean?>?>() }
    val tags by lazy { MutableLiveData<List<EvaluationTagBean?>?>() }
    val score by lazy { MutableLiveData<ScoreBean?>() }
    val info by lazy { MutableLiveData<EvaluationInfo?>() }

    fun loadEvaluations(offeringId: Long) {
        launch(block = {
            val result = StudyRemoteService.getEvaluationList(
                offeringId
            )
            if (result.isSuccess() && result.data != null) {
                evaluations.postValue(fillTeachers(result.data!!))
            } else {
                ToastUtils.showToast(result.msg)
            }
        }, error = {
            ToastUtils.showToast(it.message)
        })
    }


    fun loadTags(labelCode: Int) {
        launch(block = {
            val result = StudyRemoteService.getEvaluationTags(
                labelCode
            )
            if (result.isSuccess()) {
                // Unlike loadEvaluations, success posts result.data even when it is null.
                tags.postValue(result.data)
            } else {
                ToastUtils.showToast(result.msg)
            }
        }, error = { ToastUtils.showToast(it.message) })
    }

    fun submitEvaluation(body: EvaluationInfo) {
        launch(block = {
            val result = StudyRemoteService.submitEvaluation(body)
            if (result.isSuccess()) {
                score.postValue(result.data)
            } else {
                ToastUtils.showToast(result.msg)
                // Posting null lets observers react to a failed result; a thrown error posts
                // nothing.
                score.postValue(null)
            }
        }, error = { ToastUtils.showToast(it.message) })

    }

    fun loadEvaluationInfo(offeringChapterId: Int) {
        launch(block = {
            val result = StudyRemoteService.getEvaluationInfo(
                offeringChapterId
            )
            if (result.isSuccess()) {
                info.postValue(result.data)
            } else {
                ToastUtils.showToast(result.msg)
                // As in submitEvaluation, a failed result posts null, but a thrown error leaves
                // the previous value.
                info.postValue(null)
            }
        }, error = { ToastUtils.showToast(it.message) })
    }

    private suspend fun fillTeachers(list: List<EvaluationBean>): List<EvaluationBean?>? {
        val data = mutableListOf<EvaluationBean?>()
        for (item in list) {
            // Sets teacher on the same objects passed in, so the input items are changed as well;
            // output keeps the input order and size.
            item.teacher =
                TeacherDatabaseProvider.getTeacherDatabase().getTeacherDao().getTeacherById(item.teacherId.toLong())
            data.add(item)
        }
        return data
    }
}

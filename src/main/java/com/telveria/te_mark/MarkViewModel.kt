/*
 * Loads and submits chapter evaluations through EvaluationRepository in coroutines started by
 * launch, posting results to LiveData with postValue.
 */
package com.telveria.te_mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.te_mark.data.EvaluationRepository
import com.telveria.te_mark.data.entity.ScoreBean
import com.telveria.te_mark.data.entity.TeEvaluationEntity
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.ToastUtils

class MarkViewModel : ViewModel() {

    val evaluationLiveData by lazy { MutableLiveData<TeEvaluationEntity?>() }
    val scoreLiveData by lazy { MutableLiveData<ScoreBean?>() }
    /**
     * Both a non-success result and a thrown error post null, which the dialog reads as no
     * existing evaluation.
     */
    fun loadEvaluation(offeringChapterId: String) {
        launch(block = {
            val result = EvaluationRepository.loadEvaluation(offeringChapterId)
            if (result.isSuccess())
                evaluationLiveData.postValue(result.data)
            else
                evaluationLiveData.postValue(null)
        }, error = {
            ToastUtils.show(it.message)
            evaluationLiveData.postValue(null)
        })
    }

    /**
     * A non-success result toasts and posts null, which the dialog's observer ignores; a thrown
     * error only toasts and posts nothing.
     */
    fun submitEvaluation(body: TeEvaluationEntity) {
        launch(block = {
            val result = EvaluationRepository.submitEvaluation(body)
            if (result.isSuccess())
                scoreLiveData.postValue(result.data)
            else {
                ToastUtils.show(result.msg)
                scoreLiveData.postValue(null)
            }
        }, error = {
            ToastUtils.show(it.message)
        })
    }
}

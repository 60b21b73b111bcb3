/*
 * Fetches a course's lessons and quiz from StudyRemoteService and submits a quiz answer, each
 * inside a coroutine started by launch, and publishes results through lazily created LiveData. A
 * successful response posts its data. A non-success response or a thrown error shows a toast and
 * leaves the LiveData unchanged. loadLessons and loadQuiz take the offering id as an argument,
 * while submitQuiz reads the offeringId field instead.
 */
package com.telveria.ykt.study.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.data.bean.QuizBean
import kotlinx.coroutines.Job

class CourseDetailViewModel : ViewModel() {

    /**
     * Must be set before submitQuiz is called. While it is null, submitQuiz starts no coroutine
     * and returns null.
     */
    var offeringId: Long? = null

    val quizLiveData by lazy {
        MutableLiveData<QuizBean>()
    }

    val resultLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val lessonsLiveData by lazy {
        MutableLiveData<List<LessonBean>>()
    }

    fun loadLessons(offeringId: Long) {
        launch({
            val entity = StudyRemoteService.getLessonList(offeringId)
            if (entity.isSuccess()) {
                lessonsLiveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    fun loadQuiz(offeringId: Long) {
        launch({
            val entity = StudyRemoteService.getQuiz(offeringId)
            if (entity.isSuccess()) {
                quizLiveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    /**
     * The returned Job lets a caller cancel or await the submission. It is null only when
     * offeringId is unset.
     */
    fun submitQuiz(quizId: Long): Job? = offeringId?.let { id ->
        launch({
            // Sends the stored offering id together with the quiz id, and the Boolean the service
            // returns becomes the result.
            val entity = StudyRemoteService.checkLessonPermission(id, quizId)
            if (entity.isSuccess()) {
                resultLiveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }
}

/*
 * Fetches a lesson's details and its chapter file count from StudyRemoteService through launch,
 * publishing each result on its own LiveData for observers. On failure both toast the message, but
 * only the details path posts null; the count keeps its last value.
 */
package com.telveria.ykt.study.ui.lesson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.LessonDetailsResult

class LessonDetailViewModel : ViewModel() {
    val detailsLiveData by lazy { MutableLiveData<LessonDetailsResult?>() }
    val countLiveData by lazy { MutableLiveData<Int?>() }

    fun loadDetails(offeringChapterId: Long) {
        // The second lambda handles thrown errors, so null reaches observers whether the call
        // fails or returns non-success.
        launch({
            val entity = StudyRemoteService.getLessonDetails(offeringChapterId)
            if (entity.isSuccess()) {
                detailsLiveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
                detailsLiveData.postValue(null)
            }
        }, {
            ToastUtils.show(it.message)
            detailsLiveData.postValue(null)
        })
    }

    fun loadChapterCount(chapterId: Long, offeringChapterId: Long) {
        launch({
            val entity = StudyRemoteService.getChapterFiles(chapterId, offeringChapterId)
            if (entity.isSuccess()) {
                // A success with null data posts a null count rather than zero.
                countLiveData.postValue(entity.data?.size)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }
}

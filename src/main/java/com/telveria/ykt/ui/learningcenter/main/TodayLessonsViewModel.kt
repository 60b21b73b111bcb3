/*
 * Loads the list of lessons and the live info for one lesson through `MessageRepository`, each
 * inside `launch`. A second lambda shows any thrown error's message as a toast. Results are
 * exposed through two lazily created `LiveData` fields that the screen observes.
 */
package com.telveria.ykt.ui.learningcenter.main

import androidx.lifecycle.MutableLiveData

import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.LessonInfo
import com.telveria.ykt.network.entity.LiveInfo
import com.telveria.ykt.network.entity.MyLessonResult

class TodayLessonsViewModel : BaseViewModel() {

    val lessonsLiveData by lazy {
        MutableLiveData<ArrayList<LessonInfo>>()
    }

    val liveInfoLiveData by lazy {
        MutableLiveData<GetLiveInfoResult>()
    }

    /**
     * Carries the requesting `LessonInfo` back with the outcome, so the observer knows which
     * lesson the success or failure belongs to.
     */
    data class GetLiveInfoResult(val isSuccess: Boolean, val result: LiveInfo?, val msg: String, val lessonInfo: LessonInfo)


    fun loadLessons(size: Int) {
        launch({
            val response = MessageRepository.getLessons(size)
            // Only code "0" updates the list. Any other code leaves the previous value unchanged
            // and shows nothing.
            if (response.code == "0") {
                lessonsLiveData.value = (response.data as MyLessonResult?)?.records as ArrayList<LessonInfo>?
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    fun loadLiveInfo(lessonInfo: LessonInfo) {
        launch({
            val response = MessageRepository.getLiveInfo(lessonInfo.offeringChapterId)
            if (response.code == "0") {
                // Success is posted with the non-null `LiveInfo`. The other branch posts
                // `isSuccess` false with the server's `msg` and a null result.
                liveInfoLiveData.postValue(GetLiveInfoResult(true, response.data!! as LiveInfo, "", lessonInfo))
            } else {
                liveInfoLiveData.postValue(GetLiveInfoResult(false, null, response.msg, lessonInfo))
            }
        }, {
            // Thrown failures only toast and post no result, so observers of `liveInfoLiveData`
            // are not notified.
            ToastUtils.show(it.message)
        })
    }
}

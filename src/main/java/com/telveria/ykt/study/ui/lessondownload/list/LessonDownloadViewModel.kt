/*
 * Fetches the playback list for one offering and publishes it through LiveData. When the call
 * reports failure or throws, it posts an empty list and shows a toast.
 */
package com.telveria.ykt.study.ui.lessondownload.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.PlaybackBean

class LessonDownloadViewModel : ViewModel() {

    private val playbackList by lazy { MutableLiveData<List<PlaybackBean>>() }

    fun loadLessons(offeringId: Long) {
        launch({
            val entity = StudyRemoteService.getPlaybackList(offeringId)
            if (entity.isSuccess()) {
                getLiveData().postValue(entity.data)
            } else {
                // Failures post an empty list rather than nothing, so observers get an update
                // whichever way the request ends.
                getLiveData().postValue(emptyList())
                ToastUtils.show(entity.msg)
            }
        }, {
            getLiveData().postValue(emptyList())
            ToastUtils.show(it.message)
        })
    }

    fun getLiveData(): MutableLiveData<List<PlaybackBean>> = playbackList
}

/*
 * Asks the salt score repository to enter a room or join a chapter, and publishes the result
 * through one shared LiveData.
 */
package com.telveria.ykt.bjy.ui.activity

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.bjy.live.RemoteSaltScoreRepository

class LiveViewModel : BaseViewModel() {

    val liveData by lazy { MutableLiveData<SaltScoreEntity>() }

    fun enterLiveRoom(roomId: String) {
        // On success the data is posted, which reaches main-thread observers even from a
        // coroutine. A failed response toasts its msg, and the second block toasts the message of
        // the error it receives.
        launch({
            val entity = RemoteSaltScoreRepository.enterLiveInTenMins(roomId)
            if (entity.isSuccess()) {
                liveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    fun joinLive(offeringChapterId: Long) {
        launch({
            val entity = RemoteSaltScoreRepository.joinAllLive(offeringChapterId)
            if (entity.isSuccess()) {
                liveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }
}

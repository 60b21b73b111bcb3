/*
 * Sends playback-record updates and playback-loading requests to the repository, each wrapped in
 * launch with a success block and an error block. Results reach the UI as LiveData values
 * (updateState, localSaveState, saltScoreLive) or, in addRecord, only as error toasts. postValue
 * is used throughout, so values can be set off the main thread and observers receive them later.
 */
package com.telveria.ykt.playback.ui.activity

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.playback.data.DataRepository

class PBViewModel(private val dataRepository: DataRepository) : BaseViewModel() {
    val saltScoreLive: MutableLiveData<SaltScoreEntity> by lazy {
        MutableLiveData<SaltScoreEntity>()
    }
    /**
     * Set to true only when the remote update reports success, and to false for a failed response
     * or a thrown error.
     */
    val updateState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //本地保存状态
    val localSaveState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    fun addRecord(body: PBRecordBody) {
        launch({
            val entity = dataRepository.addPBRecord(body)
            // Success is silent here: no LiveData is posted, so callers cannot observe the
            // outcome.
            if (!entity.isSuccess()) {
                ToastUtils.showErrorMessage(entity.msg)
            }
        }, {
            ToastUtils.showErrorMessage(it.message)
        })
    }

    fun updatePlayRecord(body: PBRecordBody) {
        launch({
            // The LinkedHashMap keeps the keys in the order written. Each field is turned into a
            // string, so a null field would be sent as the text null.
            val hashMap: MutableMap<String, String> = LinkedHashMap()
            hashMap["userId"] = "${body.userId}"
            hashMap["type"] = "${body.type}"
            hashMap["roomId"] = body.roomId.toString()
            hashMap["flag"] = "${body.flag}"
            hashMap["endTime"] = body.endTime.toString()
            hashMap["viewTime"] = "${body.viewTime}"
            val entity = dataRepository.updatePBRecord(hashMap)
            if (entity.isSuccess()) {
                updateState.postValue(true)
            } else {
                ToastUtils.showErrorMessage(entity.msg)
                updateState.postValue(false)
            }
        }, {
            ToastUtils.showErrorMessage(it.message)
            updateState.postValue(false)
        })
    }
    fun saveLocalRecord(playback: PlaybackDTO){
        launch({
            dataRepository.addLocalPBRecord(playback)
            // Posts true only after addLocalPBRecord returns without throwing.
            localSaveState.postValue(true)
        }, {
            localSaveState.postValue(false)
        })
    }


    fun loadPlayback(roomId: String) {
        launch({
            val result = dataRepository.seePlayback(roomId)
            if (result.isSuccess()) {
                // Only a successful result posts data. A failure shows a toast and leaves the
                // previous score value in place.
                saltScoreLive.postValue(result.data)
            } else {
                ToastUtils.showMessage(result.msg)
            }
        }, {
            ToastUtils.showMessage(it.message)
        })
    }
}

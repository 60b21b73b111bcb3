/*
 * Connects a live-room screen to the repository by publishing the results of repository calls
 * through LiveData fields and toasts. Each action method runs one repository call inside
 * BaseViewModel's launch helper: the first lambda handles the response, and the second handles a
 * thrown error, whose message it reads. Success results are published with postValue, so they can
 * come from a background thread. Failures are handled differently per action: some post false or
 * null, and others only show a toast. The three score loaders share one score field, so whichever
 * finishes last decides what observers see.
 */
package com.telveria.ykt.agoralive.viewmodels

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.dto.PlaybackDTO

class LiveViewModel(private val dataRepository: AgoraLiveRepositoryImpl) : BaseViewModel() {

    val position = MutableLiveData<Int>()
    val progress = MutableLiveData<Int>()
    val total = MutableLiveData<Int>()

    val micEnabled = MutableLiveData<Boolean>()
    val cameraEnabled = MutableLiveData<Boolean>()
    val joined = MutableLiveData<Boolean>()

    val liveStarted = MutableLiveData<Boolean>()

    val saved = MutableLiveData<Boolean>()
    val playbackMemory = MutableLiveData<PlaybackMemoryBody>()

    /**
     * Written by joinRoom, leaveRoom and loadOffering alike and created lazily on first access.
     * Because postValue is used, several posts made before the main thread runs deliver only the
     * last value.
     */
    val score by lazy {MutableLiveData<SaltScoreEntity>()}
    /**
     * On a failed response only the message is toasted and score is left alone, so observers keep
     * whatever value they already had.
     */
    fun joinRoom(roomId: String){
        launch(
            {
                val entity = dataRepository.getSaltScore(roomId)
                if (entity.isSuccess()){
                    score.postValue(entity.data)
                }else{
                    ToastUtils.show(entity.msg)
                }
            },
            {
                ToastUtils.show(it.message)

            }
        )
    }
    /**
     * Uses fetchSaltScore instead of getSaltScore but posts into the same score field, so a leave
     * result replaces a join result.
     */
    fun leaveRoom(roomId: String){
        launch(
            {
                val entity = dataRepository.fetchSaltScore(roomId)
                if (entity.isSuccess()){
                    score.postValue(entity.data)
                }else{
                    ToastUtils.show(entity.msg)
                }
            },
            {
                ToastUtils.show(it.message)
            }
        )
    }

    /**
     * Keyed by a Long chapter id instead of a room id, yet it feeds the same score field as the
     * room calls.
     */
    fun loadOffering(offeringChapterId: Long){
        launch(
            {
                val entity = dataRepository.getSaltScoreById(offeringChapterId)
                if (entity.isSuccess()){
                    score.postValue(entity.data)
                }else{
                    ToastUtils.show(entity.msg)
                }
            },
            {
                ToastUtils.show(it.message)
            }
        )
    }
    /**
     * saved becomes false both for a failed response and for a thrown error, but only the thrown
     * error shows a toast. A failed response is therefore silent to the user.
     */
    fun savePlaybackMemory(body: PlaybackMemoryBody){
        launch(
            {
                val entity = dataRepository.uploadPlaybackMemory(body)
                if (entity.isSuccess()){
                    saved.postValue(true)
                }else{
                    saved.postValue(false)
                }
            },
            {
                ToastUtils.show(it.message)
                saved.postValue(false)
            }
        )
    }

    /**
     * Loads the stored playback memory for the room; both a failed response
     * and a thrown error post null, so observers must treat null as "nothing to resume" rather
     * than waiting for an error.
     */
    fun fetchPlaybackMemory(roomId: String) {
        launch(
            {
                val entity = dataRepository.getPlaybackMemory(roomId)
                if (entity.isSuccess()) {
                    playbackMemory.postValue(entity.data)
                } else {
                    playbackMemory.postValue(null)
                }
            },
            {
                playbackMemory.postValue(null)
            }
        )
    }
    val time by lazy { MutableLiveData<Long>() }

    /**
     * Publishes nothing on success, so the caller can learn of a failure only through the error
     * toast.
     */
    fun submitRecord(body: PBRecordBody){
        launch(
            {
                val entity = dataRepository.submitPbRecord(body)
                if (!entity.isSuccess()){
                    ToastUtils.showError(entity.msg)
                }
            },
            {
                ToastUtils.showError(it.message)
            }
        )
    }
    val recordSaved by lazy { MutableLiveData<Boolean>() }

    /**
     * recordSaved is true only when the response reports success. Both failure paths show an error
     * toast and post false.
     */
    fun saveRecord(body: PBRecordBody){
        launch(
            {
                // Every field is sent as the text from its toString, so the request map carries
                // string values only.
                val map = mutableMapOf<String, String>()
                map["userId"] = body.userId.toString()
                map["type"] = body.type.toString()
                map["roomId"] = body.roomId.toString()
                map["flag"] = body.flag.toString()
                map["endTime"] = body.endTime.toString()
                map["viewTime"] = body.viewTime.toString()
                val entity = dataRepository.updateLiveStatus(map)
                if (entity.isSuccess()){
                    recordSaved.postValue(true)
                }else{
                    ToastUtils.showError(entity.msg)
                    recordSaved.postValue(false)
                }
            },
            {
                ToastUtils.showError(it.message)
                recordSaved.postValue(false)
            }
        )
    }

    val playbackSaved by lazy { MutableLiveData<Boolean>() }

    val message by lazy { MutableLiveData<String>() }

    // 保存播放记录
    fun uploadPlayback(playback: PlaybackDTO) {
        // The response is not checked: true is posted whenever savePlayback returns without
        // throwing. A thrown error posts false with no toast.
        launch(
            {
                dataRepository.savePlayback(playback)
                playbackSaved.postValue(true)
            },
            { 
                playbackSaved.postValue(false)
            }
        )
    }
}

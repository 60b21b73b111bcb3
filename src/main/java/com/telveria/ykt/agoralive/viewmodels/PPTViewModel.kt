/*
 * Exposes LiveData streams for a live-lesson courseware and signing screen. loadLiveFiles fetches
 * a session's file list through the repository inside the base launch helper and posts it to the
 * lazily built liveFilesData, which is read via getLiveFiles. submitSign2 posts a javascript:
 * command string and then a sign state.
 */
package com.telveria.ykt.agoralive.viewmodels

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.SignModel
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils

class PPTViewModel(private val dataRepository: AgoraLiveRepositoryImpl) : BaseViewModel() {

    /**
     * 列表文件
     */
    private val liveFilesData: MutableLiveData<MutableList<LiveFileBean>> by lazy {
        MutableLiveData<MutableList<LiveFileBean>>()
    }

    val pageLiveData = MutableLiveData<String>()

    /**
     * 签名数据
     */
    val signLiveData = MutableLiveData<SignModel>()

    /**
     * 签名状态
     */
    val signStateLiveData = MutableLiveData<String>()

    val jsLiveData = MutableLiveData<String>()

    fun getLiveFiles() = liveFilesData

    fun submitSign2(data: String) {
        // data is inserted verbatim, so it must already be valid script, for example a JSON object
        // literal.
        jsLiveData.postValue(
            "javascript: submitSign(${data})"
        )
        signStateLiveData.postValue("success")
    }

    /**
     * 获取课件列表
     */
    fun loadLiveFiles(liveId: Long) {
        launch({
            val result = dataRepository.getLiveFiles(liveId)
            // A successful result with null data falls through to the toast branch and shows
            // result.msg.
            if (result.isSuccess() && result.data != null) {
                liveFilesData.postValue(result.data!!.toMutableList())
            } else {
                ToastUtils.showToast(result.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }
}

/*
 * Sends client info and playback records through MessageRepository inside launch blocks, showing a
 * toast with the message when a request fails. Only the playback sync reports its outcome, through
 * pbData.
 */
package com.telveria.ykt.ui.main

import androidx.lifecycle.MutableLiveData
import com.telveria.db.entity.Playback
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.utils.log.LogUtils
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.UserClientInfoBody

class MainViewModel : BaseViewModel() {
    /**
     * Set to true after a successful playback sync, and to false on a failed result or in the
     * error callback. postValue hands the value to the main thread, so observers may see only the
     * latest value if several posts arrive close together.
     */
    val pbData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun uploadClientInfo(userClientInfoBody: UserClientInfoBody) {
        launch(this, {
            MessageRepository.uploadClientInfo(userClientInfoBody).run {
                if (isSuccess) {
                    // On success the returned data is only logged; nothing is posted, so callers
                    // get no completion signal for this upload.
                    LogUtils.log(data)
                } else {
                    ToastUtils.show(msg)
                }
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    //上传回放记录
    fun syncPlaybacks(pbList: List<Playback>) {
        launch(this, {
            MessageRepository.syncPlaybacks(pbList).run {
                if (isSuccess) {
                    LogUtils.log(data)
                    pbData.postValue(true)
                } else {
                    ToastUtils.show(msg)
                    pbData.postValue(false)
                }
            }
        }, {
            ToastUtils.show(it.message)
            pbData.postValue(false)
        })
    }
}

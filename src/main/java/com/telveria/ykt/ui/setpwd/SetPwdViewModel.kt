/*
 * Sends a password change and loads a salt score from MessageRepository, running each request
 * through launchRequest with a work block and an error block. changePassword posts true or false
 * to boolLiveData, and loadSaltScore posts the returned data to saltScoreLiveData. Failures show a
 * toast.
 */
package com.telveria.ykt.ui.setpwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.entity.SaltScoreEntity
import com.telveria.ykt.framework.viewmodel.launchRequest
import com.telveria.ykt.framework.widget.ToastUtils

class SetPwdViewModel : ViewModel() {

    // Result of the password change: true on success
    val boolLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Filled only by loadSaltScore; a rejected load posts nothing, so observers keep any earlier
     * value.
     */
    val saltScoreLiveData by lazy {
        MutableLiveData<SaltScoreEntity>()
    }

    fun changePassword(newPwd: String) {
        launchRequest(this, {
            val map = HashMap<String, String>()
            map["newPassword"] = newPwd
            val entity = MessageRepository.changePassword(map)
            if (entity.isSuccess) {
                boolLiveData.postValue(true)
            } else {
                ToastUtils.show(entity.msg)
                // Posting false after the toast lets observers react to a server rejection too.
                boolLiveData.postValue(false)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }


    fun loadSaltScore() {
        launchRequest(this, {
            val entity = MessageRepository.getSaltScore(1)
            if (entity.isSuccess) {
                saltScoreLiveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }
}

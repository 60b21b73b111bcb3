/*
 * Sends a new password through LoginRepository and reports the outcome on successLiveData, which
 * the activity observes.
 */
package com.telveria.ykt.login.ui.setpwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.login.data.LoginRepository

class SetPwdViewModel(private val repository: LoginRepository) : ViewModel() {
    val successLiveData by lazy { MutableLiveData<Boolean>() }
    val saltScoreLiveData by lazy { MutableLiveData<SaltScoreEntity>() }
    fun resetPassword(newPwd: String) {
        // A non-success result shows the server message and posts false; the second block only
        // shows the message it receives and posts nothing.
        launch({
            val map = hashMapOf<String, String>()
            // The password goes to the repository as a map under the single key "newPassword".
            map["newPassword"] = newPwd
            val result = repository.updatePassword(map)
            if (result.isSuccess()) {
                successLiveData.postValue(true)
            } else {
                ToastUtils.show(result.msg)
                successLiveData.postValue(false)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }
}

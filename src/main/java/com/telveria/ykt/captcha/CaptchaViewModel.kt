/*
 * Requests a captcha and verifies the user's answer through the repository, then publishes each
 * outcome to a LiveData that the UI observes. The two flows share no state. A failed response or a
 * thrown error only shows a toast and posts nothing, so observers get no update.
 */
package com.telveria.ykt.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl
import com.telveria.ykt.captcha.data.bean.RepCheckData
import com.telveria.ykt.captcha.data.bean.RepData

class CaptchaViewModel(val dataRepository: CaptchaRepositoryImpl): ViewModel() {
    val captchaLiveData: MutableLiveData<RepResult> by lazy {
        MutableLiveData<RepResult>()
    }

    val checkLiveData: MutableLiveData<RepCheckResult> by lazy {
        MutableLiveData<RepCheckResult>()
    }

    fun loadCaptcha(){
        launch({
            val entity = dataRepository.fetchCaptcha()
            if(entity.isSuccess()){
                // repCode "0000" marks a successful captcha response
                if(entity.data?.repCode == "0000"){
                    // postValue lets the launched block publish from any thread, and LiveData
                    // delivers the latest value on the main thread.
                    captchaLiveData.postValue(RepResult(true, entity.data?.repData))
                }else{
                    // Any other repCode still posts a result flagged true but with null data, so
                    // observers must test data rather than isSuccess.
                    captchaLiveData.postValue(RepResult(true, null))
                }
            }else {
                ToastUtils.showToast(entity.msg)
            }

        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun checkCaptcha(pointJson: String, token: String){
        launch({
            val entity = dataRepository.checkCaptcha(pointJson, token)
            if(entity.isSuccess()){
                if(entity.data?.repCode == "0000"){
                    checkLiveData.postValue(RepCheckResult(true, entity.data?.repData))
                }else{
                    // A rejected answer posts false but keeps repData, while loadCaptcha drops it.
                    checkLiveData.postValue(RepCheckResult(false, entity.data?.repData))
                }
            }else {
                ToastUtils.showToast(entity.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    data class RepResult(val isSuccess: Boolean, val data: RepData?)

    data class RepCheckResult(val isSuccess: Boolean, val data: RepCheckData?)
}

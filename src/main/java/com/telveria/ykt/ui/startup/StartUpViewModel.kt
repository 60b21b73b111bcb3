/*
 * Holds the launch screen's data: the first read of launchInfoLiveData starts a launch-info
 * request, which posts its result there or its failure message to errorLiveData.
 */
package com.telveria.ykt.ui.startup

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.network.entity.AppLaunchInfo

class StartUpViewModel : BaseViewModel() {
    val launchInfoLiveData: MutableLiveData<AppLaunchInfo> by lazy {
        launchRequest()
        MutableLiveData()
    }

    val errorLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    /**
     * 启动图url
     */
    private fun launchRequest() {
        // Both lambdas use postValue, which LiveData accepts from any thread.
        launch({
            launchInfoLiveData.postValue(MessageRepository.fetchLaunchInfo()?.data as AppLaunchInfo?)
        }, {
            errorLiveData.postValue(it.message)
        })
    }
}

/*
 * Fetches app launch info from the repository and exposes it, along with error messages, as
 * LiveData that the launch screen observes.
 */
package com.telveria.ykt.main.ui.startup

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.main.data.MainRepositoryImpl
import com.telveria.ykt.main.data.bean.AppLaunchInfo

class StartUpViewModel(
    private val repository: MainRepositoryImpl
) : BaseViewModel() {

    // First access starts loading the launch info
    val launchInfoLiveData: MutableLiveData<AppLaunchInfo> by lazy {
        loadLaunchInfo()
        MutableLiveData<AppLaunchInfo>()
    }

    val messageLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * launch runs the first block with the repository call. The second block receives the failure
     * and posts its message, which the activity shows as a toast.
     */
    private fun loadLaunchInfo() {
        launch(
            {
                val info = repository.getAppLaunchInfo()
                // postValue hands the value over to the main thread. A null data field is posted
                // as null.
                launchInfoLiveData.postValue(info?.data)
            },
            { e -> messageLiveData.postValue(e.message) }
        )
    }
}

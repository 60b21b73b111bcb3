/*
 * Loads the course list through MessageRepository and publishes it through one lazily created
 * LiveData. A response code of "0" posts the data; any other code, or a failure, shows a toast.
 */
package com.telveria.ykt.ui.uneroll

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils.show as toast
import com.telveria.ykt.network.entity.UnerollCourseInfo
import com.telveria.ykt.repository.MessageRepository

class UnerollViewModel : BaseViewModel() {

    private val courseLiveDataHolder = lazy { MutableLiveData<List<UnerollCourseInfo>>() }

    fun loadCourses() {
        launch(block = {
            val response = MessageRepository.getUnerollCourses()
            if (response.code == "0") {
                // postValue can be called from any thread and delivers the value to observers on
                // the main thread.
                getCourseLiveData().postValue(response.data)
            } else {
                toast(response.msg)
            }
        }, error = {
            toast(it.message)
        })
    }

    fun getCourseLiveData() = courseLiveDataHolder.value

}

/*
 * Loads the homework list for an offering and exposes it as LiveData for the list screen to
 * observe. Failed responses and thrown errors are shown as toasts instead of being posted.
 */
package com.telveria.ykt.study.ui.homework

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.HomeworkBean

class HomeworkViewModel : ViewModel() {
    /**
     * Renames the lazy property's JVM getter so it does not clash with the explicit
     * getHomeworkLiveData function.
     */
    @get:JvmName("homeworkLiveDataLazy")
    private val homeworkLiveData by lazy { MutableLiveData<List<HomeworkBean>>() }

    /**
     * 获取作业列表
     */
    fun loadHomework(offeringId: Long) {
        launch({
            var entity = StudyRemoteService.getHomeworkList(offeringId)
            if (entity.isSuccess()) {
                // postValue lets the result be set from whichever thread launch runs this block
                // on.
                homeworkLiveData.postValue(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    fun getHomeworkLiveData(): MutableLiveData<List<HomeworkBean>> {
        return homeworkLiveData
    }
}

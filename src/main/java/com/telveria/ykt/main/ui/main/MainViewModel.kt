/*
 * Fetches and uploads data through the repository, with each call run inside the base class's
 * launch helper: the first block handles the response and the second receives the thrown error.
 * Successful lookups are posted to LiveData for observers, and failures show the server message or
 * the exception message as a toast. The three sync methods share one pattern: they save a
 * timestamp of the calibrated server time under their own preference key, then write the returned
 * records into a local DAO.
 */
package com.telveria.ykt.main.ui.main

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.provider2.AssistTeacherDao
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.common.provider2.TeacherDao
import com.telveria.ykt.main.data.MainRepositoryImpl
import com.telveria.ykt.main.data.bean.StudentInfo
import com.telveria.ykt.main.data.bean.UserClientInfoBody

class MainViewModel(private val repository: MainRepositoryImpl, private val dictionaryProvide: DictionaryDao, private val teacherProvide: TeacherDao, private val assistTeacherProvide: AssistTeacherDao) : BaseViewModel() {

    /**
     * Only uploadPlaybackRecords sets this. It posts true on success and false on a failed
     * response or a thrown error, so an observer always hears back from each batch upload.
     */
    val statusLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Filled by loadAppVersion with the response data; a failure leaves the previous value in
     * place.
     */
    val versionLiveData : MutableLiveData<AppVersionInfo> by lazy {MutableLiveData<AppVersionInfo>()}

    /**
     * Filled by loadStudentInfo; a failure leaves the previous value in place.
     */
    val studentLiveData : MutableLiveData<StudentInfo> by lazy { MutableLiveData<StudentInfo>() }

    /**
     * This call posts nothing to LiveData. A success is only logged, so callers get no signal
     * apart from the toast on failure.
     */
    fun uploadClientInfo(userClientInfoBody: UserClientInfoBody) {
        launch({
            val entity = repository.upClientInfo(userClientInfoBody)
            if (entity.isSuccess()) {
                LogUtils.print(entity.data)
            } else {
                ToastUtils.showMessage(entity.msg)
            }
        }, {
            ToastUtils.showMessage(it.message)
        })
    }

    fun uploadPlaybackRecords(body: List<PlaybackDTO>) {
        launch({
            // The whole list goes up in one request, so the single status value covers every
            // record in the batch.
            val entity = repository.addViewRecordBatch(body)
            if (entity.isSuccess()) {
                LogUtils.print(entity.data)
                statusLiveData.postValue(true)
            } else {
                ToastUtils.showMessage(entity.msg)
                statusLiveData.postValue(false)
            }
        }, {
            ToastUtils.showMessage(it.message)
            statusLiveData.postValue(false)
        })
    }

    /**
     * clientType is passed straight to the repository unchanged.
     */
    fun loadAppVersion(clientType : String){
        launch({
            val entity = repository.getAppVersion(clientType)
            if (entity.isSuccess()) {
                versionLiveData.postValue(entity.data)
            } else {
                ToastUtils.showToast(entity.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun loadStudentInfo(){
        launch({
            val entity = repository.getStudentInfo()
            if (entity.isSuccess()) {
                studentLiveData.postValue(entity.data)
            } else {
                ToastUtils.showToast(entity.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /*
    * 同步数据字典
    * */
    fun syncDictionary() {
        launch({
            val entity = repository.allDict()
            if (entity.isSuccess()) {
                // Both the timestamp and the insert happen only when records are present. An empty
                // list leaves the earlier request time and the cached rows untouched.
                if (entity.data?.records!!.isNotEmpty()) {
                    // Calibrated server time is used rather than the device clock, formatted with
                    // the pattern yyyy-MM-dd HH:mm:ss.
                    val time = DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    // The request time is saved before the insert. It is therefore updated even if
                    // insertAll later throws and the error block runs.
                    SharedCacheUtils.getInstance(BaseApplication.context).setDicRequestTime(time)
                    dictionaryProvide.insertAll(entity.data?.records!!)
                }

            } else {
                ToastUtils.showToast(entity.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /**
     *  老师缓存处理
     */

    fun syncTeachers() {
        launch({
            val entity = repository.getTeacherInfo()
            if (entity.isSuccess()) {
                // Same flow as syncDictionary, but the timestamp goes to the teacher key and the
                // rows to teacherProvide.
                if (entity.data?.records!!.isNotEmpty()) {
                    val time = DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    SharedCacheUtils.getInstance(BaseApplication.context).setTeacherRequestTime(time)
                    teacherProvide.insertAll(entity.data?.records!!)
                }
            } else {
                ToastUtils.showToast(entity.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /**
     *  助教老师缓存处理
     */
    fun syncAssistTeachers() {
        launch({
            val entity = repository.getAssistTeacherInfo()
            if (entity.isSuccess()) {
                // Same flow again, with the tutor timestamp key and assistTeacherProvide as the
                // target.
                if (entity.data?.records!!.isNotEmpty()) {
                    val time = DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    SharedCacheUtils.getInstance(BaseApplication.context).setTutorRequestTime(time)
                    assistTeacherProvide.insertAll(entity.data?.records!!)
                }
            } else {
                ToastUtils.showToast(entity.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

}

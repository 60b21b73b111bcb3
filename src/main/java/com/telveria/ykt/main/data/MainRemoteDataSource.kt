/*
 * Fetches app launch info, version, dictionary, teacher, assistant and student data from the
 * server and uploads client info and batched playback records, each call running on the IO
 * dispatcher. Every method builds a MainApi proxy through NetWork.create and returns the server's
 * BaseEntity unchanged. The three list fetches read a per-list request time from AppPreferences
 * and send it as "dateTime" only when it is non-empty, along with fixed paging values.
 */
package com.telveria.ykt.main.data

import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.bean.dto.AssistTeacherDTO
import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.bean.dto.TeacherDTO
import com.telveria.ykt.main.api.MainApi
import com.telveria.ykt.main.data.bean.AppLaunchInfo
import com.telveria.ykt.main.data.bean.StudentInfo
import com.telveria.ykt.main.data.bean.UserClientInfoBody
import com.telveria.ykt.network.NetWork

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so calls share no state here beyond what AppPreferences stores; the empty
 * constructor lets injection create it.
 */
class MainRemoteDataSource @Inject constructor() : MainDataSource {


    override suspend fun getAppLaunchInfo(): BaseEntity<AppLaunchInfo> {
        // Switching to Dispatchers.IO keeps the blocking network call off the caller's thread, and
        // the coroutine suspends until the response arrives.
        return withContext(Dispatchers.IO) {
            NetWork.create(MainApi::class.java, MainApi::getAppLaunchInfo).getAppLaunchInfo()
        }
    }

    override suspend fun upClientInfo(body: UserClientInfoBody): BaseEntity<Boolean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(MainApi::class.java, MainApi::upClientInfo).upClientInfo(body)
        }
    }

    override suspend fun addViewRecordBatch(info: List<PlaybackDTO>): BaseEntity<Boolean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(MainApi::class.java, MainApi::addViewRecordBatch).addViewRecordBatch(info)
        }
    }

    override suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo> {
        return withContext(Dispatchers.IO) {
            NetWork.create(MainApi::class.java, MainApi::getAppVersion).getAppVersion(clientType)
        }
    }

    override suspend fun allDict(): BaseEntity<BaseListEntity<DictionaryDTO>> {
        return withContext(Dispatchers.IO){
            val api = NetWork.create(MainApi::class.java, MainApi::allDict)
            // The stored time is read on every call, so a value saved between two calls changes
            // the next request.
            val times = AppPreferences.getInstance(BaseApplication.context).dicRequestTime
            val map: HashMap<String, String> = HashMap()
            // Only ask for changes since the last stored request time, if any
            if (!times.isNullOrEmpty()) {
                map["dateTime"] = times
            }
            // "current" and "size" are always sent as "-1": with no stored time the map holds two
            // entries, with one it holds three.
            map["current"] = "-1"
            map["size"] = "-1"
            api.allDict(map)
        }
    }

    override suspend fun getTeacherInfo(): BaseEntity<BaseListEntity<TeacherDTO>> {
        return withContext(Dispatchers.IO) {
            val api = NetWork.create(MainApi::class.java, MainApi::getTeacherInfo)
            // The teacher list keeps its own stored time, separate from the dictionary's, so
            // updating one does not affect the other's query.
            val times = AppPreferences.getInstance(BaseApplication.context).teacherRequestTime
            val map: HashMap<String, String> = HashMap()
            if (!times.isNullOrEmpty()) {
                map["dateTime"] = times
            }
            map["current"] = "-1"
            map["size"] = "-1"
            api.getTeacherInfo(map)
        }
    }

    override suspend fun getAssistTeacherInfo(): BaseEntity<BaseListEntity<AssistTeacherDTO>> {
        return withContext(Dispatchers.IO) {
            val api = NetWork.create(MainApi::class.java, MainApi::getAssistTeacherInfo)
            // Assistant data reads tutorRequestTime, the third independent timestamp.
            val times = AppPreferences.getInstance(BaseApplication.context).tutorRequestTime
            val map: HashMap<String, String> = HashMap()
            if (!times.isNullOrEmpty()) {
                map["dateTime"] = times
            }
            map["current"] = "-1"
            map["size"] = "-1"
            api.getAssistTeacherInfo(map)
        }
    }

    override suspend fun getStudentInfo(): BaseEntity<StudentInfo> {
        return withContext(Dispatchers.IO) {
            // Takes no parameters and sends no stored time, unlike the three list fetches above.
            NetWork.create(MainApi::class.java, MainApi::getStudentInfo)
                .getStudentInfo()
        }
    }
}

/*
 * Acts as the MainDataSource the rest of the app calls, forwarding every operation straight to the
 * injected remote source and returning its result unchanged. Both sources arrive by field
 * injection after construction, so the repository must be obtained from the injector before any
 * call. No method catches exceptions, so network or parsing failures from the remote source reach
 * the suspending caller.
 */
package com.telveria.ykt.main.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.bean.dto.AssistTeacherDTO
import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.bean.dto.TeacherDTO
import com.telveria.ykt.main.data.bean.AppLaunchInfo
import com.telveria.ykt.main.data.bean.StudentInfo
import com.telveria.ykt.main.data.bean.UserClientInfoBody
import javax.inject.Inject

class MainRepositoryImpl @Inject constructor() : MainDataSource {

    /**
     * Because this is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException, which a hand-built instance would hit on its first
     * call.
     */
    @Inject
    lateinit var remoteDataSource: MainRemoteDataSource

    @Inject
    lateinit var localDataSource: MainLocalDataSource
    override suspend fun getAppLaunchInfo(): BaseEntity<AppLaunchInfo> {
        return remoteDataSource.getAppLaunchInfo()
    }

    override suspend fun upClientInfo(body: UserClientInfoBody): BaseEntity<Boolean> {
        return remoteDataSource.upClientInfo(body)
    }

    override suspend fun addViewRecordBatch(info: List<PlaybackDTO>): BaseEntity<Boolean> {
        return remoteDataSource.addViewRecordBatch(info)
    }

    override suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo> {
        return remoteDataSource.getAppVersion(clientType)
    }

    /**
     * No query map is built here; the remote source supplies whatever the endpoint needs.
     */
    override suspend fun allDict(): BaseEntity<BaseListEntity<DictionaryDTO>> {
        return remoteDataSource.allDict()
    }

    override suspend fun getTeacherInfo(): BaseEntity<BaseListEntity<TeacherDTO>> {
        return remoteDataSource.getTeacherInfo()
    }

    override suspend fun getAssistTeacherInfo(): BaseEntity<BaseListEntity<AssistTeacherDTO>> {
        return remoteDataSource.getAssistTeacherInfo()
    }

    override suspend fun getStudentInfo(): BaseEntity<StudentInfo> {
        return remoteDataSource.getStudentInfo()
    }


}

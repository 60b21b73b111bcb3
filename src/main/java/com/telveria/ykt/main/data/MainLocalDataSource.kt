/*
 * Implements MainDataSource without any network or storage access: each method returns a new
 * BaseEntity from its no-argument constructor and ignores the arguments passed. Callers therefore
 * receive whatever defaults BaseEntity sets. The empty @Inject constructor lets the
 * javax.inject-based injector create it for MainRepositoryImpl's localDataSource field.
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

class MainLocalDataSource @Inject constructor() : MainDataSource {
    override suspend fun getAppLaunchInfo(): BaseEntity<AppLaunchInfo> {
        return BaseEntity()
    }

    /**
     * The body is not sent anywhere, so nothing leaves the device through this path.
     */
    override suspend fun upClientInfo(body: UserClientInfoBody): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun addViewRecordBatch(info: List<PlaybackDTO>): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo> {
        return BaseEntity()
    }

    /**
     * Returns a fresh wrapper rather than any stored dictionary entries, and the class holds no
     * state between calls.
     */
    override suspend fun allDict(): BaseEntity<BaseListEntity<DictionaryDTO>> {
        return BaseEntity()
    }

    override suspend fun getTeacherInfo(): BaseEntity<BaseListEntity<TeacherDTO>> {
        return BaseEntity()
    }

    override suspend fun getAssistTeacherInfo(): BaseEntity<BaseListEntity<AssistTeacherDTO>> {
        return BaseEntity()
    }

    override suspend fun getStudentInfo(): BaseEntity<StudentInfo> {
        return BaseEntity()
    }
}

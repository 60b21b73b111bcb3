/*
 * Defines the suspend operations shared by MainLocalDataSource and MainRepositoryImpl, one for
 * each MainApi endpoint, each returning the same BaseEntity type as that endpoint.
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

interface MainDataSource {

    //收集客户端信息
    suspend fun upClientInfo(body: UserClientInfoBody): BaseEntity<Boolean>

    //查询app版本
    suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo>

    //提交直播回放播放条数
    suspend fun addViewRecordBatch(info: List<PlaybackDTO>): BaseEntity<Boolean>

    suspend fun getAppLaunchInfo(): BaseEntity<AppLaunchInfo>
    //枚举字典
    suspend fun allDict(): BaseEntity<BaseListEntity<DictionaryDTO>>

    /**
     * Unlike the QueryMap versions in MainApi, the dictionary, teacher and tutor lookups here take
     * no arguments, so each implementation decides what query, if any, it sends.
     */
    suspend fun getTeacherInfo(): BaseEntity<BaseListEntity<TeacherDTO>>

    suspend fun getAssistTeacherInfo(): BaseEntity<BaseListEntity<AssistTeacherDTO>>

    suspend fun getStudentInfo(): BaseEntity<StudentInfo>
}

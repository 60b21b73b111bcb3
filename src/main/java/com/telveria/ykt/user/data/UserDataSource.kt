/*
 * Declares the user-account operations as suspend functions, so callers must invoke them from a
 * coroutine. Each one returns its result wrapped in a BaseEntity. The names and parameters match
 * the UserApis Retrofit methods one for one. UserLocalDataSource and UserRepositoryImpl both
 * implement this interface, so either can stand wherever a UserDataSource is expected.
 */
package com.telveria.ykt.user.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.user.data.bean.AssistTeacherResult
import com.telveria.ykt.user.data.bean.MessageInfoResult
import com.telveria.ykt.user.data.bean.ModifyMobileBody
import com.telveria.ykt.user.data.bean.ModifyPasswordBody
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.data.bean.SwitchCourseInfo
import com.telveria.ykt.user.data.bean.UploadResult
import com.telveria.ykt.user.data.bean.UserClientVersionPostBody
import com.telveria.ykt.user.data.bean.UserClientVersionResult
import com.telveria.ykt.user.data.bean.UserInfoBody
import okhttp3.RequestBody

interface UserDataSource {
    /**
     * current and size are paging values, while isRead and type are strings; UserApis sends the
     * matching values under the query keys current, size, isread and type.
     */
    suspend fun getMessageList(
        current: Int,
        size: Int,
        isRead: String,
        type: String
    ): BaseEntity<MessageInfoResult>

    suspend fun getAssistTeacher(
        current: Int,
        size: Int
    ): BaseEntity<BaseListEntity<AssistTeacherResult>>

    /**
     * The payload type is Any, so callers get an untyped result and must cast it themselves.
     */
    suspend fun modifyPassword(
        body: ModifyPasswordBody
    ): BaseEntity<Any>

    suspend fun updateStudentInfo(
        body: StudentInfoBody
    ): BaseEntity<String>

    suspend fun updateUserClientVersion(
        body: UserClientVersionPostBody
    ): BaseEntity<UserClientVersionResult>

    suspend fun updateUserInfo(
        body: UserInfoBody
    ): BaseEntity<String>

    /**
     * mobile is nullable, and Retrofit leaves out a query parameter whose value is null.
     */
    suspend fun modifyMobile(mobile: String?, code: String, body: ModifyMobileBody): BaseEntity<Boolean>

    suspend fun resetPassword(
        mobile: String,
        code: String,
        body: ResetPasswordBody
    ): BaseEntity<String>

    /**
     * In UserApis, random is sent under the query key randomStr.
     */
    suspend fun getSMSCode(mobile: String, random: String, code: String): BaseEntity<Boolean>

    suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo>

    /**
     * The map keys are whatever the caller supplies, since no typed body class constrains them.
     */
    suspend fun setPwd(body: Map<String, String>): BaseEntity<Boolean>

    suspend fun getStudentInfo(): BaseEntity<StudentInfo>

    /**
     * The caller builds the complete okhttp RequestBody itself.
     */
    suspend fun uploadFile(
        body: RequestBody
    ): BaseEntity<UploadResult>

    suspend fun getUnerollAndChangeList(): BaseEntity<List<SwitchCourseInfo>>

    suspend fun loginOut(): BaseEntity<Boolean>
}

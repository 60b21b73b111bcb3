/*
 * Serves as the repository behind UserDataSource. Every method forwards its arguments unchanged to
 * the injected remoteDataSource and returns that call's BaseEntity as is. It adds no caching,
 * mapping or error handling, so any exception thrown by the remote call reaches the caller. Both
 * data sources arrive by field injection after the empty @Inject constructor runs, so the object
 * is usable only once the injector has filled them. Each call suspends for as long as the remote
 * call does.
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
import javax.inject.Inject
import okhttp3.RequestBody

class UserRepositoryImpl @Inject constructor() : UserDataSource {

    /**
     * Because this is lateinit, reading it before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remoteDataSource: UserRemoteDataSource
    /**
     * Filled by field injection under the same lateinit rule as remoteDataSource.
     */
    @Inject
    lateinit var localDataSource: UserLocalDataSource
    override suspend fun getStudentInfo(): BaseEntity<StudentInfo> {
        return remoteDataSource.getStudentInfo()
    }

    override suspend fun updateUserClientVersion(body: UserClientVersionPostBody): BaseEntity<UserClientVersionResult> {
        // Whatever the returned BaseEntity reports is left for the caller to check.
        return remoteDataSource.updateUserClientVersion(body)
    }

    override suspend fun getMessageList(
        current: Int,
        size: Int,
        isRead: String,
        type: String
    ): BaseEntity<MessageInfoResult> {
        // The paging arguments pass through untouched: current 1 and size 10 reach
        // remoteDataSource as 1 and 10, and zero or negative values are not rejected here.
        return remoteDataSource.getMessageList(current, size, isRead, type)
    }

    override suspend fun updateStudentInfo(body: StudentInfoBody): BaseEntity<String> {
        return remoteDataSource.updateStudentInfo(body)
    }

    override suspend fun updateUserInfo(body: UserInfoBody): BaseEntity<String> {
        return remoteDataSource.updateUserInfo(body)
    }

    override suspend fun uploadFile(body: RequestBody): BaseEntity<UploadResult> {
        return remoteDataSource.uploadFile(body)
    }

    override suspend fun getAssistTeacher(
        current: Int,
        size: Int
    ): BaseEntity<BaseListEntity<AssistTeacherResult>> {
        return remoteDataSource.getAssistTeacher(current, size)
    }

    override suspend fun getUnerollAndChangeList(): BaseEntity<List<SwitchCourseInfo>> {
        return remoteDataSource.getUnerollAndChangeList()
    }

    override suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo> {
        // clientType is handed on exactly as given, with no checks.
        return remoteDataSource.getAppVersion(clientType)
    }

    override suspend fun loginOut(): BaseEntity<Boolean> {
        // Only the remote result is returned; this class clears no local session state.
        return remoteDataSource.loginOut()
    }

    override suspend fun modifyPassword(body: ModifyPasswordBody): BaseEntity<Any> {
        return remoteDataSource.modifyPassword(body)
    }

    /**
     * The order mobile, random, code must be kept, because swapping two String arguments would
     * still compile but send the wrong values.
     */
    override suspend fun getSMSCode(mobile: String, random: String, code: String): BaseEntity<Boolean> {
        return remoteDataSource.getSMSCode(mobile, random, code)
    }

    override suspend fun resetPassword(
        mobile: String,
        code: String,
        body: ResetPasswordBody
    ): BaseEntity<String> {
        return remoteDataSource.resetPassword(mobile, code, body)
    }

    override suspend fun setPwd(body: Map<String, String>): BaseEntity<Boolean> {
        return remoteDataSource.setPwd(body)
    }

    override suspend fun modifyMobile(mobile: String?, code: String, body: ModifyMobileBody): BaseEntity<Boolean> {
        // A null mobile is forwarded as null rather than replaced.
        return remoteDataSource.modifyMobile(mobile, code, body)
    }
}

/*
 * Implements UserDataSource without any network or storage access. Every method ignores its
 * arguments and returns a new BaseEntity made with the no-argument constructor. Callers therefore
 * receive whatever defaults BaseEntity declares, never fetched data. It needs no dependencies, so
 * the injector can build it through its empty @Inject constructor. UserRepositoryImpl holds it as
 * an injected field.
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

class UserLocalDataSource @Inject constructor() : UserDataSource {
    /**
     * The result carries BaseEntity's defaults, not a StudentInfo read from anywhere.
     */
    override suspend fun getStudentInfo(): BaseEntity<StudentInfo> {
        return BaseEntity()
    }

    override suspend fun updateUserClientVersion(body: UserClientVersionPostBody): BaseEntity<UserClientVersionResult> {
        return BaseEntity()
    }

    /**
     * None of current, size, isRead or type is read, so every page request gets the same freshly
     * constructed result.
     */
    override suspend fun getMessageList(
        current: Int,
        size: Int,
        isRead: String,
        type: String
    ): BaseEntity<MessageInfoResult> {
        return BaseEntity()
    }

    override suspend fun updateStudentInfo(body: StudentInfoBody): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun updateUserInfo(body: UserInfoBody): BaseEntity<String> {
        return BaseEntity()
    }

    /**
     * The RequestBody is not read, so its content is never written anywhere.
     */
    override suspend fun uploadFile(body: RequestBody): BaseEntity<UploadResult> {
        return BaseEntity()
    }

    override suspend fun getAssistTeacher(
        current: Int,
        size: Int
    ): BaseEntity<BaseListEntity<AssistTeacherResult>> {
        return BaseEntity()
    }

    override suspend fun getUnerollAndChangeList(): BaseEntity<List<SwitchCourseInfo>> {
        return BaseEntity()
    }

    override suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo> {
        return BaseEntity()
    }

    /**
     * Nothing is revoked here; the result is a new BaseEntity whatever the login state.
     */
    override suspend fun loginOut(): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun modifyPassword(body: ModifyPasswordBody): BaseEntity<Any> {
        return BaseEntity()
    }

    /**
     * No code is sent, because mobile, random and code are not read.
     */
    override suspend fun getSMSCode(mobile: String, random: String, code: String): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun resetPassword(
        mobile: String,
        code: String,
        body: ResetPasswordBody
    ): BaseEntity<String> {
        return BaseEntity()
    }

    /**
     * The map is not read, so its contents make no difference to the result.
     */
    override suspend fun setPwd(body: Map<String, String>): BaseEntity<Boolean> {
        return BaseEntity()
    }

    /**
     * A null mobile is accepted and changes nothing, since no argument is read.
     */
    override suspend fun modifyMobile(mobile: String?, code: String, body: ModifyMobileBody): BaseEntity<Boolean> {
        return BaseEntity()
    }
}

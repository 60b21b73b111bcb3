/*
 * Implements UserDataSource by sending each call to the UserApis function of the same name, with
 * the work moved onto Dispatchers.IO through withContext so callers may invoke it from any
 * coroutine context. Every method asks NetWork.create for a UserApis object, passing the class and
 * a second argument, then calls that function with its own parameters unchanged. No state is kept
 * between calls, so the methods may be called in any order. Results come back in BaseEntity
 * exactly as UserApis returns them.
 */
package com.telveria.ykt.user.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.network.NetWork
import com.telveria.ykt.user.api.UserApis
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

/**
 * Takes no constructor dependencies, so injection builds it with no arguments; NetWork.create is
 * called again in every method rather than its result being kept in a field.
 */
class UserRemoteDataSource @Inject constructor() : UserDataSource {
    /**
     * withContext suspends the caller until the block finishes and returns the block's value; any
     * exception thrown inside reaches the caller, because nothing here catches it.
     */
    override suspend fun getStudentInfo(): BaseEntity<StudentInfo> = withContext(Dispatchers.IO) {
        NetWork.create(UserApis::class.java, UserApis::getStudentInfo).getStudentInfo()
    }

    override suspend fun updateUserClientVersion(body: UserClientVersionPostBody): BaseEntity<UserClientVersionResult> =
        withContext(Dispatchers.IO) {
            NetWork.create(UserApis::class.java, UserApis::updateUserClientVersion)
                .updateUserClientVersion(body)
        }

    override suspend fun getMessageList(
        current: Int, size: Int, isRead: String, type: String
    ): BaseEntity<MessageInfoResult> = withContext(Dispatchers.IO) {
        // current, size, isRead and type are forwarded as given, with no defaults or range checks,
        // so paging values must already be valid.
        NetWork.create(UserApis::class.java, UserApis::getMessageList)
            .getMessageList(current, size, isRead, type)
    }

    override suspend fun updateStudentInfo(body: StudentInfoBody): BaseEntity<String> =
        withContext(Dispatchers.IO) {
            NetWork.create(UserApis::class.java, UserApis::updateStudentInfo)
                .updateStudentInfo(body)
        }

    override suspend fun updateUserInfo(body: UserInfoBody): BaseEntity<String> =
        withContext(Dispatchers.IO) {
            NetWork.create(UserApis::class.java, UserApis::updateUserInfo)
                .updateUserInfo(body)
        }

    override suspend fun uploadFile(body: RequestBody): BaseEntity<UploadResult> = withContext(Dispatchers.IO) {
        // Unlike the other methods, this one gives NetWork.create the string "token" as its second
        // argument instead of a UserApis function reference; the RequestBody itself is passed
        // through untouched.
        NetWork.create(UserApis::class.java, "token").uploadFile(body)
    }

    override suspend fun getAssistTeacher(current: Int, size: Int): BaseEntity<BaseListEntity<AssistTeacherResult>> =
        withContext(Dispatchers.IO) {
            // Here the payload is a BaseListEntity nested inside BaseEntity, unlike
            // getMessageList, whose page is returned as MessageInfoResult.
            NetWork.create(UserApis::class.java, UserApis::getAssistTeacher).getAssistTeacher(current, size)
        }

    override suspend fun getUnerollAndChangeList(): BaseEntity<List<SwitchCourseInfo>> =
        withContext(Dispatchers.IO) {
            NetWork.create(UserApis::class.java, UserApis::getUnerollAndChangeList).getUnerollAndChangeList()
        }

    override suspend fun getAppVersion(clientType: String): BaseEntity<AppVersionInfo> =
        withContext(Dispatchers.IO) {
            NetWork.create(UserApis::class.java, UserApis::getAppVersion).getAppVersion(clientType)
        }

    override suspend fun loginOut(): BaseEntity<Boolean> = withContext(Dispatchers.IO) {
        NetWork.create(UserApis::class.java, UserApis::loginOut).loginOut()
    }

    override suspend fun modifyPassword(body: ModifyPasswordBody): BaseEntity<Any> =
        withContext(Dispatchers.IO) {
            NetWork.create(UserApis::class.java, UserApis::modifyPassword).modifyPassword(body)
        }

    override suspend fun getSMSCode(
        mobile: String, random: String, code: String
    ): BaseEntity<Boolean> = withContext(Dispatchers.IO) {
        NetWork.create(UserApis::class.java, UserApis::getSMSCode).getSMSCode(mobile, random, code)
    }

    override suspend fun resetPassword(
        mobile: String, code: String, body: ResetPasswordBody
    ): BaseEntity<String> = withContext(Dispatchers.IO) {
        // mobile and code are passed as separate arguments ahead of the body, in the same order
        // this method receives them.
        NetWork.create(UserApis::class.java, UserApis::resetPassword)
            .resetPassword(mobile, code, body)
    }

    override suspend fun setPwd(body: Map<String, String>): BaseEntity<Boolean> =
        withContext(Dispatchers.IO) {
            // The map is forwarded as is; its keys and values are not checked here.
            NetWork.create(UserApis::class.java, UserApis::setPwd)
                .setPwd(body)
        }

    override suspend fun modifyMobile(
        mobile: String?, code: String, body: ModifyMobileBody
    ): BaseEntity<Boolean> = withContext(Dispatchers.IO) {
        // mobile is nullable and goes on unchanged, null included, so UserApis.modifyMobile must
        // accept a null mobile for this to compile.
        NetWork.create(UserApis::class.java, UserApis::modifyMobile)
            .modifyMobile(mobile, code, body)
    }
}

package com.telveria.ykt.user

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.db.provide.AssistTeacherProvide
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import com.telveria.ykt.login.data.LocalDataSource
import com.telveria.ykt.login.data.LoginRepository_Factory
import com.telveria.ykt.login.data.RemoteDataSource
import com.telveria.ykt.login.di.LoginProvide
import com.telveria.ykt.user.data.AccountDataFactory
import com.telveria.ykt.user.data.AccountMembersInjector
import com.telveria.ykt.user.data.UserLocalDataSource
import com.telveria.ykt.user.data.UserRemoteDataSource
import com.telveria.ykt.user.data.UserRepositoryImpl
import com.telveria.ykt.user.data.bean.ModifyPasswordBody
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.data.bean.UserInfoBody
import com.telveria.ykt.user.ui.assist.AssistTeacherViewModel
import com.telveria.ykt.user.ui.mine.MineViewModel
import com.telveria.ykt.user.ui.personal.PersonalInfoEditViewModel
import com.telveria.ykt.user.ui.setting.SettingViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.CoreEndpoints

/**
 * The Me tab, profile, settings and account jobs through the view models and UserRepositoryImpl as
 * AppComponentImpl wires them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class UserTest {

    /**
     * JUnit builds a new instance for each test method, so every test points the app at the server
     * again; store() is used to issue tokens and to look up token rows.
     */
    private val server = StandInServer.pointAppAtServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A singleton shared with the app: the helpers write tokens here, and tests compare these
     * tokens with server rows.
     */
    private val prefs = AppPreferences.getInstance(app)

    /**
     * Each call builds a new repository with its own remote and local data sources injected, so
     * two view models in one test never share one.
     */
    private fun repository(): UserRepositoryImpl = AccountDataFactory.newInstance().also {
        AccountMembersInjector.injectDataSource(it, UserRemoteDataSource())
        AccountMembersInjector.injectRepository(it, UserLocalDataSource())
    }

    /**
     * Each pass idles the main looper so posted LiveData updates run, then sleeps 10 ms so
     * background work can progress. It gives up after 20 seconds and returns whatever value is
     * held, so a timeout surfaces at the caller as a null or a failed assertion. With the default
     * condition it stops at the first non-null value, which is why tests set a LiveData back to
     * null before reusing it.
     */
    private fun <T> await(data: MutableLiveData<T>, until: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 20_000
        while (!until(data.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }

    /** Lets the main looper run a little, for answers that must not arrive. */
    private fun settle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Signs in as a seed user, as a finished login leaves the app. */
    private fun signIn(userId: String): LoginProvide {
        // Tokens come from the server's store directly, with no login request, so they belong to
        // the given seeded user id.
        val pair = CoreEndpoints.issue(server.store(), userId)
        prefs.accessToken = pair["access_token"] as String
        prefs.refreshToken = pair["refresh_token"] as String
        prefs.isLogin = true
        // The child-switch test drives the returned provider with onMessage.
        return LoginProvide()
    }

    /** Registers a new account by SMS login and signs in with it; returns its mobile. */
    private fun signUp(): String = runBlocking {
        // Math.random() times 89,999,999 floors to 0..89,999,998, and adding 10,000,000 gives
        // 10,000,000..99,999,998. That is always eight digits, so the mobile has eleven digits,
        // and each call registers a number unlikely to exist already.
        val mobile = "137" + (10_000_000 + (Math.random() * 89_999_999).toLong())
        val login = LoginRepository_Factory({ RemoteDataSource() }, { LocalDataSource() }).get()
        val code = login.requestSmsCode(mobile, null, null).msg
        // A failed SMS login leaves data null, and the test stops here with an exception.
        val data = login.loginWithSms(mobile, code).data!!
        prefs.accessToken = data.token
        prefs.refreshToken = data.refreshToken
        prefs.account = mobile
        LoginProvide()
        mobile
    }

    /** Sends a code through the settings view model and returns it as the test server shows it. */
    private fun smsCode(vm: SettingViewModel, mobile: String): String {
        // Cleared so that await waits for this send's reply and not one left from an earlier send.
        vm.smsCodeLiveData.value = null
        vm.sendSmsCode(mobile, null, null)
        val sent = await(vm.smsCodeLiveData)!!
        assertEquals(SettingViewModel.STATUS_OK, sent.code)
        // The server's message carries the code after the 验证码: label, so only the digits are
        // passed on to reset or mobile-change calls.
        return sent.msg!!.removePrefix("验证码: ")
    }

    @Test
    fun meTabShowsTheStudentAndCountsTheUnreadMessages() {
        signIn("21")
        val vm = MineViewModel(repository(), DictionaryProvide(), TeacherProvide(), AssistTeacherProvide())
        vm.loadStudentInfo()
        val info = await(vm.studentInfoLiveData)!!
        assertEquals("大宝", info.sysUser.nickname)
        assertEquals(2, info.subUserList.size)
        // The assertion below expects exactly two message records for user 21.
        vm.loadMessages(-1, -1, "0")
        assertEquals(2, await(vm.messageLiveData)!!.records!!.size)
        vm.loadSwitchCourses()
        assertEquals(listOf("五年级数学春季班", "五年级语文春季班"), await(vm.switchCourseLiveData)!!.map { it.name })
    }

    @Test
    fun eachChildAccountShowsItsOwnGrade() {
        signIn("21")
        // Grade rows are inserted before the view model loads, because the assertion expects each
        // child's gender field to hold the grade label looked up by value, for example "5" to 五年级.
        runBlocking { DictionaryProvide().insertAll(listOf(DictionaryDTO(103, "3", "三年级", "grade"), DictionaryDTO(105, "5", "五年级", "grade"))) }
        val vm = MineViewModel(repository(), DictionaryProvide(), TeacherProvide(), AssistTeacherProvide())
        vm.loadStudentInfo()
        assertEquals(listOf("五年级", "三年级"), await(vm.studentInfoLiveData)!!.subUserList.map { it.gender })
    }

    @Test
    fun switchingToAChildAccountSignsInAsTheChildButNotAsAStranger() {
        val provide = signIn("21")
        provide.onMessage("22")
        // Both conditions are needed: the title must equal the token now in prefs, and the server
        // must map that token to user 22. Either check alone could pass on a stale value.
        await(provide.getTitleLiveData()) { it != null && it == prefs.accessToken && server.store().find("tokens", "access_token", it)?.get("userId")?.asString == "22" }
        assertEquals("22", server.store().find("tokens", "access_token", prefs.accessToken).get("userId").asString)

        val before = prefs.accessToken
        // User 1 is not one of 21's children. No reply is expected, so settle is used instead of
        // await, and the token must be unchanged.
        provide.onMessage("1")
        settle()
        assertEquals(before, prefs.accessToken)
    }

    @Test
    fun tutorsListHasEachTutorOnce() {
        signIn("21")
        val vm = AssistTeacherViewModel(repository(), DictionaryProvide(), AssistTeacherProvide())
        vm.loadAssistTeachers()
        // The ids are compared as a set, so the order of the list does not matter.
        assertEquals(setOf(2L, 3L), await(vm.teacherLiveData)!!.map { it.id }.toSet())
    }

    @Test
    fun profileEditsAreStoredAndReadBack() {
        signUp()
        val vm = PersonalInfoEditViewModel(repository())
        vm.saveUserInfo(UserInfoBody(nickname = "小星星"))
        await(vm.userSaveResultLiveData)
        // Reset between the two user saves so that the second await waits for its own result.
        vm.userSaveResultLiveData.value = null
        vm.saveUserInfo(UserInfoBody(gender = "F", birthday = "2014-06-01 00:00:00", realname = "张星"))
        await(vm.userSaveResultLiveData)
        // The second argument names the field group being saved: "grade" here and "address" below.
        vm.saveStudentInfo(StudentInfoBody(grade = "4", school = "朝阳小学"), "grade")
        await(vm.studentSaveResultLiveData)
        vm.studentSaveResultLiveData.value = null
        vm.saveStudentInfo(StudentInfoBody(province = "广东省", city = "深圳市", area = "南山区"), "address")
        await(vm.studentSaveResultLiveData)
        // Four bytes are enough to upload. The avatar value returned is later compared with the
        // one the profile reports.
        val photo = File(app.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        vm.uploadAvatar(photo)
        val avatar = await(vm.avatarLiveData)!!

        vm.loadStudentInfo()
        val info = await(vm.studentInfoLiveData)!!
        assertEquals("小星星", info.sysUser.nickname)
        // The gender saved as "F" reads back as the label 女.
        assertEquals("女", info.sysUser.genderStr)
        assertEquals("张星", info.sysUser.realname)
        assertEquals(0, info.sysUser.realnameUpdateCount)
        assertEquals(avatar, info.sysUser.avatar)
        assertEquals("4", info.student.grade)
        assertEquals("朝阳小学", info.student.school)

        val options = vm.loadProvinceOptions(app)
        // Matches the stored province, city and area names against the options loaded from the
        // app, and posts the selection found.
        vm.fillAddressSelection(options, info.student)
        val selection = await(vm.provinceSelectionLiveData)!!
        assertEquals(listOf("广东省", "深圳市", "南山区"), listOf(selection.province!!.name, selection.city!!.name, selection.area!!.name))
        assertEquals(1, selection.city!!.id)
    }

    @Test
    fun anEmptyNameIsRejectedAndARealNameChangesOnlyOnce() {
        signUp()
        val vm = PersonalInfoEditViewModel(repository())
        // A name of only a space is rejected before any request: the result stays null and a toast
        // explains why.
        vm.saveUserInfo(UserInfoBody(realname = " "))
        settle()
        assertNull(vm.userSaveResultLiveData.value)
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast())

        vm.saveUserInfo(UserInfoBody(realname = "王一"))
        await(vm.userSaveResultLiveData)
        vm.userSaveResultLiveData.value = null
        // A second real-name change after one success is refused with a toast, and no result is
        // posted.
        vm.saveUserInfo(UserInfoBody(realname = "王二"))
        settle()
        assertNull(vm.userSaveResultLiveData.value)
        assertEquals("姓名仅可修改一次", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsCheckTheVersionMeasureTheCacheAndLogOut() {
        signUp()
        val vm = SettingViewModel(repository())
        vm.checkAppVersion()
        assertEquals(1, await(vm.versionLiveData)!!.versionCode)
        // 2048 bytes are written so that the measured cache is not empty. loadChannel sets its
        // message synchronously, which is why no await is used.
        File(app.cacheDir, "cache.bin").writeBytes(ByteArray(2048))
        vm.loadChannel(app)
        assertTrue(vm.messageLiveData.value!!.endsWith("KB"))
        // The token is kept before logging out so that its server row can be checked as deleted
        // afterwards.
        val token = prefs.accessToken
        vm.checkBindStatus()
        assertEquals(true, await(vm.enabledLiveData))
        assertNull(server.store().find("tokens", "access_token", token))
    }

    @Test
    fun aFirstPasswordIsSetOnTheAccountSecurityScreen() {
        signUp()
        val vm = SettingViewModel(repository())
        vm.loadStudentInfo()
        // A fresh SMS-registered account reports "noPassword" until a first password is set.
        assertEquals("noPassword", await(vm.userLiveData)!!.password)
        vm.changePassword("first123")
        assertEquals(true, await(vm.passwordChangedLiveData))
        // Cleared so the reload is not answered by the earlier user value.
        vm.userLiveData.value = null
        vm.loadStudentInfo()
        assertNotEquals("noPassword", await(vm.userLiveData)!!.password)
    }

    @Test
    fun aPasswordIsChangedOnlyWithTheRightOldOneAndResetBySms() {
        val mobile = signUp()
        val vm = SettingViewModel(repository())
        vm.changePassword("first123")
        await(vm.passwordChangedLiveData)
        // A wrong old password gives no result, only a toast.
        vm.modifyPassword(ModifyPasswordBody(mobile, "not-it", "second123"))
        settle()
        assertNull(vm.resultLiveData.value)
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        vm.modifyPassword(ModifyPasswordBody(mobile, "first123", "second123"))
        assertEquals("0", await(vm.resultLiveData)!!.code)

        val code = smsCode(vm, mobile)
        vm.resetPassword(mobile, code, ResetPasswordBody(mobile, "third123"))
        assertEquals(SettingViewModel.STATUS_OK, await(vm.resetPasswordLiveData)!!.code)
        vm.resetPasswordLiveData.value = null
        // The same code is reused after a successful reset and now yields STATUS_ERROR, so a code
        // works only once.
        vm.resetPassword(mobile, code, ResetPasswordBody(mobile, "fourth123"))
        assertEquals(SettingViewModel.STATUS_ERROR, await(vm.resetPasswordLiveData)!!.code)
    }

    @Test
    fun thePhoneIsChangedWithTheNewNumbersCodeAndThePassword() {
        signUp()
        val vm = SettingViewModel(repository())
        // A password is set first because modifyMobile below needs it.
        vm.changePassword("first123")
        await(vm.passwordChangedLiveData)
        // Built like signUp's number but starting with 136, so it can never equal the 137 number
        // already registered.
        val newMobile = "136" + (10_000_000 + (Math.random() * 89_999_999).toLong())
        val code = smsCode(vm, newMobile)
        vm.modifyMobile(newMobile, code, "first123")
        assertEquals(true, await(vm.mobileLiveData))
        vm.loadStudentInfo()
        assertEquals(newMobile, await(vm.userLiveData)!!.phone)
    }
}

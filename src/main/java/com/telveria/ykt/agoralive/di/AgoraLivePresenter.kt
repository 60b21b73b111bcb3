/*
 * Implements StudyReportCallback by opening the live and playback screens through ARouter. For a
 * live session it reads the user id from SharedCacheUtils and fetches Agora credentials through
 * the repository inside a CoroutineHelper launch. It then decrypts the token with AesUtils, looks
 * up the teacher, and passes everything on as route extras. Playback navigation needs no network
 * call.
 */
package com.telveria.ykt.agoralive.di

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl
import com.telveria.ykt.base.utils.AesUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider.StudyReportCallback
import com.telveria.ykt.common.provider2.TeacherDao
import javax.inject.Inject

class AgoraLivePresenter @Inject constructor(
    private val dataRepository: AgoraLiveRepositoryImpl,
) : CoroutineHelper(), StudyReportCallback {

    @Inject
    lateinit var iTeacherProvide: TeacherDao

    override fun reportStudyEvent(context: Context, url: String, liveId: Long, teacherId: Long, groundId: Int, offeringChapterId: Long, chatRoomUrl: String) {
        val appPreferences = SharedCacheUtils.getInstance(context)
        // userId stays a String here and is converted with toLong inside the coroutine, so a
        // non-numeric id throws there rather than before launch.
        val userId: String = appPreferences.id
        LogUtils.e("userId", "enterLive: $userId")
        launch({
            //获取声网信息
            val agoraLiveInfoResult = dataRepository.getAgoraLiveInfo(liveId.toString(), userId.toLong())
            // A non-success result shows the server message and returns before any navigation
            // happens.
            if (!agoraLiveInfoResult.isSuccess()) {
                ToastUtils.show(agoraLiveInfoResult.msg)
                return@launch
            }
            val agoraLiveInfo = agoraLiveInfoResult.data
            val token = AesUtils.decryptFromHex(agoraLiveInfo?.token, "YOUR_AES_KEY")
            val realName = SharedCacheUtils.getInstance(context).realName
            // teacherInfo may be null, and in that case the route receives 0 as teacherUserId_key.
            val teacherInfo = iTeacherProvide.getTeacherById(teacherId)
            // 获取到声网信息
            ARouter.getInstance().build("/agora_live/AgoraLiveActivity")
                .withString("play_url_key", url)
                .withString("appId_key", agoraLiveInfo?.appId)
                .withString("roomId_key", agoraLiveInfo?.roomId)
                .withString("token_key", token)
                .withLong("userId_key", agoraLiveInfo!!.userId)
                .withString("username_key", realName)
                .withLong("teacherUserId_key", teacherInfo?.userId ?: 0L)
                .withInt("groupId", groundId)
                .withString("roomType", agoraLiveInfo.roomType)
                .withLong("offeringChapterId", offeringChapterId)
                .withString("chatRoomUrl_key",chatRoomUrl)
                .withLong("liveId", liveId)
                .navigation()
            return@launch
        }, {
            ToastUtils.show(it.message)
        })

    }

    /**
     * Navigates straight to the playback screen without a repository call and forwards type under
     * type_key.
     */
    override fun reportProgress(playUrl: String, roomId: String, offeringChapterId: Long, type: Boolean) {
        ARouter.getInstance().build("/agora_live/AgoraPlaybackActivity")
            .withString("play_url_key", playUrl)
            .withString("roomId_key", roomId)
            .withLong("offeringChapterId",offeringChapterId)
            .withBoolean("type_key",  type)
            .navigation()
    }


}

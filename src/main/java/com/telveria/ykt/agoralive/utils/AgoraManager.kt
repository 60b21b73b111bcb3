/*
 * Wraps an Agora RtcEngine for a live class in which one remote uid is the teacher and every other
 * uid is treated as a student. Callers go through the companion object. initialize builds a single
 * instance and its engine, join and bind calls are routed to that instance, and leaveChannel or
 * destroy tears both down, so initialize must run again before the next session. Engine events
 * reach one IRtcEngineEventHandler, which tracks the remote uids it has seen and dispatches joins,
 * leaves, role changes and video state changes to the teacher, student and video listeners. Views
 * are attached by building a VideoCanvas keyed by uid.
 */
package com.telveria.ykt.agoralive.utils

import android.content.Context
import android.os.Environment
import android.view.SurfaceView
import androidx.lifecycle.LifecycleObserver
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.LogUtils
import com.telveria.ykt.base.widget.ToastUtils
import io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
import io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import java.io.File

/**
 * 声网直播组件
 */
class AgoraManager : LifecycleObserver {
    /**
     * Stays null when initialize gets an appProfile other than "PEAK" or "TIME", or when
     * RtcEngine.create throws. Every engine call below uses ?., so those calls then do nothing.
     */
    private var rtcEngine: RtcEngine? = null
    /**
     * Compared with each callback uid to decide whether an event belongs to the teacher or to a
     * student.
     */
    private var teacherUid = 0 //老师的id
    private var localUid = 0 //当前用户id
    private var teacherListener: TeacherStateListener? = null
    private var eventHandler: IRtcEngineEventHandler? = null
    /**
     * Remote uids currently known to be in the channel. onUserJoined adds each uid once, and
     * onUserOffline only reports uids found here, so a leave without an earlier join is ignored.
     */
    private val remoteUserIds: MutableList<Int> = ArrayList()
    /**
     * Starts as audience. toggleRole flips it and the switch methods set it, and each change is
     * passed to the engine at once.
     */
    private var clientRole = CLIENT_ROLE_AUDIENCE
    private var remoteUserListener: RemoteUserListener? = null
    private var videoStateListener: VideoStateListener? = null
    private var localVideoStateListener: LocalVideoStateListener? = null

    interface RemoteUserListener {
        fun onStudentJoined(uid: Int) //  远端用户或主播加入当前频道回调 学生加入
        fun onStudentLeft(uid: Int) //学生离开
    }

    fun initialize(
        context: Context?,
        appId: String?,
        teacherUid: Int,
        localUid: Int,
        appProfile: String?
    ) {
        this.teacherUid = teacherUid
        this.localUid = localUid

        // The engine receives this handler in RtcEngine.create, and destroy removes it again
        // before the engine is destroyed.
        eventHandler = object : IRtcEngineEventHandler() {

            override fun onError(err: Int) { //错误回调
                super.onError(err)
            }

            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) { //成功加入频道
                super.onJoinChannelSuccess(channel, uid, elapsed)
            }

            /**
             * 远端音频解码回调，远端用户发送的音频流在本地端第一次成功解码时。
             * @param uid 用户ID
             * @param elapsed 从远端用户入会到现在的延迟，单位为 ms。
             */
            override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
                super.onFirstRemoteAudioDecoded(uid, elapsed)
            }

            override fun onUserJoined(uid: Int, elapsed: Int) { //远端主播或用户加入回调，通信场景下的用户通过调用 joinChannel 加入频道，直播场景中主播或互动观众通过 setClientRole 切换成主播后，同频道内的其他用户会收到本回调
                super.onUserJoined(uid, elapsed)
                LogUtils.log("AgoraManager", uid.toString() + "加入")
                // A repeated join for a tracked uid returns here, so listeners hear about each uid
                // only once until it goes offline.
                if (remoteUserIds.contains(uid)) return
                remoteUserIds.add(uid)
                if (uid == this@AgoraManager.teacherUid) {
                    teacherListener?.onTeacherJoined()
                } else {
                    remoteUserListener?.onStudentJoined(uid)
                }
            }

            override fun onUserOffline(uid: Int, reason: Int) { //远端主播或用户离开回调，用户调用 leaveChannel 离开频道，直播场景下主播调用 setClientRole 切换成观众后，同频道内的其他用户会收到本回调
                super.onUserOffline(uid, reason)
                LogUtils.logError("AgoraManager", uid.toString() + "离线")
                // The teacher uid goes to teacherListener.onTeacherLeft, and any other tracked uid
                // goes to remoteUserListener.onStudentLeft.
                if (remoteUserIds.contains(uid)) {
                    remoteUserIds.remove(uid)
                    if (uid != teacherUid) {
                        remoteUserListener?.onStudentLeft(uid)
                    }
                    if (uid == teacherUid) {
                        teacherListener?.onTeacherLeft()
                    }
                }
            }

            /**
             *  直播场景下用户身份= 主播或者 观众（下麦 ）变更回调
             * @param oldRole Role before the switch: CLIENT_ROLE_AUDIENCE(2)观众上麦：,.
                CLIENT_ROLE_BROADCASTER(1)主播下麦：
             * @param newRole Role after the switch: CLIENT_ROLE_AUDIENCE(2)主播下麦：或CLIENT_ROLE_BROADCASTER(1)观众上麦：
             */
            override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
                super.onClientRoleChanged(oldRole, newRole)
                // Reports the local user through the student listener. Becoming broadcaster counts
                // as the local uid joining, and any other new role counts as it leaving, so a
                // student list also shows the local user while on stage.
                if (newRole == CLIENT_ROLE_BROADCASTER) {//观众上麦
                    remoteUserListener?.onStudentJoined(this@AgoraManager.localUid)
                } else { //主播下麦
                    remoteUserListener?.onStudentLeft(this@AgoraManager.localUid)
                }
            }

            override fun onRemoteVideoStateChanged(
                uid: Int,
                state: Int,
                reason: Int,
                elapsed: Int
            ) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                // Every uid and state reaches videoStateListener. Only the teacher's uid with
                // state 0 or 2 also reaches teacherListener, and its other states are not mapped.
                videoStateListener?.onRemoteVideoStateChanged2(uid, state)
                if (uid == this@AgoraManager.teacherUid) {
                    if (state == 0) { // 远端视频已停止
                        teacherListener?.onTeacherVideoStopped()
                    } else if (state == 2) { // 远端视频正常解码
                        teacherListener?.onTeacherVideoResumed()
                    }
                }
            }

            override fun onLocalVideoStateChanged(
                localVideoState: Int,
                error: Int
            ) {
                super.onLocalVideoStateChanged(localVideoState, error)
                localVideoStateListener?.onLocalVideoStateChanged2(localVideoState)
            }

        }

        // Only the two profile names create an engine, and both encode at 15 fps in fixed
        // landscape. "PEAK" uses 424x240 with bitrate 440, and "TIME" uses 640x360 with bitrate
        // 1200. A null or unknown profile leaves rtcEngine null.
        if (appProfile != null) {
            when (appProfile) {
                "PEAK" -> { //清晰度低
                    try {
                        rtcEngine = RtcEngine.create(
                            context,
                            "YOUR_AGORA_APP_ID_PEAK",
                            eventHandler
                        )
                    } catch (e: Exception) {
                        // A failed create is only printed. rtcEngine keeps its earlier value,
                        // which is null for a fresh instance, and the ?. call below is then
                        // skipped.
                        e.printStackTrace()
                    }
                    val configuration = VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_424x240,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 440,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
                    )
                    configuration.mirrorMode = 1
                    rtcEngine?.setVideoEncoderConfiguration(configuration)
                }
                "TIME" -> { //清晰度高
                    try {
                        rtcEngine = RtcEngine.create(
                            context,
                            "YOUR_AGORA_APP_ID_TIME",
                            eventHandler
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val configuration = VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_640x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 1200,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
                    )
                    configuration.mirrorMode = 1
                    rtcEngine?.setVideoEncoderConfiguration(configuration)
                }
            }
        }

        // These settings apply to whichever engine the profile branch created: live-broadcasting
        // channel profile, Web SDK interop, video on, remote view mirroring and logging.
        rtcEngine?.setLocalVideoMirrorMode(2)
        rtcEngine?.setChannelProfile(CHANNEL_PROFILE_LIVE_BROADCASTING)
        rtcEngine?.enableWebSdkInteroperability(true)
        rtcEngine?.enableVideo()
        rtcEngine?.setParameters("{\"che.video.enableRemoteViewMirror\":true}")
        // The log goes to the external storage root, then the app's package name, then
        // /log/agora-rtc.log.
        rtcEngine?.setLogFile(
            Environment.getExternalStorageDirectory().toString() +
                    File.separator + BaseApplication.getInstance().packageName + "/log/" + "agora-rtc.log"
        )
        rtcEngine?.setLogFilter(15)
        rtcEngine?.setLogFileSize(2048)
    }

    //频道相关操作
    fun joinChannel(token: String?, channelName: String?, uid: Int) {
        // The uid is passed straight to the engine and is not compared with localUid, which
        // bindLocalVideo, bindView and enableLocalVideo use.
        rtcEngine?.joinChannel(token, channelName, "", uid)
    }

    fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    //显示视图层创建
    fun createRendererView(context: Context?): SurfaceView {
        // Uses the static factory, so it needs no engine. The companion version still needs a live
        // instance.
        return RtcEngine.CreateRendererView(context)
    }

    //老师的生命周期处理------------------------------------
    interface TeacherStateListener {
        fun onTeacherJoined()
        fun onTeacherLeft()
        fun onTeacherVideoStopped()
        fun onTeacherVideoResumed()
    }


    /**
     * 清空老师画面
     */
    private fun clearTeacherView() {
        // A canvas with a null view for teacherUid detaches the teacher's remote rendering.
        rtcEngine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, teacherUid))
    }

    fun setTeacherListener(listener: TeacherStateListener?) {
        teacherListener = listener
    }

    //布局相关层次 ---绑定view----------------------------------------------------------
    fun bindLocalVideo(localView: SurfaceView?) {
        val localCanvas = VideoCanvas(localView, VideoCanvas.RENDER_MODE_FIT, localUid)
        rtcEngine?.setupLocalVideo(localCanvas)
    }

    fun bindRemoteVideo(remoteView: SurfaceView?, uid: Int) {
        val remoteCanvas = VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_FIT, uid)
        rtcEngine?.setupRemoteVideo(remoteCanvas)
    }

    //学生布局--------------------------------------------------------------
    private fun bindTeacherView(teacherView: SurfaceView) {
        // Goes through the companion's current instance rather than this object, binding the view
        // to teacherUid.
        instance?.bindRemoteVideo(teacherView, teacherUid)
    }

    private fun bindView(studentView: SurfaceView, uid: Int) {
        // The local uid gets the local canvas and any other uid gets a remote canvas, both in fit
        // mode.
        if (uid != localUid) {
            bindRemoteVideo(studentView, uid)
        } else {
            bindLocalVideo(studentView)
        }
    }

    //切换角色--------------------------------------------------------------
    private fun toggleRole() {
        // Flips between audience and broadcaster, shows a tip naming the new role, then applies
        // it. The engine's onClientRoleChanged later reports the change to remoteUserListener.
        clientRole =
            if (clientRole == CLIENT_ROLE_AUDIENCE) CLIENT_ROLE_BROADCASTER else CLIENT_ROLE_AUDIENCE
        ToastUtils.showTip(if (clientRole == CLIENT_ROLE_AUDIENCE) "当前角色为观众" else "当前角色为主播")
        rtcEngine?.setClientRole(clientRole)
    }

    // 切换角色到主播（上麦）
    private fun switchToBroadcaster() {
        clientRole = CLIENT_ROLE_BROADCASTER
        rtcEngine?.setClientRole(clientRole)
    }

    // 切换角色到听众（下麦）
    fun switchToAudience() {
        clientRole = CLIENT_ROLE_AUDIENCE
        rtcEngine?.setClientRole(clientRole)
    }

    fun setRemoteUserListener(listener: RemoteUserListener?) {
        remoteUserListener = listener
    }

    //设置本地视频：仅当 uid 为当前用户时开关本地摄像头
    fun enableLocalVideo(uid: Int, enable: Boolean) {
        // Calls for any uid other than localUid are ignored, since only the local camera is
        // switched here.
        if (uid == localUid) {
            rtcEngine?.enableLocalVideo(enable)
        }
    }

    companion object {
        /**
         * The single shared instance. It is null before initialize and after destroy or
         * leaveChannel, and while null every companion call except createRendererView does
         * nothing.
         */
        private var instance: AgoraManager? = null
        fun initialize(
            context: Context?,
            appId: String?,
            teacherUid: Int,
            localUid: Int,
            appProfile: String?
        ) {
            // Each call builds a fresh instance and engine and replaces the reference.
            instance = AgoraManager()
            instance?.initialize(context, appId, teacherUid, localUid, appProfile)

        }

        fun joinChannel(token: String?, channelName: String?, uid: Int) {
            instance?.joinChannel(token, channelName, uid)
        }

        fun leaveChannel() {
            instance?.leaveChannel()
            // Leaving also tears everything down, so the next session needs initialize before
            // joinChannel.
            destroy()
        }

        /**
         * The handler is removed from the engine before the engine is destroyed and both
         * references are dropped. The teacher and remote listeners are cleared, while the two
         * video state listeners stay on the discarded instance.
         */
        fun destroy() {
            //先移除
            instance?.rtcEngine?.removeHandler(instance?.eventHandler)
            // 再销毁
            instance?.remoteUserListener = null
            instance?.teacherListener = null
            RtcEngine.destroy()
            instance?.rtcEngine = null
            instance = null
        }

        fun createRendererView(context: Context?): SurfaceView {
            // Throws NullPointerException when called before initialize or after destroy.
            return instance!!.createRendererView(context)
        }

        fun setTeacherListener(teacherListener: TeacherStateListener?) {
            instance?.setTeacherListener(teacherListener)
        }

        fun bindLocalVideo(localView: SurfaceView?) {
            instance?.bindLocalVideo(localView)
        }

        fun bindRemoteVideo(remoteView: SurfaceView?, uid: Int) {
            instance?.bindRemoteVideo(remoteView, uid)
        }

        //学生
        fun bindTeacherView(teacherView: SurfaceView?) {
            // A null view is dropped here, because the instance method takes only a non-null view.
            if (teacherView != null) {
                instance?.bindTeacherView(teacherView)
            }
        }

        fun bindStudentView(studentView: SurfaceView, uid: Int) {
            instance?.bindView(studentView, uid)
        }

        fun unbindTeacherVideo() {
            instance?.clearTeacherView()
        }

        fun becomeBroadcaster() {
            instance?.switchToBroadcaster()
        }

        fun switchToAudience() {
            instance?.switchToAudience()
        }

        fun toggleClientRole() {
            instance?.toggleRole()
        }

        /**
         * 设置本地视频状态变化回调
         * @param listener
         */
        fun setLocalVideoStateListener(listener: LocalVideoStateListener) {
            // Reaches the private setter. Unlike setVideoStateListener, it accepts only a non-null
            // listener.
            instance?.setLocalVideoStateListener(listener)
        }

        /**
         * 设置视频状态变化回调
         * @param listener 视频状态变化回调接口。
         */
        fun setVideoStateListener(listener: VideoStateListener) {
            instance?.setVideoStateListener(listener)
        }

        /**
         * 设置远端用户进出回调
         */
        fun setRemoteUserListener(listener: RemoteUserListener?) {
            instance?.setRemoteUserListener(listener)
        }

        /**
         *设置本地视频是否显示
         */

        fun enableLocalVideo(uid: Int, enable: Boolean) {
            instance?.enableLocalVideo(uid, enable)
        }
    }


    /**
     * 设置视频状态变化回调
     * @param listener 视频状态变化回调接口。
     */
    fun setVideoStateListener(listener: VideoStateListener?) {
        videoStateListener = listener
    }

    interface VideoStateListener {
        /**
         * onRemoteVideoStateChanged 视频流状态发生改变时的回调
         * @param uid
         * @param state 远端视频状态
         */
        fun onRemoteVideoStateChanged2(uid: Int, state: Int)
    }

    interface LocalVideoStateListener {
        /**视频流状态发生改变时的回调
         */
        fun onLocalVideoStateChanged2(localVideoState: Int)
    }

    private fun setLocalVideoStateListener(listener: LocalVideoStateListener) {
        localVideoStateListener = listener
    }

}

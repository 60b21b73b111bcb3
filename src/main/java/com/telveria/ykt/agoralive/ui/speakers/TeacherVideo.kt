/*
 * Shows the teacher's video in a frame that starts with a placeholder view and swaps in a
 * SurfaceView when AgoraManager reports that the teacher joined or resumed video. joinLive stores
 * the room settings, initializes AgoraManager, joins the channel and then registers the teacher
 * listener. Taps and long presses on the video container and the switch button post messages to
 * the "live" event bus through shared listener instances.
 */
package com.telveria.ykt.agoralive.ui.speakers

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraLayoutAgoraTeacherBinding
import com.telveria.ykt.agoralive.utils.AgoraManager
import com.telveria.ykt.base.app.BaseApplication

/**
 * 老师视屏
 */
class TeacherVideo @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    /**
     * These settings keep their empty or zero defaults until joinLive copies its arguments into
     * them.
     */
    private  var token = ""
    private  var  roomId = ""
    private  var appId = ""//appId 声网id
    /**
     * Inflated with no parent and re-added to videoContainer whenever no teacher video should
     * show.
     */
    lateinit var noSpeakerView: View

    lateinit var binding: AgoraLayoutAgoraTeacherBinding
    private var uid = 0//用户id
    private  var roomType = ""  //房间类型
    private  var clientRole= 0       //角色


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = AgoraLayoutAgoraTeacherBinding.inflate(inflater, this, false)
        addView(binding.root)

        attachNoSpeakerView()
    }

    /**
     * Replaces whatever the container holds with a freshly inflated placeholder and reassigns
     * noSpeakerView, so later callbacks re-add this newest instance.
     */
    fun attachNoSpeakerView() {
        val inflater = LayoutInflater.from(context)
        noSpeakerView = inflater.inflate(R.layout.agora_layout_agora_no_speaker, null)
        binding.videoContainer.removeAllViews()
        binding.videoContainer.addView(noSpeakerView)
    }


    //加入
    fun joinLive(token:String, roomId:String, appId:String,
                     roomType:String,
                     uid:Int,clientRole:Int) {
        // The fields must be set before initAgora runs, because it reads appId, clientRole, uid
        // and roomType from them.
        this.token = token
        this.roomId = roomId
        this.appId = appId
        this.roomType = roomType
        this.uid = uid
        this.clientRole = clientRole
        initAgora()
        startJoin(this.token, this.roomId, this.uid)
        registerAgoraCallbacks()
    }


    /**
     * Created on teacher join and kept across stop and resume, so a resume re-adds the same view;
     * it stays null until the first join.
     */
    private var surfaceView: SurfaceView? = null

    fun registerAgoraCallbacks() {
        AgoraManager.setTeacherListener(object : AgoraManager.TeacherStateListener {
            override fun onTeacherJoined() {
                // post runs the block on the UI thread, where changes to the view hierarchy must
                // happen.
                binding.teacherLayout.post {
                    // 老师进来后
                    surfaceView = AgoraManager.createRendererView(BaseApplication.getInstance())
                    binding.videoContainer.removeAllViews()
                    binding.videoContainer.addView(surfaceView)

                    // 绑定远端视图
                    AgoraManager.bindTeacherView(surfaceView)
                }
            }

            override fun onTeacherVideoResumed() {
                binding.teacherLayout.post {
                    // 视频恢复（重新显示SurfaceView）
                    binding.videoContainer.removeAllViews()
                    // If a resume arrives before any join, surfaceView is null and the container
                    // is left empty instead of showing the placeholder.
                    if (surfaceView != null) {
                        binding.videoContainer.addView(surfaceView)
                    }
                }
            }

            override fun onTeacherLeft() {
                binding.teacherLayout.post {
                    // 老师离开，显示占位视图
                    binding.videoContainer.removeAllViews()
                    binding.videoContainer.addView(noSpeakerView)
                    // 清除view
                    AgoraManager.unbindTeacherVideo()
                }
            }

            override fun onTeacherVideoStopped() {
                binding.teacherLayout.post {
                    // 视频禁用，显示占位视图
                    binding.videoContainer.removeAllViews()
                    binding.videoContainer.addView(noSpeakerView)
                }
            }
        })

        // Uses the single shared SwitchVideoClickListener, which posts "switchVideo" to the "live"
        // bus.
        binding.switchVideoButton.setOnClickListener(SwitchVideoClickListener.instance)
    }

    private  fun initAgora(){
        AgoraManager.initialize(context.applicationContext, appId,clientRole,uid,roomType)
        binding.videoContainer.setOnClickListener(SwitchLiveBarClickListener.instance)
        binding.videoContainer.setOnLongClickListener(ShowFullLongClickListener.instance)
    }





    fun setAlternate(isShow: Boolean) {
    }
    // 加入教室
    private fun startJoin(token:String, roomId:String, uid:Int) {
        AgoraManager.joinChannel(token,roomId,uid)
    }





}

/*
 * Shows the speakers in a live class as a list, driven by AgoraManager callbacks and the
 * activity-shared SocketViewModel. Join and leave callbacks add or remove SpeakersModel entries in
 * a list the adapter also holds, then refresh the whole list. Remote and local camera callbacks
 * map their state codes onto the adapter's per-user video status. Mic-connect events update a
 * speaker's name after a delay. initView must run before the listeners fire, because it creates
 * the adapter they update.
 */
package com.telveria.ykt.agoralive.ui.speakers

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraStudentSpeakersBinding
import com.telveria.ykt.agoralive.models.SpeakersModel
import com.telveria.ykt.agoralive.ui.adapter.StudentSpeakersAdapter
import com.telveria.ykt.agoralive.utils.AgoraManager
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.fragment.BaseFragment
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils

class AgoraStudentSpeakersFragment :
    BaseFragment<AgoraFragmentAgoraStudentSpeakersBinding>(AgoraFragmentAgoraStudentSpeakersBinding::inflate) {

    /**
     * Scoped to the activity, so micConnect and timeValue2 are shared with other fragments of the
     * same activity.
     */
    private val viewModel: SocketViewModel by activityViewModels()

    private var adapter: StudentSpeakersAdapter? = null

    /**
     * The same list instance is given to the adapter, so the callbacks mutate it in place and then
     * call notifyDataSetChanged.
     */
    private val speakers: MutableList<SpeakersModel> = ArrayList()

    /**
     * Key used for local camera updates; it must match the uid the adapter uses for the local
     * user's row.
     */
    private var userId = 0

    private val handler: Handler by lazy {
        Handler()
    }

    companion object {
        fun newInstance(): AgoraStudentSpeakersFragment {
            val args = Bundle()
            val fragment = AgoraStudentSpeakersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        userId = SharedCacheUtils.getInstance(requireActivity()).id.toInt()

        adapter = StudentSpeakersAdapter(R.layout.agora_item_student_sprakers, speakers)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside run, plain adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@AgoraStudentSpeakersFragment.adapter
        }
    }

    override fun initData() {
        viewModel.micConnect.observe(this@AgoraStudentSpeakersFragment, Observer {
            // Waits 2000 ms (2 * 1000) before applying the event's userId and name; the runnable
            // is not cancelled if the view goes away.
            handler.postDelayed({
                //2s以后去更新adapter的用户被连麦状态
                adapter?.updateSpeakerName(it.userId, it.name)
            }, 2 * 1000)

        })
    }

    override fun initListeners() {

        AgoraManager.setRemoteUserListener(object : AgoraManager.RemoteUserListener {
            override fun onStudentJoined(uid: Int) {
                LogUtils.log(uid)
                binding?.recyclerView?.run {
                    // post runs the list change and the refresh together on the view's UI thread;
                    // if binding is null, the join is dropped.
                    post {
                        speakers.add(SpeakersModel(uid))
                        this@AgoraStudentSpeakersFragment.adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onStudentLeft(uid: Int) {
                LogUtils.log(uid)
                binding?.recyclerView?.run {
                    post {
                        // Publishes the leaving uid to observers before the row is removed.
                        viewModel.timeValue2.value = uid
                        // A new instance only matches an existing entry if SpeakersModel equality
                        // compares uid; otherwise nothing is removed.
                        speakers.remove(SpeakersModel(uid))
                        this@AgoraStudentSpeakersFragment.adapter?.notifyDataSetChanged()
                    }
                }
            }

        })

        AgoraManager.setVideoStateListener(object : AgoraManager.VideoStateListener {
            override fun onRemoteVideoStateChanged2(uid: Int, state: Int) {
                activity?.runOnUiThread {
                    // Remote state 0 maps to status 0 and state 2 maps to status 1; all other
                    // states are ignored.
                    when (state) {
                        0 -> {
                            //远端摄像头关闭
                            LogUtils.log("远端摄像头关闭")
                            adapter?.updateVideoStatus(uid, 0)
                        }
                        2 -> {
                            //远端摄像头打开
                            LogUtils.log("远端摄像头打开")
                            adapter?.updateVideoStatus(uid, 1)
                        }
                    }
                }
            }
        })

        AgoraManager.setLocalVideoStateListener(object : AgoraManager.LocalVideoStateListener {
            override fun onLocalVideoStateChanged2(state: Int) {
                activity?.runOnUiThread {
                    // Local states 0 and 1 pass straight through and are keyed by userId.
                    when (state) {
                        0 -> {
                            LogUtils.log("本地摄像头关闭")
                            adapter?.updateVideoStatus(userId, 0)

                        }
                        1 -> {
                            LogUtils.log("本地摄像头打开")
                            adapter?.updateVideoStatus(userId, 1)
                        }
                    }
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the remote user listener is reset here; the two video state listeners stay
        // registered.
        AgoraManager.setRemoteUserListener(null)
    }

}

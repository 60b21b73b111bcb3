/*
 * Runs a student's live class screen. initView reads the room and user from the intent, places the
 * PPT view and the teacher video, commits the bar, notice and speaker fragments, and sets up the
 * chat and question tabs. initData then joins the video channel, connects the socket with the user
 * as JSON, loads the PPT page and files, and starts the observers. Those observers turn view model
 * and event bus values into bar toggles, dialogs, role switches and finishing the screen. initData
 * uses views created in initView, so initView has to run first.
 */
package com.telveria.ykt.agoralive.ui.live

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraActivityAgoraLiveBinding
import com.telveria.ykt.agoralive.models.AnswerResult
import com.telveria.ykt.agoralive.models.UserEntity
import com.telveria.ykt.agoralive.models.WbEventEntity
import com.telveria.ykt.agoralive.ui.adapter.LivePagerAdapter
import com.telveria.ykt.agoralive.ui.bar.AgoraBottomBarFragment
import com.telveria.ykt.agoralive.ui.bar.AgoraNoticeFragment
import com.telveria.ykt.agoralive.ui.bar.AgoraSettingDialog
import com.telveria.ykt.agoralive.ui.bar.AgoraTopBarFragment
import com.telveria.ykt.agoralive.ui.chat.AgoraChatFragment
import com.telveria.ykt.agoralive.ui.dialog.AlbumPermitDialog
import com.telveria.ykt.agoralive.ui.dialog.AnswerDialog
import com.telveria.ykt.agoralive.ui.dialog.AnswerResultDialog
import com.telveria.ykt.agoralive.ui.dialog.LiveFinishDialog
import com.telveria.ykt.agoralive.ui.dialog.MicDialog
import com.telveria.ykt.agoralive.ui.dialog.SignDialog
import com.telveria.ykt.agoralive.ui.dialog.SignResultDialog
import com.telveria.ykt.agoralive.ui.ppt.PPTView
import com.telveria.ykt.agoralive.ui.question.AgoraQuestionFragment
import com.telveria.ykt.agoralive.ui.speakers.AgoraStudentSpeakersFragment
import com.telveria.ykt.agoralive.ui.speakers.TeacherVideo
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.utils.AgoraManager
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.PPTViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.dialog.SaltScoreDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The live class: the teacher's video and the PPT whiteboard, the top and bottom bars, the notice,
 * the speakers' videos and the chat and question tabs. The room (Agora channel, token) comes in the
 * extras AgoraLivePresenter puts; the chat, quizzes, sign-in and mic go through the socket room.
 */
@AndroidEntryPoint
@Route(path = "/agora_live/AgoraLiveActivity")
class AgoraLiveActivity : Hilt_AgoraLiveActivity(AgoraActivityAgoraLiveBinding::inflate) {

    /**
     * Created through by viewModels(), which takes the default factory supplied by
     * Hilt_AgoraLiveActivity.
     */
    private val liveViewModel: LiveViewModel by viewModels()
    private val socketViewModel: SocketViewModel by viewModels()
    private val pptViewModel: PPTViewModel by viewModels()

    private var roomId = ""
    private var userId = 0L
    private var userName = ""
    private var groupId = 0
    private var liveId = 0L
    /**
     * Tracks whether the top and bottom bars are shown. Only switchBars changes it, so every
     * toggle has to go through switchBars to keep this flag in step with the views.
     */
    private var barsShown = true

    /**
     * These are set in initView and used in initData and the observers. onDestroy checks pptView
     * before using it, in case initView never got that far.
     */
    private lateinit var teacherVideo: TeacherVideo
    private lateinit var pptView: PPTView
    /**
     * Lazy, so the same instance is committed into fl_notice and later receives the socket
     * notices.
     */
    private val noticeFragment by lazy { AgoraNoticeFragment.newInstance("", "") }

    override fun isImmersionEnabled(): Boolean = false

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Missing extras fall back to an empty string or zero instead of failing.
        roomId = intent.getStringExtra("roomId_key") ?: ""
        userId = intent.getLongExtra("userId_key", 0L)
        userName = intent.getStringExtra("username_key") ?: ""
        groupId = intent.getIntExtra("groupId", 0)
        liveId = intent.getLongExtra("liveId", 0L)

        pptView = PPTView(this)
        binding.flBigContainer.addView(pptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        teacherVideo = TeacherVideo(this)
        binding.flAgoraLive.addView(teacherVideo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // commitNow applies these replacements at once, so noticeFragment and the bars are
        // attached before initView returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_agora_top, AgoraTopBarFragment.newInstance(getString(R.string.agora_live_title)))
            .replace(R.id.fl_agora_bottom, AgoraBottomBarFragment.newInstance(
                com.telveria.ykt.base.utils.DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd HH:mm:ss")))
            .replace(R.id.fl_notice, noticeFragment)
            .replace(R.id.fl_student_video, AgoraStudentSpeakersFragment.newInstance())
            .commitNow()

        val pages = listOf<Fragment>(
            AgoraChatFragment.newInstance(userId.toString(), roomId, userName, groupId),
            AgoraQuestionFragment.newInstance()
        )
        // Tab titles come from the agora_live_tabs array and pair with the pages by position: chat
        // first, questions second.
        binding.viewpagerLive.adapter = LivePagerAdapter(pages, resources.getStringArray(R.array.agora_live_tabs), supportFragmentManager)
        binding.tabLive.setupWithViewPager(binding.viewpagerLive)
    }

    override fun initData() {
        // The Long extra is narrowed with toInt, which keeps only its low 32 bits. userId is
        // narrowed the same way for the local uid.
        val teacherUid = intent.getLongExtra("teacherUserId_key", 0L).toInt()
        teacherVideo.joinLive(intent.getStringExtra("token_key") ?: "", roomId, intent.getStringExtra("appId_key") ?: "",
            intent.getStringExtra("roomType") ?: "", userId.toInt(), teacherUid)

        val prefs = SharedCacheUtils.getInstance(this)
        // Combines the cached user name and avatar, with null turned into an empty string, with
        // the intent's ids and name. The result is sent as JSON when the socket connects.
        val user = UserEntity(userId.toString(), roomId, prefs.userName ?: "", userName, groupId, "st", prefs.avatar ?: "", "android")
        socketViewModel.connect(GsonUtils.gson2String(user), intent.getStringExtra("chatRoomUrl_key") ?: "")
        // runOnUiThread lets the listener be called from any thread, while pptView is only touched
        // on the main thread.
        socketViewModel.setWbEventListener(object : SocketViewModel.WbEventListener {
            override fun onEvent(eventEntity: WbEventEntity) {
                runOnUiThread { pptView.setSocketHandle(eventEntity) }
            }
        })
        pptView.setUrl(intent.getStringExtra("play_url_key") ?: "")
        liveViewModel.joinRoom(roomId)
        pptViewModel.loadLiveFiles(liveId)

        observeBars()
        observeClass()
    }

    /** The bars' switches: bars shown or hidden, back, the settings dialog and its mic, speaker and dim switches. */
    private fun observeBars() {
        // position, total and progress act only as triggers here; their values are never read.
        liveViewModel.position.observe(this) { switchBars() }
        liveViewModel.total.observe(this) { finish() }
        liveViewModel.progress.observe(this) {
            AgoraSettingDialog.newInstance().show(supportFragmentManager, AgoraSettingDialog::class.java.simpleName)
        }
        // Null counts as false: the blue filter is shown only for true.
        liveViewModel.micEnabled.observe(this) { dim ->
            binding.flBlueFilter.visibility = if (dim == true) View.VISIBLE else View.GONE
        }
        // Likewise, a null value turns local video off.
        liveViewModel.cameraEnabled.observe(this) { on -> AgoraManager.enableLocalVideo(userId.toInt(), on == true) }
        liveViewModel.score.observe(this) {
            // Null and a score of -1 are both skipped; any other score opens the score dialog.
            if (it != null && it.score != -1) SaltScoreDialog.newInstance(it.message, it.score).show(supportFragmentManager, "saltScoreDialog")
        }
        // Only these three strings act. Any other event on the live channel is ignored, including
        // the liveFinish that observeClass posts.
        LiveEventBus.get("live", String::class.java).observe(this) { event ->
            when (event) {
                "switchLiveBar" -> switchBars()
                "refresh" -> pptView.reload()
                "finish" -> finish()
            }
        }
        binding.ivAgoraScreenshot.setOnClickListener {
            AlbumPermitDialog.create().apply {
                setConfirmListener(object : AlbumPermitDialog.ConfirmListener {
                    override fun onConfirm() = pptView.shareWithTitle(getString(R.string.agora_live_title))
                })
            }.show(supportFragmentManager, AlbumPermitDialog::class.java.simpleName)
        }
    }

    /** What the socket room sends: notice, quizzes and their results, sign-in, the mic and the end of the class. */
    private fun observeClass() {
        socketViewModel.notice.observe(this) { noticeFragment.setNotice(it) }
        socketViewModel.quiz.observe(this) {
            // The tag check keeps a single answer dialog: a quiz that arrives while one is showing
            // opens nothing new.
            if (supportFragmentManager.findFragmentByTag(ANSWER) == null) AnswerDialog.newInstance().show(supportFragmentManager, ANSWER)
        }
        socketViewModel.answerResult.observe(this) { result ->
            if (result == AnswerResult.Submitted) return@observe
            (supportFragmentManager.findFragmentByTag(ANSWER) as? AnswerDialog)?.dismissAllowingStateLoss()
            if (supportFragmentManager.findFragmentByTag(RESULT) == null) AnswerResultDialog.newInstance().show(supportFragmentManager, RESULT)
        }
        // There is no tag check here, so each value opens another sign dialog. The mic dialog
        // below works the same way.
        socketViewModel.signTime.observe(this) { SignDialog.newInstance(it).show(supportFragmentManager, SignDialog::class.java.simpleName) }
        pptViewModel.signStateLiveData.observe(this) {
            // Only the exact string success opens the result dialog.
            if (it == "success") SignResultDialog.newInstance().show(supportFragmentManager, SignResultDialog::class.java.simpleName)
        }
        socketViewModel.allowAnswerTime.observe(this) { MicDialog.newInstance(it).show(supportFragmentManager, MicDialog::class.java.simpleName) }
        // Mic events name one user. The role changes only when that user's id, widened to Long,
        // equals this user's id.
        socketViewModel.micConnect.observe(this) { if (it.userId.toLong() == userId) AgoraManager.becomeBroadcaster() }
        socketViewModel.stopMic.observe(this) { if (it.userId.toLong() == userId) AgoraManager.switchToAudience() }
        // Shown only while t is positive; zero or a negative value hides the count-down.
        socketViewModel.countDown.observe(this) { binding.countDownView.visibility = if (it.t > 0) View.VISIBLE else View.GONE }
        socketViewModel.kickMessage.observe(this) {
            ToastUtils.show(it)
            finish()
        }
        // Only false ends the class; true and null do nothing. The end is posted on the live bus
        // before the finish dialog opens.
        socketViewModel.classState.observe(this) { begun ->
            if (begun == false) {
                LiveEventBus.get<String>("live").post("liveFinish")
                LiveFinishDialog.create().show(supportFragmentManager, LiveFinishDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Applies one visibility to both bars, so they stay in step as long as only this method
     * changes them.
     */
    private fun switchBars() {
        barsShown = !barsShown
        val visibility = if (barsShown) View.VISIBLE else View.GONE
        binding.flAgoraTop.visibility = visibility
        binding.flAgoraBottom.visibility = visibility
    }

    override fun initAction() {
    }

    /**
     * Teardown runs before super.onDestroy. It leaves the room, releases the chat, leaves the
     * Agora channel, then destroys the web view if initView created it.
     */
    override fun onDestroy() {
        liveViewModel.leaveRoom(roomId)
        AgoraChatCleaner.release()
        AgoraManager.leaveChannel()
        if (::pptView.isInitialized) pptView.destroyWebView()
        super.onDestroy()
    }

    companion object {
        /**
         * Fragment tags the quiz and result observers use to find a dialog that is already shown.
         */
        private const val ANSWER = "answerDialog"
        private const val RESULT = "answerResultDialog"
    }
}

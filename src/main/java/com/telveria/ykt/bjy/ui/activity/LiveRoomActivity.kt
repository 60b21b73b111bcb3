/*
 * initData starts LiveSDK.enterRoom with values from the intent and also asks LiveViewModel to
 * enter the room on the server and join the lesson, showing a salt-score dialog for each result it
 * posts. Once the SDK launches the room, the activity keeps it, adds the menu and question-answer
 * fragments, and subscribes to roll-call, award, class-end and answer events on the main thread.
 * answerSheet holds the open sheet so that a new sheet or an answer end can close it. onDestroy
 * disposes the subscriptions and quits the room.
 */
package com.telveria.ykt.bjy.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.LiveRoom
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.playback.PBRoom
import com.baijiayun.playback.bean.models.LPAnswerModel
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.bjy.databinding.ActivityLiveRoomBinding
import com.telveria.ykt.bjy.ui.LiveRoomEntry
import com.telveria.ykt.bjy.ui.rightbotmenu.RightBottomMenuFragment
import com.telveria.ykt.bjy.ui.rightbotmenu.RightBottomMenuPresenter
import com.telveria.ykt.bjy.ui.rollcall.RollCallDialog
import com.telveria.ykt.bjy.utils.RxUtils
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.playback.ui.activity.PlaybackCallback
import com.telveria.ykt.playback.ui.questionanswer.QuestionAnswerFragment
import com.telveria.ykt.playback.ui.questionanswer.QuestionAnswerPresenter
import com.telveria.ykt.playback.ui.toolbox.answersheet.AnswerSheetPresenter
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionNoAnswerDialog
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionToolFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The BJY live room that LiveRoomEntry starts: enters the live-class room with the user's sign and
 * the lesson on the server (salt score for an entry in time), shows the right-bottom menu (class
 * timer, raise hand), the question-answer drawer, and what the teacher sends: the award, roll-call
 * and lesson-end dialogs and the answer sheet in the question-tool area.
 */
class LiveRoomActivity : BaseActivity<ActivityLiveRoomBinding>(ActivityLiveRoomBinding::inflate),
    ActivityCallback {

    /**
     * Set in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LiveViewModel
        private set
    /**
     * Null until the SDK reports a launch; getLiveRoom returns it as is.
     */
    private var room: LiveRoom? = null
    private val subscriptions = CompositeDisposable()
    /**
     * The sheet currently open, or null; closeAnswerSheet clears it.
     */
    private var answerSheet: QuestionToolFragment? = null

    override fun initView() {
        binding.cbSwitchDiscussion.isChecked = true
        binding.cbSwitchTeacherVideo.isChecked = true
    }

    override fun initData() {
        // Enters as a student, using the room id, user id, user name and password extras.
        LiveSDK.enterRoom(this, intent.getStringExtra(LiveRoomEntry.ROOM_ID),
            intent.getStringExtra(LiveRoomEntry.USER_ID), intent.getStringExtra(LiveRoomEntry.USER_NAME),
            LPConstants.LPUserType.Student, intent.getStringExtra(LiveRoomEntry.PASSWORD),
            object : LiveSDK.LiveRoomListener {
                override fun onLaunchSuccess(room: LiveRoom) {
                    // A room that launches after the activity is destroyed is quit at once, and no
                    // fragments are added.
                    if (this@LiveRoomActivity.isDestroyed) {
                        room.quitRoom()
                        return
                    }
                    this@LiveRoomActivity.room = room
                    addRightBottomMenu()
                    addQuestionAnswer(room)
                    subscribeRoom(room)
                }

                override fun onLaunchError(message: String) {
                    ToastUtils.show(message)
                    // A failed launch shows the SDK's message and closes the activity.
                    finish()
                }
            })
        viewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
        // Observed with the activity as owner, so results arrive only while it is started and stop
        // after destroy.
        viewModel.liveData.observe(this) { showSaltScore(it) }
        val roomId = intent.getStringExtra(LiveRoomEntry.ROOM_ID).orEmpty()
        val offeringChapterId = intent.getLongExtra(LiveRoomEntry.ID, 0L)
        viewModel.enterLiveRoom(roomId)
        // A missing ID extra reads as 0, so joinLive is skipped while enterLiveRoom still runs,
        // with an empty room id if that extra is missing.
        if (offeringChapterId > 0) viewModel.joinLive(offeringChapterId)
    }

    override fun initAction() {
        // Only the discussion switch has a listener here; unchecking it sets the discussion area
        // to GONE.
        binding.cbSwitchDiscussion.setOnCheckedChangeListener { _, checked ->
            binding.activityLiveRoomDiscussion.visibility =
                if (checked) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    private fun addRightBottomMenu() {
        val menu = RightBottomMenuFragment()
        val presenter = RightBottomMenuPresenter(menu)
        menu.setPresenter(presenter)
        // The presenter gets this activity as its ActivityCallback before the fragment is added.
        presenter.onDataBound(this)
        // commitAllowingStateLoss lets the add go through even after the activity's state is
        // saved, where commit would throw.
        supportFragmentManager.beginTransaction()
            .add(binding.activityLiveRoomBottomRight.id, menu, "RightBottomMenu").commitAllowingStateLoss()
    }

    private fun addQuestionAnswer(room: LiveRoom) {
        val fragment = QuestionAnswerFragment()
        fragment.setRoom(room)
        fragment.setPresenter(QuestionAnswerPresenter(fragment))
        supportFragmentManager.beginTransaction()
            .add(binding.activityLiveRoomQuestionAnswer.id, fragment, "QuestionAnswer").commitAllowingStateLoss()
    }

    private fun subscribeRoom(room: LiveRoom) {
        // Events are moved to the main thread because every handler shows fragments or dialogs.
        val main = AndroidSchedulers.mainThread()
        // A revoked answer closes the sheet quietly; any other end shows the time-up toast and the
        // answer dialog.
        subscriptions.addAll(
            room.observableOfRollCall.observeOn(main).subscribe { onRollCall(it) },
            room.observableOfAward.observeOn(main).subscribe { onAward(it) },
            room.observableOfClassEnd.observeOn(main).subscribe { onClassEnd() },
            room.toolBoxVM.observableOfAnswerStart.observeOn(main).subscribe { showAnswerSheet(it) },
            room.toolBoxVM.observableOfAnswerEnd.observeOn(main).subscribe { closeAnswerSheet(!it.isRevoke) })
    }

    /** The answer sheet's way back to the room, which has no replay room or quiz. */
    private val sheetCallback = object : PlaybackCallback {
        // No replay room exists here, and closing a quiz has nothing to do.
        override fun getRoom(): PBRoom? = null

        override fun onAnswerSheetClosed(activeStopAnswering: Boolean) = closeAnswerSheet(activeStopAnswering)

        override fun dismissQuiz() {}
    }

    /** The teacher's answer sheet, in the question-tool area; a new one closes the last. */
    private fun showAnswerSheet(answerModel: LPAnswerModel) {
        // Closes any open sheet first, without the time-up dialog.
        closeAnswerSheet(false)
        val presenter = AnswerSheetPresenter()
        presenter.setCallback(sheetCallback)
        presenter.answerModel = answerModel
        val sheet = QuestionToolFragment.newInstance(answerModel.isShowAnswer)
        presenter.setView(sheet)
        sheet.setPresenter(presenter)
        answerSheet = sheet
        supportFragmentManager.beginTransaction()
            .add(binding.activityDialogQuestionTool.id, sheet, "QuestionToolFragment").commitAllowingStateLoss()
    }

    /** Closes the sheet; when the teacher ended the answering, tells the time is up and the right answer. */
    private fun closeAnswerSheet(activeStopAnswering: Boolean) {
        // Returns when there is no sheet or it is no longer added. answerSheet is cleared before
        // dismissing, so a repeated call does nothing.
        val sheet = answerSheet?.takeIf { it.isAdded } ?: return
        answerSheet = null
        if (activeStopAnswering) {
            ToastUtils.show("答题时间已到")
            // The question and answer are read from the sheet before it is dismissed.
            QuestionNoAnswerDialog.newInstance(sheet.getQuestionInfo(), sheet.getAnswerInfo())
                .show(supportFragmentManager, "QuestionNoAnswerDialog")
        }
        sheet.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing first stops room events from reaching the destroyed activity; room is null if
        // the launch never succeeded.
        RxUtils.dispose(subscriptions)
        room?.quitRoom()
    }

    private fun showSaltScore(entity: SaltScoreEntity?) {
        // A score of -1 shows no dialog, as in the replay room.
        if (entity != null && entity.score != -1) {
            SaltScoreDialog.newInstance(entity.message, entity.score)
                .show(supportFragmentManager, "saltScoreDialog")
        }
    }

    /** The teacher awarded a student: the award pop names them. */
    fun onAward(userName: String) {
        val pop = AwardPop.newInstance()
        pop.show(supportFragmentManager, "AwardPop")
        // Runs the show transaction now, so the pop is added before its message is set.
        supportFragmentManager.executePendingTransactions()
        pop.setMessage(userName)
    }

    /** The teacher started a roll call that must be answered within [seconds]. */
    fun onRollCall(seconds: Int) {
        RollCallDialog.newInstance(seconds).show(supportFragmentManager, "RollCallDialog")
    }

    /** The class is over. */
    fun onClassEnd() {
        LessonEndDialog.newInstance().show(supportFragmentManager, "LessonEndDialog")
    }

    override fun getClassStartTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            .format(Date(intent.getLongExtra(LiveRoomEntry.TIMESTAMP, System.currentTimeMillis())))

    override fun getLiveRoom(): LiveRoom? = room

    override fun showQuestionAnswer() {
        // Slides open the drawer that holds the question-answer fragment.
        binding.drawerLayout.openDrawer(binding.activityLiveRoomQuestionAnswer)
    }
}

package com.telveria.ykt.playback.ui.toolbox.answersheet

import com.baijiayun.playback.bean.models.LPAnswerModel
import com.telveria.ykt.playback.base.PlaybackDialogPresenter
import com.telveria.ykt.playback.ui.activity.PlaybackCallback
import com.telveria.ykt.playback.ui.activity.ReceiverListener

/**
 * The replay's answer sheet: the teacher's options, and the student's choice judged against the
 * right ones.
 */
class AnswerSheetPresenter : PlaybackDialogPresenter {

    private var callback: PlaybackCallback? = null
    private var view: QuestionToolFragment? = null
    private var activity: ReceiverListener? = null
    /**
     * Set before the sheet builds its views; initViews and initData read the options and duration
     * from it.
     */
    var answerModel: LPAnswerModel? = null

    override fun setCallback(callback: PlaybackCallback?) {
        this.callback = callback
    }

    fun setView(view: QuestionToolFragment) {
        this.view = view
    }

    /** The right options as one text, e.g. "AC". */
    val rightAnswer: String get() = answerModel?.rightAnswers?.sorted()?.joinToString("").orEmpty()

    /**
     * Judges the chosen options (all right ones and no other), shows the result and closes the
     * sheet; nothing chosen is not submitted.
     */
    fun submit(chosen: Collection<String>): Boolean? {
        // Null means nothing was submitted, either because there is no model or because nothing
        // was chosen. The sheet then stays open.
        val model = answerModel ?: return null
        if (chosen.isEmpty()) return null
        // A set comparison ignores order and repeats: {C, A} matches right answers {A, C}, but {A}
        // does not match {A, C}.
        val right = chosen.toSortedSet() == model.rightAnswers.toSortedSet()
        view?.showResult(right, rightAnswer, model.isShowAnswer)
        callback?.onAnswerSheetClosed(false)
        return right
    }

    override fun attachActivity(activity: ReceiverListener?) {
        this.activity = activity
    }

    /**
     * No-ops: this sheet holds nothing to start, pause or free.
     */
    override fun start() {}

    override fun pause() {}

    override fun release() {}

    /**
     * The callback and answerModel stay set; only the view and room are dropped.
     */
    override fun detachView() {
        view = null
        activity = null
    }
}

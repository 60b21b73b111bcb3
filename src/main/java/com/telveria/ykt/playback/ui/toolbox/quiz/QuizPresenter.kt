package com.telveria.ykt.playback.ui.toolbox.quiz

import com.telveria.ykt.playback.base.PlaybackDialogPresenter
import com.telveria.ykt.playback.ui.activity.ReceiverListener

/**
 * The replay's quiz: the dialog shows the quiz page of the teacher's quiz start.
 */
class QuizPresenter(private var view: QuizDialogFragment?) : PlaybackDialogPresenter {

    private var activity: ReceiverListener? = null

    override fun attachActivity(activity: ReceiverListener?) {
        this.activity = activity
    }

    /** The page of the quiz, from its start message ("url"). */
    fun quizUrl(): String? = view?.quizModel?.data?.get("url")?.takeIf { !it.isJsonNull }?.asString

    override fun start() {}

    override fun pause() {}

    override fun release() {}

    /**
     * The dialog calls this from onDestroyView. A "url" that is missing or JSON null also makes
     * quizUrl() return null.
     */
    override fun detachView() {
        view = null
        activity = null
    }
}

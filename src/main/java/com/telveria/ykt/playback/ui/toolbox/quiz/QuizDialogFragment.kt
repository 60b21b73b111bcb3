/*
 * Shows a quiz page in a dialog. The owner sets the presenter and the quiz model before the view
 * is created, since onCreateView asks the presenter for the page address, which it reads from that
 * model. endQuiz stores the ending model and closes the dialog; onDestroyView drops the binding
 * and detaches the presenter.
 */
package com.telveria.ykt.playback.ui.toolbox.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baijiayun.playback.bean.models.LPJsonModel
import com.telveria.ykt.playback.base.BaseDialogFragment
import com.telveria.ykt.playback.base.PlaybackDialogView
import com.telveria.ykt.playback.ui.databinding.FragmentQuizBinding

/**
 * The replay's quiz dialog: the quiz page in a web view until the quiz ends.
 */
class QuizDialogFragment : BaseDialogFragment(), PlaybackDialogView<QuizPresenter> {

    private var presenter: QuizPresenter? = null
    private var binding: FragmentQuizBinding? = null
    var quizModel: LPJsonModel? = null
        private set

    override fun setPresenter(presenter: QuizPresenter?) {
        this.presenter = presenter
    }

    fun setQuizModel(model: LPJsonModel) {
        quizModel = model
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentQuizBinding.inflate(inflater, container, false)
        this.binding = binding
        // No page is loaded when the presenter is unset or gives no address.
        presenter?.quizUrl()?.let { binding.quizWebView.loadUrl(it) }
        return binding.root
    }

    /** The teacher ended the quiz. */
    fun endQuiz(model: LPJsonModel) {
        quizModel = model
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter?.detachView()
    }
}

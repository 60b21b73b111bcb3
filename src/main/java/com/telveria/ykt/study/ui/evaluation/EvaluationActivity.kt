/*
 * Shows the evaluation list for one offering, whose id arrives as the OFFERING_ID extra set by
 * start. initData passes that id to the view model's loadEvaluations and observes its evaluations
 * LiveData. A null value switches the screen to its empty state; any other value has its non-null
 * entries replace the adapter's list. A "finish" event on LiveEventBus triggers the same load
 * again. Row taps come back from the adapter and open either the evaluation dialog or the lesson
 * report screen.
 */
package com.telveria.ykt.study.ui.evaluation

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.databinding.StudyActivityCoureEvaluationBinding

class EvaluationActivity : BaseActivity<StudyActivityCoureEvaluationBinding>(
    StudyActivityCoureEvaluationBinding::inflate
) {
    private val handler by viewModels<EvaluationViewModel>()

    private val adapter = EvaluationAdapter(R.layout.study_item_course_evaluation, mutableListOf())

    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.study_theme).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        binding.studyEvaluationRvList.adapter = adapter
        binding.studyEvaluationRvList.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // If the extra is absent the id defaults to 0. The !! only throws when the activity has no
        // intent.
        handler.loadEvaluations(intent?.getLongExtra(OFFERING_ID, 0L)!!)
        handler.evaluations.observe(this, Observer { data ->
            if (data == null) {
                showEmptyState()
            } else {
                adapter.setList(data.filterNotNull())
            }
        })

        // Reload the list whenever an evaluation has been finished
        LiveEventBus.get("finish", Boolean::class.java).observe(this) {
            // Reads the same extra as the first load, so the list refreshes for the same offering.
            handler.loadEvaluations(intent?.getLongExtra(OFFERING_ID, 0L)!!)
        }
    }

    override fun initAction() {
        binding.studyEvaluationIvBack.setClickDelay { finish() }

        adapter.setOnItemActionListener(object : EvaluationAdapter.OnItemActionListener {
            // Called for rows not yet evaluated. The dialog gets the row's chapter id and teacher
            // id.
            override fun onEvaluate(model: EvaluationBean) {
                EvaluationDialog.newInstance(model.offeringChapterId, model.teacherId)
                    .show(
                        supportFragmentManager,
                        EvaluationDialog.javaClass.simpleName
                    )
            }

            // Called for rows already evaluated. The whole bean goes to the report screen.
            override fun onViewReport(model: EvaluationBean) {
                LessonEvaluationActivity.start(this@EvaluationActivity, model)
            }

        })
    }

    /**
     * Swaps the themed header for a white one, with a matching status bar, back icon and title
     * colour. It then hides the list layout and shows the empty view in its place.
     */
    private fun showEmptyState() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.common_white).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        binding.studyEvaluationRlTitle.setBackgroundResource(R.color.common_white)
        binding.studyEvaluationIvBack.setImageResource(R.drawable.icon_back)
        binding.studyEvaluationTvTitle.setTextColor(resources.getColor(R.color.text_primary))
        binding.studyEmptyEvaluation.emptyLayout.visibility = View.VISIBLE
        binding.studyEvaluationClLayout.visibility = View.GONE
    }

    companion object {
        const val OFFERING_ID = "offeringId"

        fun start(context: Context, offeringId: Long) {
            val intent = Intent(context, EvaluationActivity::class.java)
            intent.putExtra(OFFERING_ID, offeringId)
            context.startActivity(intent)
        }
    }
}

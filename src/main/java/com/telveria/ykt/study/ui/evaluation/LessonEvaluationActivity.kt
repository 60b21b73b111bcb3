/*
 * Shows a read-only evaluation of one lesson. start() packs an EvaluationBean into the intent, and
 * initView reads it back to fill the chapter, time and teacher. initData then asks
 * EvaluationViewModel for the stored evaluation by offeringChapterId. initView must run before
 * initData, because initData reads the evaluationBean field that initView sets. When the info
 * LiveData emits, the comment, score bar, score tip and label tags are filled, with the tags
 * handed to LessonEvaluationTagAdapter in a four-column grid.
 */
package com.telveria.ykt.study.ui.evaluation

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.divider.GridSpacingItemDecoration
import com.telveria.ykt.common.provider2.TeacherDao
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.databinding.StudyActivityLessonEvaluationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @desc 查看评价
 */
@AndroidEntryPoint
class LessonEvaluationActivity : Hilt_LessonEvaluationActivity<StudyActivityLessonEvaluationBinding>(StudyActivityLessonEvaluationBinding::inflate) {
    companion object {
        const val EVALUATION_BEAN = "mEvaluationBean?"

        /**
         * Passes the bean as a Serializable extra under EVALUATION_BEAN, the same key initView
         * reads back.
         */
        fun start(context: Context, evaluationBean: EvaluationBean) {
            val intent = Intent(context, LessonEvaluationActivity::class.java)
            intent.putExtra(EVALUATION_BEAN, evaluationBean)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var mTeacherProvider: TeacherDao
    private var evaluationBean: EvaluationBean? = null
    private val viewModel: EvaluationViewModel by viewModels()
    private val tagAdapter = LessonEvaluationTagAdapter(R.layout.study_item_evaluation_tag, ArrayList())

    private val spanCount = 4

    override fun initView() {
        evaluationBean = intent.getSerializableExtra(EVALUATION_BEAN) as EvaluationBean
        binding.toolbarBinding.tvToolbarTitle.text = "课次评价"
        binding.tvChapterName.text = evaluationBean?.chapterName
        binding.tvTime.text = "${evaluationBean?.startDate} ${evaluationBean?.startTime}-${evaluationBean?.endTime}"

        // The teacher lookup runs in a coroutine so the DAO call stays off initView's path; the
        // name is set even when no teacher is found, leaving it empty.
        launch {
            val teacherDto = mTeacherProvider.getTeacherById(evaluationBean?.teacherId!!.toLong())
            teacherDto?.let {
                ImageLoader.loadImage(
                    this@LessonEvaluationActivity,
                    it.avatar,
                    R.drawable.study_pic_avatar_default,
                    R.drawable.study_pic_avatar_default,
                    binding.ivTeacher
                )
            }
            binding.tvTeacherName.text = teacherDto?.realname
        }

        binding.rvTag.run {
            val spacing = this@LessonEvaluationActivity.resources.getDimensionPixelSize(R.dimen.margin_10)
            layoutManager = GridLayoutManager(this@LessonEvaluationActivity, spanCount)
            addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
            adapter = tagAdapter
        }
    }

    override fun initData() {
        // Placeholder value shown until the view model returns the real score.
        binding.progress.setProgress(60)

        viewModel.loadEvaluationInfo(evaluationBean?.offeringChapterId!!)
        viewModel.info.observe(this) {
            // Null emissions are ignored, so the placeholder progress stays.
            it ?: return@observe
            if (!it.comment.isNullOrEmpty()) {
                binding.tvComment.visibility = View.VISIBLE
                binding.tvComment.text = it.comment
            }

            val progress = it.score.toInt()
            binding.progress.setProgress(progress)
            // The bar and the tip share one integer; a score of 75, for example, sets the bar to
            // 75 and picks the 61..80 tip.
            updateScoreTip(progress)

            // Tags stay hidden when labelNames is null; an empty list still makes the list view
            // visible.
            it.labelNames?.let { labelNames ->
                binding.rvTag.visibility = View.VISIBLE
                tagAdapter.setList(labelNames)
            }
        }
    }

    /**
     * 根据进度动态改变文字
     */
    private fun updateScoreTip(score: Int) {
        binding.tvProgressTip.visibility = View.VISIBLE
        // Scores outside 0..100 match no branch, so the tip is visible but keeps whatever text it
        // had.
        when (score) {
            in 0..20 -> {
                binding.tvProgressTip.text = "我很失望"
            }
            in 21..40 -> {
                binding.tvProgressTip.text = "讲的不好，需要改进~"
            }
            in 41..60 -> {
                binding.tvProgressTip.text = "讲的一般，需要改进~"
            }
            in 61..80 -> {
                binding.tvProgressTip.text = "讲的还可以，继续加油！"
            }
            in 81..100 -> {
                binding.tvProgressTip.text = "讲的非常棒！！！"
            }
        }
    }

    override fun initAction() {
        binding.toolbarBinding.ivToolbarBack.setClickDelay { finish() }
    }
}

/*
 * Shows a bottom-anchored dialog where the user rates a chapter's teacher with a slider, picks
 * tags and writes a comment, then submits it through EvaluationViewModel. newInstance puts the
 * chapter and teacher ids in the arguments, and initData reads them and loads the teacher's avatar
 * and name from the local teacher database. Releasing the slider stores the score and star count
 * and reloads tags for that star count. Submitting builds an EvaluationInfo from that state. When
 * the view model's score LiveData emits a value, the dialog opens SaltScoreDialog, posts the
 * finish event and closes itself.
 */
package com.telveria.ykt.study.ui.evaluation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.image.loadAvatar
import com.telveria.ykt.base.widget.divider.GridSpacingItemDecoration
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider2.TeacherDatabaseProvider
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.EvaluationInfo
import com.telveria.ykt.study.databinding.StudyDialogEvaluationBinding
import com.telveria.ykt.study.widgets.ProgressBarWithIcon
import kotlinx.coroutines.launch

class EvaluationDialog :
    BaseDialogFragment<StudyDialogEvaluationBinding>(StudyDialogEvaluationBinding::inflate) {

    private val viewModel by viewModels<EvaluationViewModel>()
    /**
     * Stays -1 until initData copies the chapter id from the arguments.
     */
    private var chapterId: Int = -1
    private val tagAdapter = EvaluationTagAdapter(R.layout.study_item_evaluation_tag, ArrayList())
    private val spanCount = 4
    /**
     * Star count derived from the slider on release; the default of 1 matches the mapping for a
     * progress of 0.
     */
    private var starCount = 1
    /**
     * -1 means the slider has not been released yet, so the submit button does not send anything.
     */
    private var score: Int = -1

    companion object {
        const val FINISH_EVENT_KEY = "finish"
        const val ARG_CHAPTER_ID = "chapter_id"
        const val ARG_TEACHER_ID = "teacher_id"
        /**
         * Use this instead of the constructor: initData reads both ids from these arguments and
         * throws if they are missing.
         */
        fun newInstance(chapterId: Int, teacherId: Int): EvaluationDialog {

            return EvaluationDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CHAPTER_ID, chapterId)
                    putInt(ARG_TEACHER_ID, teacherId)
                }
            }
        }
    }

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = 602F.pxToDp()
        // Full-width, anchored to the bottom end of the window.
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }


    override fun initViews() {
        // The same dimension serves as both horizontal and vertical spacing between the grid
        // cells.
        val dividerHeightAndVerticalSpacing = requireActivity().resources
            ?.getDimensionPixelSize(R.dimen.margin_10)
        viewBinding?.tagRecyclerView?.layoutManager =
            GridLayoutManager(requireActivity(), spanCount)
        viewBinding?.tagRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                dividerHeightAndVerticalSpacing!!,
                false
            )
        )
        viewBinding?.tagRecyclerView?.adapter = tagAdapter
    }

    override fun initData() {
        // Each emission shows the tag grid and replaces the adapter's list with the non-null tags,
        // which drops any previous selections.
        viewModel.tags.observe(this) {
            viewBinding?.tagRecyclerView?.visibility = View.VISIBLE
            tagAdapter.setList(it?.filterNotNull())
        }
        val chapterId = arguments?.getInt(ARG_CHAPTER_ID)
        val teacherId = arguments?.getInt(ARG_TEACHER_ID)
        this.chapterId = chapterId!!
        // The teacher is looked up by id as a Long. If no row is found, the default avatar is
        // shown and the name is left empty.
        launch {
            val teacherDtO =
                TeacherDatabaseProvider.getTeacherDatabase().getTeacherDao().getTeacherById(teacherId!!.toLong())
            requireActivity().loadAvatar(
                teacherDtO?.avatar,
                R.drawable.study_pic_avatar_default,
                R.drawable.study_pic_avatar_default,
                viewBinding?.teacherIcon
            )
            viewBinding?.teacherNameText?.text = teacherDtO?.realname
        }
        // 设置起始值
        viewBinding?.progressBar?.setProgress(0)

        // The result dialog is shown on the parent's fragment manager because this dialog
        // dismisses itself right after. The finish event goes to any LiveEventBus observers of the
        // same key.
        viewModel.score.observe(this) {
            it?.run {
                SaltScoreDialog.newInstance(message, score)
                    .show(parentFragmentManager, "saltScoreDialog")
                LiveEventBus.get(FINISH_EVENT_KEY, Boolean::class.java).post(true)
                dismiss()
            }
        }
    }

    override fun initListeners() {
        viewBinding?.closeIcon?.setOnClickListener {
            dismiss()
        }
        viewBinding?.submitButton?.setClickDelay {
            when (score) {
                -1 -> {
                    ToastUtils.show("")
                }
                else -> {
                    val comment =
                        viewBinding?.markCommentEditText?.text.toString()
                    // Arguments are positional. Selected tag ids are collected into a set, so
                    // duplicate ids are sent only once.
                    viewModel.submitEvaluation(
                        EvaluationInfo(
                            starCount,
                            comment,
                            chapterId,
                            score.toFloat(),
                            AppPreferences.getInstance(requireActivity()).id
                                .toInt(),
                            tagAdapter.data.filter {
                                it.isSelected
                            }.map {
                                it.id
                            }.toMutableSet(),
                            1
                        )
                    )
                }
            }
        }
        viewBinding?.progressBar?.setProgressListener(object :
            ProgressBarWithIcon.ProgressListener {
            override fun onProgressChanged(progress: Int) {
                // Only the tip text follows the drag; score and stars change only on release.
                updateCommentText(progress)
            }

            override fun onProgressReleased(progress: Int) {
                // This works as ceiling(progress / 20) with 0 raised to 1. For example, 1–20 gives
                // 1 star, 21 gives 2, 40 gives 2, 41 gives 3 and 100 gives 5.
                val star: Int = when (progress) { //0-20
                    0 -> {
                        1
                    }
                    else -> {
                        (progress + 19) / 20
                    }
                }
                viewModel.loadTags(star)
                starCount = star
                // The raw progress is kept as the score. The submit step converts it to Float.
                score = progress
            }
        })
        viewBinding?.markCommentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count over 100.
                viewBinding?.markCountText?.text = "${s?.length}/100"
            }

        })
    }

    /**
     * 根据进度显示评价文字
     *
     * @param progress 当前进度
     */
    private fun updateCommentText(progress: Int) {
        viewBinding?.progressTipText?.visibility = View.VISIBLE
        // The bands line up with the star mapping: 21–40 is 2 stars, up to 81–100 for 5. A
        // progress outside 0–100 leaves the previous text in place.
        when (progress) {
            in 0..20 -> {
                viewBinding?.progressTipText?.text = ""
            }
            in 21..40 -> {
                viewBinding?.progressTipText?.text = "讲的不好，需要改进~"
            }
            in 41..60 -> {
                viewBinding?.progressTipText?.text = "讲的一般，需要改进~"
            }
            in 61..80 -> {
                viewBinding?.progressTipText?.text = "讲的还可以，继续加油！"
            }
            in 81..100 -> {
                viewBinding?.progressTipText?.text = "讲的非常棒！！！"
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the tags after dismissal. The observer registered in initData receives this null
        // if it is still active.
        viewModel.tags.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

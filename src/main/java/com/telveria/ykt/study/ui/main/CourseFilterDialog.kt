/*
 * Shows a centered dialog with two three-column grids of selectable items and hands the chosen
 * pair back to the activity-scoped MyCourseViewModel. When it starts, it reads the positions from
 * the filter already applied in the view model and passes them to the view model. It then fills
 * each grid when studyingCourses or endedCourses emits, taking the code of the item at the
 * restored position. Taps change the pending code, position and selection flags held locally, and
 * only the confirm button publishes them as a FilterMenu.
 */
package com.telveria.ykt.study.ui.main

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.divider.GridSpacingItemDecoration
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.FilterMenu
import com.telveria.ykt.study.databinding.StudyDialogCourseFilterBinding

class CourseFilterDialog :
    BaseDialogFragment<StudyDialogCourseFilterBinding>(StudyDialogCourseFilterBinding::inflate) {
    companion object {
        fun createDialog(): CourseFilterDialog = CourseFilterDialog()
    }

    /**
     * Index of the selected item in the first grid. It stays 0 unless the applied filter or a tap
     * changes it.
     */
    private var gradePosition = 0
    private var subjectPosition = 0

    private val spanCount = 3

    private val gradeAdapter by lazy {
        CoursePopMenuAdapter(R.layout.study_item_course_menu, mutableListOf())
    }

    private val subjectAdapter by lazy {
        CoursePopMenuAdapter(R.layout.study_item_course_menu, mutableListOf())
    }

    private val viewModel by activityViewModels<MyCourseViewModel>()

    /**
     * Fixes the dialog window to one size, centered, no matter how much content the grids hold.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = pxToDp(315f)
            height = pxToDp(565f)
            gravity = Gravity.CENTER
        }
    }

    override fun initViews() {
        val spacing =
            requireActivity().resources.getDimensionPixelSize(R.dimen.margin_12)
        // Both grids are set up the same way, with the same column count and spacing, so their
        // cells line up.
        viewBinding?.apply {
            gradeRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
            gradeRecyclerView.itemAnimator = DefaultItemAnimator()
            gradeRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(spanCount, spacing, false)
            )
            gradeRecyclerView.adapter = gradeAdapter
            subjectRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
            subjectRecyclerView.itemAnimator = DefaultItemAnimator()
            subjectRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(spanCount, spacing, false)
            )
            subjectRecyclerView.adapter = subjectAdapter
        }
    }

    /**
     * Keeps "-1" if the user taps nothing and the emitted list has no item at the stored position.
     * In that case confirm passes "-1" on as the code.
     */
    private var gradeCode = "-1"

    private var subjectCode = "-1"


    override fun initData() {
        // Restore the positions of the currently applied filter
        viewModel.filterMenu.value?.run {
            this@CourseFilterDialog.gradePosition = this.gradePosition
            this@CourseFilterDialog.subjectPosition = this.subjectPosition
        }
        // Hands the restored positions to the view model before the observers below are attached.
        viewModel.selectStudyingItem(gradePosition)
        viewModel.selectEndedItem(subjectPosition)
        viewModel.studyingCourses.observe(this) {
            // Keeps the current code if the restored position is past the end of the new list,
            // so an empty or shorter list here is tolerated.
            it.getOrNull(gradePosition)?.let { item -> gradeCode = item.code }
            gradeAdapter.setList(it)
        }
        viewModel.endedCourses.observe(this) {
            it.getOrNull(subjectPosition)?.let { item -> subjectCode = item.code }
            subjectAdapter.setList(it)
        }
    }

    override fun initListeners() {
        // Marks only the tapped item as selected and clears all the others, then records that
        // item's code and position. For example, tapping index 2 in a five-item list leaves a
        // single flag set, at index 2. Calling setList with the same list redraws the grid.
        gradeAdapter.setOnItemClickListener { adapter, view, position ->
            gradePosition = position
            val data = gradeAdapter.data
            for (i in data.indices) {
                if (position == i) {
                    data[i].isSelected = true
                    gradeCode = data[i].code
                } else {
                    data[i].isSelected = false
                }
            }
            gradeAdapter.setList(data)
        }
        subjectAdapter.setOnItemClickListener { adapter, view, position ->
            subjectPosition = position
            val data = subjectAdapter.data
            for (i in data.indices) {
                if (position == i) {
                    data[i].isSelected = true
                    subjectCode = data[i].code
                } else {
                    data[i].isSelected = false
                }
            }
            subjectAdapter.setList(data)
        }
        viewBinding?.ensureText?.setOnClickListener {
            // The positions go into the FilterMenu together with the codes, so the next dialog can
            // restore its selection from them in initData.
            viewModel.setFilterMenu(
                FilterMenu(gradeCode, subjectCode, gradePosition, subjectPosition)
            )
            dismiss()
        }
        // Cancel leaves the view model untouched, so any taps made since opening are lost.
        viewBinding?.cancelText?.setOnClickListener { this.dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a centered grid of SelectableItem grades and reports the tapped one through an optional
 * listener before dismissing. The caller fills the grid with setGrades and can mark the current
 * grade with selectGrade. The adapter is a field, so both calls work whether or not the views
 * exist yet. spanCount drives both the grid layout and the spacing decoration, so columns and gaps
 * stay in step.
 */
package com.telveria.ykt.user.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.base.widget.divider.GridSpacingItemDecoration
import com.telveria.ykt.user.R
import com.telveria.ykt.user.databinding.UserDialogGradeBinding
import com.telveria.ykt.user.widget.dialog.adapter.GradeDialogAdapter

/**
 * 年级选择对话框
 */
 class GradeDialog(private val spanCount: Int = 3) : BaseDialogFragment<UserDialogGradeBinding>(UserDialogGradeBinding::inflate) {

    /**
     * Created with an empty list when the dialog object is built. It keeps the data apart from the
     * binding.
     */
    private val adapter = GradeDialogAdapter(R.layout.user_item_dialog_grade, mutableListOf())
    private var listener: OnGradeSelectListener? = null

    /**
     * 设置年级选择监听器
     */
    fun setOnGradeSelectListener(listener: OnGradeSelectListener) {
        this.listener = listener
    }

    /**
     * 设置年级列表
     */
    fun setGrades(grades: List<SelectableItem>) {
        // toMutableList copies the list but not its items. isSelected changes made later by
        // selectGrade are therefore seen on the caller's objects.
        adapter.setNewData(grades.toMutableList())
    }

    /**
     * 选中指定的年级
     */
    fun selectGrade(grade: SelectableItem?) {
        if (grade == null) return
        val gradeList = adapter.data
        // Matches on code, not on identity, and marks only the first match. Flags already set on
        // other items are cleared when a match is found, so only one item stays selected.
        for (i in gradeList.indices) {
            if (gradeList[i].code == grade.code) {
                for (j in gradeList.indices) {
                    if (j != i && gradeList[j].isSelected) {
                        gradeList[j].isSelected = false
                        adapter.setData(j, gradeList[j])
                    }
                }
                gradeList[i].isSelected = true
                adapter.setData(i, gradeList[i])
                // Example: codes A, B, C with C selected, then selectGrade(B). At i=1 the inner
                // loop clears C at j=2, sets B, and returns here. If no code matches, nothing is
                // touched.
                return
            }
        }
    }

    override fun initData() {
    }

    /**
     * 应用布局参数
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER // 居中对齐
        }
    }

    /**
     * 初始化年级列表
     */
    override fun initViews() {
        // The default spanCount of 3 gives three columns. The same value goes to the spacing
        // decoration below.
        val layoutManager = GridLayoutManager(context,spanCount)
        binding?.menuList?.layoutManager = layoutManager
        binding?.menuList?.itemAnimator = DefaultItemAnimator()

        // 正确计算间距
        val spacing = requireContext().resources.getDimensionPixelSize(R.dimen.margin_12)
        binding?.menuList?.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
        binding?.menuList?.adapter = adapter
    }

    /**
     * 初始化监听器
     */
    override fun initListeners() {

        // 设置item点击事件
        adapter.setClickListener(object : GradeDialogAdapter.ItemClickListener{
            override fun onItemClick(view: View, item: SelectableItem) {

                // Without a listener a tap only dismisses. The tap itself does not set isSelected
                // on the item.
                listener?.onGradeSelected(item)
                dismiss()
            }
        })
    }

    /**
     * 年级选择监听器接口
     */
    interface OnGradeSelectListener {

        /**
         * 选中年级
         *
         * @param grade 选中的年级
         */
        fun onGradeSelected(grade: SelectableItem?)
    }
}

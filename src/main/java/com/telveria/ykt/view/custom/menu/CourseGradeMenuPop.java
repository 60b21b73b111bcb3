/*
 * Shows a grid of CodeName choices and reports the one tapped. The constructor stores the list and
 * column count before init reads them to build the adapter, the grid layout and the spacing. A tap
 * forwards the chosen CodeName and closes the popup. updateSource swaps the entries through the
 * same adapter without rebuilding the grid.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telveria.ykt.MenuCourseGradeBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.widget.divider.GridSpacingItemDecoration;
import com.telveria.ykt.view.adapter.MineCourseMenuAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CourseGradeMenuPop extends BasePopupWindow {

    private Context context;
    private OnItemClickListener mItemClickListener;
    private MenuCourseGradeBinding binding;
    private MineCourseMenuAdapter courseGradeAdapter;
    private List<CodeName> menuList;
    /**
     * Column count shared by the layout manager and the spacing decoration, so the gaps line up
     * with the columns.
     */
    private int span;

    public CourseGradeMenuPop(Context context, final List<CodeName> list, int span) {
        super(context);
        setAlignBackground(true);
        this.context = context;
        // Both fields must be set before init, which reads them to build the adapter and the
        // layout manager.
        this.menuList = list;
        this.span = span;
        init();
    }

    private void init() {

        courseGradeAdapter = new MineCourseMenuAdapter(context, menuList);
        GridLayoutManager layoutManager = new GridLayoutManager(context, span);
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setItemAnimator(new DefaultItemAnimator());
        // Spacing between cells comes from the margin_12 dimension, already converted to pixels.
        int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.margin_12);
        binding.menuList.addItemDecoration(new GridSpacingItemDecoration(span, spacingInPixels, false));
        binding.menuList.setAdapter(courseGradeAdapter);
        // The position is ignored. The popup closes after the tap whether or not a listener is
        // set.
        courseGradeAdapter.setOnItemClickListener((postion, name) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onMenuClick(name);
            }
            dismiss();
        });
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.menu_course_grade);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Goes through the adapter created in init, so the grid keeps its layout and decoration.
     */
    public void updateSource(List<CodeName> list) {
        courseGradeAdapter.updateSource(list);
    }

    public interface OnItemClickListener {

        void onMenuClick(CodeName menuBean);

    }
}

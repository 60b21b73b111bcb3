/*
 * Shows course status options as a grid and hands the tapped CodeName to a listener. The
 * constructor saves the list and column count, then init builds one adapter, a grid layout and
 * spacing from them. Selecting an item notifies the listener and dismisses the popup. Later lists
 * go through updateSource into that same adapter.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telveria.ykt.MenuCourseStatusBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.widget.divider.GridSpacingItemDecoration;
import com.telveria.ykt.view.adapter.MineCourseMenuAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CourseStatusMenuPop extends BasePopupWindow {

    private Context context;
    private OnItemClickListener mItemClickListener;
    private MenuCourseStatusBinding binding;
    private MineCourseMenuAdapter courseStatusAdapter;
    private List<CodeName> menuList;
    /**
     * Columns per row; the layout manager and the spacing decoration both take it so cells and
     * gaps agree.
     */
    private int span;

    public CourseStatusMenuPop(Context context, final List<CodeName> list, int span) {
        super(context);
        setAlignBackground(true);
        this.context = context;
        // Assigned before init because init builds the adapter and grid from these values.
        this.menuList = list;
        this.span = span;
        init();
    }

    private void init() {

        courseStatusAdapter = new MineCourseMenuAdapter(context, menuList);
        GridLayoutManager layoutManager = new GridLayoutManager(context, span);
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setItemAnimator(new DefaultItemAnimator());
        // Cell gaps use the margin_24 dimension in pixels, wider than the grade menu's margin_12.
        int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.margin_24);
        binding.menuList.addItemDecoration(new GridSpacingItemDecoration(span, spacingInPixels, false));
        binding.menuList.setAdapter(courseStatusAdapter);
        // Only the tapped CodeName is passed on; dismiss runs even when no listener is registered.
        courseStatusAdapter.setOnItemClickListener((postion, name) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onMenuClick(name);
            }
            dismiss();
        });
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.menu_course_status);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Only the adapter's data changes; the layout manager and decoration set up in init stay in
     * place.
     */
    public void updateSource(List<CodeName> list) {
        courseStatusAdapter.updateSource(list);
    }

    public interface OnItemClickListener {

        void onMenuClick(CodeName menuBean);

    }
}

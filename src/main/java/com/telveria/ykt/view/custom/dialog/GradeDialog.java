/*
 * Centered popup that lays out a list of CodeName entries in a grid with span columns and reports
 * the tapped entry. onCreateContentView binds the layout during the base constructor. The
 * constructor then stores context, list and span, and init builds the adapter, grid layout manager
 * and spacing decoration on the bound list. A tap on a cell forwards its CodeName to onMenuClick,
 * when a listener is set, and closes the popup. updateSource and setSelection pass straight
 * through to the adapter.
 */
package com.telveria.ykt.view.custom.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.telveria.ykt.DialogGradeBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.widget.divider.GridSpacingItemDecoration;
import com.telveria.ykt.view.adapter.GradeDialogAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GradeDialog extends BasePopupWindow {
    private Context context;
    private GradeDialogAdapter mGradeDialogAdapter;
    private OnItemClickListener mItemClickListener;
    private List<CodeName> menuList;
    /**
     * Column count shared by the GridLayoutManager and the spacing decoration, so the two stay
     * aligned; for example, 3 gives three cells per row.
     */
    private int span;
    private DialogGradeBinding binding;

    public GradeDialog(Context context, List<CodeName> menuList, int span) {
        super(context);
        this.context = context;
        this.menuList = menuList;
        this.span = span;
        // Unlike the sibling popups, no outside-touch setting is made here, so the library's own
        // behaviour applies.
        setPopupGravity(Gravity.CENTER);
        // Must run after the three fields above are assigned, because the adapter and grid are
        // built from them.
        init();
    }

    private void init() {
        mGradeDialogAdapter = new GradeDialogAdapter(context, menuList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, span);
        binding.menuList.setLayoutManager(gridLayoutManager);
        binding.menuList.setItemAnimator(new DefaultItemAnimator());
        // The gap between cells, in pixels, taken from the margin_12 dimension for the current
        // screen density.
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.margin_12);
        binding.menuList.addItemDecoration(new GridSpacingItemDecoration(span, spacing, false));
        binding.menuList.setAdapter(mGradeDialogAdapter);
        // Dismisses whether or not a listener is registered, so any tap closes the grid.
        mGradeDialogAdapter.setOnItemClickListener((view, name) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onMenuClick(name);
            }
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        // Runs inside super(context), before context, menuList and span are assigned, so it uses
        // only the layout resource.
        View view = createPopupById(R.layout.dialog_grade);
        binding = DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The adapter exists once the constructor returns, so these two delegates are usable any time
     * after construction.
     */
    public void updateSource(List<CodeName> codeNames) {
        mGradeDialogAdapter.updateSource(codeNames);
    }

    public void setSelection(CodeName selection) {
        mGradeDialogAdapter.setSelectGrade(selection);

    }
    public interface OnItemClickListener {
        /**
         * 菜单选择
         */
        void onMenuClick(CodeName codeName);
    }
}

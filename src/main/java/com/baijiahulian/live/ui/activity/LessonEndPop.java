/*
 * Shows a centered popup built on BasePopupWindow. The constructor sets the gravity and lets an
 * outside touch dismiss it. onCreateContentView inflates lesson_end_pop and keeps its data
 * binding. Showing and dismissing use the library's default scale animation, in and out. A caller
 * may register an OnItemClickListener, and showing goes straight to the base class.
 */
package com.baijiahulian.live.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.baijiahulian.live.ui.LessonEndPopBinding;
import com.baijiahulian.live.ui.R;

import razerdp.basepopup.BasePopupWindow;

public class LessonEndPop extends BasePopupWindow {
    private Context context;
    private OnItemClickListener mItemClickListener;
    private LessonEndPopBinding binding;

    public LessonEndPop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        // Touching outside the popup closes it, which leads to onDismiss.
        setAllowDismissWhenTouchOutside(true);
        init();
    }
    @Override
    public void onDismiss() {
        super.onDismiss();

    }




    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.lesson_end_pop);
        // The binding is kept for later view access and stays null until the content view has been
        // created.
        binding= DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onPicCodeSubmit(String picCode, String userInfo);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    private void init() {
    }
}

/*
 * Shows a centered popup for the roll call result, built on the BasePopupWindow library. It
 * inflates the result layout, binds it with data binding, scales in and out, and closes when the
 * user touches outside it. It can hold a listener that receives a code and captcha pair.
 */
package com.baijiahulian.live.ui.rollcall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.baijiahulian.live.ui.R;
import com.baijiahulian.live.ui.RollCallPopBinding;

import razerdp.basepopup.BasePopupWindow;

public class RollCallResultPop extends BasePopupWindow {
    private RollCallPopBinding binding;
    private Context context;

    private OnItemClickListener mItemClickListener;

    public RollCallResultPop(Context context) {
        super(context);
        this.context = context;
        // Gravity and outside-touch dismissal are set in the constructor, before the popup is
        // shown.
        setPopupGravity(Gravity.CENTER);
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
        // The false argument selects the reverse of the show animation, so the popup shrinks as it
        // closes.
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.roll_call_result_pop);
        // binding holds the generated RollCallPopBinding for the same root view returned below.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    private void init() {

    }

    /**
     * Reports a code together with a captcha string as one submission.
     */
    public interface OnItemClickListener {
        void onPicCodeSubmit(String code, String captcha);
    }
}

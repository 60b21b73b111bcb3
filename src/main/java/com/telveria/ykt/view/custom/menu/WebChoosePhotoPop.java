/*
 * Bottom popup offering camera, album or cancel. The binding gets this object as its vm variable,
 * and the layout reaches photo, album and cancel through it. Each handler notifies the listener
 * and then dismisses.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.WebChooseBottomPopBinding;

import razerdp.basepopup.BasePopupWindow;

public class WebChoosePhotoPop extends BasePopupWindow {

    private WebChooseBottomPopBinding binding;
    private Context context;
    private OnItemClickListener mItemClickListener;

    public WebChoosePhotoPop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER);
        // An outside touch closes the popup without calling onCancel, so a listener waiting for a
        // choice gets no callback in that case.
        setAllowDismissWhenTouchOutside(true);
        init();
    }

    private void init() {
        // This assignment is how the layout reaches photo, album and cancel.
        binding.setVm(this);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.web_choose_bottom_pop);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * The popup is dismissed after the listener call and also when no listener is set.
     */
    public void photo(View view) {
        if (mItemClickListener != null) {
            mItemClickListener.onPhoto();
        }
        dismiss();
    }

    public void album(View view) {
        if (mItemClickListener != null) {
            mItemClickListener.onAlbum();
        }
        dismiss();
    }

    /**
     * Unlike an outside touch, this button reports the cancel through onCancel before closing.
     */
    public void cancel(View view) {
        if (mItemClickListener != null) {
            mItemClickListener.onCancel();
        }
        dismiss();
    }

    public interface OnItemClickListener {

        void onAlbum();

        void onPhoto();

        void onCancel();

    }
}

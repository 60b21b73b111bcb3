/*
 * Bottom popup from the BasePopupWindow library that offers four options, with its layout inflated
 * and data-bound while the base constructor runs. The constructor then hands the popup to the
 * binding, and each option handler calls the matching OnPhotoOptionListener method, if one is set,
 * before closing the popup.
 */
package com.telveria.ykt.framework.webview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.framework.R;
import com.telveria.ykt.framework.databinding.WebChooseBottomPopBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 拍照 选择相册
 */

public class WebChoosePhotoPop extends BasePopupWindow {
    private Context context;
    private WebChooseBottomPopBinding binding;

    public WebChoosePhotoPop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(81);//可以设置显示的位置，默认是居中
        setAllowDismissWhenTouchOutside(true);
        // Depends on onCreateContentView() having run inside super(context) so binding is not null here.
        setupBinding();
    }

    private void setupBinding() {
        // Passes this popup to the layout's binding so the layout's click expressions can call the
        // option handlers below.
        binding.setPhotoPop(this);
    }

    /**
     * 绑定布局
     */
    @Override
    public View onCreateContentView() {
        // The base class calls this during construction, and the bound result is kept in binding
        // for setupBinding to use.
        View inflate = createPopupById(R.layout.web_choose_bottom_pop);
        binding = DataBindingUtil.bind(inflate);
        return inflate;
    }

    public interface OnPhotoOptionListener {
        void onOptionOne();
        void onOptionTwo();
        void onOptionThree();
        void onOptionFour();
    }

    private WebChoosePhotoPop.OnPhotoOptionListener listener;

    public void setListener(WebChoosePhotoPop.OnPhotoOptionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs before dismiss, and the popup closes even when no listener is set; the
     * other three handlers follow the same order.
     */
    public void onOptionOneClick(@NonNull View v) {
        if(null != listener){
            listener.onOptionOne();
        }
        dismiss();
    }

    public void onOptionTwoClick(@NonNull View v) {
        if (null != listener) {
            listener.onOptionTwo();
        }
        dismiss();
    }

    public void onOptionThreeClick(@NonNull View v) {
        if (null != listener) {
            listener.onOptionThree();
        }
        dismiss();
    }

    public void onOptionFourClick(@NonNull View v) {
        if (null != listener) {
            listener.onOptionFour();
        }
        dismiss();
    }
}

/*
 * Bottom popup offering to take a photo or pick one from the album. The binding receives this
 * object as its vm variable, and the layout reaches photo and album through it. Each of them
 * notifies the listener and then closes the popup.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.PersonalAvatarBottomPopBinding;

import razerdp.basepopup.BasePopupWindow;

public class PersonalAvatarBottomPop extends BasePopupWindow {

    private PersonalAvatarBottomPopBinding binding;
    private Context context;
    private OnItemClickListener mItemClickListener;

    public PersonalAvatarBottomPop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER);
        // Closing by an outside touch calls neither listener method.
        setAllowDismissWhenTouchOutside(true);
        init();
    }

    private void init() {
        // Without this assignment the layout has no object on which to call photo and album.
        binding.setVm(this);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.personal_avatar_bottom_pop);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Takes a View to match a layout click handler. The popup closes even when no listener is set.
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

    public interface OnItemClickListener {

        void onAlbum();

        void onPhoto();

    }
}

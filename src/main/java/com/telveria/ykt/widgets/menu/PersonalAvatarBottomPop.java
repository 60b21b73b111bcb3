/*
 * Shows a bottom-anchored menu where the user picks an avatar source, either photo or album, and
 * reports the pick to an OnAvatarSourceListener. The constructor hands the popup to its layout
 * binding. onPhotoClick and onAlbumClick each notify the listener if one is set and then always
 * dismiss the popup.
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.PersonalAvatarBottomPopBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * <p>
 * description:个人中心头像编辑菜单选择对话框
 * </p>
 */

public class PersonalAvatarBottomPop extends BasePopupWindow {

    private PersonalAvatarBottomPopBinding binding;

    private OnAvatarSourceListener sourceListener;

    private Context context;

    public PersonalAvatarBottomPop(Context context) {
        super(context);
        this.context = context;

        // Anchored to the bottom edge and centered horizontally. The next line lets a touch
        // outside the popup dismiss it.
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        setAllowDismissWhenTouchOutside(true);

        bindListeners();

    }

    private void bindListeners() {

        // Stores this popup in the binding's popup variable, which gives the layout access to the
        // public click methods below.
        binding.setPopup(this);

    }

    @Override
    public View onCreateContentView() {

        View view = createPopupById(R.layout.personal_avatar_bottom_pop);

        binding = DataBindingUtil.bind(view);

        return view;

    }

    public void setSourceListener(OnAvatarSourceListener listener) {
        this.sourceListener = listener;
    }

    /**
     * The listener runs before dismiss(). dismiss() runs even when no listener is set.
     */
    public void onPhotoClick(View view) {

        if (sourceListener != null) {
            sourceListener.onPhoto();
        }

        dismiss();

    }

    /**
     * Same order as onPhotoClick: the listener is notified first, then dismiss() runs regardless.
     */
    public void onAlbumClick(View view) {

        if (sourceListener != null) {
            sourceListener.onAlbum();
        }

        dismiss();

    }

    public interface OnAvatarSourceListener {

        void onPhoto();

        void onAlbum();

    }

}

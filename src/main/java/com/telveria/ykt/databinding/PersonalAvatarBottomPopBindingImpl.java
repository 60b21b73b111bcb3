/*
 * Concrete binding for the avatar bottom popup. It maps the root LinearLayout and two TextViews,
 * and on each rebind it routes the first text's clicks to the popup's photo action and the second
 * text's clicks to its album action. setPopup sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then installs both listeners when
 * either bit is set. The listener objects are created once and retargeted on later rebinds.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalAvatarBottomPopBindingImpl extends PersonalAvatarBottomPopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;
    // listeners
    private com.telveria.ykt.databinding.PersonalAvatarBottomPopBindingImpl.FirstTextClickListener mPopupOnPhotoClickAndroidViewViewOnClickListener;
    private com.telveria.ykt.databinding.PersonalAvatarBottomPopBindingImpl.SecondTextClickListener mPopupOnAlbumClickAndroidViewViewOnClickListener;

    public PersonalAvatarBottomPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id map: the root, then the two TextViews in slots 1 and 2, found by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalAvatarBottomPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the first option and slot 2 the second; swapping them would swap the photo and
        // album actions.
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        // The first full bind installs the listeners, or clears them if no popup has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; since 0x2 & 0x3 is non-zero, the next pass
                // recomputes both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is handled, the id that setPopup notifies; other ids return false.
        if (61 == variableId) {
            setPopup((com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopup(@Nullable com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop Popup) {
        this.mPopup = Popup;
        synchronized(this) {
            // The popup bit is set under the same lock that executeBindings uses to take and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        // Schedules the bind pass instead of applying the listeners here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together; a later setPopup sets its bit again and
            // requests another pass.
            mDirtyFlags = 0;
        }
        com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop popup = mPopup;
        android.view.View.OnClickListener popupOnPhotoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener popupOnAlbumClickAndroidViewViewOnClickListener = null;

        // 0x3 is the popup bit 0x1 ORed with the full-rebind bit 0x2. For example, flags of 0x1
        // after setPopup give 0x1 & 0x3 = 1, so both listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no popup, both listeners stay null, which clears the click listeners on both
            // texts below.
            if (popup != null) {
                // read popup::onPhotoClick
                android.view.View.OnClickListener popupOnPhotoClick = ((mPopupOnPhotoClickAndroidViewViewOnClickListener == null) ? (mPopupOnPhotoClickAndroidViewViewOnClickListener = new FirstTextClickListener()) : mPopupOnPhotoClickAndroidViewViewOnClickListener).setValue(popup);
                // read popup::onAlbumClick
                android.view.View.OnClickListener popupOnAlbumClick = ((mPopupOnAlbumClickAndroidViewViewOnClickListener == null) ? (mPopupOnAlbumClickAndroidViewViewOnClickListener = new SecondTextClickListener()) : mPopupOnAlbumClickAndroidViewViewOnClickListener).setValue(popup);

                // read popupOnPhotoClick
                popupOnPhotoClickAndroidViewViewOnClickListener = popupOnPhotoClick;
                // read popupOnAlbumClick
                popupOnAlbumClickAndroidViewViewOnClickListener = popupOnAlbumClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts update in the same pass because they depend on the one popup bit.
            this.firstText.setOnClickListener(popupOnPhotoClickAndroidViewViewOnClickListener);
            this.secondText.setOnClickListener(popupOnAlbumClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popup
        flag 1 (0x2L): null
    flag mapping end*/
    public static class FirstTextClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop value;
        public FirstTextClickListener setValue(com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop value) {
            this.value = value;
            // Returning null for a null popup keeps executeBindings from attaching a listener with
            // no target; SecondTextClickListener follows the same rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the photo action on the popup captured at the last rebind.
            this.value.onPhotoClick(arg0);
        }
    }
    public static class SecondTextClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop value;
        public SecondTextClickListener setValue(com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the album action on the popup captured at the last rebind.
            this.value.onAlbumClick(arg0);
        }
    }
}

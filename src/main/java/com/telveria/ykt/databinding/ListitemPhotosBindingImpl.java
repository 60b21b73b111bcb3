/*
 * Concrete binding for a photo grid item. It maps the root RelativeLayout, a tagged ImageView and
 * the iv_display view, and on each rebind it wires two click listeners from the content holder.
 * The root forwards clicks to the holder's preview action, and the tagged ImageView forwards them
 * to its delete action. Only the content holder drives rebinding, through dirty bit 0x1;
 * invalidateAll uses 0x8, and executeBindings acts when either bit is set. The photo item and the
 * selection flag are stored without touching the flags.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telveria.ykt.R;

public class ListitemPhotosBindingImpl extends ListitemPhotosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts iv_display into binding slot 2, which the constructor passes up as ivDisplay; slots
        // 0 and 1 hold the root and the tagged ImageView.
        sViewsWithIds.put(R.id.iv_display, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private com.telveria.ykt.databinding.ListitemPhotosBindingImpl.RootClickListener mContentHolderOnPreviewClickAndroidViewViewOnClickListener;
    private com.telveria.ykt.databinding.ListitemPhotosBindingImpl.DisplayClickListener mContentHolderOnDeleteClickAndroidViewViewOnClickListener;

    public ListitemPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged ImageView and the id-mapped iv_display.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This ImageView is a different view from ivDisplay in slot 2, and it is the one that
        // receives the delete listener.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial full bind installs both click listeners, or clears them while no holder is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8, which the 0x9 mask in executeBindings picks up.
                mDirtyFlags = 0x8L;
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
        // Ids 2, 47 and 23 select the holder, photo item and selection setters; the holder id is
        // the one that setContentHolder notifies. Unknown ids return false.
        if (2 == variableId) {
            setContentHolder((com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder) variable);
        }
        else if (47 == variableId) {
            setPhotoItem((com.telveria.ykt.ui.album.PhotoItem) variable);
        }
        else if (23 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentHolder(@Nullable com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder ContentHolder) {
        this.mContentHolder = ContentHolder;
        synchronized(this) {
            // Bit 0x1 marks the holder as changed; the lock is the same one executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPhotoItem(@Nullable com.telveria.ykt.ui.album.PhotoItem PhotoItem) {
        // Only stores the value: no flag, notification or rebind follows, and executeBindings
        // never reads it.
        this.mPhotoItem = PhotoItem;
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Same as setPhotoItem: the value is kept for getSelected but is not applied to any view.
        this.mSelected = Selected;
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
            // The flags are taken and reset under the lock, so a setter call made during the bind
            // schedules a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder contentHolder = mContentHolder;
        android.view.View.OnClickListener contentHolderOnPreviewClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contentHolderOnDeleteClickAndroidViewViewOnClickListener = null;

        // 0x9 is the holder bit 0x1 ORed with the full-rebind bit 0x8. For example, after
        // construction the flags are 0x8, and 0x8 & 0x9 = 8, so the listeners are set; a flag word
        // of only 0x2 or 0x4 would be ignored.
        if ((dirtyFlags & 0x9L) != 0) {
            // When the holder is null, both listeners stay null and both views' click listeners
            // are cleared.
            if (contentHolder != null) {
                // read contentHolder::onPreviewClick
                android.view.View.OnClickListener contentHolderOnPreviewClick = ((mContentHolderOnPreviewClickAndroidViewViewOnClickListener == null) ? (mContentHolderOnPreviewClickAndroidViewViewOnClickListener = new RootClickListener()) : mContentHolderOnPreviewClickAndroidViewViewOnClickListener).setValue(contentHolder);
                // read contentHolder::onDeleteClick
                android.view.View.OnClickListener contentHolderOnDeleteClick = ((mContentHolderOnDeleteClickAndroidViewViewOnClickListener == null) ? (mContentHolderOnDeleteClickAndroidViewViewOnClickListener = new DisplayClickListener()) : mContentHolderOnDeleteClickAndroidViewViewOnClickListener).setValue(contentHolder);

                // read contentHolderOnPreviewClick
                contentHolderOnPreviewClickAndroidViewViewOnClickListener = contentHolderOnPreviewClick;
                // read contentHolderOnDeleteClick
                contentHolderOnDeleteClickAndroidViewViewOnClickListener = contentHolderOnDeleteClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The root gets the preview listener and the tagged ImageView gets the delete
            // listener; both update in the same pass because they share the holder bit.
            this.mboundView0.setOnClickListener(contentHolderOnPreviewClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(contentHolderOnDeleteClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentHolder
        flag 3 (0x8L): null
    flag mapping end*/
    public static class RootClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder value;
        /**
         * Each listener keeps one holder reference that is replaced on every rebind; returning
         * null for a null holder means no listener without a target is attached.
         */
        public RootClickListener setValue(com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the preview action of the holder captured at the last rebind.
            this.value.onPreviewClick(arg0);
        }
    }
    public static class DisplayClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder value;
        public DisplayClickListener setValue(com.telveria.ykt.ui.album.SelectPhotoAdapter.ContentHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the delete action of the holder captured at the last rebind, for clicks on the
            // tagged ImageView rather than on ivDisplay.
            this.value.onDeleteClick(arg0);
        }
    }
}

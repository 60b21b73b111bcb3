/*
 * Concrete binding for the add item: it keeps a word of dirty flags, and on each rebind it turns
 * the current add holder into a click listener on the root LinearLayout. setAddHolder sets bit 0x1
 * and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the object's lock, then reinstalls the listener when either bit is set. One listener
 * object is created lazily and reused, with its target replaced on each rebind.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListitemPhotosAddBindingImpl extends ListitemPhotosAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.telveria.ykt.databinding.ListitemPhotosAddBindingImpl.AddHolderClickListener mAddHolderAddHolderOnAddClickAndroidViewViewOnClickListener;

    public ListitemPhotosAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot, the root, because this layout has no includes and no views
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListitemPhotosAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the root's click listener is set on the first pass; it is
        // null while no holder exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by the
                // full-rebind bit 0x2, which the 0x3 mask in executeBindings also covers.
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
        // Only id 2 is accepted, the same id that setAddHolder notifies; any other id returns
        // false, so callers can tell the variable is not in this layout.
        if (2 == variableId) {
            setAddHolder((com.telveria.ykt.ui.album.SelectPhotoAdapter.AddHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddHolder(@Nullable com.telveria.ykt.ui.album.SelectPhotoAdapter.AddHolder AddHolder) {
        this.mAddHolder = AddHolder;
        synchronized(this) {
            // The holder bit is set under the same lock that executeBindings uses to read and
            // clear the flags, so a concurrent snapshot does not lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Flags are read and cleared together; a setter that runs after this point sets its
            // bit again and requests another pass.
            mDirtyFlags = 0;
        }
        com.telveria.ykt.ui.album.SelectPhotoAdapter.AddHolder addHolder = mAddHolder;
        android.view.View.OnClickListener addHolderAddHolderOnAddClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the holder bit and the full-rebind bit. For example, after
        // setAddHolder the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null holder the listener stays null, and the root view's click listener is
            // cleared below.
            if (addHolder != null) {
                // read addHolder::onAddClick
                android.view.View.OnClickListener addHolderOnAddClick = ((mAddHolderAddHolderOnAddClickAndroidViewViewOnClickListener == null) ? (mAddHolderAddHolderOnAddClickAndroidViewViewOnClickListener = new AddHolderClickListener()) : mAddHolderAddHolderOnAddClickAndroidViewViewOnClickListener).setValue(addHolder);
                addHolderAddHolderOnAddClickAndroidViewViewOnClickListener = addHolderOnAddClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(addHolderAddHolderOnAddClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addHolder
        flag 1 (0x2L): null
    flag mapping end*/
    public static class AddHolderClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.album.SelectPhotoAdapter.AddHolder value;
        public AddHolderClickListener setValue(com.telveria.ykt.ui.album.SelectPhotoAdapter.AddHolder value) {
            this.value = value;
            // Returning null for a null holder keeps executeBindings from attaching a listener
            // that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the holder captured at the last rebind.
            this.value.onAddClick(arg0);
        }
    }
}

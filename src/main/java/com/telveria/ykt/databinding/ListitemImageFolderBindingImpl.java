/*
 * Concrete row binding that puts the folder's name into the TextView at slot 1. setImageFolder
 * stores the folder, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and
 * clears the flags. When bit 0x1 or the full-rebind bit 0x2 is set, it reads the name and writes
 * it with TextViewBindingAdapter.setText. The flags are only touched under the object lock, so a
 * set that arrives during a pass leaves a bit for the next pass.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.gallery.ImageFolder;

public class ListitemImageFolderBindingImpl extends ListitemImageFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the cover (slot 2) and the count (slot 3) are found by id. Slot 1, the name text,
        // is not in this table and is filled by mapBindings from the view's tag. Slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.front_cover, 2);
        sViewsWithIds.put(R.id.count_text, 3);
    }

    /** The id setVariable takes for imageFolder. */
    private static final int BR_IMAGE_FOLDER = 62;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListitemImageFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, name text, cover, count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListitemImageFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes countText before frontCover, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view has its tag cleared once it is mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1; this does no harm because executeBindings treats
            // both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR_IMAGE_FOLDER == variableId) {
            // A value of another type for this id throws ClassCastException; null passes through.
            setImageFolder((ImageFolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageFolder(@Nullable ImageFolder ImageFolder) {
        this.mImageFolder = ImageFolder;
        synchronized (this) {
            // OR keeps a 0x2 bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Reports the imageFolder change to property listeners before the view is refreshed.
        notifyPropertyChanged(BR_IMAGE_FOLDER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both checks below see the same folder.
        ImageFolder imageFolder = mImageFolder;
        // Stays null when the folder is null, so the text is set to null rather than skipped.
        String imageFolderName = null;
        // 0x3 covers the folder bit 0x1 and the full-rebind bit 0x2. After setImageFolder alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read and set. With flags at 0, the
        // text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageFolder != null) {
                // read imageFolder.name
                imageFolderName = imageFolder.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, imageFolderName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageFolder
        flag 1 (0x2L): null
    flag mapping end*/
}

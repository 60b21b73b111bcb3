/*
 * Binds the download-lesson row. Its only bound behavior is a click listener on the root
 * LinearLayout that forwards taps to a DownloadLessonAdapter.ViewHolder. setClick stores the
 * holder, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * reads and clears the bits under the instance lock and re-installs the listener when either is
 * set. The checkbox and text views are only mapped into fields and get no bound values here.
 */
package com.telveria.ykt;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemDownloadLessonBindingImpl extends ItemDownloadLessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these view ids; slot 0, the root LinearLayout, has no entry and
        // is filled by mapBindings from the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_download_manage, 1);
        sViewsWithIds.put(R.id.tv_download_manage_title, 2);
        sViewsWithIds.put(R.id.tv_download_manage_view_progress, 3);
        sViewsWithIds.put(R.id.tv_download_manage_finish_size, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDownloadLessonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDownloadLessonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run the listener step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full invalidation reruns the only binding
                // step.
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
        // Only id 4 is accepted; any other id stores nothing and returns false, and a value of the
        // wrong type makes the cast throw.
        boolean variableSet = true;
        // 4 is the click variable id
        if (4 == variableId) {
            setClick((com.telveria.ykt.view.adapter.DownloadLessonAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.telveria.ykt.view.adapter.DownloadLessonAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORed so an invalidation bit that is already pending survives until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Flags are copied and zeroed together under the lock, so a setClick arriving during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveria.ykt.view.adapter.DownloadLessonAdapter.ViewHolder click = mClick;
        android.view.View.OnClickListener ViewHolderClickAndroidViewViewOnClickListener = null;

        // 0x3 means click changed or full invalidation; for example flags 0x1 after setClick pass
        // here, and the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder leaves the listener null, which clears the root's click listener
                // below.
                if (click != null) {
                    // read click::click
                    if (this.mClickClickAndroidViewViewOnClickListener == null) {
                        this.mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    this.mClickClickAndroidViewViewOnClickListener.setValue(click);
                    ViewHolderClickAndroidViewViewOnClickListener = this.mClickClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(ViewHolderClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telveria.ykt.view.adapter.DownloadLessonAdapter.ViewHolder value;
        public OnClickListenerImpl setValue(com.telveria.ykt.view.adapter.DownloadLessonAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives the root LinearLayout, the only view this listener is attached to, and
            // passes it to the holder's click method.
            this.value.click(arg0); 
        }
    }
}

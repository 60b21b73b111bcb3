/*
 * Concrete binding for web_choose_bottom_pop: it takes the root LinearLayout and four TextViews
 * from the inflated tree and gives each TextView a click listener that forwards to one of
 * photoPop's four option handlers. setPhotoPop stores the value, marks bit 0x1 dirty and requests
 * a rebind; invalidateAll sets 0x2 instead. executeBindings reads and clears the flags under the
 * lock, then points one cached listener per option at the current photoPop. When photoPop is null,
 * all four views get a null listener.
 */
package com.telveria.ykt.framework.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telveria.ykt.framework.BR;

/**
 * Generated binding for web_choose_bottom_pop: the four options call onOptionOneClick ..
 * onOptionFourClick of the bound photoPop; with no photoPop they have no listener.
 */
@SuppressLint({"unchecked", "deprecation"})
public class WebChooseBottomPopBindingImpl extends WebChooseBottomPopBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so mapBindings collects just the five
        // views stored in the fields below.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Each listener object is created once and kept, so a later photoPop only retargets it instead
    // of allocating a new one.
    @Nullable
    private OptionOneClickListener mPhotoPopOnOptionOneClick;
    @Nullable
    private OptionTwoClickListener mPhotoPopOnOptionTwoClick;
    @Nullable
    private OptionThreeClickListener mPhotoPopOnOptionThreeClick;
    @Nullable
    private OptionFourClickListener mPhotoPopOnOptionFourClick;

    // Bit 0x1 stands for photoPop and bit 0x2 for a full rebind. The initial -1 marks everything
    // dirty until the constructor's invalidateAll replaces it with 0x2.
    private long mDirtyFlags = -1L;

    public WebChooseBottomPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, matching bindings[0] to bindings[4] below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebChooseBottomPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The view is now held in a field, so its binding tag is dropped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root so the framework can map it back to this binding.
        setRootTag(root);
        // Schedules a first pass; if photoPop is still null then, each option gets a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone is enough because executeBindings tests the mask
            // 0x3.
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
        // photoPop is the only variable; any other id returns false so the caller knows nothing
        // was set.
        if (BR.photoPop == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setPhotoPop((com.telveria.ykt.framework.webview.WebChoosePhotoPop) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhotoPop(@Nullable com.telveria.ykt.framework.webview.WebChoosePhotoPop PhotoPop) {
        this.mPhotoPop = PhotoPop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind runs.
        notifyPropertyChanged(BR.photoPop);
        // This schedules executeBindings rather than running it now, so several sets in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and only setPhotoPop or
        // invalidateAll triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setPhotoPop during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so all four listeners use the same photoPop even if the field changes during
        // the pass.
        com.telveria.ykt.framework.webview.WebChoosePhotoPop photoPop = mPhotoPop;
        OptionOneClickListener photoPopOnOptionOneClick = null;
        OptionTwoClickListener photoPopOnOptionTwoClick = null;
        OptionThreeClickListener photoPopOnOptionThreeClick = null;
        OptionFourClickListener photoPopOnOptionFourClick = null;

        // Example: after setPhotoPop(p) the flags are 0x1, and 0x1 & 0x3 is nonzero, so each
        // cached listener is pointed at p and returned. If p is null, this block is skipped and
        // the four locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && photoPop != null) {
            photoPopOnOptionOneClick = (((mPhotoPopOnOptionOneClick == null) ? (mPhotoPopOnOptionOneClick = new OptionOneClickListener()) : mPhotoPopOnOptionOneClick).setValue(photoPop));
            photoPopOnOptionTwoClick = (((mPhotoPopOnOptionTwoClick == null) ? (mPhotoPopOnOptionTwoClick = new OptionTwoClickListener()) : mPhotoPopOnOptionTwoClick).setValue(photoPop));
            photoPopOnOptionThreeClick = (((mPhotoPopOnOptionThreeClick == null) ? (mPhotoPopOnOptionThreeClick = new OptionThreeClickListener()) : mPhotoPopOnOptionThreeClick).setValue(photoPop));
            photoPopOnOptionFourClick = (((mPhotoPopOnOptionFourClick == null) ? (mPhotoPopOnOptionFourClick = new OptionFourClickListener()) : mPhotoPopOnOptionFourClick).setValue(photoPop));
        }
        // Runs for either bit even when photoPop is null, so the old listeners are replaced with
        // null rather than left on the views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(photoPopOnOptionOneClick);
            this.mboundView2.setOnClickListener(photoPopOnOptionTwoClick);
            this.mboundView3.setOnClickListener(photoPopOnOptionThreeClick);
            this.mboundView4.setOnClickListener(photoPopOnOptionFourClick);
        }
    }

    public static class OptionOneClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.webview.WebChoosePhotoPop value;

        /**
         * Returns null for a null value so that setOnClickListener removes the listener, otherwise
         * this; executeBindings only calls it with a non-null photoPop.
         */
        public OptionOneClickListener setValue(com.telveria.ykt.framework.webview.WebChoosePhotoPop value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is set before the listener is attached, because executeBindings attaches it
            // only after setValue with a non-null photoPop.
            this.value.onOptionOneClick(arg0);
        }
    }

    // Same pattern as OptionOneClickListener, forwarding a click on the second option view to
    // onOptionTwoClick.
    public static class OptionTwoClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.webview.WebChoosePhotoPop value;

        public OptionTwoClickListener setValue(com.telveria.ykt.framework.webview.WebChoosePhotoPop value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionTwoClick(arg0);
        }
    }

    // Same pattern, forwarding a click on the third option view to onOptionThreeClick.
    public static class OptionThreeClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.webview.WebChoosePhotoPop value;

        public OptionThreeClickListener setValue(com.telveria.ykt.framework.webview.WebChoosePhotoPop value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionThreeClick(arg0);
        }
    }

    // Same pattern, forwarding a click on the fourth option view to onOptionFourClick.
    public static class OptionFourClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.webview.WebChoosePhotoPop value;

        public OptionFourClickListener setValue(com.telveria.ykt.framework.webview.WebChoosePhotoPop value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionFourClick(arg0);
        }
    }
}

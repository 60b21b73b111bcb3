/*
 * Concrete binding for dialog_daily_list_choose that routes clicks on two text views to the
 * DialogClickHandler. setHandler ORs dirty bit 0x1 and requests a rebind, while invalidateAll
 * overwrites the flags with 0x2, the "rebind everything" bit. executeBindings takes a snapshot of
 * the flags and clears them under the object lock. It then reuses or creates one cached listener
 * per view and installs it: mboundView1 gets the first-click listener and mboundView2 the second.
 * The constructor ends with invalidateAll, so a first pass always runs.
 */
package com.telveria.ykt.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DailyChooseBindingImpl extends DailyChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no views looked up by resource id: mapBindings finds all three
        // views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private FirstClickListener mFirstHandlerOnClickAndroi;
    private SecondClickListener mSecondHandlerOnClickAndro;
    /**
     * Starts at -1 only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DailyChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root LinearLayout at 0 and the two TextViews at 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DailyChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each binding tag is cleared once the view is captured, so those tags are not left on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces an initial executeBindings. The views' listeners are set even if setHandler is
        // never called; with no handler they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x2 alone already satisfies the 0x3 test in
            // executeBindings.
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
        // An unrecognised variable id returns false so the caller knows this layout has no such
        // variable.
        if (BR.handler == variableId) {
            setHandler((com.telveria.ykt.framework.support.dialog.DialogClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.telveria.ykt.framework.support.dialog.DialogClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // OR keeps any other pending bit, such as 0x2 from invalidateAll, set until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // First tells property observers about BR.handler, then schedules executeBindings through
        // the base class.
        notifyPropertyChanged(BR.handler);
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
            // Reading and zeroing inside the lock means a setHandler that runs during this pass
            // sets a bit that survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveria.ykt.framework.support.dialog.DialogClickHandler handler = mHandler;
        android.view.View.OnClickListener androidViewViewOnClickListenerHandler = null;
        com.telveria.ykt.framework.DailyChooseBindingImpl.FirstClickListener handlerOnClickAndroi = null;

        // 0x3 matches either the handler bit or the invalidate-all bit. With a null handler both
        // listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0
                && handler != null) {
            // read handler::onSecondClick
            androidViewViewOnClickListenerHandler = (((mSecondHandlerOnClickAndro == null) ? (mSecondHandlerOnClickAndro = new com.telveria.ykt.framework.DailyChooseBindingImpl.SecondClickListener()) : mSecondHandlerOnClickAndro).setHandler(handler));
            // read handler::onFirstClick
            handlerOnClickAndroi = (((mFirstHandlerOnClickAndroi == null) ? (mFirstHandlerOnClickAndroi = new com.telveria.ykt.framework.DailyChooseBindingImpl.FirstClickListener()) : mFirstHandlerOnClickAndroi).setHandler(handler));
        }
        // This block also runs when the handler is null, so both views get null and lose any
        // earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlerOnClickAndroi);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerHandler);
        }
    }
    // Listener Stub Implementations

    public static class SecondClickListener implements android.view.View.OnClickListener {
        /**
         * Handler that the single cached instance forwards clicks to; it is replaced on every
         * rebind.
         */
        private com.telveria.ykt.framework.support.dialog.DialogClickHandler value;

        public SecondClickListener setHandler(com.telveria.ykt.framework.support.dialog.DialogClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all. A
            // listener holding null would fail on its first click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Installed only after setHandler returned this for a non-null handler, so value is
            // set when a click arrives.
            this.value.onSecondClick(arg0);
        }
    }

    public static class FirstClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.support.dialog.DialogClickHandler value;

        public FirstClickListener setHandler(com.telveria.ykt.framework.support.dialog.DialogClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstClick(arg0);
        }
    }
}

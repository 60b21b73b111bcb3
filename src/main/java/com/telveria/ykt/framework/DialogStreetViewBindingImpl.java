/*
 * Concrete binding for dialog_street_view that drives two click targets and three views'
 * visibility from three variables. Each setter ORs one dirty bit (firstVisible 0x1, handler 0x2,
 * secondVisible 0x4) and requests a rebind. invalidateAll sets 0x8, which every test in
 * executeBindings also matches. executeBindings takes a snapshot of the flags and clears them,
 * computes only the values whose bits are set, then applies them. The handler's two listeners go
 * on mboundView1 and mboundView3, firstVisible controls mboundView1, and secondVisible controls
 * both mboundView3 and secondaryText. setVariable routes BR.streetViewHandler to setHandler.
 */
package com.telveria.ykt.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogStreetViewBindingImpl extends DialogStreetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Untagged views found by id take slots 4, 5 and 6. Slots 0 to 3 are found by binding tag,
        // giving the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private FirstClickListener mHandlerOnClickAndroi;
    private SecondClickListener mHandlerOnClickAndro;
    /**
     * -1 only until the constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogStreetViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogStreetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, a tagged view, becomes secondaryText, and slot 4 (tv_title) becomes primaryText.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // secondaryText is a tagged view as well, so its binding tag is cleared like the other
        // three.
        secondaryText.setTag(null);
        setRootTag(root);
        // The first pass with 0x8 applies everything. Both Booleans are still null and unbox to
        // false, so mboundView1, mboundView3 and secondaryText start GONE until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Only these three ids are accepted; any other returns false.
        if (BR.firstVisible == variableId) {
            setFirstVisible((Boolean) variable);
        } else if (BR.streetViewHandler == variableId) {
            setHandler((com.telveria.ykt.framework.support.dialog.StreetViewClickHandler) variable);
        } else if (BR.secondVisible == variableId) {
            setSecondVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstVisible(@Nullable Boolean firstVisible) {
        this.firstVisible = firstVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstVisible);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.telveria.ykt.framework.support.dialog.StreetViewClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies BR.streetViewHandler, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.streetViewHandler);
        super.requestRebind();
    }

    @Override
    public void setSecondVisible(@Nullable Boolean secondVisible) {
        this.secondVisible = secondVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondVisible);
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
            // Zeroing under the lock keeps bits set by a setter that runs during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean firstVisible = this.firstVisible;
        com.telveria.ykt.framework.support.dialog.StreetViewClickHandler handler = this.handler;
        java.lang.Boolean secondVisible = this.secondVisible;
        android.view.View.OnClickListener androidViewViewOnClickListenerHandler = null;
        com.telveria.ykt.framework.DialogStreetViewBindingImpl.FirstClickListener handlerOnClickAndroi = null;
        int androidxDatabindingViewDataBindingSafeUnboxSecondVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFirstVisibleViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFirstVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondVisible = false;

        // 0x9 matches the firstVisible bit or invalidate-all. For example, after only
        // setFirstVisible(true) the flags are 0x1, so this block yields VISIBLE and the handler
        // and secondVisible blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(firstVisible)
            androidxDatabindingViewDataBindingSafeUnboxFirstVisible = androidx.databinding.ViewDataBinding.safeUnbox(firstVisible);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFirstVisible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(firstVisible) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxFirstVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFirstVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa matches the handler bit or invalidate-all. A null handler leaves both listener
        // locals null.
        if ((dirtyFlags & 0xaL) != 0
                && handler != null) {
            // read handler::onFirstClick
            handlerOnClickAndroi = (((mHandlerOnClickAndroi == null) ? (mHandlerOnClickAndroi = new com.telveria.ykt.framework.DialogStreetViewBindingImpl.FirstClickListener()) : mHandlerOnClickAndroi).setHandler(handler));
            // read handler::onSecondClick
            androidViewViewOnClickListenerHandler = (((mHandlerOnClickAndro == null) ? (mHandlerOnClickAndro = new com.telveria.ykt.framework.DialogStreetViewBindingImpl.SecondClickListener()) : mHandlerOnClickAndro).setHandler(handler));
        }
        // 0xc matches the secondVisible bit or invalidate-all; null or false gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(secondVisible)
            androidxDatabindingViewDataBindingSafeUnboxSecondVisible = androidx.databinding.ViewDataBinding.safeUnbox(secondVisible);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSecondVisible) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(secondVisible) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxSecondVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSecondVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Also runs with null listeners when the handler is null, which removes earlier listeners
        // from both views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(handlerOnClickAndroi);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListenerHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFirstVisibleViewGONEViewVISIBLE);
        }
        // mboundView3 and secondaryText take the same value, so they always show or hide together.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSecondVisibleViewVISIBLEViewGONE);
            this.secondaryText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSecondVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    public static class SecondClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.support.dialog.StreetViewClickHandler value;

        public SecondClickListener setHandler(com.telveria.ykt.framework.support.dialog.StreetViewClickHandler value) {
            this.value = value;
            // Returns null for a null handler so no listener that would dereference null gets
            // installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setHandler with a non-null handler before installing this
            // listener, so value is set when it fires.
            this.value.onSecondClick(arg0);
        }
    }

    public static class FirstClickListener implements android.view.View.OnClickListener {
        private com.telveria.ykt.framework.support.dialog.StreetViewClickHandler value;

        public FirstClickListener setHandler(com.telveria.ykt.framework.support.dialog.StreetViewClickHandler value) {
            this.value = value;
            // Same null rule as SecondClickListener: no handler means no listener on mboundView1.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstClick(arg0);
        }
    }
}

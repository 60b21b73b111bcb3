/*
 * Binds a feedback type row whose root is itself the text view. It shows the entity's name, marks
 * the view selected from the entity, and routes clicks to the holder's click method. setEntity
 * raises bit 0x1, setClick raises 0x2 and invalidateAll sets 0x4. executeBindings takes and clears
 * the bits, then updates only the parts whose bits are set. One listener object is created and
 * reused, with only its holder swapped.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.view.adapter.FeedbackTypeAdapter;

public class ItemFeedbackTypeBindingImpl extends ItemFeedbackTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids are mapped, because the single view is the root itself, found in slot 0 of a one-slot
   * array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // listeners
  private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;

  public ItemFeedbackTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemFeedbackTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // tvFeedbackType is the root here, so clearing its tag is the root-tag cleanup done before
    // setRootTag.
    this.tvFeedbackType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies in both masks used by executeBindings, 0x6 and 0x5, so a full rebind
        // refreshes the listener, the text and the selected state.
        mDirtyFlags = 0x4L;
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
      // The variables are set through their setters only.
      return false;
  }

  public void setEntity(@Nullable CodeName Entity) {
    // The field is written before the bit, so the pass, which reads mEntity after taking the
    // flags, uses the new value.
    this.mEntity = Entity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  public void setClick(@Nullable FeedbackTypeAdapter.ViewHolder Click) {
    // Same order as setEntity: the holder is stored first, then bit 0x2 is raised.
    this.mClick = Click;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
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
        mDirtyFlags = 0;
    }
    CodeName entity = mEntity;
    FeedbackTypeAdapter.ViewHolder click = mClick;
    OnClickListenerImpl clickClickAndroidViewViewOnClickListener = null;

    // Example: setClick alone gives 0x2; 0x2 & 0x6 is nonzero while 0x2 & 0x5 is zero, so only the
    // listener is reapplied.
    if ((dirtyFlags & 0x6L) != 0) {
        if (click != null) {
            // read click::click
            clickClickAndroidViewViewOnClickListener = (((mClickClickAndroidViewViewOnClickListener == null) ? (mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickClickAndroidViewViewOnClickListener).setValue(click));
        }
        // When the holder is null a null listener is set, removing any listener left from a
        // previous holder.
        this.tvFeedbackType.setOnClickListener(clickClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null entity passes null text and leaves the view unselected; otherwise the name is
        // shown and the selected state copied.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackType, (entity != null) ? entity.getName() : null);
        this.tvFeedbackType.setSelected((entity != null) && entity.isSelected());
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private FeedbackTypeAdapter.ViewHolder value;
    public OnClickListenerImpl setValue(FeedbackTypeAdapter.ViewHolder value) {
        this.value = value;
        // Returns null for a null holder, so no listener is set that would fail on click.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.click(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): click
      flag 2 (0x4L): null
    flag mapping end*/
}

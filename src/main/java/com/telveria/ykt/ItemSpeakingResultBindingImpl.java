/*
 * Connects a speaking result row to its adapter view holder: the root LinearLayout gets a click
 * listener that forwards to the holder's handleItemClick. The three text views are located by id
 * and passed to ItemSpeakingResultBinding. setSpeakingAnswer raises bit 0x1, setViewHolder raises
 * 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the bits and reapplies the
 * listener when bit 0x2 or 0x4 is set.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;
import com.telveria.ykt.ui.speakingtest.speakingresult.SpeakingRecordAdapter;

public class ItemSpeakingResultBindingImpl extends ItemSpeakingResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 hold index, score and create time, and slot 0 is the root, so mapBindings gets
    // a size of 4.
    sViewsWithIds.put(R.id.tv_index, 1);
    sViewsWithIds.put(R.id.tv_score, 2);
    sViewsWithIds.put(R.id.tv_create_time, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // listeners
  private OnClickListenerImpl mViewHolderHandleItemClickAndroidViewViewOnClickListener;

  public ItemSpeakingResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSpeakingResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root is kept as a field because executeBindings sets the row's click listener on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it lies inside the 0x6 mask, so the first pass after
        // construction reaches the listener step.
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

  public void setSpeakingAnswer(@Nullable QuizSpeakingTestAnswer SpeakingAnswer) {
    // The field is written before the flag, so a pass that reads it after taking the flags sees
    // this value.
    this.mSpeakingAnswer = SpeakingAnswer;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  public void setViewHolder(@Nullable SpeakingRecordAdapter.ViewHolder ViewHolder) {
    // The holder is stored before bit 0x2 is raised, so the pass that takes that bit reads the new
    // holder.
    this.mViewHolder = ViewHolder;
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
        // Taking and zeroing the flags under the lock means a setter running during the pass
        // raises new bits for a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SpeakingRecordAdapter.ViewHolder viewHolder = mViewHolder;
    OnClickListenerImpl viewHolderHandleItemClickAndroidViewViewOnClickListener = null;

    // Example: setViewHolder gives 0x2, and 0x2 & 0x6 is nonzero, so the listener is rebuilt for
    // the new holder.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewHolder != null) {
            // read viewHolder::handleItemClick
            viewHolderHandleItemClickAndroidViewViewOnClickListener = (((mViewHolderHandleItemClickAndroidViewViewOnClickListener == null) ? (mViewHolderHandleItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewHolderHandleItemClickAndroidViewViewOnClickListener).setValue(viewHolder));
        }
        // A null holder yields a null listener here, which removes the click handling left by an
        // earlier holder.
        this.mboundView0.setOnClickListener(viewHolderHandleItemClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private SpeakingRecordAdapter.ViewHolder value;
    /**
     * Returns null for a null holder, so the row gets no listener rather than one that would fail
     * on click.
     */
    public OnClickListenerImpl setValue(SpeakingRecordAdapter.ViewHolder value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Hands the clicked row view to the holder.
        this.value.handleItemClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): speakingAnswer
      flag 1 (0x2L): viewHolder
      flag 2 (0x4L): null
    flag mapping end*/
}

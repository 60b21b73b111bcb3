/*
 * Turns the file info and view holder into the file name text and a click listener on the root
 * layout. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes the bits under the lock, clears them, and updates only the views whose inputs
 * changed. invalidateAll sets a bit that both update branches accept, so the first pass after
 * construction fills every view.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLessonMaterialBindingImpl extends ItemLessonMaterialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_lesson_material_type, 2);
    sViewsWithIds.put(R.id.tv_file_size, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Cached click listener. It is created on first use and then reused with its view holder swapped
   * by setValue, so a rebind does not allocate a new listener each time.
   */
  private com.telveria.ykt.ItemLessonMaterialBindingImpl.LessonMaterialClickListener mViewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder;

  public ItemLessonMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the number of view slots: root, file name, type image and file size at indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemLessonMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags only served to find these views during mapping, so they are cleared once the
    // references are held.
    this.mboundView0.setTag(null);
    this.fileNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. The masks 0x5 and 0x6 in executeBindings both include it,
        // so a full rebind refreshes the name and the listener even when neither variable was set.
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
    boolean variableSet = true;
    // Id 24 selects the file info and id 11 the view holder. Any other id returns false, so the
    // caller can tell that the variable does not belong to this layout.
    if (24 == variableId) {
      setFileInfo((com.telveria.ykt.network.entity.ChapterFileInfo) variable);
    }
    else if (11 == variableId) {
      setViewHolder((com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialAdapter.ViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFileInfo(@Nullable com.telveria.ykt.network.entity.ChapterFileInfo FileInfo) {
    this.mFileInfo = FileInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    // Only schedules the update; the text view changes when executeBindings runs, not inside this
    // setter.
    super.requestRebind();
  }

  @Override
  public void setViewHolder(@Nullable com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialAdapter.ViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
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
      // The bits are snapshotted and cleared under the lock. A setter called while the views
      // update then marks new work, instead of having its bit wiped at the end.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fileInfoFileName = null;
    com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialAdapter.ViewHolder viewHolder = mViewHolder;
    com.telveria.ykt.network.entity.ChapterFileInfo fileInfo = mFileInfo;
    com.telveria.ykt.ItemLessonMaterialBindingImpl.LessonMaterialClickListener viewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder = null;

    // 0x5 means the file info changed or everything was invalidated. With a null file info the
    // name stays null and the text view is cleared.
    if ((dirtyFlags & 0x5L) != 0) {



        if (fileInfo != null) {
          // read fileInfo.fileName
          fileInfoFileName = fileInfo.getFileName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null view holder the local listener stays null and the root layout loses its
        // click handler. Otherwise the cached listener is pointed at the holder.
        if (viewHolder != null) {
          // read viewHolder::onItemClick
          viewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder = (((mViewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder == null) ? (mViewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder = new com.telveria.ykt.ItemLessonMaterialBindingImpl.LessonMaterialClickListener()) : mViewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder).setValue(viewHolder));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setOnClickListener(viewHolderOnItemClickAndroidViewViewAndroidLangObjectNullableComJzjyYktUiLearningcenterLessonmaterialLessonMaterialAdapterViewHolderOnItemClickAndroidViewViewViewHolder);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileInfoFileName);
    }
  }
  // Listener Stub Implementations
  public static class LessonMaterialClickListener implements android.view.View.OnClickListener{
    private com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialAdapter.ViewHolder value;
    public LessonMaterialClickListener setValue(com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialAdapter.ViewHolder value) {
      this.value = value;
      // Returning null for a null holder lets the caller pass the result straight to
      // setOnClickListener to clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the holder. setValue hands this listener out only when the
      // holder is non-null.
      this.value.onItemClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fileInfo
      flag 1 (0x2L): viewHolder
      flag 2 (0x4L): null
    flag mapping end*/
}

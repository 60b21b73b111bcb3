/*
 * Drives one text view from a choice item: its title, enabled state, background and text colour,
 * plus a click listener from the adapter view holder. Setters mark dirty bits and request a
 * rebind. executeBindings takes and clears those bits, then adds derived bits to its local copy.
 * These pick between enabled and disabled styling and, for enabled items, between selected and
 * normal. Only the steps whose bits are set run, so a change to the view holder alone leaves the
 * text and colours untouched.
 */
package com.telveria.ykt;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.ui.adapter.MineCourseMenuAdapter;

public class ItemMenuCourseStatusBindingImpl extends ItemMenuCourseStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Cached click listener, reused across rebinds with only its view holder replaced.
   */
  private com.telveria.ykt.ItemMenuCourseStatusBindingImpl.MenuCourseClickListener mViewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder;

  public ItemMenuCourseStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, because the status text view is itself the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemMenuCourseStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 forces both the menu item branch (mask 0x5) and the listener branch (mask 0x6).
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
    // 25 is the menu item's own id (24 is the lesson material's file info); 11 is the view holder
    // shared with the other item bindings.
    if (25 == variableId) {
      setMenuItem((com.telveria.ykt.framework.support.dialog.ChoiceItem) variable);
    }
    else if (11 == variableId) {
      setViewHolder((com.telveria.ykt.ui.adapter.MineCourseMenuAdapter.ViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenuItem(@Nullable com.telveria.ykt.framework.support.dialog.ChoiceItem MenuItem) {
    this.mMenuItem = MenuItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    // Only schedules the update; the colours and text change later in executeBindings.
    super.requestRebind();
  }

  @Override
  public void setViewHolder(@Nullable com.telveria.ykt.ui.adapter.MineCourseMenuAdapter.ViewHolder ViewHolder) {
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
    // Taking and clearing the bits under the lock keeps a setter that runs during the update from
    // losing its bit.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChoiceItem menuItem = mMenuItem;
    MineCourseMenuAdapter.ViewHolder viewHolder = mViewHolder;
    boolean menuItemEnabled = false;
    java.lang.String menuItemTitle = null;
    com.telveria.ykt.ItemMenuCourseStatusBindingImpl.MenuCourseClickListener viewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder = null;
    Drawable selectionBackground = null;
    int selectionTextColor = 0;
    Drawable statusTextBackground = null;
    int statusTextColor = 0;

    if ((dirtyFlags & 0x5L) != 0) {

        // A null menu item leaves enabled false and the title null. That selects the disabled
        // styling and clears the text.
        if (menuItem != null) {
          // read menuItem.isEnabled()
          menuItemEnabled = menuItem.isEnabled();
          // read menuItem.title
          menuItemTitle = menuItem.getTitle();
        }
        // Derived bits: an enabled item adds 0x100 and 0x400 so the selection step runs, while a
        // disabled one adds 0x80 and 0x200 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (menuItemEnabled) {
                    dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L | 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // A null view holder leaves the listener null, which removes the click handler when it is
        // applied below.
        if (viewHolder != null) {
          // read viewHolder::onItemClicked
          viewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder = (((mViewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder == null) ? (mViewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder = new com.telveria.ykt.ItemMenuCourseStatusBindingImpl.MenuCourseClickListener()) : mViewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder).setValue(viewHolder));
        }
    }
    // background and text colour of an enabled item depend on the selection
    if ((dirtyFlags & 0x500L) != 0) {
        // isSelected is read only for enabled items, so a disabled item's selection state never
        // affects its look.
        boolean menuItemSelected = false;

        if (menuItem != null) {
          // read menuItem.isSelected()
          menuItemSelected = menuItem.isSelected();
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (menuItemSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (menuItemSelected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: an enabled, selected item gets bg_mine_course_menu_selected and
            // common_white. An enabled but unselected item gets bg_mine_course_menu_normal and
            // item_title_select.
            selectionBackground = AppCompatResources.getDrawable(statusText.getContext(),
                menuItemSelected ? R.drawable.bg_mine_course_menu_selected : R.drawable.bg_mine_course_menu_normal);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (menuItemSelected) {
                    selectionTextColor = getColorFromResource(statusText, R.color.common_white);
            }
            else {
                    selectionTextColor = getColorFromResource(statusText, R.color.item_title_select);
            }
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // For a disabled item, selectionBackground and selectionTextColor still hold their
        // defaults (null and 0), so here the disabled drawable and text_unenable replace them.
        statusTextBackground = menuItemEnabled ? selectionBackground
            : AppCompatResources.getDrawable(statusText.getContext(), R.drawable.bg_mine_course_menu_unenable);
        statusTextColor = !menuItemEnabled ? getColorFromResource(statusText, R.color.text_unenable) : selectionTextColor;
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingAdapter.setBackground(this.statusText, statusTextBackground);
      // The enabled flag is applied from the same menuItemEnabled value as the styling, so look
      // and state stay in step.
      this.statusText.setEnabled(menuItemEnabled);
      TextViewBindingAdapter.setText(this.statusText, menuItemTitle);
      this.statusText.setTextColor(statusTextColor);
    }
    // Runs only when the view holder changed or all bindings were invalidated, so a menu item
    // update never replaces the listener.
    if ((dirtyFlags & 0x6L) != 0) {

      this.statusText.setOnClickListener(viewHolderOnItemClickedAndroidViewViewAndroidLangObjectNullableComJzjyYktUiAdapterMineCourseMenuAdapterViewHolderOnItemClickedAndroidViewViewViewHolder);
    }
  }
  // Listener Stub Implementations
  public static class MenuCourseClickListener implements android.view.View.OnClickListener{
    private com.telveria.ykt.ui.adapter.MineCourseMenuAdapter.ViewHolder value;
    public MenuCourseClickListener setValue(com.telveria.ykt.ui.adapter.MineCourseMenuAdapter.ViewHolder value) {
      this.value = value;
      // Returning null for a null holder lets the result go straight to setOnClickListener to
      // clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on to the holder; setValue only returns this listener for a
      // non-null holder.
      this.value.onItemClicked(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): menuItem
      flag 1 (0x2L): viewHolder
      flag 2 (0x4L): null
      flag 3 (0x8L), flag 4 (0x10L): background when not selected / selected
      flag 5 (0x20L), flag 6 (0x40L): text colour when not selected / selected
      flag 7 (0x80L), flag 8 (0x100L): background when disabled / enabled
      flag 9 (0x200L), flag 10 (0x400L): text colour when disabled / enabled
    flag mapping end*/
}

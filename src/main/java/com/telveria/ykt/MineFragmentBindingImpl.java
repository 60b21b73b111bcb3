/*
 * Binds the "mine" screen layout to a MineViewModel and copies the view model's name and info
 * strings into two text views. Construction maps the inflated view tree into a 41-slot array and
 * hands the views to the base class. It then calls invalidateAll so that the first pass writes
 * every bound value. setViewModel and change notifications from the observed view model OR bits
 * into mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the text views whose mask they match.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveria.ykt.ui.mine.MineViewModel;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * No included layouts. sViewsWithIds maps each view found by id to its slot in the bindings
     * array, which are slots 3 to 40. Slot 0 is the root and slots 1 and 2 hold the two text views
     * that receive data.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_personal_info, 3);
        sViewsWithIds.put(R.id.iv_mine_default_avatar, 4);
        sViewsWithIds.put(R.id.iv_personal_info_edit, 5);
        sViewsWithIds.put(R.id.tv_switch_users, 6);
        sViewsWithIds.put(R.id.rl_shopping_car, 7);
        sViewsWithIds.put(R.id.iv_shopping_car, 8);
        sViewsWithIds.put(R.id.rl_yanzhi, 9);
        sViewsWithIds.put(R.id.iv_yanzhi, 10);
        sViewsWithIds.put(R.id.rl_personal_download_manage, 11);
        sViewsWithIds.put(R.id.iv_my_unEnroll, 12);
        sViewsWithIds.put(R.id.rl_recommend_reward, 13);
        sViewsWithIds.put(R.id.iv_recommend_reward, 14);
        sViewsWithIds.put(R.id.rl_coupon, 15);
        sViewsWithIds.put(R.id.iv_coupon, 16);
        sViewsWithIds.put(R.id.rl_assist_teacher, 17);
        sViewsWithIds.put(R.id.iv_assist_teacher, 18);
        sViewsWithIds.put(R.id.rl_my_order, 19);
        sViewsWithIds.put(R.id.iv_my_order, 20);
        sViewsWithIds.put(R.id.rl_invite, 21);
        sViewsWithIds.put(R.id.iv_invite, 22);
        sViewsWithIds.put(R.id.iv_invite_arrow, 23);
        sViewsWithIds.put(R.id.rl_personal_message, 24);
        sViewsWithIds.put(R.id.iv_personal_message, 25);
        sViewsWithIds.put(R.id.tv_message_unread, 26);
        sViewsWithIds.put(R.id.iv_personal_center_icon_arrow, 27);
        sViewsWithIds.put(R.id.rl_personal_setting, 28);
        sViewsWithIds.put(R.id.iv_personal_setting, 29);
        sViewsWithIds.put(R.id.iv_personal_download_manage, 30);
        sViewsWithIds.put(R.id.rl_personal_assist_console, 31);
        sViewsWithIds.put(R.id.iv_personal_assist_console, 32);
        sViewsWithIds.put(R.id.rl_assist_console_unread, 33);
        sViewsWithIds.put(R.id.tv_assist_console_unread, 34);
        sViewsWithIds.put(R.id.iv_assist_console_icon_arrow, 35);
        sViewsWithIds.put(R.id.rl_personal_switch_course, 36);
        sViewsWithIds.put(R.id.iv_personal_switch_course, 37);
        sViewsWithIds.put(R.id.rl_personal_feedback, 38);
        sViewsWithIds.put(R.id.iv_personal_feedback, 39);
        sViewsWithIds.put(R.id.rl_setting_switch_host, 40);
    }
    /**
     * The layout's root view, kept so that its binding tag can be cleared in the constructor.
     */
    private final NestedScrollView scrollView;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 41 covers slots 0 to 40, which are all the indices used by sViewsWithIds and
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel. The arguments must follow the base constructor's parameter order,
        // because each cast picks its view by slot index.
        super(bindingComponent, root, 1
            , (ImageView) bindings[35]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[4]
            , (ImageView) bindings[20]
            , (ImageView) bindings[12]
            , (ImageView) bindings[32]
            , (ImageView) bindings[27]
            , (ImageView) bindings[30]
            , (ImageView) bindings[39]
            , (ImageView) bindings[5]
            , (ImageView) bindings[25]
            , (ImageView) bindings[29]
            , (ImageView) bindings[37]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[38]
            , (ConstraintLayout) bindings[3]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[40]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[34]
            , (TextView) bindings[26]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tags that were used to find the bound views once they are mapped. setRootTag
        // then ties this binding to the root view.
        this.scrollView.setTag(null);
        this.infoText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 3 so that the first executeBindings fills both text views. This replaces the
        // all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 3 lies in both the 0xd and 0xb masks, so any bit it
                // overwrites would have refreshed nothing extra.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (61 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MineViewModel ViewModel) {
        // Registers the new view model as local field 0 so its property changes arrive in
        // onFieldChange with localFieldId 0. Bit 0 then makes both texts re-read from the new
        // model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MineViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the observed view model to a dirty bit: 0 to 0x1, 60 to 0x2, 1 to
     * 0x4. Returning true tells the base class to schedule a rebind. Any other id returns false
     * and nothing is refreshed.
     */
    private boolean onChangeViewModel(MineViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInfo = null;
        String viewModelName = null;
        MineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is bits 0, 2 and 3, so info is re-read when the view model is replaced, when
                // property 1 changes, or on a full invalidate. For example, flags 0x4 give 0x4 &
                // 0xd = 0x4, so info refreshes, while 0x4 & 0xb = 0 leaves the name untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelInfo = viewModel.getInfo();
                        }
                }
                // 0xb is bits 0, 1 and 3, so the name follows property 60 instead of property 1.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            viewModelName = viewModel.getName();
                        }
                }
        }
        // With a null view model both strings stay null and the text views are set to null.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.infoText, viewModelInfo);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }
    // bit 0: view model, bits 1-2: view model properties, bit 3: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

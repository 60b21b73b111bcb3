/*
 * Binds the personal-info edit screen's views to a PersonalInfoEditViewModel. The constructor
 * locates 31 views, and setViewModel observes the model as local field 0. onChangeViewModel turns
 * each property change the model reports into one bit of mDirtyFlags. executeBindings then takes
 * and clears those bits, calls only the getters whose masks match, and pushes the values into text
 * views, one visibility and one enabled state. Bit 0x1 (model replaced or all properties changed)
 * and bit 0x200 (invalidateAll) are in every mask, so either one refreshes every bound view.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditPersonalInfoActivityBindingImpl extends EditPersonalInfoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped into the bindings array.
        sIncludes = null;
        // Maps view IDs to slots 11 to 30 of the bindings array. Slots 0 to 10 have no ID entry
        // here: mapBindings finds those views through their binding tags, and the constructor
        // clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.iv_toolbar_back, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.rl_personal_info_avatar, 14);
        sViewsWithIds.put(R.id.iv_personal_info_avatar, 15);
        sViewsWithIds.put(R.id.iv_personal_info_avatar_arrow, 16);
        sViewsWithIds.put(R.id.rl_personal_info_nick_name, 17);
        sViewsWithIds.put(R.id.iv_personal_info_nick_name_arrow, 18);
        sViewsWithIds.put(R.id.rl_personal_info_grade, 19);
        sViewsWithIds.put(R.id.iv_personal_info_grade_arrow, 20);
        sViewsWithIds.put(R.id.rl_personal_info_sex, 21);
        sViewsWithIds.put(R.id.iv_personal_info_sex_arrow, 22);
        sViewsWithIds.put(R.id.rl_personal_info_school, 23);
        sViewsWithIds.put(R.id.iv_personal_info_school_arrow, 24);
        sViewsWithIds.put(R.id.rl_personal_info_birth, 25);
        sViewsWithIds.put(R.id.iv_personal_info_birth_arrow, 26);
        sViewsWithIds.put(R.id.rl_personal_info_location, 27);
        sViewsWithIds.put(R.id.iv_personal_info_location_arrow, 28);
        sViewsWithIds.put(R.id.rl_personal_good_address, 29);
        sViewsWithIds.put(R.id.iv_personal_good_address_arrow, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public EditPersonalInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 31 slots, because the
        // highest slot index used is 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private EditPersonalInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one is the view model
        // registered in setViewModel. The casts follow the super constructor's parameter order, so
        // the slot indexes look unordered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to find the tag-located views (slots 0 to 10), so
        // those views no longer carry binding markers.
        this.ivSchoolArrow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rlGrade.setTag(null);
        this.tvNickname.setTag(null);
        this.tvGender.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvRegion.setTag(null);
        this.tvSchool.setTag(null);
        this.tvGrade.setTag(null);
        this.tvClass.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show model values, or
        // the null-model defaults, once binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x200 alone is in every mask tested in
                // executeBindings, so this one bit refreshes all views. The assignment also
                // replaces the all-ones start value.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from property changes that executeBindings has
            // not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the id used for the view model variable. Any other id stores nothing and returns
        // false. A null model still returns true.
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.ui.personalinfoedit.PersonalInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telveria.ykt.ui.personalinfoedit.PersonalInfoEditViewModel ViewModel) {
        // Stops observing the previous model and observes this one as local field 0, so its
        // property callbacks reach onFieldChange with localFieldId 0. With null it only
        // unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that the view model variable (id 61) changed.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telveria.ykt.ui.personalinfoedit.PersonalInfoEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model reports to one dirty bit. Returning true asks for a rebind;
     * an unlisted id returns false and is ignored. Example: id 41 sets 0x2. In executeBindings
     * only the 0x203 mask holds that bit, so only getGrade is called and only tvClass is
     * rewritten.
     */
    private boolean onChangeViewModel(com.telveria.ykt.ui.personalinfoedit.PersonalInfoEditViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets 0x1, the same bit a model swap
        // sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: null texts, gradeEnable false.
        java.lang.String viewModelBirthday = null;
        java.lang.String viewModelGenderName = null;
        int vIVSCHOOLARROWAndroidVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSchoolname = null;
        java.lang.String viewModelRegionName = null;
        // The model is read once into a local, so a setViewModel call during this pass cannot mix
        // values from two models.
        com.telveria.ykt.ui.personalinfoedit.PersonalInfoEditViewModel viewModel = mViewModel;
        java.lang.String viewModelGradeClassName = null;
        java.lang.String viewModelGrade = null;
        java.lang.String viewModelNickName = null;
        boolean viewModelGradeEnable = false;

        // 0x3ff covers bits 0x1 through 0x200, which are all the bits that setViewModel,
        // onChangeViewModel and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x205 is 0x200 | 0x4 | 0x1: a full invalidate, property id 37, or a model change.
            if ((dirtyFlags & 0x205L) != 0) {

                    viewModelGradeEnable = (viewModel != null) ? viewModel.isGradeEnable() : false;
                if((dirtyFlags & 0x205L) != 0) {
                    if(viewModelGradeEnable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // true gives VISIBLE; false, including a null model, gives INVISIBLE, which
                    // hides the view but keeps its space.
                    vIVSCHOOLARROWAndroidVisibilityViewGONEViewVISIBLE = ((viewModelGradeEnable) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    viewModelNickName = (viewModel != null) ? viewModel.getNickName() : null;
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    viewModelGrade = (viewModel != null) ? viewModel.getGrade() : null;
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    viewModelSchoolname = (viewModel != null) ? viewModel.getSchoolname() : null;
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    viewModelBirthday = (viewModel != null) ? viewModel.getBirthday() : null;
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    viewModelGradeClassName = (viewModel != null) ? viewModel.getGradeClassName() : null;
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    viewModelRegionName = (viewModel != null) ? viewModel.getRegionName() : null;
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    viewModelGenderName = (viewModel != null) ? viewModel.getGenderName() : null;
            }
        }
        // Each write is guarded by the same mask as the getter that filled its local. Outside that
        // mask the local still holds its default and would blank the view. Example: 0x281 pairs
        // property id 6 (bit 0x80) with getBirthday.
        if ((dirtyFlags & 0x205L) != 0) {

            this.ivSchoolArrow.setVisibility(vIVSCHOOLARROWAndroidVisibilityViewGONEViewVISIBLE);
            this.rlGrade.setEnabled(viewModelGradeEnable);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelBirthday);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, viewModelSchoolname);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelNickName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, viewModelGradeClassName);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, viewModelRegionName);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, viewModelGenderName);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, viewModelGrade);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

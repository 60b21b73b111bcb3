/*
 * Connects the mobile-change screen to a MobileModifyViewModel in both directions. View-model
 * values flow into the views when executeBindings runs: mobile, code, password, footer text,
 * send-code text, and the enabled states of the two actions. Which values refresh is driven by
 * dirty bits that onChangeViewModel sets per property id. Edits in the three text fields flow back
 * through inverse listeners that call the view model's setters. Two reusable click listeners route
 * taps on the submit button and the send-code text to the view model.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveria.ykt.ui.setting.mobilemodify.MobileModifyViewModel;

public class MobileModifyActivityBindingImpl extends MobileModifyActivityBinding {

    /**
     * sViewsWithIds covers slots 8 to 14 for views found by id. Slots 0 to 7 hold the data-bound
     * views: root and inner layouts, footer text, password, mobile and code edits, send-code text
     * and submit button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_toolbar_back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tv_mobile_modify_new_mobile, 11);
        sViewsWithIds.put(R.id.tv_mobile_modify_code, 12);
        sViewsWithIds.put(R.id.tv_mobile_modify_password, 13);
        sViewsWithIds.put(R.id.cb_mobile_modify_password_visible, 14);
    }

    private final TextView footerText;

    private final LinearLayout rootLayout;

    private final LinearLayout innerLayout;

    /**
     * Created on the first pass that has a non-null view model and reused afterwards, so it stays
     * null until then.
     */
    private SubmitClickListener submitListener;

    private SendCodeClickListener sendCodeListener;
    // two-way bindings: push edited text back into the view model
    private InverseBindingListener mobileInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads mViewModel when the text changes rather than when the watcher is
                    // installed, so after setViewModel the edits reach the new model. With no view
                    // model the edit is dropped.
                    String editable = TextViewBindingAdapter.getTextString(mobileEdit);
                    MobileModifyViewModel viewModel = mViewModel;
                    boolean viewModelHavejava_lang_Object = viewModel != null;
                    if (viewModelHavejava_lang_Object) {
                        viewModel.setMobile(editable);
                    }
                }
            };
    private InverseBindingListener codeInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Same pattern as the mobile listener, feeding setCode.
                    String editable = TextViewBindingAdapter.getTextString(codeEdit);
                    MobileModifyViewModel viewModel = mViewModel;
                    boolean viewModelHavejava_lang_Object = viewModel != null;
                    if (viewModelHavejava_lang_Object) {
                        viewModel.setCode(editable);
                    }
                }
            };
    private InverseBindingListener passwordInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Same pattern again, feeding setPassword.
                    String editable = TextViewBindingAdapter.getTextString(passwordEdit);
                    MobileModifyViewModel viewModel = mViewModel;
                    boolean viewModelHavejava_lang_Object = viewModel != null;
                    if (viewModelHavejava_lang_Object) {
                        viewModel.setPassword(editable);
                    }
                }
            };

    public MobileModifyActivityBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 15 slots cover the indices 0 to 14 used below.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds));
    }

    private MobileModifyActivityBindingImpl(DataBindingComponent _bindingComponent, View _root,
            Object[] bindings) {
        // The 1 means one observed field, the view model. Casts and order must match the base
        // constructor; for example, slot 7 becomes submitButton and slot 14 becomes
        // passwordVisibleBox.
        super(_bindingComponent, _root, 1
                , (Button) bindings[7]
                , (CheckBox) bindings[14]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (EditText) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
        );
        // Clears the tags used to locate the data-bound views (slots 0 to 7) once they are mapped.
        this.submitButton.setTag(null);
        this.mobileEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.footerText = (TextView) bindings[2];
        this.footerText.setTag(null);
        this.sendCodeText.setTag(null);
        setRootTag(_root);
        // Sets bit 8 so that the first pass fills every view and attaches the text watchers, which
        // are attached only when that bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in every mask in executeBindings, so this single bit refreshes every
            // view.
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted. Other ids return false.
        if (61 == variableId) {
            setViewModel((MobileModifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MobileModifyViewModel ViewModel) {
        // Registers the model as local field 0. Bit 0 is in every value mask, so a new model
        // refreshes all values and rebinds both click listeners. It does not reattach the text
        // watchers, which need bit 8.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MobileModifyViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to dirty bits: 0 to 0x1, 34 to 0x2, 38 to 0x4, 12 to 0x8, 7 to 0x10, 14 to
     * 0x20, 42 to 0x40, 8 to 0x80. Each bit from 0x2 to 0x80 appears in exactly one mask below.
     * Any other id returns false.
     */
    private boolean onChangeViewModel(MobileModifyViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassword = null;
        // These defaults apply when the view model is null: texts are cleared, and both enabled
        // flags stay false, which disables the submit button and the send-code text.
        boolean viewModelSendCodeEnabled = false;
        String viewModelFooterText = null;
        String viewModelCode = null;
        String viewModelMobile = null;
        SendCodeClickListener androidDatabindingViewDataBindingUnderscoreCallbackRegistry1 = null;
        SubmitClickListener androidDatabindingViewDataBindingUnderscoreCallbackRegistry = null;
        boolean viewModelSubmitEnabled = false;
        String viewModelSendCodeText = null;

        MobileModifyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked example: a change notified with id 38 leaves flags 0x4. Then 0x4 & 0x105 =
            // 0x4, so the password is re-read, while 0x4 & 0x103 and the other masks give 0, so
            // nothing else is touched.
            if ((dirtyFlags & 0x105L) != 0) {

                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
            }
            // 0x103: footer text follows property 34.
            if ((dirtyFlags & 0x103L) != 0) {

                if (viewModel != null) {
                    viewModelFooterText = viewModel.getFooterText();
                }
            }
            // 0x141: code follows property 42.
            if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
            }
            // 0x109: mobile follows property 12.
            if ((dirtyFlags & 0x109L) != 0) {

                if (viewModel != null) {
                    viewModelMobile = viewModel.getMobile();
                }
            }
            // 0x101 holds no property bit, so the listeners are rebound only when the view model
            // is replaced or on a full invalidate.
            if ((dirtyFlags & 0x101L) != 0) {

                if (viewModel != null) {
                    // click listeners are created once and rebound to the current view model
                    if (sendCodeListener == null) {
                        sendCodeListener = new SendCodeClickListener();
                    }
                    // Here viewModel is non-null, so bindViewModel returns the listener itself.
                    // When viewModel is null these locals stay null, and the setOnClickListener
                    // calls below remove both click handlers.
                    androidDatabindingViewDataBindingUnderscoreCallbackRegistry1 = sendCodeListener.bindViewModel(viewModel);
                    if (submitListener == null) {
                        submitListener = new SubmitClickListener();
                    }
                    androidDatabindingViewDataBindingUnderscoreCallbackRegistry = submitListener.bindViewModel(viewModel);
                }
            }
            // 0x181: the submit enabled state follows property 8.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.isSubmitEnabled();
                }
            }
            // 0x121: the send-code text follows property 14.
            if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    viewModelSendCodeText = viewModel.getSendCodeText();
                }
            }
            // 0x111: the send-code enabled state follows property 7.
            if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    viewModelSendCodeEnabled = viewModel.isSendCodeEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.submitButton.setEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.submitButton.setOnClickListener(androidDatabindingViewDataBindingUnderscoreCallbackRegistry);
            this.sendCodeText.setOnClickListener(androidDatabindingViewDataBindingUnderscoreCallbackRegistry1);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.mobileEdit, viewModelMobile);
        }
        // Watchers are attached only when bit 8 is set, at construction or after invalidateAll.
        // They survive view-model swaps because each inverse listener looks up mViewModel when it
        // fires.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mobileInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, viewModelCode);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, viewModelFooterText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.sendCodeText.setEnabled(viewModelSendCodeEnabled);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.sendCodeText, viewModelSendCodeText);
        }
    }

    /**
     * Forwards a tap to onSubmitClick on the bound model. It is set on the button only after
     * bindViewModel received a non-null model.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private MobileModifyViewModel value;

        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }

        public SubmitClickListener bindViewModel(MobileModifyViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the click handler instead of
            // installing one with no model behind it.
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as SubmitClickListener, forwarding taps on the send-code text to
     * onSendCodeClick.
     */
    public static class SendCodeClickListener implements View.OnClickListener {
        private MobileModifyViewModel value;

        @Override
        public void onClick(View arg0) {
            this.value.onSendCodeClick(arg0);
        }

        public SendCodeClickListener bindViewModel(MobileModifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // bit 0: view model, bits 1-7: view model properties, bit 8: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds the four views of the privacy dialog layout and offers static ways to inflate
 * R.layout.dialog_privacy or bind a view that is already inflated. The overloads without a
 * component fetch the default DataBindingComponent and hand off to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The subclass constructor passes in the views, and they
 * are fixed from then on.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {

    /**
     * This field is final and is set once, from the argument the subclass passes.
     */
    public final android.widget.TextView tvDialogPrivacyContent;
    /**
     * The type is LetterSpacingTextView, so the matching view in the layout must be of that class,
     * or the subclass cast fails.
     */
    public final com.telveria.ykt.framework.widget.textview.LetterSpacingTextView tvDialogPrivacyTitle;
    public final android.widget.TextView tvTvDialogPrivacyAgree;
    public final android.widget.TextView tvTvDialogPrivacyDontAgree;

    /**
     * A subclass must pass the views in this argument order: content, title, agree, don't-agree.
     */
    protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   android.widget.TextView tvDialogPrivacyContent,
                                   com.telveria.ykt.framework.widget.textview.LetterSpacingTextView tvDialogPrivacyTitle,
                                   android.widget.TextView tvTvDialogPrivacyAgree,
                                   android.widget.TextView tvTvDialogPrivacyDontAgree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogPrivacyContent = tvDialogPrivacyContent;
        this.tvDialogPrivacyTitle = tvDialogPrivacyTitle;
        this.tvTvDialogPrivacyAgree = tvTvDialogPrivacyAgree;
        this.tvTvDialogPrivacyDontAgree = tvTvDialogPrivacyDontAgree;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and attachToRoot decides whether the view is also
        // added to root.
        return androidx.databinding.ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created detached.
        return androidx.databinding.ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
    }

    public static DialogPrivacyBinding bind(@NonNull View view) {
        // Binds an existing view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_privacy layout.
        return (DialogPrivacyBinding) bind(component, view, R.layout.dialog_privacy);
    }
}

/*
 * Base binding for the speaking question fragment layout, R.layout.fragment_speaking_question. It
 * holds an image, a container layout and three text views as final fields. The inflate overloads
 * reach inflateInternal and the bind overloads reach the library bind call, each with that layout
 * id, and the result is cast to this type. The overloads without a component argument pass the
 * default component. No variables are declared, so callers use the binding only to reach these
 * views.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SpeakingQuestionFragmentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RelativeLayout containerLayout;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView footerText;
    /**
     * Each view is stored once here; _localFieldCount is passed on to the superclass unchanged.
     */
    protected SpeakingQuestionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView, RelativeLayout containerLayout,
        TextView titleText, TextView contentText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    public static SpeakingQuestionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingQuestionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (SpeakingQuestionFragmentBinding)ViewDataBinding.<SpeakingQuestionFragmentBinding>inflateInternal(
            inflater, R.layout.fragment_speaking_question, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach the result.
     */
    public static SpeakingQuestionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingQuestionFragmentBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return (SpeakingQuestionFragmentBinding)ViewDataBinding.<SpeakingQuestionFragmentBinding>inflateInternal(
            inflater, R.layout.fragment_speaking_question, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_speaking_question, using the default component.
     */
    public static SpeakingQuestionFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingQuestionFragmentBinding bind(View view, Object bindingComponent) {
        return (SpeakingQuestionFragmentBinding)bind(bindingComponent, view, R.layout.fragment_speaking_question);
    }
}

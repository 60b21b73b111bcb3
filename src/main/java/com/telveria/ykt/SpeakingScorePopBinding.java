/*
 * Exposes the star image and score text of speaking_score_pop as public fields and offers static
 * factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.speaking_score_pop. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class SpeakingScorePopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSpeakingStar;

    @NonNull
    public final android.widget.TextView tvSpeakingScore;

    protected SpeakingScorePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivSpeakingStar,
        android.widget.TextView tvSpeakingScore) {
        // Both views are final and set only here, by a concrete binding passing the views from its
        // slots 1 and 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpeakingStar = ivSpeakingStar;
        this.tvSpeakingScore = tvSpeakingScore;
    }

    @NonNull
    public static SpeakingScorePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingScorePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies layout parameters for the inflated root. attachToRoot
        // decides whether the view is also added to it.
        return ViewDataBinding.<SpeakingScorePopBinding>inflateInternal(inflater, R.layout.speaking_score_pop, root, attachToRoot, component);
    }

    @NonNull
    public static SpeakingScorePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingScorePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is detached and the root's XML layout parameters are
        // not applied.
        return ViewDataBinding.<SpeakingScorePopBinding>inflateInternal(inflater, R.layout.speaking_score_pop, null, false, component);
    }

    public static SpeakingScorePopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingScorePopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only if view was inflated from speaking_score_pop.
        return (SpeakingScorePopBinding)bind(component, view, R.layout.speaking_score_pop);
    }
}

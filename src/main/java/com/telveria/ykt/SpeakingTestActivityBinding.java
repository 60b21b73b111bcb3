/*
 * Holds eighteen views of activity_speaking_test as public final fields and provides static
 * inflate and bind factories for that layout. The fields are set only through the protected
 * constructor, which a concrete binding calls with views taken from its slot array. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_speaking_test. The
 * overloads without a component argument supply DataBindingUtil's default component.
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

/**
 * Binding for R.layout.activity_speaking_test: the question pager, the stars, the standard audio, the record button and the replay of the recording.
 */
public abstract class SpeakingTestActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivTeacherAvatar;

    @NonNull
    public final android.widget.TextView tvPageIndex;

    /**
     * Declared as NextScrollViewpager, so the layout's view_pager element must be of that class or
     * the concrete binding's cast fails.
     */
    @NonNull
    public final com.telveria.ykt.framework.widget.NextScrollViewpager viewPager;

    @NonNull
    public final android.widget.TextView tvPagerLast;

    @NonNull
    public final android.widget.TextView tvPagerNext;

    @NonNull
    public final android.widget.ImageView ivStar1;

    @NonNull
    public final android.widget.ImageView ivStar2;

    @NonNull
    public final android.widget.ImageView ivStar3;

    @NonNull
    public final android.widget.RelativeLayout rlStandardPlay;

    @NonNull
    public final android.widget.ImageView ivStandard;

    @NonNull
    public final android.widget.ImageView ivRecorderPlay;

    @NonNull
    public final android.widget.TextView tvCountdown;

    /**
     * recorderReplayBack is a FrameLayout while rlRecorderReplay is a RelativeLayout. Code that
     * adds children or sets layout params on them must use the matching parameter type.
     */
    @NonNull
    public final android.widget.FrameLayout recorderReplayBack;

    @NonNull
    public final android.widget.RelativeLayout rlRecorderReplay;

    @NonNull
    public final android.widget.ImageView ivRecorder;

    @NonNull
    public final android.widget.TextView tvRecorder;

    @NonNull
    public final android.widget.TextView recordGuide;

    protected SpeakingTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivBack,
        android.widget.ImageView ivTeacherAvatar,
        android.widget.TextView tvPageIndex,
        com.telveria.ykt.framework.widget.NextScrollViewpager viewPager,
        android.widget.TextView tvPagerLast,
        android.widget.TextView tvPagerNext,
        android.widget.ImageView ivStar1,
        android.widget.ImageView ivStar2,
        android.widget.ImageView ivStar3,
        android.widget.RelativeLayout rlStandardPlay,
        android.widget.ImageView ivStandard,
        android.widget.ImageView ivRecorderPlay,
        android.widget.TextView tvCountdown,
        android.widget.FrameLayout recorderReplayBack,
        android.widget.RelativeLayout rlRecorderReplay,
        android.widget.ImageView ivRecorder,
        android.widget.TextView tvRecorder,
        android.widget.TextView recordGuide) {
        // The eighteen views arrive in slot order 1 to 18. Several share a type, so swapping two
        // such arguments would still compile and silently mix up the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivTeacherAvatar = ivTeacherAvatar;
        this.tvPageIndex = tvPageIndex;
        this.viewPager = viewPager;
        this.tvPagerLast = tvPagerLast;
        this.tvPagerNext = tvPagerNext;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.rlStandardPlay = rlStandardPlay;
        this.ivStandard = ivStandard;
        this.ivRecorderPlay = ivRecorderPlay;
        this.tvCountdown = tvCountdown;
        this.recorderReplayBack = recorderReplayBack;
        this.rlRecorderReplay = rlRecorderReplay;
        this.ivRecorder = ivRecorder;
        this.tvRecorder = tvRecorder;
        this.recordGuide = recordGuide;
    }

    @NonNull
    public static SpeakingTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When root is given, it lets the inflater build layout parameters for the inflated root.
        // attachToRoot decides whether the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpeakingTestActivityBinding>inflateInternal(inflater, R.layout.activity_speaking_test, root, attachToRoot, component);
    }

    @NonNull
    public static SpeakingTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingTestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout parameters are dropped until the caller adds the
        // view somewhere.
        return ViewDataBinding.<SpeakingTestActivityBinding>inflateInternal(inflater, R.layout.activity_speaking_test, null, false, component);
    }

    public static SpeakingTestActivityBinding bind(@NonNull View view) {
        // Meant for a view already inflated from activity_speaking_test; the cast in the next
        // overload assumes the layout id matches.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpeakingTestActivityBinding)bind(component, view, R.layout.activity_speaking_test);
    }
}

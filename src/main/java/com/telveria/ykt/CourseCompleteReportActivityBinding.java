/*
 * Holds final references to the course-complete report screen's views, assigned once by a subclass
 * constructor. Static factories either inflate activity_course_complete_report or bind an existing
 * view from it. Each plain factory looks up DataBindingUtil's default component, written out by
 * its full name, and forwards to a deprecated overload that calls ViewDataBinding with the layout
 * id.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract base for the course-complete report screen: toolbar back and share buttons, the
 * page's progress bar and its X5 web view.
 */
public abstract class CourseCompleteReportActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBtnShare;
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * This field is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so callers must use
     * that package's API and callback types.
     */
    @NonNull
    public final com.tencent.smtt.sdk.WebView webView;

    protected CourseCompleteReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  android.widget.ImageView ivBtnShare,
                                                  android.widget.ImageView ivToolbarBack,
                                                  android.widget.ProgressBar progressBar,
                                                  com.tencent.smtt.sdk.WebView webView) {
        // _localFieldCount sets how many observed local fields the base class tracks, which is 0
        // from the implementation.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtnShare = ivBtnShare;
        this.ivToolbarBack = ivToolbarBack;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static CourseCompleteReportActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated view its layout parameters, and attachToRoot controls whether it
        // is also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseCompleteReportActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument on inflateInternal fixes the return type, so no cast is written here.
        return ViewDataBinding.<CourseCompleteReportActivityBinding>inflateInternal(inflater, R.layout.activity_course_complete_report, root, attachToRoot, component);
    }

    @NonNull
    public static CourseCompleteReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseCompleteReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<CourseCompleteReportActivityBinding>inflateInternal(inflater, R.layout.activity_course_complete_report, null, false, component);
    }

    public static CourseCompleteReportActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseCompleteReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view was inflated from activity_course_complete_report. Otherwise the cast
        // or bind fails.
        return (CourseCompleteReportActivityBinding) bind(component, view, R.layout.activity_course_complete_report);
    }
}

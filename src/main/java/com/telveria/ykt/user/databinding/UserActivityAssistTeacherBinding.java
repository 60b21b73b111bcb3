/*
 * Binds the user_activity_assist_teacher layout: a RecyclerView list, a SmartRefreshLayout, a
 * loading RelativeLayout and toolbar views under a RelativeLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind then resolves all six children by ID, in a
 * fixed order. It returns a binding only when every one is found, and otherwise throws
 * NullPointerException with the missing ID's resource name.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserActivityAssistTeacherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView assistTeacherList;

    @NonNull
    public final ImageView ivToolbarBack;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    private UserActivityAssistTeacherBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView assistTeacherList, @NonNull ImageView ivToolbarBack,
            @NonNull RelativeLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView title, @NonNull RelativeLayout toolbar) {
        this.rootLayout = rootLayout;
        this.assistTeacherList = assistTeacherList;
        this.ivToolbarBack = ivToolbarBack;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout as getRootLayout, typed as View for the ViewBinding
        // interface.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static UserActivityAssistTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityAssistTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build LayoutParams from it, while attachToRoot
        // false keeps the returned view the layout root for bind.
        View root = inflater.inflate(R.layout.user_activity_assist_teacher, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityAssistTeacherBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return below, leaving id set to the ID whose
        // lookup came back null.
        missingId: {
            id = R.id.assist_teacher_list;
            RecyclerView assistTeacherList = rootView.findViewById(id);
            if (assistTeacherList == null) {
                break missingId;
            }

            id = R.id.iv_toolbar_back;
            ImageView ivToolbarBack = rootView.findViewById(id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            // The loadingLayout field is taken from the view with ID loading; the field name and
            // the ID differ.
            id = R.id.loading;
            RelativeLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            // This ID is camel-cased, unlike the snake_case IDs around it; bind looks it up
            // exactly as written.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new UserActivityAssistTeacherBinding((RelativeLayout) rootView, assistTeacherList, ivToolbarBack,
                    loadingLayout, refreshLayout, title, toolbar);
        }
        // Turns the ID into its resource name so that the exception message names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

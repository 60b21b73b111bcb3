/*
 * Binds the online-users dialog layout, whose one required child is a RecyclerView. inflate
 * creates the tree from R.layout.dialog_online_users and passes it to bind. bind checks that
 * single ID and either throws with its resource name or builds the instance around the root
 * LinearLayout.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * Online users dialog root layout.
 */
public final class DialogOnlineUsersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView onlineUserRecyclerView;

    private DialogOnlineUsersBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView dialogOnlineUserRecyclerView) {
        this.rootLayout = rootView;
        this.onlineUserRecyclerView = dialogOnlineUserRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogOnlineUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnlineUsersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_online_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnlineUsersBinding bind(@NonNull View rootView) {
        // With only one required view, a plain if replaces the labeled-block pattern used for
        // multi-view layouts; the error message is built the same way.
        int id = R.id.dialog_online_user_recycler_view;
        RecyclerView dialogOnlineUserRecyclerView = rootView.findViewById(id);
        if (dialogOnlineUserRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root of the passed tree to be a LinearLayout; a RelativeLayout or
        // other root would throw ClassCastException here.
        return new DialogOnlineUsersBinding((LinearLayout) rootView, dialogOnlineUserRecyclerView);
    }
}

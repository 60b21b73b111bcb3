/*
 * Binds the user_activity_name_modify layout: an EditText, a cancel ImageView, several TextViews
 * and a toolbar RelativeLayout under a LinearLayout root. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves each of the seven children by ID in a fixed order and
 * builds the binding only when every lookup succeeds. The first ID not found ends the search and
 * is named in a NullPointerException.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivityNameModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText etNameModifyNewName;

    @NonNull
    public final ImageView ivNameModifyCancel;

    /**
     * Declared as TextView although its prefix differs; it takes the TextView found under ID
     * iv_name_modify_submit.
     */
    @NonNull
    public final TextView ivNameModifySubmit;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvNameModifyCharacterCounts;

    @NonNull
    public final TextView tvNameModifyNameLabel;

    /**
     * Only bind constructs instances, and only after each view has passed its null check.
     */
    private UserActivityNameModifyBinding(@NonNull LinearLayout rootLayout, @NonNull EditText etNameModifyNewName,
            @NonNull ImageView ivNameModifyCancel, @NonNull TextView ivNameModifySubmit, @NonNull TextView title,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvNameModifyCharacterCounts,
            @NonNull TextView tvNameModifyNameLabel) {
        this.rootLayout = rootLayout;
        this.etNameModifyNewName = etNameModifyNewName;
        this.ivNameModifyCancel = ivNameModifyCancel;
        this.ivNameModifySubmit = ivNameModifySubmit;
        this.title = title;
        this.toolbar = toolbar;
        this.tvNameModifyCharacterCounts = tvNameModifyCharacterCounts;
        this.tvNameModifyNameLabel = tvNameModifyNameLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, returned as View for the ViewBinding interface.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static UserActivityNameModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityNameModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams; attaching is left to the addView
        // call below so that inflate returns the layout root.
        View root = inflater.inflate(R.layout.user_activity_name_modify, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityNameModifyBinding bind(@NonNull View rootView) {
        int id;
        // Every null result breaks to the code after this block. id has been set just before that
        // lookup, so it names the first view in this order that is missing.
        missingId: {
            id = R.id.et_name_modify_new_name;
            // findViewById is generic, so the view is cast to EditText on assignment; an element
            // of another class throws ClassCastException here rather than reaching the null check.
            EditText etNameModifyNewName = rootView.findViewById(id);
            if (etNameModifyNewName == null) {
                break missingId;
            }

            id = R.id.iv_name_modify_cancel;
            ImageView ivNameModifyCancel = rootView.findViewById(id);
            if (ivNameModifyCancel == null) {
                break missingId;
            }

            id = R.id.iv_name_modify_submit;
            TextView ivNameModifySubmit = rootView.findViewById(id);
            if (ivNameModifySubmit == null) {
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

            id = R.id.tv_name_modify_character_counts;
            TextView tvNameModifyCharacterCounts = rootView.findViewById(id);
            if (tvNameModifyCharacterCounts == null) {
                break missingId;
            }

            id = R.id.tv_name_modify_name_label;
            TextView tvNameModifyNameLabel = rootView.findViewById(id);
            if (tvNameModifyNameLabel == null) {
                break missingId;
            }

            // Requires the layout's root element to be a LinearLayout, or this cast throws.
            return new UserActivityNameModifyBinding((LinearLayout) rootView, etNameModifyNewName, ivNameModifyCancel,
                    ivNameModifySubmit, title, toolbar, tvNameModifyCharacterCounts, tvNameModifyNameLabel);
        }
        // Builds the message from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the user_activity_nick_name_modify layout. It has the same set of view types and IDs that
 * the name-modify binding uses: an EditText, a cancel ImageView, several TextViews and a toolbar
 * RelativeLayout under a LinearLayout root. inflate hands the inflated root to bind, which looks
 * up the seven children by ID in a fixed order. It returns a binding only when all are present,
 * and otherwise throws NullPointerException with the first missing ID.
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

public final class UserActivityNickNameModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText etNameModifyNewName;

    @NonNull
    public final ImageView ivNameModifyCancel;

    /**
     * A TextView despite its prefix, taken from ID iv_name_modify_submit.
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
     * Private, so bind is the only source of instances, and it calls this only after finding every
     * view.
     */
    private UserActivityNickNameModifyBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText etNameModifyNewName, @NonNull ImageView ivNameModifyCancel,
            @NonNull TextView ivNameModifySubmit, @NonNull TextView title, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvNameModifyCharacterCounts, @NonNull TextView tvNameModifyNameLabel) {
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
        // Delegates to getRootLayout, so both calls return the same LinearLayout.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static UserActivityNickNameModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the caller is responsible for placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityNickNameModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; with true, LayoutInflater
        // would return the parent and bind would look in the wrong tree.
        View root = inflater.inflate(R.layout.user_activity_nick_name_modify, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityNickNameModifyBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and leaves id holding the ID whose lookup failed, which the
        // error path turns into a name.
        missingId: {
            // These IDs have the same names as those in the name-modify layout; bind resolves them
            // inside the nick-name layout passed in as rootView.
            id = R.id.et_name_modify_new_name;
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

            // The cast needs a LinearLayout as the root element of the layout.
            return new UserActivityNickNameModifyBinding((LinearLayout) rootView, etNameModifyNewName,
                    ivNameModifyCancel, ivNameModifySubmit, title, toolbar, tvNameModifyCharacterCounts,
                    tvNameModifyNameLabel);
        }
        // Only a break reaches here; the resource name of id makes the exception show which view
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the user_activity_logout_accout layout: a button, a checkbox, six tip TextViews and an
 * included toolbar under a ConstraintLayout root. inflate creates the layout root and passes it to
 * bind, which looks up each child by ID in a fixed order. The toolbar is not kept as a view: bind
 * passes it to LayoutToolbarBinding.bind and stores the returned nested binding. Any missing ID
 * stops the lookups and produces a NullPointerException naming that ID.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.user.R;

public final class UserActivityLogoutAccoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnLogoutAccount;

    @NonNull
    public final CheckBox cbLogoutAccount;

    /**
     * Holds a nested binding object, not a View; the toolbar's own children are reached through
     * it, and its root is the view found under ID toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvLogoutAccountTip1;

    @NonNull
    public final TextView tvLogoutAccountTip2;

    @NonNull
    public final TextView tvLogoutAccountTip3;

    @NonNull
    public final TextView tvLogoutAccountTip4;

    @NonNull
    public final TextView tvLogoutAccountTip5;

    @NonNull
    public final TextView tvLogoutAccountTip6;

    /**
     * Receives the nested toolbar binding already built, so callers of the constructor never deal
     * with the raw toolbar view.
     */
    private UserActivityLogoutAccoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnLogoutAccount,
            @NonNull CheckBox cbLogoutAccount, @NonNull LayoutToolbarBinding toolbar,
            @NonNull TextView tvLogoutAccountTip1, @NonNull TextView tvLogoutAccountTip2,
            @NonNull TextView tvLogoutAccountTip3, @NonNull TextView tvLogoutAccountTip4,
            @NonNull TextView tvLogoutAccountTip5, @NonNull TextView tvLogoutAccountTip6) {
        this.rootLayout = rootLayout;
        this.btnLogoutAccount = btnLogoutAccount;
        this.cbLogoutAccount = cbLogoutAccount;
        this.toolbar = toolbar;
        this.tvLogoutAccountTip1 = tvLogoutAccountTip1;
        this.tvLogoutAccountTip2 = tvLogoutAccountTip2;
        this.tvLogoutAccountTip3 = tvLogoutAccountTip3;
        this.tvLogoutAccountTip4 = tvLogoutAccountTip4;
        this.tvLogoutAccountTip5 = tvLogoutAccountTip5;
        this.tvLogoutAccountTip6 = tvLogoutAccountTip6;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both accessors return the same ConstraintLayout; this one is typed as View for
        // ViewBinding.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static UserActivityLogoutAccoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with a null parent and no attaching; the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityLogoutAccoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root; with true,
        // LayoutInflater would return the parent.
        View root = inflater.inflate(R.layout.user_activity_logout_accout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityLogoutAccoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break from this block leaves id naming the first view in
        // this order that was not found.
        missingId: {
            id = R.id.btn_logout_account;
            Button btnLogoutAccount = rootView.findViewById(id);
            if (btnLogoutAccount == null) {
                break missingId;
            }

            id = R.id.cb_logout_account;
            CheckBox cbLogoutAccount = rootView.findViewById(id);
            if (cbLogoutAccount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View, because only the nested binding's bind call below needs
            // its children.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the tip views are checked, so the toolbar is bound even when a later
            // lookup breaks out. Any failure inside LayoutToolbarBinding.bind propagates from here
            // unchanged.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            // The six tip lookups follow the numbering, so when several tips are missing the
            // lowest-numbered one is reported.
            id = R.id.tv_logout_account_tip1;
            TextView tvLogoutAccountTip1 = rootView.findViewById(id);
            if (tvLogoutAccountTip1 == null) {
                break missingId;
            }

            id = R.id.tv_logout_account_tip2;
            TextView tvLogoutAccountTip2 = rootView.findViewById(id);
            if (tvLogoutAccountTip2 == null) {
                break missingId;
            }

            id = R.id.tv_logout_account_tip3;
            TextView tvLogoutAccountTip3 = rootView.findViewById(id);
            if (tvLogoutAccountTip3 == null) {
                break missingId;
            }

            id = R.id.tv_logout_account_tip4;
            TextView tvLogoutAccountTip4 = rootView.findViewById(id);
            if (tvLogoutAccountTip4 == null) {
                break missingId;
            }

            id = R.id.tv_logout_account_tip5;
            TextView tvLogoutAccountTip5 = rootView.findViewById(id);
            if (tvLogoutAccountTip5 == null) {
                break missingId;
            }

            id = R.id.tv_logout_account_tip6;
            TextView tvLogoutAccountTip6 = rootView.findViewById(id);
            if (tvLogoutAccountTip6 == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout as the layout's root element.
            return new UserActivityLogoutAccoutBinding((ConstraintLayout) rootView, btnLogoutAccount, cbLogoutAccount,
                    binding_toolbar, tvLogoutAccountTip1, tvLogoutAccountTip2, tvLogoutAccountTip3, tvLogoutAccountTip4,
                    tvLogoutAccountTip5, tvLogoutAccountTip6);
        }
        // getResourceName gives the package:type/entry name of the missing ID for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

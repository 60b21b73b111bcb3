/*
 * Binds the PPT manage dialog layout, whose root is a RelativeLayout, to typed fields for its
 * button, empty container and RecyclerView. inflate builds the tree from
 * R.layout.dialog_ppt_manage, optionally adds it to a parent and calls bind. bind finds the three
 * IDs in order, aborting with the name of the first absent one. The constructor then keeps all
 * four references for the life of the instance.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * PPT manage dialog root layout.
 */
public final class DialogPptManageBinding implements ViewBinding {
    /**
     * Unlike most sibling bindings, the root here is a RelativeLayout, and getRootLayout returns
     * that type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button manageBtn;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final RecyclerView manageRecyclerView;

    private DialogPptManageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button dialogPptManageBtn,
            @NonNull LinearLayout dialogPptManageEmptyContainer,
            @NonNull RecyclerView dialogPptManageRv) {
        this.rootLayout = rootView;
        this.manageBtn = dialogPptManageBtn;
        this.emptyContainer = dialogPptManageEmptyContainer;
        this.manageRecyclerView = dialogPptManageRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogPptManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPptManageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ppt_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPptManageBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // throw, with id still set to the lookup that failed.
        missingId:
        {
            id = R.id.dialog_ppt_manage_btn;
            Button dialogPptManageBtn = rootView.findViewById(id);
            if (dialogPptManageBtn == null) {
                break missingId;
            }

            id = R.id.dialog_ppt_manage_empty_container;
            LinearLayout dialogPptManageEmptyContainer = rootView.findViewById(id);
            if (dialogPptManageEmptyContainer == null) {
                break missingId;
            }

            id = R.id.dialog_ppt_manage_rv;
            RecyclerView dialogPptManageRv = rootView.findViewById(id);
            if (dialogPptManageRv == null) {
                break missingId;
            }

            // Runs only when the button, empty container and RecyclerView were all found; rootView
            // must be a RelativeLayout for the cast.
            return new DialogPptManageBinding(
                    (RelativeLayout) rootView,
                    dialogPptManageBtn,
                    dialogPptManageEmptyContainer,
                    dialogPptManageRv);
        }
        // getResourceName gives the full name of the missing ID, for example one ending in
        // id/dialog_ppt_manage_rv if only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

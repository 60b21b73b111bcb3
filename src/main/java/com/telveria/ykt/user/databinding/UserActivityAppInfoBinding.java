/*
 * Gives typed access to the views of the user_activity_app_info layout: a back ImageView and nine
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, and callers can also
 * call bind on a view inflated elsewhere. bind looks up every view by ID and builds the instance
 * only when all ten are present; otherwise it throws NullPointerException naming the first ID it
 * could not find.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivityAppInfoBinding implements ViewBinding {
    /**
     * Kept private and read through getRootLayout or getRoot; the public fields are descendants
     * that bind found under this view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivToolbarBack;

    @NonNull
    public final TextView tvAppChannelName;

    @NonNull
    public final TextView tvAppVersionName;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvManufacturer;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvOsVersion;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private UserActivityAppInfoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivToolbarBack,
            @NonNull TextView tvAppChannelName, @NonNull TextView tvAppVersionName, @NonNull TextView tvBrand,
            @NonNull TextView tvDevice, @NonNull TextView tvManufacturer, @NonNull TextView tvModel,
            @NonNull TextView tvOsVersion, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
        this.rootLayout = rootLayout;
        this.ivToolbarBack = ivToolbarBack;
        this.tvAppChannelName = tvAppChannelName;
        this.tvAppVersionName = tvAppVersionName;
        this.tvBrand = tvBrand;
        this.tvDevice = tvDevice;
        this.tvManufacturer = tvManufacturer;
        this.tvModel = tvModel;
        this.tvOsVersion = tvOsVersion;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Meets the ViewBinding contract with the plain View type by delegating to the typed
        // accessor, so both calls return the same object.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static UserActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML root's layout_ attributes are not turned into LayoutParams,
        // and nothing is attached; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater would return the
        // parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.user_activity_app_info, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityAppInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before searching, and a null result breaks out of this
        // block with id still holding that ID. Lookups run in this fixed order, so if tv_brand and
        // tv_model are both absent the error names tv_brand.
        missingId: {
            id = R.id.iv_toolbar_back;
            ImageView ivToolbarBack = rootView.findViewById(id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = R.id.tv_app_channel_name;
            TextView tvAppChannelName = rootView.findViewById(id);
            if (tvAppChannelName == null) {
                break missingId;
            }

            id = R.id.tv_app_version_name;
            TextView tvAppVersionName = rootView.findViewById(id);
            if (tvAppVersionName == null) {
                break missingId;
            }

            id = R.id.tv_brand;
            TextView tvBrand = rootView.findViewById(id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = rootView.findViewById(id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_manufacturer;
            TextView tvManufacturer = rootView.findViewById(id);
            if (tvManufacturer == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = rootView.findViewById(id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_os_version;
            TextView tvOsVersion = rootView.findViewById(id);
            if (tvOsVersion == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Assumes the layout's root element is a LinearLayout; any other root class fails here
            // with ClassCastException.
            return new UserActivityAppInfoBinding((LinearLayout) rootView, ivToolbarBack, tvAppChannelName,
                    tvAppVersionName, tvBrand, tvDevice, tvManufacturer, tvModel, tvOsVersion, tvUserId, tvUserName);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

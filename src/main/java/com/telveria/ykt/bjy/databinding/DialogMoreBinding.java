/*
 * Binds the four text entries of the more-actions dialog layout to typed final fields. inflate
 * builds the view tree from R.layout.dialog_more, attaches it only on request and delegates to
 * bind. bind resolves the four IDs in order and throws on the first one that is absent. The
 * private constructor then stores the root and the four TextViews, which stay unchanged
 * afterwards.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * More actions dialog root layout.
 */
public final class DialogMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView announcement;

    @NonNull
    public final TextView help;

    @NonNull
    public final TextView record;

    @NonNull
    public final TextView setting;

    /**
     * Only bind calls this, passing views in the same order as its lookups: announcement, help,
     * record, setting.
     */
    private DialogMoreBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogMoreAnnouncement,
            @NonNull TextView dialogMoreHelp,
            @NonNull TextView dialogMoreRecord,
            @NonNull TextView dialogMoreSetting) {
        this.rootLayout = rootView;
        this.announcement = dialogMoreAnnouncement;
        this.help = dialogMoreHelp;
        this.record = dialogMoreRecord;
        this.setting = dialogMoreSetting;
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
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each findViewById, so breaking out of this block leaves it pointing
        // at the first missing view and later IDs are never searched.
        missingId:
        {
            id = R.id.dialog_more_announcement;
            TextView dialogMoreAnnouncement = rootView.findViewById(id);
            if (dialogMoreAnnouncement == null) {
                break missingId;
            }

            id = R.id.dialog_more_help;
            TextView dialogMoreHelp = rootView.findViewById(id);
            if (dialogMoreHelp == null) {
                break missingId;
            }

            id = R.id.dialog_more_record;
            TextView dialogMoreRecord = rootView.findViewById(id);
            if (dialogMoreRecord == null) {
                break missingId;
            }

            id = R.id.dialog_more_setting;
            TextView dialogMoreSetting = rootView.findViewById(id);
            if (dialogMoreSetting == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, because the cast below is unchecked until
            // runtime.
            return new DialogMoreBinding(
                    (LinearLayout) rootView,
                    dialogMoreAnnouncement,
                    dialogMoreHelp,
                    dialogMoreRecord,
                    dialogMoreSetting);
        }
        // Converts the numeric ID left in id into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

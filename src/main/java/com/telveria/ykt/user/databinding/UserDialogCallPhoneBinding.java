/*
 * Inflates or wraps the call-phone dialog layout and returns typed references to its root
 * ConstraintLayout and five child views. Both inflate overloads end in bind. bind looks up each
 * child by id under the root in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find. The fields are final and set once by the private constructor, so one
 * binding holds views of a single inflated tree.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserDialogCallPhoneBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final TextView cancelText;

	@NonNull
	public final TextView confirmText;

	@NonNull
	public final TextView phoneNumberText;

	@NonNull
	public final View line;

	@NonNull
	public final View lineCenter;

	/**
	 * Returns the same object as getRootLayout, typed as a plain View to satisfy ViewBinding.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	private UserDialogCallPhoneBinding(@NonNull ConstraintLayout rootLayout,
			@NonNull TextView cancelText, @NonNull TextView confirmText,
			@NonNull TextView phoneNumberText, @NonNull View line, @NonNull View lineCenter) {
		this.rootLayout = rootLayout;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
		this.phoneNumberText = phoneNumberText;
		this.line = line;
		this.lineCenter = lineCenter;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static UserDialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UserDialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false so the call returns the new layout itself rather than
		// the parent. When a parent is given, it still supplies the root's layout parameters.
		View root = inflater.inflate(R.layout.user_dialog_call_phone, parent, false);
		// Attaching is done by hand afterwards. parent is dereferenced here, so it must be
		// non-null whenever attachToParent is true.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UserDialogCallPhoneBinding bind(@NonNull View rootView) {
		// On the first missing view, break out with its id.
		int id;
		missingId: {
			id = R.id.tv_call_phone_cancel;
			TextView cancelText = (TextView) rootView.findViewById(id);
			if (cancelText == null) {
				break missingId;
			}

			id = R.id.tv_call_phone_confirm;
			TextView confirmText = (TextView) rootView.findViewById(id);
			if (confirmText == null) {
				break missingId;
			}

			id = R.id.tv_call_phone_number;
			TextView phoneNumberText = (TextView) rootView.findViewById(id);
			if (phoneNumberText == null) {
				break missingId;
			}

			id = R.id.view_line;
			View line = rootView.findViewById(id);
			if (line == null) {
				break missingId;
			}

			id = R.id.view_line_center;
			View lineCenter = rootView.findViewById(id);
			if (lineCenter == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout, so a tree with any other root type fails here
			// with ClassCastException instead of the missing-view error.
			return new UserDialogCallPhoneBinding((ConstraintLayout) rootView, cancelText,
					confirmText, phoneNumberText, line, lineCenter);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Wraps the grade dialog layout, whose LinearLayout root holds one RecyclerView, in a typed
 * binding. Either inflate overload builds the tree and passes it to bind. bind finds the list by
 * id and throws, naming that id, if it is absent.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserDialogGradeBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final RecyclerView menuList;

	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	private UserDialogGradeBinding(@NonNull LinearLayout rootLayout,
			@NonNull RecyclerView menuList) {
		this.rootLayout = rootLayout;
		this.menuList = menuList;
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static UserDialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UserDialogGradeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the returned view as the inflated root. Attaching, when asked for,
		// happens next and needs a non-null parent.
		View root = inflater.inflate(R.layout.user_dialog_grade, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UserDialogGradeBinding bind(@NonNull View rootView) {
		// On the first missing view, break out with its id.
		int id;
		missingId: {
			id = R.id.menu_list;
			RecyclerView menuList = (RecyclerView) rootView.findViewById(id);
			if (menuList == null) {
				break missingId;
			}

			return new UserDialogGradeBinding((LinearLayout) rootView, menuList);
		}
		// Reached only by the break, so id still holds the lookup that returned null.
		// getResourceName turns it into a readable resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

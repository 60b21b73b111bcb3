/*
 * Gives typed access to the switch-users dialog layout: a ConstraintLayout root holding two
 * ImageViews and two LinearLayouts. The inflate overloads create the view tree and delegate to
 * bind, which resolves the four children by id in a fixed order. The first missing child stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserDialogSwitchUsersBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final ImageView userIcon;

	@NonNull
	public final LinearLayout menuContainer;

	@NonNull
	public final LinearLayout switchUsersMenu;

	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	private UserDialogSwitchUsersBinding(@NonNull ConstraintLayout rootLayout,
			@NonNull ImageView closeIcon, @NonNull ImageView userIcon,
			@NonNull LinearLayout menuContainer, @NonNull LinearLayout switchUsersMenu) {
		this.rootLayout = rootLayout;
		this.closeIcon = closeIcon;
		this.userIcon = userIcon;
		this.menuContainer = menuContainer;
		this.switchUsersMenu = switchUsersMenu;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static UserDialogSwitchUsersBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UserDialogSwitchUsersBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so the returned view is the dialog root itself. The optional parent
		// only contributes layout parameters here.
		View root = inflater.inflate(R.layout.user_dialog_switch_users, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UserDialogSwitchUsersBinding bind(@NonNull View rootView) {
		// On the first missing view, break out with its id.
		int id;
		// A labelled block used as an early exit: every null check breaks to the throw below, and
		// only a fully resolved set of views reaches the return.
		missingId: {
			id = R.id.iv_switch_users_close;
			ImageView closeIcon = (ImageView) rootView.findViewById(id);
			if (closeIcon == null) {
				break missingId;
			}

			id = R.id.iv_switch_users_icon;
			ImageView userIcon = (ImageView) rootView.findViewById(id);
			if (userIcon == null) {
				break missingId;
			}

			id = R.id.ll_menu_container;
			LinearLayout menuContainer = (LinearLayout) rootView.findViewById(id);
			if (menuContainer == null) {
				break missingId;
			}

			id = R.id.ll_switch_users_menu;
			LinearLayout switchUsersMenu = (LinearLayout) rootView.findViewById(id);
			if (switchUsersMenu == null) {
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout; another root type throws
			// ClassCastException here.
			return new UserDialogSwitchUsersBinding((ConstraintLayout) rootView, closeIcon,
					userIcon, menuContainer, switchUsersMenu);
		}
		// Converts the failed id into its package-qualified resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

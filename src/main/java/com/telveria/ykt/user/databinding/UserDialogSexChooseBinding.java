/*
 * Binds the sex-choice dialog layout: a LinearLayout root with two ImageViews and two
 * RelativeLayouts found by id. Inflation funnels into bind, which checks the four ids in order. It
 * builds the binding only when all four are present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserDialogSexChooseBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final ImageView boySelectIcon;

	@NonNull
	public final RelativeLayout boyLayout;

	@NonNull
	public final ImageView girlSelectIcon;

	@NonNull
	public final RelativeLayout girlLayout;

	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	/**
	 * Parameters come icons first, then layouts, unlike the field order. The call in bind must
	 * match this order, and because the two ImageViews and the two RelativeLayouts share types,
	 * the compiler would not catch a swapped pair.
	 */
	private UserDialogSexChooseBinding(@NonNull LinearLayout rootLayout,
			@NonNull ImageView boySelectIcon, @NonNull ImageView girlSelectIcon,
			@NonNull RelativeLayout boyLayout, @NonNull RelativeLayout girlLayout) {
		this.rootLayout = rootLayout;
		this.boySelectIcon = boySelectIcon;
		this.girlSelectIcon = girlSelectIcon;
		this.boyLayout = boyLayout;
		this.girlLayout = girlLayout;
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootLayout;
	}

	@NonNull
	public static UserDialogSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UserDialogSexChooseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.user_dialog_sex_choose, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UserDialogSexChooseBinding bind(@NonNull View rootView) {
		// On the first missing view, break out with its id.
		int id;
		// Each step stores the id before looking it up, so a break leaves id pointing at the view
		// that was not found. For example, if both icons exist but rl_sex_boy does not, the
		// message names rl_sex_boy and rl_sex_girl is never searched.
		missingId: {
			id = R.id.iv_boy_select;
			ImageView boySelectIcon = (ImageView) rootView.findViewById(id);
			if (boySelectIcon == null) {
				break missingId;
			}

			id = R.id.iv_girl_select;
			ImageView girlSelectIcon = (ImageView) rootView.findViewById(id);
			if (girlSelectIcon == null) {
				break missingId;
			}

			id = R.id.rl_sex_boy;
			RelativeLayout boyLayout = (RelativeLayout) rootView.findViewById(id);
			if (boyLayout == null) {
				break missingId;
			}

			id = R.id.rl_sex_girl;
			RelativeLayout girlLayout = (RelativeLayout) rootView.findViewById(id);
			if (girlLayout == null) {
				break missingId;
			}

			return new UserDialogSexChooseBinding((LinearLayout) rootView, boySelectIcon,
					girlSelectIcon, boyLayout, girlLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds the mine fragment layout: a NestedScrollView root holding forty child views (nineteen
 * ImageViews, fifteen RelativeLayouts, one ConstraintLayout and five TextViews). Callers obtain an
 * instance through either inflate overload or through bind on an existing tree; every path ends in
 * bind. bind resolves the children by id one at a time in a fixed order and passes them, in that
 * same order, to the private constructor, which stores each in a public final field. If any id is
 * not found, lookup stops there and a NullPointerException carrying its resource name is thrown,
 * so a partly bound instance is never returned.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

/**
 * Instances are immutable holders. Each field is assigned once in the constructor and refers to a
 * view inside the single tree rooted at rootLayout.
 */
public final class UserFragmentMineBinding implements ViewBinding {
	/**
	 * Kept private and typed as NestedScrollView; getRoot and getRootLayout both return it.
	 */
	@NonNull
	private final NestedScrollView rootLayout;

	@NonNull
	public final ImageView assistConsoleArrowIcon;

	@NonNull
	public final ImageView assistTeacherIcon;

	@NonNull
	public final RelativeLayout assistConsoleUnreadLayout;

	@NonNull
	public final TextView assistConsoleUnreadText;

	@NonNull
	public final RelativeLayout assistTeacherLayout;

	@NonNull
	public final ImageView couponIcon;

	@NonNull
	public final RelativeLayout couponLayout;

	@NonNull
	public final ImageView inviteIcon;

	@NonNull
	public final ImageView inviteArrowIcon;

	@NonNull
	public final RelativeLayout inviteLayout;

	/**
	 * Resolved from iv_mine_default_avatar. Like every field here, it is non-null once
	 * construction succeeds.
	 */
	@NonNull
	public final ImageView defaultAvatarIcon;

	@NonNull
	public final ImageView myOrderIcon;

	@NonNull
	public final RelativeLayout myOrderLayout;

	@NonNull
	public final ImageView myUnEnrollIcon;

	@NonNull
	public final ImageView personalAssistConsoleIcon;

	@NonNull
	public final RelativeLayout personalAssistConsoleLayout;

	@NonNull
	public final ImageView personalCenterArrowIcon;

	@NonNull
	public final ImageView personalDownloadManageIcon;

	@NonNull
	public final RelativeLayout personalDownloadManageLayout;

	@NonNull
	public final ImageView personalFeedbackIcon;

	@NonNull
	public final RelativeLayout personalFeedbackLayout;

	@NonNull
	public final ImageView personalInfoEditIcon;

	/**
	 * The only child typed as ConstraintLayout. bind casts the view under rl_personal_info to this
	 * type, so changing that element's class in the layout means changing this field, the
	 * constructor parameter and the cast together.
	 */
	@NonNull
	public final ConstraintLayout personalInfoLayout;

	@NonNull
	public final ImageView personalMessageIcon;

	@NonNull
	public final RelativeLayout personalMessageLayout;

	@NonNull
	public final ImageView personalSettingIcon;

	@NonNull
	public final RelativeLayout personalSettingLayout;

	@NonNull
	public final ImageView personalSwitchCourseIcon;

	@NonNull
	public final RelativeLayout personalSwitchCourseLayout;

	@NonNull
	public final ImageView recommendRewardIcon;

	@NonNull
	public final RelativeLayout recommendRewardLayout;

	/**
	 * One of the fifteen RelativeLayout children, resolved near the end of the container lookups,
	 * right after rl_recommend_reward.
	 */
	@NonNull
	public final RelativeLayout settingSwitchHostLayout;

	@NonNull
	public final ImageView shoppingCarIcon;

	@NonNull
	public final RelativeLayout shoppingCarLayout;

	@NonNull
	public final ImageView yanzhiIcon;

	@NonNull
	public final RelativeLayout yanzhiLayout;

	/**
	 * The five TextView fields are resolved last in bind, after all image and layout children.
	 */
	@NonNull
	public final TextView messageUnreadText;

	@NonNull
	public final TextView mineUserAccountText;

	@NonNull
	public final TextView mineUserNameText;

	@NonNull
	public final TextView switchUsersText;

	/**
	 * Satisfies ViewBinding by delegating to getRootLayout, so both return the same scroll view.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	/**
	 * Parameters are grouped by type (ImageViews, then layouts, then TextViews), matching the
	 * lookup order in bind rather than the field declaration order. Many neighbouring parameters
	 * share a type, so a reordered argument at the call in bind still compiles and silently puts a
	 * view in the wrong field. Keep the two lists aligned by name.
	 */
	private UserFragmentMineBinding(@NonNull NestedScrollView rootLayout,
			@NonNull ImageView assistConsoleArrowIcon, @NonNull ImageView assistTeacherIcon,
			@NonNull ImageView couponIcon, @NonNull ImageView inviteIcon,
			@NonNull ImageView inviteArrowIcon, @NonNull ImageView defaultAvatarIcon,
			@NonNull ImageView myOrderIcon, @NonNull ImageView myUnEnrollIcon,
			@NonNull ImageView personalAssistConsoleIcon,
			@NonNull ImageView personalCenterArrowIcon,
			@NonNull ImageView personalDownloadManageIcon,
			@NonNull ImageView personalFeedbackIcon, @NonNull ImageView personalInfoEditIcon,
			@NonNull ImageView personalMessageIcon, @NonNull ImageView personalSettingIcon,
			@NonNull ImageView personalSwitchCourseIcon,
			@NonNull ImageView recommendRewardIcon, @NonNull ImageView shoppingCarIcon,
			@NonNull ImageView yanzhiIcon, @NonNull RelativeLayout assistConsoleUnreadLayout,
			@NonNull RelativeLayout assistTeacherLayout, @NonNull RelativeLayout couponLayout,
			@NonNull RelativeLayout inviteLayout, @NonNull RelativeLayout myOrderLayout,
			@NonNull RelativeLayout personalAssistConsoleLayout,
			@NonNull RelativeLayout personalDownloadManageLayout,
			@NonNull RelativeLayout personalFeedbackLayout,
			@NonNull ConstraintLayout personalInfoLayout,
			@NonNull RelativeLayout personalMessageLayout,
			@NonNull RelativeLayout personalSettingLayout,
			@NonNull RelativeLayout personalSwitchCourseLayout,
			@NonNull RelativeLayout recommendRewardLayout,
			@NonNull RelativeLayout settingSwitchHostLayout,
			@NonNull RelativeLayout shoppingCarLayout, @NonNull RelativeLayout yanzhiLayout,
			@NonNull TextView assistConsoleUnreadText, @NonNull TextView messageUnreadText,
			@NonNull TextView mineUserAccountText, @NonNull TextView mineUserNameText,
			@NonNull TextView switchUsersText) {
		// Plain assignment only. No view is checked or modified here, because bind has already
		// ensured every argument is non-null.
		this.rootLayout = rootLayout;
		this.assistConsoleArrowIcon = assistConsoleArrowIcon;
		this.assistTeacherIcon = assistTeacherIcon;
		this.couponIcon = couponIcon;
		this.inviteIcon = inviteIcon;
		this.inviteArrowIcon = inviteArrowIcon;
		this.defaultAvatarIcon = defaultAvatarIcon;
		this.myOrderIcon = myOrderIcon;
		this.myUnEnrollIcon = myUnEnrollIcon;
		this.personalAssistConsoleIcon = personalAssistConsoleIcon;
		this.personalCenterArrowIcon = personalCenterArrowIcon;
		this.personalDownloadManageIcon = personalDownloadManageIcon;
		this.personalFeedbackIcon = personalFeedbackIcon;
		this.personalInfoEditIcon = personalInfoEditIcon;
		this.personalMessageIcon = personalMessageIcon;
		this.personalSettingIcon = personalSettingIcon;
		this.personalSwitchCourseIcon = personalSwitchCourseIcon;
		this.recommendRewardIcon = recommendRewardIcon;
		this.shoppingCarIcon = shoppingCarIcon;
		this.yanzhiIcon = yanzhiIcon;
		this.assistConsoleUnreadLayout = assistConsoleUnreadLayout;
		this.assistTeacherLayout = assistTeacherLayout;
		this.couponLayout = couponLayout;
		this.inviteLayout = inviteLayout;
		this.myOrderLayout = myOrderLayout;
		this.personalAssistConsoleLayout = personalAssistConsoleLayout;
		this.personalDownloadManageLayout = personalDownloadManageLayout;
		this.personalFeedbackLayout = personalFeedbackLayout;
		this.personalInfoLayout = personalInfoLayout;
		this.personalMessageLayout = personalMessageLayout;
		this.personalSettingLayout = personalSettingLayout;
		this.personalSwitchCourseLayout = personalSwitchCourseLayout;
		this.recommendRewardLayout = recommendRewardLayout;
		this.settingSwitchHostLayout = settingSwitchHostLayout;
		this.shoppingCarLayout = shoppingCarLayout;
		this.yanzhiLayout = yanzhiLayout;
		this.assistConsoleUnreadText = assistConsoleUnreadText;
		this.messageUnreadText = messageUnreadText;
		this.mineUserAccountText = mineUserAccountText;
		this.mineUserNameText = mineUserNameText;
		this.switchUsersText = switchUsersText;
	}

	/**
	 * Typed accessor for the root, for callers that need NestedScrollView methods without casting
	 * the result of getRoot.
	 */
	@NonNull
	public NestedScrollView getRootLayout() {
		return rootLayout;
	}

	/**
	 * Convenience overload with no parent: the root is inflated without parent layout parameters
	 * and left unattached.
	 */
	@NonNull
	public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here so that inflate returns the new NestedScrollView
		// instead of parent. When parent is non-null, it is still used to build the root's layout
		// parameters.
		View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
		// Attachment is done explicitly after inflation. parent is dereferenced, so callers
		// passing true must also pass a non-null parent.
		if (attachToParent) {
			parent.addView(root);
		}
		// Both inflate overloads funnel through bind, so the missing-view check also applies to
		// fresh inflation.
		return bind(root);
	}

	/**
	 * Also usable on a tree inflated elsewhere, provided its root is a NestedScrollView. Another
	 * root type makes the cast at the return throw ClassCastException, but only after all lookups
	 * succeed.
	 */
	@NonNull
	public static UserFragmentMineBinding bind(@NonNull View rootView) {
		// On the first missing view, break out with its id.
		int id;
		// Every lookup follows the same three steps: store the id, find the view under rootView,
		// and break out if it is null. Because id is updated before each search, on a break it
		// names exactly the child that failed.
		missingId: {
			// findViewById searches rootView and its descendants and returns the first match, so a
			// duplicated id in the layout binds whichever view that search reaches first.
			id = R.id.iv_assist_console_icon_arrow;
			ImageView assistConsoleArrowIcon = (ImageView) rootView.findViewById(id);
			if (assistConsoleArrowIcon == null) {
				break missingId;
			}

			id = R.id.iv_assist_teacher;
			ImageView assistTeacherIcon = (ImageView) rootView.findViewById(id);
			if (assistTeacherIcon == null) {
				break missingId;
			}

			id = R.id.iv_coupon;
			ImageView couponIcon = (ImageView) rootView.findViewById(id);
			if (couponIcon == null) {
				break missingId;
			}

			id = R.id.iv_invite;
			ImageView inviteIcon = (ImageView) rootView.findViewById(id);
			if (inviteIcon == null) {
				break missingId;
			}

			id = R.id.iv_invite_arrow;
			ImageView inviteArrowIcon = (ImageView) rootView.findViewById(id);
			if (inviteArrowIcon == null) {
				break missingId;
			}

			// Each cast assumes the layout element has the matching class. A view of another type
			// under this id throws ClassCastException rather than the missing-view error.
			id = R.id.iv_mine_default_avatar;
			ImageView defaultAvatarIcon = (ImageView) rootView.findViewById(id);
			if (defaultAvatarIcon == null) {
				break missingId;
			}

			id = R.id.iv_my_order;
			ImageView myOrderIcon = (ImageView) rootView.findViewById(id);
			if (myOrderIcon == null) {
				break missingId;
			}

			id = R.id.iv_my_unEnroll;
			ImageView myUnEnrollIcon = (ImageView) rootView.findViewById(id);
			if (myUnEnrollIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_assist_console;
			ImageView personalAssistConsoleIcon = (ImageView) rootView.findViewById(id);
			if (personalAssistConsoleIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_center_icon_arrow;
			ImageView personalCenterArrowIcon = (ImageView) rootView.findViewById(id);
			if (personalCenterArrowIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_download_manage;
			ImageView personalDownloadManageIcon = (ImageView) rootView.findViewById(id);
			if (personalDownloadManageIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_feedback;
			ImageView personalFeedbackIcon = (ImageView) rootView.findViewById(id);
			if (personalFeedbackIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_info_edit;
			ImageView personalInfoEditIcon = (ImageView) rootView.findViewById(id);
			if (personalInfoEditIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_message;
			ImageView personalMessageIcon = (ImageView) rootView.findViewById(id);
			if (personalMessageIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_setting;
			ImageView personalSettingIcon = (ImageView) rootView.findViewById(id);
			if (personalSettingIcon == null) {
				break missingId;
			}

			id = R.id.iv_personal_switch_course;
			ImageView personalSwitchCourseIcon = (ImageView) rootView.findViewById(id);
			if (personalSwitchCourseIcon == null) {
				break missingId;
			}

			id = R.id.iv_recommend_reward;
			ImageView recommendRewardIcon = (ImageView) rootView.findViewById(id);
			if (recommendRewardIcon == null) {
				break missingId;
			}

			id = R.id.iv_shopping_car;
			ImageView shoppingCarIcon = (ImageView) rootView.findViewById(id);
			if (shoppingCarIcon == null) {
				break missingId;
			}

			id = R.id.iv_yanzhi;
			ImageView yanzhiIcon = (ImageView) rootView.findViewById(id);
			if (yanzhiIcon == null) {
				break missingId;
			}

			// From here the lookups switch to the layout containers, in the same order as the
			// constructor's second group of parameters.
			id = R.id.rl_assist_console_unread;
			RelativeLayout assistConsoleUnreadLayout = (RelativeLayout) rootView.findViewById(id);
			if (assistConsoleUnreadLayout == null) {
				break missingId;
			}

			id = R.id.rl_assist_teacher;
			RelativeLayout assistTeacherLayout = (RelativeLayout) rootView.findViewById(id);
			if (assistTeacherLayout == null) {
				break missingId;
			}

			id = R.id.rl_coupon;
			RelativeLayout couponLayout = (RelativeLayout) rootView.findViewById(id);
			if (couponLayout == null) {
				break missingId;
			}

			id = R.id.rl_invite;
			RelativeLayout inviteLayout = (RelativeLayout) rootView.findViewById(id);
			if (inviteLayout == null) {
				break missingId;
			}

			id = R.id.rl_my_order;
			RelativeLayout myOrderLayout = (RelativeLayout) rootView.findViewById(id);
			if (myOrderLayout == null) {
				break missingId;
			}

			id = R.id.rl_personal_assist_console;
			RelativeLayout personalAssistConsoleLayout = (RelativeLayout) rootView.findViewById(id);
			if (personalAssistConsoleLayout == null) {
				break missingId;
			}

			id = R.id.rl_personal_download_manage;
			RelativeLayout personalDownloadManageLayout = (RelativeLayout) rootView.findViewById(id);
			if (personalDownloadManageLayout == null) {
				break missingId;
			}

			id = R.id.rl_personal_feedback;
			RelativeLayout personalFeedbackLayout = (RelativeLayout) rootView.findViewById(id);
			if (personalFeedbackLayout == null) {
				break missingId;
			}

			// Unlike its neighbours, this container is cast to ConstraintLayout, in line with its
			// field and constructor parameter type.
			id = R.id.rl_personal_info;
			ConstraintLayout personalInfoLayout = (ConstraintLayout) rootView.findViewById(id);
			if (personalInfoLayout == null) {
				break missingId;
			}

			id = R.id.rl_personal_message;
			RelativeLayout personalMessageLayout = (RelativeLayout) rootView.findViewById(id);
			if (personalMessageLayout == null) {
				break missingId;
			}

			id = R.id.rl_personal_setting;
			RelativeLayout personalSettingLayout = (RelativeLayout) rootView.findViewById(id);
			if (personalSettingLayout == null) {
				break missingId;
			}

			id = R.id.rl_personal_switch_course;
			RelativeLayout personalSwitchCourseLayout = (RelativeLayout) rootView.findViewById(id);
			if (personalSwitchCourseLayout == null) {
				break missingId;
			}

			id = R.id.rl_recommend_reward;
			RelativeLayout recommendRewardLayout = (RelativeLayout) rootView.findViewById(id);
			if (recommendRewardLayout == null) {
				break missingId;
			}

			// rl_setting_switch_host is checked like every other id, so a layout that omits it
			// fails binding as a whole.
			id = R.id.rl_setting_switch_host;
			RelativeLayout settingSwitchHostLayout = (RelativeLayout) rootView.findViewById(id);
			if (settingSwitchHostLayout == null) {
				break missingId;
			}

			id = R.id.rl_shopping_car;
			RelativeLayout shoppingCarLayout = (RelativeLayout) rootView.findViewById(id);
			if (shoppingCarLayout == null) {
				break missingId;
			}

			id = R.id.rl_yanzhi;
			RelativeLayout yanzhiLayout = (RelativeLayout) rootView.findViewById(id);
			if (yanzhiLayout == null) {
				break missingId;
			}

			// The TextView lookups come last, supplying the constructor's final five parameters.
			id = R.id.tv_assist_console_unread;
			TextView assistConsoleUnreadText = (TextView) rootView.findViewById(id);
			if (assistConsoleUnreadText == null) {
				break missingId;
			}

			// The lookups are independent of each other. Only their sequence matters, because it
			// decides which id is reported when several are absent.
			id = R.id.tv_message_unread;
			TextView messageUnreadText = (TextView) rootView.findViewById(id);
			if (messageUnreadText == null) {
				break missingId;
			}

			id = R.id.tv_mine_user_account;
			TextView mineUserAccountText = (TextView) rootView.findViewById(id);
			if (mineUserAccountText == null) {
				break missingId;
			}

			id = R.id.tv_mine_user_name;
			TextView mineUserNameText = (TextView) rootView.findViewById(id);
			if (mineUserNameText == null) {
				break missingId;
			}

			// Last check: getting past it means all forty children were found.
			id = R.id.tv_switch_users;
			TextView switchUsersText = (TextView) rootView.findViewById(id);
			if (switchUsersText == null) {
				break missingId;
			}

			// Argument order here must equal the constructor's parameter order exactly, not the
			// field order. For example, inviteIcon is the fourth child argument because iv_invite
			// is the fourth ImageView looked up, after iv_assist_console_icon_arrow,
			// iv_assist_teacher and iv_coupon.
			return new UserFragmentMineBinding((NestedScrollView) rootView, assistConsoleArrowIcon,
					assistTeacherIcon, couponIcon, inviteIcon, inviteArrowIcon, defaultAvatarIcon,
					myOrderIcon, myUnEnrollIcon, personalAssistConsoleIcon,
					personalCenterArrowIcon, personalDownloadManageIcon, personalFeedbackIcon,
					personalInfoEditIcon, personalMessageIcon, personalSettingIcon,
					personalSwitchCourseIcon, recommendRewardIcon, shoppingCarIcon, yanzhiIcon,
					assistConsoleUnreadLayout, assistTeacherLayout, couponLayout, inviteLayout,
					myOrderLayout, personalAssistConsoleLayout, personalDownloadManageLayout,
					personalFeedbackLayout, personalInfoLayout, personalMessageLayout,
					personalSettingLayout, personalSwitchCourseLayout, recommendRewardLayout,
					settingSwitchHostLayout, shoppingCarLayout, yanzhiLayout,
					assistConsoleUnreadText, messageUnreadText, mineUserAccountText,
					mineUserNameText, switchUsersText);
		}
		// Reached only through a break, so id is the first absent child. For instance, if
		// everything up to iv_coupon exists but iv_invite does not, the name of iv_invite is
		// reported and the later ids are never searched.
		String missingId = rootView.getResources().getResourceName(id);
		// Thrown as a NullPointerException with the resource name appended, so the failure
		// identifies the layout element by name rather than by a raw integer id.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

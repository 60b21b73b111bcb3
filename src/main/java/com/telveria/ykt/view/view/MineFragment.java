/*
 * Profile tab that shows either the signed-in user's name, masked phone, avatar and unread-message
 * badge, or a signed-out placeholder. MinePresenter does the network work and calls back into
 * onGetUserInfo, onGetMessageList and onSetNewPassword; MineViewModel holds the bound name and
 * account texts. RxBus events keep the screen in step with the rest of the app: LoginSuccess and
 * UpdateMessageList re-run the fetches from initData, LoginOut and ReLogin switch to the
 * signed-out layout, ClearUnreadMessage hides the badge, and UserAvatarUpdate reloads the avatar.
 * onClick sends signed-out users to login and otherwise opens the screen for the tapped row.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telveria.ykt.MineFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpFragment;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.ClearUnreadMessage;
import com.telveria.ykt.network.entity.HasUnreadMessage;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.MessageInfo;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.entity.UpdateMessageList;
import com.telveria.ykt.network.entity.UserAvatarUpdate;
import com.telveria.ykt.network.entity.UserClientVersionResult;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IFragmentMineContract;
import com.telveria.ykt.view.custom.dialog.NewPasswordDialog;
import com.telveria.ykt.view.presenter.MinePresenter;
import com.telveria.ykt.view.vm.MineViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 个人主页
 */
public class MineFragment extends BaseMvpFragment<MinePresenter>
        implements IFragmentMineContract.View, View.OnClickListener {

    /**
     * Permission strings checked in the user result; holding either one shows the assist console
     * row and its divider.
     */
    private static final String KEY_TUTOR_ROLE = "cc_tutor_enter_living"; // 辅导老师权限 标识
    private static final String KEY_HOME_TUTOR_ROLE = "cc_homework_judging"; // 改辅导作业老师 标识
    /**
     * Compared against UserInfo.getPassword(); on a match the set-password dialog is shown.
     */
    private static final String NO_PASSWORD = "noPassword"; // 标识用户未设置密码

    /**
     * Attaches an empty arguments Bundle; nothing is read from it in this class.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private MineFragmentBinding binding;
    private MineViewModel mViewModel;
    private NewPasswordDialog mNewPasswordDialog;

    private RxPermissions mPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initView() {
        // Presenter and view model both use the host activity as context, and the dialog receives
        // the same presenter instance as this view.
        mPresenter = new MinePresenter(getActivity());
        mPresenter.attachView(this);

        mViewModel = new MineViewModel(getActivity(), mPresenter);
        binding.setVm(mViewModel);

        mNewPasswordDialog = new NewPasswordDialog(getActivity(), mPresenter);
    }

    @Override
    protected void initData() {
        // Login state comes from the shared cache; signed-in users trigger the same three
        // presenter requests that LoginSuccess repeats later.
        if (SharedCacheUtils.getInstance(getActivity()).isLogin()) {
            mPresenter.getUserInfo();
            mPresenter.updateUserClientVersion();
            mPresenter.getMessageList(-1, -1, "0");
        } else {
            initLoginOutLayout();
        }
    }

    /**
     * 初始化未登录用户界面
     */
    private void initLoginOutLayout() {
        // Undoes the visible changes made by onGetUserInfo: edit icon hidden, name and account
        // replaced by login prompt strings, console row and divider hidden, avatar reset.
        binding.ivPersonalInfoEdit.setVisibility(View.GONE);
        mViewModel.setUsername(getActivity().getResources().getString(R.string.mine_info_login));
        mViewModel.setAccount(getActivity().getResources().getString(R.string.mine_info_login_tip));
        binding.rlPersonalAssistConsole.setVisibility(View.GONE);
        binding.personalAssistConsoleLine.setVisibility(View.GONE);
        // 头像
        initAvatar("");
    }

    /**
     * The default image serves as both placeholder and error image, so a failed load, such as the
     * empty URL passed by initLoginOutLayout, ends on the default avatar, cropped to a circle.
     */
    private void initAvatar(String avatarUrl) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.personal_center_avatar_default)
                .error(R.mipmap.personal_center_avatar_default);
        Glide.with(getActivity())
                .load(avatarUrl)
                .apply(options)
                .into(binding.ivMineDefaultAvatar);
    }

    @Override
    protected void initAction() {
        // Kept in a field for the storage permission request made by the download-manage row.
        mPermissions = new RxPermissions(getActivity());

        binding.rlPersonalInfo.setOnClickListener(this);
        binding.rlPersonalSetting.setOnClickListener(this);
        binding.rlPersonalDownloadManage.setOnClickListener(this);
        binding.rlMyOrder.setOnClickListener(this);
        binding.rlGoodsAddress.setOnClickListener(this);
        binding.rlShoppingCar.setOnClickListener(this);
        binding.rlPersonalMessage.setOnClickListener(this);
        binding.rlAssistTeacher.setOnClickListener(this);
        binding.rlPersonalAssistConsole.setOnClickListener(this);

        // Each bus subscription goes through bindAutoDispose so it is tied to this fragment's
        // scope rather than outliving it.
        RxBus.getInstance().toObservable(UserAvatarUpdate.class)
                .as(this.bindAutoDispose())
                .subscribe(userAvatarUpdate -> {
                    String url = userAvatarUpdate.getUrl();
                    initAvatar(url);
                });

        // 用户退出登录
        RxBus.getInstance().toObservable(LoginOut.class)
                .as(this.bindAutoDispose())
                .subscribe(loginOut -> initLoginOutLayout());

        // 用户登录成功
        RxBus.getInstance().toObservable(LoginSuccess.class)
                .as(this.bindAutoDispose())
                .subscribe(loginSuccess -> {
                    // Same three requests as initData, so a login made elsewhere refreshes name,
                    // avatar, permissions and badge without recreating the fragment.
                    mPresenter.getUserInfo();
                    mPresenter.updateUserClientVersion();
                    mPresenter.getMessageList(-1, -1, "0");
                });

        // Posted by MessageCenterActivity after the message status update succeeds.
        RxBus.getInstance().toObservable(ClearUnreadMessage.class)
                .as(this.bindAutoDispose())
                .subscribe(clearUnreadMessage -> binding.rlMessageUnread.setVisibility(View.GONE));

        // Re-runs the same message request as initData, so the badge count is refreshed.
        RxBus.getInstance().toObservable(UpdateMessageList.class)
                .as(this.bindAutoDispose())
                .subscribe(updateMessageList -> mPresenter.getMessageList(-1, -1, "0"));

        // 需要重新登录
        RxBus.getInstance().toObservable(ReLogin.class)
                .as(this.bindAutoDispose())
                .subscribe(reLogin -> initLoginOutLayout());
    }

    @Override
    public void onGetUserInfo(boolean isSuccess, UserResult result, String msg) {
        // A failed request shows the message and leaves the current layout untouched.
        if (!isSuccess) {
            Tip.toast(getActivity(), msg);
            return;
        }
        if (result == null) {
            return;
        }
        // Profile fields are applied only when sysUser is present; the permission check below
        // still runs without it.
        UserInfo userInfo = result.getSysUser();
        if (userInfo != null) {
            mViewModel.setUsername(userInfo.getRealname());
            // The account line is a fixed prefix followed by the masked phone from getHidePhone.
            mViewModel.setAccount("账号" + userInfo.getHidePhone());
            binding.ivPersonalInfoEdit.setVisibility(View.VISIBLE);
            initAvatar(userInfo.getAvatar());
            // Blank names are stored as empty strings, so the cache gets "" instead of null or
            // whitespace-only values.
            SharedCacheUtils.getInstance(getActivity()).setUserName(StringUtils.isBlank(userInfo.getUsername()) ? "" : userInfo.getUsername());
            SharedCacheUtils.getInstance(getActivity()).setRealName(StringUtils.isBlank(userInfo.getRealname()) ? "" : userInfo.getRealname());
            SharedCacheUtils.getInstance(getActivity()).setUserId(userInfo.getUserId());

            //登录成功，设置友盟推送别名，用于定向推送
            PushAgent.getInstance(getActivity()).setAlias(userInfo.getUserId(), "user_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
            // A password field holding the NO_PASSWORD marker opens the set-password dialog, which
            // onSetNewPassword dismisses after a successful save.
            if (userInfo.getPassword().equals(NO_PASSWORD)) {
                // 用户未设置密码，弹出设置密码窗口
                if (mNewPasswordDialog != null) {
                    mNewPasswordDialog.showPopupWindow();
                }
            }
        }
        // 辅导相关布局显示处理
        List<String> permissions = result.getPermissions();
        // With no permissions the console row keeps whatever visibility it already had; it is not
        // hidden here.
        if (permissions == null || permissions.size() == 0) {
            return;
        }
        // Row and divider share one condition: visible if either tutor permission is present,
        // otherwise gone.
        binding.rlPersonalAssistConsole
                .setVisibility((permissions.contains(KEY_HOME_TUTOR_ROLE)
                        || permissions.contains(KEY_TUTOR_ROLE)) ? View.VISIBLE : View.GONE);
        binding.personalAssistConsoleLine
                .setVisibility((permissions.contains(KEY_HOME_TUTOR_ROLE)
                        || permissions.contains(KEY_TUTOR_ROLE)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpdateUserClientVersion(boolean isSuccess, UserClientVersionResult result, String msg) {
    }

    @Override
    public void onSetNewPassword(boolean isSuccess, Boolean result, String msg) {
        if (!isSuccess) {
            Tip.toast(getActivity(), msg);
            return;
        }
        Tip.toast(getActivity(), "密码设置成功");
        mNewPasswordDialog.dismiss();
    }

    @Override
    public void onGetMessageList(boolean isSuccess, List<MessageInfo> messageList, String msg) {
        // A failed request is silent, and the badge keeps its previous state.
        if (!isSuccess) {
            return;
        }
        // A null or empty list does not hide a badge already showing; in this class only
        // ClearUnreadMessage hides it.
        if (messageList != null && messageList.size() > 0) {
            binding.rlMessageUnread.setVisibility(View.VISIBLE);
            // The count is capped: 5 messages shows "5", while 99 or 120 both show "99".
            // HasUnreadMessage is then posted for other listeners.
            binding.tvMessageUnread.setText(messageList.size() >= 99 ? "99" : (messageList.size() + ""));
            RxBus.getInstance().post(new HasUnreadMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Every row requires login; a signed-out tap on any row opens the login screen instead.
        if (!SharedCacheUtils.getInstance(getActivity()).isLogin()) {
            startActivity(LoginActivity.getIntent(getActivity()));
            return;
        }
        switch (v.getId()) {
            case R.id.rl_personal_info: // 个人资料编辑
                startActivity(PersonalInfoEditActivity.getIntent(getActivity()));
                break;
            case R.id.rl_personal_message:
                startActivity(MessageCenterActivity.getIntent(getActivity()));
                break;
            case R.id.rl_assist_teacher:
                startActivity(PersonalAssistTeacherActivity.getIntent(getActivity()));
                break;
            case R.id.rl_personal_download_manage:
                // 下载管理，需要申请存储权限
                mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .as(this.bindAutoDispose())
                        .subscribe(granted -> {
                            if (!granted) {
                                Tip.toast(getActivity(), "请打开所需权限");
                            } else {
                                startActivity(DownloadManageActivity.getIntent(getActivity()));
                            }
                        });
                break;
            case R.id.rl_personal_setting:
                startActivity(SettingActivity.getIntent(getActivity()));
                break;
            case R.id.rl_my_order:
                // The order, address, cart and console rows open web-page screens, each given its
                // own page address.
                startActivity(OrderActivity.getIntent(getActivity(), "https://www.shop.example/m-shop/userOrder"));
                break;
            case R.id.rl_goods_address:
                startActivity(AddressActivity.getIntent(getActivity(), "https://www.shop.example/m-shop/userAddress"));
                break;
            case R.id.rl_shopping_car:
                startActivity(CartActivity.getIntent(getActivity(), "https://www.shop.example/m-shop/cart"));
                break;
            case R.id.rl_personal_assist_console:
                startActivity(AssistConsoleActivity.getIntent(getActivity(), "https://www.shop.example/tutor"));
                break;
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}

package com.telveria.ykt.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telveria.db.entity.Dictionary;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.push.PushManager;
import com.telveria.ykt.MineFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.config.DataContext;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.fragment.LazyFragment;
import com.telveria.ykt.framework.provider.TokenProviders;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.widget.ImageLoader;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.ClearUnreadMessage;
import com.telveria.ykt.network.entity.HasUnreadMessage;
import com.telveria.ykt.network.entity.MessageInfo;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.SubUserInfo;
import com.telveria.ykt.network.entity.UpdateMessageList;
import com.telveria.ykt.network.entity.UserAvatarUpdate;
import com.telveria.ykt.network.entity.UserClientVersionResult;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.ui.assistconsole.AssistConsoleActivity;
import com.telveria.ykt.ui.download.main.DownloadManagerActivity;
import com.telveria.ykt.ui.market.cart.CartActivity;
import com.telveria.ykt.ui.market.order.OrderActivity;
import com.telveria.ykt.ui.notificationmessage.manager.NotificationManagerActivity;
import com.telveria.ykt.ui.personalassistteacher.PersonalAssistTeacherActivity;
import com.telveria.ykt.ui.personalinfoedit.PersonalInfoEditActivity;
import com.telveria.ykt.ui.setting.SettingActivity;
import com.telveria.ykt.ui.setting.switchhost.SwitchHostActivity;
import com.telveria.ykt.ui.uneroll.UnerollActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.message.UTrack;

import java.util.List;
import java.util.Map;

/**
 * "Mine" tab: shows the logged-in user, unread count and menu entries. It falls back to a login
 * prompt when logged out.
 */
public class MineFragment extends LazyFragment
        implements View.OnClickListener, MineContract.MineView {
    private final static String NO_PASSWORD = "noPassword";
    private static final String TUTOR_ENTER_LIVING = "cc_tutor_enter_living";
    private static final String HOMEWORK_JUDGING = "cc_homework_judging";
    private MineFragmentBinding binding;
    private MinePresenter presenter;
    private MineViewModel viewModel;
    private UserInfo userInfo;
    private List<SubUserInfo> subUsers;
    private Map<String, Integer> gradeMap;

    private DictionaryHelper dictionaryHelper;

    private RxPermissions rxPermissions;
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        presenter = new MinePresenter(getActivity());
        presenter.attachView(this);
        viewModel = new MineViewModel(getActivity(), presenter);
        binding.setViewModel(viewModel);

        dictionaryHelper = new DictionaryHelper();

    }

    @Override
    public void loadData() {
        // Runs on lazy load, and the login-status observer and the LiveEventBus events call the
        // same refresh, so several reloads may happen.
        updateLoginUi(TokenProviders.getInstance().getLoginStatusValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void initListener() {
        LiveEventBus.get("loginIn", Boolean.class).observe(this, this::onLoginIn);
        LiveEventBus.get("updateName", Boolean.class).observe(this, this::onUpdateName);
    }

    private void onLoginIn(Boolean b) {
        updateLoginUi(true);
    }

    private void onUpdateName(Boolean b) {
        updateLoginUi(true);
    }

    private void updateLoginUi(boolean isLoggedIn) {
        // Each load reports back through the matching on* callback below.
        if (isLoggedIn) {
            presenter.loadUserInfo();
            presenter.loadStudentInfo();
            presenter.loadClientVersion();
            // Uses the same arguments as onMessageListUpdated, so both requests produce the same
            // unread list.
            presenter.loadMessages(-1, -1, "0");
            presenter.loadSubUsers();
        } else {
            binding.ivPersonalInfoEdit.setVisibility(View.GONE);
            viewModel.setName(getActivity().getResources().getString(R.string.mine_info_login));
            viewModel.setPhone(getActivity().getResources().getString(R.string.mine_info_login_tip));
            binding.rlPersonalAssistConsole.setVisibility(View.GONE);
            // An empty URL leaves the placeholder avatar shown.
            loadAvatar("");
        }
    }

    private void loadAvatar(String url) {
        ImageLoader.load(
                getActivity(),
                url,
                R.mipmap.personal_center_user_avatar,
                R.mipmap.personal_center_user_avatar,
                binding.ivAvatar
        );
    }

    @Override
    protected void initObserver() {
        rxPermissions =new RxPermissions(getActivity());
        binding.ivPersonalInfoEdit.setOnClickListener(this);
        binding.rlPersonalSetting.setOnClickListener(this);
        binding.rlPersonalDownloadManage.setOnClickListener(this);
        binding.rlMyOrder.setOnClickListener(this);
        binding.rlShoppingCar.setOnClickListener(this);
        binding.rlPersonalMessage.setOnClickListener(this);
        binding.rlAssistTeacher.setOnClickListener(this);
        binding.rlPersonalAssistConsole.setOnClickListener(this);
        binding.rlPersonalSwitchCourse.setOnClickListener(this);
        binding.tvSwitchUsers.setOnClickListener(this);
        binding.rlPersonalInfo.setOnClickListener(this);
        binding.rlRecommendReward.setOnClickListener(this);
        binding.rlYanzhi.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);

        // Always shown, whatever the permissions are.
        binding.rlRecommendReward.setVisibility(View.VISIBLE);

        binding.rlSwitchHost.setOnClickListener(this::onSwitchHostClick);
        // These subscriptions end at ON_DESTROY through bindAutoDispose.
        RxBus.getInstance().toObservable(UserAvatarUpdate.class)
                .as(bindAutoDispose())
                .subscribe(this::onAvatarUpdated);
        RxBus.getInstance().toObservable(ClearUnreadMessage.class)
                .as(bindAutoDispose())
                .subscribe(this::onUnreadCleared);
        RxBus.getInstance().toObservable(UpdateMessageList.class)
                .as(bindAutoDispose())
                .subscribe(this::onMessageListUpdated);
        TokenProviders.getInstance().getLoginStatus().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleLoginStatus((Boolean) o);
            }

            public void handleLoginStatus(Boolean isLoggedIn) {
                updateLoginUi(isLoggedIn);
            }
        });
    }

    private void onSwitchHostClick(View v) {
        startActivity(new Intent(requireActivity(), SwitchHostActivity.class));
    }

    private void onAvatarUpdated(UserAvatarUpdate updateInfo) throws Exception {
        String url = updateInfo.getUrl();
        loadAvatar(url);
    }

    private void onUnreadCleared(ClearUnreadMessage message) throws Exception {
        binding.tvMessageCount.setVisibility(View.GONE);
    }

    private void onMessageListUpdated(UpdateMessageList messageListInfo) throws Exception {
        presenter.loadMessages(-1, -1, "0");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Disposes on the fragment's ON_DESTROY, not on view destruction.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUserResult(boolean isSuccess, UserResult result, String msg) {
        if (!isSuccess) {
            ToastUtils.show((CharSequence) msg);
        } else {
            if (result == null) {
                return;
            }

            userInfo = result.getSysUser();
            if (userInfo != null) {
                viewModel.setName(userInfo.getRealname());
                binding.ivPersonalInfoEdit.setVisibility(View.VISIBLE);
                loadAvatar(userInfo.getAvatar());

                // The account is written here and then overwritten by the phone two lines later,
                // even when the phone is empty.
                SharedCacheUtils.getInstance(getActivity()).setAccount(TextUtils.isEmpty(userInfo.getPhone()) ? userInfo.getUserId() : userInfo.getPhone());
                SharedCacheUtils.getInstance(getActivity()).setUsername(TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
                SharedCacheUtils.getInstance(getActivity()).setRealname(TextUtils.isEmpty(userInfo.getRealname()) ? "" : userInfo.getRealname());
                SharedCacheUtils.getInstance(getActivity()).setUserId(userInfo.getUserId());
                SharedCacheUtils.getInstance(getActivity()).setAvatar(TextUtils.isEmpty(userInfo.getAvatar()) ? "" : userInfo.getAvatar());
                SharedCacheUtils.getInstance(getActivity()).setPhone(userInfo.getPhone());
                SharedCacheUtils.getInstance(getActivity()).setAccount(userInfo.getPhone());
                //友盟、消息推送注册
                PushManager.getInstance().setAlias(userInfo.getUserId(), "user_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });



            }

            List<String> permissions = result.getPermissions();
            // With no permission list the console entry keeps its previous visibility.
            if (permissions == null || permissions.size() == 0) {
                return;
            }
            // 没有老师进入直播间这个权限
            binding.rlPersonalAssistConsole.setVisibility((!permissions.contains(HOMEWORK_JUDGING) &&
                    !permissions.contains(TUTOR_ENTER_LIVING)) ? View.GONE : View.VISIBLE);

            binding.rlPersonalAssistConsole.setVisibility((!permissions.contains(HOMEWORK_JUDGING) &&
                    !permissions.contains(TUTOR_ENTER_LIVING)) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPasswordSet(boolean isSuccess, Boolean result, String msg) {
        if (!isSuccess) {
            ToastUtils.show((CharSequence) msg);
        } else {
            ToastUtils.show((CharSequence) "密码设置成功");
        }
    }

    @Override
    public void onUnreadMessages(boolean isSuccess, List<MessageInfo> result, String msg) {
        if (!isSuccess) {
            return;
        }
        if (result != null && result.size() > 0) {
            binding.tvMessageCount.setVisibility(View.VISIBLE);
            // Counts are capped for display, so 99 or more messages show as "99".
            binding.tvMessageCount.setText(result.size() >= 99 ? "99" : result.size() + "");
            // Other parts of the app are told there are unread messages; the badge is cleared by
            // ClearUnreadMessage.
            RxBus.getInstance().post(new HasUnreadMessage());
        } else {
            binding.tvMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStudentInfo(boolean isSuccess, StudentInfo result, String msg) {
        if (!isSuccess) {
            return;
        }

        String phone = "";
        // Despite its name, `phone` holds the second line of text. It is the grade label when a
        // grade is set, otherwise the masked account when userInfo is already loaded, otherwise
        // empty. An unknown grade gives an empty line.
        if (!TextUtils.isEmpty(result.getGrade())) {
            Dictionary dictionary = dictionaryHelper.getDictByTypeAndValue("grade", result.getGrade());

            if (dictionary != null) {
                phone = dictionary.getLabel();
            }
        }else if (userInfo != null) {
            phone = "账号" + userInfo.getHidePhone();
        }
        viewModel.setPhone(phone);
    }

    @Override
    public void onClientVersion(boolean isSuccess, UserClientVersionResult result, String msg) {

    }

    @Override
    public void onSubUsers(boolean isSuccess, List<SubUserInfo> result, String msg) {
        if (!isSuccess) {
            return;
        }
        subUsers = result;
        updateSwitchUsersVisibility();
    }

    @Override
    public void onGradeMap(boolean isSuccess, Map<String, Integer> result, String msg) {
        if (!isSuccess) {
            return;
        }
        gradeMap = result;
    }

    private void updateSwitchUsersVisibility() {
        // Only offered when there are at least two users to choose from.
        binding.tvSwitchUsers.setVisibility(subUsers == null || subUsers.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Every entry redirects to login when logged out, so the later login check in
        // rl_personal_info always takes its first branch.
        if (!TokenProviders.getInstance().getLoginStatusValue()) {
            ARouter.getInstance().build("/app/login").navigation();
            return;
        }

        switch (view.getId()) {
            case R.id.iv_personal_info_edit:
                startActivity(PersonalInfoEditActivity.getIntent(getActivity()));
                break;
            case R.id.rl_assist_teacher:
                startActivity(PersonalAssistTeacherActivity.getIntent(getActivity()));
                break;
            case R.id.rl_coupon:
                ARouter.getInstance().build("/coupon/list").navigation();
                break;
            case R.id.rl_my_order:
                startActivity(OrderActivity.getIntent(getActivity(),
                        DataContext.getInstance().getWebUrl() + "m-shop/userOrderNew"));
                break;
            case R.id.rl_personal_assist_console:
                startActivity(AssistConsoleActivity.getIntent(getActivity(),
                        DataContext.getInstance().getWebUrl() + "tutor"));
                break;
            case R.id.rl_personal_download_manage:
                // The download manager opens only after both storage permissions are granted.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .as(bindAutoDispose())
                        .subscribe(this::onDownloadPermission);
                break;
            case R.id.rl_personal_info:
                if (TokenProviders.getInstance().getLoginStatusValue()) {
                    startActivity(PersonalInfoEditActivity.getIntent(getActivity()));
                } else {
                    ARouter.getInstance().build("/app/login").navigation();
                }
                break;
            case R.id.rl_personal_message:
                startActivity(NotificationManagerActivity.toIntent(getActivity()));
                break;
            case R.id.rl_personal_setting:
                startActivity(SettingActivity.getIntent(getActivity()));
                break;
            case R.id.rl_personal_switch_course:
                startActivity(UnerollActivity.getIntent(getActivity()));
                break;
            case R.id.rl_recommend_reward:
                ARouter.getInstance().build("/framework/webviewActivity").withString("url",
                        DataContext.getInstance().getWebUrl() + "recommend").navigation();
                break;
            case R.id.rl_shopping_car:
                startActivity(CartActivity.getIntent(getActivity(),
                        DataContext.getInstance().getWebUrl() + "m-shop/cartNew"));
                break;
            case R.id.rl_yanzhi:
                ARouter.getInstance().build("/framework/webviewActivity").withString("url",
                        DataContext.getInstance().getWebUrl() + "yanzhi").navigation();
                break;
            case R.id.tv_switch_users:
                showSwitchUsersDialog();
                break;
            default:
                break;
        }
    }
    private void onDownloadPermission(Boolean success)throws Exception{
        if(!success){
            ToastUtils.show((CharSequence) "请打开所需权限");
        }else {
            startActivity(DownloadManagerActivity.getIntent(getActivity()));
        }
    }

    private void showSwitchUsersDialog() {
        SwitchUsersDialog dialog = new SwitchUsersDialog(getContext());
        // Needs userInfo and subUsers to be loaded; the button is only visible once subUsers has
        // more than one item. The current user is matched by comparing ids as strings.
        for (SubUserInfo info : subUsers) {
            info.setIsCurrentUser(userInfo.getUserId().equals(String.valueOf(info.getUserId())));
        }
        dialog.showSubUsers(subUsers, value -> switchUser(dialog, value));
        dialog.showDialog();
    }

    private static void switchUser(SwitchUsersDialog dialog, SubUserInfo user) {
        // Switching goes through TokenProviders. The screen refreshes through the login-status
        // observer rather than here.
        TokenProviders.getInstance().loginTo(user.getUserId() + "");
        dialog.dismissDialog();
    }
}

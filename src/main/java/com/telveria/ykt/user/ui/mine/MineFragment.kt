package com.telveria.ykt.user.ui.mine

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.common.provider.VideoPlayerControl
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.bean.MessageInfoResult
import com.telveria.ykt.user.data.bean.Student
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.SubUser
import com.telveria.ykt.user.data.bean.SysUser
import com.telveria.ykt.user.databinding.UserFragmentMineBinding
import com.telveria.ykt.user.ui.assist.AssistTeacherActivity
import com.telveria.ykt.user.ui.personal.PersonalInfoEditActivity
import com.telveria.ykt.user.ui.setting.SettingActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<UserFragmentMineBinding>(UserFragmentMineBinding::inflate) {
    @Inject
    lateinit var mAppProvide:VideoPlayerControl

    @Inject
    lateinit var  iLoginProvide : LoadingViewModel

    @Inject
    lateinit var iUmengProvide: ShareHandler
    @Inject
    lateinit var mDictProvide: DictionaryDao
    private lateinit var mPermissions: RxPermissions
    private val viewModel: MineViewModel by activityViewModels()

    private var student: Student? = null

    private var sysUser: SysUser? = null

    private val tutorEnterLivingPermission = "cc_tutor_enter_living"

    private val homeworkJudgingPermission = "cc_homework_judging"

    private lateinit var mUsers: MutableList<SubUser>


    override fun initView() {
        // The debug host-switch entry is only shown when the player provider reports completed.
        if (mAppProvide.isCompleted()){
            binding?.settingSwitchHostLayout?.visibility=View.VISIBLE
        }
    }

    override fun lazyLoad() {
        // Every login-state emission re-drives the screen. True reloads data from the server, and
        // false resets the header to the logged-out look.
        iLoginProvide.getLoadingLiveData().observe(this) {isLogin ->
                   if (isLogin!!){
                           loadUserData()
                   }else{
                       showLoggedOutState()
                   }
        }
    }

    override fun initData() {

        mPermissions = RxPermissions(requireActivity())

        viewModel.studentInfoLiveData.observe(this) {
            it?.let {
                // A coroutine is needed because applyStudentInfo suspends on the grade dictionary
                // lookup.
                launch {
                    applyStudentInfo(it)
                    it.subUserList?.let {subUserList->
                        //多用户处理
                        binding?.switchUsersText?.visibility =if(subUserList.size>1) View.VISIBLE else View.GONE
                        mUsers=subUserList.toMutableList()
                    }
                }
            }
        }

        viewModel.messageLiveData.observe(this) {
            updateUnreadMessage(it)
        }

        // Login and name changes both trigger a full reload of student info, client version and
        // messages.
        LiveEventBus.get("loginIn", Boolean::class.java).observe(this) {
            loadUserData()
        }

        LiveEventBus.get("updateName", Boolean::class.java).observe(this) {
            loadUserData()
        }

        LiveEventBus.get("updateAvatar", String::class.java).observe(this) {
            loadAvatar(it)
        }

        LiveEventBus.get("keyUnReadMessage", Boolean::class.java).observe(this) {
            binding?.messageUnreadText?.visibility = if (it) View.VISIBLE else View.GONE
        }

        LiveEventBus.get("updateMessageList", Boolean::class.java).observe(this) {
            // These are the same message-query arguments used in loadUserData, so both paths
            // refresh the same list.
            viewModel.loadMessages(-1, -1, "0")
        }

        LiveEventBus.get("realName", String::class.java).observe(this) {
            binding?.mineUserNameText?.text = it
        }

        LiveEventBus.get("avatar", String::class.java).observe(this) {
            ImageLoader.load(
                context,
                it,
                R.drawable.personal_center_user_avatar,
                R.drawable.personal_center_user_avatar,
                binding?.defaultAvatarIcon
            )
        }

    }

    override fun initListeners() {
        binding?.personalInfoEditIcon?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                PersonalInfoEditActivity.launch(requireContext())
            }
        }
        binding?.personalSettingLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                SettingActivity.start(requireContext())
            }
        }
        binding?.personalDownloadManageLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                // Both storage permissions are requested together. The download screen opens only
                // when the emitted result is true.
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .`as`<ObservableSubscribeProxy<Boolean>>(autoDisposable())
                    ?.subscribe { it: Boolean? ->
                        if (!it!!) {
                            ToastUtils.show("请打开所需权限")
                        } else {
                            ARouter.getInstance().build("/study/Download").navigation()
                        }
                    }

            }
        }
        binding?.myOrderLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                // Web pages are built as the configured h5Url plus a fixed path.
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + "m-shop/userOrderNew")
                    .navigation()
            }
        }
        binding?.shoppingCarLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + "m-shop/cartNew")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("webType", "cart")
                    .navigation()
            }
        }
        binding?.personalMessageLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                ARouter.getInstance().build("/msg/manager").navigation()
            }
        }
        binding?.assistTeacherLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                AssistTeacherActivity.start(requireContext())
            }
        }
        binding?.personalAssistConsoleLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + "tutor")
                    .navigation()
            }
        }
        binding?.personalSwitchCourseLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                SwitchCourseActivity.start(requireContext())
            }
        }
        binding?.switchUsersText?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                showSwitchUserDialog()
            }
        }
        binding?.personalInfoLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                PersonalInfoEditActivity.launch(requireContext())
            }
        }
        binding?.recommendRewardLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + "recommend")
                    .navigation()
            }
        }
        binding?.yanzhiLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + "yanzhi")
                    .navigation()
            }
        }
        binding?.couponLayout?.apply {
            setClickDelay {
                if (handleNotLoggedIn()) return@setClickDelay
                ARouter.getInstance().build("/coupon/list").navigation()
            }
        }

            // The recommend entry is shown regardless of login state. Its click still goes through
            // the login check.
            binding?.recommendRewardLayout?.visibility = View.VISIBLE

        // This click skips the login check and the click delay used by the other entries.
        binding?.settingSwitchHostLayout?.setOnClickListener {
            ARouter.getInstance().build("/debug/switchHost").navigation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The info, client-version and message requests run as three calls in a row. Results come back
     * through the view-model LiveData observed in initData.
     */
    private fun loadUserData() {
        viewModel.loadStudentInfo()
        viewModel.updateClientVersion()
        viewModel.loadMessages(-1, -1, "0")
    }

    /**
     * The logged-out state hides the edit icon, console, unread badge and switch entry, and
     * replaces the name and account lines with login prompts.
     */
    private fun showLoggedOutState() {
        binding?.personalInfoEditIcon?.visibility = View.GONE
        binding?.mineUserNameText?.setText(R.string.user_info_login)
        binding?.mineUserAccountText?.setText(R.string.user_info_login_tip)
        binding?.personalAssistConsoleLayout?.visibility = View.GONE
        // An empty URL is passed so the avatar view falls back to the default avatar drawables.
        loadAvatar("")
        binding?.messageUnreadText?.visibility = View.GONE
        binding?.switchUsersText?.visibility = View.GONE
    }

    internal suspend fun applyStudentInfo(studentInfo: StudentInfo) {
        student = studentInfo.student
        sysUser = studentInfo.sysUser
        // With no grade, the masked phone is shown. Otherwise the grade is shown as its dictionary
        // label, or as an empty string when the dictionary has no entry for it.
        val text = if (TextUtils.isEmpty(student?.grade)) {
            "账号${sysUser?.hidePhone}"
        } else {
            mDictProvide.getDictByTypeAndValue("grade", student?.grade!!)?.label ?: ""
        }
        binding?.mineUserAccountText?.text = text
        binding?.mineUserNameText?.text = sysUser?.realname
        binding?.personalInfoEditIcon?.visibility = View.VISIBLE

        val avatarUrl = sysUser?.avatar ?: ""
        loadAvatar(avatarUrl)
        // The account falls back to the user id when there is no phone.
        SharedCacheUtils.getInstance(requireActivity()).account =
            if (TextUtils.isEmpty(sysUser?.phone)) sysUser?.userId.toString() else sysUser?.phone
        SharedCacheUtils.getInstance(
            requireActivity()
        ).userName =
            if (TextUtils.isEmpty(sysUser?.username)) "" else sysUser?.username
        SharedCacheUtils.getInstance(
            requireActivity()
        ).realName =
            if (TextUtils.isEmpty(sysUser?.realname)) "" else sysUser?.realname
        // The id is stored via toString(), so a missing sysUser is stored as the text "null".
        SharedCacheUtils.getInstance(requireActivity()).id = sysUser?.userId.toString()
        SharedCacheUtils.getInstance(
            requireActivity()
        ).avatar =
            if (TextUtils.isEmpty(sysUser?.avatar)) "" else sysUser?.avatar
        SharedCacheUtils.getInstance(requireActivity()).phone = sysUser?.phone
        SharedCacheUtils.getInstance(requireActivity()).account = sysUser?.phone
        // The user id is stored under the "user_id" key.
        iUmengProvide.storeValue(sysUser?.userId.toString(), "user_id")
        // A null permission list leaves the console entry as it was. Either of the two permissions
        // is enough to show it.
        studentInfo.permissions?.let { permissions ->
            binding?.personalAssistConsoleLayout?.visibility =
                if (permissions.contains(homeworkJudgingPermission) || permissions.contains(
                        tutorEnterLivingPermission
                    )
                ) View.VISIBLE else View.GONE
        }
    }

    private fun updateUnreadMessage(messageInfoResult: MessageInfoResult) {
        val messageList = messageInfoResult.records
        if (messageList?.isNotEmpty()!!) {
            binding?.messageUnreadText?.visibility = View.VISIBLE
            binding?.messageUnreadText?.text =
                if (messageList.size >= 99) "99" else "" + messageList.size
            // Other observers of "keyUnReadMessage", including this fragment, then toggle the
            // badge visibility from this posted flag.
            LiveEventBus.get<Boolean>("keyUnReadMessage").post(true)
        } else {
            LiveEventBus.get<Boolean>("keyUnReadMessage").post(false)
        }
    }

    private fun loadAvatar(avatarUrl: String) {
        ImageLoader.load(
            requireActivity(),
            avatarUrl,
            R.drawable.personal_center_user_avatar,
            R.drawable.personal_center_user_avatar,
            binding?.defaultAvatarIcon
        )
    }

    private fun handleNotLoggedIn():Boolean{
        // Only an explicit false counts as logged out. While the LiveData has no value yet (null),
        // clicks go through.
        if (iLoginProvide.getLoadingLiveData().value == false){
            // A logged-out click triggers a refresh instead of opening the target screen, and the
            // caller stops.
            iLoginProvide.onRefresh()
            return true
        }
        return false
    }

    /**
     * Streams converted with this are disposed when the fragment reaches ON_DESTROY.
     */
    fun <T> autoDisposable(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    private fun showSwitchUserDialog(){
        // mUsers is lateinit and only assigned when studentInfo carries a subUserList. The switch
        // entry only becomes visible for more than one sub-user, which is what keeps this loop
        // from running before assignment.
        for (i in mUsers.indices){
            val user = mUsers[i]
            // Each sub-user is flagged as current when its userId matches the logged-in sysUser.
            // The flag is rewritten on every open, so the dialog reflects the latest
            // applyStudentInfo result.
            user.isCurrentUser=sysUser?.userId== user.userId
            mUsers[i] = user
            }
        val switchUserDialog = SwitchUserDialog(mUsers)
        switchUserDialog.setListener(object : SwitchUserDialog.OnUserSelectListener {
            override fun onUserSelected(user: SubUser) {
                // The chosen user's id is handed over as a string. The dialog closes right after,
                // without waiting for the switch to finish.
                iLoginProvide.onMessage(""+user.userId)
                switchUserDialog.dismiss()
            }
        })
        switchUserDialog.show(parentFragmentManager, SwitchUserDialog::class.java.simpleName)
    }
}

/*
 * Builds the main screen from three fragments found by route path, shop, study and user, shown in
 * a pager that changes pages only through the tab layout. initData observes the view model, the
 * event bus and the first-start flag, then starts the syncs: app version, dictionary, teachers and
 * assistant teachers on every start. Client info, student info, the playback-record upload, the
 * download callback and the coupon dialog run only when the loading LiveData of iLoginProvide
 * holds true. Each upload of the stored playback records, once confirmed, deletes the records from
 * the device. The "main" bus event and a course intent both switch tabs through selectTab, and
 * back must be pressed twice within two seconds to leave.
 */
package com.telveria.ykt.main.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telveria.ykt.base.route.RouteConstants
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.constant.MessageTypes
import com.telveria.ykt.common.dialog.UpgradeDialog
import com.telveria.ykt.common.provider.ActionCallback
import com.telveria.ykt.common.provider.DialogShower
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider2.PlaybackDao
import com.telveria.ykt.main.data.bean.UserClientInfoBody
import com.telveria.ykt.main.databinding.MainActivityMainBinding
import com.telveria.ykt.main.databinding.MainTabItemShopBinding
import com.telveria.ykt.main.databinding.MainTabItemStudyBinding
import com.telveria.ykt.main.databinding.MainTabItemUserBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The main screen: the shop, study and user tabs (pages of the other modules, found by route), the
 * start-of-session syncs, and the notices the app posts to it.
 */
@AndroidEntryPoint
@Route(path = RouteConstants.MAIN_PATH)
class MainActivity : Hilt_MainActivity<MainActivityMainBinding>(MainActivityMainBinding::inflate) {

    @Inject
    lateinit var mCouponProvide: DialogShower

    @Inject
    lateinit var mDownloadProvide: ActionCallback

    @Inject
    lateinit var iLoginProvide: LoadingViewModel

    @Inject
    lateinit var playbackProvide: PlaybackDao

    private val viewModel: MainViewModel by viewModels()

    private var userTab: MainTabItemUserBinding? = null

    private var exitTime = 0L

    override fun initView() {
        // The list order fixes the tab indexes: 0 shop, 1 study, 2 user. TAB_STUDY and the "main"
        // event both rely on it.
        val fragments = listOf(RouteConstants.SHOP_MARKET_PATH, RouteConstants.STUDY_MAIN_PATH, RouteConstants.USER_MINE_PATH)
            .map { ARouter.getInstance().build(it).navigation() as Fragment }
        binding.viewPager.adapter = HomePagerAdapter(supportFragmentManager, fragments)
        // A limit of 3 keeps all three pages alive while another tab is shown.
        binding.viewPager.offscreenPageLimit = fragments.size
        // The user tab's binding is kept so the unread-message red dot can be toggled later.
        userTab = MainTabItemUserBinding.inflate(layoutInflater)
        listOf(MainTabItemShopBinding.inflate(layoutInflater).root, MainTabItemStudyBinding.inflate(layoutInflater).root, userTab!!.root)
            .forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(it)) }
    }

    override fun initData() {
        viewModel.versionLiveData.observe(this) {
            // For example, with version code 10 installed and 12 on the server, the upgrade dialog
            // opens; with 12 or higher installed, nothing happens.
            if (it != null && CommonUtils.getVersionCode(this) < it.versionCode) {
                val dialog = UpgradeDialog.newInstance()
                dialog.setData(it, object : UpgradeDialog.UpgradeListener {
                    // Skipping closes the app only when the update is forced (forceUpdate 1);
                    // otherwise the user stays in the app.
                    override fun onSkip() { if (it.forceUpdate == 1) finish() }
                    override fun onConfirm() { dialog.startDownload() }
                    override fun onForceExit() { finish() }
                })
                dialog.show(supportFragmentManager, "UpgradeDialog")
            }
        }
        // The watch records are kept on the device until the server has taken them.
        viewModel.statusLiveData.observe(this) {
            // Only a true status clears the local table; a false one keeps the records for the
            // next start.
            if (it) launch { playbackProvide.deleteAll() }
        }
        viewModel.studentLiveData.observe(this) {
            // The names from the student info are stored in preferences for other screens to read.
            AppPreferences.getInstance(this).userName = it.sysUser.username
            AppPreferences.getInstance(this).realName = it.sysUser.realname
        }
        // Other screens post a tab index on "main" to switch this screen's tab.
        LiveEventBus.get("main", Int::class.java).observe(this) { selectTab(it) }
        LiveEventBus.get(MessageTypes.KEY_UNREAD_MESSAGE, Boolean::class.java).observe(this) {
            userTab?.tvRedPoint?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A "signOut" event opens the sign-out dialog, passing the posted text.
        LiveEventBus.get("signOut", String::class.java).observe(this) {
            SignOutDialog.newInstance(it).show(supportFragmentManager, SignOutDialog::class.java.simpleName)
        }

        viewModel.loadAppVersion("android")
        viewModel.syncDictionary()
        viewModel.syncTeachers()
        viewModel.syncAssistTeachers()
        // These calls need a logged-in user, so they run only when this LiveData's value is true;
        // null counts as false.
        if (iLoginProvide.getLoadingLiveData().value == true) {
            viewModel.uploadClientInfo(
                UserClientInfoBody("ykt", Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, "android", AppUtils.getVersionName(this))
            )
            viewModel.loadStudentInfo()
            launch {
                // A missing or non-numeric user id becomes 0; for example "42" reads records for
                // 42, and "abc" reads records for 0.
                val records = playbackProvide.getPlaybackByUserId(AppPreferences.getInstance(this@MainActivity).id?.toIntOrNull() ?: 0)
                // Nothing is uploaded when there are no records, so statusLiveData is not
                // triggered and nothing is deleted.
                if (records.isNotEmpty()) viewModel.uploadPlaybackRecords(records)
            }
            mDownloadProvide.onCancel()
            mCouponProvide.showDialogFrament(supportFragmentManager)
        }
        if (AppPreferences.getInstance(this).isFirstStart) {
            showPermissionDialog()
        }
        // Also called from onNewIntent, so a course notice switches tabs both on a cold start and
        // when the screen is already open.
        handleNextAction(intent)
    }

    override fun initAction() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // false switches pages without a scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNextAction(intent)
    }

    /** A push or a message about a course opens the study tab. */
    private fun handleNextAction(intent: Intent?) {
        // Any other next-action value, or none, leaves the current tab unchanged.
        if (intent?.getStringExtra(RouteConstants.NEXT_ACTION_KEY) == MessageTypes.COURSE) {
            selectTab(TAB_STUDY)
        }
    }

    private fun selectTab(index: Int) {
        // Both the tab and the page are set, so a switch from code matches a tap on the tab.
        binding.tabLayout.getTabAt(index)?.select()
        binding.viewPager.setCurrentItem(index, false)
    }

    /** Told once, on the first start: what the app asks for, then Android's own requests. */
    private fun showPermissionDialog() {
        // The flag is cleared before the dialog shows, so the dialog appears only once even if it
        // is dismissed without confirming.
        AppPreferences.getInstance(this).markFirstStartDone()
        PermissionDialog.newInstance().apply {
            setListener(object : PermissionDialog.PermissionDialogListener {
                override fun onConfirm() {
                    // RxPermissions emits true only when all four permissions are granted; any
                    // refusal shows the hint toast. bindAutoDispose ends the subscription with the
                    // activity.
                    RxPermissions(this@MainActivity).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).`as`(bindAutoDispose()).subscribe { granted ->
                        if (!granted) ToastUtils.show("请打开所需权限")
                    }
                }
            })
        }.show(supportFragmentManager, PermissionDialog::class.java.simpleName)
    }

    override fun onBackPressed() {
        // exitTime starts at 0, so the first press always shows the hint. For example, with
        // presses at 0 and 1500 ms the second one exits, but a press at 2500 ms only shows the
        // hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show("再按一次退出")
            exitTime = System.currentTimeMillis()
        } else {
            // The download callback is told before the activity finishes.
            mDownloadProvide.onFinish()
            finish()
        }
    }

    companion object {
        /**
         * The study tab's index, matching its place in the list built in initView.
         */
        const val TAB_STUDY = 1
    }
}

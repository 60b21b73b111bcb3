/*
 * Displays a read-only diagnostics screen. initView fills the text views once with the app version
 * name, the Build brand, device, manufacturer, model and OS release, and the account and user id
 * read from SharedCacheUtils. Only the back button is wired, and initData does nothing.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Build
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.user.databinding.UserActivityAppInfoBinding

class AppInfoActivity : BaseActivity<UserActivityAppInfoBinding>(UserActivityAppInfoBinding::inflate) {

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent =
            Intent(context, AppInfoActivity::class.java).apply {
                // NEW_TASK allows this intent to be started from a context that is not an
                // activity, such as the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    override fun initView() {

        binding.tvAppVersionName.text = "app版本:${AppUtils.getVersionName(this@AppInfoActivity)}"
        binding.tvBrand.text = "品牌:${Build.BRAND}"

        binding.tvUserName.text = "用户账号:${SharedCacheUtils.getInstance(this).account}"

        binding.tvDevice.text = "设备名:${Build.DEVICE}"
        binding.tvManufacturer.text = "制造商:${Build.MANUFACTURER}"
        binding.tvModel.text = "型号:${Build.MODEL}"
        binding.tvOsVersion.text = "系统版本:${Build.VERSION.RELEASE}"
        binding.tvUserId.text = "userId:${SharedCacheUtils.getInstance(this@AppInfoActivity).id}"

    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

}

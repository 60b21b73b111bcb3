/*
 * Shows a read-only screen with the app version string, several android.os.Build fields and the
 * cached user account and user id, each written once into bound TextViews. initView must run
 * before initData and initObserver, because both read the lateinit binding that initView assigns.
 */
package com.telveria.ykt.ui.appinfo

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.databinding.AppInfoDataBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.utils.SharedCacheUtils

class AppInfoActivity : BaseActivity(){

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, AppInfoActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity Context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    lateinit var binding: AppInfoDataBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_info)
    }

    override fun initData() {
        binding.tvAppVersionName.text = "app版本:2.11.19"
        binding.tvBrand.text = "品牌:${Build.BRAND}"
        // The account and id are read from SharedCacheUtils each time initData runs, so they
        // reflect whatever is cached at that moment.
        binding.tvUserName.text = "用户账号:${SharedCacheUtils.getInstance(this).getUserAccount()}"
        binding.tvDevice.text = "设备名:${Build.DEVICE}"
        binding.tvManufacturer.text = "制造商:${Build.MANUFACTURER}"
        binding.tvModel.text = "型号:${Build.MODEL}"
        binding.tvOsVersion.text = "系统版本:${Build.VERSION.RELEASE}"
        binding.tvUserId.text = "userId:${SharedCacheUtils.getInstance(this).getUserId()}"
    }

    override fun initListener() {

    }

    override fun initObserver() {
        // The toolbar back arrow simply closes this screen.
        binding.ivToolbarBack.setOnClickListener { finish() }
    }
}

package com.telveria.ykt.user.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.app.AppConstants
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.user.databinding.UserActivityAboutBinding
import java.util.Calendar

class AboutActivity : BaseActivity<UserActivityAboutBinding>(UserActivityAboutBinding::inflate) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initView() {

    }

    /**
     * Taps in the current window; set back to zero by the timer or when it reaches five.
     */
    private var clickCount = 0
    override fun initData() {
        // The year is read from the device clock each time the screen loads.
        binding?.copyRightText?.text = "© ${
            Calendar.getInstance().get(Calendar.YEAR)
        } 示例学院"
        binding?.appVersionText?.text = "V${AppUtils.getVersionName(this)}"
    }

    override fun initAction() {
        binding?.toolbarBack?.setClickDelay { finish() }
        binding?.customServiceText?.setOnClickListener {
            // Builds a tel: URI from the displayed text; ACTION_DIAL only fills in the dialer, so
            // the user still has to place the call.
            val uri = Uri.parse("tel:${binding?.customServiceText?.text}")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            // Assigning flags replaces any earlier flags instead of adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        binding?.appIcon?.setOnClickListener {
            // Only the first tap schedules the reset, so the window runs from that tap: taps at 0,
            // 1, 2, 3 and 4 seconds open the page, but with a fourth tap at 6 seconds the count
            // was already zeroed at 5.
            if (clickCount == 0) {
                //第一次点击，开始计时
                binding?.appIcon?.postDelayed({
                    //5秒之内点击5次，有效
                    clickCount = 0
                }, 5 * 1000)
            }
            clickCount++
            if (clickCount >= 5) {
                // Reset first, so coming back needs five new taps.
                clickCount = 0
                startActivity(AppInfoActivity.getIntent(this@AboutActivity))
            }
        }
        // The agreement rows differ only in the "url" extra.
        binding?.userAgreementLayout?.setClickDelay {
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("url", AppConstants.CUSTOM_CLAUSE_URL)
                .navigation()
        }
        binding?.privacyLayout?.setClickDelay {
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("url", AppConstants.PRIVACY_CLAUSE_URL)
                .navigation()
        }
        binding?.childAgreementLayout?.setClickDelay {
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("url", AppConstants.CHILDREN_PRIVACY_URL)
                .navigation()
        }
    }

}

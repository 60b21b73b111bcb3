/*
 * Starts shares through the UMeng social SDK: it first checks that the target app is installed,
 * showing a toast and stopping if not, then builds a ShareAction with the media, platform and
 * callback and calls share. shareBitmap sends an image; shareWeb sends a link card with title,
 * description and thumbnail taken from ShareInfo.
 */
package com.telveria.ykt.share

import android.app.Activity
import android.graphics.Bitmap
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.common.R
import com.telveria.ykt.base.widget.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareHelper {

    /**
     * Returns true if WeChat is installed, otherwise shows the not-installed toast and returns
     * false.
     */
    fun checkWeChatInstalled(activity: Activity): Boolean {
        return if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(activity.getString(R.string.share_weixin_uninstall))
            false
        } else {
            true
        }
    }

    fun shareBitmap(
        activity: Activity,
        bitmap: Bitmap,
        listener: UMShareListener?,
        type: SHARE_MEDIA
    ) {
        // The gate is the WeChat check for every type value.
        if (checkWeChatInstalled(activity)) {
            val image = UMImage(activity, bitmap)
            ShareAction(activity).setPlatform(type).withMedia(image).setCallback(listener).share()

        }
    }

    fun shareWeb(
        activity: Activity, shareMedia: SHARE_MEDIA, shareBean: ShareInfo,
        listener: UMShareListener?
    ) {
        // WeChat and Moments require WeChat, QQ and Qzone require QQ; any other platform goes
        // ahead unchecked.
        if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.show(activity.getString(R.string.share_weixin_uninstall))
                return
            }
        } else if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show(activity.getString(R.string.share_qq_uninstall))
                return
            }
        }

        val action = ShareAction(activity)
        val web = UMWeb(shareBean.url)
        web.setTitle(shareBean.title);//标题
        web.setDescription(shareBean.description);//描述

        // An iconRes of -1 uses the app icon; any other value is taken as a resource id.
        val image = if (shareBean.iconRes == -1) UMImage(
            activity,
            AppUtils.instance.getAppIcon(activity)
        ) else UMImage(activity, shareBean.iconRes)
        // 0 selects SCALE, 1 selects QUALITY, and any other value, e.g. 2, falls back to SCALE.
        when(shareBean.compressStyle){
            0 -> {
                image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
            }
            1 -> {
                image.compressStyle = UMImage.CompressStyle.QUALITY//质量压缩
            }else -> image.compressStyle = UMImage.CompressStyle.SCALE
        }

        web.setThumb(image)

        action.withMedia(web).setPlatform(shareMedia).setCallback(listener).share()

    }
}

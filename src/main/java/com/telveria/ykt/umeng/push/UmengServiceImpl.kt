/*
 * Connects the app's ShareHandler calls to the Umeng share, login and push SDKs. For sharing, a
 * ShareDialog or a screenshot call passes the content and a target SHARE_MEDIA to ShareHelper.
 * Result and auth callbacks go through two adapter classes, which pass the platform name on to the
 * caller's ErrorLogger or Logger. For push, storeValueWithKey sets up PushClient and attaches the
 * two handler properties, which post their work to the main thread. openUrl stores the current
 * activity name, and the notification click handler later reads it to choose a route.
 */
package com.telveria.ykt.umeng.push

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.log.Logger
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.push.PushCallback
import com.telveria.ykt.push.PushClient
import com.telveria.ykt.share.ShareInfo
import com.telveria.ykt.share.ShareDialog
import com.telveria.ykt.share.ShareHelper
import com.telveria.ykt.umeng.bean.MessageCustomInfo
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dagger provides a single instance, so the name stored by openUrl is shared by every later
 * notification click until openUrl is called again.
 */
@Singleton
class UmengServiceImpl @Inject constructor() : ShareHandler {

    // 活动名
    private var simpleName: String? = null

    /** 处理主线程消息 */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Every platform button shares the same ShareInfo. Each button builds its own listener adapter
     * around the caller's ErrorLogger and then closes the dialog.
     */
    override fun share(activity: AppCompatActivity, shareBean: LiveRoomConfig, listener: ErrorLogger) {
        val dialog = ShareDialog.createInstance()
        // 设置分享内容
        val shareContent = ShareInfo(shareBean.subtitle, shareBean.brandName, shareBean.description, shareBean.liveType, shareBean.roomId)
        dialog.setShareDialogListener(object : ShareDialog.ShareDialogListener {
            override fun onWeChatClick() {
                ShareHelper.shareWeb(activity, SHARE_MEDIA.WEIXIN, shareContent, createShareListener(listener))
                dialog.dismiss()
            }

            override fun onWeChatMomentsClick() {
                ShareHelper.shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent, createShareListener(listener))
                dialog.dismiss()
            }

            override fun onQqClick() {
                ShareHelper.shareWeb(activity, SHARE_MEDIA.QQ, shareContent, createShareListener(listener))
                dialog.dismiss()
            }

            override fun onQzoneClick() {
                ShareHelper.shareWeb(activity, SHARE_MEDIA.QZONE, shareContent, createShareListener(listener))
                dialog.dismiss()
            }

            override fun onCopyLinkClick() {

                // The dialog closes before the empty check. When the subtitle is null or empty,
                // the dialog still closes, but nothing is copied and no toast appears.
                dialog.dismiss()
                if (TextUtils.isEmpty(shareBean.subtitle)) {
                    return
                }

                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 剪贴板的数据。创建一个 ClipData 对象，它封装了写入剪贴板的数据。
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", shareBean.subtitle))
                ToastUtils.show("已复制到剪切板")
            }
        })
        // The room title is used as the fragment tag for the dialog.
        dialog.show(activity.supportFragmentManager, shareBean.title)
    }

    override fun init(context: Context) {
        // 释放分享资源
        UMShareAPI.get(context).release()

    }

    /**
     * Passes activity results to UMShareAPI so it can finish a share or auth flow that came back
     * through this activity.
     */
    override fun onActivityResult2(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * isTimeline true shares the bitmap to WeChat Moments, and false shares it to a WeChat chat.
     * Both use the same listener adapter.
     */
    override fun shareScreenshot(activity: Activity, bitmap: Bitmap, listener: ErrorLogger, isTimeline: Boolean) {
        if (isTimeline) {
            // 微信朋友圈截屏
            ShareHelper.shareBitmap(activity, bitmap, createShareListener(listener), SHARE_MEDIA.WEIXIN_CIRCLE)
        } else {
            // 微信好友截屏
            ShareHelper.shareBitmap(activity, bitmap, createShareListener(listener), SHARE_MEDIA.WEIXIN)
        }
    }

    /**
     * When WeChat is not installed, nothing is requested and authListener receives no callback at
     * all.
     */
    override fun showShareDialog(activity: Activity, authListener: Logger) {
        // 已安装微信客户端
        if (ShareHelper.checkWeChatInstalled(activity)) {
            // The user-info result and any error arrive through ShareAuthListenerAdapter, keyed by
            // the platform name.
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, createAuthListener(authListener))
        }
    }

    /**
     * Inside apply, the handler assignments run after init, on the same PushClient instance. Every
     * vendor channel is registered with the application context, not an activity.
     */
    override fun storeValueWithKey(umengAppKey: String, umengPushSecret: String, channel: String) {
        PushClient.getInstance().apply {
            init(BaseApplication.context, umengAppKey, channel, umengPushSecret, PushTokenCallback())
            // 设置消息接收处理
            pushAgent.messageHandler = messageHandler
            // 设置通知点击处理
            pushAgent.notificationClickHandler = notificationClickHandler

            // 注册小米推送
            registerXiaomi(BaseApplication.context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
            // 注册华为推送
            registerHuawei(BaseApplication.context)
            // 注册魅族推送
            registerMeizu(BaseApplication.context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")

            // 加密上传日志信息
            UMConfigure.setEncryptEnabled(true)
            //设置页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }
    }

    /**
     * This only stores the name. It affects routing only when a notification is clicked later,
     * where it is looked up in BaseApplication.tagMap.
     */
    override fun openUrl(simpleName: String) {
        this.simpleName = simpleName
    }

    override fun storeValue(aliasId: String, aliasType: String) {
        // The alias is bound through PushClient. The outcome goes to AliasBindCallback.
        PushClient.getInstance().setAlias(aliasId, aliasType, AliasBindCallback)
    }

    override fun removeValue(aliasId: String, aliasType: String) {
        PushClient.getInstance().deleteAlias(aliasId, aliasType, AliasUnbindCallback)
    }

    /**
     * A null listener still gives a working adapter, which then drops every event.
     */
    private fun createShareListener(listener: ErrorLogger?): UMShareListener {
        return ShareResultListenerAdapter(listener)
    }

    private fun createAuthListener(listener: Logger): UMAuthListener {
        return ShareAuthListenerAdapter(listener)
    }

    /**
     * Both push handlers post through this, so their work runs on the main looper whichever thread
     * the SDK calls them on.
     */
    private fun obtainHandler(): Handler {
        return mainHandler
    }

    /**
     * 推送消息处理：收到通知时在主线程通知刷新消息列表，收到自定义消息时在主线程统计消息点击
     */
    private val messageHandler: UmengMessageHandler =
        object : UmengMessageHandler() {
            // The refresh is posted, not run, so it happens on the main thread after this method
            // returns. The notification is still shown by the superclass.
            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {

                // 在主线程通知刷新消息列表
                obtainHandler().post(MessageListRefreshTask)

                super.dealWithNotificationMessage(context, msg);
            }

            // The superclass is not called here, so a custom message is only tracked and never
            // displayed.
            override fun dealWithCustomMessage(context: Context, msg: UMessage) {
                // 将数据上传至友盟服务器
                obtainHandler().post(MessageClickTrackTask(msg))
            }
        }

    /**
     * 通知消息列表刷新事件
     */
    object MessageListRefreshTask : Runnable{
        override fun run() {
            // Subscribers must observe the same key with the Boolean type to receive this event.
            LiveEventBus.get("updateMessageList", Boolean::class.java)
                .post(true)
        }
    }

    /**
     * 消息点击事件统计
     */
    class MessageClickTrackTask(private val message: UMessage) : Runnable {
        override fun run() {
            // The task uses the application context, so it needs no Context of its own, only the
            // message.
            UTrack.getInstance(BaseApplication.context)
                .trackMsgClick(message);
        }
    }

    /**
     * set alias callback
     */
    object AliasBindCallback : UTrack.ICallBack {
        override fun onMessage(isSuccess: Boolean, message: String?) {

        }
    }

    /**
     * unset alias callback
     */
    object AliasUnbindCallback : UTrack.ICallBack {
        override fun onMessage(isSuccess: Boolean, message: String?) {

        }
    }

    /**
     * 通知的自定义行为
     */
    private val notificationClickHandler: UmengNotificationClickHandler =
        object : UmengNotificationClickHandler() {
            // Takes the type from the custom JSON payload, then routes by it. Which routes are
            // possible depends on whether the activity stored by openUrl is listed in tagMap.
            override fun dealWithCustomAction(context: Context, msg: UMessage) {
                // 消息类型: course-课程，system-系统，trade-交易，saltScore-盐分，exchange-兑换
                var type = ""
                if (!TextUtils.isEmpty(msg.custom)) {
                    // A parse that returns null, or a payload without a type, leaves type empty.
                    // An empty or null custom field skips parsing altogether.
                    val gsonTemp = GsonUtils.gson2Bean(msg.custom, MessageCustomInfo::class.java)
                    // A custom payload without a type field (or the JSON null) leaves type
                    // empty.
                    type = gsonTemp?.type ?: ""
                }
                // 当前活动名已登记在tagMap中
                if (null != BaseApplication.tagMap && BaseApplication.tagMap.containsKey(simpleName)) {
                    // A type outside the five listed values, such as an empty string, matches no
                    // branch, so nothing opens in this case.
                    when (type) {
                        "course" -> { // 课程
                            // This is the same destination the else branch uses. Here it is
                            // reached only for the course type.
                            ARouter.getInstance().build("/main/main").withString(
                                    "next_action", type).navigation()
                        }
                        "system" -> { // 系统
                            // CLEAR_TOP means that if the coupon list is already in the task, the
                            // activities above it are removed instead of a new copy being stacked.
                            ARouter.getInstance().build("/coupon/list").addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                        }
                        "trade" -> { // 交易
                            // 交易记录
                            ARouter.getInstance().build("/web/webviewActivity").withString("url", "${DataContext.getInstance().modeUrl}m-shop/userOrderNew").navigation()
                        }
                        "saltScore" -> { // 盐分
                            // Opens the message screen already filtered to the saltScore category.
                            ARouter.getInstance().build("/msg/message").withString("type_key", "saltScore").navigation()
                        }
                        "exchange" -> { // 兑换
                            // The web page address is modeUrl followed by a fixed path, read at
                            // click time.
                            ARouter.getInstance().build("/web/webviewActivity").withString("url", "${DataContext.getInstance().modeUrl}refund/record").navigation()
                        }
                    }
                } else {
                    // When the stored activity name is not in tagMap, the main screen opens for
                    // every type, even an empty or unknown one. It receives the type as
                    // next_action.
                    ARouter.getInstance().build("/main/main").withString("next_action", type).navigation()
                }
            }
        }

    /**
     * 推送注册回调
     */
    private class PushTokenCallback : PushCallback {
        /**
         * 获取推送token
         */
        override fun onSuccess(deviceToken: String) {
            LogUtils.info("push onSuccess device token: $deviceToken")
            // The token is cached so other code can read it through SharedCacheUtils. Each new
            // success overwrites the previous value.
            SharedCacheUtils.getInstance(BaseApplication.context).deviceToken = deviceToken
        }

        /**
         * On failure the error is only logged. Any previously cached token stays as it was.
         */
        override fun onFailure(errorCode: String, errorMessage: String) {
            LogUtils.info("push onFailure: $errorCode $errorMessage")
        }
    }

    /**
     * Maps share events to log levels: start goes to info, result to debug, error to error with
     * the throwable, and cancel to warn. A null platform or a null listener skips the call.
     */
    private class ShareResultListenerAdapter(private val listener: ErrorLogger?) : UMShareListener{

        override fun onStart(share_media: SHARE_MEDIA?) {
            share_media?.name?.let {
                listener?.info(it)
            }
        }

        override fun onResult(share_media: SHARE_MEDIA?) {
            share_media?.name?.let {
                listener?.debug(it)
            }
        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            share_media?.name?.let {
                listener?.error(it, throwable)
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            share_media?.name?.let {
                listener?.warn(it)
            }
        }

    }

    /**
     * Every callback passes on only the platform name, together with the action code and any
     * extras. A null platform drops the event.
     */
    private class ShareAuthListenerAdapter(private val listener: Logger) : UMAuthListener{
        override fun onStart(share_media: SHARE_MEDIA?) {
            share_media?.name?.let {
                listener.log(it)
            }
        }

        override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
            share_media?.name?.let {
                // A null info map is replaced by an empty one, so the Logger always receives a
                // non-null map.
                listener.logWithExtras(it, i, map ?: emptyMap())
            }
        }

        override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
            share_media?.name?.let {
                listener.logError(it, i, throwable)
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
            share_media?.name?.let {
                listener.logWithCode(it, i)
            }
        }

    }


}

/*
 * Runs carrier one-tap login: it creates the verify helper, pre-fetches the number, styles and
 * opens the authorization page, and turns the returned carrier token into an app session. Control
 * flows from initAuthHelper to the pre-fetch callback, which calls buildAuthPage and then
 * requestLoginToken, and from there to TokenResultListener, which exchanges the token with the
 * backend inside a coroutine. Every method reads the shared authHelper, which only initAuthHelper
 * assigns, so it must run first. When the environment check or the pre-fetch fails, or the user
 * taps the custom link, the code falls back to LoginActivity. A successful exchange stores the
 * tokens in AppPreferences and posts them through the LoadingViewModel.
 */
package com.telveria.ykt.login.ui.login

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.AppConstants
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.ErrorBodyBean
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.R
import com.telveria.ykt.login.api.LoginApis
import com.telveria.ykt.login.data.bean.LoginBean
import com.telveria.ykt.network.NetWork
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMCustomInterface
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 运营商一键登录 Helper 类
 */
class OneClickLoginHelper (val loginProvide: LoadingViewModel) {

    /**
     * Null until initAuthHelper runs. Calls made with ?. do nothing before then, while the !!
     * calls in buildAuthPage would throw.
     */
    private var authHelper : UMVerifyHelper? = null
    /**
     * One listener instance is handed to getInstance, so the result of every getLoginToken call
     * arrives here. Because it is an inner class, it can reach authHelper and saveTokens.
     */
    private val tokenListener: UMTokenResultListener = TokenResultListener()

    /**
     * 初始化授权登录控件，并预先获取授权码
     */
    fun initAuthHelper(){
        authHelper = UMVerifyHelper.getInstance(BaseApplication.getInstance(), tokenListener)
        authHelper?.setAuthSDKInfo("")
        // If the device cannot use carrier verification, the user goes straight to the normal
        // LoginActivity and no pre-fetch is attempted.
        if(!authHelper!!.checkEnvAvailable()){
            LogUtils.print("当前网络不支持，请检测蜂窝网络后重试")
            BaseApplication.getInstance().startActivity(LoginActivity.getIntent(BaseApplication.getInstance()))
        }else{
            // Building the page and requesting the token wait for the pre-fetch result, so
            // buildAuthPage always runs before requestLoginToken within this callback.
            authHelper?.accelerateLoginPage(0, object : UMPreLoginResultListener {
                override fun onTokenSuccess(vendor: String?) {
                    buildAuthPage()
                    requestLoginToken()
                    LogUtils.print("预取号成功！$vendor")
                }

                // A failed pre-fetch never opens the authorization page and falls back to
                // LoginActivity instead.
                override fun onTokenFailed(_vendor: String?, ret: String?) {
                    LogUtils.print("$_vendor -----$ret")
                    BaseApplication.getInstance().startActivity(LoginActivity.getIntent(BaseApplication.getInstance()))
                }
            })
        }
    }

    /**
     * 自定义授权页面
     */
    private fun buildAuthPage(){
        // This label stands in for the built-in switch button, which setSwitchAccHidden(true)
        // hides below. It uses the same offset value, 320, as setSwitchOffsetY, so it sits where
        // that button would be.
        var tv = TextView(BaseApplication.getInstance())
        val tvParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, pxToDp(50F))
        // -1 is the value of RelativeLayout.TRUE, so this turns the horizontal-centering rule on.
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
        tvParams.setMargins(0, pxToDp(320F), 0, 0)//四个参数分别是左上右下
        tv.text = "更多登录方式"
        tv.setTextColor(-0x666666)//设置文字颜色
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        tv.layoutParams = tvParams//给控件设置参数
        // Clearing the earlier custom views first means a repeated build replaces the label
        // instead of adding a second copy.
        authHelper?.removeAuthRegisterXmlConfig()
        authHelper?.removeAuthRegisterViewConfig()
        // Taps on the label go to BackToLoginClickListener.
        authHelper!!.addAuthRegistViewConfig("", UMAuthRegisterViewConfig.Builder()
                .setView(tv)//添加控件到自定义布局上
                .setRootViewId(0)
                .setCustomInterface(BackToLoginClickListener)//监听控件的点击回调
                .build())
        // The vertical offsets stack from top to bottom: logo at 80, number at 170, login button
        // at 250 and the custom link at 320. Changing one value can make the items overlap. The
        // privacy checkbox stays visible, and the agreement prompt toast is enabled.
        authHelper?.setAuthUIConfig(UMAuthUIConfig.Builder()
                .setStatusBarColor(Color.WHITE)//状态栏背景颜色
                .setLightColor(true)//状态栏文字颜色
                .setNavColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.common_white))//导航栏背景颜色
                .setNavText("")//导航栏文字
                .setNavReturnImgPath("login_ic_off")//返回按钮图标
                .setNavReturnImgWidth(20)//返回按钮图标宽度
                .setNavReturnImgHeight(20)//返回按钮图标高度
                .setSloganHidden(true)//隐藏认证方提供的slogan
                .setLogoImgPath("login_ic_login_logo")//登录界面Logo图片
                .setLogoWidth(60)//Logo图片宽度
                .setLogoHeight(60)//Logo图片高度
                .setLogoOffsetY(80)//Logo距离界面顶部偏移量
                .setNumberSize(18)//手机号掩码字体大小
                .setNumberColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.login_auth_num))//手机号掩码字体颜色
                .setNumFieldOffsetY(170)//号码栏布局相对于状态栏的偏移值
                .setLogBtnText("本机号码一键登录")//登录按钮上的文字
                .setLogBtnTextSize(16)//登录按钮上的文字大小
                .setLogBtnOffsetY(250)//登录按钮偏移量
                .setLogBtnMarginLeftAndRight(40)//登录按钮左右两边距离屏幕边缘的距离
                .setSwitchAccText("更多登录方式")//切换按钮文字内容
                .setSwitchAccHidden(true)//切换按钮是否可见，在这里设置为隐藏
                .setSwitchAccTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.login_auth_num))//切换按钮文字颜色
                .setSwitchAccTextSize(14)//切换按钮文字大小
                .setSwitchOffsetY(320)//切换按钮偏移量
                .setCheckboxHidden(false)//选择框是否默认隐藏
                .setLogBtnToastHidden(false)//协议提示栏是否隐藏
                .setUncheckedImgPath("login_ic_check_normal")//选择框按钮显示图标
                .setCheckedImgPath("login_ic_check_pressed")//选择框按钮图标
                .setAppPrivacyOne("" + BaseApplication.getInstance().resources.getString(R.string.login_user_agreement) + "", AppConstants.CUSTOM_CLAUSE_URL)//用户协议
                .setAppPrivacyTwo("" + BaseApplication.getInstance().resources.getString(R.string.login_privacy) + "", AppConstants.PRIVACY_CLAUSE_URL)//隐私条款
                .setAppPrivacyThree("" + BaseApplication.getInstance().resources.getString(R.string.login_child_agreement) + "", AppConstants.CHILDREN_PRIVACY_URL)//儿童隐私协议
                .setPrivacyBefore("登录即代表你阅读并同意")//隐私条款文字前内容
                .setPrivacyEnd("并使用本机号码登录")//隐私条款文字后内容
                .setProtocolGravity(Gravity.LEFT)//协议文字居左
                .setAppPrivacyColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.login_auth_num), ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorPrimary))//协议文字颜色
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置授权页面方向为 竖向
                .setAuthPageActIn("in_activity", "out_activity")//打开授权页面时的窗口动画
                .setAuthPageActOut("in_activity", "out_activity")//关闭授权页面时的窗口动画
                .create())
    }

    /**
     * Hides the spinner, then closes the page. Every backend response on the success path ends
     * here, while the exception paths only hide the spinner and leave the page open.
     */
    fun hideAuthPage() {
        authHelper?.hideLoginLoading()
        authHelper?.quitLoginPage()
    }

    /**
     * 自定义“切换账号”按钮，回调“切换账号”按钮点击事件
     */
    private object BackToLoginClickListener : UMCustomInterface {
        /**
         * As a singleton, this object holds no reference to the helper. It opens LoginActivity but
         * does not close the authorization page.
         */
        override fun onClick(context: Context?) {
            BaseApplication.getInstance().startActivity(LoginActivity.getIntent(BaseApplication.getInstance()))
        }
    }

    /**
     * 登录Token结果回调
     */
    inner class TokenResultListener : UMTokenResultListener {
        /**
         * ret is a JSON string. If parsing fails, umTokenRet stays null and the callback ends
         * without any user feedback.
         */
        override fun onTokenSuccess(ret: String) {
            var umTokenRet: UMTokenRet? = null
            try {
                umTokenRet = Gson().fromJson(ret, UMTokenRet::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if(null != umTokenRet && "" != umTokenRet!!.code){
                // GlobalScope ties the request to no lifecycle, so it keeps running after the page
                // or the activity is gone.
                GlobalScope.launch {
                    try {
                        // The request and all of its handling, including navigation, toasts and
                        // hideAuthPage, run on the IO dispatcher.
                        withContext(Dispatchers.IO) {
                            val apis = NetWork.create(LoginApis::class.java, LoginApis::loginAndRegisterByToken)
                            val loginBean = LoginBean("", umTokenRet.token)
                            val entity = apis.loginAndRegisterByToken(loginBean)
                            if (entity.isSuccess()) {
                                val account = ""
                                // Tokens are saved before branching, so new and returning users
                                // both get a stored session. If entity.data is null, null tokens
                                // are passed on.
                                saveTokens(account, entity.data?.token, entity.data?.refreshToken)
                                val newReg = entity.data?.extend?.newReg ?: ""
                                // Only the exact string "true" counts as a new registration. A
                                // missing extend or newReg falls into the returning-user path,
                                // which posts loginIn.
                                if ("true" == newReg) {
                                    if (entity.ext != null) {
                                        val ext = entity.ext.toString()
                                        // A malformed ext throws JSONException, which the outer
                                        // catch handles with the generic toast. optString returns
                                        // an empty string when saltScoreInfo is absent.
                                        val jsonObject = JSONObject(ext)
                                        val saltScoreInfo = jsonObject.optString("saltScoreInfo")
                                        // navigation() is called here without an activity context,
                                        // so the NEW_TASK flag is needed to start the activity.
                                        ARouter.getInstance().build("/login/SetPwdAct").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("data",saltScoreInfo).navigation()
                                    }else{
                                        ARouter.getInstance().build("/login/SetPwdAct").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("data",null).navigation()
                                    }
                                    hideAuthPage()
                                } else {
                                    // Signals listeners of the loginIn key that a returning user
                                    // is now logged in.
                                    LiveEventBus.get("loginIn", Boolean::class.java).post(true)
                                    hideAuthPage()
                                }
                            } else {
                                // Shows the server's failure message and closes the page.
                                ToastUtils.show(entity.msg)
                                hideAuthPage()
                            }
                        }
                    } catch (ex: Exception) {
                        // 网络请求出现异常
                        if (ex is retrofit2.HttpException) {
                            // If the error body is null or not valid JSON, reading msg throws. The
                            // inner catch handles that case, so the spinner is still hidden.
                            try {
                                val msg = Gson().fromJson(
                                        ex.response()?.errorBody()?.string(),
                                        ErrorBodyBean::class.java
                                ).msg
                                ToastUtils.show(msg)
                                // Only the spinner is hidden, so the user stays on the
                                // authorization page and can try again.
                                authHelper?.hideLoginLoading()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                authHelper?.hideLoginLoading()
                            }
                        } else {
                            ToastUtils.show("")
                            authHelper?.hideLoginLoading()
                        }
                    }
                }
            }
        }

        override fun onTokenFailed(ret: String) {
            // The spinner is hidden first, so it clears even if the parsing below fails.
            authHelper?.hideLoginLoading()
            var tokenRet: UMTokenRet? = null
            try {
                tokenRet = Gson().fromJson(ret, UMTokenRet::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // If parsing failed, tokenRet is null and tokenRet?.code yields null, so the
                // comparison still passes and the toast is shown.
                if("" != tokenRet?.code){
                    ToastUtils.show("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Persists the session, then posts the values to the view model. postValue is used because
     * callers run on the IO dispatcher.
     */
    private fun saveTokens(account: String?, accessToken: String?, refreshToken: String?) {
        val preferences = AppPreferences.getInstance(BaseApplication.getInstance())
        preferences.setAccount(account)
        preferences.setAccessToken(accessToken)
        preferences.setRefreshToken(refreshToken)
        preferences.setLogin(true)

        // The title and content live data carry the access token and the refresh token, in that
        // order.
        loginProvide.getTitleLiveData().postValue(accessToken)
        loginProvide.getContentLiveData().postValue(refreshToken)
        loginProvide.getLoadingLiveData().postValue(true)

    }

    /**
     * 请求登录Token
     */
    private fun requestLoginToken(){
        // Opens the authorization page configured in buildAuthPage. The result arrives in
        // tokenListener, which initAuthHelper registered.
        authHelper?.getLoginToken(BaseApplication.getInstance(), 0)
    }
}

/*
 * Provides a shared base for screens. onCreate applies the app theme, styles the status bar
 * according to the SDK level, reports app start to the push agent, and then calls the four
 * abstract init hooks in a fixed order. Permission requests go through one lazily created
 * RxPermissions instance. Their subscriptions are collected in a shared CompositeDisposable that
 * onDestroy disposes and drops. A single loading dialog is shown and hidden through showLoading
 * and dismissLoading, and getResources keeps the font scale at 1.
 */
package com.telveria.ykt.framework.activity

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.telveria.ykt.framework.R
import com.telveria.ykt.framework.dialog.LoadingDialogFragment
import com.telveria.ykt.framework.utils.statusbar.StatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.message.PushAgent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ## 对activity的基类进行统一封装
 */
@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Lazy, so RxPermissions is built on the first permission request, and that same instance
     * serves every later request.
     */
    private val permissionsProvider by lazy {
        RxPermissions(this)
    }
    /**
     * Created by the first addDisposable call and set back to null in onDestroy, so an
     * addDisposable call after that starts a new container.
     */
    var disposables: CompositeDisposable? = null
    /**
     * Holds a dialog only from showLoading until dismissLoading clears it.
     */
    private var loadingDialog : LoadingDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {


        // Called before super.onCreate so the theme is in place while the window and its views are
        // created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        try {
            // On API 21 and 22 the status bar gets a white background and StatusBarHelper is
            // applied. From API 23 the light-status-bar flag is or'ed into the existing flags,
            // which keeps the other flags set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            ) {
                window.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = resources.getColor(R.color.common_white)
                }
                StatusBarHelper.setStatusBar(this)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.decorView.systemUiVisibility =
                            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } catch (e: Exception) {
            // A styling failure is only printed, so onCreate still reaches the push call and the
            // init hooks.
            e.printStackTrace()
        }


        PushAgent.getInstance(this).onAppStart()
        // The hooks run once per onCreate in this order: view, data, listener, observer.
        initView()
        initData()
        initListener()
        initObserver()
    }

    /**
     * 设置字体大小不随系统字体大小变化 重写getResources()方法
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        //系统字体缩放
        if (configuration.fontScale != 1f) {
            //改变字体为1f
            configuration.fontScale = 1f
            // Writing fontScale back into the configuration makes later calls see 1f and skip the
            // update. For example, a system scale of 1.3 is reset to 1.0 on the first call.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }


    protected fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
        // The class simple name is used as the fragment tag; the same dialog instance is reused
        // until dismissLoading clears it, and is shown at once so a second call finds it added.
        if (loadingDialog?.isAdded != true) {
            loadingDialog?.showNow(supportFragmentManager, LoadingDialogFragment::class.java.simpleName)
        }
    }

    /**
     * 初始化View
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化监听事件
     */
    protected abstract fun initListener()

    /**
     * 初始化观察者事件
     */
    protected abstract fun initObserver()

    fun dismissLoading() {
        // Clearing the field makes the next showLoading build a fresh dialog.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * ## 申请运行时权限简单封装
     *
     * @param permissionsList 需要访问的权限
     * @param grantFunc 通过之后执行的方法
     * @param denyFunc 未通过时执行的方法
     *
     */
    protected fun withPermissions(
        permissionsList: Array<String>,
        grantFunc: (() -> Unit)? = null,
        denyFunc: (() -> Unit)? = null
    ) {
        // request emits one Boolean, true only if every listed permission is granted, and
        // PermissionResultCallback turns it into grantFunc or denyFunc.
        val observable =
            getRxPermissions().request(*permissionsList)
                .subscribe(PermissionResultCallback(grantFunc, denyFunc))
        addDisposable(observable)
    }

    /**
     * ## 申请运行时权限简单封装
     *
     * @param permissionsList 需要访问的权限
     * @param block 申请权限的结果(用户操作)高阶函数
     *
     */
    protected fun withPermissions(
        permissionsList: Array<String>,
        block: (name: String, grant: Boolean) -> Unit
    ) {
        // requestEach emits one Permission per name, so block runs once for each listed
        // permission.
        val observable = getRxPermissions()
            .requestEach(*permissionsList)
            .subscribe(PermissionEachCallback(block))
        addDisposable(observable)
    }

    /**
     * 添加订阅者事件
     */
    protected fun addDisposable(dispose: Disposable) {
        // Creates the container and stores it in the field on first use.
        val disposables = disposables ?: CompositeDisposable().also {
            disposables = it
        }
        disposables.add(dispose)
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose cancels the pending permission subscriptions so their callbacks stop, and clear
        // then empties the container.
        disposables?.run {
            if (!isDisposed) {
                dispose()
            }
            clear()
        }
        disposables = null
    }

    private fun getRxPermissions(): RxPermissions {
        return permissionsProvider
    }

}

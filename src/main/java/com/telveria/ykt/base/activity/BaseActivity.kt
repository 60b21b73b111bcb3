/*
 * Base screen that inflates a view binding through the factory passed to the constructor, sets it
 * as content, and posts initView, initData and initAction to run in that order. It also acts as a
 * coroutine scope for the screen: its context is a MainScope that onDestroy cancels. It also holds
 * helpers that subclasses call: status bar colouring, a shared loading dialog whose dismiss is
 * delayed, font scale pinned to 1 in getResources, and an AutoDispose converter that ends at
 * ON_DESTROY.
 */
package com.telveria.ykt.base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.telveria.ykt.base.R
import com.telveria.ykt.base.dialog.LoadingDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * setBinding is called once, in onCreate, so binding is unset until then and reading it earlier
 * throws.
 */
abstract class BaseActivity<T : ViewBinding>(private val setBinding: (LayoutInflater) -> T) : AppCompatActivity(), CoroutineScope {
	abstract fun initView()
	abstract fun initData()
	abstract fun initAction()

	/**
	 * Coroutines launched from a subclass use this MainScope, so they run on the main dispatcher
	 * and end when onDestroy calls cancel().
	 */
	private val scope = MainScope()
	override val coroutineContext: CoroutineContext
		get() = scope.coroutineContext

	/**
	 * Lazy, so the Handler and the dialog are only built the first time they are used.
	 */
	private val handlerLazy = lazy {
		Handler(Looper.getMainLooper())
	}
	private val loadingDialogLazy = lazy {
		LoadingDialog()
	}
	val loadingDialog get() = loadingDialogLazy.value
	lateinit var binding: T
		protected set

	/**
	 * 是否可见
	 */
	var isVisibleToUser = false

	/**
	 * 开始
	 */
	protected open fun beforeCreate() {}

	override fun onCreate(savedInstanceState: Bundle?) {
		// beforeCreate runs before super.onCreate, so a subclass can do work that must come before
		// the window is set up.
		beforeCreate()
		super.onCreate(savedInstanceState)
		binding = setBinding(layoutInflater)
		setContentView(binding.root)
		// post queues the three init calls on the main thread to run after onCreate returns, so
		// the immersion bar below is applied before them.
		binding.root.post {
			initView()
			initData()
			initAction()
		}
		if (isImmersionEnabled()) {
			applyWhiteImmersionBar()
		}
	}

	/**
	 * 设置沉浸式主题
	 */
	protected fun applyBlueImmersionBar() {
		// The three variants differ only in status bar colour; each keeps dark status text and
		// dark navigation icons.
		ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows()).statusBarColor(R.color.FF3CA3F8).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
	}

	protected fun applyWhiteImmersionBar() {
		ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows()).statusBarColor(R.color.common_white).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
	}

	protected fun applyBlackImmersionBar() {
		ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows()).statusBarColor(R.color.common_black).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
	}


	protected open fun isImmersionEnabled(): Boolean = true

	protected open fun isFitsSystemWindows(): Boolean = true

	override fun onResume() {
		// The flag is true from here until onPause clears it.
		isVisibleToUser = true
		super.onResume()
		// On first start this post is queued after the one in onCreate, so onPageShown runs after
		// initAction.
		binding.root.post {
			onPageShown()
		}
	}


	override fun onConfigurationChanged(newConfig: Configuration) {
		if (newConfig.fontScale != 1f) {
			// Called only for its side effect of resetting the font scale.
			getResources()
		}
		super.onConfigurationChanged(newConfig)
	}

	override fun getResources(): Resources {
		val res = super.getResources()
		// For any scale other than 1, e.g. 1.3 from system settings, a fresh Configuration is
		// applied. setToDefaults puts its fontScale to 1, so text ignores the user's scale.
		if (res.configuration.fontScale != 1f) {//非默认值
			val newConfig = Configuration()
			newConfig.setToDefaults()//设置默认
			res.updateConfiguration(newConfig, res.displayMetrics)
		}
		return res
	}


	override fun onPause() {
		isVisibleToUser = false
		super.onPause()
	}

	/**
	 * 页面展示后
	 */
	protected open fun onPageShown() {}

	override fun onDestroy() {
		super.onDestroy()
		cancel()
	}

	private val handler get() = handlerLazy.value

	protected fun showLoadingDialog() {
		// showNow commits at once, so isAdded is already true for a second call and the dialog is
		// not added twice.
		if (!loadingDialog.isAdded) {
			loadingDialog.showNow(supportFragmentManager, LoadingDialog::class.java.simpleName)
		}
	}

	fun dismissLoadingDialog() {
		// Pending dismisses are dropped first, so several calls close the dialog once, 300 ms
		// after the last call.
		handler.removeCallbacksAndMessages(null)
		handler.postDelayed({
			loadingDialog.dismissAllowingStateLoss()
		}, 300)
	}

	open fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
		// The returned converter disposes the Rx subscription when this activity reaches
		// ON_DESTROY.
		val provider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
		return AutoDispose.autoDisposable(provider)
	}
}

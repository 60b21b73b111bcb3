/*
 * Hosts a web page in a WebViewFragment inside a pull-to-refresh layout, and lets the page ask
 * through a JS bridge message to save an image to the device. initData builds the fragment from
 * the URL extra, and initListener and initObserver then use that fragment, so initData must run
 * before them. Pulling down reloads the web view, and the fragment's loading LiveData reporting
 * false is passed back to the refresh layout. An "imgSave" message leads to a storage permission
 * request, a Glide bitmap load, and a save through BitmapSaver that ends in a toast and hides the
 * download spinner.
 */
package com.telveria.ykt.ui.assistconsole

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telveria.ykt.AssistConsoleActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.AppPaths
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.bitmap.BitmapSaver
import com.telveria.ykt.framework.webview.JsBridge
import com.telveria.ykt.framework.webview.WebViewFragment
import com.telveria.ykt.framework.widget.image
import com.telveria.ykt.framework.widget.toast
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 助教控制台:可下拉刷新的webview页面
 *
 */
class AssistConsoleActivity : BaseActivity(), OnRefreshListener {

    companion object {

        /**
         * Intent extra key under which the caller's page URL travels.
         */
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun getIntent(context: Context?, url: String?): Intent {
            val intent = Intent(context, AssistConsoleActivity::class.java)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // removed instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

    /**
     * Assigned in initView; every later use goes through safe calls.
     */
    private var binding: AssistConsoleActivityBinding? = null

    private var url: String? = null

    private var mPermissions: RxPermissions? = null

    private var webViewFragment: WebViewFragment? = null

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assist_console)
    }

    override fun initData() {

        // 刷新头的颜色
        (binding?.smartRefreshLayout?.getRefreshHeader() as MaterialHeader?)?.a(intArrayOf(0xff3ca3f8.toInt()))

        mPermissions = RxPermissions(this)
        // The client marker is appended to the passed URL, so an extra "X" is loaded as
        // "X?client=android".
        url = intent.getStringExtra(EXTRA_URL) + "?client=android"
        webViewFragment = WebViewFragment.newInstance(url!!, false)
        // replace keeps only this fragment in fl_container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, webViewFragment!!)
                .commit()

    }

    override fun initListener() {

        // Observation is tied to this activity's lifecycle, and the !! requires that initData has
        // already created the fragment.
        webViewFragment?.loadingLiveData!!.observe(this, Observer {
            // 页面加载结束
            if (!it) {
                binding?.smartRefreshLayout?.c()
            }
        })

    }


    override fun initObserver() {


        // Back first steps through the web view's history and closes the screen only when there is
        // none left, matching onBackPressed.
        binding?.ivToolbarBack?.setOnClickListener {
            if (webViewFragment?.webView?.canGoBack()!!) {

                webViewFragment?.webView?.goBack()
            } else {
                finish()
            }
        }

        binding?.smartRefreshLayout?.setOnRefreshListener(this)

        // Only the "imgSave" message name is acted on, and its data is used as the image address;
        // every other name is ignored.
        webViewFragment?.webHelper?.setJsMessageHandler(object : JsBridge.JsMessageHandler {
            override fun onMessage(name: String?, data: String?) {
                when (name) {
                    "imgSave" -> {  //保存图片
                        onImgSave(data)
                    }
                }
            }
        })

    }

    fun onImgSave(data: String?) {
        // Posted to the UI thread because the permission request and the spinner visibility change
        // are made from the bridge callback.
        runOnUiThread {

            mPermissions?.c(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    ?.`as`(bindAutoDispose())
                    ?.subscribe({
                        // A false result only shows a prompt to enable permissions; otherwise the
                        // spinner is shown and the image download starts.
                        if (!it!!) {
                            com.telveria.ykt.framework.widget.ToastUtils.show("请打开所需权限")
                        } else {
                            binding?.imgDownloadLoading?.visibility = View.VISIBLE
                            loadAndSaveImage(data)
                        }
                    })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloading restarts the page load, and the loading observer in initListener reacts when
        // it ends.
        webViewFragment?.webView?.reload()
    }

    override fun onBackPressed() {
        if (webViewFragment?.webView?.canGoBack()!!) {
            webViewFragment?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The parameter shadows the url field and holds the image address from the bridge, not the
     * page address.
     */
    private fun loadAndSaveImage(url: String?) {
        com.telveria.ykt.framework.widget.ImageLoader.loadBitmap(this@AssistConsoleActivity, url, object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Success is reported only when the saved file exists and the gallery notification
                // returns true; the spinner is hidden in every branch.
                val path = BitmapSaver.saveBitmap(this@AssistConsoleActivity, resource, AppPaths.imageFileName())
                if (BitmapSaver.exists(this@AssistConsoleActivity, path)) {
                    if (BitmapSaver.notifyGallery(this@AssistConsoleActivity, path)) {
                        com.telveria.ykt.framework.widget.ToastUtils.show("图片保存成功")
                    } else {
                        com.telveria.ykt.framework.widget.ToastUtils.show("图片保存失败")
                    }
                } else {
                    com.telveria.ykt.framework.widget.ToastUtils.show("图片保存失败")
                }
                binding?.imgDownloadLoading?.visibility = View.GONE
            }

            override fun a(placeholder: Drawable?) {
                super.a(placeholder)
            }

            override fun b(errorDrawable: Drawable?) {
                // Reports failure and hides the spinner, so it does not stay visible after a
                // failed load.
                super.b(errorDrawable)
                com.telveria.ykt.framework.widget.ToastUtils.show("图片保存失败")
                binding?.imgDownloadLoading?.visibility = View.GONE
            }

            override fun c(placeholder: Drawable?) {
                super.c(placeholder)
            }
        })
    }

    /**
     * Generic converter that disposes any Rx subscription when this activity reaches ON_DESTROY.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> =
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))

}

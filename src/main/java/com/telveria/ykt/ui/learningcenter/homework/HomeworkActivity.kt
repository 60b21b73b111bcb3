/*
 * Hosts a web page in a WebViewFragment and reacts to messages the page sends through JsBridge. An
 * "openFile" message downloads a file into the app download folder and opens it in an external
 * app, and an "imgSave" message loads an image and stores it as a bitmap. Both first request
 * storage permissions through RxPermissions, with subscriptions disposed at ON_DESTROY, and show
 * imgDownloadLoading until a result arrives. webViewFragment is created in initData, and
 * initListener and initObserver read it, so they expect initData to have run first.
 * Pull-to-refresh reloads webUrl, and back navigation walks the web history before the activity
 * closes.
 */
package com.telveria.ykt.ui.learningcenter.homework

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.telveria.ykt.HomeworkActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.AppPaths
import com.telveria.ykt.framework.bus.RxBus
import com.telveria.ykt.framework.utils.DownloadUtils
import com.telveria.ykt.framework.utils.FileOpenUtils
import com.telveria.ykt.framework.webview.JsBridge
import com.telveria.ykt.framework.webview.WebViewFragment
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.framework.image.BitmapSaver
import com.telveria.ykt.framework.widget.ImageLoader
import com.telveria.ykt.network.entity.ChapterFileInfo
import com.telveria.ykt.network.entity.LessonDetailsReload
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.WebView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.io.File

class HomeworkActivity : BaseActivity(), OnRefreshListener {
    private var binding: HomeworkActivityBinding? = null
    private var permissions: RxPermissions? = null
    /**
     * Kept so that onRefresh reloads the same URL that initData built.
     */
    private var webUrl: String? = null
    private var downloadUtils: DownloadUtils? = null
    private var gson: Gson? = null
    /**
     * One listener serves every openFile download, and its onSuccess reads the shared fileType
     * field.
     */
    private var downloadListener: DownloadUtils.DownloadListener2? = null
    /**
     * Holds the type from the most recent openFile request and is used when the downloaded file is
     * opened.
     */
    private var fileType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework)
    }

    override fun initData() {
        (binding?.refreshLayout?.refreshHeader as MaterialHeader?)?.setColorSchemeColors(-0xc35c08)
        permissions = RxPermissions(this)
        downloadUtils = DownloadUtils.getInstance()
        gson = Gson()
        // The page gets client=android appended as a query string to the URL from the intent
        // extra.
        webUrl = intent.getStringExtra(EXTRA_URL) + "?client=android"
        webViewFragment = WebViewFragment.newInstance(webUrl!!, false)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, webViewFragment!!)
            .commit()
    }

    override fun initListener() {
        binding?.toolbarBack?.setOnClickListener {
            val webView: WebView? = webViewFragment?.getWebView()
            // Uses the same rule as onBackPressed: step back in the web history if possible,
            // otherwise finish.
            if (webView?.canGoBack()!!) {
                webViewFragment?.getWebView()?.goBack()
            } else {
                finish()
            }
        }
        binding?.refreshLayout?.setOnRefreshListener(this)
        downloadListener = object : DownloadUtils.DownloadListener2 {
            override fun onSuccess(filePath: String) {
                val intent = FileOpenUtils.openFile(this@HomeworkActivity, filePath, fileType)
                try {
                    // startActivity throws when no installed app can handle the intent, and the
                    // catch turns that into a toast.
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.show("无法打开文件，请下载相应软件")
                }
                // The loading view is hidden on both success and failure, so it never stays on
                // screen after a download ends.
                binding?.imgDownloadLoading?.visibility = View.GONE
            }

            override fun onStart() {
                binding?.imgDownloadLoading?.visibility = View.VISIBLE
            }

            override fun onFail(error: Exception) {
                ToastUtils.show("打开文件失败")
                binding?.imgDownloadLoading?.visibility = View.GONE
            }

            override fun onProgress(progress: Int, speed: String, timeLeft: String) {}
        }
        // The toolbar title follows the page title that the fragment publishes.
        webViewFragment?.titleLiveData?.observe(this,
            Observer { s -> binding?.title?.text = s })
        webViewFragment?.webHelper?.setMessageHandler(object : JsBridge.JsMessageHandler {
            // Messages are dispatched by type, and any type other than the two below is ignored.
            override fun onMessage(type: String?, data: String?) {
                when (type) {
                    "openFile" -> onOpenAnalysisFile(data)
                    "imgSave" -> onImgSave(data)
                }
            }
        })
    }

    private var webViewFragment: WebViewFragment? = null
    override fun initObserver() {
        // Stops the pull-to-refresh animation once the page has finished loading
        webViewFragment?.loadingLiveData!!.observe(this,
            Observer { loading ->
                if (!loading) {
                    binding?.refreshLayout?.finishRefresh()
                }
            })
    }

    fun onImgSave(url: String?) {
        // The permission request and view changes are posted to the UI thread, so this can be
        // called from the bridge callback.
        runOnUiThread {
            permissions?.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)?.`as`(bindAutoDispose())?.subscribe { granted: Boolean ->
                if (!granted) {
                    ToastUtils.show("请打开所需权限")
                    return@subscribe
                } else {
                    binding?.imgDownloadLoading?.visibility = View.VISIBLE
                    saveImage(url)
                }
            }
        }
    }

    fun onOpenAnalysisFile(data: String?) {
        // Null or empty data, or a JSON parse that yields null, ends the request before any
        // permission prompt.
        if (TextUtils.isEmpty(data)) {
            return
        }
        val rsp: ChapterFileInfo = gson?.fromJson(data, ChapterFileInfo::class.java) ?: return
        runOnUiThread {
            permissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ?.`as`(bindAutoDispose())?.subscribe { granted: Boolean ->
                    if (granted) {
                        fileType = rsp.fileType
                        // Refuses to download when external storage is not mounted, before the
                        // folder is created.
                        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                            ToastUtils.show("请插入sd卡后下载…")
                            return@subscribe
                        }
                        val path: String = AppPaths.downloadPath()
                        val file: File = File(path)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val fileName = rsp.fileName
                        // A name from the page must resolve inside the download folder. A null
                        // name skips this check and goes straight to download.
                        if (fileName != null && !isInsideFolder(file, fileName)) {
                            ToastUtils.show("打开文件失败")
                            return@subscribe
                        }
                        downloadUtils?.download(rsp.url, path, fileName, downloadListener)
                    } else {
                        ToastUtils.show("请打开所需权限")
                    }
                }
        }
    }


    /**
     * Compares canonical paths, so "." and ".." are resolved first. With a folder /dl, "a.pdf"
     * gives /dl/a.pdf, which starts with "/dl/" and passes, while "../a.pdf" gives /a.pdf and
     * fails. An empty name resolves to /dl itself, which lacks the trailing separator and fails.
     * Any exception from resolving the path also counts as outside.
     */
    private fun isInsideFolder(folder: File, name: String): Boolean {
        return try {
            val base = folder.canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the original URL, not whatever page the user has navigated to.
        webViewFragment?.getWebView()?.loadUrl(webUrl)
    }

    private fun saveImage(imageUrl: String?) {
        ImageLoader.load(this, imageUrl, object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The bitmap is written under a name from AppPaths.imageFileName(). Success is
                // reported only if BitmapSaver confirms both that it was saved and that it passes
                // verification.
                val path: String = BitmapSaver.saveBitmap(
                    this@HomeworkActivity,
                    resource,
                    AppPaths.imageFileName()
                )
                if (BitmapSaver.isSaved(
                        this@HomeworkActivity,
                        path
                    ) && BitmapSaver.verify(this@HomeworkActivity, path)
                ) {
                    ToastUtils.show("图片保存成功")
                } else {
                    ToastUtils.show("图片保存失败")
                }
                binding?.imgDownloadLoading?.visibility = View.GONE
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            // A failed load shows the failure toast and hides the loading view, just as a failed
            // save does.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                ToastUtils.show("图片保存失败")
                binding?.imgDownloadLoading?.visibility = View.GONE
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
            }
        })
    }

    override fun onBackPressed() {
        val webView: WebView? = webViewFragment?.getWebView()
        if (webView?.canGoBack()!!) {
            webViewFragment?.getWebView()?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running download, then posts LessonDetailsReload on RxBus so that subscribers
        // can refresh lesson details after the user leaves.
        downloadUtils?.stop()
        RxBus.getDefault().post(LessonDetailsReload())
    }

    companion object {
        private const val EXTRA_URL = "url"
        @JvmStatic
        fun getIntent(context: Context?, url: String?): Intent {
            val intent: Intent = Intent(context, HomeworkActivity::class.java)
            // CLEAR_TOP means that if an instance is already in the task, the activities above it
            // are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

    /**
     * Disposes permission subscriptions at ON_DESTROY, so a late result does not run against a
     * destroyed activity.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this, Lifecycle.Event.ON_DESTROY
            )
        )
    }
}

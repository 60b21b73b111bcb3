/*
 * Hosts one H5 page in a web view and acts as the native side of its bridge. WebViewHelper hands
 * each page call over as a key and a data string, and onJsCall runs it on the UI thread to
 * navigate, close screens, post events, share or change the toolbar. Calls back into the page go
 * through the view model's stringLiveData, which initData observes and runs as javascript: URLs;
 * the player's state arrives on the "webPlayer" event. The view model also holds the back-block
 * dialog and the pull-to-refresh switch, which onBackPressed and the refresh layout read. A file
 * input opens a chooser dialog, and onActivityResult answers the package-level file callbacks with
 * its result once.
 */
package com.telveria.ykt.web

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.route.RouteConstants
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.common.bean.KeyValueBean
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.constant.UrlPaths
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.common.webview.WebHost
import com.telveria.ykt.common.webview.WebViewHelper
import com.telveria.ykt.common.webview.fileCallback
import com.telveria.ykt.common.webview.uriCallback
import com.telveria.ykt.web.bean.RightMenuBean
import com.telveria.ykt.web.bean.WebDialogBean
import com.telveria.ykt.web.bean.WebPlayerBean
import com.telveria.ykt.web.databinding.WebActivityWebviewBinding
import com.telveria.ykt.web.dialog.WebChooseDialog
import com.telveria.ykt.web.dialog.WebConfirmDialog
import com.telveria.ykt.web.dialog.WebDialog
import com.telveria.ykt.web.player.WebPlayerActivity
import com.tencent.smtt.sdk.WebView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * The generic H5 page: loads the "url" extra (relative paths go to the H5 host), answers the
 * page's "webFn" calls and shows the page's dialogs, right menu, file chooser and full-screen player.
 */
@Route(path = RouteConstants.WEB_VIEW_PATH)
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<WebActivityWebviewBinding>(WebActivityWebviewBinding::inflate),
    WebHost<WebView> {

    companion object {
        /** The audio player page's file list (JSON) and the position of the file to play. */
        const val DATA_KEY = "data"
        const val INDEX_KEY = "index"
        /**
         * Request code of the camera, album and file pickers started by choose; onActivityResult
         * answers the page only for this code.
         */
        const val REQUEST_CHOOSE_FILE = 1001
    }

    /**
     * Injected, and handed to WebViewHelper and to its page client.
     */
    @Inject
    lateinit var iLoginProvide: LoadingViewModel

    /**
     * Injected; shares links and screenshots for the page, and is also given every activity result
     * in onActivityResult.
     */
    @Inject
    lateinit var mUmengProvide: ShareHandler

    private val viewModel: WebViewModel by viewModels()
    private lateinit var webViewHelper: WebViewHelper
    /**
     * Set through setLoadError when a load fails; read when the page finishes, to show the error
     * panel.
     */
    private var loadError = false
    /**
     * True once a picker has been started from the chooser, so dismissing the chooser afterwards
     * keeps the page's file callbacks for onActivityResult.
     */
    private var fileChosen = false
    /**
     * Output file of the camera capture; used as the result when the camera returns without a data
     * URI.
     */
    private var photoUri: Uri? = null

    /** What the right side of the toolbar runs: a page function, or a page to open. */
    private var rightAction: (() -> Unit)? = null

    /**
     * Listener for share results; every method ignores what it is given.
     */
    private val shareCallback = object : ErrorLogger {
        override fun info(message: String) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun debug(message: String) = Unit
        override fun warn(message: String) = Unit
    }

    override fun getWebView(): WebView = binding.webView

    override fun initView() {
        // A transparent page has no toolbar, only the floating back button.
        if (intent.getBooleanExtra(RouteConstants.IS_TRAN_KEY, false)) {
            binding.toolbar.visibility = View.GONE
            binding.viewToolbar.visibility = View.GONE
            binding.ivFloatBack.visibility = View.VISIBLE
        }
        // Pull-to-refresh stays off until the page turns it on with LISTEN_RELOAD; a pull reloads
        // the page, and hideLoading ends the refresh.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }

        webViewHelper = WebViewHelper(this, iLoginProvide)
        // Bridge calls are posted to the UI thread, since onJsCall changes views and starts
        // activities.
        webViewHelper.addJsCall { key, data -> runOnUiThread { onJsCall(key, data) } }
        webViewHelper.withWebViewClient(object : WebViewHelper.PageWebViewClient(this, iLoginProvide) {
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                if (loadError) {
                    showError()
                }
                // Runs after every page load, reloads included: a data extra (the audio list) is
                // passed to the page's setData together with the index, which defaults to 0. The
                // text is escaped because it sits inside a single-quoted JS string.
                intent.getStringExtra(DATA_KEY)?.let {
                    webView.loadUrl("javascript:setData('${escapeJs(it)}', ${intent.getIntExtra(INDEX_KEY, 0)})")
                }
            }
        })
        webViewHelper.bindWebView(this, this)
    }

    override fun initData() {
        // Page functions queued by the right menu run here as javascript: URLs; for example,
        // targetAction "refresh" becomes javascript:refresh().
        viewModel.stringLiveData.observe(this) { webViewHelper.loadJs("javascript:$it") }
        viewModel.booleanLiveData.observe(this) { binding.refreshLayout.setEnableRefresh(it) }
        // Kept in the view model so that onBackPressed can read it; a null bean lets back work
        // normally again.
        viewModel.dialogLiveData.observe(this) { viewModel.dialogBean = it }
        // The full-screen player reports its state on this event, and the state is passed to the
        // page's setPlayerState as escaped JSON.
        LiveEventBus.get("webPlayer", WebPlayerBean::class.java).observe(this) {
            webViewHelper.loadJs("javascript:setPlayerState('${escapeJs(Gson().toJson(it))}')")
        }
        binding.webView.loadUrl(WebViewHelper.buildUrl(intent.getStringExtra(RouteConstants.URL_KEY)))
    }

    override fun initAction() {
        binding.ivToolbarBack.setClickDelay { onBackPressed() }
        binding.ivFloatBack.setClickDelay { onBackPressed() }
        // The text and the icon share one action, swapped by showRightText and showRightItem;
        // while it is null, a tap does nothing.
        binding.tvSubTitle.setClickDelay { rightAction?.invoke() }
        binding.ivRightIcon.setClickDelay { rightAction?.invoke() }
        // Hides the error panel before reloading; onPageFinished shows it again if loadError is
        // still set.
        binding.btnReload.setClickDelay {
            hideError()
            binding.webView.reload()
        }
    }

    /**
     * A page that asked to block closing shows its dialog first; otherwise back steps through the
     * page's history before the screen closes.
     */
    override fun onBackPressed() {
        // The bean comes from BLOCK_CLOSE_SHOW_DIALOG; while it is set, every back press shows the
        // dialog and never goes back or closes the screen.
        val bean = viewModel.dialogBean
        when {
            bean != null -> WebDialog.show(bean, supportFragmentManager)
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> super.onBackPressed()
        }
    }

    /**
     * Dispatches one bridge call by its key; keys not listed are ignored. Several keys share a
     * branch, and data is a URL, a flag, JSON or Base64 image text, depending on the key.
     */
    private fun onJsCall(key: String, data: String) {
        when (key) {
            WebViewHelper.OPEN_MODULE, WebViewHelper.TURN_PAGE -> webViewHelper.openUrl(data)
            // The new page is opened before this one finishes, so it is started from this screen.
            WebViewHelper.TURN_PAGE_WITH_EXIT -> {
                webViewHelper.openUrl(data)
                finish()
            }
            WebViewHelper.CLOSE_MODULE, WebViewHelper.BACK_CLOSE_MODULE, WebViewHelper.EXIT_THE_TEST -> finish()
            WebViewHelper.FINISH_TEST -> {
                // Listeners of FINISH_TEST hear that the test has ended before this page closes.
                LiveEventBus.get(WebViewHelper.FINISH_TEST, Boolean::class.java).post(true)
                finish()
            }
            // A null tab posts no tab event; TURN_SHOP_INDEX asks for tab 0.
            WebViewHelper.CLOSE_ALL_MODULE, WebViewHelper.BACK_CLOSE_ALL_MODULE -> openMain(null)
            WebViewHelper.TURN_SHOP_INDEX -> openMain(0)
            WebViewHelper.EXIT -> confirmExit()
            WebViewHelper.UPDATE_NAME -> LiveEventBus.get(WebViewHelper.UPDATE_NAME, Boolean::class.java).post(true)
            WebViewHelper.HIDE_PAGE_TOP -> {
                binding.toolbar.visibility = View.GONE
                binding.viewToolbar.visibility = View.GONE
            }
            // The flag turns pull-to-refresh on or off through booleanLiveData.
            WebViewHelper.LISTEN_RELOAD -> viewModel.booleanLiveData.value = isOn(data)
            // Empty data clears the back-block dialog; otherwise the JSON becomes the dialog that
            // back shows.
            WebViewHelper.BLOCK_CLOSE_SHOW_DIALOG -> viewModel.dialogLiveData.value =
                if (TextUtils.isEmpty(data)) null else Gson().fromJson(data, WebDialogBean::class.java)
            WebViewHelper.SHOW_NAVIGATION_RIGHT_ITEM -> showRightItem(data)
            // Both flag-driven buttons replace any right item, because showRightText hides the
            // icon and sets the one shared action.
            WebViewHelper.SHOW_REFUND_RECORD_BTN -> showRightText(isOn(data), getString(R.string.web_refund_record)) {
                openPage(DataContext.getInstance().h5Url + UrlPaths.REFUND_RECORD, null)
            }
            WebViewHelper.SHOW_CUSTOMER_SERVICE_BTN -> showRightText(isOn(data), getString(R.string.web_customer_service)) {
                openPage(UrlPaths.CUSTOMER_SERVICE_URL, null)
            }
            WebViewHelper.TURN_CUSTOMER_SERVICE_PAGE -> openPage(UrlPaths.CUSTOMER_SERVICE_URL, null)
            WebViewHelper.TURN_CART_PAGE -> openPage(DataContext.getInstance().h5Url + UrlPaths.CART_PATH, "cart")
            WebViewHelper.MSG_MANAGE -> ARouter.getInstance().build(RouteConstants.MSG_MANAGER_PATH).navigation()
            WebViewHelper.VIDEO_STK_PLAY, WebViewHelper.FULL_SCREEN_PLAY -> openPlayer(data)
            WebViewHelper.WX_SHARE -> share(data)
            // Both keys send a Base64 screenshot; the last argument is true only for
            // SHARE_TO_FRIEND_CIRCLE.
            WebViewHelper.WX_SHARE_IMAGE, WebViewHelper.SHARE_TO_FRIEND_CIRCLE -> mUmengProvide.shareScreenshot(
                this, CommonUtils.decodeBase64Bitmap(data), shareCallback, key == WebViewHelper.SHARE_TO_FRIEND_CIRCLE
            )
        }
    }

    /**
     * Only "false" and "0" turn a feature off; "true", "1" or any other text turns it on.
     */
    private fun isOn(data: String) = data != "false" && data != "0"

    /**
     * Opens another instance of this screen; webType is null except for the cart page.
     */
    private fun openPage(url: String, webType: String?) {
        ARouter.getInstance().build(RouteConstants.WEB_VIEW_PATH)
            .withString(RouteConstants.URL_KEY, url)
            .withString(RouteConstants.WEB_TYPE_KEY, webType)
            .navigation()
    }

    /**
     * The tab is posted on the "main" event before navigating, and CLEAR_TOP returns to a running
     * main screen, removing the screens above it.
     */
    private fun openMain(tab: Int?) {
        tab?.let { LiveEventBus.get("main", Int::class.java).post(it) }
        ARouter.getInstance().build(RouteConstants.MAIN_PATH).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        finish()
    }

    /**
     * Asks before leaving; confirming calls finishAffinity, which closes this screen and those
     * below it that share its affinity.
     */
    private fun confirmExit() {
        val bean = WebDialogBean(
            canDismiss = true,
            cancelText = getString(R.string.web_cancel),
            confirmText = getString(R.string.web_confirm),
            msg = getString(R.string.web_exit_app)
        )
        val dialog = WebConfirmDialog.newInstance(bean)
        dialog.bindListener(object : WebConfirmDialog.ConfirmListener {
            override fun onConfirm() = finishAffinity()
            override fun onCancel() = Unit
        })
        dialog.show(supportFragmentManager, "exit")
    }

    /**
     * Shows or hides the text button. The icon is always hidden, and hiding the button also clears
     * the action, so a hidden button cannot fire.
     */
    private fun showRightText(show: Boolean, text: String, action: () -> Unit) {
        binding.tvSubTitle.text = text
        binding.tvSubTitle.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivRightIcon.visibility = View.GONE
        rightAction = if (show) action else null
    }

    /** An empty item hides the right menu; an item with an image shows the icon, else its title. */
    private fun showRightItem(data: String) {
        // Both empty data and JSON that parses to null hide the item.
        val item = if (TextUtils.isEmpty(data)) null else Gson().fromJson(data, RightMenuBean::class.java)
        if (item == null) {
            showRightText(false, "") {}
            return
        }
        // With no targetAction the tap does nothing; otherwise the function name is queued with
        // "()" and run by the observer in initData.
        val action = { item.targetAction?.let { viewModel.stringLiveData.value = "$it()" } }
        if (!TextUtils.isEmpty(item.imageUrl)) {
            binding.tvSubTitle.visibility = View.GONE
            binding.ivRightIcon.visibility = View.VISIBLE
            // Glide loads the icon into the view and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(item.imageUrl).into(binding.ivRightIcon)
            rightAction = { action() }
        } else {
            showRightText(true, item.itemTitle ?: "") { action() }
            // A three-digit colour (#RGB, as in CSS) is widened to #RRGGBB, which parseColor reads.
            item.itemTitleColor?.let { binding.tvSubTitle.setTextColor(Color.parseColor(it.replace(Regex("^#(\\w)(\\w)(\\w)$"), "#$1$1$2$2$3$3"))) }
        }
    }

    private fun openPlayer(data: String) {
        // The source, time, voice state and play state are passed to the player as extras; its
        // later state returns on the "webPlayer" event.
        val bean = Gson().fromJson(data, WebPlayerBean::class.java)
        startActivity(
            Intent(this, WebPlayerActivity::class.java)
                .putExtra(WebPlayerActivity.URL_KEY, bean.src)
                .putExtra(WebPlayerActivity.TIME_KEY, bean.time)
                .putExtra(WebPlayerActivity.VOICE_STATE_KEY, bean.voiceState)
                .putExtra(WebPlayerActivity.PLAY_STATE_KEY, bean.playState)
        )
    }

    /** The page's url, title, text and image go in the share config as MarketFragment puts them. */
    private fun share(json: String) {
        // A null imageUrl becomes an empty string; the other fields are copied as they come.
        val info = Gson().fromJson(json, KeyValueBean::class.java)
        val config = LiveRoomConfig()
        config.subtitle = info.url
        config.brandName = info.title
        config.description = info.text
        config.teacherName = info.imageUrl ?: ""
        mUmengProvide.share(this, config, shareCallback)
    }

    /**
     * Backslashes are escaped first; otherwise the ones added before quotes would be doubled as
     * well. For example, it's\x becomes it\'s\\x, which stays one literal inside '...', and a
     * newline becomes \n.
     */
    private fun escapeJs(text: String) = text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")

    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * Also ends any pull-to-refresh in progress.
     */
    override fun hideLoading() {
        binding.loading.visibility = View.GONE
        binding.refreshLayout.finishRefresh()
    }

    override fun showError() {
        binding.rlNoData.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.rlNoData.visibility = View.GONE
    }

    /** The page's file input: photo, album or file, whose result goes back to the page. */
    override fun showFileChooser() {
        // Reset for each chooser, so an earlier photo or choice cannot carry over into this
        // result.
        fileChosen = false
        photoUri = null
        val dialog = WebChooseDialog.create()
        dialog.setListener(object : WebChooseDialog.ChooseListener {
            override fun onPhoto() {
                // The camera writes the photo here and its result carries no data URI.
                photoUri = CommonUtils.getFileUri(this@WebViewActivity, File(cacheDir, "photo_${System.currentTimeMillis()}.jpg"), packageName)
                choose(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri))
            }
            override fun onAlbum() = choose(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            override fun onFile() = choose(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE))
            // Callbacks are cleared only when no picker was started, so a dismissal that follows a
            // pick leaves them for onActivityResult.
            override fun onDismiss() {
                if (!fileChosen) {
                    webViewHelper.clearFileCallbacks()
                }
            }
        })
        dialog.show(supportFragmentManager, "choose")
    }

    private fun choose(intent: Intent) {
        // Set before starting, so that the chooser's dismissal keeps the callbacks.
        fileChosen = true
        startActivityForResult(intent, REQUEST_CHOOSE_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share handler sees every result, before the request code is checked.
        mUmengProvide.onActivityResult2(this, requestCode, resultCode, data)
        if (requestCode != REQUEST_CHOOSE_FILE) return
        // On success the picked URI is used, falling back to the camera file; a cancel gives null,
        // which tells the page that no file was chosen.
        val uri: Uri? = if (resultCode == RESULT_OK) data?.data ?: photoUri else null
        // Each callback is answered at most once and then dropped; fileCallback takes an array,
        // while uriCallback takes a single URI.
        fileCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        fileCallback = null
        uriCallback?.onReceiveValue(uri)
        uriCallback = null
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun getLoadError(): Boolean = loadError

    override fun setLoadError(isError: Boolean) {
        loadError = isError
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }
}

/*
 * Shows a lesson's study report in an embedded WebView and lets the user share it. The chapter id
 * from the launching intent drives the ViewModel in two steps: the report result supplies a key
 * that builds and loads the page URL, and only then is the simple info requested, which fills the
 * share payload. Because of that order, the share button does nothing until both loads have
 * finished.
 */
package com.telveria.ykt.study.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.LessonReportResult
import com.telveria.ykt.study.databinding.StudyActivityLessonReportBinding
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LessonReportActivity :
    Hilt_LessonReportActivity<StudyActivityLessonReportBinding>(StudyActivityLessonReportBinding::inflate) {

    private val viewModel by viewModels<ReportViewModel>()

    @Inject
    lateinit var mUmengProvide: ShareHandler

    private var reportResult: LessonReportResult? = null
    private var offeringChapterId: String? = null
    /**
     * Set when the report arrives and later copied into the share payload as its subtitle.
     */
    private var reportUrl: String = ""

    /**
     * Share payload filled from the simple info: subtitle holds the report URL, brandName the
     * learning-days line, description the joined text and liveType a drawable resource id.
     */
    private val shareContent = LiveRoomConfig()

    /**
     * Shows the progress bar from page start until page finish.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding?.progressBar?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Leaves URL handling to the base class default.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Fills the bar with the page's load progress.
            binding?.progressBar?.progress = newProgress
        }

        override fun onJsAlert(
            webView: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Confirms every JavaScript alert at once, so no dialog is shown and the page
            // continues.
            result.confirm()
            return true
        }
    }

    /**
     * Share callbacks; only debug reacts, by showing a toast.
     */
    private val shareListener = object : ErrorLogger {
        override fun debug(platform: String) {
            ToastUtils.show("")
        }

        override fun info(platform: String) {
        }

        override fun error(platform: String, e: Throwable?) {
        }

        override fun warn(platform: String) {
        }
    }

    override fun initData() {
        binding?.webView?.webChromeClient = webChromeClient
        binding?.webView?.webViewClient = webViewClient
        //支持javascript
        val webSettings = binding?.webView?.settings
        webSettings?.javaScriptEnabled = true
        // HTTPS 页面可加载 HTTP 图片与音视频，不加载 HTTP 脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webSettings != null) {
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Skips the cache so the report is fetched fresh each time it opens.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        offeringChapterId = intent.getStringExtra(KEY_CHAPTER_ID);
        // A missing or empty chapter id is sent as an empty string.
        viewModel.loadLessonReport(if (TextUtils.isEmpty(offeringChapterId)) "" else offeringChapterId!!)
        viewModel.getLessonReport().observe(this) {
            it?.let {
                // The key is appended directly after h5Url, so with a base of "B/" and key "k" the
                // page is "B/api/cc/performance/pub/k".
                reportUrl = "${DataContext.getInstance().h5Url}api/cc/performance/pub/${it.key}"
                binding?.webView?.loadUrl(reportUrl)
                // Simple info is requested only after the report arrives, so reportUrl is already
                // set when the share payload is built.
                viewModel.loadSimpleInfo(offeringChapterId!!)
            }
        }

        viewModel.getSimpleInfo().observe(this) {
            it?.let {
                // Score is the quiz score divided by 20; with integer values, 100 gives 5 and 90
                // gives 4.
                val score = it.quizAnswerScore / 20

                val contentBuffer = StringBuffer()
                // Each appended "" adds nothing, so the name, offering name, chapter index and
                // score are joined with no separator.
                contentBuffer.append(SharedCacheUtils.getInstance(this).realName + "")
                    .append(it.offeringName + "").append("${it.offeringChapterIndex}" + "")
                    .append("${score}" + "")
                shareContent.subtitle = reportUrl
                shareContent.brandName = "我在示例学堂学习的第${it.learningDays}"
                shareContent.description = "${contentBuffer}"
                shareContent.liveType = R.drawable.study_pic_lesson_study_report
            }

        }
    }

    override fun initAction() {
        binding?.ivBack?.setOnClickListener { finish() }

        binding?.ivShare?.setOnClickListener {
            // Until the simple info has set the subtitle, taps are ignored.
            if (TextUtils.isEmpty(shareContent.subtitle)) return@setOnClickListener
            mUmengProvide.share(this, shareContent, shareListener)
        }
    }

    override fun initView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share handler so results returned to this screen reach
        // it.
        mUmengProvide.onActivityResult2(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        mUmengProvide.init(this)
    }

    companion object {
        private const val KEY_CHAPTER_ID = "key_chapter_id"

        @JvmStatic
        fun startIntent(context: Context?, offeringChapterId: String?) {
            val intent = Intent(context, LessonReportActivity::class.java)
            // If this activity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(KEY_CHAPTER_ID, offeringChapterId)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }

    }
}

/*
 * Shows a lesson's report page in a WebView and lets the user share or copy its link. initWebView
 * reads the chapter id from the launching intent and asks the presenter for the report.
 * onGetLessonReport builds reportUrl from the report key, loads it, and only then requests the
 * short summary. onGetLessonReportSimpleInfo turns that summary into shareWeb, with a title, a
 * description and a thumbnail. The share dialog's callbacks send shareWeb through ShareUtils and
 * do nothing until it exists, and shareListener closes the dialog on every outcome.
 */
package com.telveria.ykt.ui.learningcenter.lessonreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.LessonReportActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.data.DataContext;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.utils.ShareUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.LessonReportResult;
import com.telveria.ykt.network.entity.LessonReportSimpleInfo;
import com.telveria.ykt.widgets.menu.ShareDialogFragment;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @Description: 查看课程报告
 */
public class LessonReportActivity extends BaseMvpActivity<LessonReportPresenter> implements LessonReportContract.ContactAssistTeacherViewContract, ShareDialogFragment.ShareListener {
    /**
     * Intent extra name, written by getIntent and read back in initWebView.
     */
    private static final String CHAPTER_ID_KEY = "key_chapter_id";

    private LessonReportActivityBinding binding;
    /**
     * Starts empty, so onShareClicked does nothing until a report has loaded and this has been
     * set.
     */
    private String reportUrl = "";
    private String chapterId;
    private ShareDialogFragment shareDialog;
    /**
     * Stays null until a successful report response, and onCopyLine checks it before copying.
     */
    private LessonReportResult report;
    /**
     * Stays null until the summary request succeeds with a body, and every share callback checks
     * it before sharing.
     */
    private UMWeb shareWeb;

    /**
     * Shows the progress bar while a page loads and hides it when the page finishes.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String params) {
            return super.shouldOverrideUrlLoading(webView, params);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }


        @Override
        public void onProgressChanged(WebView webView, int i) {
            // The WebView reports progress on a 0 to 100 scale, which is passed straight to the
            // progress bar.
            binding.progressBar.setProgress(i);
        }

        // Returning true means no alert dialog is ever shown for page scripts; the result is
        // confirmed so the page's script goes on.
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }
    };

    /**
     * Builds the launch intent for a chapter; FLAG_ACTIVITY_CLEAR_TOP removes any activities above
     * an existing instance of this screen in the task.
     */
    public static Intent getIntent(Context context, String chapterId) {
        Intent intent = new Intent(context, LessonReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(CHAPTER_ID_KEY, chapterId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_report);
    }

    @Override
    protected void initPresenter() {
        presenter = new LessonReportPresenter(this);
        presenter.attachView(this);

        // The dialog is created here and initListeners attaches this activity as its listener, so
        // initPresenter has to run before initListeners.
        shareDialog = ShareDialogFragment.newInstance();
    }

    @Override
    protected void initWebView() {
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);

        WebSettings settings = binding.webView.getSettings();
        // JavaScript is switched on so the report page's scripts can run.
        settings.setJavaScriptEnabled(true);
        //混合内容按浏览器的兼容模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE lets an https report page show http images and
            // media, as a browser does, but keeps http scripts out. The setting exists only from
            // Lollipop on.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //不使用缓存
        settings.setCacheMode(2);

        // The extra may be absent, and a null or empty id is sent to the report request as an
        // empty string.
        chapterId = getIntent().getStringExtra(CHAPTER_ID_KEY);


        presenter.fetchLessonReport(TextUtils.isEmpty(chapterId) ? "" : chapterId);
    }

    @Override
    protected void initListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.shareButton.setOnClickListener(this::onShareClicked);

        shareDialog.setShareListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onShareClicked(View view) {

        // Sharing needs a loaded report URL, because every share target and the copy action use
        // it.
        if (shareDialog == null || TextUtils.isEmpty(reportUrl)) {
            return;
        }
        // The isAdded check stops the same fragment from being shown twice when the button is
        // tapped again while the dialog is open.
        if (!shareDialog.isAdded()) {
            shareDialog.show(getSupportFragmentManager(), "ShareDialog");
        }
    }

    @Override
    public void onGetLessonReport(boolean success, LessonReportResult report, String errMsg) {
        // On failure the server or network message is shown, and any earlier report, URL and page
        // are left as they were.
        if (!success) {
            ToastUtils.show(errMsg);
            return;
        }

        this.report = report;

        if (report != null) {
            //告诉服务，去拿简要信息，去读一条report
            reportUrl = DataContext.getInstance().getBaseUrl() + "cc/performance/pub/" + report.getKey();

            // The URL is the configured base URL, then the path cc/performance/pub/, then the
            // report key. The summary is requested only after a report with a body arrives, so
            // shareWeb can exist only once reportUrl is set.
            binding.webView.loadUrl(reportUrl);
            presenter.fetchLessonReportSimpleInfo(chapterId);
        }
    }

    @Override
    public void onGetLessonReportSimpleInfo(boolean success, LessonReportSimpleInfo report, String errMsg) {
        if (!success) {
            ToastUtils.show(errMsg);
            return;
        }

        if (report != null) {
            // The shared link is the same page URL that the WebView shows.
            shareWeb = new UMWeb(reportUrl);
            shareWeb.setTitle("我在示例学堂学习的第" + report.getLearningDays() + "天");
            // Integer division turns the quiz score into stars: 85 gives 4, 100 gives 5, and
            // anything below 20 gives 0.
            int totalStars = report.getQuizAnswerScore() / 20;

            StringBuffer desSb = new StringBuffer();
            // The description is built from the cached user name, the offering name, the chapter
            // index and the star count.
            desSb.append(SharedCacheUtils.getInstance(this).getUserName())
                    .append("在")
                    .append(report.getOfferingName())
                    .append("-")
                    .append("第").append(report.getOfferingChapterIndex())
                    .append("讲获得了")
                    .append(totalStars)
                    .append("颗星");
            shareWeb.setDescription(desSb.toString());

            UMImage image = new UMImage(this, R.drawable.lesson_study_report);
            // The SCALE compress style tells the share SDK to scale the thumbnail down rather than
            // use it at full size.
            image.compressStyle = UMImage.CompressStyle.SCALE;

            shareWeb.setThumb(image);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, so the share SDK receives the reply when the target
        // app returns to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the share dialog on success, error or cancel, and only success shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            ToastUtils.show((CharSequence) getResources().getString(R.string.Share_success));
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            shareDialog.dismiss();
        }
    };

    @Override
    public void onShareWX() {
        if (shareWeb != null) {

            // All four share targets go through this same guarded call, each with its own
            // SHARE_MEDIA value.
            ShareUtils.share(this, SHARE_MEDIA.WEIXIN, shareWeb, shareListener);
        }
    }

    @Override
    public void onShareCircle() {
        if (shareWeb != null) {
            ShareUtils.share(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareWeb, shareListener);
        }
    }

    @Override
    public void onShareQQ() {
        if (shareWeb != null) {
            ShareUtils.share(this, SHARE_MEDIA.QQ, shareWeb, shareListener);
        }
    }

    @Override
    public void onShareQzone() {
        if (shareWeb != null) {
            ShareUtils.share(this, SHARE_MEDIA.QZONE, shareWeb, shareListener);
        }
    }

    @Override
    public void onCopyLine() {
        // report is non-null only after onGetLessonReport has built reportUrl from it, so the
        // copied text is never the initial empty URL.
        if (report == null) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", reportUrl);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show((CharSequence) getResources().getString(R.string.The_clipboard_has_been_copied));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

}

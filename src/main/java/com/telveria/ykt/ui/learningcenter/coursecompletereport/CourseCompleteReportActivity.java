/*
 * Shows a chapter's completion report in a web view and lets the user share or copy its link.
 * During setup the chapter id from the launching intent is passed to the presenter. The presenter
 * answers through onGetCourseCompleteReport, which builds reportUrl from the base URL and the
 * returned key, loads that URL, and prepares shareWeb. reportUrl, shareWeb and reportResult stay
 * empty or null until a successful load, and the share button, the four share actions and the copy
 * action each check one of them before acting. Share outcomes return through shareListener, and
 * activity results are forwarded to the share SDK so those callbacks can arrive.
 */
package com.telveria.ykt.ui.learningcenter.coursecompletereport;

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

import com.telveria.ykt.CourseCompleteReportActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.utils.ShareUtils;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.study.data.bean.LessonReportResult;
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

public class CourseCompleteReportActivity extends BaseMvpActivity<CourseCompleteReportPresenter> implements CourseCompleteReportContract.View, ShareDialogFragment.ShareListener {

    /**
     * Intent extra key written by getIntent(Context, String) and read back in initView.
     */
    private static final String CHAPTER_ID_EXTRA = "key_chapter_id";

    private CourseCompleteReportActivityBinding binding;

    /**
     * Empty until a report loads; onShareClicked treats an empty value as nothing to share.
     */
    private String reportUrl = "";

    private ShareDialogFragment shareDialog;
    /**
     * Built only after a successful load with non-null data; the share actions do nothing while it
     * is null.
     */
    private UMWeb shareWeb;
    private LessonReportResult reportResult;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an instance already in the task to the front and clears the
     * activities above it, instead of stacking a second copy on top.
     */
    public static Intent getIntent(Context context, String chapterId) {
        Intent intent = new Intent(context, CourseCompleteReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(CHAPTER_ID_EXTRA, chapterId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_complete_report);
    }

    @Override
    protected void initPresenter() {
        presenter = new CourseCompleteReportPresenter(this);
        presenter.attachView(this);

        // The dialog is created here because bindListeners registers this activity as its listener
        // and needs the instance to exist already.
        shareDialog = ShareDialogFragment.newInstance();
    }

    @Override
    protected void initView() {
        // Uses binding and presenter, so initBinding and initPresenter must have run before this.
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // http images and media load in the https page, as in a browser; http scripts don't
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // LOAD_NO_CACHE fetches the report from the network each time rather than from the web
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        String chapterId = getIntent().getStringExtra(CHAPTER_ID_EXTRA);
        // A missing or empty extra becomes "", so the presenter never receives null.
        presenter.loadCourseCompleteReport(TextUtils.isEmpty(chapterId) ? "" : chapterId);
    }

    @Override
    protected void bindListeners() {
        binding.ivToolbarBack.setOnClickListener(this::onBackClicked);

        binding.ivBtnShare.setOnClickListener(this::onShareClicked);

        shareDialog.setShareListener(this);
    }

    private void onShareClicked(View view) {
        // The dialog opens only once reportUrl is set, and the isAdded check keeps a repeated tap
        // from showing it again while it is attached.
        if (shareDialog != null && !TextUtils.isEmpty(reportUrl)) {
            if (!shareDialog.isAdded()) {
                shareDialog.show(getSupportFragmentManager(), "ShareDialog");
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetCourseCompleteReport(boolean isSuccess, LessonReportResult data, String message) {
        // On failure the presenter's message is shown and the existing report state is left as it
        // was.
        if (!isSuccess) {
            ToastUtils.show((CharSequence) message);
            return;
        }
        // Stored even when null, so a successful call with no data leaves reportResult null and
        // onCopyLine does nothing.
        this.reportResult = data;
        if (data != null) {
            // The key is appended with no separator check: base "B/" and key "k" give
            // "B/cc/zcanswerstatchapterreport/pub/k".
            reportUrl = AppEnvironment.getInstance().getBaseUrl() + "cc/zcanswerstatchapterreport/pub/" + data.getKey();
            binding.webView.loadUrl(reportUrl);

            shareWeb = new UMWeb(reportUrl);
            shareWeb.setTitle("我在云桥学苑学习，学到了很多技巧，赞一个~");
            shareWeb.setDescription("云桥学苑-本地网课更有效！");
            UMImage image = new UMImage(this, R.drawable.course_complete_report);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            shareWeb.setThumb(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results from the external share target apps to the share SDK so it can report them
        // to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareWX() {
        // Each share action is a no-op until shareWeb exists; the four differ only in the target
        // platform.
        if (shareWeb != null) {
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
        // Guards on reportResult, which is non-null only after a load that also set reportUrl, so
        // the copied text is the report link.
        if (reportResult == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", reportUrl));
        ToastUtils.show((CharSequence) CourseCompleteReportActivity.this.getResources().getString(R.string.The_clipboard_has_been_copied));
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
            // The bar is hidden on finish and shown again on each page start, with
            // onProgressChanged filling it in between.
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // The web view reports progress in the range 0 to 100.
            binding.progressBar.setProgress(i);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            // Confirming at once and returning true suppresses the alert dialog and lets the
            // page's script continue as if OK were pressed.
            jsResult.confirm();
            return true;
        }
    };

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a successful share shows a toast; error and cancel just close the dialog.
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}

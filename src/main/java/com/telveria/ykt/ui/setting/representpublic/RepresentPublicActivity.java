/*
 * Hosts a web page in a web view with a toolbar title, a back arrow and a progress bar. A caller
 * starts it through getIntent, which stores the address under the "url" extra. initData later
 * reads that extra, appends a client query and loads it. The web view client shows and hides the
 * progress bar around each page load, and the chrome client fills the bar, copies the page title
 * into the toolbar and answers script alerts without a dialog. The presenter and model are only
 * created and attached; no call reaches them.
 */
package com.telveria.ykt.ui.setting.representpublic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.RepresentPublicActivityBinding;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class RepresentPublicActivity extends BaseMvpActivity<RepresentPublicPresenter> implements RepresentPublicContract.View2{

    private static final String URL_KEY = "url";

    private RepresentPublicActivityBinding binding;

    private String url;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities above
     * it are cleared instead of a second copy being stacked on top.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, RepresentPublicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RepresentPublicActivity.URL_KEY, url);
        return intent;
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation is left to the web view library's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown when each page starts and hidden when it finishes, so it is visible
            // only during a load; onProgressChanged fills it in between.
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // The toolbar shows whatever title the loaded page declares, replacing the layout's
            // text.
            binding.title.setText(title);
            super.onReceivedTitle(webView, title);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
        }

        // Returning true marks the alert as handled, so no dialog is shown; the result is confirmed
        // so the page's script goes on.
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            jsResult.confirm();
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_represent_public);
    }

    @Override
    protected void initPresenter() {
        presenter = new RepresentPublicPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Both clients are set before loadUrl so that the first page's start, progress and title
        // callbacks already reach the progress bar and toolbar.
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than from the
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        url = getIntent().getStringExtra(URL_KEY);
        // The query is appended as text, so a stored address X is loaded as X?client=android.
        url += "?client=android";
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        // The arrow closes the activity rather than stepping back through the page history.
        binding.ivToolbarBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    private void onBackClick(View view) {
        finish();
    }
}

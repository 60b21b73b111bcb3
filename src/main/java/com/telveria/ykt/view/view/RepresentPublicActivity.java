/*
 * Shows a web page, whose URL is passed in as an intent extra, inside a WebView, with the page's
 * own title in the toolbar and a progress bar that follows loading. getIntent(context, url) stores
 * the URL. initData then appends a client marker and loads it with JavaScript on and caching off.
 * The WebViewClient shows and hides the progress bar around each page load, while the
 * WebChromeClient feeds it percentages, sets the title and handles JavaScript alerts.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telveria.ykt.R;
import com.telveria.ykt.RepresentPublicActivityBinding;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.view.contract.IActivityRepresentPublicContract;
import com.telveria.ykt.view.presenter.RepresentPublicPresenter;

public class RepresentPublicActivity extends BaseMvpActivity<RepresentPublicPresenter> implements IActivityRepresentPublicContract.View {

    /**
     * The extra key is written by getIntent and read back in initData.
     */
    private static final String KEY_URL = "url";

    private RepresentPublicActivityBinding binding;

    private String mUrl;

    /**
     * Both clients touch binding in their callbacks, so they are attached only in initData, after
     * initDataBinding has set binding.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers to the default, which returns false, so links load inside this WebView rather
            // than in another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page load shows the bar, and onPageFinished hides it again.
            binding.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressbar.setVisibility(View.GONE);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true marks the alert as handled, so page alerts never show a dialog; the
            // JsResult is confirmed so the page's script continues.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is copied straight into the bar.
            binding.progressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each time a document title arrives, it replaces the toolbar text.
            binding.title.setText(title);
            super.onReceivedTitle(view, title);
        }
    };

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, RepresentPublicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_represent_public);
    }

    @Override
    protected void initView() {
        mPresenter = new RepresentPublicPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Both clients are set before loadUrl, so events from the first page reach them.
        binding.webview.setWebChromeClient(webChromeClient);
        binding.webview.setWebViewClient(webViewClient);

        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Always fetches from the network and never serves a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Adds the client marker as a query string. For example, a URL ending in /news becomes
        // /news?client=android.
        mUrl = getIntent().getStringExtra(KEY_URL) + "?client=android";
        binding.webview.loadUrl(mUrl);
    }

    @Override
    protected void initAction() {
        // The back arrow closes the screen directly; it does not go back through the WebView
        // history.
        binding.ivToolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

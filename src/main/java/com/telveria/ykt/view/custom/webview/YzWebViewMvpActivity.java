/*
 * Shared by screens whose page lives in a YouzanBrowser. getWebViewId must name such a view in the
 * activity's layout, because initLayout casts and uses the findViewById result directly. The
 * WebViewClient turns page events into the WebBaseView calls, and the WebChromeClient passes the
 * page title on.
 */
package com.telveria.ykt.view.custom.webview;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.mvp.WebBaseView;
import com.youzan.androidsdk.hybrid.YouzanBrowser;

/**
 * 有赞网页页面的基类：布局绑定后取 getWebViewId() 的 YouzanBrowser，开启 JS，
 * 页面开始加载时隐藏错误页并显示 loading，加载完隐藏 loading，主页面出错显示错误页，标题交给 setTitle。
 */
public abstract class YzWebViewMvpActivity<P extends BasePresenter> extends BaseMvpActivity<P> implements WebBaseView {

    protected abstract int getWebViewId();

    @Override
    protected void initLayout() {
        YouzanBrowser webView = findViewById(getWebViewId());
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage gives the pages localStorage and sessionStorage, which scripts enabled on
        // the line above may rely on.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start clears an error view left by an earlier failure, so a reload
                // that succeeds does not keep showing it.
                hideError();
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failing sub-resource such as an image or script is ignored; only a failure of
                // the main document stops the loading view and shows the error view.
                if (request.isForMainFrame()) {
                    hideLoading();
                    showError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the activity title.
                setTitle(title);
            }
        });
    }
}

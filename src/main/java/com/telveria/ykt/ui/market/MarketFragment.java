/*
 * Shows a shop web page in a WebView and connects it to native screens. The page URL comes from
 * the fragment arguments and is resolved and loaded in initListener. It is loaded again on login
 * events and by the reload button, while pull-to-refresh reloads the current page. JsBridge routes
 * page messages by action name to sharing, goods detail, cart, shop-index reload and a name-update
 * broadcast. The bridge's web client shows or hides a toolbar and switches the refresh layout
 * according to the URL of each finished page. The url field is shared by the first load, the login
 * and reload-button loads, and the turnShopIndex action.
 */
package com.telveria.ykt.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telveria.ykt.MarketFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.config.DataContext;
import com.telveria.ykt.framework.fragment.BaseFragment;
import com.telveria.ykt.framework.provider.TokenProviders;
import com.telveria.ykt.framework.utils.ShareUtils;
import com.telveria.ykt.framework.webview.JsBridge;
import com.telveria.ykt.framework.webview.ShareInfo;
import com.telveria.ykt.framework.webview.UrlHelper;
import com.telveria.ykt.framework.webview.WebViewActivity;
import com.telveria.ykt.framework.webview.WebViewCallback;
import com.telveria.ykt.ui.market.cart.CartActivity;
import com.telveria.ykt.ui.market.goodsdetail.GoodsDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MarketFragment extends BaseFragment implements WebViewCallback, OnRefreshListener {
    /**
     * This is the Bundle key for the raw URL: newInstance writes it and initListener reads it.
     */
    private static final String URL_KEY = "url";

    /**
     * The resolved URL, which stays null until initListener runs.
     */
    private String url;

    private MarketFragmentBinding binding;

    /**
     * All four callbacks are empty, so share results, errors and cancellations are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Returns the WebView rather than the inflated layout root, so it depends on binding having
     * been set in initView.
     */
    @Override
    public View getContentView() {
        return getWebView();
    }

    /**
     * Use this factory to create the fragment, because initListener reads the URL from the
     * arguments it sets.
     */
    public static MarketFragment newInstance(String url) {
        MarketFragment fragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        setupJsBridge();
    }

    private void setupJsBridge() {
        JsBridge bridge = new JsBridge(this);
        bridge.setMessageHandler(new JsBridge.JsMessageHandler() {
            @Override
            public void handleMessage(String action, String data) {
                // Actions that match no case are ignored.
                switch (action) {
                    case "wxShare":
                        // share to friend
                        shareWeb(data);

                        break;

                    case "turnCourseDetailPage":
                        // open goods detail
                        openGoodsDetail(data);

                        break;

                    case "turnCartPage":
                        // open cart
                        openCart(data);

                        break;

                    // The data is parsed by ShareUtils.parseImage. This case and the next share
                    // the same kind of image content, to WEIXIN and to WEIXIN_CIRCLE respectively.
                    case "wxShareImage":
                        // share to friend as image
                        ShareUtils.share(getActivity(), ShareUtils.parseImage(data), SHARE_MEDIA.WEIXIN, shareListener);
                        break;
                    case "shareToFriendCircle":
                        // share to wechat circle
                        ShareUtils.share(getActivity(), ShareUtils.parseImage(data), SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                        break;

                    case "turnShopIndex":
                        // History is cleared before the stored URL is loaded, so back navigation
                        // cannot return to pages from before the shop index. If url is still null
                        // or empty, an empty string is loaded.
                        getWebView().clearHistory();
                        binding.webView.loadUrl(TextUtils.isEmpty(url) ? "" : url);
                        break;

                    case "updateName":
                        // Posts true on the "updateName" channel for whichever observers are
                        // registered.
                        LiveEventBus.get("updateName", Boolean.class)
                                .post(true);
                        break;
                }
            }
        });
        bridge.setWebClient(new JsBridge.JsWebClient(this) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The base client's handling runs first.
                super.onPageFinished(webView, url);

                // An empty URL leaves the toolbar and refresh layout as they were.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // The old2new pages are checked before checkOrder, and any other URL falls through
                // to the default. The back listener is replaced on every matching page load, so it
                // always acts for the latest page. Here it clears the 'temp' sessionStorage item
                // and then goes back in WebView history only if canGoBack allows it. These pages
                // pass false to refreshLayout.c, while every other page passes true.
                if (url.contains("html/old2new/index.html") || url.contains("html/old2new/old2new.html")) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.toolbar.findViewById(R.id.iv_toolbar_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            webView.loadUrl("javascript: sessionStorage.setItem('temp', '')");
                            if (webView.canGoBack()) {
                                webView.goBack();
                            }
                        }
                    });
                    binding.refreshLayout.c(false);
                    return;
                }

                // check order
                if (url.contains("m-shop/checkOrder")) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.toolbar.findViewById(R.id.iv_toolbar_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On the checkOrder page, back is left to the page's own JavaScript
                            // history, with no canGoBack check.
                            webView.loadUrl("javascript: window.history.go(-1)");
                        }
                    });

                    binding.refreshLayout.c(true);
                    return;
                }

                // Every other page hides the toolbar.
                binding.toolbar.setVisibility(View.GONE);
                binding.refreshLayout.c(true);
            }
        });

        bridge.attach(requireContext(), this);
    }

    public void shareWeb(String data) {
        // The data must be JSON that Gson maps onto ShareInfo. Its URL becomes the shared link and
        // its image URL the thumbnail, which uses CompressStyle.SCALE.
        ShareInfo shareInfo = new Gson().fromJson(data, ShareInfo.class);
        UMWeb web = new UMWeb(shareInfo.getUrl());

        // 标题
        web.setTitle(shareInfo.getTitle());
        // 描述
        web.setDescription(shareInfo.getDescription());
        // 缩略图
        UMImage image = new UMImage(getContext(), shareInfo.getImageUrl());
        image.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image);

        ShareUtils.share(getActivity(), SHARE_MEDIA.WEIXIN, web, shareListener);
    }

    @Override
    protected void initListener() {
        // The URL is resolved once here, and the result is reused by every later reload in this
        // fragment.
        url = UrlHelper.resolve(getArguments()
                .getString(URL_KEY));

        // A null or empty URL loads an empty string rather than passing null.
        binding.webView.loadUrl(TextUtils.isEmpty(url) ? "" : url);

        // event for refresh
        LiveEventBus.get("loginIn", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean logged) {
                        showLoading();
                        binding.webView.loadUrl(url);
                    }
                });

        LiveEventBus.get("main", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer index) {
                        // Only index 0 calls the page's enterIndexJudge(0); all other indexes are
                        // ignored.
                        if (index == 0) {
                            binding.webView.loadUrl("javascript: enterIndexJudge(0)");
                        }
                    }
                });
    }

    @Override
    protected void initObserver() {
        // The fragment is its own refresh listener, so a pull triggers onRefresh.
        binding.refreshLayout.setOnRefreshListener(this);

        binding.reloadButton.setOnClickListener(this::onReloadClick);
        binding.serviceButton.setOnClickListener(this::onServiceClick);
    }

    private void onReloadClick(View v) {
        // The loading view stays visible until hideLoading is called.
        showLoading();

        binding.webView.loadUrl(url);
    }

    private void onServiceClick(View v) {
        // Opens a fixed customer-service page in WebViewActivity, with the query parameters
        // appended by string concatenation.
        startActivity(WebViewActivity.getIntent(getActivity(), "https://cschat-ccs.aliyun.com/index.htm" + "?tntInstId=YOUR_TNT_INST_ID" + "&scene=YOUR_SCENE_ID"));
    }

    public WebView getWebView() {
        return binding.webView;
    }

    @Override
    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.c();
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * The page-error, title and login-state callbacks are empty. Login-driven reloads therefore
     * come only from the "loginIn" event.
     */
    @Override
    public void onPageError() {

    }

    @Override
    public void onPageTitle(String title) {

    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 重新加载
        binding.webView.reload();
    }

    public void openGoodsDetail(String buyUrl) {
        // Because startsWith has already confirmed a leading slash, replaceFirst removes only that
        // first character. For example, "/course/12" is appended to the base URL as "course/12".
        Intent intent = GoodsDetailActivity.getIntent(getActivity(), DataContext.getInstance()
                .getBaseUrl() + (buyUrl.startsWith("/") ? buyUrl.replaceFirst("/", "") : buyUrl));
        getActivity().startActivity(intent);
    }

    public void openCart(String cartUrl) {
        // When the user is not logged in, the login route is opened and the cart URL is discarded.
        if (TokenProviders.getInstance().getLoginStatusValue()) {
            // open cart with login
            Intent intent = CartActivity.getIntent(getActivity(), DataContext.getInstance()
                    .getBaseUrl() + (cartUrl.startsWith("/") ? cartUrl.replaceFirst("/", "") : cartUrl));
            getActivity().startActivity(intent);
        } else {
            // open login
            ARouter.getInstance()
                    .build("/app/login")
                    .navigation();
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returns false, so back presses are never intercepted by this fragment.
        return false;
    }
}

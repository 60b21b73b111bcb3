/*
 * Shows an order web page inside a web-view activity and keeps the page's login and the Youzan
 * shop session in step with the app. The page reaches native code through a JsInvokeNative object
 * exposed as webFn. When the page asks to log in again, the presenter refreshes the token, and
 * onRefreshToken writes the new tokens to SharedCacheUtils and into the page's localStorage before
 * reloading. A LoginSuccess event on RxBus injects the cached tokens the same way. Shop auth
 * events fetch Youzan credentials, which initYZAuth syncs into both the SDK and the web view. Back
 * navigation walks the page history before closing the activity.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.telveria.ykt.OrderActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityOrderContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.webview.YzWebViewMvpActivity;
import com.telveria.ykt.view.presenter.OrderPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public class OrderActivity extends YzWebViewMvpActivity<OrderPresenter> implements IActivityOrderContract.View, JsInvokeNative.OnItemClickListener, OnRefreshListener {

    private OrderActivityBinding binding;

    private static final String KEY_URL = "url";

    /**
     * Full address with the client query appended; kept so the reload button loads exactly the
     * page that initData loaded.
     */
    private String mUrl;

    private JsInvokeNative mJsInvokeNative;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, OrderActivity.class);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
    }

    @Override
    protected void initView() {
        mPresenter = new OrderPresenter(this);
        mPresenter.attachView(this);

        MaterialHeader header = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
        // Sets the pull-to-refresh spinner colour as an opaque ARGB value; the cast assumes the
        // layout's header is a MaterialHeader.
        header.setColorSchemeColors(0xff3ca3f8);

        mJsInvokeNative = new JsInvokeNative(this);

        // Registered in initView, before initData loads the URL, so the object is available to
        // scripts from the first page load.
        binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");

        mJsInvokeNative.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The client marker is appended as a query string, so a url extra ending in /userOrder
        // becomes /userOrder?client=android.
        mUrl = getIntent().getStringExtra(KEY_URL) + "?client=android";
        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> {
            // pageGoBack returns true when it stepped back in the page history, in which case the
            // activity stays open.
            if(binding.webView.pageGoBack()) return ;
            finish();
        });

        binding.btnReload.setOnClickListener(view -> {
            showLoading();
            binding.webView.loadUrl(mUrl);
        });

        // bindAutoDispose ties this subscription to the activity's lifecycle, so login events stop
        // arriving once it is gone.
        RxBus.getInstance().toObservable(LoginSuccess.class)
                .as(this.bindAutoDispose())
                .subscribe(success -> {
                    String token = SharedCacheUtils.getInstance(this).getAccessToken();
                    String refreshToken = SharedCacheUtils.getInstance(this).getRefreshToken();
                    // A javascript: URL runs the script in the current page, storing both cached
                    // tokens in its localStorage under the keys the page reads.
                    binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + token + "');"
                            + "localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');");

                    initYZAuth();
                });

        binding.webView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean h5LoginState) {
                if(h5LoginState){
                    // Only a logged-in page state triggers fetching shop credentials; the answer
                    // arrives in onGetYZAccessInfo.
                    mPresenter.getYZAccessInfo();
                }
            }
        });

        binding.webView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel tradePayFinishedModel) {
                // After payment a fresh instance of this activity opens on the user order page,
                // and this one closes so the payment page leaves the back stack.
                startActivity(OrderActivity.getIntent(OrderActivity.this, "https://www.shop.example/m-shop/userOrder"));
                finish();
            }
        });

        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getWebViewId() {
        return R.id.web_view;
    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation, so a refresh started in onRefresh stops
        // spinning whenever loading ends.
        binding.refreshLayout.finishRefresh();
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshToken(boolean result, TokenRefreshResult tokenRefreshResult, Throwable throwable) {
        if(!result){

            // A failed refresh first signs the user out and then asks for a new login.
            RxBus.getInstance().post(new LoginOut());
            RxBus.getInstance().post(new ReLogin());
            return ;
        }

        SharedCacheUtils.getInstance(this).setAccessToken(tokenRefreshResult.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(tokenRefreshResult.getRefresh_token());

        // Tokens go into localStorage before the reload so the reloaded page reads the new values.
        binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + tokenRefreshResult.getAccess_token() + "');"
                + "localStorage.setItem('salt-classes-refresh_token', '" + tokenRefreshResult.getRefresh_token() + "');");
        binding.webView.reload();
    }


    @Override
    public void onGetYZAccessInfo(boolean result, YZAccessResult data, String msg) {
        if(!result){
            Tip.toast(this, msg);
            return ;
        }

        // Stored first because initYZAuth reads the credentials back from SharedCacheUtils rather
        // than from data.
        SharedCacheUtils.getInstance(this).setYZAccessToken(data.getAccessToken());
        SharedCacheUtils.getInstance(this).setYZCookieKey(data.getCookieKey());
        SharedCacheUtils.getInstance(this).setYZCookieValue(data.getCookieValue());

        initYZAuth();
    }

    private void initYZAuth() {
        YouzanToken token = new YouzanToken();
        token.setAccessToken(SharedCacheUtils.getInstance(this).getYZAccessToken());
        token.setCookieKey(SharedCacheUtils.getInstance(this).getYZCookieKey());
        token.setCookieValue(SharedCacheUtils.getInstance(this).getYZCookieValue());

        // The same token goes to the SDK with the application context and to this web view, so
        // both share the shop session.
        YouzanSDK.sync(getApplicationContext(), token);
        binding.webView.sync(token);
    }


    @Override
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    @Override
    public void showError() {
        binding.rlNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        binding.rlNoData.setVisibility(View.GONE);
    }

    @Override
    public void onReturnLogin() {
        // Bridge callbacks may arrive off the main thread, so the presenter call is moved to the
        // UI thread, where onRefreshToken later touches the web view.
        runOnUiThread(() -> {
            mPresenter.refreshToken();
        });
    }

    @Override
    public void onShareTitle(String title) {

    }

    @Override
    public void onSendMode(String data) {

    }

    @Override
    public void onSetToken() {

    }

    @Override
    public void onTurnCartPage(String data) {

    }

    @Override
    public void onTurnCourseDetailPage(String courseId) {

    }

    @Override
    public void onTurnCourseMsgPage(String orderId) {

    }

    @Override
    public void onToPay(String data) {

    }

    @Override
    public void onToCart(String data) {

    }

    @Override
    public void onOpenAnalysisFile(String url) {

    }

    @Override
    public void onShopIndex(String data) {

    }

    @Override
    public void onImgSave(String url) {

    }

    @Override
    public void onBackPressed() {
        // Shares the toolbar back button's rule: page history is consumed first, and only then
        // does the activity close.
        if(binding.webView.pageGoBack()) return ;
        super.onBackPressed();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binding.webView.reload();
    }
}

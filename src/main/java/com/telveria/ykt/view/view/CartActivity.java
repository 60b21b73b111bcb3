/*
 * Shows a shopping-cart web page inside a Youzan web view and links it to native login, token and
 * navigation handling. The page address comes from the launching intent. Page scripts call back
 * through JsInvokeNative, and those callbacks switch the edit label, refresh tokens or open other
 * screens. Login tokens are written into the page's localStorage after a login succeeds, after a
 * refresh completes, or when the page asks for them. Youzan credentials fetched through
 * CartPresenter are cached and then synced to both the SDK and the web view.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telveria.ykt.CartActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.GoodsDetailReload;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.view.contract.IActivityCartContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.webview.YzWebViewMvpActivity;
import com.telveria.ykt.view.presenter.CartPresenter;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

/**
 * 购物车管理页
 */
public class CartActivity extends YzWebViewMvpActivity<CartPresenter>
        implements IActivityCartContract.View, JsInvokeNative.OnItemClickListener {

    private CartActivityBinding binding;
    private JsInvokeNative mJsInvokeNative;

    private String mEditMode;
    private String mUrl;

    private static final String KEY_URL = "url";

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing CartActivity in the task forward and clears the
     * activities above it, instead of stacking a second copy; the url extra is read back in
     * initData.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, CartActivity.class);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
    }

    @Override
    protected void initView() {
        // Later callbacks cast mPresenter to CartPresenter, so they depend on this assignment
        // having run first.
        mPresenter = new CartPresenter(this);
        mPresenter.attachView(this);

        mJsInvokeNative = new JsInvokeNative(this);
        // Page scripts reach this object under the name webFn, and it forwards their calls to the
        // listener registered next; that is how onSendMode, onReturnLogin and the other bridge
        // methods are triggered.
        binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");
        mJsInvokeNative.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra(KEY_URL) + "?client=android";
        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v ->
        {
            // The screen closes only when the web view does not step back in its own history;
            // GoodsDetailReload is posted before finishing so subscribers can refresh.
            if (!binding.webView.pageGoBack()) {
                RxBus.getInstance().post(new GoodsDetailReload());
                finish();
            }
        });

        binding.btnReload.setOnClickListener(v ->
        {
            showLoading();
            binding.webView.loadUrl(mUrl);
        });

        //编辑
        binding.tvEdit.setOnClickListener(v ->
        {
            // The current label picks the mode sent to the page: "编辑" asks for "edit" and any
            // other label, such as "完成", asks for "pay". The page then reports its new mode
            // through onSendMode, and that is where the label text is changed.
            mEditMode = (binding.tvEdit.getText().equals("编辑") ? "edit" : "pay");
            binding.webView.loadUrl("javascript: changeModel('" + mEditMode + "');");
        });

        //初始化有赞Auth事件
        binding.webView.subscribe(new AbsAuthEvent()
        {
            @Override
            public void call(Context context, final boolean result)
            {
                // Only a successful auth result fetches Youzan credentials, and the answer arrives
                // in onGetYZAccessInfo.
                if (result) ((CartPresenter) mPresenter).getYZAccessInfo();
            }
        });

        // 登录成功时重新设置 H5 缓存中的登录信息，并同步有赞登录态
        RxBus.getInstance().toObservable(LoginSuccess.class)
                .as(bindAutoDispose())
                .subscribe((LoginSuccess result) ->
                {
                    // Fresh tokens are read from the shared cache after login and pushed into the
                    // page; initYZAuth then syncs whatever Youzan credentials are already cached
                    // and fetches no new ones.
                    String accessToken = SharedCacheUtils.getInstance(this).getAccessToken();
                    String refreshToken = SharedCacheUtils.getInstance(this).getRefreshToken();
                    binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + accessToken +
                            "');localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');");

                    initYZAuth();
                });

        //完成支付，跳转至订单页
        binding.webView.subscribe(new AbsPaymentFinishedEvent()
        {
            @Override
            public void call(Context context, TradePayFinishedModel tradePayFinishedModel)
            {
                // Finishing after opening the order page means the back button no longer returns
                // to the paid cart.
                startActivity(OrderActivity.getIntent(CartActivity.this,
                        "https://www.demo-shop.example/m-shop/userOrder"));
                finish();
            }
        });
    }

    /**
     * 初始化有赞权限信息
     */
    private void initYZAuth()
    {
        YouzanToken youzanToken = new YouzanToken();
        // These three values come from the cache that onGetYZAccessInfo fills, and the same token
        // object goes to the SDK for the whole application and to this web view.
        youzanToken.setAccessToken(SharedCacheUtils.getInstance(this).getYZAccessToken());
        youzanToken.setCookieKey(SharedCacheUtils.getInstance(this).getYZCookieKey());
        youzanToken.setCookieValue(SharedCacheUtils.getInstance(this).getYZCookieValue());
        YouzanSDK.sync(getApplicationContext(), youzanToken);
        binding.webView.sync(youzanToken);
    }

    /**
     * 显示loading
     */
    @Override
    public void showLoading()
    {
        binding.loading.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    @Override
    public void hideLoading()
    {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshToken(boolean success, TokenRefreshResult result, Throwable e)
    {
        // 刷新失败则退出登录并要求重新登录
        if (!success)
        {
            // A failed refresh logs out and then requests a new login, in that order; result and e
            // are not read on this path.
            RxBus.getInstance().post(new LoginOut());
            RxBus.getInstance().post(new ReLogin());
            return;
        }
        // Tokens are saved to the cache before they reach the page, so later reads in onSetToken
        // or after a login see the refreshed values.
        SharedCacheUtils.getInstance(this).setAccessToken(result.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(result.getRefresh_token());
        binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + result.getAccess_token()
                + "');localStorage.setItem('salt-classes-refresh_token', '" + result.getRefresh_token() + "');");
    }

    @Override
    public void onGetYZAccessInfo(boolean success, YZAccessResult result, String message)
    {
        if (!success)
        {
            // On failure the message is shown and the cached Youzan values stay as they were.
            Tip.toast(this, message);
            return;
        }
        SharedCacheUtils.getInstance(this).setYZAccessToken(result.getAccessToken());
        SharedCacheUtils.getInstance(this).setYZCookieKey(result.getCookieKey());
        SharedCacheUtils.getInstance(this).setYZCookieValue(result.getCookieValue());
        initYZAuth();
    }

    @Override
    public void setTitle(String title)
    {
        binding.title.setText(title);
    }

    @Override
    public void showError()
    {
        binding.rlNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError()
    {
        binding.rlNoData.setVisibility(View.GONE);
    }

    @Override
    public void onSendMode(String mode)
    {
        // Mode strings come from the page and any other value is ignored. View changes go through
        // runOnUiThread so they run on the main thread whichever thread the bridge calls from.
        switch (mode)
        {
            case "edit":
                //切换编辑模式
                runOnUiThread(() ->
                {
                    binding.tvEdit.setVisibility(View.VISIBLE);
                    binding.tvEdit.setText("完成");
                });
                break;

            case "pay":
                //切换支付模式
                runOnUiThread(() ->
                {
                    binding.tvEdit.setVisibility(View.VISIBLE);
                    binding.tvEdit.setText("编辑");
                });
                break;

            case "empty":
                //取消编辑模式
                runOnUiThread(() -> binding.tvEdit.setVisibility(View.GONE));
                break;
        }
    }

    @Override
    public void onShopIndex(String tabType)
    {
        // tabType is not read; the page's request always leads to MainActivity and this screen
        // closes.
        startActivity(MainActivity.getIntent(this));
        finish();
    }

    @Override
    public void onImgSave(String imgUrl)
    {
    }

    @Override
    public void onTurnCartPage(String cartPath)
    {
    }

    @Override
    public void onShareTitle(String title)
    {
    }

    /**
     * The page signals an expired token, and the outcome of the refresh arrives in onRefreshToken.
     */
    @Override
    public void onReturnLogin()
    {
        // token过期，刷新token
        runOnUiThread(() ->
        {
            ((CartPresenter) mPresenter).refreshToken();
        });
    }

    @Override
    public void onSetToken()
    {
        //重设token
        runOnUiThread(() ->
        {
            // When the user is not logged in nothing is written; otherwise the tokens are stored
            // and the page is reloaded so its scripts read them.
            if (SharedCacheUtils.getInstance(this).isLogin())
            {
                String accessToken = SharedCacheUtils.getInstance(this).getAccessToken();
                String refreshToken = SharedCacheUtils.getInstance(this).getRefreshToken();
                binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + accessToken
                        + "');localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');");
                binding.webView.reload();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Same rule as the toolbar back button, except that the system back handling closes the
        // screen.
        if (!binding.webView.pageGoBack())
        {
            RxBus.getInstance().post(new GoodsDetailReload());
            super.onBackPressed();
        }
    }

    @Override
    public void onToPay(String payGoods)
    {
    }

    @Override
    protected int getWebViewId()
    {
        // Tells the base class which view in activity_cart is the Youzan web view.
        return R.id.web_view;
    }

    @Override
    public void onTurnCourseMsgPage(String courseId){

    }

    @Override
    public void onTurnCourseDetailPage(String goodsId){

    }

    @Override
    public void onToCart(String showFlag){
    }

    @Override
    public void onOpenAnalysisFile(String fileUrl){
    }
}

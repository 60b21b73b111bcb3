/*
 * Hosts the address web page. It loads the URL given to getIntent with a client=android query,
 * exposes JsInvokeNative to page scripts as webFn, and keeps the login tokens in the page's
 * localStorage in step with the app. Tokens are pushed in three cases: after a LoginSuccess bus
 * event, when the page calls onSetToken, and after onReturnLogin, which starts a presenter refresh
 * whose result arrives in onRefreshToken. Back navigation steps through web history before the
 * activity closes. Most bridge callbacks are left empty here.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telveria.ykt.AddressActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.LoginSuccess;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.TokenRefreshResult;
import com.telveria.ykt.view.contract.IActivityAddressContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.webview.YzWebViewMvpActivity;
import com.telveria.ykt.view.presenter.AddressPresenter;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

public class AddressActivity extends YzWebViewMvpActivity<AddressPresenter>
    implements IActivityAddressContract.View, JsInvokeNative.OnItemClickListener {

  private static final String KEY_URL = "url";

  private AddressActivityBinding binding;
  private JsInvokeNative mJsInvokeNative;

  /**
   * The full address that was loaded, kept so the reload button returns to the same starting page.
   */
  private String mUrl;

  public static Intent getIntent(Context context, String url) {
    Intent intent = new Intent(context, AddressActivity.class);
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
    binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
  }

  @Override
  protected void initView() {
    mPresenter = new AddressPresenter(this);
    mPresenter.attachView(this);

    mJsInvokeNative = new JsInvokeNative(this);
    // Page scripts reach the JsInvokeNative methods under the name webFn; the listener set next
    // routes them to this activity.
    binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");
    mJsInvokeNative.setOnItemClickListener(this);
  }

  @Override
  protected void initData() {
    // The query is always appended, e.g. "/addr" becomes "/addr?client=android".
    mUrl = getIntent().getStringExtra(KEY_URL) + "?client=android";
    binding.webView.loadUrl(mUrl);
  }

  @Override
  protected void initAction() {
    binding.ivToolbarBack.setOnClickListener(v -> {
      // The activity closes only when pageGoBack returns false; onBackPressed applies the same
      // rule to the system back button.
      if (!binding.webView.pageGoBack()) {
        this.finish();
      }
    });
    binding.btnReload.setOnClickListener(v -> {
      // Reload loads mUrl again rather than the page currently displayed, so any in-page
      // navigation is lost.
      showLoading();
      binding.webView.loadUrl(mUrl);
    });

    RxBus.getInstance()
        .toObservable(LoginSuccess.class)
        .as(bindAutoDispose())
        .subscribe(success -> {
          String accessToken = SharedCacheUtils.getInstance(this).getAccessToken();
          String refreshToken = SharedCacheUtils.getInstance(this).getRefreshToken();
          // The cached tokens are written into the page's localStorage under salt-classes-token
          // and salt-classes-refresh_token by running JavaScript in the WebView, before the SDK
          // session is synced.
          binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + accessToken + "');" +
              "localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');");
          initYZAuth();
        });
  }

  /**
   * Builds a YouzanToken from the three cached YZ values and syncs it both into YouzanSDK for the
   * application and into this WebView.
   */
  private void initYZAuth() {
    YouzanToken token = new YouzanToken();
    token.setAccessToken(SharedCacheUtils.getInstance(this).getYZAccessToken());
    token.setCookieKey(SharedCacheUtils.getInstance(this).getYZCookieKey());
    token.setCookieValue(SharedCacheUtils.getInstance(this).getYZCookieValue());
    YouzanSDK.sync(getApplicationContext(), token);
    binding.webView.sync(token);
  }

  @Override
  public void showLoading() {
    binding.loading.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    binding.loading.setVisibility(View.GONE);
  }

  /**
   * A failed refresh posts LoginOut and then ReLogin on the bus and leaves the cache untouched. A
   * success stores both new tokens and pushes them into localStorage without reloading the page.
   */
  @Override
  public void onRefreshToken(boolean isSuccess, TokenRefreshResult tokenRefreshResult, Throwable e) {
    if (!isSuccess) {
      RxBus.getInstance().post(new LoginOut());
      RxBus.getInstance().post(new ReLogin());
      return;
    }

    SharedCacheUtils.getInstance(this).setAccessToken(tokenRefreshResult.getAccess_token());
    SharedCacheUtils.getInstance(this).setRefreshToken(tokenRefreshResult.getRefresh_token());

    binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + tokenRefreshResult.getAccess_token() + "');" +
        "localStorage.setItem('salt-classes-refresh_token', '" + tokenRefreshResult.getRefresh_token() + "');");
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
    // runOnUiThread puts the presenter call on the main thread, whatever thread the bridge
    // callback arrives on.
    runOnUiThread(() -> mPresenter.refreshToken());
  }

  /**
   * This screen ignores the cart, shop, file, share, pay, course and image-save requests from the
   * page.
   */
  @Override
  public void onToCart(String s) {

  }

  @Override
  public void onTurnCartPage(String s) {

  }

  @Override
  public void onShopIndex(String s) {

  }

  @Override
  public void onOpenAnalysisFile(String s) {

  }

  @Override
  public void onShareTitle(String s) {

  }

  @Override
  public void onSendMode(String s) {

  }

  @Override
  public void onSetToken() {
    // Tokens are written only for a logged-in user, and the page is then reloaded so its scripts
    // read them; when logged out nothing happens.
    runOnUiThread(() -> {
      if (SharedCacheUtils.getInstance(AddressActivity.this).isLogin()) {
        String accessToken = SharedCacheUtils.getInstance(AddressActivity.this).getAccessToken();
        String refreshToken = SharedCacheUtils.getInstance(AddressActivity.this).getRefreshToken();
        binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '" + accessToken + "');" +
            "localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');");
        binding.webView.reload();
      }
    });
  }

  @Override
  public void onToPay(String s) {

  }

  @Override
  public void onTurnCourseMsgPage(String s) {

  }

  @Override
  public void onTurnCourseDetailPage(String s) {

  }

  @Override
  public void onImgSave(String s) {

  }

  @Override
  public void onBackPressed() {
    if (!binding.webView.pageGoBack()) {
      super.onBackPressed();
    }
  }

  @Override
  protected int getWebViewId() {
    // Names the web view declared in activity_address, the same view data binding exposes as
    // binding.webView.
    return R.id.web_view;
  }
}

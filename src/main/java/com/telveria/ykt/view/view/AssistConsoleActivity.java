/*
 * Hosts the teaching console web page in a WebView and links it to native code. The address comes
 * from the launching intent, gets a client query suffix, and is kept so the reload button can load
 * the same page again. The page calls native methods through the object registered as webFn. A
 * login request refreshes tokens through the presenter, and the new tokens are written back into
 * the page's localStorage. An image-save request checks storage permissions, downloads the image
 * with Glide and writes it to the album. Back navigation walks the WebView history before it
 * closes the activity.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telveria.ykt.AssistConsoleActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.image.ImageUtils;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.view.contract.IActivityAssistConsoleContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.webview.WebViewMvpActivity;
import com.telveria.ykt.view.presenter.AssistConsolePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Description : 教学辅助中控台
 */
public class AssistConsoleActivity extends WebViewMvpActivity<AssistConsolePresenter> implements IActivityAssistConsoleContract.View, JsInvokeNative.OnItemClickListener, OnRefreshListener {

    /**
     * Intent extra key for the page address, written by getIntent and read by initData.
     */
    private static final String KEY_URL = "url";
    private AssistConsoleActivityBinding binding;
    private RxPermissions mPermissions;
    private JsInvokeNative mJsInvokeNative;
    /**
     * Full address that was last loaded, including the client suffix; the reload button reuses it
     * instead of rebuilding it from the intent.
     */
    private String mUrl;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, AssistConsoleActivity.class);
        // With CLEAR_TOP, if an instance of this screen is already in the task, everything above
        // it is cleared.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assist_console);
    }

    @Override
    protected void initView() {
        // The presenter must exist and be attached before any bridge callback or token refresh can
        // reach it.
        mPresenter = new AssistConsolePresenter(this);
        mPresenter.attachView(this);
        MaterialHeader materialHeader = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(0xff3ca3f8);

        mJsInvokeNative = new JsInvokeNative(this);
        // Exposes the bridge to page scripts as window.webFn; an interface only applies to pages
        // loaded after it is added, so this must precede loadUrl.
        binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");
        mJsInvokeNative.setOnItemClickListener(this);
        mPermissions = new RxPermissions(this);
    }

    @Override
    protected int getWebViewId() {
        return R.id.web_view;
    }

    @Override
    protected void initData() {
        // For example, an extra of /console becomes /console?client=android.
        mUrl = getIntent().getStringExtra(KEY_URL) + "?client=android";
        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> {
            // Steps back through page history first, and closes the screen only when there is no
            // history left.
            if (!binding.webView.canGoBack()) {
                finish();
            } else {
                binding.webView.goBack();
            }
        });
        binding.btnReload.setOnClickListener(view -> {
            // Shows the spinner before reloading; hideLoading hides it again.
            showLoading();
            binding.webView.loadUrl(mUrl);
        });
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation started by onRefresh, so one call clears both
        // indicators.
        binding.refreshLayout.finishRefresh();
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshToken(boolean isSuccess, TokenRefreshResult result, Throwable t) {
        // A failed refresh signs the user out: LoginOut is posted before ReLogin, and the page is
        // left as it is.
        if (!isSuccess) {
            RxBus.getInstance().post(new LoginOut());
            RxBus.getInstance().post(new ReLogin());
            return;
        }
        SharedCacheUtils.getInstance(this).setAccessToken(result.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(result.getRefresh_token());
        // The native cache is updated first, then the same pair is written into the page's
        // localStorage under the salt-classes keys, and the reload lets the page start again with
        // them.
        binding.webView.loadUrl("javascript: " +
                "localStorage.setItem('salt-classes-token', '" + result.getAccess_token() + "');" +
                "localStorage.setItem('salt-classes-refresh_token', '" + result.getRefresh_token() + "');");
        binding.webView.reload();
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
        // WebView JavaScript interface calls run on a background thread, so the token refresh is
        // started on the UI thread.
        runOnUiThread(() -> mPresenter.refreshToken());
    }

    /**
     * This and the other empty bridge handlers ignore the page's request; only onReturnLogin and
     * onImgSave act on this screen.
     */
    @Override
    public void onTurnCartPage(String json) {

    }

    @Override
    public void onToPay(String json) {

    }

    @Override
    public void onTurnCourseMsgPage(String json) {

    }

    @Override
    public void onTurnCourseDetailPage(String json) {

    }

    @Override
    public void onImgSave(String imgUrl) {
        // Both storage permissions are requested together; RxPermissions emits true only when all
        // are granted, otherwise a toast asks the user to enable them.
        runOnUiThread(() -> mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(bindAutoDispose()).subscribe(granted -> {
                    if (!granted) {
                        Tip.toast(this, "请打开所需权限");
                    } else {
                        // The download spinner shown here is hidden by saveImage's ready or failed
                        // callback.
                        binding.imgDownloadLoading.setVisibility(View.VISIBLE);
                        saveImage(imgUrl);
                    }
                }));
    }

    @Override
    public void onShareTitle(String json) {

    }

    @Override
    public void onSendMode(String json) {

    }

    @Override
    public void onToCart(String json) {

    }

    @Override
    public void onShopIndex(String json) {

    }

    @Override
    public void onSetToken() {

    }

    @Override
    public void onOpenAnalysisFile(String json) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the current page rather than mUrl, so in-page navigation is kept; hideLoading
        // closes the refresh header.
        binding.webView.reload();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back button: page history first, then the default back
        // handling.
        if (!binding.webView.canGoBack()) {
            super.onBackPressed();
        } else {
            binding.webView.goBack();
        }
    }

    private void saveImage(String imgUrl) {
        // Decodes the image as a Bitmap; once it is ready, the bitmap is written to a file and
        // then registered in the album.
        Glide.with(this).asBitmap().load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String imgName = Constant.getCameraPath();
                        String path = ImageUtils.saveBitmap(AssistConsoleActivity.this, resource, imgName);
                        // If copying to the album fails, the check short-circuits, updateAlbum is
                        // skipped and the failure is reported; success needs both steps to return
                        // true.
                        if (!ImageUtils.saveToAlbum(AssistConsoleActivity.this, path) || !ImageUtils.updateAlbum(AssistConsoleActivity.this, path)) {
                            Tip.toast(AssistConsoleActivity.this, "图片保存失败");
                        } else {
                            Tip.toast(AssistConsoleActivity.this, "图片保存成功");
                        }
                        // Hidden after either outcome, matching the failure path below.
                        binding.imgDownloadLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Uses the same message as a failed album write.
                        Tip.toast(AssistConsoleActivity.this, "图片保存失败");
                        binding.imgDownloadLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }
                });
    }
}

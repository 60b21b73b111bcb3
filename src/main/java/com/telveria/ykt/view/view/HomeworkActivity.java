/*
 * Shows a web page in a WebView and serves as the native side of its JavaScript bridge, with
 * pull-to-refresh, a reload button and back navigation that walks the page history first.
 * getIntent carries the address, and initData loads it with a client query appended. Bridge
 * callbacks arrive through JsInvokeNative, registered as "webFn". Image saves go through Glide
 * into the album. File opens parse a JSON description, check permissions, storage and the file
 * name, download with DownloadUtils and open the result in updateListener, which reads the shared
 * fileType field. Login expiry triggers a token refresh through the presenter, and closing the
 * screen posts LessonDetailsReload.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.telveria.ykt.HomeworkActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.image.ImageUtils;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.DownloadUtils;
import com.telveria.ykt.framework.utils.FileUtils;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.network.entity.LessonDetailsReload;
import com.telveria.ykt.network.entity.LoginOut;
import com.telveria.ykt.network.entity.ReLogin;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.view.contract.IActivityHomeworkContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.webview.WebViewMvpActivity;
import com.telveria.ykt.view.presenter.HomeworkPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class HomeworkActivity extends WebViewMvpActivity<HomeworkPresenter> implements IActivityHomeworkContract.View
        , JsInvokeNative.OnItemClickListener, OnRefreshListener{
    /**
     * Extra key under which getIntent stores the page address that initData reads back.
     */
    private static final String KEY_URL = "url";

    private HomeworkActivityBinding binding;
    private JsInvokeNative mJsInvokeNative;
    private RxPermissions mPermissions;
    private DownloadUtils mDownloadUtils;
    /**
     * Built in initAction and passed to every downloadFile call made by onOpenAnalysisFile, so it
     * must exist before the page can request a file.
     */
    private DownloadUtils.OnDownloadListener updateListener;
    private Gson mGson;
    /**
     * Set just before each download starts and read in onSuccess to pick the viewer intent; a
     * second download requested before the first finishes overwrites it.
     */
    private String fileType;
    /**
     * The address actually loaded, with the client query included; the reload button and
     * pull-to-refresh both reload this value rather than the current history entry.
     */
    private String mUrl;

    /**
     * CLEAR_TOP means that if this activity is already in the task, the activities above it are
     * closed instead of another copy being stacked.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, HomeworkActivity.class);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework);
    }

    @Override
    protected void initView() {
        // The presenter is created here, so calls such as refreshToken in onReturnLogin depend on
        // initView having run.
        mPresenter = new HomeworkPresenter(this);
        mPresenter.attachView(this);
        ((MaterialHeader)binding.refreshLayout.getRefreshHeader()).setColorSchemeColors(0xff3ca3f8);

        mJsInvokeNative = new JsInvokeNative(this);
        // Page scripts call mJsInvokeNative under the name webFn, and its events come back to this
        // class through the listener set on the next line.
        binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");
        mJsInvokeNative.setOnItemClickListener(this);

        mPermissions = new RxPermissions(this);
        mDownloadUtils = DownloadUtils.getInstance();
        mGson = new Gson();
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra(KEY_URL)+"?client=android";
        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initAction() {
        // Goes back in page history while there is any, and closes the activity only when there is
        // none, matching onBackPressed.
        binding.ivToolbarBack.setOnClickListener(view -> {
            if (!binding.webView.canGoBack()) {
                finish();
            } else {
                binding.webView.goBack();
            }
        });
        binding.btnReload.setOnClickListener(view -> {
            showLoading();
            binding.webView.loadUrl(mUrl);
        });

        binding.refreshLayout.setOnRefreshListener(this);

        // One listener shared by all file downloads; onStart shows the download spinner, and both
        // onSuccess and onError hide it again.
        updateListener = new DownloadUtils.OnDownloadListener() {
            @Override
            public void onLoading(int progress, String url, String apkFilePath) {

            }

            @Override
            public void onSuccess(String url) {
                // startActivity throws when no installed app handles the built intent, so that
                // case is caught and shown as a toast instead of crashing.
                Intent intent = FileUtils.getFileIntent(HomeworkActivity.this, url, fileType);
                try {
                    startActivity(intent);
                }catch (Exception e){
                    Tip.toast(HomeworkActivity.this, "无法打开文件，请下载相应软件");
                }
                binding.imgDownloadLoading.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.imgDownloadLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                Tip.toast(HomeworkActivity.this, "打开文件失败");
                binding.imgDownloadLoading.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation, so both the refresh header and the loading view
        // clear together.
        binding.refreshLayout.finishRefresh();
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshToken(boolean success, TokenRefreshResult result, Throwable t) {
        if (!success) {
            RxBus.getInstance().post(new LoginOut());
            RxBus.getInstance().post(new ReLogin());
            return;
        }

        SharedCacheUtils.getInstance(this).setAccessToken(result.getAccess_token());
        SharedCacheUtils.getInstance(this).setRefreshToken(result.getRefresh_token());
        binding.webView.loadUrl("javascript: localStorage.setItem('salt-classes-token', '"+result.getAccess_token()+"');" +
                "localStorage.setItem('salt-classes-refresh_token', '"+result.getRefresh_token()+"');");
        // Reloading after the localStorage write lets the page scripts start again with the new
        // tokens.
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
    public void onSetToken() {

    }

    @Override
    public void onShopIndex(String productGroupId) {

    }

    @Override
    public void onShareTitle(String productGroupId) {

    }

    @Override
    public void onSendMode(String productGroupId) {

    }

    @Override
    public void onReturnLogin() {
        // Bridge events can arrive off the main thread, so the presenter call is posted to the UI
        // thread; its outcome comes back through onRefreshToken.
        runOnUiThread(() -> {
            ((HomeworkPresenter)mPresenter).refreshToken();
        });
    }

    @Override
    public void onToCart(String productGroupId) {

    }

    @Override
    public void onToPay(String productGroupId) {

    }

    @Override
    public void onTurnCourseMsgPage(String productGroupId) {

    }

    @Override
    public void onTurnCartPage(String productGroupId) {

    }

    @Override
    public void onTurnCourseDetailPage(String productGroupId) {

    }

    @Override
    public void onImgSave(String url) {
        // Both storage permissions must be granted; if either is refused, a toast is shown and
        // nothing is downloaded.
        runOnUiThread(() -> mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE).as(bindAutoDispose()).subscribe(aBoolean1 -> {
            if (aBoolean1) {
                // The spinner shown here is hidden by both the success and failure paths in
                // saveImage.
                binding.imgDownloadLoading.setVisibility(View.VISIBLE);
                saveImage(url);
            } else {
                Tip.toast(this, "请打开所需权限");
            }
        }));
    }

    @Override
    public void onOpenAnalysisFile(String chapterFileInfo) {
        // The argument is JSON for a ChapterFileInfo; an empty string, or JSON that parses to
        // null, is ignored without feedback.
        if (StringUtils.isEmpty(chapterFileInfo)) {
            return;
        }

        ChapterFileInfo info = mGson.fromJson(chapterFileInfo, ChapterFileInfo.class);
        if (info == null) {
            return;
        }

        runOnUiThread(() -> mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).as(bindAutoDispose()).subscribe(aBoolean1 -> {
            if (aBoolean1) {
                // Recorded before the download starts so updateListener.onSuccess can choose how
                // to open the file.
                fileType = info.getFileType();

                // Proceeds only when external storage is mounted; otherwise the user is asked by
                // toast to insert a card.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    //sd卡存在
                    String apkSavePath = Constant.getApkSavePath();
                    File file = new File(apkSavePath);
                    if (!file.exists()) file.mkdirs();
                    // Refuses names that would resolve outside the save directory, such as
                    // "../x.pdf", before any download begins.
                    if (!isInsideDir(apkSavePath, info.getFileName())) {
                        Tip.toast(this, "打开文件失败");
                        return;
                    }
                    mDownloadUtils.downloadFile(info.getUrl(), apkSavePath, info.getFileName(), updateListener);
                }else{
                    Tip.toast(this, "请插入sd卡后下载…");
                }

            } else {
                Tip.toast(this, "请打开所需权限");
            }
        }));
    }

    @Override
    protected int getWebViewId() {
        return R.id.web_view;
    }

    /**
     * Both paths are made canonical, so ".." segments are resolved before comparing. Example with
     * dir "/d": "a/b.pdf" gives "/d/a/b.pdf", which starts with "/d/", so true; "../b.pdf" gives
     * "/b.pdf", so false. Adding the separator stops a sibling such as "/d2/x" from matching "/d".
     * An empty name resolves to "/d" itself and fails. A null name returns true, and an
     * IOException returns false.
     */
    private static boolean isInsideDir(String dir, String name) {
        if (name == null) {
            return true;
        }
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads mUrl; the refresh animation is ended in hideLoading.
        binding.webView.loadUrl(mUrl);
    }

    private void saveImage(String url) {
        // Loads the address as a Bitmap into a one-off target, so the image is saved without being
        // shown.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Writes the bitmap under the camera path, then copies it to the album and
                        // updates it. Success is reported only if saveToAlbum and updateAlbum both
                        // return true; when saveToAlbum fails, updateAlbum is skipped.
                        String cameraPath = ImageUtils.saveBitmap(HomeworkActivity.this, resource, Constant.getCameraPath());
                        if (ImageUtils.saveToAlbum(HomeworkActivity.this, cameraPath) && ImageUtils.updateAlbum(HomeworkActivity.this, cameraPath)) {
                            Tip.toast(HomeworkActivity.this, "图片保存成功");
                        } else {
                            Tip.toast(HomeworkActivity.this, "图片保存失败");
                        }
                        binding.imgDownloadLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        Tip.toast(HomeworkActivity.this, "图片保存失败");
                        binding.imgDownloadLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule as the toolbar back button.
        if (!binding.webView.canGoBack()) {
            super.onBackPressed();
        } else {
            binding.webView.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownloadUtils != null) {
            // DownloadUtils is a shared instance, so its download state is cleared here when the
            // screen goes away.
            mDownloadUtils.clearDownloadUrl();
        }

        // Posted on every destroy, whether or not any homework changed.
        RxBus.getInstance().post(new LessonDetailsReload());
    }
}

/*
 * Teacher profile screen built on a WebView: it loads the passed URL with a client marker appended
 * and exposes a JavaScript bridge whose callbacks land in this activity. The page reports its
 * share title through onShareTitle, which reveals the share button. Choosing a target in the share
 * popup checks that the target app is installed and then sends the prepared umWeb through the
 * share SDK. umWeb is built in initData, so the share handlers guard against it still being null.
 */
package com.telveria.ykt.view.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telveria.ykt.R;
import com.telveria.ykt.TeacherDetailActivityBinding;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.view.contract.IActivityTeacherDetailContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.menu.ShareBottomPop;
import com.telveria.ykt.view.custom.webview.YzWebViewMvpActivity;
import com.telveria.ykt.view.presenter.TeacherDetailPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.apache.commons.lang.StringUtils;

/**
 * 导师个人界面
 */
public class TeacherDetailActivity extends YzWebViewMvpActivity<TeacherDetailPresenter> implements IActivityTeacherDetailContract.View, JsInvokeNative.OnItemClickListener, ShareBottomPop.OnItemClickListener {
    private static final String KEY_URL = "url";
    private TeacherDetailActivityBinding binding;
    private String mUrl;
    private JsInvokeNative mJsInvokeNative;
    // 分享工具
    private ShareBottomPop mShareBottomPop;
    private String mShareTitle;
    private UMShareAPI mShareAPI;
    private UMWeb umWeb;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    /**
     * On success, error or cancel the share popup is dismissed; a toast appears only on success.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Tip.toast(TeacherDetailActivity.this, getResources().getString(R.string.Share_success));
            mShareBottomPop.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            mShareBottomPop.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            mShareBottomPop.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_detail);
    }

    @Override
    protected void initView() {
        mPresenter = new TeacherDetailPresenter(this);
        mPresenter.attachView(this);

        mJsInvokeNative = new JsInvokeNative(this);
        // The page calls native code through the name webFn. WebView runs these interface methods
        // on a background thread, so any view change in them must be posted to the UI thread.
        binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");
        mJsInvokeNative.setOnItemClickListener(this);

        mShareBottomPop = new ShareBottomPop(this);

    }

    @Override
    protected void initData() {
        // The client marker is added to the URL that is loaded and reloaded, e.g. "page" becomes
        // "page?client=android".
        mUrl = getIntent().getStringExtra(KEY_URL) + "?client=android";
        binding.webView.loadUrl(mUrl);

        mShareAPI = UMShareAPI.get(this);
        // The marker is removed again so that the shared link is the URL as it was passed in.
        umWeb = new UMWeb(mUrl.replace("?client=android",""));
        umWeb.setTitle("盐课堂");
        umWeb.setDescription("为中小学生提供本地名师直播课，本地网课更有效！");
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        umWeb.setThumb(image);
    }

    @Override
    protected void initAction() {
        // The toolbar back button and the system back button first step back through the page
        // history, and the screen closes only when pageGoBack reports that there is nothing to go
        // back to.
        binding.ivToolbarBack.setOnClickListener((view) -> {
            if (!binding.webView.pageGoBack()) {
                finish();
            }
        });
        binding.btnReload.setOnClickListener((view) -> {
            showLoading();
            binding.webView.loadUrl(mUrl);
        });
        binding.ivBtnShare.setOnClickListener(view -> {
            // The popup opens only once a URL is set and when it is not already showing.
            if (null != mShareBottomPop && !StringUtils.isBlank(mUrl) && !mShareBottomPop.isShowing()) {
                mShareBottomPop.showPopupWindow();
            }
        });
        mShareBottomPop.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {
        // The share button stays hidden during a load and reappears only when the page calls
        // onShareTitle.
        binding.ivBtnShare.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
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
    public void onBackPressed() {
        if (!binding.webView.pageGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onReturnLogin() {

    }

    @Override
    public void onToPay(String url) {

    }

    @Override
    public void onImgSave(String imgUrl) {

    }

    @Override
    public void onShopIndex(String url) {

    }

    @Override
    public void onToCart(String url) {

    }

    @Override
    public void onTurnCartPage(String url) {

    }

    @Override
    public void onSetToken() {

    }

    @Override
    public void onShareTitle(String title) {
        // The button change is posted to the UI thread because this method is called from the
        // JavaScript bridge thread.
        runOnUiThread(() -> binding.ivBtnShare.setVisibility(View.VISIBLE));
        mShareTitle = title;
        if (umWeb == null) {
            return;
        }
        umWeb.setTitle(mShareTitle);
    }

    @Override
    public void onTurnCourseMsgPage(String url) {

    }

    @Override
    public void onTurnCourseDetailPage(String url) {

    }

    @Override
    public void onOpenAnalysisFile(String url) {

    }

    @Override
    public void onSendMode(String url) {

    }

    @Override
    public void onShareWX() {
        // WeChat friend and moments sharing both check for the same app, and QQ and Qzone both
        // check for QQ.
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Tip.toast(this, getString(R.string.weixin_uninstall));
            return;
        }
        if (umWeb != null) {
            shareWeChat();
        }
    }

    @Override
    public void onShareCircle() {
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Tip.toast(this, getString(R.string.weixin_uninstall));
            return;
        }
        if (umWeb != null) {
            shareWeChatCircle();
        }
    }

    @Override
    public void onShareQQ() {
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            Tip.toast(this, getString(R.string.qq_uninstall));
            return;
        }
        if (umWeb != null) {
            shareQQ();
        }
    }

    @Override
    public void onShareQzone() {
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            Tip.toast(this, getString(R.string.qq_uninstall));
            return;
        }
        if (umWeb != null) {
            shareQzone();
        }
    }

    @Override
    public void onCopyLine() {
        // The copied text is mUrl including the client marker, unlike the shared link.
        if (StringUtils.isBlank(mUrl)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", mUrl));
        Tip.toast(this, getResources().getString(R.string.The_clipboard_has_been_copied));
    }

    private void shareWeChatCircle() {
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
    }

    private void shareWeChat() {
        //=====微信分享逻辑======
        new ShareAction(this)
                .withMedia(umWeb) // 分享的内容定义
                .setPlatform(SHARE_MEDIA.WEIXIN) //分享的平台
                .setCallback(umShareListener) //分享的监听器的定义
                .share();  //进行分享的调用
    }

    private void shareQQ() {
        // QQ分享
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .share();
    }

    private void shareQzone() {
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK, which needs it to finish the share flow and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getWebViewId() {
        // Supplies the id the WebView base class uses to find its web view in the layout.
        return R.id.web_view;
    }
}

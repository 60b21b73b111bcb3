/*
 * Shows a teacher's web page inside a WebViewFragment and lets the user share or copy its link.
 * initData builds currentUrl and the fragment, initListener builds the share card from that URL,
 * and initObserver wires the toolbar, the share dialog and the fragment's title and JS message
 * streams. Messages from the page can retitle the share card, reveal the share button or open a
 * course page. Back presses walk the web history before leaving the activity, and the sharing SDK
 * is given activity results and released on destroy.
 */
package com.telveria.ykt.ui.market.teacherdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.telveria.ykt.R;
import com.telveria.ykt.TeacherDetailActivityBinding;
import com.telveria.ykt.framework.activity.BaseActivity;
import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.framework.utils.ShareUtils;
import com.telveria.ykt.framework.webview.JsBridge;
import com.telveria.ykt.framework.webview.WebViewFragment;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.ui.market.goodsdetail.GoodsDetailActivity;
import com.telveria.ykt.widgets.menu.ShareDialogFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class TeacherDetailActivity extends BaseActivity implements ShareDialogFragment.ShareListener {
    private TeacherDetailActivityBinding binding;
    //分享
    private ShareDialogFragment shareDialog;
    /**
     * Share card built in initListener; each share callback skips sharing while it is still null.
     */
    private UMWeb shareWeb;
    private String shareTitle ;
    /**
     * Page URL with the client marker appended, loaded by the web fragment and copied to the
     * clipboard.
     */
    private String currentUrl;
    private static final String EXTRA_URL = "url";

    private WebViewFragment webFragment;

    /**
     * Callers build the launch intent here so the URL travels under the same extra key that
     * initData reads.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_detail);
    }

    @Override
    protected void initData() {
        shareDialog = ShareDialogFragment.newInstance();
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Appends the client marker, so a url of teacher/5 is loaded as teacher/5?client=android.
        currentUrl = url+ "?client=android";
        webFragment = WebViewFragment.newInstance(currentUrl,false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, webFragment)
                .commit();
    }

    @Override
    protected void initListener() {
        // Relies on initData having set currentUrl, otherwise this throws a NullPointerException;
        // removing the marker makes the shared link the plain page URL.
        shareWeb = new UMWeb(currentUrl.replace("?client=android", ""));
        shareWeb.setTitle("示例网校");//标题
        shareWeb.setDescription("为中小学生提供本地名师直播课，本地网课更有效！");//描述
        UMImage umImage = new UMImage(this, R.mipmap.ic_launcher);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        shareWeb.setThumb(umImage);
    }

    @Override
    protected void initObserver() {
        binding.ivToolbarBack.setOnClickListener(this::onBackClick);
        binding.ivBtnShare.setOnClickListener(this::onShareClick);
        shareDialog.setShareListener(this);
        // The raw Observer gets an Object, which is cast to String; a non-String value would throw
        // ClassCastException.
        webFragment.getTitleLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                setTitleText((String) o);
            }

            public void setTitleText(String title) {
                binding.title.setText(title);
            }
        });
        // Only two message types are acted on; any other type is ignored.
        webFragment.getWebHelper().setJsMessageHandler(new JsBridge.JsMessageHandler() {
            @Override
            public void onMessage(String type, String value) {
                switch (type) {
                    case "shareTitle": onShareTitle(value); break;
                    case "turnCourseDetailPage": onTurnCourseDetailPage(value); break;
                    default: break;
                }
            }
        });
    }

    /**
     * When the web view can go back, the click goes back in the web view; the activity only finishes when there
     * is no web history.
     */
    private void onBackClick(View v) {
        if (webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else {
            finish();
        }
    }

    /**
     * The isAdded check keeps a second tap from showing the same dialog fragment twice.
     */
    private void onShareClick(View v) {
        if (shareDialog != null && !TextUtils.isEmpty(currentUrl)
                && !shareDialog.isAdded()) {
            shareDialog.show(getSupportFragmentManager(), "ShareDialog");
        }
    }

    @Override
    public void onBackPressed() {
        // With web history present the key press navigates the web view back.
        if (webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onTurnCourseDetailPage(String path) {
        String url = AppEnvironment.getInstance().getWebUrl() +
                (path.startsWith("/") ? path.replaceFirst("/", "") : path);
        startActivity(GoodsDetailActivity.getIntent(this, url));
    }

    public void onShareTitle(String title) {
        // The button change goes through runOnUiThread, while the title below is stored on the
        // calling thread.
        runOnUiThread(() -> {
            showBottomBar();
        });
        shareTitle = title;
        // A title that arrives before the share card exists is kept only in shareTitle and is not
        // applied to the card later.
        if(shareWeb == null){
            return;
        }
        shareWeb.setTitle(shareTitle);
    }

    private void showBottomBar() {
        binding.ivBtnShare.setVisibility(View.VISIBLE);
    }

    /**
     * Every outcome except onStart closes the share dialog, and only a successful share shows a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.show((CharSequence) getResources().getString(R.string.Share_success));
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareDialog.dismiss();
        }
    };

    @Override
    public void onShareWX() {
        // Sends to WeChat chats; QQ, Qzone and Moments below follow the same pattern with a
        // different platform.
        if (shareWeb != null){
            //微信会话
            ShareUtils.share(this, SHARE_MEDIA.WEIXIN,shareWeb,shareListener);
        }
    }

    @Override
    public void onShareCircle() {
        if (shareWeb != null){
            //微信朋友圈
            ShareUtils.share(this, SHARE_MEDIA.WEIXIN_CIRCLE,shareWeb,shareListener);
        }
    }

    @Override
    public void onShareQQ() {
        if (shareWeb != null){
            ShareUtils.share(this, SHARE_MEDIA.QQ,shareWeb,shareListener);
        }

    }

    @Override
    public void onShareQzone() {
        if (shareWeb != null){
            ShareUtils.share(this, SHARE_MEDIA.QZONE,shareWeb,shareListener);
        }
    }

    @Override
    public void onCopyLine() {
        // Copies the URL with the client marker still attached, unlike the shared link.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", currentUrl);
        cmb.setPrimaryClip(clipData);
        ToastUtils.show((CharSequence) getResources().getString(R.string.The_clipboard_has_been_copied));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the sharing SDK can deliver them to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}

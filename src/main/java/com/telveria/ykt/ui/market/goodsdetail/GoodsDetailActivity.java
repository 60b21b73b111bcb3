/*
 * Shows a goods detail web page in a WebViewFragment and turns the page's bridge messages into
 * native actions: login checks, opening the cart, teacher or other goods pages, toggling the
 * header and setting the share title. The url field is built once in initData and shared by the
 * share link, the copy action and reloads. A share dialog calls back into this activity, which
 * sends shareWeb to one of four targets through ShareUtils. A GoodsDetailReload event on RxBus
 * reloads the page, and that subscription is disposed at ON_DESTROY.
 */
package com.telveria.ykt.ui.market.goodsdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telveria.ykt.GoodsDetailActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.activity.BaseActivity;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.framework.provider.TokenProviders;
import com.telveria.ykt.framework.utils.ShareUtils;
import com.telveria.ykt.framework.webview.JsBridge;
import com.telveria.ykt.base.route.RouteConstants;
import com.telveria.ykt.framework.webview.WebViewFragment;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.network.entity.GoodsDetailReload;
import com.telveria.ykt.ui.market.cart.CartActivity;
import com.telveria.ykt.ui.market.teacherdetail.TeacherDetailActivity;
import com.telveria.ykt.widgets.menu.ShareDialogFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class GoodsDetailActivity extends BaseActivity implements ShareDialogFragment.ShareListener {

	private static final String KEY_URL = "url";

	public static Intent getIntent(Context context, String url) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra(KEY_URL, url);
		return intent;
	}

	private GoodsDetailActivityBinding binding;

	private String url;

	private WebViewFragment webFragment;

	private ShareDialogFragment shareDialog;

	private String shareTitle;

	private UMWeb shareWeb;

	/**
	 * Every outcome dismisses shareDialog, but only success also shows a toast. shareDialog is
	 * created in initData, before any share can start.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			ToastUtils.show((CharSequence) getResources().getString(R.string.Share_success));
			shareDialog.dismiss();
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			shareDialog.dismiss();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			shareDialog.dismiss();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
	}

	@Override
	protected void initData() {
		shareDialog = ShareDialogFragment.newInstance();

		url = getIntent().getStringExtra(KEY_URL);

		// Tags the request, e.g. goods/12 becomes goods/12?client=android. This tagged value is
		// what reload and copy use later.
		url = url + "?client=android";

		webFragment = WebViewFragment.newInstance(url, false);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, webFragment).commit();
	}

	@Override
	protected void initListener() {
		// Needs url from initData. replace removes every occurrence of the suffix, so
		// goods/12?client=android is shared as goods/12. The fixed title here is replaced when the
		// page sends shareTitle.
		shareWeb = new UMWeb(url.replace("?client=android", ""));
		shareWeb.setTitle("示例网校");
		shareWeb.setDescription("示例网校-中小学培优辅导直播课\n本地网课更有效");
		UMImage umImage = new UMImage(this, R.mipmap.ic_launcher);
		umImage.compressStyle = UMImage.CompressStyle.SCALE;
		shareWeb.setThumb(umImage);
	}

	@Override
	protected void initObserver() {
		binding.toolbarBack.setOnClickListener(this::onBackButtonClick);

		binding.btnShare.setOnClickListener(this::onShareButtonClick);

		shareDialog.setShareListener(this);

		// CartActivity posts this event when it exits with no web history left.
		RxBus.getInstance().toObservable(GoodsDetailReload.class).as(bindAutoDispose()).subscribe(this::onReload);

		webFragment.getTitleLiveData().observe(this, new Observer() {
			@Override
			public void onChanged(Object s) {
				updateTitle((String) s);
			}

			public void updateTitle(String title) {
				binding.title.setText(title);
			}
		});

		// Unknown function names are ignored. Only the hidePageTop and shareTitle messages touch
		// views, and both go through runOnUiThread.
		webFragment.getWebHelper().setJsMessageHandler(new JsBridge.JsMessageHandler() {
			@Override
			public void onMessage(String function, String value) {
				switch (function) {
					case "toPay":
						onToPay(value);
						break;
					case "toCart":
						onToCart(value);
						break;
					case "shareTitle":
						onShareTitle(value);
						break;
					case "turnCartPage":
						onTurnCartPage(value);
						break;
					case "turnPageWithExit":
						// The value is appended to the base URL as sent, without the leading-slash
						// trimming of the turn handlers below, and this screen then closes.
						ARouter.getInstance().build("/framework/webviewActivity").withString("url", AppEnvironment.getInstance().getBaseUrl() + value).navigation();
						finish();
						break;
					case "turnCustomerServicePage":
						onTurnCustomerServicePage();
						break;
					case "turnCourseDetailPage":
						onTurnCourseDetailPage(value);
						break;
					case "turnTeacherDetailPage":
						onTurnTeacherDetailPage(value);
						break;
					case "hidePageTop":
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Only the exact values "hide" and "show" change the header, and
								// anything else leaves it unchanged.
								if ("hide".equals(value)) {
									binding.contentLayout.setVisibility(View.GONE);
								} else if ("show".equals(value)) {
									binding.contentLayout.setVisibility(View.VISIBLE);
								}
							}
						});
						break;
				}
			}
		});
	}

	private void onBackButtonClick(View v) {
		if (!webFragment.getWebView().canGoBack()) {
			finish();
		} else {
			webFragment.getWebView().goBack();
		}
	}

	private void onShareButtonClick(View v) {
		// The isAdded check stops a double tap from adding the same dialog fragment twice, which
		// would throw IllegalStateException.
		if (shareDialog == null || TextUtils.isEmpty(url) || shareDialog.isAdded()) {
			return;
		}
		shareDialog.show(getSupportFragmentManager(), "ShareDialog");
	}

	private void onReload(GoodsDetailReload event) throws Exception {
		// Loads the tagged url afresh instead of stepping through web history.
		webFragment.getWebView().loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		if (!webFragment.getWebView().canGoBack()) {
			super.onBackPressed();
		} else {
			webFragment.getWebView().goBack();
		}
	}

	public void onTurnTeacherDetailPage(String teacherId) {
		// Strips one leading slash before joining the base URL, so /teacher/7 and teacher/7 both
		// give the base URL plus teacher/7. The course and cart handlers build their URLs the same
		// way.
		startActivity(TeacherDetailActivity.getIntent(this, AppEnvironment.getInstance().getBaseUrl() + (teacherId.startsWith("/") ? teacherId.replaceFirst("/", "") : teacherId)));
	}

	public void onTurnCourseDetailPage(String url) {
		startActivity(GoodsDetailActivity.getIntent(this, AppEnvironment.getInstance().getBaseUrl() + (url.startsWith("/") ? url.replaceFirst("/", "") : url)));
	}

	public void onTurnCartPage(String url) {
		// Logged-out users are sent to the login route instead of the cart.
		if (TokenProviders.getInstance().getLoginStatusValue()) {
			startActivity(CartActivity.getIntent(this, AppEnvironment.getInstance().getBaseUrl() + (url.startsWith("/") ? url.replaceFirst("/", "") : url)));
		} else {
			ARouter.getInstance().build("/app/login").navigation();
		}
	}

	public void onToPay(String url) {
		// Only redirects to login when logged out, and when logged in it does nothing. onToCart
		// behaves the same.
		if (!TokenProviders.getInstance().getLoginStatusValue()) {
			ARouter.getInstance().build("/app/login").navigation();
		}
	}

	public void onToCart(String blank) {
		if (!TokenProviders.getInstance().getLoginStatusValue()) {
			ARouter.getInstance().build("/app/login").navigation();
		}
	}

	private void showShareButton() {
		binding.btnShare.setVisibility(View.VISIBLE);
	}

	/**
	 * If initListener has not yet built shareWeb, the title is only stored and the default title
	 * stays on the link.
	 */
	public void onShareTitle(String value) {
		runOnUiThread(this::showShareButton);
		shareTitle = value;
		if (shareWeb == null) {
			return;
		}
		shareWeb.setTitle(value);
	}

	public void onTurnCustomerServicePage() {
		ARouter.getInstance().build(RouteConstants.WEB_VIEW_PATH).withString("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID").navigation();
	}

	@Override
	public void onShareWX() {
		// Each of the four share targets returns silently until shareWeb exists, and reports
		// through shareListener.
		if (shareWeb == null) {
			return;
		}
		ShareUtils.share(this, SHARE_MEDIA.WEIXIN, shareWeb, shareListener);
	}

	@Override
	public void onShareCircle() {
		if (shareWeb == null) {
			return;
		}
		ShareUtils.share(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareWeb, shareListener);
	}

	@Override
	public void onShareQQ() {
		if (shareWeb == null) {
			return;
		}
		ShareUtils.share(this, SHARE_MEDIA.QQ, shareWeb, shareListener);
	}

	@Override
	public void onShareQzone() {
		if (shareWeb == null) {
			return;
		}
		ShareUtils.share(this, SHARE_MEDIA.QZONE, shareWeb, shareListener);
	}

	@Override
	public void onCopyLine() {
		// Copies url as loaded, with the client suffix, whereas the shared link has it removed.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData mClipData = ClipData.newPlainText("Label", url);
		cmb.setPrimaryClip(mClipData);
		ToastUtils.show((CharSequence) getResources().getString(R.string.The_clipboard_has_been_copied));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to the share SDK so flows that return from another app can finish and
		// reach shareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ties a subscription to this activity's lifecycle, disposing it at ON_DESTROY.
	 */
	public <T> AutoDisposeConverter<T> bindAutoDispose() {
		return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
	}
}

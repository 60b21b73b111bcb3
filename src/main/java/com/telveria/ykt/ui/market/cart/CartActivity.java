/*
 * Shows the cart as a web page in a WebViewFragment and keeps the native toolbar in step with it.
 * The page's title LiveData sets the toolbar title. Bridge messages "setToken" and "sendModel"
 * write login tokens into the page and switch the edit button. A tap on the edit button calls the
 * page's changeModel. initData creates webFragment, and initObserver, the click handlers and the
 * back handling all use it, so they depend on initData having run first. When the web history is
 * used up, leaving posts GoodsDetailReload on RxBus.
 */
package com.telveria.ykt.ui.market.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.telveria.ykt.CartActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.activity.BaseActivity;
import com.telveria.ykt.base.event.RxBus;
import com.telveria.ykt.framework.provider.TokenProviders;
import com.telveria.ykt.framework.webview.JsBridge;
import com.telveria.ykt.framework.webview.WebViewFragment;
import com.telveria.ykt.network.entity.GoodsDetailReload;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telveria.ykt.base.route.RouteConstants;

public class CartActivity extends BaseActivity {

	private static final String KEY_URL = "url";

	/**
	 * CLEAR_TOP clears any activities above an existing CartActivity in the task, and NEW_TASK
	 * lets a non-activity context start it.
	 */
	public static Intent getIntent(Context context, String url) {
		Intent intent = new Intent(context, CartActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_URL, url);
		return intent;
	}

	private CartActivityBinding binding;

	private WebViewFragment webFragment;

	private String mode;
	private String loadedUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
	}

	/**
	 * Maps the page's mode to the button: "edit" shows the done label, "pay" shows the edit label,
	 * "empty" hides it, and other values are ignored. Changes are posted with runOnUiThread
	 * because views must be touched on the main thread.
	 */
	public void onSendMode(String value) {
		switch (value) {
			case "edit":
				runOnUiThread(this::showDoneButton);
				break;
			case "pay":
				runOnUiThread(this::showEditButton);
				break;
			case "empty":
				runOnUiThread(this::hideEditButton);
				break;
		}
	}

	private void showEditButton() {
		binding.tvEdit.setVisibility(View.VISIBLE);
		binding.tvEdit.setText("编辑");
	}

	private void showDoneButton() {
		binding.tvEdit.setVisibility(View.VISIBLE);
		binding.tvEdit.setText("完成");
	}

	private void hideEditButton() {
		binding.tvEdit.setVisibility(View.GONE);
	}

	public void onSetToken() {
		runOnUiThread(this::syncToken);
	}

	public void onShopIndex(String value) {
		ARouter.getInstance().build(RouteConstants.MAIN_PATH).navigation();
		finish();
	}

	// Hands the login tokens to the page's localStorage
	private void syncToken() {
		// Does nothing when logged out. The reload lets the page start over and read the two keys
		// just written.
		if (TokenProviders.getInstance().getLoginStatusValue()) {
			String accessToken = TokenProviders.getInstance().getAccessTokenValue();
			String refreshToken = TokenProviders.getInstance().getRefreshTokenValue();

			webFragment.getWebHelper().callJs("javascript: localStorage.setItem('salt-classes-token', '" + accessToken + "');"
					+ "localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');"
			);
			webFragment.getWebHelper().reload();
		}
	}

	@Override
	protected void initData() {
		String url = getIntent().getStringExtra(KEY_URL);

		webFragment = WebViewFragment.newInstance(url, false);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, webFragment).commit();
	}

	@Override
	protected void initObserver() {

		webFragment.getWebHelper().setJsMessageHandler(new JsBridge.JsMessageHandler() {
			@Override
			public void onMessage(String function, String value) {
				switch (function) {
					case "setToken":
						onSetToken();
						break;
					case "sendModel":
						onSendMode(value);
						break;
				}
			}
		});

		webFragment.getTitleLiveData().observe(this, new Observer() {
			@Override
			public void onChanged(Object s) {
				// The raw Observer casts every value to String, so a value of another type throws
				// ClassCastException.
				updateTitle((String) s);
			}

			public void updateTitle(String title) {
				binding.title.setText(title);
			}
		});

		binding.ivToolbarBack.setOnClickListener(this::onBackButtonClick);

		binding.tvEdit.setOnClickListener(this::onEditButtonClick);
	}

	@Override
	protected void initListener() {

	}

	private void onBackButtonClick(View v) {
		if (!webFragment.getWebView().canGoBack()) {
			RxBus.getInstance().post(new GoodsDetailReload());
			finish();
		} else {
			webFragment.getWebView().goBack();
		}
	}

	private void onEditButtonClick(View view) {
		// While the edit label shows, a tap sends "edit", otherwise "pay". If the page answers
		// through sendModel with "edit", onSendMode switches to the done label, so taps alternate.
		mode = binding.tvEdit.getText().equals("编辑") ? "edit" : "pay";
		webFragment.getWebView().loadUrl("javascript: changeModel('" + mode + "');");
	}

	@Override
	public void onBackPressed() {
		// Without web history, the event is posted before leaving so a subscribed goods detail
		// screen reloads. Otherwise the press steps back in the page. The toolbar button in
		// onBackButtonClick does the same but calls finish.
		if (!webFragment.getWebView().canGoBack()) {
			RxBus.getInstance().post(new GoodsDetailReload());
			super.onBackPressed();
		} else {
			webFragment.getWebView().goBack();
		}
	}

	public void jsCall(String method, String parms) {
	}
}

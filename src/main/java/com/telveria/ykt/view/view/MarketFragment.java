/*
 * Shows a web page, whose URL comes in as a fragment argument, inside a web view with
 * pull-to-refresh, a loading indicator and an error panel with a reload button. newInstance stores
 * the URL in the arguments, initData reads it back and loads it, and both refresh and reload load
 * the same URL again. A JavaScript bridge object is registered on the web view so that page
 * scripts can call into native code, and it reports back through this fragment's listener methods.
 */
package com.telveria.ykt.view.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.telveria.ykt.MarketFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.view.contract.IFragmentMarketContract;
import com.telveria.ykt.view.custom.js.JsInvokeNative;
import com.telveria.ykt.view.custom.webview.YzWebViewMvpFragment;
import com.telveria.ykt.view.presenter.MarketPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.apache.commons.lang.StringUtils;

public class MarketFragment extends YzWebViewMvpFragment<MarketPresenter> implements IFragmentMarketContract.View, OnRefreshListener, JsInvokeNative.OnItemClickListener {
    private static final String KEY_URL = "url";
    private MarketFragmentBinding binding;
    private String mUrl;
    private JsInvokeNative mJsInvokeNative;
    /**
     * The URL goes into the arguments bundle rather than a field, so the system can restore it
     * when it recreates the fragment.
     */
    public static MarketFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    protected void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected int getWebViewId() {
        return R.id.web_view;
    }

    @Override
    protected void initView() {
        mPresenter = new MarketPresenter(this.getActivity());
        mPresenter.attachView(this);
        mJsInvokeNative = new JsInvokeNative(getActivity());
        // Page scripts reach the bridge object under the name webFn.
        binding.webView.addJavascriptInterface(mJsInvokeNative, "webFn");
        mJsInvokeNative.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binding.webView.loadUrl(mUrl);
    }

    @Override
    protected void initData() {

        mUrl = getArguments().getString(KEY_URL);
        // A null or blank URL is swapped for an empty string, so loadUrl is never handed null.
        binding.webView.loadUrl(StringUtils.isBlank(mUrl) ? "" : mUrl);

    }

    @Override
    protected void initAction() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Shows the spinner before reloading; hideLoading later hides it again.
        binding.btnReload.setOnClickListener(v -> {
            showLoading();
            binding.webView.loadUrl(mUrl);
        } );


    }

    @Override
    public void onReturnLogin() {


    }

    @Override
    public void onTurnCourseDetailPage(String courseId) {


    }

    @Override
    public void onToCart(String itemId) {

    }

    @Override
    public void onToPay(String itemId) {


    }

    @Override
    public void onImgSave(String url) {

    }

    @Override
    public void onShareTitle(String title) {

    }

    @Override
    public void onShopIndex(String url) {

    }

    @Override
    public void onTurnCartPage(String url) {

    }

    @Override
    public void onOpenAnalysisFile(String url) {

    }

    @Override
    public void onSetToken() {

    }

    @Override
    public void onSendMode(String url) {

    }


    @Override
    public void showLoading() {
       binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation as well, so a refresh and a reload-button load share
        // one completion path.
        binding.refreshLayout.finishRefresh();
        binding.loading.setVisibility(View.GONE);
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
    public void onTurnCourseMsgPage(String url) {
    }


}

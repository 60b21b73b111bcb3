/*
 * Turns calls from page JavaScript into native navigation and callbacks. Page script calls
 * webJSExportAs with an action name and a string value. Course detail and teacher detail open an
 * activity directly. The cart, add-to-cart and pay actions read the cached login state first.
 * Every other action is only passed on to the optional listener. The listener field is read on
 * each call, so it can be set or replaced after this object has been handed to the WebView.
 */
package com.telveria.ykt.view.custom.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.ui.market.cart.CartActivity;
import com.telveria.ykt.ui.market.goodsdetail.GoodsDetailActivity;
import com.telveria.ykt.login.ui.login.LoginActivity;
import com.telveria.ykt.ui.market.teacherdetail.TeacherDetailActivity;

public class JsInvokeNative {

    /**
     * Used to build each intent, to start it, and to reach the shared login cache.
     */
    private Context context;
    /**
     * May be null; then forward-only actions do nothing, while the direct navigation cases still
     * start their activities.
     */
    private OnItemClickListener mItemClickListener;

    public JsInvokeNative(Context context) {
        this.context = context;
    }

    /**
     * Exposed to page script by the annotation. The value means something different for each type,
     * and a type that matches no case is ignored.
     */
    @JavascriptInterface
    public void webJSExportAs(String type, String value) {
        switch (type) {
            case "turnCourseDetailPage":
                // A leading slash is stripped before the value is appended to the base web URL, so
                // "/goods/7" becomes "goods/7". A value without a leading slash is appended
                // unchanged.
                context.startActivity(GoodsDetailActivity.getIntent(context, AppEnvironment.getInstance().getWebUrl() + (value.startsWith("/") ? value.replaceFirst("/", "") : value)));
                // The listener is told after the activity is started. The teacher page case below
                // has no callback at all.
                if (mItemClickListener != null)
                    mItemClickListener.onTurnCourseDetailPage(value);
                break;
            case "turnTeacherDetailPage":
                context.startActivity(TeacherDetailActivity.getIntent(context, AppEnvironment.getInstance().getWebUrl() + (value.startsWith("/") ? value.replaceFirst("/", "") : value)));
                break;
            case "turnCartPage":
                // When logged in, the cart opens with the joined URL; otherwise the login screen
                // opens instead. In both cases the listener still receives the raw value.
                if (SharedCacheUtils.getInstance(context).isLogin()) {
                    context.startActivity(CartActivity.getIntent(context, AppEnvironment.getInstance().getWebUrl() + (value.startsWith("/") ? value.replaceFirst("/", "") : value)));
                } else {
                    context.startActivity(LoginActivity.getIntent(context));
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onTurnCartPage(value);
                }
                break;
            // Only a missing login is handled here, by opening the login screen. The listener is
            // called even right after that screen was started, so it must cope with a user who is
            // not logged in yet.
            case "toCart":
                if (!SharedCacheUtils.getInstance(context).isLogin()) {
                    context.startActivity(LoginActivity.getIntent(context));
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onToCart(value);
                }
                break;
            // Same pattern as toCart: the login screen opens only when not logged in, and the
            // listener is notified either way.
            case "toPay":
                if (!SharedCacheUtils.getInstance(context).isLogin()) {
                    context.startActivity(LoginActivity.getIntent(context));
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onToPay(value);
                }
                break;
            // This case and the ones below only forward to the listener; with no listener set they
            // have no effect.
            case "returnToLogin":
                if (mItemClickListener != null) {
                    mItemClickListener.onReturnLogin();
                }
                break;
            case "setToken":
                if (mItemClickListener != null) {
                    mItemClickListener.onSetToken();
                }
                break;
            case "shareTitle":
                if (mItemClickListener != null) {
                    mItemClickListener.onShareTitle(value);
                }
                break;
            case "imgSave":
                if (mItemClickListener != null) {
                    mItemClickListener.onImgSave(value);
                }
                break;
            case "turnCourseMsgPage":
                if (mItemClickListener != null) {
                    mItemClickListener.onTurnCourseMsgPage(value);
                }
                break;
            case "sendModel":
                if (mItemClickListener != null) {
                    mItemClickListener.onSendMode(value);
                }
                break;
            case "turnShopIndex":
                if (mItemClickListener != null) {
                    mItemClickListener.onShopIndex(value);
                }
                break;
            case "openFile":
                if (mItemClickListener != null) {
                    mItemClickListener.onOpenAnalysisFile(value);
                }
                break;
        }
    }


    /**
     * Callbacks receive the raw value from the page, never the URL joined with the base web URL.
     */
    public interface OnItemClickListener {

        void onOpenAnalysisFile(String url);

        void onShopIndex(String url);

        void onReturnLogin();

        void onSendMode(String type);

        void onShareTitle(String title);

        void onImgSave(String url);

        void onSetToken();

        void onToPay(String url);

        void onToCart(String url);

        void onTurnCartPage(String url);

        void onTurnCourseDetailPage(String url);

        void onTurnCourseMsgPage(String url);

    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}

/*
 * Contract for a screen that shows a web view of type T, letting web code fetch the view and drive
 * its loading, error, file-chooser and title UI.
 */
package com.telveria.ykt.common.webview;

import android.view.View;

public interface WebHost<T extends View> {
    T getWebView();

    /**
     * 展示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 展示错误页面
     */
    void showError();

    /**
     * 隐藏错误页面
     */
    void hideError();

    /**
     * 显示文件选择器
     */
    void showFileChooser();

    /**
     * 设置页面title
     *
     * @param title
     */
    void setTitle(String title);

    /**
     * 是否发生过错误
     */
    boolean getLoadError();

    /**
     * 设置error状态
     *
     * @param isError
     */
    void setLoadError(boolean isError);
}

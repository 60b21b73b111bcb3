/*
 * View contract for web-style screens: loading and error states, page title, and AutoDispose scope
 * binding.
 */
package com.telveria.ykt.framework.mvp;

import com.uber.autodispose.AutoDisposeConverter;

public interface WebBaseView {
    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void setTitle(String title);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}

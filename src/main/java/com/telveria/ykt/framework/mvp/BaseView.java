/*
 * View contract: toggle a loading indicator and supply an AutoDispose scope converter.
 */
package com.telveria.ykt.framework.mvp;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {
    void showLoading();

    void hideLoading();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}

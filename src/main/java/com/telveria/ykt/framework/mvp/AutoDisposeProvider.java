/*
 * Lets a screen hand out an AutoDispose converter tied to its own lifecycle.
 */
package com.telveria.ykt.framework.mvp;

import androidx.annotation.NonNull;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * 提供与生命周期绑定的 AutoDispose 转换器：订阅在对应生命周期结束时自动解除
 */
public interface AutoDisposeProvider {

    @NonNull
    <T> AutoDisposeConverter<T> bindAutoDispose();
}

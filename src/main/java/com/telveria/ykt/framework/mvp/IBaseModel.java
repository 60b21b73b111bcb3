/*
 * Callback shape for model results: a typed success value or an error string.
 */
package com.telveria.ykt.framework.mvp;

public interface IBaseModel {
    interface ModelCallBack<T> {
        void onSuccess(T result);

        void onFail(String err);
    }
}

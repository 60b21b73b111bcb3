/*
 * Rx error consumer that stores a display message for the last Throwable it received in error.
 */
package com.telveria.ykt.framework.network;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class FilterThrowable implements Consumer<Throwable> {

    public String error;

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Connection and timeout failures share one fixed message; any other error passes its own,
        // possibly null, message through.
        if (throwable instanceof TimeoutException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectException) {
            error = "连接异常，请检查网络设置";
        } else {
            error = throwable.getMessage();
        }
    }
}

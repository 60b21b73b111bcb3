/*
 * Error for no network, emitted by RetrofitUtils.checkConnected; the no-arg form uses a default
 * message.
 */
package com.telveria.ykt.framework.network;

public class NetworkUnAvailableThrowable extends Throwable {
    private static final String desc = "网络不可用";

    public NetworkUnAvailableThrowable() {
        this(desc);
    }

    public NetworkUnAvailableThrowable(String detailMessage) {
        super(detailMessage);
    }
}

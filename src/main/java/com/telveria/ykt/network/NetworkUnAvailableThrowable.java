/*
 * Error meaning no connected network; RetrofitUtils.checkConnected emits it with a fixed message.
 */
package com.telveria.ykt.network;

/**
 * @description: 网络不可用
 */
public class NetworkUnAvailableThrowable extends Throwable{
    private static final String desc = "网络不可用";

    public NetworkUnAvailableThrowable() {
        this(desc);
    }

    public NetworkUnAvailableThrowable(String message) {
        super(message);
    }
}

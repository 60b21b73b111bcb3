/*
 * Error for content that could not be fetched; RetrofitUtils.check emits it for a null result.
 */
package com.telveria.ykt.network;

/**
 * @description: 从网络获取内容失败
 */
public class ContentGetFailThrowable extends Throwable {
    private static final String desc = "获取内容失败";

    public ContentGetFailThrowable() {
        this(desc);
    }

    public ContentGetFailThrowable(String message) {
        super(message);
    }
}

/*
 * Error for content that could not be fetched; the no-arg form uses a fixed default message.
 */
package com.telveria.ykt.framework.network;

public class ContentGetFailThrowable extends Throwable {
    private static final String desc = "获取内容失败";

    public ContentGetFailThrowable() {
        this(desc);
    }

    public ContentGetFailThrowable(String detailMessage) {
        super(detailMessage);
    }
}

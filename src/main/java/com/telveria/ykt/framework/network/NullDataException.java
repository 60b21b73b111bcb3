/*
 * Signals an empty response as a Throwable with one fixed message.
 */
package com.telveria.ykt.framework.network;

/**
 * 接口没有返回内容（响应体为空），与业务失败区分
 */
public class NullDataException extends Throwable {

    public NullDataException() {
        super("没有数据");
    }
}

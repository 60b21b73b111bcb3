/*
 * Consumer that turns a Throwable into a user-facing message in the public error field,
 * overwritten on every accept call.
 */
package com.telveria.ykt.network;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * @description: 异常处理或过滤
 */
public class FilterThrowable implements Consumer<Throwable> {

	public String error;

	public FilterThrowable() {

	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		// Timeouts and refused connections get one fixed message; anything else keeps its own
		// message, which may be null.
		if (throwable instanceof TimeoutException
				|| throwable instanceof SocketTimeoutException
				|| throwable instanceof ConnectException) {
			this.error = "连接异常，请检查网络设置";
		} else {
			this.error = throwable.getMessage();
		}
	}
}

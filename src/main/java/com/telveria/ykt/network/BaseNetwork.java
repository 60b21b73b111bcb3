package com.telveria.ykt.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.Interceptor;

/**
 * @description: 网络 相关功能
 */
public class BaseNetwork {

	/**
	 * 请求服务
	 *
	 * @param service service
	 * @param baseUrl baseUrl
	 * @param <S>     type
	 * @return s
	 */
	public <S> S creatService(Class<S> service, String baseUrl, Interceptor... interceptors) {
		return ServiceGenerator.createService(service, baseUrl, interceptors);
	}

	/**
	 * 检查网络状态
	 *
	 * @param context 上下文
	 * @return boolean
	 */
	public static boolean isAvailable(Context context) {
		// Stays false when there is no connectivity service or no active network.
		boolean available = false;
		final ConnectivityManager cm = (ConnectivityManager) context
				.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null) {
				available = networkInfo.isConnected();
			}
		}
		return available;
	}

	/**
	 * 检查是否有网络
	 *
	 * @param context context
	 * @return Observable
	 */
	public static Observable<Boolean> checkNetwork(Context context) {
		if (!isAvailable(context)) {
			return Observable.error(new Throwable("网络不可用"));
		} else {
			return Observable.just(true);
		}
	}

	/**
	 * 检查是否有网络
	 *
	 * @param context context
	 * @return Observable
	 */
	public static <T> Observable<T> checkNetwork(Context context, Observable<T> source) {
		// The initial boolean is discarded; availability is checked again when subscribed, so a
		// cold source is not started offline.
		return Observable.just(isAvailable(context))
				.flatMap(aBoolean -> {
					if (!isAvailable(context)) {
						return Observable.error(new Throwable("网络不可用,请检查网络"));
					} else {
						return source;
					}
				});
	}

	/**
	 * 检查数据是否为空
	 *
	 * @param <T> T
	 * @return T
	 */
	public static <T> ObservableTransformer<T, T> nullCheck() {
		return upstream -> upstream.flatMap(t -> {
			if (t == null) {
				// The error carries no message, so downstream handlers get null from getMessage().
				return Observable.error(new Throwable());
			} else {
				return Observable.just(t);
			}
		});
	}

	/**
	 * 检查数据是否为空
	 *
	 * @param <T> T
	 * @return T
	 */
	public static <T> ObservableTransformer<T, Boolean> nullableCheck() {
		// Every item becomes true; values and nulls are not inspected.
		return upstream -> upstream.flatMap(t -> Observable.just(true));
	}
}

/*
 * Builds a new OkHttpClient on every call, adding the interceptors in array order so that each one
 * sees the request as changed by those before it, and binds a Retrofit instance on baseUrl to the
 * service interface.
 */
package com.telveria.ykt.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 生成 Retrofit 服务：拦截器按给定顺序加入，响应以 Gson 解析
 */
public class ServiceGenerator {

	public static <S> S createService(Class<S> service, String baseUrl, Interceptor... interceptors) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		for (Interceptor interceptor : interceptors) {
			builder.addInterceptor(interceptor);
		}
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(builder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.build()
				.create(service);
	}
}

/*
 * Helpers for the network layer: building Retrofit services, gating a request on connectivity,
 * checking BaseEntity results and assembling multipart request bodies. Each createService call
 * builds its own OkHttpClient and Retrofit with a Gson converter and an RxJava 2 call adapter, so
 * services share no client. checkConnected and check wrap Observables so that failures reach
 * subscribers as NetworkUnAvailableThrowable, ContentGetFailThrowable or a message-only Throwable.
 * The multipart helpers silently skip files that do not exist.
 */
package com.telveria.ykt.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.telveria.ykt.base.entity.BaseEntity;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

	private static final String TEXT_PLAIN = "text/plain";
	private static final String MULTIPART_FORM_DATA = "multipart/form-data";

	/**
	 * 请求服务类
	 *
	 * @param service service
	 * @param baseUrl baseUrl
	 * @param <S>     S
	 * @return s
	 */
	public static <S> S createService(Class<S> service, String baseUrl) {
		OkHttpClient client = new OkHttpClient.Builder()
				.build();

		// Retrofit's builder throws if baseUrl is null, does not parse, or has a path that does
		// not end in '/'.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();

		return retrofit.create(service);
	}

	/**
	 * 添加拦截器
	 *
	 * @param service      class
	 * @param baseUrl      string
	 * @param interceptors Interceptor[]
	 * @param <S>          S
	 * @return s
	 */
	public static <S> S createService(Class<S> service, String baseUrl, Interceptor... interceptors) {

		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// A null array adds nothing; interceptors run in the order given.
		if (interceptors != null) {
			for (Interceptor interceptor : interceptors) {
				builder.addInterceptor(interceptor);
			}
		}

		OkHttpClient client = builder.build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();

		return retrofit.create(service);
	}

	/**
	 * 转换为 RequestBody
	 *
	 * @param content content
	 * @return rb
	 */
	public static RequestBody create(String content) {
		// The string is sent as a part typed multipart/form-data, not text/plain.
		return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), content);
	}

	public static <T> Observable<T> checkConnected(Context context, Observable<T> source) {
		// Connectivity is read once, when this method runs, not at each subscription; source is
		// subscribed only if that reading was true.
		return Observable.just(isConnected(context))
				.flatMap(aBoolean -> {
					if (!aBoolean) {
						return Observable.error(new NetworkUnAvailableThrowable());
					} else {
						return source;
					}
				});
	}

	public static boolean isConnected(Context context) {
		boolean available = false;
		final ConnectivityManager cm = (ConnectivityManager) context
				.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and the absence of an active network both count as not
		// connected.
		if (cm != null) {
			final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null) {
				available = networkInfo.isConnected();
			}
		}
		return available;
	}

	public static <T extends BaseEntity> ObservableTransformer<T, T> check() {
		// A successful entity passes through unchanged; a failed one becomes an error carrying its
		// getMsg text.
		return upstream -> upstream.flatMap(tBaseResult -> {
			if (tBaseResult == null) {
				return Observable.error(new ContentGetFailThrowable());
			} else if (tBaseResult.isSuccess()) {
				return Observable.just(tBaseResult);
			} else {
				return Observable.error(new Throwable(tBaseResult.getMsg()));
			}
		});
	}

	/**
	 * 创建参数
	 *
	 * @param param    param
	 * @param imgPaths imgPath
	 * @return mb
	 */
	public static MultipartBody createMultipartBody(Map<String, String> param, List<String> imgPaths) {
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		for (String key : param.keySet()) {
			builder.addFormDataPart(key, param.get(key));
		}
		// Each existing path becomes a "pic" part typed image/png; a name such as a.cnt is sent as
		// a.cnt.jpg; missing files are skipped.
		if (imgPaths.size() > 0) {
			for (String path : imgPaths) {
				final File file = new File(path);
				if (file.exists()) {
					builder.addFormDataPart("pic",
							file.getName().endsWith(".cnt") ? file.getName() + ".jpg" : file.getName(),
							RequestBody.create(MediaType.parse("image/png"), file));
				}
			}
		}
		// OkHttp throws IllegalStateException here when no part was added, e.g. an empty map and
		// no existing file.
		return builder.build();
	}

	//创建上传文件的参数
	public static MultipartBody createMultipartBody(File image, String key, String type) {
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		// If the file is missing no part is added, and build() then throws IllegalStateException.
		if (image.exists()) {
			builder.addFormDataPart(key,
					image.getName(),
					RequestBody.create(MediaType.parse(type), image));
		}
		return builder.build();
	}

	// @PartMap声明请求的参数
	public static Map<String, RequestBody> createRequestBody(Map<String, String> param) {
		Map<String, RequestBody> map = new HashMap<>();
		for (String key : param.keySet()) {
			// Null values are sent as empty strings; the HashMap keeps no key order.
			map.put(key, RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA),
					param.get(key) == null ? "" : param.get(key)));
		}
		return map;
	}

	public static RequestBody createPartFromString(String descriptionString) {
		return RequestBody.create(
				MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
	}

	public static MultipartBody.Part createFilePart(String name, File file) {
		RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
		// The part's filename is the file's own name, e.g. report.pdf.
		return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
	}

	public static MultipartBody createMultipartBody(String path, String userId) {
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		final File file = new File(path);
		if (file.exists()) {
			// userId is used as the field name; file names map as x.cnt to x.cnt.jpg, photo to
			// photo.jpg, and p.png unchanged.
			builder.addFormDataPart(userId,
					file.getName().endsWith(".cnt") ? file.getName() + ".jpg" :
							!file.getName().contains(".") ? file.getName() + ".jpg" : file.getName(),
					RequestBody.create(MediaType.parse("image/png"), file));
		}
		// A missing file leaves the builder empty, so build() throws IllegalStateException.
		return builder.build();
	}
}

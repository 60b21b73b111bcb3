/*
 * Builds Retrofit service proxies on OkHttp with basic logging, Gson conversion and RxJava2 call
 * adapters, plus Rx helpers: checkConnected gates a request on network state and check() turns a
 * BaseResult into the item or an error. Each createService call builds its own OkHttpClient and
 * Retrofit, and nothing is cached between calls.
 */
package com.telveria.ykt.framework.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    private static final String TEXT_PLAIN = "text/plain";

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so baseUrl must be a full URL in
     * that form.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(getLogInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static Interceptor getLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response code, time and size, without headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * Extra interceptors are added after the logging one and run in array order, so the log shows
     * the request before they change it; a null array adds none.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, Interceptor... interceptors) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(getLogInterceptor())
                ;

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
        return retrofit.create(serviceClass);
    }

    public static RequestBody create(String str) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), str);
    }

    /**
     * Connectivity is read once, when this method is called, not at subscribe time; if offline,
     * subscribers get NetworkUnAvailableThrowable and the given observable is never subscribed.
     */
    public static <T> Observable<T> checkConnected(Context context, Observable<T> observable) {
        return Observable.just(isConnected(context))
                .flatMap(aBoolean -> {
                    if (!aBoolean) {
                        return Observable.error(new NetworkUnAvailableThrowable());
                    }
                    return observable;
                });
    }

    /**
     * A missing ConnectivityManager and the lack of an active network both count as disconnected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cmgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (cmgr != null) {
            NetworkInfo info = cmgr.getActiveNetworkInfo();
            if (info != null) {
                connected = info.isConnected();
            }
        }
        return connected;
    }

    /**
     * For use with compose(): a null result fails with ContentGetFailThrowable, one whose
     * isSuccess() is false fails with a Throwable holding getMsg(), and the rest pass through
     * unchanged.
     */
    public static <T extends BaseResult> ObservableTransformer<T, T> check() {
        return observable -> observable.flatMap((Function<T, ObservableSource<T>>) result -> {
            if (result == null) {
                return Observable.error(new ContentGetFailThrowable());
            } else if (result.isSuccess()) {
                return Observable.just(result);
            }
            return Observable.error(new Throwable(result.getMsg()));
        });
    }

    /**
     * Each map entry becomes a text part, then each path that exists becomes a file part named pic
     * typed image/png; missing files are skipped, and neither argument may be null.
     */
    public static MultipartBody createMultipartBody(Map<String, String> valuesMap, List<String> filePathList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : valuesMap.keySet()) {
            builder.addFormDataPart(key, valuesMap.get(key));
        }
        if (filePathList.size() > 0) {
            for (String path : filePathList) {
                File file = new File(path);
                if (file.exists()) {
                    String fileName = file.getName();
                    // Only the sent name changes: photo.cnt goes out as photo.cnt.jpg, with the
                    // file content as is.
                    if (file.getName().endsWith(".cnt")) {
                        fileName += ".jpg";
                    }
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                    builder.addFormDataPart("pic", fileName, fileBody);
                }
            }
        }
        return builder.build();
    }
}

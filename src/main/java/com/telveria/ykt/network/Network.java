/*
 * Holds a single lazily built set of three Retrofit service interfaces that share the
 * environment's base URL. One is built with a TokenInterceptor, one with a BaseAuthInterceptor,
 * and one with neither. Each getter first stores the application context of a non-null argument
 * and then touches the holder class, so the context stored when the holder is first used is the
 * one handed to both interceptors. The static check, responseCheck and checkNullData methods
 * return RxJava transformers that turn a wrapped response into either its payload or an error.
 */
package com.telveria.ykt.network;

import android.content.Context;

import com.google.gson.Gson;
import com.telveria.ykt.base.context.AppEnvironment;
import com.telveria.ykt.base.entity.BaseEntity;
import com.telveria.ykt.framework.network.ApiException;
import com.telveria.ykt.framework.network.NullDataException;
import com.telveria.ykt.framework.provider.TokenProviders;
import com.telveria.ykt.network.apis.Apis;
import com.telveria.ykt.network.apis.AuthApis;
import com.telveria.ykt.network.apis.DictApis;
import com.telveria.ykt.common.bean.ErrorBodyBean;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import retrofit2.Response;

@SuppressWarnings("all")
public class Network extends BaseNetwork {

    private   Apis apis;
    private   AuthApis authApis;
    private   DictApis dictApis;
    /**
     * The application context rather than the caller's; it is read only while the singleton is
     * being built.
     */
    private static Context mContext;
    /**
     * Shared Gson instance used by responseCheck to parse error bodies.
     */
    private static Gson gson=new Gson();
    private Network() {
        apis = RetrofitUtils.createService(Apis.class,   AppEnvironment.getInstance().getBaseUrl(),new TokenInterceptor("android","android2019", mContext));
        authApis = RetrofitUtils.createService(AuthApis.class,  AppEnvironment.getInstance().getBaseUrl(),new BaseAuthInterceptor("android","android2019", mContext));
        dictApis = RetrofitUtils.createService(DictApis.class,   AppEnvironment.getInstance().getBaseUrl());
    }
    private static class SingletonHolder {
        /**
         * Initialised once, when this holder class is first used, so the three services are each
         * built a single time.
         */
        private static Network INSTANCE = new Network();
    }


    /**
     * Updates the stored context on every non-null call, but after the first call the services
     * already exist and keep the context they were built with.
     */
    public static Apis getApis(Context mContext) {
        if(mContext!=null) {
            Network.mContext = mContext.getApplicationContext();
        }
        return SingletonHolder.INSTANCE.apis;
    }

    public static AuthApis getAuthApis(Context mContext) {
        if(mContext!=null) {
            Network.mContext = mContext.getApplicationContext();
        }
        return SingletonHolder.INSTANCE.authApis;
    }

    public static DictApis getDictApis(Context mContext) {
        if(mContext!=null) {
            Network.mContext = mContext.getApplicationContext();
        }
        return SingletonHolder.INSTANCE.dictApis;
    }


    /**
     * api 错误检查：不为空且success时返回数据
     *
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<BaseEntity<T>, T> check() {
        // Each entity becomes either its data or an error carrying the server's msg.
        return upstream -> upstream.flatMap(value -> {
            if (value == null) {
                return Observable.error(new Throwable("获取内容失败"));
            } else {
                if (value.isSuccess()) {
                    return Observable.just(value.getData());
                } else {
                    return Observable.error(new Throwable(value.getMsg()));
                }
            }
        });
    }

    /**
     * Response 错误检查
     *
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<Response<T>, T> responseCheck() {
        return upstream -> upstream.flatMap(value -> {
            if (value == null) {
                return Observable.error(new Throwable("获取内容失败"));
            } else {
                // Only status 200 counts as success; any other code, even another 2xx, goes down
                // the error path.
                if (value.code() == 200) {
                    return Observable.just(value.body());
                } else {
                        // The error body is parsed as ErrorBodyBean. When msg is null, message
                        // is used and the error code is 0. Otherwise data is parsed as the integer
                        // code.
                        ErrorBodyBean errorBody=   gson.fromJson(value.errorBody().string(),ErrorBodyBean.class);
                    // Example: a body with msg set and data "1001" yields an ApiException with
                    // that msg and code 1001.
                    return Observable.error(new ApiException(errorBody.getMsg()==null?errorBody.getMessage():errorBody.getMsg(),
                            errorBody.getMsg()==null?0:Integer.valueOf(errorBody.getData())));
                }
            }
        });
    }

    /**
     * 检查如果为空数据情况，和是否为真实失败
     *
     * @param <T>
     * @return
     */
    public static <T extends BaseEntity> ObservableTransformer<T, T> checkNullData() {

        // Unlike check, this passes the whole entity through on success, and a null entity raises
        // NullDataException instead of a message error.
        return upstream -> upstream.flatMap(value -> {
            if (value == null) {
                return Observable.error(new NullDataException());
            } else {
                if (value.isSuccess()) {
                    return Observable.just(value);
                } else {
                    // Both branches raise an error with the server's msg; only the expired-token
                    // branch also calls TokenProviders first.
                    if (value.isTokenOver()) {
                        //执行登出逻辑
                        TokenProviders.getInstance().loginOut();
                        //记录需要续登
                        TokenProviders.getInstance().reLogin();
                        return Observable.error(new Throwable(value.getMsg()));
                    } else {
                        return Observable.error(new Throwable(value.getMsg()));
                    }
                }
            }
        });


    }
}

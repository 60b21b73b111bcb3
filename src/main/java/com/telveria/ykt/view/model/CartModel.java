/*
 * Model for the cart screen. It renews the session with the cached refresh token and fetches the
 * access information the cart page needs, each as a checked network Observable.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityCartContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityCart相关Model
 */
public class CartModel implements IActivityCartContract.Model {

    private Context context;

    public CartModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<TokenRefreshResult> refreshToken() {
        // OAuth 2 refresh-token form fields: grant type, the refresh token cached by
        // SharedCacheUtils, and scope "server".
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", SharedCacheUtils.getInstance(context).getRefreshToken());
        params.put("scope", "server");

        // Sent to the auth APIs and validated with responseCheck; the last argument repeats the
        // grant type.
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), null, null, null, "refresh_token"))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<YZAccessResult> getYZAccessInfo() {
        // Takes no parameters; the result passes through the same network check and result check
        // as the other general API calls.
        return  Network.checkNetwork(context, Network.getApis(context).getYZAccessInfo())
                .compose(Network.check());
    }
}

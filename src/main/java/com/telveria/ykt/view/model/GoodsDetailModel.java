/*
 * Fetches the access info the goods detail screen needs and renews the login token. Both requests
 * go through Network.checkNetwork, but only the access call uses Network.check; the token call
 * uses Network.responseCheck instead.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityGoodsDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailModel implements IActivityGoodsDetailContract.Model {

    private Context context;

    public GoodsDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<YZAccessResult> getYZAccessInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getYZAccessInfo())
                .compose(Network.check());
    }

    @Override
    public Observable<TokenRefreshResult> refreshToken() {
        // Builds an OAuth2 refresh_token grant form with scope "server" from the refresh token
        // stored in SharedCacheUtils. The form is sent as a request body through the auth API,
        // with the three null arguments passed unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", SharedCacheUtils.getInstance(context).getRefreshToken());
        params.put("scope", "server");
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), null, null, null, "refresh_token"))
                .compose(Network.responseCheck());
    }
}

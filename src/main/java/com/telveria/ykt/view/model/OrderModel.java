/*
 * Supplies the booking screen with a token refresh and the YZAccessResult fetch. The refresh goes
 * to Network.getAuthApis and is composed with Network.responseCheck(). The access-info call goes
 * to Network.getApis with Network.check(). Both are wrapped by Network.checkNetwork with the
 * stored context.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityOrderContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:预约数据模型
 */
public class OrderModel implements IActivityOrderContract.Model {

    private Context context;

    public OrderModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<TokenRefreshResult> refreshToken() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        // The stored refresh token is read when refreshToken() is called, not when the Observable
        // is subscribed, so a token saved after the call is not sent.
        String refreshToken = SharedCacheUtils.getInstance(context).getRefreshToken();
        params.put("refresh_token", refreshToken);
        params.put("scope", "server");
        // User name, client id and secret are all null here; only the last argument,
        // "refresh_token", is set beside the body.
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), null, null, null, "refresh_token"))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<YZAccessResult> getYZAccessInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getYZAccessInfo())
                .compose(Network.check());
    }
}

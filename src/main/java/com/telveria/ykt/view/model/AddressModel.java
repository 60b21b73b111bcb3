/*
 * Model for the address screen that renews the session. It sends the stored refresh token to the
 * auth API and returns the checked result.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.TokenRefreshResult;
import com.telveria.ykt.network.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityAddressContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityAddress相关Model
 */
public class AddressModel implements IActivityAddressContract.Model {

    private Context context;

    public AddressModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<TokenRefreshResult> refreshToken() {
        // Form fields follow the OAuth 2 refresh-token grant: grant type, the refresh token cached
        // in SharedCacheUtils, and scope "server".
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", SharedCacheUtils.getInstance(context).getRefreshToken());
        params.put("scope", "server");

        // Goes to the auth APIs rather than the general APIs and is checked with responseCheck
        // instead of check; the final argument repeats the grant type.
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), null, null, null, "refresh_token"))
                .compose(Network.responseCheck());
    }
}

/*
 * Renews the login token for the homework screen, using a refresh token stored in SharedCacheUtils
 * and the auth API.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityHomeworkContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeworkModel implements IActivityHomeworkContract.Model {

    private Context context;

    public HomeworkModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<TokenRefreshResult> refreshToken() {
        // Sends an OAuth2 refresh_token grant with scope "server" as a form body. The response is
        // checked with Network.responseCheck, not Network.check, and the three null arguments are
        // passed unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", SharedCacheUtils.getInstance(context).getRefreshToken());
        params.put("scope", "server");
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), null, null, null, "refresh_token"))
                .compose(Network.responseCheck());
    }
}

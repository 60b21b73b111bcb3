/*
 * Model for the assist-console screen that renews the session by posting the cached refresh token
 * to the auth API. The parsed result comes back as an Observable.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityAssistConsoleContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityAssistConsole相关Model
 */
public class AssistConsoleModel implements IActivityAssistConsoleContract.Model {

    private Context context;

    public AssistConsoleModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<TokenRefreshResult> refreshToken() {
        // Builds an OAuth 2 refresh-token form: grant type, the refresh token read from
        // SharedCacheUtils, and scope "server".
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", SharedCacheUtils.getInstance(context).getRefreshToken());
        params.put("scope", "server");

        // The form becomes the request body through RetrofitUtils. The call is gated by the
        // network check and validated with responseCheck.
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), null, null, null, "refresh_token"))
                .compose(Network.responseCheck());
    }
}

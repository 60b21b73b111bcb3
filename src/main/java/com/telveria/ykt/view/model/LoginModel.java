/*
 * Builds the login-screen requests: password login, requesting an SMS code, SMS-code login and
 * fetching the YZAccessResult. The three authentication calls go through Network.getAuthApis and
 * are composed with Network.responseCheck(). The access-info call uses Network.getApis with
 * Network.check(). Every request is wrapped by Network.checkNetwork with the stored context.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityLoginContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:登录数据模型
 */
public class LoginModel implements IActivityLoginContract.Model {

    private Context context;

    public LoginModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<TokenRefreshResult> loginPassword(String userName, String userPassword, String clientId, String client_secret) {
        // Form fields for the password grant: grant_type and scope are fixed, while username and
        // password come from the caller; RetrofitUtils.createRequestBody turns the map into the
        // request body.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "password");
        params.put("scope", "server");
        params.put("username", userName);
        params.put("password", userPassword);
        // The user name is also sent as its own argument beside the client id and secret, and the
        // last argument is null, whereas the token refresh passes "refresh_token" there.
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), userName, clientId, client_secret, null))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<SMSCodeResult> getSMSCode(String type, String scene, String mobile) {
        return Network.checkNetwork(context, Network.getAuthApis(context).getSMSCode(type, scene, mobile))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<TokenRefreshResult> loginSMSCode(String smsGrantType, String smsCode) {
        // The grant type is prefixed before sending, so "abc" goes out as "SMS@abc", with "mobile"
        // as the third argument.
        return Network.checkNetwork(context, Network.getAuthApis(context).loginSMSCode("SMS@" + smsGrantType, smsCode, "mobile"))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<YZAccessResult> getYZAccessInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getYZAccessInfo())
                .compose(Network.check());
    }
}

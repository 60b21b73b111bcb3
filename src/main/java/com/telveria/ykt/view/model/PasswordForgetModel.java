/*
 * Drives the forgotten-password flow: request an SMS code, reset the password with that code, log
 * in with the new password and fetch the YZAccessResult. The first three go through
 * Network.getAuthApis with Network.responseCheck(). The access-info call uses Network.getApis with
 * Network.check(). Every call is wrapped by Network.checkNetwork, and the class keeps no state
 * between calls, so the caller sets the order.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ResetPasswordPostBody;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityPasswordForgetContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:忘记密码数据模型
 */
public class PasswordForgetModel implements IActivityPasswordForgetContract.Model {

    private Context context;

    public PasswordForgetModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SMSCodeResult> getSMSCode(String typeSC, String scenesSC, String mobile) {
        return Network.checkNetwork(context, Network.getAuthApis(context).getSMSCode(typeSC, scenesSC, mobile))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<ResetPasswordResult> resetPassword(String mobile, String smsCode, String password) {
        // The mobile number is sent both in the body and as a call argument, while the SMS code
        // goes only as an argument.
        ResetPasswordPostBody postBody = new ResetPasswordPostBody();
        postBody.setMobile(mobile);
        postBody.setNewPassword(password);
        return Network.checkNetwork(context, Network.getAuthApis(context).resetPassword(mobile,smsCode,postBody))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<TokenRefreshResult> loginPassword(String userName, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "password");
        params.put("scope", "server");
        params.put("username", userName);
        params.put("password", password);
        // Same password-grant form as the login screen, but the client id, secret and last
        // argument are null, so only the user name is sent beside the body.
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(RetrofitUtils.createRequestBody(params), userName, null, null, null))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<YZAccessResult> getYZAccessInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getYZAccessInfo())
                .compose(Network.check());
    }

}

/*
 * Backs registration. It requests a registration SMS code, registers an account, logs in with a
 * password token request and fetches YZ access info. The first three calls go to
 * Network.getAuthApis and are checked with Network.responseCheck, while getYZAccessInfo uses the
 * regular APIs with Network.check. Every call is wrapped in Network.checkNetwork.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.RegisterPostBody;
import com.telveria.ykt.network.entity.RegisterResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.network.entity.TokenRefreshResult;
import com.telveria.ykt.network.entity.YZAccessResult;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityRegisterContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel implements IActivityRegisterContract.Model {
    private Context context;

    public RegisterModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<SMSCodeResult> getSMSCode(String phone, String sendType, String userType) {
        return Network.checkNetwork(context, Network.getAuthApis(context).getRegisterSMSCode(phone, sendType, userType)).compose(Network.responseCheck());
    }

    @Override
    public Observable<RegisterResult> register(String phone, String verifyCode, String password, String realname) {
        // The phone goes both into the body and in as a separate argument, while the verification
        // code is sent only as an argument.
        RegisterPostBody registerPostBody = new RegisterPostBody();
        registerPostBody.setPhone(phone);
        registerPostBody.setPassword(password);
        registerPostBody.setRealname(realname);
        return Network.checkNetwork(context, Network.getAuthApis(context).register(phone, verifyCode, registerPostBody)).compose(Network.responseCheck());
    }

    @Override
    public Observable<TokenRefreshResult> loginPassword(String username, String password) {
        // These form fields are turned into a request body by RetrofitUtils.createRequestBody. The
        // username is also passed separately, and the last three refreshToken arguments are null.
        Map<String,String> passwordTokenPostBody = new HashMap<String,String>();
        passwordTokenPostBody.put("grant_type","password");
        passwordTokenPostBody.put("scope","server");
        passwordTokenPostBody.put("username",username);
        passwordTokenPostBody.put("password",password);
        return Network.checkNetwork(context, Network.getAuthApis(context).refreshToken(
                RetrofitUtils.createRequestBody(passwordTokenPostBody),
                username,null,null,null)).compose(Network.responseCheck());
    }

    @Override
    public Observable<YZAccessResult> getYZAccessInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getYZAccessInfo()).compose(Network.check());
    }
}

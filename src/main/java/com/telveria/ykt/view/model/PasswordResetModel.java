/*
 * Resets a password with an SMS code: one method requests the code and the other submits the
 * mobile number, code and new password. Both go through Network.getAuthApis, are wrapped by
 * Network.checkNetwork with the stored context and are composed with Network.responseCheck(). The
 * caller carries the code from the first call into the second.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ResetPasswordPostBody;
import com.telveria.ykt.network.entity.ResetPasswordResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.view.contract.IActivityPasswordResetContract;

import io.reactivex.Observable;

/**
 * Description:重置密码数据模型
 */
public class PasswordResetModel implements IActivityPasswordResetContract.Model {

    private Context context;

    public PasswordResetModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SMSCodeResult> getSMSCode(String typeSC, String scenesSC, String mobile) {
        return Network.checkNetwork(context, Network.getAuthApis(context).getSMSCode(typeSC, scenesSC, mobile))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<ResetPasswordResult> resetPassword(String mobile, String smsCode, String password) {
        // The body holds the mobile number and the new password; the SMS code is sent only as a
        // call argument.
        ResetPasswordPostBody postBody = new ResetPasswordPostBody();
        postBody.setMobile(mobile);
        postBody.setNewPassword(password);
        return Network.checkNetwork(context, Network.getAuthApis(context).resetPassword(mobile, smsCode, postBody))
                .compose(Network.responseCheck());
    }
}

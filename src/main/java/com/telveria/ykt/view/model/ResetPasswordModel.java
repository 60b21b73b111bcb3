/*
 * Sends a new password to the resetPassword API through Network.checkNetwork and delivers the
 * reply as a BaseEntity. Unlike most models here, the response is composed with Network.nullCheck
 * rather than Network.check.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.BaseEntity;
import com.telveria.ykt.network.entity.ResetPasswordPostBody;
import com.telveria.ykt.view.contract.IActivityResetPasswordContract;

import io.reactivex.Observable;

public class ResetPasswordModel implements IActivityResetPasswordContract.Model {
    private Context context;

    public ResetPasswordModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<BaseEntity> submit(String password) {
        ResetPasswordPostBody resetPasswordPostBody = new ResetPasswordPostBody();
        // Only the new password goes into the body, and nothing else is set here.
        resetPasswordPostBody.setNewPassword(password);
        return Network.checkNetwork(context, Network.getApis(context).resetPassword(resetPasswordPostBody)).compose(Network.nullCheck());
    }
}

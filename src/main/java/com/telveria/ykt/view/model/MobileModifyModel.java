/*
 * Handles changing the account's mobile number: requesting an SMS code and submitting the change.
 * Both calls come from Network.getApis, are wrapped by Network.checkNetwork with the stored
 * context and are composed with Network.responseCheck() rather than Network.check().
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ModifyMobilePostBody;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;
import com.telveria.ykt.view.contract.IActivityMobileModifyContract;

import io.reactivex.Observable;

/**
 * Description:修改手机号码数据模型
 */
public class MobileModifyModel implements IActivityMobileModifyContract.Model {

    private Context context;

    public MobileModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SMSCodeResult> getSMSCode(String type, String scene, String mobile) {
        return Network.checkNetwork(context, Network.getApis(context).getSMSCode(type, scene, mobile))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<ModifyMobileResult> modifyMobile(String oldMobile, String newMobile, String smsCode) {
        // The SMS code travels in the body's password field, while the old and new numbers go as
        // separate call arguments.
        ModifyMobilePostBody postBody = new ModifyMobilePostBody();
        postBody.setPassword(smsCode);
        return Network.checkNetwork(context, Network.getApis(context).modifyMobile(oldMobile, newMobile, postBody))
                .compose(Network.responseCheck());
    }
}

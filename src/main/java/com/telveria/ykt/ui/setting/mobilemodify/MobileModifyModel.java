/*
 * Builds the two network calls for changing the mobile number: requesting an SMS code and
 * submitting the new number. Each is wrapped by Network.checkNetwork and then passed through
 * Network.responseCheck().
 */
package com.telveria.ykt.ui.setting.mobilemodify;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ModifyMobilePostBody;
import com.telveria.ykt.network.entity.ModifyMobileResult;
import com.telveria.ykt.network.entity.SMSCodeResult;

import io.reactivex.Observable;

public class MobileModifyModel implements MobileModifyContract.MobileModifyModelContract {
    private Context context;

    public MobileModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<SMSCodeResult> getSmsCode(String mobile, String message, String verifyCode) {
        // The mobile, message and verifyCode values are passed to the API unchanged; the presenter
        // decides which of them may be null.
        return Network.checkNetwork(context, Network.getApis(context).getSMSCode(mobile, message, verifyCode))
                .compose(Network.responseCheck());
    }

    @Override
    public Observable<ModifyMobileResult> modifyMobile2(String mobile, String message, String password) {
        // Only the password goes in the post body; the mobile and message travel as separate API
        // arguments.
        ModifyMobilePostBody params = new ModifyMobilePostBody();
        params.setPassword(password);
        return Network.checkNetwork(context, Network.getApis(context).modifyMobile(mobile, message, params))
                .compose(Network.responseCheck());
    }
}

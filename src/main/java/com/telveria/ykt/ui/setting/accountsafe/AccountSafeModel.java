/*
 * Fetches the current user through getUserInfo with both arguments null, wrapped by
 * Network.checkNetwork and composed with Network.check(). The presenter unwraps the UserResult.
 */
package com.telveria.ykt.ui.setting.accountsafe;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserResult;

import io.a.ab;

public class AccountSafeModel implements AccountSafeContract.ContactAssistTeacherModelContract {
    private Context context;

    public AccountSafeModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<UserResult> getUserInfo5() {
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }
}

/*
 * Model for the account-safety screen: it fetches the current user's information through the
 * shared network layer.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityAccountSafeContract;

import io.reactivex.Observable;

/**
 * ActivityAccountSafe相关Model
 */
public class AccountSafeModel implements IActivityAccountSafeContract.Model {

    private Context context;

    public AccountSafeModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        // Wraps the call in the network-availability check and then the shared result check; both
        // arguments to getUserInfo are passed as null.
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }
}

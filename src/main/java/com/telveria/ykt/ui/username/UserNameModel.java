/*
 * Sends a new user name to the server. updateUserName puts only the name into a UserInfoBody. It
 * returns the updateUserInfo call, passed through Network.checkNetwork and composed with
 * Network.check().
 */
package com.telveria.ykt.ui.username;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.user.data.bean.UserInfoBody;

import io.reactivex.Observable;

public class UserNameModel implements UserNameContract.Repository {

    private Context context;

    public UserNameModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> updateUserName(String name) {
        UserInfoBody body = new UserInfoBody();
        body.setUsername(name);

        return Network.checkNetwork(this.context, Network.getApis(this.context).updateUserInfo(body)).compose(Network.check());
    }
}

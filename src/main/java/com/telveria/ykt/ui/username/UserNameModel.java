package com.telveria.ykt.ui.username;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserInfoPostBody;

import io.a.ab;

/**
 * Repository that sends the new user name to the server.
 */
public class UserNameModel implements UserNameContract.Repository {

    private Context context;

    public UserNameModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<String> updateUserName(String name) {
        UserInfoPostBody body = new UserInfoPostBody();
        body.setUsername(name);

        // checkNetwork wraps the request, and check() is composed on top of the result.
        return Network.checkNetwork(this.context, Network.getApis(this.context).updateUserInfo(body)).compose(Network.check());
    }
}

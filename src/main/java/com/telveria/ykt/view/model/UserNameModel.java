/*
 * Changes the user name by posting a UserInfoPostBody to the updateUserInfo API. The post goes
 * through Network.checkNetwork and Network.check, and the server's String result is emitted.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.view.contract.IActivityUserNameContract;

import io.reactivex.Observable;

public class UserNameModel implements IActivityUserNameContract.Model {
    private Context context;

    public UserNameModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<String> modifyUserName(String username) {
        UserInfoPostBody userInfoPostBody = new UserInfoPostBody();
        // Only the username is set, so no other user field is sent.
        userInfoPostBody.setUsername(username);
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(userInfoPostBody)).compose(Network.check());
    }
}

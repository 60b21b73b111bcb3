/*
 * Sends a real-name change to the server. updateName puts the name into the realname field of a
 * fresh UserInfoPostBody and passes the updateUserInfo request through Network.checkNetwork with
 * the stored context. It then applies Network.check() and returns the result to the presenter.
 */
package com.telveria.ykt.ui.personalinfoedit.namemodify;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserInfoPostBody;

import io.a.ab;

public class NameModifyModel implements NameModifyContract.NameModifyModelApi {

    private Context context;

    public NameModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<String> updateName(String name) {
        UserInfoPostBody body = new UserInfoPostBody();
        body.setRealname(name);
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(body)).compose(Network.check());
    }
}

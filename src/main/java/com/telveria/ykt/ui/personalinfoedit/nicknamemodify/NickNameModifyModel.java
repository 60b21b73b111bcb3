/*
 * Sends a nickname change to the server. updateNickName puts the nickname into the nickname field
 * of a new UserInfoPostBody and wraps the updateUserInfo request in Network.checkNetwork with the
 * stored context. It applies Network.check() before returning the result.
 */
package com.telveria.ykt.ui.personalinfoedit.nicknamemodify;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserInfoPostBody;

import io.a.ab;

public class NickNameModifyModel implements NickNameModifyContract.NickNameModifyModelApi {

    private Context context;

    public NickNameModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<String> updateNickName(String nickName) {
        UserInfoPostBody body = new UserInfoPostBody();
        body.setNickname(nickName);
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(body)).compose(Network.check());
    }
}

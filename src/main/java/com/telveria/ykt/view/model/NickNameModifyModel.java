/*
 * Updates the user's nickname by sending a UserInfoPostBody, with the nickname as the only field
 * it sets, to updateUserInfo. The call is wrapped by Network.checkNetwork and composed with
 * Network.check(), and the result is emitted as a String.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.view.contract.IActivityNickNameModifyContract;

import io.reactivex.Observable;

/**
 * Description:修改昵称数据模型
 */
public class NickNameModifyModel implements IActivityNickNameModifyContract.Model {

    private Context context;

    public NickNameModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> modifyName(String name) {
        UserInfoPostBody body = new UserInfoPostBody();
        body.setNickname(name);
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(body))
                .compose(Network.check());
    }

}

/*
 * Provides the personal-centre requests: the current user, reporting this client's version and
 * device, setting a new password and fetching a page of messages. Every method builds its call
 * from Network.getApis, wraps it in Network.checkNetwork with the stored context and composes
 * Network.check(). The methods share only the context.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.MessageInfoResult;
import com.telveria.ykt.network.entity.NewPasswordPostBody;
import com.telveria.ykt.network.entity.UserClientVersionPostBody;
import com.telveria.ykt.network.entity.UserClientVersionResult;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.utils.SystemUtil;
import com.telveria.ykt.view.contract.IFragmentMineContract;

import io.reactivex.Observable;

/**
 * Description:个人中心数据模型
 */
public class MineModel implements IFragmentMineContract.Model {

    private Context context;

    public MineModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        // Unlike the other user-info callers, this one passes "Android" as the first argument,
        // with the second null.
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo("Android", null))
                .compose(Network.check());
    }

    @Override
    public Observable<UserClientVersionResult> updateUserClientVersion() {
        // Joins four fields with "@": the fixed app version, then the system version, brand and
        // model from SystemUtil, giving for example "1.6.25@10@brand@model".
        StringBuffer versionBuffer = new StringBuffer();
        versionBuffer.append("1.6.25").append("@");
        versionBuffer.append(SystemUtil.getSystemVersion()).append("@");
        versionBuffer.append(SystemUtil.getDeviceBrand()).append("@");
        versionBuffer.append(SystemUtil.getSystemModel());

        UserClientVersionPostBody body = new UserClientVersionPostBody();
        body.setClientType("Android");
        body.setVersion(versionBuffer.toString());
        return Network.checkNetwork(context, Network.getApis(context).updateUserClientVersion(body))
                .compose(Network.check());
    }

    @Override
    public Observable<Boolean> setNewPassword(String password) {
        NewPasswordPostBody body = new NewPasswordPostBody();
        body.setNewPassword(password);
        return Network.checkNetwork(context, Network.getApis(context).setNewPassword(body))
                .compose(Network.check());
    }

    @Override
    public Observable<MessageInfoResult> getMessageList(int pageSize, int pageNumber, String isRead) {
        // Arguments go to getMyMessageList in the order received, with isRead in the third
        // position.
        return Network.checkNetwork(context, Network.getApis(context).getMyMessageList(pageSize, pageNumber, isRead))
                .compose(Network.check());
    }
}

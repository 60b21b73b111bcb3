/*
 * Serves the main screen with two reads: the app version for an app type, taken from
 * Network.getDictApis, and the current user, taken from Network.getApis with both arguments null.
 * Each is wrapped by Network.checkNetwork with the stored context and composed with
 * Network.check().
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.view.contract.IActivityMainContract;

import io.reactivex.Observable;

/**
 * Description:主页面数据模型
 */
public class MainModel implements IActivityMainContract.Model {

    private Context context;

    public MainModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AppVersionInfo> getAppVersion(String appType) {
        return Network.checkNetwork(context, Network.getDictApis(context).getAppVersion(appType))
                .compose(Network.check());
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }
}

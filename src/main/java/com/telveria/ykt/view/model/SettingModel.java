/*
 * Supplies settings data: the Glide image cache size, app version info for an app type, and
 * logout. The version and logout requests are wrapped in Network.checkNetwork. Version replies are
 * composed with Network.check, while logout uses Network.responseCheck.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.GlideCacheUtil;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.LoginOutResult;
import com.telveria.ykt.view.contract.IActivitySettingContract;

import io.reactivex.Observable;

public class SettingModel implements IActivitySettingContract.Model {
    private Context context;

    public SettingModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<String> getCacheSize() {
        // The cache size is computed when this method is called, since Observable.just receives a
        // finished value.
        return Observable.just(GlideCacheUtil.getInstance().getCacheSize(context));
    }

    @Override
    public Observable<AppVersionInfo> getAppVersion(String appType) {
        return Network.checkNetwork(context, Network.getDictApis(context).getAppVersion(appType)).compose(Network.check());
    }

    @Override
    public Observable<AppVersionInfo> checkAppVersion(String appType) {
        // Issues the same getAppVersion dictionary request, with the same checks, as getAppVersion
        // above.
        return Network.checkNetwork(context, Network.getDictApis(context).getAppVersion(appType)).compose(Network.check());
    }

    @Override
    public Observable<LoginOutResult> loginOut() {
        return Network.checkNetwork(context, Network.getApis(context).loginOut()).compose(Network.responseCheck());
    }
}

/*
 * Supplies data for the settings screen: the local cache size, an app version lookup through the
 * dict APIs and logout through the main APIs. Each network call is wrapped by Network.checkNetwork
 * and then composed with a checking transformer.
 */
package com.telveria.ykt.ui.setting;

import android.content.Context;

import com.telveria.ykt.framework.utils.CacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.AppVersionInfo;
import com.telveria.ykt.network.entity.LoginOutResult;

import io.a.ab;

public class SettingModel implements SettingContract.ContactAssistTeacherModelContract {
    private Context context;

    public SettingModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<String> getCacheSize() {
        // CacheUtils computes the size here on the calling thread, because Java evaluates the
        // argument before ab.just receives it.
        return ab.just(CacheUtils.getInstance().getCacheSize(context));
    }

    @Override
    public ab<AppVersionInfo> getAppVersion3(String currentVersion) {
        return Network.checkNetwork(context, Network.getDictApis(context).getAppVersion(currentVersion))
                .compose(Network.check());
    }

    @Override
    public ab<AppVersionInfo> checkAppVersion(String currentVersion) {
        // Builds the same request as getAppVersion3. The presenter decides whether a loading
        // indicator wraps it.
        return Network.checkNetwork(context, Network.getDictApis(context).getAppVersion(currentVersion))
                .compose(Network.check());
    }

    @Override
    public ab<LoginOutResult> loginOut2() {
        // Uses Network.responseCheck() where the other network calls in this class use
        // Network.check().
        return Network.checkNetwork(context, Network.getApis(context).loginOut())
                .compose(Network.responseCheck());
    }
}

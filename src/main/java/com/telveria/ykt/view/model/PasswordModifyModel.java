/*
 * Changes the logged-in user's password. It sends the new password, the old one and the cached
 * user name to modifyPassword, wraps the call with Network.checkNetwork and composes
 * Network.nullCheck(), and the resulting Observable emits a BaseEntity.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.utils.SharedCacheUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.BaseEntity;
import com.telveria.ykt.network.entity.ModifyPasswordPostBody;
import com.telveria.ykt.view.contract.IActivityPasswordModifyContract;

import io.reactivex.Observable;

/**
 * Description:修改密码数据模型
 */
public class PasswordModifyModel implements IActivityPasswordModifyContract.Model {

    private Context context;

    public PasswordModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<BaseEntity> modifyPassword(String newPassword, String oldPassword) {
        ModifyPasswordPostBody postBody = new ModifyPasswordPostBody();
        postBody.setNewpassword1(newPassword);
        postBody.setPassword(oldPassword);
        // The user name is not a parameter; it is read from SharedCacheUtils when modifyPassword
        // is called, so the body carries whatever name is stored at that moment.
        postBody.setUsername(SharedCacheUtils.getInstance(context).getUserName());
        return Network.checkNetwork(context, Network.getApis(context).modifyPassword(postBody))
                .compose(Network.nullCheck());
    }
}

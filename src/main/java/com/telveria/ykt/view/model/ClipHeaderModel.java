/*
 * Model for the avatar-cropping screen: it uploads a file and posts updated user information. Each
 * call passes the network check and the shared result check.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.UploadResult;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.utils.RetrofitUtils;
import com.telveria.ykt.view.contract.IActivityClipHeaderContract;

import io.reactivex.Observable;

import java.io.File;

/**
 * ActivityClipHeader相关Model
 */
public class ClipHeaderModel implements IActivityClipHeaderContract.Model {

    private Context context;

    public ClipHeaderModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<UploadResult> uploadFile(File file) {
        // The file is wrapped in a multipart body whose part name is "file".
        return Network.checkNetwork(context, Network.getApis(context).uploadFile(RetrofitUtils.createMultipartBody(file, "file")))
                .compose(Network.check());
    }

    @Override
    public Observable<String> updateUserInfo(UserInfoPostBody body) {
        // Posts the given body unchanged and emits the server's string result.
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(body))
                .compose(Network.check());
    }
}

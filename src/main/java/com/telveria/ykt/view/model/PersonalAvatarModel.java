/*
 * Puts an image file into the system album through ImageUtils.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.framework.image.ImageUtils;
import com.telveria.ykt.view.contract.IActivityPersonalAvatarContract;

import io.reactivex.Observable;

/**
 * Description:个人头像数据模型
 */
public class PersonalAvatarModel implements IActivityPersonalAvatarContract.Model {

    private Context context;

    public PersonalAvatarModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Boolean> updateAlbum(String path) {
        //保存图片到系统相册
        ImageUtils.saveToAlbum(context, path);
        //系统刷新相册，然后就可以在相册看到了
        ImageUtils.updateAlbum(context, path);
        // Both ImageUtils calls run when updateAlbum is called, on the caller's thread, and the
        // Observable always emits true whatever they did.
        return Observable.just(true);
    }
}

/*
 * Stores a captured photo as the avatar. saveAvatar copies the file at photoPath into the avatar
 * directory and updates the avatar cache through BitmapSaver, then returns ab.just(true). Both
 * BitmapSaver calls run during the call itself, before the caller composes or subscribes to the
 * result.
 */
package com.telveria.ykt.ui.personalinfoedit.personalavatar;

import android.content.Context;

import com.telveria.ykt.framework.storage.BitmapSaver;

import io.a.ab;

public class PersonalAvatarModel implements PersonalAvatarContract.PersonalAvatarModelApi {

    private Context context;

    public PersonalAvatarModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<Boolean> saveAvatar(String photoPath) {

        BitmapSaver.copyToAvatarDir(context, photoPath);
        BitmapSaver.updateAvatarCache(context, photoPath);
        return ab.just(true);
    }

}

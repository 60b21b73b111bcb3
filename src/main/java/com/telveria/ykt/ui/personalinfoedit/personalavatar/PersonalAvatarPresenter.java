/*
 * Saves a captured avatar for PersonalAvatarActivity. saveAvatar gets the result from
 * PersonalAvatarModel, composes it with RxSchedulers.ioToMainBoolean() and the view's
 * bindAutoDispose(), and subscribes. The outcome goes to the view's onUpdateAlbum.
 */
package com.telveria.ykt.ui.personalinfoedit.personalavatar;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

import io.a.f.g;

public class PersonalAvatarPresenter extends BasePresenter<PersonalAvatarContract.PersonalAvatarView> implements PersonalAvatarContract.PersonalAvatarPresenterApi {

    private PersonalAvatarModel model;

    public PersonalAvatarPresenter(Context context) {
        model = new PersonalAvatarModel(context);
    }

    @Override
    public void saveAvatar(String photoPath) {

        // The model is not called while no view is attached, so the BitmapSaver work is skipped
        // too.
        if (!isViewAttached()) {
            return;
        }
        g<Boolean> onSuccess = this::onAvatarSaved;
        g<Throwable> onError = this::onAvatarError;
        model.saveAvatar(photoPath).
                compose(RxSchedulers.ioToMainBoolean()).
                as(view.bindAutoDispose()).
                subscribe(onSuccess, onError);
    }

    private void onAvatarSaved(Boolean aBoolean) throws Exception {
        // The saved path is not passed on; the view gets true and an empty string.
        view.onUpdateAlbum(true, "");
    }

    private void onAvatarError(Throwable e) throws Exception {
        // The error's message, possibly null, goes out in the avatarPath slot alongside false.
        view.onUpdateAlbum(false, e.getMessage());
    }
}

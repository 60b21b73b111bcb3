/*
 * Uploads a new avatar image: updateAlbum hands the image path to PersonalAvatarModel and tells an
 * attached view through onUpdateAlbum whether it worked.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.view.contract.IActivityPersonalAvatarContract;
import com.telveria.ykt.view.model.PersonalAvatarModel;

import io.reactivex.functions.Consumer;

public class PersonalAvatarPresenter extends BasePresenter<IActivityPersonalAvatarContract.View> implements IActivityPersonalAvatarContract.Presenter {

    private PersonalAvatarModel model;

    public PersonalAvatarPresenter(Context context) {
        model = new PersonalAvatarModel(context);
    }

    @Override
    public void updateAlbum(String imagePath) {
        if (!isViewAttached()) return;

        // The emitted Boolean is not read, so any emitted value is reported as success with an
        // empty message.
        Consumer<Boolean> onNext = b -> mView.onUpdateAlbum(true, "");

        Consumer<Throwable> onError = e -> mView.onUpdateAlbum(false, e.getMessage());

        // This chain composes RxScheduler.ObsThreadMain instead of the ObsIoMain used by most
        // methods in these presenters.
        model.updateAlbum(imagePath)
                .compose(RxScheduler.ObsThreadMain())
                .as(mView.bindAutoDispose())
                .subscribe(onNext, onError);
    }
}

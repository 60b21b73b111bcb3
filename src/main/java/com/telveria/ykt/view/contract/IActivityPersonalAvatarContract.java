/*
 * Contract for uploading a new avatar from a local file path. The Model emits a Boolean, but
 * onUpdateAlbum receives only a success flag and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;

import io.reactivex.Observable;

public interface IActivityPersonalAvatarContract {

    interface Presenter {
        void updateAlbum(String filePath);
    }

    interface Model {
        Observable<Boolean> updateAlbum(String filePath);
    }

    interface View extends BaseView {

        void onUpdateAlbum(boolean success, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}

/*
 * Uploads a File and posts a UserInfoPostBody. The upload yields an UploadResult and the profile
 * update yields a plain String. Both reach View callbacks with a success flag and an error
 * message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.UploadResult;
import com.telveria.ykt.network.entity.UserInfoPostBody;

import io.reactivex.Observable;

import java.io.File;

public interface IActivityClipHeaderContract {

    interface Model {
        Observable<UploadResult> uploadFile(File file);
        /**
         * The reply is a raw String, not a typed entity.
         */
        Observable<String> updateUserInfo(UserInfoPostBody userInfoPostBody);
    }

    interface View extends BaseView {
        void onUploadFile(boolean isSuccess, UploadResult uploadResult, String errMsg);
        void onUpdateUserInfo(boolean isSuccess, String result, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Presenter {
        void uploadFile(File file);
        void updateUserInfo(UserInfoPostBody userInfoPostBody);
    }

}

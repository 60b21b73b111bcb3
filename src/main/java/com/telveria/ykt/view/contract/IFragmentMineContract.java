/*
 * Contract for the account tab. It loads user info, loads a paged message list filtered by push
 * type, sets a new password and reports the client version. Each call has a Model Observable and a
 * View callback with a success flag and a message.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.MessageInfo;
import com.telveria.ykt.network.entity.MessageInfoResult;
import com.telveria.ykt.network.entity.UserClientVersionResult;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

import java.util.List;

public interface IFragmentMineContract {

    interface Presenter {
        void getUserInfo();

        void getMessageList(final int page, final int pageSize,final String pushType);

        void setNewPassword(final String newPassword);

        void updateUserClientVersion();
    }

    interface Model {

        Observable<UserResult> getUserInfo();

        Observable<MessageInfoResult> getMessageList(final int page, final int pageSize,final String pushType);

        Observable<Boolean> setNewPassword(final String newPassword);

        Observable<UserClientVersionResult> updateUserClientVersion();
    }

    interface View extends BaseView {

        void onGetUserInfo(boolean success, UserResult result, String message);

        /**
         * Receives the MessageInfo list rather than the MessageInfoResult the Model emits, so the
         * presenter side must unwrap it.
         */
        void onGetMessageList(boolean success, List<MessageInfo> result, String message);

        /**
         * The Boolean slot is named nothing; it matches the Boolean that the Model's
         * setNewPassword emits.
         */
        void onSetNewPassword(boolean success, Boolean nothing, String message);

        void onUpdateUserClientVersion(boolean success, UserClientVersionResult result, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}

/*
 * Loads a paged message list for a childrenId and sends a status update that takes no arguments.
 * The Model emits a MessageInfoResult, but the View receives List<MessageInfo>. The status
 * update's reply is a plain String.
 */
package com.telveria.ykt.view.contract;

import com.telveria.ykt.framework.mvp.BaseView;
import com.telveria.ykt.network.entity.MessageInfo;
import com.telveria.ykt.network.entity.MessageInfoResult;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityMessageCenterContract {
    interface View extends BaseView {
        void onGetMessageList(boolean isSuccess, List<MessageInfo> messageInfoList, String errMsg);
        void onUpdateMessageStatus(boolean isSuccess, String result, String errMsg);
        @Override
        void hideLoading();
        @Override
        void showLoading();
    }

    interface Model {
        Observable<MessageInfoResult> getMessageList(int pageNo, int pageSize, String childrenId);
        Observable<String> updateMessageStatus();
    }

    interface Presenter {
        void getMessageList(int pageNo, int pageSize, String childrenId);
        void updateMessageStatus();
    }
}

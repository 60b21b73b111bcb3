/*
 * Backs the message centre with a paged message list and a message status update. Each is built
 * from Network.getApis, wrapped by Network.checkNetwork with the stored context and composed with
 * Network.check().
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.MessageInfoResult;
import com.telveria.ykt.view.contract.IActivityMessageCenterContract;

import io.reactivex.Observable;

public class MessageCenterModel implements IActivityMessageCenterContract.Model {

    private Context context;

    public MessageCenterModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<MessageInfoResult> getMessageList(int pageNo, int pageSize, String messageType) {
        return Network.checkNetwork(context, Network.getApis(context).getMyMessageList(pageNo, pageSize, messageType))
                .compose(Network.check());
    }

    /**
     * No message ids are sent, because the call takes no arguments; the result is emitted as a
     * String.
     */
    @Override
    public Observable<String> updateMessageStatus() {
        return Network.checkNetwork(context, Network.getApis(context).updateMessageStatus())
                .compose(Network.check());
    }
}

/*
 * Defines how the chat input screen and its presenter talk to each other. The view owns the input
 * text and the forbid layout. The presenter decides whether sending is allowed and whether this is
 * a private chat, and it sends text or emoji to the whole room or to one user.
 */
package com.baijiahulian.live.ui.chatinput;

import com.baijiahulian.live.ui.base.BasePresenter;
import com.baijiahulian.live.ui.base.BaseView;
import com.baijiahulian.livecore.models.imodels.IUserModel;

public interface ChatInputContract {

    interface Presenter extends BasePresenter {

        void showMessageInput();

        /**
         * The ToUser variants address the private-chat user; sendMessage and sendEmoji address the
         * whole room.
         */
        void sendEmojiToUser(String emoji);

        void sendMessageToUser(String msg);

        void sendMessage(String msg);

        void sendEmoji(String emoji);

        boolean isPrivateChat();

        IUserModel getPrivateChatUser();

        boolean isAllForbidden();

        boolean isForbiddenByTeacher();

        //修改底部聊天界面
        void setForbidAllChatLayout();

        //设置聊天输入框显示的文字
        void setChatInputText(String msg);

        String getChatInputMessage();

        void choosePrivateChatUser();
    }

    interface View extends BaseView<Presenter> {

        //发送消息后，清空输入框
        void showMessageSuccess();

        void setChatInputText(String msg);

        String getChatInputMessage();

        //修改底部聊天界面
        void setForbidAllChatLayout();
    }
}

/*
 * Implements the chat input presenter by handing almost everything to a LiveRoomRouterListener:
 * permission checks, private-chat state, and sending through the live room's chat view model.
 * After each send call it tells the view to clear the input. setRouter must be called before any
 * method that reads routerListener. destroy drops both references, and setChatInputText is the one
 * method that checks for a null view.
 */
package com.baijiahulian.live.ui.chatinput;

import com.baijiahulian.live.ui.activity.LiveRoomRouterListener;
import com.baijiahulian.live.ui.utils.Precondition;
import com.baijiahulian.livecore.models.imodels.IUserModel;

public class ChatInputPresenter implements ChatInputContract.Presenter {

    private ChatInputContract.View view;
    private LiveRoomRouterListener routerListener;


    public ChatInputPresenter(ChatInputContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void showMessageInput() {
        routerListener.navigateToMessageInput();
    }

    @Override
    public boolean isAllForbidden() {
        //be true when not teacher and all forbidden
        return !routerListener.isTeacherOrAssistant() && !routerListener.isGroupTeacherOrAssistant() &&routerListener.getLiveRoom().getForbidStatus();
    }

    @Override
    public boolean isForbiddenByTeacher() {
        // Uses the same role exemption as isAllForbidden, but checks the per-user chat ban instead
        // of the room status.
        if (routerListener.isTeacherOrAssistant()||routerListener.isGroupTeacherOrAssistant())
            return false;
        else
            return routerListener.isSelfChatForbidden();
    }

    @Override
    public void sendMessageToUser(String msg) {
        // Checks routerListener before the steps below dereference it.
        Precondition.checkNotNull(routerListener);
        // The recipient is read from the router at send time, so it is whichever private-chat user
        // is chosen at that moment.
        IUserModel user = routerListener.getPrivateChatUser();
        routerListener.getLiveRoom().getChatVM().sendMessageToUser(user, msg);
        // The input is cleared right after the hand-off to the chat view model; no result of the
        // send is awaited.
        view.showMessageSuccess();
    }

    @Override
    public void sendEmojiToUser(String emoji) {
        Precondition.checkNotNull(routerListener);
        IUserModel user = routerListener.getPrivateChatUser();
        routerListener.getLiveRoom().getChatVM().sendEmojiMessageToUser(user, emoji);
        view.showMessageSuccess();
    }

    @Override
    public void sendMessage(String msg) {
        Precondition.checkNotNull(routerListener);
        routerListener.getLiveRoom().getChatVM().sendMessage(msg);
        view.showMessageSuccess();
    }


    @Override
    public void sendEmoji(String emoji) {
        Precondition.checkNotNull(routerListener);
        routerListener.getLiveRoom().getChatVM().sendEmojiMessage(emoji);
        view.showMessageSuccess();
    }


    @Override
    public boolean isPrivateChat() {
        return routerListener.isPrivateChat();
    }

    @Override
    public IUserModel getPrivateChatUser() {
        return routerListener.getPrivateChatUser();
    }

    @Override
    public void setChatInputText(String msg) {
        if (view != null)
            view.setChatInputText(msg);
    }

    @Override
    public String getChatInputMessage() {
        return view.getChatInputMessage();
    }

    @Override
    public void setForbidAllChatLayout() {
        view.setForbidAllChatLayout();
    }

    @Override
    public void setRouter(LiveRoomRouterListener router) {
        this.routerListener = router;
    }


    @Override
    public void choosePrivateChatUser() {

    }

    @Override
    public void destroy() {
        // After this, methods that dereference routerListener or view can no longer be used.
        routerListener = null;
        view = null;
    }

}

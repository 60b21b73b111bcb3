/*
 * Keeps the latest full list of replay chat messages and works out from it what the chat tab shows
 * whenever the list or the teachers-only switch changes. setCallback subscribes to the room's chat
 * view model; each emission replaces the stored list and calls show, which filters it and hands
 * the result to PBChatFragment.showMessages. release ends the subscription and is called from the
 * fragment's onDestroy.
 */
package com.telveria.ykt.playback.ui.chat;

import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.telveria.ykt.playback.base.PlaybackMvpPresenter;
import com.telveria.ykt.playback.ui.activity.PlaybackCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The replay chat: follows the room's messages up to the player's position, all of them or, with
 * the switch on, only the teachers'.
 */
public class ChatPresenter implements PlaybackMvpPresenter {

    private final PBChatFragment view;
    private Disposable subscription;
    /**
     * Starts empty, so toggling the switch before any emission shows an empty list instead of
     * failing.
     */
    private List<IMessageModel> all = new ArrayList<>();
    private boolean teachersOnly;

    public ChatPresenter(PBChatFragment view) {
        this.view = view;
    }

    @Override
    public void setCallback(PlaybackCallback callback) {
        // observeOn delivers on the main thread, where show touches the fragment's views; the
        // Disposable is kept so release can end it.
        subscription = callback.getRoom().getChatVM().getObservableOfNotifyDataChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    all = messages;
                    show();
                });
    }

    public void setTeachersOnly(boolean teachersOnly) {
        this.teachersOnly = teachersOnly;
        // Filters the stored list again at once, without waiting for another emission.
        show();
    }

    private void show() {
        List<IMessageModel> shown = new ArrayList<>();
        for (IMessageModel m : all) {
            // Example: a Teacher, any other sender and an Assistant give all three with the switch
            // off, and the Teacher and the Assistant with it on; the order is kept.
            switch (m.getFrom().getType()) {
                case Teacher:
                case Assistant:
                    shown.add(m);
                    break;
                default:
                    if (!teachersOnly) shown.add(m);
            }
        }
        view.showMessages(shown);
    }

    public void release() {
        // The null check covers a release that runs before setCallback ever did.
        if (subscription != null) subscription.dispose();
    }
}

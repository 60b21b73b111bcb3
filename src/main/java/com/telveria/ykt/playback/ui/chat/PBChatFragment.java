/*
 * Hosts the replay chat list and shows whatever list ChatPresenter pushes. showMessages always
 * stores the list in pending but draws it only while the view exists, and onCreateView replays
 * pending, so messages that arrive before or between views appear once the view is built. The
 * teachers-only switch calls into the presenter, which answers through showMessages.
 */
package com.telveria.ykt.playback.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.telveria.ykt.playback.base.PlaybackMvpView;
import com.telveria.ykt.playback.ui.adapters.PBMessageAdapter;
import com.telveria.ykt.playback.ui.databinding.FragmentPbChatBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The replay room's chat tab.
 */
public class PBChatFragment extends Fragment implements PlaybackMvpView<ChatPresenter> {

    private ChatPresenter presenter;
    private PBRoom room;
    private FragmentPbChatBinding binding;
    private PBMessageAdapter adapter;
    /**
     * Holds the last list passed to showMessages; it starts empty so onCreateView can always
     * replay it.
     */
    private List<IMessageModel> pending = new ArrayList<>();

    public void setRoom(PBRoom room) {
        this.room = room;
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPbChatBinding.inflate(inflater, container, false);
        // The adapter and the switch listener both use presenter, so setPresenter has to run
        // before the view is created.
        adapter = new PBMessageAdapter(requireContext(), presenter);
        binding.chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.chatList.setAdapter(adapter);
        binding.chatOnlyAssistantTeacher.setOnCheckedChangeListener((button, checked) -> presenter.setTeachersOnly(checked));
        // Replays whatever arrived while there was no view.
        showMessages(pending);
        return binding.getRoot();
    }

    /** Shows the messages and keeps the newest in sight. */
    public void showMessages(List<IMessageModel> messages) {
        // The list is stored before the adapter check, so one that arrives while there is no view
        // is not lost.
        pending = messages;
        if (adapter == null) return;
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        // Scrolls to the last index, for example position 4 for five messages; an empty list skips
        // this because -1 is not a position.
        if (!messages.isEmpty()) binding.chatList.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With both cleared, later showMessages calls only store the list until a new view is
        // created.
        adapter = null;
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here rather than in onDestroyView keeps the subscription alive across view
        // recreation, so pending stays current.
        if (presenter != null) presenter.release();
    }
}

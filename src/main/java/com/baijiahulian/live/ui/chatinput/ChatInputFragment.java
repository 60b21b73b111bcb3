/*
 * Shows the bottom chat input bar and passes the user's taps to the presenter. Tapping the input
 * field either shows a forbidden-message toast or asks the presenter to open the full message
 * input. Tapping send reads the field's current text and routes it to a private or room send,
 * based on presenter.isPrivateChat(). A text watcher enables the send button only while the field
 * holds text. The click handlers dereference presenter, so setPresenter must run before they fire,
 * and onDestroy clears both $ and presenter.
 */
package com.baijiahulian.live.ui.chatinput;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baijiahulian.live.ui.R;
import com.baijiahulian.live.ui.base.BaseFragment;

public class ChatInputFragment extends BaseFragment implements ChatInputContract.View {

    private MessageTextWatcher textWatcher;
    ChatInputContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_input;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Kept in a field so onDestroy can remove this same watcher instance.
        textWatcher = new MessageTextWatcher();
        ((EditText) $.id(R.id.et_chat_input).view()).addTextChangedListener(textWatcher);

        $.id(R.id.et_chat_input).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A room-wide ban or a ban on this user both block opening the input, and the
                // toast explains why.
                if (presenter.isAllForbidden() || presenter.isForbiddenByTeacher()) {
                    showToast(getString(R.string.live_forbid_send_message));
                } else {
                    presenter.showMessageInput();
                }
            }
        });
        $.id(R.id.tv_chat_send).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送消息
                if (presenter.isPrivateChat()) {
                    // The text is read at click time; the field is cleared later, when the
                    // presenter calls showMessageSuccess after handing the message off.
                    presenter.sendMessageToUser(((EditText) $.id(R.id.et_chat_input).view()).getEditableText().toString());
                } else {
                    presenter.sendMessage(((EditText) $.id(R.id.et_chat_input).view()).getEditableText().toString());
                }
            }
        });
    }

    @Override
    public void setPresenter(ChatInputContract.Presenter presenter) {
        // Registers the presenter with the base fragment and also keeps the typed reference that
        // the click handlers use.
        super.setBasePresenter(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((EditText) $.id(R.id.et_chat_input).view()).removeTextChangedListener(textWatcher);
        $ = null;
        presenter = null;
    }


    @Override
    public void showMessageSuccess() {
        //send success

        $.id(R.id.et_chat_input).text("");
    }


    @Override
    public void setChatInputText(String msg) {
        // Skips the update when the input view cannot be found.
        if ($.id(R.id.et_chat_input).view() != null)
            $.id(R.id.et_chat_input).text(msg);
    }

    @Override
    public String getChatInputMessage() {
        return ((EditText) $.id(R.id.et_chat_input).view()).getText().toString();
    }

    @Override
    public void setForbidAllChatLayout() {
        // Looks up the ids in the hosting activity rather than in this fragment, so those views
        // must exist in the activity's layout; exactly one of the forbid layout and the normal
        // input row ends up visible.
        if (presenter.isAllForbidden()) {
            getActivity().findViewById(R.id.rl_chat_input_forbid).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.rl_chat_input).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.rl_chat_input_forbid).setVisibility(View.GONE);
            getActivity().findViewById(R.id.rl_chat_input).setVisibility(View.VISIBLE);
        }
    }

    private class MessageTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text disables send, including right after showMessageSuccess clears the field;
            // typing "a" enables it, and deleting back to "" disables it again.
            if (TextUtils.isEmpty(s))
                $.id(R.id.tv_chat_send).enable(false);
            else
                $.id(R.id.tv_chat_send).enable(true);
        }
    }

}

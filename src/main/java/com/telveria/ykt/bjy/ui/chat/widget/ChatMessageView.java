/*
 * A text view for one chat message that adds no behavior to AppCompatTextView: both constructors
 * only pass their arguments to the superclass.
 */
package com.telveria.ykt.bjy.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of one chat message.
 */
public class ChatMessageView extends AppCompatTextView {

    public ChatMessageView(Context context) {
        super(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.telveria.ykt.ui.speakingtest.speakingquestion;

import android.content.Context;

/**
 * Holds the context it is given; it declares no other members.
 */
public class SpeakingQuestionModel implements SpeakingQuestionContract.Model {

    private Context context;

    public SpeakingQuestionModel(Context context) {
        this.context = context;
    }
}

/*
 * Stand-in for the Baijiayun replay SDK's answer sheet (the SDK is not served): the options, the
 * right ones, whether the students see them afterwards, and the seconds to answer.
 */
package com.baijiayun.playback.bean.models;

import java.util.ArrayList;
import java.util.List;

public class LPAnswerModel {
    public List<String> options = new ArrayList<>();
    public List<String> rightAnswers = new ArrayList<>();
    public boolean isShowAnswer;
    public int duration;

    @Override
    public String toString() {
        return "LPAnswerModel{options=" + options + ", duration=" + duration + "}";
    }
}

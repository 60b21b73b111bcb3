/*
 * Stand-in for the Baijiayun replay SDK's end of an answer sheet (the SDK is not served):
 * isRevoke when the teacher withdrew it rather than ending it.
 */
package com.baijiayun.playback.bean.models;

public class LPAnswerEndModel {
    public boolean isRevoke;
}

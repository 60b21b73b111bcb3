/*
 * Stand-in for the Baijiayun replay SDK's chat message (the SDK is not served).
 */
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.context.PBConstants;

public interface IMessageModel {
    LPUserModel getFrom();

    String getContent();

    String getUrl();

    PBConstants.MessageType getMessageType();
}

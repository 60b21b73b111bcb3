/*
 * Stand-in for the Baijiayun replay SDK's user of a message (the SDK is not served).
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.context.PBConstants;

public class LPUserModel {
    public String name;
    public PBConstants.LPUserType type = PBConstants.LPUserType.Student;

    public String getName() {
        return name;
    }

    public PBConstants.LPUserType getType() {
        return type;
    }
}

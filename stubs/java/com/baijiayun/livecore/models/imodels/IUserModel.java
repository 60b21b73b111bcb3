/*
 * Stand-in for the Baijiayun live SDK's room user (the SDK is not served).
 */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IUserModel {
    String getNumber();

    String getName();

    LPConstants.LPUserType getType();
}

/*
 * Stand-in for the Baijiayun live SDK's entry (the SDK is not served): enters a room with the
 * user's sign.
 */
package com.baijiayun.livecore;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LiveSDK {

    public interface LiveRoomListener {
        void onLaunchSuccess(LiveRoom room);

        void onLaunchError(String message);
    }

    public static void enterRoom(Context context, String roomId, String userNumber, String userName,
                                 LPConstants.LPUserType type, String sign, LiveRoomListener listener) {
        if (roomId == null || roomId.isEmpty() || sign == null || sign.isEmpty()) {
            listener.onLaunchError("invalid room or sign");
            return;
        }
        IUserModel user = new IUserModel() {
            @Override
            public String getNumber() {
                return userNumber;
            }

            @Override
            public String getName() {
                return userName;
            }

            @Override
            public LPConstants.LPUserType getType() {
                return type;
            }
        };
        listener.onLaunchSuccess(new LiveRoom(roomId, user));
    }
}

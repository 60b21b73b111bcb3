// Stand-in for the Youzan shop SDK (com.youzan:androidsdk, a shop and sign-in service that can't be
// had here): sync() keeps the shop sign-in the app hands over; nothing goes to the network.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static YouzanToken token;

    /** Signs the app's user in to the shop with the token the app's server issued. */
    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }
}

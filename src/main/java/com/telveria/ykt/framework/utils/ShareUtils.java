package com.telveria.ykt.framework.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through the Umeng share SDK: one call per target, its outcome reported to the listener.
 */
public class ShareUtils {

    public static void share(Activity activity, SHARE_MEDIA platform, UMWeb web, UMShareListener listener) {
        // The results, errors and cancels reach only the listener, since share() returns nothing
        // to the caller.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}

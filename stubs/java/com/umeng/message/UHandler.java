// Stand-in for Umeng push (served, but its classes fail the JVM's verifier here): a handler of
// arriving or clicked messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UHandler {
    void handleMessage(Context context, UMessage message);
}

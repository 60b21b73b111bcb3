// Stand-in for Umeng push (served, but its classes fail the JVM's verifier here; the push service
// is a remote service that is not rebuilt). Registration answers with this install's device token
// once UMConfigure holds an app key and push secret, else with an error; aliases are kept here; the
// message and click handlers are kept for whoever delivers a message.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final Map<String, String> aliases = new HashMap<>();
    private UHandler messageHandler = new UmengMessageHandler();
    private UHandler notificationClickHandler = new UmengNotificationClickHandler();
    private String registrationId;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (isEmpty(UMConfigure.getAppKey()) || isEmpty(UMConfigure.getPushSecret())) {
            main.post(() -> callback.onFailure("-1", "appkey or message secret is missing"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            // A random 32-character hex id made here and kept in preferences, not a token issued
            // by the push service.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        registrationId = token;
        String registered = token;
        main.post(() -> callback.onSuccess(registered));
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        // Always reports success at once, with no server involved.
        aliases.put(aliasType, alias);
        callBack.onMessage(true, alias);
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        boolean removed = alias != null && alias.equals(aliases.get(aliasType));
        if (removed) {
            aliases.remove(aliasType);
        }
        callBack.onMessage(removed, alias);
    }

    public String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

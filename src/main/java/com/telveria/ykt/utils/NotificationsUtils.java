/*
 * Reports whether the app may post notifications. From Android 8.0 the check calls a hidden
 * notification service method by reflection; on older versions it asks AppOpsManager through its
 * hidden checkOpNoThrow and OP_POST_NOTIFICATION members. The two paths fail differently: on a
 * reflection error the older path answers false, while the 8.0 path answers true.
 */
package com.telveria.ykt.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationsUtils {

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 判断通知是否打开
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // Android 8.0 and later take the notification-service path; every older version uses
        // AppOpsManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {

            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                // OP_POST_NOTIFICATION is a static field, so the argument passed to get is ignored
                // and only its int value is read.
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                int value = (int) opPostNotificationValue.get(Integer.class);
                // True only when the operation mode is MODE_ALLOWED. Ignored, errored or default
                // modes all count as disabled.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when a reflective lookup or call throws, in which case notifications
            // are reported as off.
            return false;
        }
    }

    /**
     * Android 8.0 及以上判断通知是否打开
     */
    public static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is hidden, so setAccessible is needed before the object it returns can be
            // reached.
            Method m = mNotificationManager.getClass().getDeclaredMethod("getService");
            m.setAccessible(true);
            Object sINM = m.invoke(mNotificationManager);

            // Asks that object about this package and its uid.
            Method m2 = sINM.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            m2.setAccessible(true);
            boolean enabled=(boolean) m2.invoke(sINM,pkg,uid);
            return enabled;
        } catch (Exception e) {
            // Any reflection failure here reports notifications as enabled, the reverse of the
            // older path's fallback.
            return true;
        }
    }
}

/*
 * Runs the lesson-video downloads as an Android service that stays alive until every queued task
 * ends. getDownloadManager creates one shared DownloadManager that runs a single task at a time,
 * and it records the application context. startService uses that context to launch the service
 * once. onCreate puts the service in the foreground and registers a listener that stops it when
 * all tasks finish. pauseAllTasks and the finish listener clear hasStartedService, so a later
 * startService call can launch the service again.
 */
package com.telveria.ykt.view.download;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Service for download 下载服务,全部下载完成后结束该Service
 */
public class CustomDownloadService extends Service{

    /**
     * Application context saved by getDownloadManager; startService and cancelNotification need
     * it, so getDownloadManager must be called before either of them.
     */
    private static Context mContext;

    /**
     * Notification channel that onCreate creates on Android O and later; the foreground
     * notification is posted to it.
     */
    private static final String CHANNEL_ID = "bj_download_channel_id";

    /**
     * Lazily created, process-wide download manager that the service and the models share.
     */
    private static DownloadManager manager;

    /**
     * Set once a start is requested and cleared by pauseAllTasks or when all tasks finish, so repeated startService
     * calls do nothing until then.
     */
    private static boolean hasStartedService = false;

    /**
     * Creates the manager only on the first call, and later calls return the same instance. The
     * single-thread pool means queued tasks run one after another.
     */
    public static DownloadManager getDownloadManager(Context context) {
        if (manager == null) {
            manager = DownloadManager.getInstance(context);
            //设置最多只有一个任务在下载
            manager.setExecutorService(Executors.newFixedThreadPool(1));
        }
        // The context is refreshed on every call and not only on the first, so mContext is set
        // whenever any caller has obtained the manager.
        mContext = context.getApplicationContext();
        return manager;
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context) {
        // Asks the system for its running services and matches each one's class name against this
        // class. A missing ActivityManager or an empty list gives false.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = null;
        if (activityManager != null) {
            serviceList = activityManager
                    .getRunningServices(Integer.MAX_VALUE);
        }
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(CustomDownloadService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing until mContext is set and while a start is already recorded. On Android O and
     * later, startForegroundService is used, which requires the service to call startForeground
     * soon after; onCreate does this on the same versions.
     */
    public static void startService(){
        if(mContext != null && !hasStartedService){
            if(!isServiceRunning(mContext)){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(new Intent(mContext, CustomDownloadService.class));
                } else {
                    mContext.startService(new Intent(mContext, CustomDownloadService.class));
                }
            }
            // Set even when the service was already running, so repeated calls are ignored until
            // the flag is cleared.
            hasStartedService = true;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Below O no notification is posted and the service runs as a plain started service.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //该服务创建后创建一个通知并开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_NAME = "下载";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            // This local NotificationManager hides the static manager only inside this block. The
            // check further down reads the DownloadManager field.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("下载中")
                    .setContentText("")
                    .setSmallIcon(android.R.drawable.sym_def_app_icon)
                    .build();
            // Id 1001 must match the id that cancelNotification cancels.
            startForeground(1001, notification);
            Log.d("bjy", "onCreate startForeground");
        }

        // The listener is registered only if getDownloadManager ran before the service was
        // created. When it fires, it clears the start flag and then stops the service.
        if(manager != null){
            manager.setAllFinishListener(new DownloadManager.TaskAllFinishListener() {
                @Override
                public void onAllFinish() {
                    Log.d("bjy", "onAllFinish invoke");
                    //任务全部完成后调用Service方法结束该服务的生命周期
                    hasStartedService = false;
                    stopSelf();
                }
            });
        }
    }

    /**
     * Removes the foreground notification by the id passed to startForeground. It reads mContext,
     * so getDownloadManager must have run first.
     */
    public static void cancelNotification(){
        //取消前台服务创建的对应的通知栏
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1001);
        }
    }

    /**
     * Pauses only tasks in the New or Downloading state and leaves every other state alone. It
     * does not stop the service.
     */
    public static void pauseAllTasks(){
        if(manager != null){
            List<DownloadTask> list = manager.getAllTasks();
            for (DownloadTask task : list) {
                switch (task.getTaskStatus()) {
                    case New:
                    case Downloading:
                        task.pause();
                        break;
                }
            }
        }
        // Cleared even when no manager exists, so the next startService call may launch the
        // service again.
        hasStartedService = false;
    }
}

/*
 * Writes log lines to one file in the background. The i, d, w and e calls format a line and put it
 * on a queue, and a consumer thread takes lines off the queue and appends them to the file. start
 * opens the file and creates the queue and the thread; lines logged before start or after stop are
 * dropped. All state is static and shared between callers and the consumer thread. The file is
 * deleted at start if it is older than the age limit, and the thread deletes and reopens it if it
 * grows past the size limit or disappears.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 用于将log打印到日志文件
 */
public class FileLog {
    private static final String TAG = "FileLog";
    private static FileLog sInstance;

    /**
     * 日志文件存放的路径
     */
    private static String filePath;

    /**
     * Timestamp pattern that opens every line; all producers share this one formatter.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss.S");

    /**
     * Becomes true only after start has opened the writer and started the thread; it gates both
     * produce and the consumer's writes.
     */
    private static volatile boolean canWrite = false;
    /**
     * A consumer whose own reference no longer matches this field leaves its loop, so clearing or
     * replacing the field ends the old thread.
     */
    private static volatile ConsumerThread consumerThread;
    private static volatile boolean isRunning = false;

    private static volatile BufferedWriter writer;
    private static volatile LinkedBlockingQueue<String> msgQueue;
    private static File file;

    /**
     * Size limit in bytes: 50 * 1024 * 1024 = 52428800.
     */
    private static long maxLogFileLength = 50 * 1024 * 1024; // 默认50M
    /**
     * Age limit in milliseconds: 7 days = 604800000. It is compared with the file's last-modified
     * time only in start.
     */
    private static long maxLogFileLong = 7 * 24 * 60 * 60 * 1000; // 默认七天


    public static FileLog getInstance() {
        return sInstance == null ? new FileLog() : sInstance;
    }

    private FileLog() {
    }

    /**
     * 设置log的文件路径，不设置将会使用默认路径：/sdcard/bjy_player.log
     *
     * @param filePath log文件路径
     */
    public static void setLogFilePath(String filePath) {
        FileLog.filePath = filePath;
    }

    public static String getLogFilePath() {
        return filePath;
    }

    /**
     * 设置log的文件大小，默认大小为50M
     *
     * @param length 文件大小，单位M
     */
    public static void setMaxLogFileLength(long length) {
        if (length > 0) {
            // For example, 10 becomes 10485760 bytes. A value of zero or less leaves the previous
            // limit in place.
            maxLogFileLength = length * 1024 * 1024;
        } else {
            Log.w(TAG, "set maxLogFileLength failed, it must bigger than 0");
        }
    }

    public static long getMaxLogFileLength() {
        // Integer division, so the result is in whole megabytes.
        return maxLogFileLength / 1024 / 1024;
    }

    /**
     * 设置log文件最长的存活时间，默认七天，超过七天将会删除原来的日志文件
     *
     * @param days 文件最大存活时间，单位天
     */
    public static void setMaxLogFileLong(long days) {
        if (days > 0) {
            // For example, 3 days becomes 259200000 ms.
            maxLogFileLong = days * 24 * 60 * 60 * 1000;
        } else {
            Log.w(TAG, "set maxLogFileLong failed, it must bigger than 0");
        }
    }

    public static long getMaxLogFileLong() {
        return maxLogFileLong / (24 * 60 * 60 * 1000);
    }

    private static class ConsumerThread extends Thread {
        private boolean exitSignal = false;

        public void sendExitSignal() {
            exitSignal = true;
        }

        @Override
        public void run() {
            long lastCheckFileTime = System.currentTimeMillis();
            while (true) {
                // This is checked on every pass, and stop both sends the signal and clears
                // consumerThread.
                if (exitSignal || this != consumerThread) {
                    break;
                }

                try {
                    long now = System.currentTimeMillis();
                    // The file is checked at most once every 20 seconds, counting from when the
                    // thread started.
                    if (now - lastCheckFileTime > 20000) {
                        lastCheckFileTime = now;
                        // 检查日志文件的合法性
                        if (file != null && !file.exists()) {
                            // 日志文件不存在
                            Log.i(TAG, "found log file is not exists, will create it");
                            resetWriter();
                        } else if (file != null && file.exists() && file.length() > maxLogFileLength) {
                            // 日志文件大于最大值，直接删除
                            Log.i(TAG, "log file is too big, will recreate it");
                            // After the delete, resetWriter reopens the path in append mode, so
                            // logging continues in a new empty file and the old lines are lost.
                            file.delete();
                            resetWriter();
                        }
                    }

                    String text = null;
                    try {
                        if (msgQueue != null) {
                            // Waits at most 5 seconds, so an idle thread still comes back to check
                            // the exit condition and the file. Ending the thread after stop can
                            // therefore take up to that long.
                            text = msgQueue.poll(5, TimeUnit.SECONDS);
                        }
                    } catch (InterruptedException ignore) {
                    }

                    if (null != text && canWrite) {
                        if (writer == null) {
                            resetWriter();
                        }
                        try {
                            writer.write(text);
                            // Flushing after each line puts every message in the file right away
                            // instead of leaving it in the buffer.
                            writer.flush();
                        } catch (Exception e) {
                            // If the write fails, this line is dropped and the writer is reopened
                            // for the next one.
                            resetWriter();
                        }
                    }
                } catch (Exception e) {

                }
            }

            Log.i(TAG, "ConsumerThread exit, exitSignal=" + exitSignal + ", thread is valid=" + (this == consumerThread));
        }
    }

    /**
     * 开始工作
     */
    public static synchronized void start() {
        // Calling start again before stop does nothing.
        if (isRunning) {
            return;
        }

        Log.i(TAG, "start");
        isRunning = true;

        try {
            if (TextUtils.isEmpty(filePath)) {
                Log.i(TAG, "filePath is empty string, will use default path");
                filePath = "/sdcard/bjy_player.log";
            }
            Log.i(TAG, "set filePath=" + filePath);
            file = new File(filePath);
            if (file.exists() && file.isFile()) {
                long lastModTime = file.lastModified();
                // 文件较老，删除
                if (System.currentTimeMillis() - lastModTime > maxLogFileLong) {
                    Log.i(TAG, "delete old file:" + filePath);
                    file.delete();
                }
            }
            // Append mode keeps any existing content that passed the age check; text is encoded as
            // UTF-8.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, true), "UTF-8"));

            msgQueue = new LinkedBlockingQueue<>();

            consumerThread = new ConsumerThread();
            consumerThread.start();

            // Set last, so producers only enqueue once the queue and the consumer exist.
            canWrite = true;
        } catch (Exception e) {
            Log.e(TAG, "init error - " + e.toString());
        }
    }

    /**
     * 停止工作
     */
    public static synchronized void stop() {
        if (!isRunning) {
            return;
        }

        Log.i(TAG, "stop");
        isRunning = false;

        // Producers are stopped first. Clearing file turns off the thread's existence and size
        // checks.
        canWrite = false;
        file = null;
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ignore) {
        }
        writer = null;

        if (msgQueue != null) {
            // Lines still waiting in the queue are thrown away, not written.
            msgQueue.clear();
            msgQueue = null;
        }

        if (consumerThread != null) {
            consumerThread.sendExitSignal();
            consumerThread = null;
        }
    }

    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * Closes the current writer, ignoring close errors, and reopens filePath in append mode.
     * Returns whether the reopen worked.
     */
    private static boolean resetWriter() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ignore) {
        }

        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, true), "UTF-8"));
            return true;
        } catch (Exception e) {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ignore) {
            }
            return false;
        }
    }

    private static void produce(String level, Class cls, String tag, String msg) {
        if (canWrite && msgQueue != null) {
            try {
                msgQueue.offer(String.format(
                        Locale.CHINA,
                        "%s %d-%d/%s %s/%s: %s\n",
                        df.format(new Date()),
                        android.os.Process.myPid(),
                        android.os.Process.myTid(),
                        cls != null && cls.getPackage() != null ? cls.getPackage().getName() : "",
                        level,
                        tag,
                        msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * i, d, w and e differ only in the level letter passed to produce.
     */
    public static void i(Class cls, String tag, String msg) {
        produce("I", cls, tag, msg);
    }

    public static void d(Class cls, String tag, String msg) {
        produce("D", cls, tag, msg);
    }

    public static void w(Class cls, String tag, String msg) {
        produce("W", cls, tag, msg);
    }

    public static void e(Class cls, String tag, String msg) {
        produce("E", cls, tag, msg);
    }

    /**
     * 日志上传入口，目前只检查日志文件，不会真正上传
     *
     * @param listener 上传结果回调，目前不会被调用
     */
    public void uploadLogFile(String title, String content, OnLogFileUploadListener listener) {
        final String targetUrl = "http://log-upload.example/upload.php";
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + java.io.File.separator + "bj_player.log");
        uploadLogFile(title, content, targetUrl, file, listener);
    }

    private void uploadLogFile(String title, String content, String targetUrl, File file, OnLogFileUploadListener listener) {
        if (file == null) {
            Log.e(TAG, "log file not found");
            return;
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns the MD5 of the content's bytes, in the platform default charset, as a hex string.
     * Returns an empty string if the digest fails.
     */
    private String getMD5(String content) {
        String md5code = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes());
            BigInteger bigInt = new BigInteger(1, digest.digest());
            md5code = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5code;
    }

    /**
     * Callbacks for the result of a log upload, one for success and one for failure.
     */
    public interface OnLogFileUploadListener {

        /**
         * log文件上传成功
         */
        void onLogFileUploadSuccess();

        /**
         * log文件上传失败
         *
         * @param error 上传失败原因
         */
        void onLogFileUploadFailed(String error);
    }
}

/*
 * Stand-in for the Baijiayun SDK's download manager (the SDK is not served). It keeps the tasks
 * of one user: a replay task of room R (key "room_R" or "room_R_S") fetches "<key>.mp4" and
 * "<key>.sig" from the media folder on this machine (system property bjy.media.dir, else
 * "media" beside the target folder) into the target folder, and each task's record is saved as
 * JSON in the record folder, from which loadDownloadInfo() restores them.
 */
package com.baijiayun.download;

import android.content.Context;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.DownloadType;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.Observable;

public class DownloadManager {
    private static DownloadManager instance;

    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private Executor executor = Executors.newSingleThreadExecutor();
    private List<VideoDefinition> preferredDefinitions = Collections.singletonList(VideoDefinition.SD);
    private String targetFolder;
    private File recordFolder;
    private final List<OnNetChangeListener> netListeners = new ArrayList<>();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public void setExecutorService(Executor executor) {
        this.executor = executor;
    }

    Executor executor() {
        return executor;
    }

    public void setPreferredDefinitionList(List<VideoDefinition> definitions) {
        preferredDefinitions = definitions;
    }

    /** Records of older versions are kept in cacheInfo; this version keeps them in recordPath. */
    public void upgrade(File cacheInfo, String recordPath, String userId) {
        recordFolder = new File(recordPath);
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    /** Restores the saved tasks that are not kept already; one that was downloading is paused. */
    public void loadDownloadInfo() {
        File[] files = recordFolder == null ? null : recordFolder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return;
        for (File file : files) {
            try (Reader reader = new FileReader(file)) {
                DownloadModel[] models = gson.fromJson(reader, DownloadModel[].class);
                if (models == null || models.length == 0) continue;
                if (models[0].status == TaskStatus.Downloading) models[0].status = TaskStatus.Pause;
                String key = file.getName().substring(0, file.getName().length() - 5);
                tasks.putIfAbsent(key, new DownloadTask(this, models[0], models.length > 1 ? models[1] : null, DownloadType.Playback));
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String key, long roomId, long sessionId, String token, String extraInfo) {
        return Observable.fromCallable(() -> {
            DownloadTask existing = tasks.get(key);
            if (existing != null) return existing;
            if (token == null || token.isEmpty()) throw new IllegalArgumentException("invalid room token");
            File media = mediaFolder();
            DownloadModel video = model(key, roomId, sessionId, token, extraInfo, FileType.Video, new File(media, key + ".mp4"));
            DownloadModel signal = model(key, roomId, sessionId, token, extraInfo, FileType.Signal, new File(media, key + ".sig"));
            DownloadTask task = new DownloadTask(this, video, signal, DownloadType.Playback);
            tasks.put(key, task);
            save(task);
            return task;
        });
    }

    private DownloadModel model(String key, long roomId, long sessionId, String token, String extraInfo, FileType type, File source) {
        DownloadModel model = new DownloadModel();
        model.roomId = roomId;
        model.sessionId = sessionId;
        model.videoToken = token;
        model.extraInfo = extraInfo;
        model.fileType = type;
        model.definition = preferredDefinitions.isEmpty() ? VideoDefinition.SD : preferredDefinitions.get(0);
        model.url = source.getAbsolutePath();
        model.targetFolder = targetFolder;
        model.targetName = source.getName();
        model.videoName = key;
        model.totalLength = source.length();
        model.status = TaskStatus.New;
        return model;
    }

    private File mediaFolder() {
        String dir = System.getProperty("bjy.media.dir");
        if (dir != null) return new File(dir);
        return new File(new File(targetFolder).getParentFile(), "media");
    }

    public DownloadTask getTaskByRoom(long roomId, long sessionId) {
        for (DownloadTask task : tasks.values()) {
            DownloadModel model = task.getVideoDownloadInfo();
            if (model.roomId == roomId && model.sessionId == sessionId) return task;
        }
        return null;
    }

    public List<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks.values());
    }

    public void deleteTask(DownloadTask task) {
        task.deleteFiles();
    }

    /** Network changes of this machine are not watched: the listener is kept for none. */
    public void registerNetReceiver(OnNetChangeListener listener) {
        netListeners.add(listener);
    }

    public void unregisterNetReceiver() {
        netListeners.clear();
    }

    void forget(DownloadTask task) {
        for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
            if (entry.getValue() == task) {
                tasks.remove(entry.getKey());
                if (recordFolder != null) new File(recordFolder, entry.getKey() + ".json").delete();
            }
        }
    }

    synchronized void save(DownloadTask task) {
        if (recordFolder == null) return;
        for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
            if (entry.getValue() != task) continue;
            if (!recordFolder.exists() && !recordFolder.mkdirs()) return;
            DownloadModel[] models = task.getSignalDownloadInfo() == null
                    ? new DownloadModel[]{task.getVideoDownloadInfo()}
                    : new DownloadModel[]{task.getVideoDownloadInfo(), task.getSignalDownloadInfo()};
            try (Writer writer = new FileWriter(new File(recordFolder, entry.getKey() + ".json"))) {
                gson.toJson(models, writer);
            } catch (IOException ignored) {
            }
        }
    }
}

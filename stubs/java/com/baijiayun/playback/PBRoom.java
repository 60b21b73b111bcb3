/*
 * Stand-in for the Baijiayun replay SDK's replay room (the SDK is not served; the live-class
 * service can't be had here). A replay is its video plus a signal file: JSON with "duration"
 * (seconds), "recordType", "docs" and timed "events" (chat, question, answerStart, answerEnd,
 * quizStart). Online the signal is "room_<id>[_<session>].sig" in the media folder (system
 * property bjy.media.dir, else "bjy-media" in the app's files), offline it is the downloaded signal
 * file. The room follows the bound player's position: chat and questions show what was said up to
 * it, and answer sheets and quizzes start when the position passes them.
 */
package com.baijiayun.playback;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class PBRoom {
    private final long roomId;
    private final long sessionId;
    private final String token;
    private final DownloadModel videoModel;
    private final File signalFile;
    private IBJYVideoPlayer player;
    private JsonArray events = new JsonArray();
    private int recordType;
    private int duration;
    private int lastPosition = -1;
    private boolean quit;

    private final BehaviorSubject<Boolean> videoStatus = BehaviorSubject.create();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final DocListVM docListVM = new DocListVM();
    private final ChatVM chatVM = new ChatVM();

    public PBRoom(Context context, long roomId, long sessionId, String token) {
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.token = token;
        this.videoModel = null;
        String dir = System.getProperty("bjy.media.dir");
        File media = dir != null ? new File(dir) : new File(context.getFilesDir(), "bjy-media");
        this.signalFile = new File(media, "room_" + roomId + (sessionId != 0 ? "_" + sessionId : "") + ".sig");
    }

    public PBRoom(Context context, DownloadModel videoModel, DownloadModel signalModel) {
        this.roomId = videoModel.roomId;
        this.sessionId = videoModel.sessionId;
        this.token = videoModel.videoToken;
        this.videoModel = videoModel;
        this.signalFile = signalModel == null ? null : new File(signalModel.targetFolder, signalModel.targetName);
    }

    public boolean isPlayBackOffline() {
        return videoModel != null;
    }

    public int getRecordType() {
        return recordType;
    }

    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayingTimeChangeListener((current, total) -> onPosition(current));
        player.addOnPlayerStatusChangeListener(status -> videoStatus.onNext(player.isPlaying()));
    }

    public void enterRoom(LPLaunchListener listener) {
        if (!isPlayBackOffline() && (token == null || token.isEmpty())) {
            listener.onLaunchError(new LPError("invalid room token"));
            return;
        }
        if (signalFile == null || !signalFile.isFile()) {
            listener.onLaunchError(new LPError("回放数据不存在"));
            return;
        }
        try (Reader reader = new FileReader(signalFile)) {
            JsonObject signal = JsonParser.parseReader(reader).getAsJsonObject();
            events = signal.has("events") ? signal.getAsJsonArray("events") : new JsonArray();
            recordType = signal.has("recordType") ? signal.get("recordType").getAsInt() : 0;
            duration = signal.has("duration") ? signal.get("duration").getAsInt() : 0;
            List<String> docs = new ArrayList<>();
            if (signal.has("docs")) for (JsonElement d : signal.getAsJsonArray("docs")) docs.add(d.getAsString());
            docListVM.docs.onNext(docs);
        } catch (IOException | RuntimeException e) {
            listener.onLaunchError(new LPError("回放数据无法读取"));
            return;
        }
        listener.onLaunchSuccess(this);
        if (player != null) {
            if (isPlayBackOffline()) {
                player.setupLocalVideoWithDownloadModel(videoModel);
            } else {
                player.setupOnlineVideoWithId(roomId, token);
            }
            if (player instanceof VideoPlayerFactory.ClockPlayer && duration > 0) {
                ((VideoPlayerFactory.ClockPlayer) player).setDuration(duration);
            }
        }
        onPosition(0);
    }

    /** Catches the room up with the player's position. */
    private void onPosition(int position) {
        if (quit) return;
        List<IMessageModel> messages = new ArrayList<>();
        Map<String, LPQuestionPullResItem> questions = new LinkedHashMap<>();
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            int time = event.get("time").getAsInt();
            if (time > position) continue;
            String type = event.get("type").getAsString();
            switch (type) {
                case "chat":
                    messages.add(message(event));
                    break;
                case "question": {
                    String id = event.get("id").getAsString();
                    LPQuestionPullResItem item = questions.get(id);
                    if (item == null) {
                        item = new LPQuestionPullResItem();
                        item.id = id;
                        questions.put(id, item);
                    }
                    LPQuestionPullResItem.Item line = new LPQuestionPullResItem.Item();
                    line.from = user(event);
                    line.content = event.get("content").getAsString();
                    line.time = event.has("at") ? event.get("at").getAsLong() : time;
                    item.itemList.add(line);
                    break;
                }
                default:
                    // sheets and quizzes start only when the position passes them
                    if (time > lastPosition && lastPosition >= 0) fire(type, event);
            }
        }
        lastPosition = position;
        chatVM.messages.onNext(messages);
        toolBoxVM.questions.onNext(new ArrayList<>(questions.values()));
    }

    private void fire(String type, JsonObject event) {
        switch (type) {
            case "answerStart": {
                LPAnswerModel model = new LPAnswerModel();
                for (JsonElement o : event.getAsJsonArray("options")) model.options.add(o.getAsString());
                for (JsonElement o : event.getAsJsonArray("right")) model.rightAnswers.add(o.getAsString());
                model.isShowAnswer = event.has("isShowAnswer") && event.get("isShowAnswer").getAsBoolean();
                model.duration = event.has("duration") ? event.get("duration").getAsInt() : 0;
                toolBoxVM.answerStart.onNext(model);
                break;
            }
            case "answerEnd": {
                LPAnswerEndModel model = new LPAnswerEndModel();
                model.isRevoke = event.has("isRevoke") && event.get("isRevoke").getAsBoolean();
                toolBoxVM.answerEnd.onNext(model);
                break;
            }
            case "quizStart":
                toolBoxVM.quizStart.onNext(new LPJsonModel(event));
                break;
            default:
                break;
        }
    }

    private static LPUserModel user(JsonObject event) {
        JsonObject from = event.getAsJsonObject("from");
        LPUserModel user = new LPUserModel();
        user.name = from.get("name").getAsString();
        if (from.has("type")) user.type = PBConstants.LPUserType.valueOf(from.get("type").getAsString());
        return user;
    }

    private static IMessageModel message(JsonObject event) {
        LPUserModel from = user(event);
        String content = event.has("content") ? event.get("content").getAsString() : "";
        String url = event.has("url") ? event.get("url").getAsString() : null;
        PBConstants.MessageType kind = url == null ? PBConstants.MessageType.Text : PBConstants.MessageType.Image;
        return new IMessageModel() {
            @Override
            public LPUserModel getFrom() {
                return from;
            }

            @Override
            public String getContent() {
                return content;
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public PBConstants.MessageType getMessageType() {
                return kind;
            }
        };
    }

    public Observable<Boolean> getObservableOfVideoStatus() {
        return videoStatus;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public DocListVM getDocListVM() {
        return docListVM;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public void quitRoom() {
        quit = true;
    }

    public static class ToolBoxVM {
        final PublishSubject<LPAnswerModel> answerStart = PublishSubject.create();
        final PublishSubject<LPAnswerEndModel> answerEnd = PublishSubject.create();
        final PublishSubject<LPJsonModel> quizStart = PublishSubject.create();
        final BehaviorSubject<List<LPQuestionPullResItem>> questions = BehaviorSubject.create();

        public Observable<LPAnswerModel> getObservableOfAnswerStart() {
            return answerStart;
        }

        public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
            return answerEnd;
        }

        public Observable<LPJsonModel> getObservableOfQuizStart() {
            return quizStart;
        }

        public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
            return questions;
        }
    }

    public static class DocListVM {
        final BehaviorSubject<List<String>> docs = BehaviorSubject.create();

        public Observable<List<String>> getObservableOfDocListChanged() {
            return docs;
        }
    }

    public static class ChatVM {
        final BehaviorSubject<List<IMessageModel>> messages = BehaviorSubject.create();

        /** The messages said up to the player's position. */
        public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
            return messages;
        }
    }
}

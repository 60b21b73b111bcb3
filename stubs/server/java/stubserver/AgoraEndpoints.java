package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The endpoints of the Agora live class (agoralive/api/Apis.kt): the room's RTC token for a user,
 * encrypted the way the app decrypts it (AES with the key the app holds, hex); the room's
 * courseware; the replay's remembered progress; the salt for entering a room within ten minutes of
 * its start, for joining a lesson's live class and for a room's first replay (the paths the BJY
 * rooms share: a room that is not an Agora room is left to BjyEndpoints). The replay's watch
 * records (playbackrecorddetail) are the shared ones of BjyEndpoints. Rooms: seed-agora.json.
 * Also starts the room's chat host (AgoraSocketHost); its address is the setting agoraLive.socket.url.
 */
public class AgoraEndpoints implements StubServer.Part {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) throws IOException {
        Store store = server.store();
        store.seed("seed-agora.json");
        AgoraSocketHost host = AgoraSocketHost.start(store, 0);
        JsonObject socket = new JsonObject();
        socket.addProperty("url", host.url());
        store.settings("agoraLive").add("socket", socket);

        server.route("POST", "api/alive/liveinfo/getTokenWithUid/inner", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject room = store.find("agoraRooms", "liveId", req.param("liveInfoId"));
            if (room == null) return new Res(200, Res.entity("1", "直播间不存在", null));
            if (!user.get("id").getAsString().equals(req.param("userId"))) return new Res(200, Res.entity("1", "用户不匹配", null));
            JsonObject live = store.settings("agoraLive");
            JsonObject row = new JsonObject();
            row.addProperty("roomId", room.get("roomId").getAsString());
            row.addProperty("userId", user.get("id").getAsString());
            row.addProperty("token", "rtc-" + UUID.randomUUID());
            store.insert("agoraRtcTokens", row);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", Long.parseLong(user.get("id").getAsString()));
            info.put("roomId", room.get("roomId").getAsString());
            info.put("appId", live.get("appId").getAsString());
            info.put("token", encrypt(row.get("token").getAsString(), live.get("tokenKey").getAsString()));
            info.put("roomType", room.get("roomType").getAsString());
            info.put("live_id", room.get("liveId").getAsLong());
            return Res.ok(info);
        });

        server.route("GET", "api/alive/livefile/findLiveFileList/mobile/{liveId}", req -> {
            CoreEndpoints.currentUser(store, req);
            if (store.find("agoraRooms", "liveId", req.pathVar("liveId")) == null) return new Res(200, Res.entity("1", "直播间不存在", null));
            JsonArray files = new JsonArray();
            for (JsonElement e : store.table("agoraLiveFiles")) {
                if (e.getAsJsonObject().get("agLiveId").getAsString().equals(req.pathVar("liveId"))) files.add(e);
            }
            return Res.ok(files);
        });

        server.route("GET", "api/alive/playbackmemory/getMemory", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(memory(store, user.get("id").getAsString(), req.param("roomId")));
        });

        server.route("POST", "api/alive/playbackmemory/saveMemory", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject body = req.json().getAsJsonObject();
            if (!body.has("roomId") || body.get("roomId").isJsonNull()) return new Res(200, Res.entity("1", "参数错误", null));
            String userId = user.get("id").getAsString();
            synchronized (store) {
                JsonObject row = memory(store, userId, body.get("roomId").getAsString());
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", userId);
                    row.addProperty("roomId", body.get("roomId").getAsString());
                    row.addProperty("second", 0);
                    row.addProperty("timestamp", 0L);
                    store.insert("agoraMemories", row);
                }
                // a progress older than the one kept (a stale local record) does not replace it
                if (body.get("timestamp").getAsLong() >= row.get("timestamp").getAsLong()) {
                    row.addProperty("second", body.get("second").getAsInt());
                    row.addProperty("timestamp", body.get("timestamp").getAsLong());
                }
            }
            return Res.ok("success");
        });

        server.route("GET", "api/cc/offeringchapter/enterLiveInTenMins", req -> {
            JsonObject room = store.find("agoraRooms", "roomId", req.param("roomId"));
            if (room == null) return null;
            JsonObject user = CoreEndpoints.currentUser(store, req);
            long start = LocalDateTime.parse(room.get("startTime").getAsString(), TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long late = System.currentTimeMillis() - start;
            boolean inTime = late <= 10 * 60 * 1000L && late >= -10 * 60 * 1000L;
            return Res.ok(award(store, user, "enter", room.get("roomId").getAsString(), inTime ? "enterInTenMins" : null));
        });

        server.route("GET", "api/cc/offeringchapter/joinAllLive", req -> {
            JsonObject room = store.find("agoraRooms", "offeringChapterId", req.param("offeringChapterId"));
            if (room == null) return null;
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(award(store, user, "join", room.get("offeringChapterId").getAsString(), "joinLive"));
        });

        server.route("GET", "api/alive/playbackrecorddetail/seePlayback", req -> {
            JsonObject room = store.find("agoraRooms", "roomId", req.param("roomId"));
            if (room == null) return null;
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(award(store, user, "playback", room.get("roomId").getAsString(), "seePlayback"));
        });
    }

    private static JsonObject memory(Store store, String userId, String roomId) {
        synchronized (store) {
            for (JsonElement e : store.table("agoraMemories")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("userId").getAsString().equals(userId) && row.get("roomId").getAsString().equals(roomId)) return row;
            }
        }
        return null;
    }

    /** The salt of a rule (settings agoraSalt) once per user and subject. */
    private static Map<String, Object> award(Store store, JsonObject user, String kind, String subject, String rule) {
        return BjyEndpoints.award(store, user, kind, subject, rule, "agoraSaltAwards", "agoraSalt");
    }

    /** The token as the app's AesUtils reads it: AES with the key padded with "0" to 16 bytes, upper-case hex. */
    static String encrypt(String text, String key) throws Exception {
        StringBuilder k = new StringBuilder(key);
        while (k.length() < 16) k.append('0');
        k.setLength(16);
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k.toString().getBytes(StandardCharsets.UTF_8), "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b & 0xff));
        return hex.toString();
    }
}

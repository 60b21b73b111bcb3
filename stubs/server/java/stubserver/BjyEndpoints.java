/*
 * Seeds the store from seed-bjy.json, then registers handlers that grant salt through award and
 * keep each user's playback records. award builds the key userId:kind:subject and does its check
 * and its insert under the store's lock, so a salt is not granted twice for the same key. The
 * live-entry rule reads startTime in the system time zone and applies only when now is within ten
 * minutes before or after it. updateViewRecord writes endTime and viewTime into the first record
 * that matches the user, roomId and flag.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the BJY live room and playback: entering a live room (salt for an entry within
 * ten minutes of the start, and for joining a lesson's live room), and the replay's watch records
 * (start, update, salt for the first replay of a room). Rooms and scores: seed-bjy.json.
 */
public class BjyEndpoints implements StubServer.Part {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        try {
            store.seed("seed-bjy.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        server.route("GET", "api/cc/offeringchapter/enterLiveInTenMins", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject room = store.find("bjyRooms", "roomId", req.param("roomId"));
            if (room == null) return new Res(200, Res.entity("1", "直播间不存在", null));
            long start = LocalDateTime.parse(room.get("startTime").getAsString(), TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long late = System.currentTimeMillis() - start;
            boolean inTime = late <= 10 * 60 * 1000L && late >= -10 * 60 * 1000L;
            return Res.ok(award(store, user, "enter", room.get("roomId").getAsString(), inTime ? "enterInTenMins" : null));
        });

        server.route("GET", "api/cc/offeringchapter/joinAllLive", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject room = store.find("bjyRooms", "offeringChapterId", req.param("offeringChapterId"));
            if (room == null) return new Res(200, Res.entity("1", "课时不存在", null));
            return Res.ok(award(store, user, "join", room.get("offeringChapterId").getAsString(), "joinLive"));
        });

        server.route("POST", "api/alive/playbackrecorddetail", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject body = req.json().getAsJsonObject();
            if (!has(body, "roomId") || !has(body, "flag")) return new Res(200, Res.entity("1", "参数错误", false));
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsString());
            row.add("roomId", body.get("roomId"));
            row.add("flag", body.get("flag"));
            row.add("type", body.get("type"));
            row.add("startTime", body.get("startTime"));
            row.addProperty("endTime", "");
            row.addProperty("viewTime", 0);
            store.insert("playbackRecords", row);
            return Res.ok(true);
        });

        server.route("POST", "api/alive/playbackrecorddetail/updateViewRecord", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            synchronized (store) {
                for (JsonElement e : store.table("playbackRecords")) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.get("userId").getAsString().equals(user.get("id").getAsString())
                            && row.get("roomId").getAsString().equals(req.param("roomId"))
                            && row.get("flag").getAsString().equals(req.param("flag"))) {
                        row.addProperty("endTime", req.param("endTime"));
                        row.addProperty("viewTime", Integer.parseInt(req.param("viewTime")));
                        return Res.ok(true);
                    }
                }
            }
            return new Res(200, Res.entity("1", "观看记录不存在", false));
        });

        server.route("GET", "api/alive/playbackrecorddetail/seePlayback", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String roomId = req.param("roomId");
            if (store.find("bjyRooms", "roomId", roomId) == null) return new Res(200, Res.entity("1", "回放不存在", null));
            return Res.ok(award(store, user, "playback", roomId, "seePlayback"));
        });
    }

    private static boolean has(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() && !body.get(field).getAsString().isEmpty();
    }

    private static Map<String, Object> award(Store store, JsonObject user, String kind, String subject, String rule) {
        return award(store, user, kind, subject, rule, "saltAwards", "bjySalt");
    }

    /**
     * The salt of a rule (the settings named) once per user and subject, kept in the table named;
     * score -1 when the rule is null or the user already had it.
     */
    static Map<String, Object> award(Store store, JsonObject user, String kind, String subject, String rule,
                                     String table, String settings) {
        Map<String, Object> salt = new LinkedHashMap<>();
        synchronized (store) {
            String key = user.get("id").getAsString() + ":" + kind + ":" + subject;
            if (rule == null || store.find(table, "key", key) != null) {
                salt.put("score", -1);
                salt.put("message", "");
                return salt;
            }
            JsonObject setting = store.settings(settings).getAsJsonObject(rule);
            JsonObject row = new JsonObject();
            row.addProperty("key", key);
            row.addProperty("score", setting.get("score").getAsInt());
            store.insert(table, row);
            salt.put("score", setting.get("score").getAsInt());
            salt.put("message", setting.get("message").getAsString());
        }
        return salt;
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The endpoints of the other G1 screens: the feedback form and the user's feedback records. */
public class G1Endpoints implements StubServer.Part {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g1.json");

        // One page of the signed-in user's feedback (createBy must be that user), newest first,
        // each with its reply once it has one.
        server.route("GET", "cc/feedback/replied/page", req -> {
            String user = userId(store, req);
            if (!user.equals(req.param("createBy"))) return new Res(200, Res.entity("1", "无权查看该用户的反馈", null));
            List<JsonObject> rows = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.table("feedback")) {
                    if (user.equals(e.getAsJsonObject().get("createBy").getAsString())) rows.add(e.getAsJsonObject());
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
            return Res.ok(CommerceEndpoints.page(rows, intParam(req, "current", 1), intParam(req, "size", 10)));
        });

        // A new feedback of the signed-in user: a type of the "feedbackType" dictionary and a text.
        server.route("POST", "cc/feedback", req -> {
            String user = userId(store, req);
            JsonObject body = req.json().getAsJsonObject();
            String type = text(body, "type");
            String message = text(body, "message");
            if (type.isEmpty() || !isFeedbackType(store, type)) return new Res(200, Res.entity("1", "请选择反馈类型", null));
            if (message.isEmpty()) return new Res(200, Res.entity("1", "请输入反馈内容", null));
            JsonObject row = new JsonObject();
            synchronized (store) {
                row.addProperty("id", store.table("feedback").size() + 1L);
                row.addProperty("createBy", user);
                row.addProperty("type", type);
                row.addProperty("message", message);
                row.add("reply", com.google.gson.JsonNull.INSTANCE);
                row.addProperty("createTime", LocalDateTime.now().format(TIME));
                row.add("replyTime", com.google.gson.JsonNull.INSTANCE);
                store.insert("feedback", row);
            }
            return Res.ok(true);
        });
    }

    private static String userId(Store store, Req req) {
        return CoreEndpoints.currentUser(store, req).getAsJsonObject("sysUser").get("userId").getAsString();
    }

    private static boolean isFeedbackType(Store store, String value) {
        synchronized (store) {
            for (JsonElement e : store.table("dicts")) {
                JsonObject d = e.getAsJsonObject();
                if ("feedbackType".equals(d.get("type").getAsString()) && value.equals(d.get("value").getAsString())) return true;
            }
        }
        return false;
    }

    private static String text(JsonObject body, String name) {
        JsonElement v = body.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    private static int intParam(Req req, String name, int fallback) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }
}

/*
 * Registers the shell's endpoints after merging seed-shell.json into the store. Client info
 * replaces an earlier row of the same user. Playback records are all checked for a roomId before
 * any is stored. Launch config is looked up by the client path variable. The three sync routes
 * filter a table by updateTime through afterTime.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The endpoints of the app shell (main/api/MainApi.kt: client info, version check, launch config, dictionary/teacher/tutor sync, playback records, student info). */
public class ShellEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-shell.json");

        // the version check (api/cc/app/latest/client/{clientType}) is LoginEndpoints', the student
        // info CoreEndpoints'

        server.route("POST", "api/admin/userClientInfo", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject row = req.json().getAsJsonObject();
            row.addProperty("userId", user.get("id").getAsString());
            synchronized (store) {
                store.remove("clientInfos", store.find("clientInfos", "userId", user.get("id").getAsString()));
                store.insert("clientInfos", row);
            }
            return Res.ok(true);
        });

        server.route("POST", "api/alive/playbackrecorddetail/addViewRecordBatch", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonArray records = req.json().getAsJsonArray();
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                if (!r.has("roomId") || r.get("roomId").isJsonNull()) return new Res(200, Res.entity("1", "参数错误", false));
            }
            synchronized (store) {
                for (JsonElement e : records) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", user.get("id").getAsString());
                    for (String field : new String[]{"roomId", "flag", "type", "startTime", "endTime", "viewTime"}) {
                        row.add(field, r.get(field));
                    }
                    store.insert("playbackRecords", row);
                }
            }
            return Res.ok(true);
        });

        server.route("GET", "api/cc/dept/{deptId}/config/client/{client}", req -> {
            JsonObject config = store.find("launchConfigs", "client", req.pathVar("client"));
            return config == null ? new Res(200, Res.entity("1", "没有该客户端的配置", null)) : Res.ok(config);
        });

        server.route("POST", "api/admin/dict/getDictAfterTime", req -> Res.ok(afterTime(store.table("dicts"), req)));
        server.route("POST", "api/cc/teacher/getTeacherAfterTime", req -> Res.ok(afterTime(store.table("teachers"), req)));
        server.route("POST", "api/cc/tutor/getTutorAfterTime", req -> Res.ok(afterTime(store.table("assistTeachers"), req)));
    }

    /**
     * The rows changed after "dateTime" (all rows without it), as one page; "current" and "size"
     * of -1 ask for every row.
     */
    static JsonObject afterTime(JsonArray table, Req req) {
        String since = req.param("dateTime");
        JsonArray rows = new JsonArray();
        synchronized (table) {
            for (JsonElement e : table) {
                JsonElement updated = e.getAsJsonObject().get("updateTime");
                String time = updated == null || updated.isJsonNull() ? "" : updated.getAsString();
                if (since == null || since.isEmpty() || time.compareTo(since) > 0) rows.add(e);
            }
        }
        if (!"-1".equals(req.param("size"))) return BaseEndpoints.page(rows, req);
        JsonObject page = new JsonObject();
        page.add("records", rows);
        page.addProperty("total", rows.size());
        page.addProperty("size", rows.size());
        page.addProperty("current", 1);
        page.addProperty("pages", 1);
        return page;
    }
}

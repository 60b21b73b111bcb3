/*
 * Seeds the store from seed-g2base.json, then registers each handler. Most handlers first find the
 * caller through CoreEndpoints.currentUser and then read or change that user's stored fields. The
 * token refresh finds and removes the old token row under the store's lock before it issues a new
 * token, so each refresh token works once. page cuts a table into pages counted from 1: with 25
 * rows, current 2 and size 10, it returns rows 10 to 19, with pages 3. latestVersion picks the row
 * with the highest versionCode whose clientType matches, ignoring case.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the G2/G1 base (network/apis: Apis, AuthApis, DictApis) that its classes and
 * screens call: the token refresh and sub-user switch, the user and student info, the dictionary,
 * the teacher pages and the app version. Paths carry no "api/" prefix, as the G2 services send them.
 */
public class BaseEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        try {
            store.seed("seed-g2base.json");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }

        server.route("POST", "auth/oauth/token", req -> {
            if (!"refresh_token".equals(req.param("grant_type"))) return null;
            if (!CoreEndpoints.knownClient(store, req.header("Authorization"))) return Res.fail(401, "Bad client credentials");
            String refresh = req.param("refresh_token");
            if (refresh == null) refresh = formField(req, "refresh_token");
            synchronized (store) {
                JsonObject old = store.find("tokens", "refresh_token", refresh);
                if (old == null) {
                    Map<String, Object> body = Res.entity("1", "invalid_grant", null);
                    body.put("message", "Invalid refresh token");
                    return new Res(426, body);
                }
                store.remove("tokens", old);
                return new Res(200, CoreEndpoints.issue(store, old.get("userId").getAsString()));
            }
        });

        server.route("POST", "auth/token/loginTo/{userId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String target = req.pathVar("userId");
            boolean own = target.equals(user.get("id").getAsString());
            for (JsonElement sub : user.getAsJsonArray("subUserList")) {
                own |= target.equals(sub.getAsJsonObject().get("userId").getAsString());
            }
            if (!own || store.find("users", "id", target) == null) return new Res(200, Res.entity("1", "无权切换到该用户", null));
            return Res.ok(CoreEndpoints.issue(store, target));
        });

        server.route("DELETE", "auth/token/logout", req -> {
            CoreEndpoints.currentUser(store, req);
            store.remove("tokens", store.find("tokens", "access_token", bearer(req)));
            JsonObject result = new JsonObject();
            result.addProperty("versionCode", latestVersion(store, "Android").get("versionCode").getAsString());
            return new Res(200, result);
        });

        server.route("GET", "admin/user/info", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject data = new JsonObject();
            data.add("sysUser", user.get("sysUser"));
            data.add("permissions", user.get("permissions"));
            data.add("roles", user.get("roles"));
            return Res.ok(data);
        });

        server.route("PUT", "admin/user/update", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            merge(user.getAsJsonObject("sysUser"), req.json().getAsJsonObject());
            return Res.ok("success");
        });

        server.route("GET", "cc/student/info", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"sysUser", "student", "subUserList", "roles", "permissions", "extraInfo"}) {
                data.add(field, user.get(field));
            }
            return Res.ok(data);
        });

        server.route("PUT", "cc/student/update", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            merge(user.getAsJsonObject("student"), req.json().getAsJsonObject());
            return Res.ok("success");
        });

        server.route("GET", "admin/dict/all", req -> Res.ok(store.table("dicts")));

        server.route("GET", "cc/teacher/info/page", req -> Res.ok(page(store.table("teachers"), req)));

        server.route("GET", "cc/tutor/info/page", req -> Res.ok(page(store.table("assistTeachers"), req)));

        server.route("GET", "cc/app/latest/client/{clientType}", req -> {
            JsonObject version = latestVersion(store, req.pathVar("clientType"));
            return version == null ? Res.ok(null) : Res.ok(version);
        });
    }

    /** One page of rows: "current" counts from 1, "size" rows a page. */
    static JsonObject page(JsonArray rows, Req req) {
        int current = Math.max(1, Integer.parseInt(value(req.param("current"), "1")));
        int size = Math.max(1, Integer.parseInt(value(req.param("size"), "10")));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    private static JsonObject latestVersion(Store store, String clientType) {
        JsonObject latest = null;
        for (JsonElement row : store.table("appVersions")) {
            JsonObject version = row.getAsJsonObject();
            if (clientType.equalsIgnoreCase(version.get("clientType").getAsString())
                    && (latest == null || version.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) {
                latest = version;
            }
        }
        return latest;
    }

    /** Copies the request's non-null fields onto the stored row. */
    private static void merge(JsonObject row, JsonObject changes) {
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            if (!change.getValue().isJsonNull()) row.add(change.getKey(), change.getValue());
        }
    }

    private static String bearer(Req req) {
        String authorization = req.header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
    }

    /** A field of a multipart/form-data body (the G2 token refresh sends its fields as parts). */
    private static String formField(Req req, String name) {
        String type = req.contentType();
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return null;
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        List<String> parts = new ArrayList<>(List.of(req.bodyText().split(java.util.regex.Pattern.quote(boundary))));
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                return part.substring(split + 4).replaceAll("\r\n$", "");
            }
        }
        return null;
    }

    private static String value(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }
}

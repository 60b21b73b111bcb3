package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The core's endpoints: the sign-code call (answered without a code), the token refresh, and the
 * student info of the signed-in user (the protected call the core's tests go through).
 */
public class CoreEndpoints implements StubServer.Part {

    static final long EXPIRES_IN = 43200;

    @Override
    public void register(StubServer server) {
        Store store = server.store();

        // No sign code: the app's SignInterceptor then sends its requests unsigned.
        server.route("GET", "api/code/base", req -> Res.ok(null)
                .header("J-X-Timestamp", String.valueOf(System.currentTimeMillis())));

        server.route("POST", "api/auth/oauth/token", req -> {
            if (!"refresh_token".equals(req.param("grant_type"))) return null;
            if (!knownClient(store, req.header("Authorization"))) return Res.fail(401, "Bad client credentials");
            synchronized (store) {
                JsonObject old = store.find("tokens", "refresh_token", req.param("refresh_token"));
                if (old == null) {
                    Map<String, Object> body = Res.entity("1", "invalid_grant", null);
                    body.put("message", "Invalid refresh token");
                    return new Res(426, body);
                }
                store.remove("tokens", old);
                return new Res(200, issue(store, old.get("userId").getAsString()));
            }
        });

        server.route("GET", "api/admin/user/studentInfo", req -> {
            JsonObject user = currentUser(store, req);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"sysUser", "student", "subUserList", "roles", "permissions", "extraInfo"}) {
                data.add(field, user.get(field));
            }
            return Res.ok(data);
        });
    }

    static boolean knownClient(Store store, String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return false;
        String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                StandardCharsets.UTF_8).split(":", 2);
        JsonObject client = store.find("clients", "clientId", pair[0]);
        return client != null && pair.length == 2 && client.get("clientSecret").getAsString().equals(pair[1]);
    }

    /** Stores a new access/refresh token pair for the user and returns the OAuth answer. */
    public static Map<String, Object> issue(Store store, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("access_token", UUID.randomUUID().toString());
        row.addProperty("refresh_token", UUID.randomUUID().toString());
        row.addProperty("userId", userId);
        row.addProperty("expiresAt", System.currentTimeMillis() + EXPIRES_IN * 1000);
        store.insert("tokens", row);
        JsonObject user = store.find("users", "id", userId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", row.get("access_token").getAsString());
        answer.put("token_type", "bearer");
        answer.put("refresh_token", row.get("refresh_token").getAsString());
        answer.put("expires_in", EXPIRES_IN);
        answer.put("scope", "server");
        answer.put("user_id", userId);
        answer.put("username", user == null ? null : user.getAsJsonObject("sysUser").get("username").getAsString());
        return answer;
    }

    /** The user of the request's unexpired Bearer token; otherwise 401. */
    public static JsonObject currentUser(Store store, Req req) {
        String authorization = req.header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        JsonObject row = store.find("tokens", "access_token", token);
        if (row == null || row.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            throw new StubServer.Unauthorized(row == null ? "invalid_token" : "token expired");
        }
        JsonObject user = store.find("users", "id", row.get("userId").getAsString());
        if (user == null) throw new StubServer.Unauthorized("invalid_token");
        return user;
    }
}

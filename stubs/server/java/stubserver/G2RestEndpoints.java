package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/** The endpoints of the other G2 screens (speaking test, shop, refund, uneroll, settings). */
public class G2RestEndpoints implements StubServer.Part {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g2rest.json");

        // The signed-in student's dropped ("unenroll") and changed ("change") courses.
        server.route("GET", "cc/student/findUnerollAndChangeList", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(ownRows(store, "switchCourses", user));
        });

        // --- registration (G2 register screen): an SMS code for a new number, then the account ---
        server.route("GET", "admin/mobile/register", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return new Res(200, Res.entity("1", "手机号格式不正确", "false"));
            synchronized (store) {
                if (LoginEndpoints.findUser(store, mobile) != null) return new Res(200, Res.entity("1", "该手机号已注册", "false"));
                JsonObject row = store.find("smsCodes", "mobile", mobile);
                if (row != null) store.remove("smsCodes", row);
                row = new JsonObject();
                row.addProperty("mobile", mobile);
                row.addProperty("code", String.format("%04d", random.nextInt(10000)));
                row.addProperty("expiresAt", System.currentTimeMillis() + LoginEndpoints.SMS_TTL);
                store.insert("smsCodes", row);
                return new Res(200, Res.entity("0", row.get("code").getAsString(), "true"));
            }
        });

        server.route("POST", "admin/user/register", req -> {
            String mobile = req.param("mobile");
            JsonObject body = req.json().getAsJsonObject();
            synchronized (store) {
                if (LoginEndpoints.findUser(store, mobile) != null) return new Res(200, Res.entity("1", "该手机号已注册", null));
                if (!LoginEndpoints.useCode(store, mobile, req.param("code"))) return new Res(200, Res.entity("1", "验证码错误或已过期", null));
                String password = LoginEndpoints.text(body, "password");
                if (password == null || password.length() < 6) return new Res(200, Res.entity("1", "密码至少6位", null));
                JsonObject user = LoginEndpoints.newUser(store, mobile);
                user.getAsJsonObject("sysUser").addProperty("realname", LoginEndpoints.text(body, "realname"));
                LoginEndpoints.setPassword(store, user, password);
                return new Res(200, Res.entity("0", "注册成功", null));
            }
        });

        // The G2 password login (the G2 services send no "api/" prefix); a refresh is BaseEndpoints'.
        server.route("POST", "auth/oauth/token", req -> {
            if (!"password".equals(req.param("grant_type"))) return null;
            if (!CoreEndpoints.knownClient(store, req.header("Authorization"))) return Res.fail(401, "Bad client credentials");
            Map<String, String> form = Multipart.fields(req);
            JsonObject user = LoginEndpoints.findUser(store, form.getOrDefault("username", req.param("username")));
            if (user == null || !LoginEndpoints.passwordMatches(store, user, form.get("password"))) {
                return LoginEndpoints.error(426, "用户名或密码错误", null);
            }
            return new Res(200, CoreEndpoints.issue(store, user.get("id").getAsString()));
        });
    }

    /** The rows of a table that belong to the user. */
    static JsonArray ownRows(Store store, String table, JsonObject user) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonElement row : store.table(table)) {
                JsonElement owner = row.getAsJsonObject().get("userId");
                if (owner != null && owner.getAsString().equals(user.get("id").getAsString())) rows.add(row);
            }
        }
        return rows;
    }
}

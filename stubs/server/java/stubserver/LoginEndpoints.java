package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The endpoints of login, user and captcha: SMS codes that are issued and checked, password and
 * SMS login, the block-puzzle captcha the server asks for after a refused attempt, password set,
 * reset and change, phone change, profile edits, child-account switch, tutors, course changes,
 * client version, app version, avatar upload and logout.
 */
public class LoginEndpoints implements StubServer.Part {

    static final long SMS_TTL = 5 * 60 * 1000;
    /** Codes a mobile number gets before each further one needs a solved captcha. */
    static final int FREE_SMS = 3;
    static final String NEED_CAPTCHA = "1100400";
    static final String BAD_CAPTCHA = "1100401";

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-login.json");
        Captcha captcha = new Captcha(store, random);

        // --- captcha ---
        server.route("POST", "api/code/blockPuzzle/create", req -> Res.ok(captcha.create()));
        server.route("POST", "api/code/blockPuzzle/check", req -> Res.ok(captcha.check(req.param("token"), req.param("pointJson"))));

        // --- SMS codes ---
        server.route("GET", "api/admin/mobile/sendMobile/common", req -> {
            Res refused = sendCode(store, captcha, req);
            if (refused != null) return refused;
            Map<String, Object> body = Res.entity("0", lastCode(store, req.param("mobile")), "true");
            return new Res(200, body);
        });
        server.route("GET", "api/admin/mobile/sendMobile", req -> {
            CoreEndpoints.currentUser(store, req);
            Res refused = sendCode(store, captcha, req);
            if (refused != null) return refused;
            return new Res(200, Res.entity("0", lastCode(store, req.param("mobile")), true));
        });

        // --- login ---
        server.route("POST", "api/auth/oauth/token", req -> {
            if (!"password".equals(req.param("grant_type"))) return null;
            if (!CoreEndpoints.knownClient(store, req.header("Authorization"))) return Res.fail(401, "Bad client credentials");
            Map<String, String> form = Multipart.fields(req);
            String username = form.getOrDefault("username", req.param("username"));
            JsonObject guard = guard(store, username);
            if (guard.get("failures").getAsInt() > 0) {
                Res refused = captcha.require(req.param("randomStr"));
                if (refused != null) return refused;
            }
            JsonObject user = findUser(store, username);
            if (user == null || !passwordMatches(store, user, form.get("password"))) {
                guard.addProperty("failures", guard.get("failures").getAsInt() + 1);
                return error(426, "用户名或密码错误", null);
            }
            guard.addProperty("failures", 0);
            return new Res(200, CoreEndpoints.issue(store, user.get("id").getAsString()));
        });

        server.route("POST", "api/admin/user/registerAndLogin", req -> {
            String mobile = req.param("mobile");
            if (!useCode(store, mobile, req.param("code"))) return error(426, "验证码错误或已过期", null);
            boolean newReg = false;
            JsonObject user = findUser(store, mobile);
            if (user == null) {
                user = newUser(store, mobile);
                newReg = true;
            }
            return Res.ok(loginAnswer(store, user, newReg));
        });

        server.route("POST", "api/admin/user/loginAndRegisterByToken", req ->
                // Carrier tokens come from the operators' one-click service, which is not here, so
                // no token is ever known to this server.
                error(426, "一键登录不可用，请使用验证码登录", null));

        server.route("POST", "api/auth/login/to/{userId}", req -> {
            JsonObject row = store.find("tokens", "access_token", req.header("token"));
            if (row == null) return error(401, "invalid_token", null);
            JsonObject me = store.find("users", "id", row.get("userId").getAsString());
            String target = req.pathVar("userId");
            if (!ownsAccount(me, target) || store.find("users", "id", target) == null) {
                return error(403, "无权切换到该账号", null);
            }
            return Res.ok(CoreEndpoints.issue(store, target));
        });

        server.route("DELETE", "api/auth/token/logout", req -> {
            CoreEndpoints.currentUser(store, req);
            String token = req.header("Authorization").substring(7).trim();
            store.remove("tokens", store.find("tokens", "access_token", token));
            return Res.ok(true);
        });

        // --- passwords and phone ---
        server.route("PUT", "api/admin/user/reset/password", req -> {
            String mobile = req.param("mobile");
            JsonObject user = findUser(store, mobile);
            if (user == null) return error(426, "该手机号未注册", null);
            if (!useCode(store, mobile, req.param("code"))) return error(426, "验证码错误或已过期", null);
            String password = req.json().getAsJsonObject().get("newPassword").getAsString();
            setPassword(store, user, password);
            return Res.ok("true");
        });

        server.route("PUT", "api/admin/user/update/password/noPassword", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonElement password = req.json().getAsJsonObject().get("newPassword");
            if (password == null || password.isJsonNull() || password.getAsString().isEmpty()) {
                return refuse("密码不能为空");
            }
            setPassword(store, user, password.getAsString());
            return Res.ok(true);
        });

        server.route("PUT", "api/admin/user/edit", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject body = req.json().getAsJsonObject();
            if (!passwordMatches(store, user, text(body, "password"))) return refuse("原密码错误");
            String password = text(body, "newpassword1");
            if (password == null || password.isEmpty()) return refuse("新密码不能为空");
            setPassword(store, user, password);
            return Res.ok(true);
        });

        server.route("PUT", "api/admin/user/update/mobile", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String mobile = req.param("mobile");
            if (!passwordMatches(store, user, text(req.json().getAsJsonObject(), "password"))) {
                return refuse("密码错误");
            }
            if (findUser(store, mobile) != null) return refuse("该手机号已被使用");
            if (!useCode(store, mobile, req.param("code"))) return refuse("验证码错误或已过期");
            JsonObject sysUser = user.getAsJsonObject("sysUser");
            sysUser.addProperty("phone", mobile);
            sysUser.addProperty("username", mobile);
            return Res.ok(true);
        });

        // --- profile ---
        server.route("PUT", "api/admin/user/updateByUserIdYkt", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject sysUser = user.getAsJsonObject("sysUser");
            JsonObject body = req.json().getAsJsonObject();
            String realname = text(body, "realname");
            if (realname != null) {
                if (realname.trim().isEmpty()) return refuse("姓名不能为空");
                int left = sysUser.get("realnameUpdateCount").getAsInt();
                if (left <= 0) return refuse("姓名仅可修改一次");
                sysUser.addProperty("realnameUpdateCount", left - 1);
            }
            String nickname = text(body, "nickname");
            if (nickname != null && nickname.trim().isEmpty()) return refuse("昵称不能为空");
            String gender = text(body, "gender");
            if (gender != null && !gender.equals("M") && !gender.equals("F")) return refuse("性别不正确");
            for (String field : new String[]{"avatar", "realname", "nickname", "gender", "birthday"}) {
                String value = text(body, field);
                if (value != null) sysUser.addProperty(field, value);
            }
            return Res.ok("true");
        });

        server.route("PUT", "api/cc/student/updateByUserIdYkt", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject student = user.getAsJsonObject("student");
            JsonObject body = req.json().getAsJsonObject();
            String school = text(body, "school");
            if (school != null && school.trim().isEmpty()) return refuse("学校不能为空");
            for (String field : new String[]{"grade", "school", "province", "city", "area"}) {
                String value = text(body, field);
                if (value != null) student.addProperty(field, value);
            }
            return Res.ok("true");
        });

        server.route("POST", "api/file/file/upload", req -> {
            CoreEndpoints.currentUser(store, req);
            Multipart.Part file = Multipart.file(req, "file");
            if (file == null || file.bytes.length == 0) return refuse("文件为空");
            String name = UUID.randomUUID() + "-" + file.filename;
            JsonObject row = new JsonObject();
            row.addProperty("fileName", name);
            row.addProperty("data", Base64.getEncoder().encodeToString(file.bytes));
            store.insert("files", row);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("exists", false);
            result.put("fileName", name);
            result.put("type", file.contentType);
            result.put("fileSize", file.bytes.length);
            result.put("url", "http://" + req.header("Host") + "/api/file/file/" + name);
            result.put("md5", hex(MessageDigest.getInstance("MD5").digest(file.bytes)));
            return Res.ok(result);
        });

        // --- lists of the signed-in user ---
        server.route("GET", "api/cc/student/myTutor", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(page(rowsOf(store, "tutors", user, null, null), req));
        });
        server.route("GET", "api/cc/student/findUnerollAndChangeList", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(rowsOf(store, "switchCourses", user, null, null));
        });

        server.route("POST", "api/admin/userClientVersion", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject body = req.json().getAsJsonObject();
            JsonObject row = null;
            for (JsonObject r : rowsOf(store, "clientVersions", user, null, null)) row = r;
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", store.table("clientVersions").size() + 1);
                row.addProperty("userId", user.get("id").getAsString());
                store.insert("clientVersions", row);
            }
            for (String field : new String[]{"clientType", "version", "appDeviceToken"}) {
                row.add(field, body.get(field));
            }
            return Res.ok(row);
        });

        server.route("GET", "api/cc/app/latest/client/{clientType}", req -> {
            JsonObject version = store.find("appVersions", "clientType", req.pathVar("clientType"));
            return version == null ? error(404, "没有该客户端的版本", null) : Res.ok(version);
        });
    }

    // --- SMS ---

    /** Issues a code to the request's mobile, or the refusal (bad number, captcha needed). */
    private Res sendCode(Store store, Captcha captcha, Req req) {
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return error(426, "手机号格式不正确", null);
        synchronized (store) {
            JsonObject guard = guard(store, "sms:" + mobile);
            int sent = guard.get("failures").getAsInt();
            if (sent >= FREE_SMS) {
                Res refused = captcha.require(req.param("randomStr"));
                if (refused != null) return refused;
            }
            guard.addProperty("failures", sent + 1);
            JsonObject row = store.find("smsCodes", "mobile", mobile);
            if (row != null) store.remove("smsCodes", row);
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", String.format("%04d", random.nextInt(10000)));
            row.addProperty("expiresAt", System.currentTimeMillis() + SMS_TTL);
            store.insert("smsCodes", row);
        }
        return null;
    }

    private static String lastCode(Store store, String mobile) {
        return store.find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    /** True, and the code is spent, when it is the unexpired code last sent to the mobile. */
    static boolean useCode(Store store, String mobile, String code) {
        synchronized (store) {
            JsonObject row = store.find("smsCodes", "mobile", mobile);
            if (row == null || code == null || !row.get("code").getAsString().equals(code)
                    || row.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
                return false;
            }
            store.remove("smsCodes", row);
            return true;
        }
    }

    // --- users and passwords ---

    static JsonObject findUser(Store store, String usernameOrPhone) {
        if (usernameOrPhone == null) return null;
        for (JsonElement e : store.table("users")) {
            JsonObject sysUser = e.getAsJsonObject().getAsJsonObject("sysUser");
            if (usernameOrPhone.equals(text(sysUser, "username")) || usernameOrPhone.equals(text(sysUser, "phone"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject newUser(Store store, String mobile) {
        synchronized (store) {
            int id = 1000 + store.table("users").size();
            JsonObject sysUser = new JsonObject();
            sysUser.addProperty("userId", id);
            sysUser.addProperty("username", mobile);
            sysUser.addProperty("phone", mobile);
            sysUser.addProperty("nickname", "");
            sysUser.addProperty("realname", "");
            sysUser.addProperty("gender", "");
            sysUser.addProperty("avatar", "");
            sysUser.addProperty("birthday", "");
            sysUser.addProperty("realnameUpdateCount", 1);
            sysUser.addProperty("password", "noPassword");
            JsonObject student = new JsonObject();
            student.addProperty("id", id);
            student.addProperty("userId", id);
            student.addProperty("grade", "");
            student.addProperty("school", "");
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(id));
            user.add("sysUser", sysUser);
            user.add("student", student);
            user.add("subUserList", new JsonArray());
            user.add("roles", new JsonArray());
            user.add("permissions", new JsonArray());
            user.add("extraInfo", new JsonObject());
            store.insert("users", user);
            return user;
        }
    }

    private static Map<String, Object> loginAnswer(Store store, JsonObject user, boolean newReg) {
        Map<String, Object> issued = CoreEndpoints.issue(store, user.get("id").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", issued.get("access_token"));
        data.put("refreshToken", issued.get("refresh_token"));
        data.put("user_id", issued.get("user_id"));
        Map<String, Object> extend = new LinkedHashMap<>();
        extend.put("newReg", String.valueOf(newReg));
        data.put("extend", extend);
        return data;
    }

    static boolean passwordMatches(Store store, JsonObject user, String password) {
        JsonObject row = store.find("passwords", "userId", user.get("id").getAsString());
        return row != null && password != null && row.get("hash").getAsString().equals(hash(password));
    }

    static void setPassword(Store store, JsonObject user, String password) {
        synchronized (store) {
            JsonObject row = store.find("passwords", "userId", user.get("id").getAsString());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", user.get("id").getAsString());
                store.insert("passwords", row);
            }
            row.addProperty("hash", hash(password));
            user.getAsJsonObject("sysUser").addProperty("password", "");
        }
    }

    /** A parent account may switch to its own sub-users, and each of those back to the others. */
    private static boolean ownsAccount(JsonObject me, String target) {
        if (me == null) return false;
        if (me.get("id").getAsString().equals(target)) return true;
        for (JsonElement sub : me.getAsJsonArray("subUserList")) {
            if (target.equals(sub.getAsJsonObject().get("userId").getAsString())) return true;
        }
        return false;
    }

    /** Counter of refused attempts (or codes sent) for one key. */
    private static JsonObject guard(Store store, String key) {
        synchronized (store) {
            JsonObject row = store.find("loginGuards", "key", key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("key", key);
                row.addProperty("failures", 0);
                store.insert("loginGuards", row);
            }
            return row;
        }
    }

    // --- helpers ---

    /** Rows of a table that belong to the user, optionally with field == value. */
    private static List<JsonObject> rowsOf(Store store, String table, JsonObject user, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (!user.get("id").getAsString().equals(text(row, "userId"))) continue;
                if (field != null && value != null && !value.isEmpty() && !value.equals(text(row, field))) continue;
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> page(List<JsonObject> rows, Req req) {
        // A size below 1 asks for every row on one page.
        int current = Math.max(1, parse(req.param("current"), 1));
        int size = parse(req.param("size"), 10);
        if (size < 1) size = Math.max(1, rows.size());
        int from = Math.min(rows.size(), (current - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", rows.subList(from, Math.min(rows.size(), from + size)));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", current);
        return page;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A refusal of a profile or account edit: answered normally, with code "1" and the reason in msg. */
    static Res refuse(String msg) {
        return new Res(200, Res.entity("1", msg, null));
    }

    /** An error body as the app reads it: msg and message, the server's reason code in data. */
    static Res error(int status, String msg, String reason) {
        Map<String, Object> body = Res.entity("1", msg, reason);
        body.put("message", msg);
        return new Res(status, body);
    }

    static String hash(String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}

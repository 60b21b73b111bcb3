package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The endpoints of messages, coupons, cash-out, shop, salt score and teacher mark (paths of
 * message/api/MessageApis, coupon/api/CouponApis, cashout/api/CashoutApis, te_mark/api/MarkApis),
 * working on the tables of seed-commerce.json for the signed-in user.
 */
public class CommerceEndpoints implements StubServer.Part {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Random random = new Random();

    @Override
    public void register(StubServer server) throws IOException {
        Store store = server.store();
        store.seed("seed-commerce.json");
        registerMessages(server, store);
        registerCoupons(server, store);
        registerCashout(server, store);
        registerMarks(server, store);
    }

    private static String userId(Store store, Req req) {
        return CoreEndpoints.currentUser(store, req).getAsJsonObject("sysUser").get("userId").getAsString();
    }

    private static List<JsonObject> rowsOf(Store store, String table, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (userId.equals(row.get("userId").getAsString())) rows.add(row);
            }
        }
        return rows;
    }

    private static int intParam(Req req, String name, int fallback) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** One page of rows in the BaseListEntity / BaseValue shape: records, total, size, current, pages. */
    static Map<String, Object> page(List<?> rows, int current, int size) {
        // A size below 1 asks for every row on one page (the Me tab counts the unread this way).
        if (size < 1) size = Math.max(1, rows.size());
        current = Math.max(1, current);
        int from = Math.min(rows.size(), Math.max(0, (current - 1) * size));
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(rows.subList(from, to)));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", current);
        page.put("searchCount", true);
        page.put("pages", size <= 0 ? 0 : (rows.size() + size - 1) / size);
        return page;
    }

    // ---- messages -------------------------------------------------------------------------

    private void registerMessages(StubServer server, Store store) {
        // A page of one type, newest first.
        server.route("GET", "api/notice/msglog/newPage", req -> {
            String user = userId(store, req);
            String type = req.param("type");
            String isRead = req.param("isread");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : rowsOf(store, "messages", user)) {
                if (type != null && !type.isEmpty() && !type.equals(row.get("type").getAsString())) continue;
                if (isRead != null && !isRead.isEmpty() && !isRead.equals(row.get("isread").getAsString())) continue;
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
            return Res.ok(page(rows, intParam(req, "current", 1), intParam(req, "size", 10)));
        });

        // Deletes one course reminder, or every course reminder of the user when no id is given.
        server.route("POST", "api/notice/msglog/deletePushOfRemindOffering", req -> {
            String user = userId(store, req);
            String id = req.param("msglogId");
            int deleted = 0;
            synchronized (store) {
                for (JsonObject row : rowsOf(store, "messages", user)) {
                    if (!"course".equals(row.get("type").getAsString())) continue;
                    if (id != null && !id.isEmpty() && !id.equals(row.get("id").getAsString())) continue;
                    store.remove("messages", row);
                    deleted++;
                }
            }
            if (deleted == 0) return new Res(200, Res.entity("1", "消息不存在", null));
            return Res.ok("已删除" + deleted + "条消息");
        });

        // The centre's list: per type, its newest message and the number of unread ones.
        server.route("GET", "api/notice/msglog/findMsgList", req -> {
            String user = userId(store, req);
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (JsonObject row : rowsOf(store, "messages", user)) {
                String type = row.get("type").getAsString();
                JsonObject old = latest.get(type);
                if (old == null || old.get("createTime").getAsString().compareTo(row.get("createTime").getAsString()) < 0) {
                    latest.put(type, row);
                }
                unread.merge(type, "0".equals(row.get("isread").getAsString()) ? 1 : 0, Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                JsonObject item = e.getValue().deepCopy();
                item.addProperty("num", unread.get(e.getKey()));
                list.add(item);
            }
            list.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
            return Res.ok(list);
        });

        // Marks read every unread message of the user, as the app clears its unread badge after.
        server.route("POST", "api/notice/msglog/updateMessageLogStatu", req -> {
            String user = userId(store, req);
            int marked = 0;
            synchronized (store) {
                for (JsonObject row : rowsOf(store, "messages", user)) {
                    if ("0".equals(row.get("isread").getAsString())) {
                        row.addProperty("isread", "1");
                        marked++;
                    }
                }
            }
            return Res.ok(String.valueOf(marked));
        });
    }

    /** Adds a message for the user, as the backend does after a withdrawal. */
    private static void notify(Store store, String userId, String type, String text) {
        synchronized (store) {
            long id = 9000;
            for (JsonElement e : store.table("messages")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            JsonObject row = new JsonObject();
            row.addProperty("id", id + 1);
            row.addProperty("userId", Integer.parseInt(userId));
            row.addProperty("templateId", 0);
            row.addProperty("parameter", "");
            row.addProperty("text", text);
            row.addProperty("type", type);
            row.addProperty("isread", "0");
            row.addProperty("createTime", LocalDateTime.now().format(TIME));
            row.addProperty("offeringChapterId", 0);
            store.insert("messages", row);
        }
    }

    // ---- coupons --------------------------------------------------------------------------

    private void registerCoupons(StubServer server, Store store) {
        server.route("GET", "api/shop/couponuser/myCoupon", req ->
                Res.ok(page(userCoupons(store, userId(store, req), true), intParam(req, "current", 1), intParam(req, "size", 10))));

        server.route("GET", "api/shop/couponuser/historyCoupon", req ->
                Res.ok(page(userCoupons(store, userId(store, req), false), intParam(req, "current", 1), intParam(req, "size", 10))));

        // The promotions of the given mode/node/system that the user has not been offered yet;
        // offering one hands its coupons to the user, once.
        server.route("POST", "api/shop/zccouponpromotion/listAll", req -> {
            String user = userId(store, req);
            JsonObject body = req.json().getAsJsonObject();
            List<Object> offered = new ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.table("couponPromotions")) {
                    JsonObject promotion = e.getAsJsonObject();
                    if (!"1".equals(promotion.get("active").getAsString())) continue;
                    if (!sameValue(promotion, body, "distributionMode") || !sameValue(promotion, body, "distributionNode")
                            || !sameValue(promotion, body, "systemType")) continue;
                    String promotionId = promotion.get("id").getAsString();
                    boolean seen = false;
                    for (JsonObject offer : rowsOf(store, "promotionOffers", user)) {
                        seen |= promotionId.equals(offer.get("promotionId").getAsString());
                    }
                    if (seen) continue;
                    JsonObject offer = new JsonObject();
                    offer.addProperty("userId", Integer.parseInt(user));
                    offer.addProperty("promotionId", promotion.get("id").getAsInt());
                    store.insert("promotionOffers", offer);

                    JsonObject answer = promotion.deepCopy();
                    answer.remove("couponIds");
                    JsonArray relations = new JsonArray();
                    for (JsonElement couponId : promotion.getAsJsonArray("couponIds")) {
                        JsonObject coupon = store.find("coupons", "couponId", couponId.getAsString());
                        JsonObject owned = grant(store, user, coupon, promotion.get("id").getAsInt());
                        JsonObject relation = new JsonObject();
                        relation.add("coupon", couponBean(coupon, owned));
                        relation.addProperty("couponId", coupon.get("couponId").getAsInt());
                        relation.addProperty("id", owned.get("id").getAsInt());
                        relation.addProperty("promotionId", promotion.get("id").getAsInt());
                        relations.add(relation);
                    }
                    answer.add("couponPromotionRelationVos", relations);
                    offered.add(answer);
                }
            }
            return Res.ok(offered);
        });
    }

    private static boolean sameValue(JsonObject row, JsonObject body, String field) {
        return body.has(field) && row.get(field).getAsString().equals(body.get(field).getAsString());
    }

    /** The user's coupons: unused and in date (valid), or used and expired (history). */
    private static List<JsonObject> userCoupons(Store store, String user, boolean valid) {
        String today = LocalDate.now().toString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject owned : rowsOf(store, "couponUsers", user)) {
            String status = owned.get("status").getAsString();
            if ("未使用".equals(status) && owned.get("endTime").getAsString().compareTo(today) < 0) status = "已过期";
            if (valid != "未使用".equals(status)) continue;
            JsonObject bean = couponBean(store.find("coupons", "couponId", owned.get("couponId").getAsString()), owned);
            bean.addProperty("status", status);
            list.add(bean);
        }
        list.sort(Comparator.comparing((JsonObject r) -> r.get("endTime").getAsString()).reversed());
        return list;
    }

    private static JsonObject grant(Store store, String user, JsonObject coupon, int promotionId) {
        long id = 500;
        for (JsonElement e : store.table("couponUsers")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        LocalDate today = LocalDate.now();
        JsonObject owned = new JsonObject();
        owned.addProperty("id", id + 1);
        owned.addProperty("userId", Integer.parseInt(user));
        owned.addProperty("couponId", coupon.get("couponId").getAsInt());
        owned.addProperty("promotionId", promotionId);
        owned.addProperty("status", "未使用");
        owned.addProperty("startTime", today.toString());
        owned.addProperty("endTime", today.plusDays(coupon.get("effectiveDay").getAsInt()).toString());
        store.insert("couponUsers", owned);
        return owned;
    }

    /** A coupon as CouponBean reads it: the coupon's terms and the user's copy (id, dates, status). */
    private static JsonObject couponBean(JsonObject coupon, JsonObject owned) {
        JsonObject bean = coupon.deepCopy();
        bean.addProperty("id", owned.get("id").getAsInt());
        bean.addProperty("promotionId", owned.get("promotionId").getAsInt());
        bean.addProperty("status", owned.get("status").getAsString());
        bean.addProperty("startTime", owned.get("startTime").getAsString());
        bean.addProperty("endTime", owned.get("endTime").getAsString());
        bean.addProperty("startDate", owned.get("startTime").getAsString());
        bean.addProperty("endDate", owned.get("endTime").getAsString());
        return bean;
    }

    // ---- cash-out -------------------------------------------------------------------------

    private void registerCashout(StubServer server, Store store) {
        // WeChat first, Alipay second, as the cash-out screen reads them.
        server.route("GET", "api/shop/userbindcapitalaccount/accountList", req -> {
            List<JsonObject> accounts = rowsOf(store, "capitalAccounts", userId(store, req));
            accounts.sort(Comparator.comparing((JsonObject r) -> "微信".equals(r.get("accountType").getAsString()) ? 0 : 1));
            return Res.ok(accounts);
        });

        server.route("GET", "api/pay/withdraw/getAliInfoStr", req -> {
            userId(store, req);
            return Res.ok(store.settings("commerce").get("aliAuthInfo").getAsString());
        });

        server.route("POST", "api/shop/userbindcapitalaccount/ali-bind-app", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String authCode = text(body, "authCode");
            String aliUserId = text(body, "userId");
            if (authCode.isEmpty() || aliUserId.isEmpty()) return new Res(200, Res.entity("1", "支付宝授权失败", null));
            JsonObject account = account(store, userId(store, req), "支付宝");
            synchronized (store) {
                account.addProperty("aliUserId", aliUserId);
                account.addProperty("aliNickName", "支付宝用户" + aliUserId.substring(Math.max(0, aliUserId.length() - 4)));
                account.addProperty("status", 1);
            }
            return Res.ok("绑定成功");
        });

        server.route("POST", "api/shop/userbindcapitalaccount/wx-bind", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String openId = text(body, "wxOpenId");
            if (openId.isEmpty()) return new Res(200, Res.entity("1", "微信授权失败", null));
            JsonObject account = account(store, userId(store, req), "微信");
            synchronized (store) {
                account.addProperty("wxOpenId", openId);
                account.addProperty("wxUserName", text(body, "wxUserName"));
                account.addProperty("status", 1);
            }
            return Res.ok("绑定成功");
        });

        // A new code for the user's own number; a test server tells it in msg, as the app shows it.
        server.route("GET", "api/shop/mobileverifycode/smsCode", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.equals(user.getAsJsonObject("sysUser").get("phone").getAsString())) {
                return new Res(200, Res.entity("1", "手机号与账号不符", null));
            }
            // No text message is sent here, unlike a live SMS service. The code exists only in the
            // smsCodes table and in this reply's message.
            String code = String.format("%06d", random.nextInt(1_000_000));
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", code);
            row.addProperty("expiresAt", System.currentTimeMillis() + store.settings("commerce").get("smsCodeSeconds").getAsLong() * 1000);
            synchronized (store) {
                JsonObject old = store.find("smsCodes", "mobile", mobile);
                if (old != null) store.remove("smsCodes", old);
                store.insert("smsCodes", row);
            }
            return new Res(200, Res.entity("0", code, null));
        });

        // The withdrawal of the chosen share records to a bound account: the code must be the one
        // sent to the number, and the records' sum must not exceed the balance.
        server.route("POST", "api/shop/sharewithdraw/applyWithNewResCode", req -> {
            String user = userId(store, req);
            JsonObject body = req.json().getAsJsonObject();
            synchronized (store) {
                JsonObject sms = store.find("smsCodes", "mobile", text(body, "mobile"));
                if (sms == null || sms.get("expiresAt").getAsLong() < System.currentTimeMillis()
                        || !sms.get("code").getAsString().equals(text(body, "verifyCode"))) {
                    return new Res(200, Res.entity("1", "验证码错误或已过期", null));
                }
                JsonObject account = store.find("capitalAccounts", "userBindCapitalAccountId", text(body, "userBindCapitalAccountId"));
                if (account == null || !user.equals(account.get("userId").getAsString()) || account.get("status").getAsInt() != 1) {
                    return new Res(200, Res.entity("1", "提现账户未绑定", null));
                }
                List<JsonObject> records = new ArrayList<>();
                long amount = 0;
                for (JsonElement id : body.getAsJsonArray("shareRecordIds")) {
                    JsonObject record = store.find("shareRecords", "id", id.getAsString());
                    if (record == null || !user.equals(record.get("userId").getAsString()) || !"0".equals(record.get("status").getAsString())) {
                        return new Res(200, Res.entity("1", "分享收益不可提现", null));
                    }
                    records.add(record);
                    amount += record.get("amount").getAsLong();
                }
                if (records.isEmpty()) return new Res(200, Res.entity("1", "请选择提现记录", null));
                JsonObject wallet = store.find("wallets", "userId", user);
                long balance = wallet == null ? 0 : wallet.get("balance").getAsLong();
                if (amount > balance) return new Res(200, Res.entity("1", "提现金额超过可提现余额", null));
                wallet.addProperty("balance", balance - amount);
                for (JsonObject record : records) record.addProperty("status", "1");
                store.remove("smsCodes", sms);
                JsonObject withdrawal = new JsonObject();
                withdrawal.addProperty("userId", Integer.parseInt(user));
                withdrawal.addProperty("amount", amount);
                withdrawal.addProperty("userBindCapitalAccountId", account.get("userBindCapitalAccountId").getAsString());
                withdrawal.addProperty("createTime", LocalDateTime.now().format(TIME));
                store.insert("withdrawals", withdrawal);
                notify(store, user, "withdraw", "提现申请\n您申请的" + String.format("%.2f", amount / 100.0) + "元提现已提交");
            }
            return new Res(200, Res.entity("0", "提现申请已提交", true));
        });
    }

    private static String text(JsonObject body, String field) {
        JsonElement v = body.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject account(Store store, String user, String type) {
        for (JsonObject row : rowsOf(store, "capitalAccounts", user)) {
            if (type.equals(row.get("accountType").getAsString())) return row;
        }
        JsonObject row = new JsonObject();
        synchronized (store) {
            row.addProperty("userBindCapitalAccountId", String.valueOf(700 + store.table("capitalAccounts").size() + 1));
            row.addProperty("userId", Integer.parseInt(user));
            row.addProperty("parentUserId", 0);
            row.addProperty("accountType", type);
            row.addProperty("status", 0);
            for (String f : new String[]{"wxOpenId", "wxUserName", "aliUserId", "aliNickName"}) row.addProperty(f, "");
            store.insert("capitalAccounts", row);
        }
        return row;
    }

    // ---- teacher mark ---------------------------------------------------------------------

    private void registerMarks(StubServer server, Store store) {
        server.route("GET", "cc/teacherevaluation/zc/getByOfferingChapterId/{offeringChapterId}", req -> {
            String chapter = req.pathVar("offeringChapterId");
            for (JsonObject row : rowsOf(store, "teacherEvaluations", userId(store, req))) {
                if (chapter.equals(row.get("offeringChapterId").getAsString())) return Res.ok(row);
            }
            return Res.ok(null);
        });

        // One rating per lesson and user; the first one earns the salt score.
        server.route("POST", "cc/teacherevaluation/zc/addScore", req -> {
            String user = userId(store, req);
            JsonObject body = req.json().getAsJsonObject();
            double score = body.get("score").getAsDouble();
            if (score <= 0 || score > 5) return new Res(200, Res.entity("1", "评分须在0.5到5之间", null));
            synchronized (store) {
                for (JsonObject row : rowsOf(store, "teacherEvaluations", user)) {
                    if (text(row, "offeringChapterId").equals(text(body, "offeringChapterId"))) {
                        return new Res(200, Res.entity("1", "本节课已评价", null));
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", Integer.parseInt(user));
                row.addProperty("offeringChapterId", body.get("offeringChapterId").getAsLong());
                row.addProperty("score", score);
                row.addProperty("comment", text(body, "comment"));
                store.insert("teacherEvaluations", row);
            }
            JsonObject settings = store.settings("commerce");
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("message", settings.get("evaluationMessage").getAsString());
            reward.put("score", settings.get("evaluationSaltScore").getAsInt());
            return Res.ok(reward);
        });
    }
}

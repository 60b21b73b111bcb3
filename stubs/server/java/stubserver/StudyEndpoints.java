/*
 * Serves the study routes from the seed-study.json tables merged into the store, first rewriting
 * each chapter's startDate from its dayOffset, counted from the day of registration. Most routes
 * first resolve the signed-in user through CoreEndpoints.currentUser and keep only offerings whose
 * studentIds hold that user's id, and only chapters of such offerings. Lists go through rows,
 * which collects matches under the store's lock, and through lessons, which then sorts them by
 * startDate and startTime as text. Evaluations are matched by the sysUser userId rather than the
 * user's id, and addScore checks for a duplicate and inserts under the store's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The endpoints of study (study/api/StudyApis.kt): the signed-in student's courses by status and
 * filter, lessons (offering chapters) by month and the next ones, course and lesson details,
 * homework, materials, replays, reports, and the teacher evaluations submitted and read back.
 * Lesson dates in seed-study.json are given as days from today ("dayOffset").
 */
public class StudyEndpoints implements StubServer.Part {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(StubServer server) throws IOException {
        Store store = server.store();
        store.seed("seed-study.json");
        for (JsonElement e : store.table("studyChapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("dayOffset")) {
                c.addProperty("startDate", LocalDate.now().plusDays(c.get("dayOffset").getAsLong()).format(DATE));
            }
        }

        server.route("GET", "api/cc/v2/center/myOffering", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String status = req.param("offeringStatus");
            String subject = req.param("subject");
            String grade = req.param("grade");
            List<JsonObject> rows = rows(store, "studyOfferings", o -> enrolled(o, user)
                    && (status == null || status.equals(text(o, "status")))
                    && (subject == null || subject.equals(text(o, "subject")))
                    && (grade == null || grade.equals(text(o, "grade"))));
            return Res.ok(page(rows, req));
        });

        server.route("GET", "api/cc/student/myOffering", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String id = req.param("offeringId");
            return Res.ok(page(rows(store, "studyOfferings", o -> enrolled(o, user) && text(o, "id").equals(id)), req));
        });

        server.route("GET", "api/cc/v2/center/myOfferingChapter/{offeringId}", req -> {
            JsonObject offering = myOffering(store, req);
            if (offering == null) return Res.ok(new JsonArray());
            return Res.ok(lessons(store, c -> text(c, "offeringId").equals(text(offering, "id"))));
        });

        server.route("GET", "api/cc/student/offeringChapter/latest", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String today = LocalDate.now().format(DATE);
            List<JsonObject> next = lessons(store, c -> isMine(store, c, user)
                    && text(c, "startDate").compareTo(today) >= 0
                    && !"end".equals(text(c, "status")) && !"playbacking".equals(text(c, "status")));
            int size = intParam(req, "size", 10);
            JsonObject data = new JsonObject();
            data.add("records", StubServer.GSON.toJsonTree(next.subList(0, Math.min(size, next.size()))));
            return Res.ok(data);
        });

        server.route("GET", "api/cc/student/myOfferingChapterByMonth", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            String month = req.param("month");
            String prefix = month == null ? "" : month.substring(0, Math.min(7, month.length()));
            String offeringId = req.param("offeringId");
            boolean unenroll = Boolean.parseBoolean(req.param("includeUnenroll"));
            List<JsonObject> rows = lessons(store, c -> isMine(store, c, user)
                    && text(c, "startDate").startsWith(prefix)
                    && (offeringId == null || "0".equals(offeringId) || offeringId.equals(text(c, "offeringId")))
                    && (unenroll || !c.get("unenroll").getAsBoolean()));
            return Res.ok(page(rows, req));
        });

        server.route("GET", "api/cc/student/info2/student/offeringChapter/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject chapter = myChapter(store, user, req.pathVar("offeringChapterId"));
            if (chapter == null) return Res.fail(200, "课节不存在");
            String id = text(chapter, "id");
            JsonObject details = new JsonObject();
            details.add("offeringChapterInfo", chapter);
            JsonObject playback = store.find("studyPlaybacks", "offeringChapterId", id);
            if (playback != null) {
                JsonObject info = new JsonObject();
                info.addProperty("playUrl", server.baseUrl() + text(playback, "playUrl"));
                info.add("roomId", playback.get("roomId"));
                info.add("token", playback.get("token"));
                details.add("playback", info);
            }
            JsonObject report = store.find("studyReports", "offeringChapterId", id);
            details.addProperty("existsPerformance", report != null && report.get("existsPerformance").getAsBoolean());
            JsonObject homework = store.find("studyHomework", "offeringChapterId", id);
            if (homework != null) {
                JsonObject info = new JsonObject();
                info.add("quizId", homework.get("quizId"));
                info.add("quizTitle", homework.get("quizTitle"));
                info.addProperty("existReply", homework.get("status").getAsInt() == 3);
                info.addProperty("canInquiryQuestionAnalysis", !text(homework, "quizAnalysis").isEmpty());
                details.add("homeworkInfo", info);
            }
            details.add("evaluationInfo", evaluationOf(store, user, id));
            return Res.ok(details);
        });

        server.route("GET", "api/cc/liveGroup/getLiveInfo2/offeringChapter/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject chapter = myChapter(store, user, req.pathVar("offeringChapterId"));
            if (chapter == null) return Res.fail(200, "课节不存在");
            JsonObject settings = store.settings("studySettings");
            JsonObject sysUser = user.getAsJsonObject("sysUser");
            JsonObject live = new JsonObject();
            live.add("room_id", chapter.get("roomId"));
            live.addProperty("user_avatar", text(sysUser, "avatar"));
            live.addProperty("user_role", "0");
            live.add("group_id", chapter.get("enrollmentGroupId"));
            live.addProperty("user_name", text(sysUser, "realname"));
            live.addProperty("sign", Integer.toHexString((text(chapter, "roomId") + user.get("id")).hashCode()));
            live.add("user_number", sysUser.get("userId"));
            live.add("status", chapter.get("status"));
            live.add("live_type", chapter.get("liveType"));
            live.addProperty("currentTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            live.add("live_id", chapter.get("liveId"));
            live.addProperty("httpUrl", server.baseUrl() + text(settings, "liveHttpUrl") + "/" + text(chapter, "roomId"));
            live.add("title", chapter.get("chapterName"));
            live.add("start_date", chapter.get("startDate"));
            live.add("start_time", chapter.get("startTime"));
            live.addProperty("chatRoomUrl", text(store.settings("agoraLive").getAsJsonObject("socket"), "url"));
            return Res.ok(live);
        });

        server.route("GET", "api/cc/offeringCompletionQuiz/getQuiz/{offeringId}", req -> {
            JsonObject offering = myOffering(store, req);
            return Res.ok(offering == null ? null : store.find("studyQuizzes", "offeringId", text(offering, "id")));
        });

        server.route("GET", "api/qb/clazz/quiz/isFinish/{clazzId}/{quizId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            boolean done = !rows(store, "studyQuizAnswers", a -> text(a, "userId").equals(text(user, "id"))
                    && text(a, "clazzId").equals(req.pathVar("clazzId"))
                    && text(a, "quizId").equals(req.pathVar("quizId"))).isEmpty();
            return Res.ok(done);
        });

        server.route("GET", "api/cc/v2/center/myHomework/{offeringId}", req -> {
            JsonObject offering = myOffering(store, req);
            return Res.ok(offering == null ? new ArrayList<>()
                    : rows(store, "studyHomework", h -> text(h, "offeringId").equals(text(offering, "id"))));
        });

        server.route("GET", "api/cc/v2/center/myFiles/{offeringId}", req -> {
            JsonObject offering = myOffering(store, req);
            JsonArray materials = new JsonArray();
            if (offering == null) return Res.ok(materials);
            for (JsonObject chapter : lessons(store, c -> text(c, "offeringId").equals(text(offering, "id")))) {
                JsonArray files = new JsonArray();
                for (JsonObject f : files(store, text(chapter, "chapterId"))) {
                    JsonObject file = new JsonObject();
                    file.add("fileName", f.get("fileName"));
                    file.add("fileSize", f.get("fileSize"));
                    file.add("fileType", f.get("fileType"));
                    file.addProperty("url", server.baseUrl() + text(f, "url"));
                    files.add(file);
                }
                if (files.size() == 0) continue;
                JsonObject material = new JsonObject();
                material.add("chapterId", chapter.get("chapterId"));
                material.add("chapterName", chapter.get("chapterName"));
                material.add("offeringChapterId", chapter.get("id"));
                material.add("files", files);
                materials.add(material);
            }
            return Res.ok(materials);
        });

        server.route("GET", "api/cc/offeringchapterfile/chapter/{chapterId}/offeringChapter/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject chapter = myChapter(store, user, req.pathVar("offeringChapterId"));
            if (chapter == null || !text(chapter, "chapterId").equals(req.pathVar("chapterId"))) return Res.ok(new JsonArray());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : files(store, req.pathVar("chapterId"))) {
                JsonObject file = f.deepCopy();
                file.addProperty("url", server.baseUrl() + text(f, "url"));
                out.add(file);
            }
            return Res.ok(out);
        });

        server.route("GET", "api/cc/v2/center/myPlayback/{offeringId}", req -> {
            JsonObject offering = myOffering(store, req);
            List<JsonObject> out = new ArrayList<>();
            if (offering == null) return Res.ok(out);
            for (JsonObject chapter : lessons(store, c -> text(c, "offeringId").equals(text(offering, "id")))) {
                JsonObject playback = store.find("studyPlaybacks", "offeringChapterId", text(chapter, "id"));
                if (playback == null || !chapter.get("replay").getAsBoolean()) continue;
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"chapterName", "endTime", "liveType", "offeringId", "offeringName", "startDate", "subject", "teacherId", "roomId"}) {
                    bean.add(f, chapter.get(f));
                }
                bean.add("offeringChapterId", chapter.get("id"));
                bean.add("offeringStartDate", offering.get("startDate"));
                bean.add("offeringEndDate", offering.get("endDate"));
                bean.add("playId", playback.get("playId"));
                bean.add("token", playback.get("token"));
                bean.add("totalSize", playback.get("totalSize"));
                bean.add("url", playback.get("url").isJsonNull() ? JsonNull.INSTANCE
                        : new com.google.gson.JsonPrimitive(server.baseUrl() + text(playback, "url")));
                out.add(bean);
            }
            return Res.ok(out);
        });

        server.route("GET", "api/cc/v2/center/myReport/{offeringId}", req -> {
            JsonObject offering = myOffering(store, req);
            List<JsonObject> out = new ArrayList<>();
            if (offering == null) return Res.ok(out);
            for (JsonObject r : rows(store, "studyReports", r -> text(r, "offeringId").equals(text(offering, "id")))) {
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"chapterName", "existsPerformance", "key", "offeringChapterId"}) bean.add(f, r.get(f));
                out.add(bean);
            }
            return Res.ok(out);
        });

        server.route("GET", "api/cc/performance/key/offeringChapter/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject report = myReport(store, user, req.pathVar("offeringChapterId"));
            Map<String, Object> body = report == null ? Res.entity("1", "暂未生成学习报告", null) : Res.entity("0", "success", null);
            body.remove("data");
            body.put("key", report == null ? null : text(report, "key"));
            return new Res(200, body);
        });

        server.route("GET", "api/cc/performance/simpleInfo/offeringChapter/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject report = myReport(store, user, req.pathVar("offeringChapterId"));
            if (report == null) return Res.fail(200, "暂未生成学习报告");
            JsonObject chapter = store.find("studyChapters", "id", text(report, "offeringChapterId"));
            JsonObject info = new JsonObject();
            for (String f : new String[]{"quizAnswerId", "quizId", "chapterName", "quizAnswerScore", "offeringId", "offeringChapterIndex"}) {
                info.add(f, report.get(f));
            }
            info.add("chapterId", chapter.get("chapterId"));
            info.add("offeringName", chapter.get("offeringName"));
            info.add("learningDays", store.settings("studySettings").get("learningDays"));
            return Res.ok(info);
        });

        server.route("GET", "api/cc/v2/center/myEvaluation/{offeringId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject offering = myOffering(store, req);
            List<JsonObject> out = new ArrayList<>();
            if (offering == null) return Res.ok(out);
            for (JsonObject chapter : lessons(store, c -> text(c, "offeringId").equals(text(offering, "id")) && ended(c))) {
                JsonElement evaluation = evaluationOf(store, user, text(chapter, "id"));
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"chapterName", "endTime", "startDate", "startTime", "teacherId"}) bean.add(f, chapter.get(f));
                bean.add("offeringChapterId", chapter.get("id"));
                bean.addProperty("evaluation", !evaluation.isJsonNull());
                bean.add("evaluationId", evaluation.isJsonNull() ? JsonNull.INSTANCE : evaluation.getAsJsonObject().get("id"));
                out.add(bean);
            }
            return Res.ok(out);
        });

        server.route("GET", "api/cc/teacherevaluationlabel/getList/{labelCode}", req -> {
            CoreEndpoints.currentUser(store, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : rows(store, "studyEvaluationLabels", l -> text(l, "labelCode").equals(req.pathVar("labelCode")))) {
                JsonObject tag = new JsonObject();
                tag.add("id", l.get("id"));
                tag.add("labelName", l.get("labelName"));
                out.add(tag);
            }
            return Res.ok(out);
        });

        server.route("POST", "api/cc/teacherevaluation/zc/addScore", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject body = req.json().getAsJsonObject();
            String chapterId = body.has("offeringChapterId") ? text(body, "offeringChapterId") : "";
            JsonObject chapter = myChapter(store, user, chapterId);
            if (chapter == null) return Res.fail(200, "课节不存在");
            if (!ended(chapter)) return Res.fail(200, "课节结束后才能评价");
            float score = body.has("score") ? body.get("score").getAsFloat() : 0;
            if (score < 0 || score > 100) return Res.fail(200, "评分应在0到100之间");
            synchronized (store) {
                if (!evaluationOf(store, user, chapterId).isJsonNull()) return Res.fail(200, "您已评价过该课节");
                JsonObject row = new JsonObject();
                row.addProperty("id", store.table("studyEvaluations").size() + 1);
                row.addProperty("userId", user.get("sysUser").getAsJsonObject().get("userId").getAsInt());
                row.addProperty("offeringChapterId", Integer.parseInt(chapterId));
                row.addProperty("score", score);
                row.addProperty("comment", body.has("comment") && !body.get("comment").isJsonNull() ? text(body, "comment") : "");
                row.addProperty("newVersion", 1);
                JsonArray ids = new JsonArray();
                JsonArray names = new JsonArray();
                if (body.has("labelIds") && body.get("labelIds").isJsonArray()) {
                    for (JsonElement id : body.getAsJsonArray("labelIds")) {
                        JsonObject label = store.find("studyEvaluationLabels", "id", id.getAsString());
                        if (label == null) continue;
                        ids.add(label.get("id"));
                        names.add(label.get("labelName"));
                    }
                }
                row.add("labelIds", ids);
                row.add("labelNames", names);
                store.insert("studyEvaluations", row);
            }
            JsonObject reward = new JsonObject();
            int salt = store.settings("studySettings").get("evaluationReward").getAsInt();
            reward.addProperty("message", "评价成功，获得" + salt + "盐粒");
            reward.addProperty("score", salt);
            return Res.ok(reward);
        });

        server.route("GET", "api/cc/teacherevaluation/zc/getByOfferingChapterId/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            return Res.ok(evaluationOf(store, user, req.pathVar("offeringChapterId")));
        });
    }

    private static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intParam(Req req, String name, int fallback) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.table(table)) {
                if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean enrolled(JsonObject offering, JsonObject user) {
        for (JsonElement id : offering.getAsJsonArray("studentIds")) {
            if (id.getAsString().equals(text(user, "id"))) return true;
        }
        return false;
    }

    private static boolean isMine(Store store, JsonObject chapter, JsonObject user) {
        JsonObject offering = store.find("studyOfferings", "id", text(chapter, "offeringId"));
        return offering != null && enrolled(offering, user);
    }

    private static boolean ended(JsonObject chapter) {
        return "end".equals(text(chapter, "status")) || "playbacking".equals(text(chapter, "status"));
    }

    /** The lessons that pass keep, by date and start time. */
    private static List<JsonObject> lessons(Store store, Predicate<JsonObject> keep) {
        List<JsonObject> out = rows(store, "studyChapters", keep);
        out.sort(Comparator.comparing((JsonObject c) -> text(c, "startDate")).thenComparing(c -> text(c, "startTime")));
        return out;
    }

    private static List<JsonObject> files(Store store, String chapterId) {
        return rows(store, "studyChapterFiles", f -> text(f, "chapterId").equals(chapterId));
    }

    /** The offering of the path's offeringId when the signed-in user is enrolled in it. */
    private static JsonObject myOffering(Store store, Req req) {
        JsonObject user = CoreEndpoints.currentUser(store, req);
        JsonObject offering = store.find("studyOfferings", "id", req.pathVar("offeringId"));
        return offering != null && enrolled(offering, user) ? offering : null;
    }

    private static JsonObject myChapter(Store store, JsonObject user, String offeringChapterId) {
        JsonObject chapter = store.find("studyChapters", "id", offeringChapterId);
        return chapter != null && isMine(store, chapter, user) ? chapter : null;
    }

    private static JsonObject myReport(Store store, JsonObject user, String offeringChapterId) {
        JsonObject report = store.find("studyReports", "offeringChapterId", offeringChapterId);
        return report != null && report.get("existsPerformance").getAsBoolean()
                && myChapter(store, user, offeringChapterId) != null ? report : null;
    }

    private static JsonElement evaluationOf(Store store, JsonObject user, String offeringChapterId) {
        String userId = user.getAsJsonObject("sysUser").get("userId").getAsString();
        List<JsonObject> found = rows(store, "studyEvaluations", e -> text(e, "userId").equals(userId)
                && text(e, "offeringChapterId").equals(offeringChapterId));
        return found.isEmpty() ? JsonNull.INSTANCE : found.get(0);
    }

    /** One page of rows, as BaseListEntity/BaseValue carry it: "current" from 1, "size" rows a page. */
    private static JsonObject page(List<JsonObject> rows, Req req) {
        int size = Math.max(1, intParam(req, "size", 10));
        int current = Math.max(1, intParam(req, "current", 1));
        int from = Math.min(rows.size(), (current - 1) * size);
        JsonObject page = new JsonObject();
        page.add("records", StubServer.GSON.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.addProperty("searchCount", true);
        return page;
    }
}

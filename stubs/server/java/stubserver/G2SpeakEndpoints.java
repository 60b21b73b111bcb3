package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The G2 speaking test: a chapter's speaking quiz with the student's answers, and the scoring of
 * one recorded answer. A recording (16-bit PCM WAV) is cut into as many equal stretches as the
 * question has words; each word scores by the loudness of its stretch (silence 0, speech near full
 * scale 100), the answer by the mean of its words.
 */
public class G2SpeakEndpoints implements StubServer.Part {

    private static final Pattern WORD = Pattern.compile("[A-Za-z']+");

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g2speak.json");

        server.route("GET", "em/quiz/speaking/offeringChapter/{offeringChapterId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            synchronized (store) {
                JsonObject quiz = store.find("speakingQuizzes", "offeringChapterId", req.pathVar("offeringChapterId"));
                if (quiz == null) return new Res(200, Res.entity("1", "本课没有口语测评", null));
                return Res.ok(quizResult(store, quiz, quizAnswer(store, quiz, user)));
            }
        });

        server.route("POST", "em/speakingScore/oneFileParse", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            synchronized (store) {
                JsonObject quizAnswer = store.find("speakingQuizAnswers", "quizAnswerId", req.param("quizAnswerId"));
                if (quizAnswer == null || !text(quizAnswer, "userId").equals(text(user, "id"))) {
                    return new Res(200, Res.entity("1", "测评不存在", null));
                }
                JsonObject quiz = store.find("speakingQuizzes", "quizId", text(quizAnswer, "quizId"));
                JsonObject question = null;
                for (JsonElement q : quiz.getAsJsonArray("questions")) {
                    if (text(q.getAsJsonObject(), "questionId").equals(req.param("questionId"))) question = q.getAsJsonObject();
                }
                if (question == null) return new Res(200, Res.entity("1", "题目不存在", null));
                Multipart.Part file = Multipart.file(req, "file");
                if (file == null || file.bytes.length == 0) return new Res(200, Res.entity("1", "没有收到录音", null));
                int[] rate = new int[1];
                short[] samples = pcm(file.bytes, rate);
                if (samples == null) return new Res(200, Res.entity("1", "录音格式不支持", null));
                if (samples.length == 0) return new Res(200, Res.entity("1", "录音为空", null));

                int recordingId = store.table("speakingRecordings").size() + 1;
                JsonObject recording = new JsonObject();
                recording.addProperty("id", String.valueOf(recordingId));
                recording.addProperty("wav", Base64.getEncoder().encodeToString(file.bytes));
                store.insert("speakingRecordings", recording);

                JsonObject scored = score(text(question, "questionTitle"), samples, rate[0]);
                JsonArray files = new JsonArray();
                files.add(base(req) + "em/speakingScore/file/" + recordingId);
                scored.add("file", files);

                JsonObject row = answerOf(store, quizAnswer, text(question, "questionId"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", store.table("speakingAnswers").size() + 1);
                    row.addProperty("questionId", question.get("questionId").getAsLong());
                    row.addProperty("quizAnswerId", quizAnswer.get("quizAnswerId").getAsLong());
                    store.insert("speakingAnswers", row);
                }
                row.addProperty("answer", scored.toString());
                row.addProperty("answerScore", scored.get("score").getAsInt());
                row.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                return Res.ok(row);
            }
        });

        // The uploaded recording, replayed by the test screen.
        server.route("GET", "em/speakingScore/file/{id}", req -> {
            JsonObject recording = store.find("speakingRecordings", "id", req.pathVar("id"));
            if (recording == null) return Res.fail(404, "not found");
            return new Res(200, Base64.getDecoder().decode(text(recording, "wav"))).header("Content-Type", "audio/wav");
        });
    }

    /** The student's attempt at the quiz, opened on the first visit. */
    private static JsonObject quizAnswer(Store store, JsonObject quiz, JsonObject user) {
        for (JsonElement e : store.table("speakingQuizAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "quizId").equals(text(quiz, "quizId")) && text(a, "userId").equals(text(user, "id"))) return a;
        }
        JsonObject a = new JsonObject();
        a.addProperty("quizAnswerId", 80000 + store.table("speakingQuizAnswers").size() + 1);
        a.addProperty("quizId", quiz.get("quizId").getAsLong());
        a.addProperty("offeringChapterId", Long.parseLong(text(quiz, "offeringChapterId")));
        a.addProperty("userId", text(user, "id"));
        store.insert("speakingQuizAnswers", a);
        return a;
    }

    private static JsonObject answerOf(Store store, JsonObject quizAnswer, String questionId) {
        for (JsonElement e : store.table("speakingAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "quizAnswerId").equals(text(quizAnswer, "quizAnswerId")) && text(a, "questionId").equals(questionId)) return a;
        }
        return null;
    }

    private static JsonObject quizResult(Store store, JsonObject quiz, JsonObject quizAnswer) {
        JsonArray questions = new JsonArray();
        for (JsonElement e : quiz.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("questionId", q.get("questionId").getAsLong());
            out.addProperty("questionTitle", text(q, "questionTitle"));
            out.addProperty("questionType", "speaking");
            out.addProperty("active", true);
            out.add("answer", answerOf(store, quizAnswer, text(q, "questionId")));
            questions.add(out);
        }
        JsonObject section = new JsonObject();
        section.addProperty("id", quiz.get("sectionId").getAsLong());
        section.addProperty("title", text(quiz, "sectionTitle"));
        section.add("questions", questions);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject result = new JsonObject();
        result.addProperty("quizId", quiz.get("quizId").getAsLong());
        result.addProperty("quizTitle", text(quiz, "quizTitle"));
        result.addProperty("quizType", "speaking");
        result.addProperty("active", true);
        JsonObject answer = quizAnswer.deepCopy();
        answer.remove("userId");
        result.add("quizAnswer", answer);
        result.add("sections", sections);
        return result;
    }

    /** The samples of a 16-bit mono PCM WAV file, its sample rate in rate[0]; null when it is not one. */
    static short[] pcm(byte[] wav, int[] rate) {
        if (wav.length < 12 || !new String(wav, 0, 4).equals("RIFF") || !new String(wav, 8, 4).equals("WAVE")) return null;
        int at = 12;
        boolean pcm16 = false;
        while (at + 8 <= wav.length) {
            String id = new String(wav, at, 4);
            int size = le(wav, at + 4);
            if (id.equals("fmt ")) {
                pcm16 = le16(wav, at + 8) == 1 && le16(wav, at + 10) == 1 && le16(wav, at + 22) == 16;
                rate[0] = le(wav, at + 12);
            }
            if (id.equals("data")) {
                if (!pcm16 || rate[0] <= 0) return null;
                int n = Math.max(0, Math.min(size, wav.length - at - 8)) / 2;
                short[] out = new short[n];
                for (int i = 0; i < n; i++) out[i] = (short) le16(wav, at + 8 + 2 * i);
                return out;
            }
            at += 8 + size;
        }
        return null;
    }

    /** Each word's score (w, sc, beg: where its stretch begins, in ms) and the answer's score. */
    static JsonObject score(String sentence, short[] samples, int rate) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(sentence);
        while (m.find()) words.add(m.group().toLowerCase(Locale.ROOT));
        JsonArray sc = new JsonArray();
        int total = 0;
        for (int i = 0; i < words.size(); i++) {
            int from = (int) ((long) samples.length * i / words.size());
            int to = (int) ((long) samples.length * (i + 1) / words.size());
            double sum = 0;
            for (int k = from; k < to; k++) sum += (double) samples[k] * samples[k];
            double rms = to > from ? Math.sqrt(sum / (to - from)) / 32768.0 : 0;
            double db = rms > 0 ? 20 * Math.log10(rms) : -100;
            int score = (int) Math.round(100 * Math.max(0, Math.min(1, (db + 50) / 40)));
            JsonObject word = new JsonObject();
            word.addProperty("w", words.get(i));
            word.addProperty("sc", score);
            word.addProperty("beg", from * 1000L / rate);
            sc.add(word);
            total += score;
        }
        JsonObject out = new JsonObject();
        out.addProperty("score", words.isEmpty() ? 0 : Math.round((float) total / words.size()));
        out.add("sc", sc);
        return out;
    }

    private static int le(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static int le16(byte[] b, int at) {
        return (short) ((b[at] & 0xff) | (b[at + 1] & 0xff) << 8);
    }

    private static String base(Req req) {
        return "http://" + req.header("Host") + "/";
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The endpoints of the G2 learning-centre, download and album screens: the course-complete report
 * of a finished course the signed-in student is enrolled in (network/apis/Apis.getCourseCompleteReport).
 */
public class G2LearnEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g2learn.json");

        server.route("GET", "cc/zcanswerstatchapterreport/key/chapterReport/{offeringId}", req -> {
            JsonObject user = CoreEndpoints.currentUser(store, req);
            JsonObject offering = store.find("studyOfferings", "id", req.pathVar("offeringId"));
            if (offering == null || !enrolled(offering, user)) {
                return new Res(200, Res.entity("1", "无权查看该课程的结课报告", null));
            }
            if (!"isEnd".equals(offering.get("status").getAsString())) {
                return new Res(200, Res.entity("1", "课程尚未结课", null));
            }
            JsonObject report = store.find("g2CourseReports", "offeringId", req.pathVar("offeringId"));
            if (report == null) {
                return new Res(200, Res.entity("1", "结课报告尚未生成", null));
            }
            JsonObject result = new JsonObject();
            result.addProperty("code", "0");
            result.addProperty("msg", "success");
            result.add("key", report.get("key"));
            return Res.ok(result);
        });
    }

    private static boolean enrolled(JsonObject offering, JsonObject user) {
        for (JsonElement id : offering.getAsJsonArray("studentIds")) {
            if (id.getAsString().equals(user.get("id").getAsString())) return true;
        }
        return false;
    }
}

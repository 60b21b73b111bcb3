package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** A reply: status, headers and a body that is written as JSON. */
public class Res {
    public final int status;
    public final Object body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Res(int status, Object body) {
        this.status = status;
        this.body = body;
    }

    /** The app's BaseEntity shape: code "0" is success. */
    public static Map<String, Object> entity(String code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    public static Res ok(Object data) {
        return new Res(200, entity("0", "success", data));
    }

    public static Res fail(int status, String msg) {
        return new Res(status, entity("1", msg, null));
    }

    public Res header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}

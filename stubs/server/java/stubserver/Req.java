/*
 * Wraps one HttpExchange: it reads the whole body at construction and decodes the path and query
 * once. pathVars stays empty until the server's dispatch fills it for the matched route. param
 * looks in the query first and re-parses a form-encoded body on each miss.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as the endpoints see it: path relative to the base URL, decoded query and form. */
public class Req {
    public final String method;
    public final String rawPath;
    public final String path;
    public final Map<String, List<String>> query;
    public final Headers headers;
    public final byte[] body;
    public final Map<String, String> pathVars = new HashMap<>();

    Req(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod().toUpperCase();
        rawPath = exchange.getRequestURI().getRawPath();
        path = URLDecoder.decode(rawPath.substring(1), StandardCharsets.UTF_8);
        query = parse(exchange.getRequestURI().getRawQuery());
        headers = exchange.getRequestHeaders();
        body = exchange.getRequestBody().readAllBytes();
    }

    /** name -> values in order; a name without "=" has a null value, as OkHttp reads it. */
    static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? null : decode(pair.substring(eq + 1));
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JsonElement json() {
        return JsonParser.parseString(bodyText());
    }

    /** A query parameter, else a field of a form-encoded body. */
    public String param(String name) {
        List<String> values = query.get(name);
        if (values == null && contentType().contains("application/x-www-form-urlencoded")) {
            values = parse(bodyText()).get(name);
        }
        return values == null ? null : values.get(0);
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }
}

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 with an
 * in-memory store seeded from stubserver/seed.json. Each part of the app registers its endpoints in
 * a class of its own, listed in PARTS. It hands out no sign code, so the app's requests come unsigned.
 *
 * Run on its own: main(port), default 8765.
 */
public class StubServer {

    /** One registration class per part of the app. */
    static final List<Part> PARTS = List.of(new CoreEndpoints(), new LoginEndpoints(), new StudyEndpoints(),
            new CommerceEndpoints(), new AgoraEndpoints(), new BjyEndpoints(), new BaseEndpoints(), new ShellEndpoints(),
            new G2LearnEndpoints(), new G2RestEndpoints(), new G1Endpoints(), new G2SpeakEndpoints());

    public interface Part {
        void register(StubServer server) throws IOException;
    }

    /** Answers a request, or returns null to leave it to the next route of the same path. */
    public interface Handler {
        Res handle(Req req) throws Exception;
    }

    /** Thrown by an endpoint that needs a valid access token; answered with 401. */
    public static class Unauthorized extends RuntimeException {
        public Unauthorized(String message) {
            super(message);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || segments.length != path.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return vars;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer(Store store) throws IOException {
        this.store = store;
        for (Part part : PARTS) part.register(this);
    }

    public Store store() {
        return store;
    }

    /** Adds an endpoint; path is relative to the base URL, "{name}" segments are path variables. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Store.seeded());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's host setting takes, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Res res;
        try {
            res = dispatch(new Req(exchange));
        } catch (Unauthorized e) {
            res = Res.fail(401, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.fail(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean raw = res.body instanceof byte[];
        byte[] body = res.body == null ? new byte[0] : raw ? (byte[]) res.body : GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        if (res.body != null && !raw) exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Res dispatch(Req req) throws Exception {
        String[] path = req.path.split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(req.method, path);
            if (vars != null) {
                req.pathVars.clear();
                req.pathVars.putAll(vars);
                Res res = route.handler.handle(req);
                if (res != null) return res;
            }
        }
        return Res.fail(404, "no endpoint " + req.method + " " + req.path);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server on " + server.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }
}

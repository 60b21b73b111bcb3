package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * In-memory store, seeded from the classpath resource stubserver/seed.json: top-level arrays are
 * tables of JSON rows, top-level objects are settings. Compound changes synchronize on the store.
 */
public class Store {
    private final JsonObject data;

    public Store(JsonObject data) {
        this.data = data;
    }

    public static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** Adds a part's own seed resource (under stubserver/): its tables and settings join the store's. */
    public synchronized void seed(String resource) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + resource)) {
            if (in == null) throw new IOException("stubserver/" + resource + " is not on the classpath");
            JsonObject more = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : more.keySet()) {
                if (more.get(key).isJsonArray()) table(key).addAll(more.getAsJsonArray(key));
                else data.add(key, more.get(key));
            }
        }
    }

    public synchronized JsonObject settings(String name) {
        return data.getAsJsonObject(name);
    }

    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first row whose field, as text, equals value; null when none. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    public synchronized void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }
}

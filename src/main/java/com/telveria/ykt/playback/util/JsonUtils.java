/*
 * Reads typed values from a Gson JsonObject with fallbacks for missing keys, and checks whether a
 * string parses as JSON. Each getter tests json.get(key) for null, which covers only a missing
 * key; a key that is present with a JSON null value still reaches the getAs call.
 */
package com.telveria.ykt.playback.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * json处理工具
 */
public class JsonUtils {
    public static String getString(JsonObject json, String key) {
        if (json.get(key) != null) {
            return json.get(key).getAsString();
        }
        return "";
    }

    public static int getInt(JsonObject json, String key) {
        if (json.get(key) != null) {
            return json.get(key).getAsInt();
        }
        // A missing key returns -1, so the caller cannot tell it apart from a stored -1.
        return -1;
    }

    public static boolean getBoolean(JsonObject json, String key) {
        if (json.get(key) != null) {
            return json.get(key).getAsBoolean();
        }
        return false;
    }

    /**
     * Returns true for a key that holds JSON null and false for a missing key.
     */
    public static boolean isNull(JsonObject json, String key) {
        if (json.get(key) != null) {
            return json.get(key).isJsonNull();
        }
        return false;
    }

    public static boolean isObject(JsonObject json, String key) {
        if (json.get(key) != null) {
            return json.get(key).isJsonObject();
        }
        return false;
    }

    public static boolean isArray(JsonObject json, String key) {
        if (json.get(key) != null) {
            return json.get(key).isJsonArray();
        }
        return false;
    }

    /**
     * 判断一个字符串是否有效的JSON，原理是用JsonParser.parse判断，需要捕获其解析异常
     *
     * @return return true if input is a valid JSON, return false otherwise.
     */
    public static boolean isValidJson(String json) {
        // Null and empty input are rejected before parsing, and any JsonParseException from parse,
        // including its JsonSyntaxException subclass, means the input is invalid.
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        try {
            JsonParser parser = new JsonParser();
            parser.parse(json);
        } catch (JsonParseException e) {
            return false;
        }
        return true;
    }
}

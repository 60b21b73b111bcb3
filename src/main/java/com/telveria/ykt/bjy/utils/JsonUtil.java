/*
 * Null-tolerant readers for Gson JsonObject members, plus a syntax check for JSON text. Each
 * getter returns its default only when the member is absent. A present member, including an
 * explicit JSON null, is passed to Gson's matching getAs* conversion.
 */
package com.telveria.ykt.bjy.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class JsonUtil {

    public static String getString(JsonObject object, String name) {
        if (object.get(name) != null) {
            return object.get(name).getAsString();
        }
        return "";
    }

    /**
     * A missing member yields -1, which callers cannot tell apart from a stored -1.
     */
    public static int getInt(JsonObject object, String name) {
        if (object.get(name) != null) {
            return object.get(name).getAsInt();
        }
        return -1;
    }

    public static boolean getBoolean(JsonObject object, String name) {
        if (object.get(name) != null) {
            return object.get(name).getAsBoolean();
        }
        return false;
    }

    /**
     * Returns true only when the member is present and explicitly null; a missing member gives
     * false.
     */
    public static boolean isJsonNull2(JsonObject element, String memberName) {
        if (element.get(memberName) != null) {
            return element.get(memberName).isJsonNull();
        }
        return false;
    }

    public static boolean isJsonObject2(JsonObject element, String memberName) {
        if (element.get(memberName) != null) {
            return element.get(memberName).isJsonObject();
        }
        return false;
    }

    public static boolean isJsonArray2(JsonObject element, String memberName) {
        if (element.get(memberName) != null) {
            return element.get(memberName).isJsonArray();
        }
        return false;
    }

    /**
     * Null or empty content is rejected before parsing, and any JsonParseException thrown by the
     * parser counts as invalid.
     */
    public static boolean isValidJson(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            JsonParser parser = new JsonParser();
            parser.parse(content);
        } catch (JsonParseException e) {
            return false;
        }
        return true;
    }

}

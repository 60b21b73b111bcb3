package com.telveria.ykt.base.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * JSON to beans and back, with one shared [Gson].
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun gson2String(obj: Any?): String = gson.toJson(obj)

    /**
     * Gson gives null for null or empty text, despite the declared T.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> gson2Bean(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * A JSON array to a list of [clazz]; an empty or null text gives an empty list.
     */
    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<T>): MutableList<T> {
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        // The element type is named at runtime, because T alone is erased.
        val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
        // Text such as "null" makes Gson return null, which becomes an empty list.
        return gson.fromJson<ArrayList<T>>(json, type) ?: ArrayList()
    }

    /**
     * Escapes the double quotes inside string values that arrive unescaped (a chat text that
     * holds a quote, once a payload's backslashes are stripped): inside a string, a quote closes it
     * only when a comma, colon, closing brace or bracket, or the end follows.
     */
    @JvmStatic
    fun fixQuotes(json: String): String {
        // Leaves a little room for the escapes that get added.
        val out = StringBuilder(json.length + 8)
        var inString = false
        for (i in json.indices) {
            val c = json[i]
            if (c != '"') {
                out.append(c)
                continue
            }
            // Any quote outside a string opens one, whether key or value.
            if (!inString) {
                inString = true
                out.append(c)
                continue
            }
            var j = i + 1
            while (j < json.length && json[j].isWhitespace()) j++
            if (j == json.length || json[j] in ",:}]") {
                inString = false
                out.append(c)
            } else {
                out.append("\\\"")
            }
        }
        return out.toString()
    }

    /**
     * Whether the text is a JSON object (and not, say, a plain url).
     */
    @JvmStatic
    fun isJsonObject(text: String?): Boolean {
        // Null or blank text is never an object.
        if (text.isNullOrBlank()) {
            return false
        }
        return try {
            // The parser is lenient. A bare word or an array parses to some other JSON value and
            // gives false.
            JsonParser().parse(text) is JsonObject
        } catch (e: Exception) {
            false
        }
    }
}

/*
 * Loads a text asset, such as bundled JSON, into one string.
 */
package com.telveria.ykt.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined with no separator, so newlines disappear. JSON is unaffected
            // because a line break there is only whitespace between tokens.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or read error is only logged. The caller gets whatever was read
            // before it, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}

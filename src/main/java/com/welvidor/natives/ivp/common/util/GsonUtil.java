/*
 * JSON helpers over org.json and Gson. Apart from parseList, they catch parse errors, print the
 * stack trace and return null instead of throwing. A new Gson is built on each call, so no state
 * is shared between calls.
 */
package com.welvidor.natives.ivp.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {

    /**
     * Returns null for null or empty input, or when parsing or lookup fails. Returns an empty
     * string when key does not occur anywhere in the text. The contains test is a plain substring
     * check, so a key that only appears inside a value still reaches JSONObject; its getString
     * then throws, and the method yields null.
     */
    public static String getJsonString(String json, String key) {
        if (!TextUtils.isEmpty(json)) {
            if (json.contains(key)) {
                try {
                    return new JSONObject(json).getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                return "";
            }
        }

        return null;
    }

    /**
     * Returns null when Gson throws, for example on malformed JSON.
     */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        Gson gson = new Gson();
        T object = null;
        try {
            object = gson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public static <T> HashMap<String, T> parseHashMap(String jsonStr) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, T>>() {}.getType();
        HashMap<String, T> hashMap = null;
        try {
            hashMap = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashMap;
    }

    /**
     * enableComplexMapKeySerialization lets maps with object keys serialize their keys as JSON
     * structure rather than toString text. Returns null if serialization throws.
     */
    public static String toJson(Map<?, ?> map) {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.enableComplexMapKeySerialization().create();
            return gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other parsers, this one lets Gson exceptions propagate. type must describe the
     * full List type, for example one taken from a TypeToken.
     */
    public static <T> List<T> parseList(String json, Type type) {
        Gson gson = new Gson();

        return gson.fromJson(json, type);
    }
}

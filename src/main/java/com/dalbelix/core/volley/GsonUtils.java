/*
 * Converts between beans and JSON text through one shared Gson instance. Both writers return null
 * for null input. Both readers return null for null text and for text Gson cannot parse, so
 * callers test for null instead of catching exceptions. The list reader binds the array element by
 * element, which hands the element class to Gson despite generic erasure.
 */
package com.dalbelix.core.volley;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from beans with Gson; a text that does not parse gives null.
 */
public class GsonUtils {

    /**
     * One instance is reused by every method here.
     */
    private static final Gson GSON = new Gson();

    public static String getJsonStrByObj(Object obj) {
        return obj == null ? null : GSON.toJson(obj);
    }

    /** A list as a JSON array. */
    public static String getJsonStrByListObj1(List<?> list) {
        return list == null ? null : GSON.toJson(list);
    }

    /** A list as a JSON array. */
    public static String getJsonStrByListObj2(List<?> list) {
        return getJsonStrByListObj1(list);
    }

    public static <T> T getObjByJsonStr(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> getListObjByJsonStr(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            // A JSON object is not a list, so "{}" gives null while "[]" gives an empty list.
            if (!root.isJsonArray()) {
                return null;
            }
            JsonArray array = root.getAsJsonArray();
            List<T> list = new ArrayList<T>(array.size());
            for (JsonElement e : array) {
                // One element that fails to bind drops into the catch below, and the whole list is
                // discarded.
                list.add(GSON.fromJson(e, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}

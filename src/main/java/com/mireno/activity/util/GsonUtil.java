package com.mireno.activity.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON conversions with one Gson. Null fields are left out of maps.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String object2Json(Object object) {
        return gson.toJson(object);
    }

    public static <T> T json2Object(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> json2List(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        List<JsonElement> elements = gson.fromJson(json, new TypeToken<List<JsonElement>>() {
        }.getType());
        if (elements != null) {
            for (JsonElement element : elements) {
                list.add(gson.fromJson(element, clazz));
            }
        }
        return list;
    }

    /**
     * The bean's fields as strings (numbers and booleans as their text, lists and objects as JSON).
     */
    public static Map<String, String> object2Map(Object object) {
        Map<String, String> map = new HashMap<>();
        JsonObject json = gson.toJsonTree(object).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * The bean's fields with their JSON types (numbers stay numbers).
     */
    public static Map<String, Object> bean2Map(Object object) {
        return gson.fromJson(gson.toJsonTree(object), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }
}

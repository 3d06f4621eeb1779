package com.dalbelix.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbelix.core.volley.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches objects as JSON in SharedPreferences. The three-argument forms keep each object under
 * its key in the file CACHE_NAME; the four- and five-argument forms name the file themselves.
 * Strings are stored as they are, everything else as JSON.
 */
public class SharedPreferencesHelper {

    public static final String CACHE_NAME = "dalbelix.cache";

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String toText(Object obj) {
        return obj instanceof String ? (String) obj : GsonUtils.getJsonStrByObj(obj);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fromText(String text, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) text;
        }
        return GsonUtils.getObjByJsonStr(text, clazz);
    }

    public static void cacheObject(Context context, String key, Object obj) {
        cacheObject(context, CACHE_NAME, key, obj);
    }

    public static void cacheObject(Context context, String spName, String key, Object obj) {
        SharedPreferences.Editor editor = sp(context, spName).edit();
        String text = toText(obj);
        if (text == null) {
            editor.remove(key);
        } else {
            editor.putString(key, text);
        }
        editor.commit();
    }

    /** The object cached under key, or null. */
    public static <T> T getCacheObject(Context context, String key, Class<T> clazz) {
        return getCacheObject(context, CACHE_NAME, key, null, clazz);
    }

    /** The object cached under key in file spName; when none is, defaultValue read as clazz. */
    public static <T> T getCacheObject(Context context, String spName, String key, String defaultValue,
            Class<T> clazz) {
        return fromText(sp(context, spName).getString(key, defaultValue), clazz);
    }

    public static void cacheList(Context context, String key, List<?> list) {
        cacheObject(context, key, list);
    }

    /** The list cached under key, or an empty list. */
    public static <T> List<T> getCacheLists(Context context, String key, Class<T> clazz) {
        List<T> list = GsonUtils.getListObjByJsonStr(sp(context, CACHE_NAME).getString(key, null), clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    /** Empties the file spName. */
    public static void clearCache(Context context, String spName) {
        sp(context, spName).edit().clear().commit();
    }

    /** Empties the file spName. */
    public static void clearCacheName(Context context, String spName) {
        clearCache(context, spName);
    }
}

/*
 * Wraps the default SPUtils store. String, Integer, Long, Boolean and Float are stored natively,
 * and any other object or list is stored as JSON through GsonUtil. getObject and getList read the
 * key back as a string and parse it, so they suit keys written in JSON form.
 */
package com.mireno.activity.util;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public class SPUtil {

    public static SPUtils getInstance() {
        return SPUtils.getInstance();
    }

    /**
     * A null argument and types such as Double match none of the checks, so they reach the JSON
     * branch.
     */
    public static void putObject(String key, Object object) {
        if (object instanceof String) getInstance().put(key, (String) object);
        else if (object instanceof Integer) getInstance().put(key, (Integer) object);
        else if (object instanceof Long) getInstance().put(key, (Long) object);
        else if (object instanceof Boolean) getInstance().put(key, (Boolean) object);
        else if (object instanceof Float) getInstance().put(key, (Float) object);
        else getInstance().put(key, GsonUtil.object2Json(object));
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        return GsonUtil.json2Object(getInstance().getString(key), clazz);
    }

    public static void putList(String key, List<?> list) {
        getInstance().put(key, GsonUtil.object2Json(list));
    }

    public static <T> List<T> getList(String key, Class<T> clazz) {
        return GsonUtil.json2List(getInstance().getString(key), clazz);
    }
}

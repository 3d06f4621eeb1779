/*
 * Maps a Volley error object to a Chinese message for the user. getMessage checks for a timeout
 * first, then for server-type errors (ServerError, AuthFailureError), then for network-type
 * errors, and falls back to a generic text. Server errors are refined by HTTP status, and 401 and
 * 422 bodies are parsed as a JSON string map to pull out an error field.
 */
package com.dalbelix.core.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;

/**
 * 网络错误处理类
 */
public class VolleyErrorHelper {
    /**
     * 根据Volley错误显示
     *
     * @param error
     *
     * @return
     */
    public static String getMessage(Object error, Context context) {
        // Objects that match none of the checks, null included, fall through to the generic
        // message.
        if (error instanceof TimeoutError) {
            return "堵车太严重，页面无法到达";
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return "无网络连接~！";
        }
        return "网络异常,请稍后再试~！";
    }

    /**
     * 根据Volley判断是否为网络连接错误
     *
     * @param error
     *
     * @return
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * 根据Volley判断是否为网络服务器错误
     *
     * @param error
     *
     * @return
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * 根据Volley判断服务器错误的内容
     *
     * @param err
     *
     * @return
     */
    private static String handleServerError(Object err, Context context) {
        String strErrorMsg;

        // The cast holds because both types accepted by isServerProblem are VolleyError
        // subclasses.
        VolleyError error = (VolleyError) err;

        NetworkResponse response = error.networkResponse;
        // For example, a 404 gives the missing-page text, a 500 the server-asleep text, and any
        // other code such as 403 the generic server text.
        if (response != null) {
            switch (response.statusCode) {
                case 404:
                    strErrorMsg = "雾霾太严重，页面消失不见啦~";
                    break;
                case 422:
                case 401:
                    try {
                        ObjectMapper mObjectMapper = new ObjectMapper();
                        // 设置忽略未知属性
                        mObjectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        // 不把空字符串当作null对象
                        mObjectMapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, false);
                        // 设置支持属性可见度
                        mObjectMapper.setVisibility(JsonMethod.FIELD, JsonAutoDetect.Visibility.ANY);
                        JavaType mapType = mObjectMapper.getTypeFactory().constructParametricType(HashMap.class,
                                String.class, String.class);
                        // The body is decoded with the platform default charset and must be a flat
                        // JSON object of string values, so {"error":"token expired"} gives "token
                        // expired".
                        HashMap<String, String> result = mObjectMapper.readValue(new String(response.data), mapType);
                        // If the key is absent, Volley's own message is used, and either branch
                        // may yield null.
                        if (result != null && result.containsKey("error")) {
                            strErrorMsg = result.get("error");
                        } else {
                            strErrorMsg = error.getMessage();
                        }
                    } catch (Exception e) {
                        strErrorMsg = error.getMessage();
                        e.printStackTrace();
                    }
                    break;
                case 500:
                    strErrorMsg = "服务器吃太饱，正在打盹~";
                    break;
                default:
                    strErrorMsg = "服务器开小差啦,请稍后再试~！";
                    break;
            }
        } else {
            strErrorMsg = "服务器开小差啦,请稍后再试~！";
        }
        return strErrorMsg;
    }

}

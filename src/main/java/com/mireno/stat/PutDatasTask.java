/*
 * Uploads every backed-up session in one POST. Once the server answers "1", it deletes those
 * sessions from each cache and clears the backup list. excute reads the IDs from SessionManager
 * and builds a JSON array through getPostParamsJsonStr, which joins the AnalyticsConfig device
 * fields with each session's cached page and event text. The array is sent as a single "json" form
 * field. On any other answer the data stays cached, so a later run sends the same sessions again
 * along with new ones.
 */
package com.mireno.stat;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dalbelix.core.volley.RequestManager;
import com.dalbelix.service.api.UserService;
import com.mireno.stat.http.HttpUtils;
import com.talnolin.dalbelix.util.Utility;
import com.elrelio.core.util.XLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PutDatasTask extends IPutTask {
    private static final String tag = "[shop stat pull data task]";
    private Context context;
    /**
     * Caches consulted for each session. getPostParamsJsonStr needs CachePage placed before
     * CacheEvent for well-formed output.
     */
    private List<ICache> mCaches;

    /**
     * create putdatastask
     *
     * @param context
     * @param caches
     * @param listenr
     */
    public PutDatasTask(Context context, List<ICache> caches,
                        IPutResultListener listenr) {
        super(listenr);
        this.context = context;
        mCaches = caches;
    }

    int excute() {
        String[] sessionIDsBackup = SessionManager.getBackupSessionIDs(context);
        // Returning before any network call also gives getPostParamsJsonStr its precondition of at
        // least one session ID.
        if (sessionIDsBackup == null || sessionIDsBackup.length == 0) {
            return IPutResultListener.SUCCESS;
        }
        String requestParasStr = getPostParamsJsonStr(sessionIDsBackup);
        XLog.v(tag, "请求参数:" + "\n" + requestParasStr);
        Map<String, String> parasMap = new HashMap<String, String>();
        parasMap.put("json", requestParasStr);
        // The post blocks the executing thread until a body or null comes back. A null is handled
        // like a rejection.
        String response = HttpUtils.httpPostString(Utility.toServer(AnalyticsConfig.httpUrl),
                parasMap);
        XLog.v(tag, "响应结果：" + response);
        // Only a body that is exactly "1" after trimming counts as accepted; for example, "1\n"
        // passes but "ok" does not.
        if (response != null && "1".equals(response.trim())) {
            XLog.v(tag, "上传成功!" + "\n");
            for (String sid : sessionIDsBackup) {
                for (ICache mCache : mCaches) {
                    XLog.v(tag, "缓存器：" + mCache.getClass() + "\n");
                    XLog.v(tag, "清空session：" + sid);
                    mCache.clean(context, sid);
                }
            }
            // The backup list is cleared only after every cache has dropped every session, so an
            // exception partway through leaves the IDs in place for a later run.
            SessionManager.cleanBackupSessionIDs(context);
        }
        // Both exits return SUCCESS, so a rejected upload still reaches the listener's success
        // method.
        return IPutResultListener.SUCCESS;
    }

    /**
     * Asynchronous form of the upload through the Volley queue, with the same acceptance rule.
     * Cleanup runs later, in the response callback.
     */
    private void postRequest(String url, final String requestParasStr,
                             final String[] sessionIDsBackup) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    public void onResponse(String response) {
                        XLog.v(tag, response);
                        if (response != null && "1".equals(response.trim())) {
                            XLog.v(tag, "响应结果：" + response);
                            XLog.v(tag, "上传成功!" + "\n");
                            for (String sid : sessionIDsBackup) {
                                for (ICache mCache : mCaches) {
                                    XLog.v(tag, "缓存器：" + mCache.getClass() + "\n");
                                    XLog.v(tag, "清空session：" + sid);
                                    mCache.clean(context, sid);
                                }
                            }
                            SessionManager.cleanBackupSessionIDs(context);
                        }
                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                XLog.e("TAG", error.getMessage(), error);
            }
        }) {
            // getParams supplies the form body, so the JSON travels as the "json" field, just as
            // in excute.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("json", requestParasStr);
                return map;
            }
        };
        RequestManager.getRequestQueue(context).add(request);
    }

    /**
     * Builds one JSON array from several sessions and skips empty ones. For example, data A,
     * empty, C gives "[A,C]". A, C, empty first leaves "[A,C,", and the check below drops the
     * comma. All empty gives "[]".
     */
    public String readCache(String[] sessionIDs, ICache mCache) {
        StringBuilder sb = new StringBuilder("[");
        if (sessionIDs != null) {
            for (int i = 0; i < sessionIDs.length; i++) {
                String sessionData = mCache.read(context, sessionIDs[i]);
                if (!TextUtils.isEmpty(sessionData)) {
                    sb.append(sessionData);
                    if (i < sessionIDs.length - 1) {
                        sb.append(",");
                    }
                }
            }
        }
        // For "[" alone, lastIndexOf returns -1 while length-1 is 0, so no character is removed.
        if (sb.lastIndexOf(",") == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        return sb.toString();
    }

    public String readCache(String sessionID, ICache mCache) {
        return mCache.read(context, sessionID);
    }

    public String getPostParamsJsonStr(String[] seesionIDs) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // One object per session. Device fields are re-read on each iteration, so they describe
        // the device at upload time, not when the session was recorded.
        for (String sessionID : seesionIDs) {

            sb.append("{");
            sb.append(jsonStr("providerType",
                    AnalyticsConfig.getOperators(context)));
            sb.append(",");
            sb.append(jsonStr("network_type",
                    AnalyticsConfig.getNetworkTepy(context)));
            sb.append(",");
            sb.append(jsonStr("os_type", AnalyticsConfig.getOsTepy()));
            sb.append(",");
            sb.append(jsonStr("os_ver", AnalyticsConfig.getOsVer()));
            sb.append(",");
            sb.append(jsonStr("app_ver",
                    AnalyticsConfig.getAppVersionName(context)));
            sb.append(",");
            sb.append(jsonStr("terminal_no", AnalyticsConfig
                    .getImei(context)));
            sb.append(",");
            sb.append(jsonStr("imei", AnalyticsConfig.getImei(context)));
            sb.append(",");
            // The user ID is passed to jsonStr as returned, so it is quoted only if it is a
            // String.
            sb.append(jsonStr("user_id", UserService
                    .getCurrentUser(context).getUserId()));
            sb.append(",");

            for (ICache mCache : mCaches) {
                if (mCache instanceof CachePage) {
                    // Stored page text has no brackets, so they are added here; a session with
                    // nothing stored gives "pages":[].
                    sb.append("\"pages\":[");
                    String pages = readCache(sessionID, mCache);
                    if (pages != null) {
                        sb.append(pages);
                    }
                    // The comma after the pages array assumes the events block follows it, which
                    // is why CachePage must come first in the list.
                    sb.append("],");
                } else if (mCache instanceof CacheEvent) {
                    sb.append("\"events\":[");
                    String events = readCache(sessionID, mCache);
                    if (events != null) {
                        sb.append(events);
                    }
                    sb.append("]");
                }
            }
            sb.append("}");
            sb.append(",");
        }

        // drop the trailing comma
        sb.delete(sb.toString().length() - 1, sb.toString().length());
        // Example: sessions s1 and s2 give [{...s1...},{...s2...}].
        sb.append("]");
        return sb.toString();

    }

    /**
     * Alternative payload: a single object whose pages and events arrays merge all sessions
     * through readCache(String[], ICache), instead of one object per session.
     */
    public String getRequestParamsJsonStr(String[] sessionIDs) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(jsonStr("providerType",
                AnalyticsConfig.getOperators(context)));
        sb.append(",");
        sb.append(jsonStr("network_type",
                AnalyticsConfig.getNetworkTepy(context)));
        sb.append(",");
        sb.append(jsonStr("os_type", AnalyticsConfig.getOsTepy()));
        sb.append(",");
        sb.append(jsonStr("os_ver", AnalyticsConfig.getOsVer()));
        sb.append(",");
        sb.append(jsonStr("app_ver",
                AnalyticsConfig.getAppVersionName(context)));
        sb.append(",");
        sb.append(jsonStr("terminal_no", AnalyticsConfig.getImei(context)));
        sb.append(",");

        sb.append(jsonStr("imei", AnalyticsConfig.getImei(context)));
        sb.append(",");
        sb.append(jsonStr("user_id", UserService.getCurrentUser(context)
                .getUserId()));
        sb.append(",");

        for (ICache mCache : mCaches) {
            if (mCache instanceof CachePage) {
                sb.append("\"pages\":");
                sb.append(readCache(sessionIDs, mCache));
                sb.append(",");
            } else if (mCache instanceof CacheEvent) {
                sb.append("\"events\":");
                sb.append(readCache(sessionIDs, mCache));
            }
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Strings are wrapped in quotes, and any other value, including null, is appended via
     * String.valueOf. For example, ("os_type","ANDROID") gives "os_type":"ANDROID" and ("n",5)
     * gives "n":5.
     */
    static String jsonStr(String key, Object value) {
        StringBuilder sb = new StringBuilder();
        sb.append("\"" + key + "\"").append(":");
        if (value instanceof String) {
            sb.append("\"" + value + "\"");
        } else {
            sb.append(value);
        }
        return sb.toString();
    }
}

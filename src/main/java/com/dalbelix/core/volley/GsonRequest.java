/*
 * A Volley request that decodes the response body into an entity of the given class with a Jackson
 * ObjectMapper and hands it to the success listener. The constructors fix the mapper settings, a
 * 10-second timeout with no retries, disabled caching and a shared tag. The second constructor
 * also installs caller-supplied params and headers. Volley calls parseNetworkResponse on its
 * worker thread and then deliverResponse with the parsed object. Any decoding failure becomes a
 * ParseError that goes to the error listener.
 */
package com.dalbelix.core.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elrelio.core.util.XLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Jackson JSON 解析器转换的JSON请求
 *
 * @param <T> 实体类
 */
public class GsonRequest<T> extends Request<T> {

    protected static final String PROTOCOL_CHARSET = "utf-8";

    private static final String TAG = GsonRequest.class.getSimpleName();

    private final Class<T> mClass;
    private final Response.Listener<T> mListener;
    private String mUrl;
    private Map<String, String> mRequestHeaders = new HashMap<String, String>();
    private Map<String, String> mRequestParams = new HashMap<String, String>();

    /**
     * 解析JSON的工具对象.
     */
    private ObjectMapper mObjectMapper;

    /**
     * JSON请求.
     *
     * @param method
     * @param url
     * @param klass         封装的实体类
     * @param listener
     * @param errorListener
     */
    public GsonRequest(int method, String url, Class<T> klass, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClass = klass;
        mListener = listener;
        mUrl = url;
        mObjectMapper = new ObjectMapper();
        // 设置忽略未知属性
        mObjectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // 不把空字符串当作null对象
        mObjectMapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, false);
        // 设置支持属性可见度
        mObjectMapper.setVisibility(JsonMethod.FIELD, JsonAutoDetect.Visibility.ANY);

        // 设置超时与重试策略
        int mMaxNumRetries = 0;
        int mBackOffMultiplier = 0;
        // A 10000 ms timeout, 0 retries and a backoff multiplier of 0 mean a timed-out request
        // fails after one attempt.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10000,
                mMaxNumRetries, mBackOffMultiplier);
        setRetryPolicy(retryPolicy);
        // 设置请求是否采用缓存
        setShouldCache(false);
        // Every request of this class gets the same tag, so all of them can be cancelled together
        // through the queue's cancelAll with this tag.
        setTag("DALBELIX");
    }

    /**
     * JSON请求.
     *
     * @param url
     * @param klass         封装的实体类
     * @param listener
     * @param errorListener
     * @param params
     */
    public GsonRequest(int method, String url, Class<T> klass, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Map<String, String> params, Map<String, String> headers) {
        this(method, url, klass, listener, errorListener);

        // Non-null arguments replace the default maps outright, so the caller's own map objects
        // are used and later changes to them show in the request.
        mRequestParams.clear();
        mRequestHeaders.clear();

        if (params != null) {
            mRequestParams = params;
        }
        if (headers != null) {
            mRequestHeaders = headers;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        T object;
        try {
            // Decodes the bytes with the charset named in Content-Type, or UTF-8 when none is
            // given.
            String result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));

            XLog.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            XLog.e(TAG, "response networkTimeMs:" + mUrl + "------" + response.networkTimeMs);
            XLog.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            XLog.i(TAG, "response result:" + result);

            // Unknown JSON properties are ignored and fields of any visibility are bound, so T
            // needs no setters.
            object = mObjectMapper.readValue(result, mClass);
            return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception je) {
            // Any mapping exception, such as malformed JSON, is wrapped in a ParseError instead of
            // being thrown.
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the stored map itself, which is empty unless a non-null headers map was passed.
        return this.mRequestHeaders;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley sends these as the form body of POST and PUT requests; the map is empty unless
        // non-null params were passed.
        return this.mRequestParams;
    }

}

/*
 * Lazily builds and caches the Retrofit HttpApi, using OkHttp with 15-second connect and read
 * timeouts, Gson conversion and RxJava2 call adapters. The interceptor adds the Accept and token
 * headers to each request, reading the token from SPUtils when the request is sent, not when the
 * client is built.
 */
package com.mireno.activity.http;

import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.Constant;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * The Retrofit HttpApi on Constant.Http.BASE_URL (built again when that address changes). Each
 * request carries the saved session token in the header "apptoken".
 */
public class HttpConfig {
    /**
     * Media type built from HttpParams.APPLICATION_JSON plus a utf-8 charset.
     */
    public static final MediaType JSON = MediaType.parse(HttpParams.APPLICATION_JSON + "; charset=utf-8");

    private static HttpApi api;
    private static String apiBaseUrl;

    /**
     * synchronized, so two threads cannot both find a stale api and build it twice; the check and
     * the swap of api and apiBaseUrl happen under the class lock.
     */
    public static synchronized HttpApi getApi() {
        // If BASE_URL is switched to another host, the next call sees the mismatch and builds a
        // new client. HttpApi references obtained earlier keep the old address.
        if (api == null || !Constant.Http.BASE_URL.equals(apiBaseUrl)) {
            apiBaseUrl = Constant.Http.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read per request, so a change to the stored value takes
                        // effect without a rebuild.
                        Request request = chain.request().newBuilder()
                                .header(HttpParams.ACCEPT, HttpParams.APPLICATION_JSON)
                                .header(HttpParams.APP_TOKEN, SPUtils.getInstance().getString(HttpParams.APP_TOKEN))
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            // Gson converts the bodies, and the RxJava2 adapter lets HttpApi methods return RxJava
            // types.
            api = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
        }
        return api;
    }
}

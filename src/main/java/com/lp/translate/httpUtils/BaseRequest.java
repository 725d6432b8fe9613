/*
 * Lazily created singleton that owns one OkHttpClient and one Retrofit for the main API; the base
 * URL comes from stored preferences and can be swapped at runtime. Every request passes through
 * three interceptors in order: the first records the ApiService method name in a ThreadLocal, the
 * logging interceptor uses that name as its tag, and the header interceptor adds auth, platform,
 * language and version headers. Static helpers build JSON bodies and turn a streamed response body
 * into an Observable of lines.
 */
package com.lp.translate.httpUtils;

import com.google.gson.Gson;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {

    private static final String TAG = "妙蛙接口";

    // 当前动态 baseUrl
    private String currentBaseUrl;

    /**
     * Built once and shared by every rebuilt Retrofit, so the interceptors and connection pool
     * carry over across base URL changes.
     */
    private OkHttpClient okHttpClient;

    private Retrofit retrofitDefault;
    private volatile static BaseRequest instance;

    private BaseRequest() {
        initClient();
        // 初始化默认 baseUrl
        String initialUrl = SpUtils.getValue(SpConstants.BaseUrl, HttpUrl.AutoUrl);
        // Falls back to HttpUrl.AutoUrl when nothing is saved under SpConstants.BaseUrl.
        rebuildRetrofit(initialUrl);
    }

    private void initClient() {
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(apiNameInterceptor())
                .addInterceptor(logInterceptor())
                .addInterceptor(headerInterceptor())
                .build();
    }

    private void rebuildRetrofit(String baseUrl) {
        this.currentBaseUrl = baseUrl;
        this.retrofitDefault = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    /**
     * 动态更新 baseUrl
     *
     * @param newBaseUrl 新的 baseUrl
     */
    public synchronized void resetBaseUrl(String newBaseUrl) {
        // A null argument throws NullPointerException here, because equals is called on it.
        if (newBaseUrl.equals(currentBaseUrl)) {
            return; // baseUrl 没变化，不需要重建
        }
        rebuildRetrofit(newBaseUrl);
    }

    public ApiService getApiService() {
        // Creates a new proxy from whichever Retrofit is current, so a service obtained before
        // resetBaseUrl keeps the old base URL.
        return retrofitDefault.create(ApiService.class);
    }

    /**
     * 使用 ThreadLocal 保存当前请求的接口名
     */
    private static class ApiNameHolder {
        /**
         * Thread-local because OkHttp runs application interceptors on the calling thread, which
         * lets the logging interceptor later in the same chain see the name set here.
         */
        static final ThreadLocal<String> currentApiName = new ThreadLocal<>();
    }

    /**
     * 接口名拦截器：利用 Invocation 获取接口名
     */
    private static Interceptor apiNameInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Retrofit tags requests built from ApiService methods with an Invocation; other
            // requests have none and are logged under TAG.
            Invocation invocation = request.tag(Invocation.class);
            if (invocation != null) {
                String apiName = invocation.method().getName();
                ApiNameHolder.currentApiName.set(apiName);
            }
            try {
                return chain.proceed(request);
            } finally {
                // Removed in finally so that a pooled thread reused for another request never logs
                // under a stale method name.
                ApiNameHolder.currentApiName.remove();
            }
        };
    }

    /**
     * 日志拦截器
     */
    private static HttpLoggingInterceptor logInterceptor() {
        HttpLoggingInterceptor mLogInterceptor = new HttpLoggingInterceptor(message -> {
            String apiName = ApiNameHolder.currentApiName.get();
            if (apiName == null) apiName = TAG;
            if (isJson(message)) {
                String formatMessage = formatDataFromJson(message);
                logLongMessage(apiName, formatMessage);
            } else {
                logLongMessage(apiName, message);
            }
        });
        // The header interceptor runs after this one, so the headers it adds do not appear in the
        // request log.
        mLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return mLogInterceptor;
    }

    private static boolean isJson(String message) {
        // Only the first and last characters are checked. Text such as {x} passes here, then fails
        // parsing in formatDataFromJson, which returns it unchanged.
        return (message.startsWith("{") && message.endsWith("}")) ||
                (message.startsWith("[") && message.endsWith("]"));
    }

    private static String formatDataFromJson(String json) {
        try {
            if (json.startsWith("{")) return new JSONObject(json).toString(4);
            if (json.startsWith("[")) return new JSONArray(json).toString(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    // 按 500 字符分段，分段内容不输出
    private static void logLongMessage(String tag, String message) {
        int maxLogSize = 500;
        int length = message.length();
        // For a 1200-character message the loop takes substrings 0–500, 500–1000 and 1000–1200.
        for (int i = 0; i < length; i += maxLogSize) {
            int end = Math.min(i + maxLogSize, length);
            String part = message.substring(i, end);
        }
    }

    /**
     * Header 拦截器
     */
    private static Interceptor headerInterceptor() {
        return chain -> {
            Request original = chain.request();
            // Values are read from preferences on every request, so a new token or language takes
            // effect on the next call. addHeader appends, so a header already set by the
            // ApiService method is sent twice.
            Request requestBuilder = original.newBuilder()
                    .addHeader("Authorization", SpUtils.getValue(SpConstants.TOKEN, ""))
                    .addHeader("Platform", String.valueOf(OftenUtils.getAppPlatform()))
                    .addHeader("lan", String.valueOf(SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0)))
                    .addHeader("Version", "2.9.3")
                    .build();
            return chain.proceed(requestBuilder);
        };
    }

    public static BaseRequest getInstance() {
        if (instance == null) {
            synchronized (BaseRequest.class) {
                if (instance == null) {
                    instance = new BaseRequest();
                }

            }
        }
        return instance;
    }

    public static RequestBody toJson(String data) {
        return RequestBody.create(data, MediaType.parse("application/json;charset=utf-8"));
    }

    public static Observable<String> streamToObservable(ResponseBody body) {
        return Observable.create(emitter -> {
            // Reading blocks the subscribing thread. try-with-resources closes the body's stream
            // on completion, on error and after disposal.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(body.byteStream()))) {
                String line;
                // Disposal is checked before each readLine, so after disposal the loop stops once
                // the read in progress returns.
                while (!emitter.isDisposed() && (line = br.readLine()) != null) {
                    emitter.onNext(line);
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                // Errors after disposal are dropped so that they are not routed to RxJava's global
                // error handler.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

}

/*
 * Lazily created singleton whose single Retrofit targets the fixed HttpUrl.AiURL and is never
 * rebuilt. Its client logs bodies under one fixed tag and then adds the same auth, platform,
 * language and version headers as BaseRequest, reading them from preferences on each request.
 * Unlike BaseRequest, it keeps no per-method log tag and does not retry after connection failures.
 */
package com.lp.translate.httpUtils;

import com.google.gson.Gson;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequestAi {

    /**
     * Final and assigned once in the constructor, so getApiService always builds from the AiURL
     * base.
     */
    private final Retrofit retrofitDefault;
    private volatile static BaseRequestAi instance;

    private BaseRequestAi() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor())
                .addInterceptor(headerInterceptor())
                .build();

        retrofitDefault = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpUrl.AiURL)
                .client(okHttpClient)
                .build();
    }

    public ApiService getApiService() {
        // Each call creates a new proxy. It uses the same ApiService interface as BaseRequest, so
        // its paths resolve against AiURL instead.
        return retrofitDefault.create(ApiService.class);
    }

    private static HttpLoggingInterceptor logInterceptor() {
        HttpLoggingInterceptor mLogInterceptor = new HttpLoggingInterceptor(message -> {
            // Only the first and last characters are checked before parsing; toString(4)
            // pretty-prints with four-space indentation.
            if (isJson(message)) {
                String formatMessage = formatDataFromJson(message);
                logLongMessage("妙蛙接口-Ai", formatMessage);
            } else {
                logLongMessage("妙蛙接口-Ai", message);
            }
        });
        mLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return mLogInterceptor;
    }

    private static boolean isJson(String message) {
        return (message.startsWith("{") && message.endsWith("}")) ||
                (message.startsWith("[") && message.endsWith("]"));
    }

    private static String formatDataFromJson(String json) {
        try {
            if (json.startsWith("{")) return new JSONObject(json).toString(4);
            if (json.startsWith("[")) return new JSONArray(json).toString(4);
        } catch (Exception e) {
            return "";
        }
        return json;
    }

    // 按 500 字符分段，分段内容不输出
    private static void logLongMessage(String tag, String message) {
        int maxLogSize = 500;
        int length = message.length();
        // A 700-character message yields substrings 0–500 and 500–700.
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
            // Token and language are read at request time, so a value saved after login applies to
            // the next call without rebuilding the client.
            Request requestBuilder = original.newBuilder()
                    .addHeader("Authorization", SpUtils.getValue(SpConstants.TOKEN, ""))
                    .addHeader("Platform", String.valueOf(OftenUtils.getAppPlatform()))
                    .addHeader("lan", String.valueOf(SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0)))
                    .addHeader("Version", "2.9.3")
                    .build();
            return chain.proceed(requestBuilder);
        };
    }

    public static BaseRequestAi getInstance() {
        // Double-checked locking: the volatile field makes other threads see a fully constructed
        // instance, and the inner null check stops two threads from both constructing one.
        if (instance == null) {
            synchronized (BaseRequestAi.class) {
                if (instance == null) {
                    instance = new BaseRequestAi();
                }

            }
        }
        return instance;
    }

}

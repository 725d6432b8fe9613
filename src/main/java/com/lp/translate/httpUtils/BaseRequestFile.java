/*
 * Lazily builds one process-wide Retrofit client fixed to HttpUrl.CloudUrl for long transfers. It
 * uses ten-minute connect, read and write limits, HTTP/1.1 only, and an idle pool of five
 * connections kept ten seconds each. Requests pass three application interceptors in the order
 * added: a pass-through, one that appends the stored upload token as a Token header, and one that
 * retries a GET once after an unexpected end of stream.
 */
package com.lp.translate.httpUtils;

import com.google.gson.Gson;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 访问 CloudUrl 的Retrofit客户端
 */
public class BaseRequestFile {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built client to
     * every thread.
     */
    private static volatile BaseRequestFile instance;

    // Default Retrofit 实例
    private final Retrofit retrofitDefault;

    private BaseRequestFile() {
        // Application interceptors run in the order they are added. The retry interceptor
        // therefore receives the request after the Token header is appended, and a retry resends
        // it with that header.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // true=连接失败自动重连；false=不重连
                .retryOnConnectionFailure(true)

                // 连接超时：10分钟
                .connectTimeout(10, TimeUnit.MINUTES)

                // 写超时：上传文件时写入请求体的超时
                .writeTimeout(10, TimeUnit.MINUTES)

                // 读超时：从服务器读取响应数据的超时
                .readTimeout(10, TimeUnit.MINUTES)

                // 1) 预日志拦截器，直接放行请求
                .addInterceptor(preLogInterceptor())

                // headerInterceptor 添加自定义请求头
                .addInterceptor(headerInterceptor())

                //2) 对于 GET 请求如果遇到 "unexpected end of stream" 则重试一次
                .addInterceptor(retryOnStreamErrorInterceptor())

                // 连接池：最大空闲连接5个，空闲保留10秒
                .connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS))

                // 通过 HTTP/1.1 协议通讯
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))

                .build();

        // DefaultUrl 默认 BaseUrl
        retrofitDefault = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpUrl.CloudUrl)
                .client(okHttpClient)
                .build();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from building two clients.
     */
    public static BaseRequestFile getInstance() {
        if (instance == null) {
            synchronized (BaseRequestFile.class) {
                if (instance == null) {
                    instance = new BaseRequestFile();
                }
            }
        }
        return instance;
    }


    public ApiService getApiService() {
        // Each call returns a new proxy, but all proxies share the one Retrofit instance and its
        // OkHttpClient.
        return retrofitDefault.create(ApiService.class);
    }

    // ============ Interceptor ============

    /**
     * 预日志拦截器，放在拦截器链最前面，直接放行请求
     */
    private static Interceptor preLogInterceptor() {
        // Passes the request on unchanged and returns the response unchanged.
        return chain -> chain.proceed(chain.request());
    }

    /**
     * 记录 Header 日志
     */
    private static HttpLoggingInterceptor logInterceptor() {
        // The callback body is empty, so every line this interceptor would produce is discarded.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {

        });
        // 这里设置为 HEADERS，根据需要可改为 BODY
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return httpLoggingInterceptor;
    }

    /**
     * 在请求头添加 Token
     */
    private static Interceptor headerInterceptor() {
        return chain -> {
            // Read from preferences on every request, so a new upload token applies without
            // rebuilding the client. addHeader appends, so a Token header already on the
            // ApiService method would be sent twice.
            Request requestWithHeader = chain.request()
                    .newBuilder()
                    // 从 SP 里获取上传Token
                    .addHeader("Token", SpUtils.getValue(SpConstants.UploadHistoryTOKEN, ""))
                    .build();
            return chain.proceed(requestWithHeader);
        };
    }

    /**
     * 对于 GET、unexpected end of stream 异常情况，重试一次
     */
    private static Interceptor retryOnStreamErrorInterceptor() {
        return chain -> {
            // Application interceptors may call proceed more than once. Here a second attempt
            // happens at most once, and if it also fails, its exception propagates.
            Request request = chain.request();
            try {
                // 第一次尝试
                return chain.proceed(request);
            } catch (IOException e) {
                // 只针对 GET 且报错是 "unexpected end of stream" 的情况进行重试
                String errorMsg = e.getMessage();
                // Retries only when both conditions hold. A POST failing with this message, or a
                // GET failing with a timeout, rethrows the first exception unchanged. The null
                // check covers IOExceptions created without a message.
                if (errorMsg != null && errorMsg.contains("unexpected end of stream")
                        && "GET".equalsIgnoreCase(request.method())) {
                    // 再尝试一次
                    return chain.proceed(request);
                }
                // 其他情况正常抛出异常
                throw e;
            }
        };
    }

    // ============ 工具方法 ============

    /**
     * 判断日志中是否是 JSON
     */
    private static boolean isJson(String message) {
        // Compares raw first and last characters with no trimming, so a trailing newline makes
        // valid JSON count as plain text.
        return (message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"));
    }

    /**
     * 美化 JSON 字符串
     */
    private static String formatDataFromJson(String message) {
        // If parsing throws, the stack trace is printed and the original message is returned.
        // toString(4) indents each nesting level by four spaces.
        try {
            if (message.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(message);
                return jsonObject.toString(4);
            } else if (message.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(message);
                return jsonArray.toString(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 将长日志按 segmentSize 分段切分（当前不输出）
     */
    private static void logLongMessage(String apiName, String message) {
        // Example with 1000-character segments: a 2,500-character message gives ranges 0-1000,
        // 1000-2000 and 2000-2500.
        final int segmentSize = 1000;
        int length = message.length();
        for (int i = 0; i < length; i += segmentSize) {
            int end = Math.min(length, i + segmentSize);
            message.substring(i, end);
        }
    }
}

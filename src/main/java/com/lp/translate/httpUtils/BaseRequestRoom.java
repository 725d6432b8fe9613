/*
 * Lazily builds one Retrofit client bound to HttpUrl.RoomUrl, with 30-second connect, read and
 * write limits and OkHttp's automatic retry on connection failure switched off. Each request first
 * passes a body-level logging interceptor, whose callback pretty-prints JSON lines before handing
 * them to logLongMessage. It then passes a header interceptor that appends authorization,
 * platform, language and version headers read at request time.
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

/**
 * 用于与服务器通信的Retrofit客户端
 */
public class BaseRequestRoom {

    /**
     * volatile lets getInstance's double-checked locking publish a fully constructed instance.
     */
    private static volatile BaseRequestRoom instance;

    /*** Default Retrofit 实例 */
    private final Retrofit retrofitDefault;


    private BaseRequestRoom() {
        // The logging interceptor is added before headerInterceptor, so the request it logs does
        // not yet carry the appended headers.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

                .addInterceptor(logInterceptor())       // 拦截日志
                .addInterceptor(headerInterceptor())    // Header 拦截器
                .build();


        // The base URL is fixed here; this class has no way to change it after construction.
        retrofitDefault = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpUrl.RoomUrl)
                .client(okHttpClient)
                .build();
    }

    public ApiService getApiService() {
        // Returns a fresh proxy on each call, all backed by the single Retrofit and OkHttpClient.
        return retrofitDefault.create(ApiService.class);
    }




    /**
     * 日志拦截器
     */
    private static HttpLoggingInterceptor logInterceptor() {
        // Every line is passed on under the same fixed label, whatever the endpoint.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (isJson(message)) {
                String formatMessage = formatDataFromJson(message);
                logLongMessage("妙蛙接口-Ai", formatMessage);
            } else {
                logLongMessage("妙蛙接口-Ai", message);
            }

        });
        //这里设置为 body，会读取body接口返回内容，影响性能
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;

    }

    /**
     * 判断日志中是否是 JSON
     */
    private static boolean isJson(String message) {
        // True only when the first and last characters form a {} or [] pair, so a single leading
        // space makes a JSON line count as plain text.
        return (message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"));
    }

    /**
     * 美化 JSON 字符串，解析失败时返回空串
     */
    private static String formatDataFromJson(String message) {
        // A parse failure yields an empty string: {not json} passes isJson, JSONObject throws, and
        // "" is what reaches logLongMessage.
        try {
            if (message.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(message);
                return jsonObject.toString(4);
            } else if (message.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(message);
                return jsonArray.toString(4);
            }
        } catch (Exception e) {
            return "";
        }
        return message;
    }

    /**
     * 将长日志按 segmentSize 分段切分（当前不输出）
     */
    private static void logLongMessage(String apiName, String message) {
        // Example: a 1,100-character message gives segments 0-500, 500-1000 and 1000-1100.
        final int segmentSize = 500;
        int length = message.length();
        for (int i = 0; i < length; i += segmentSize) {
            int end = Math.min(length, i + segmentSize);
            message.substring(i, end);
        }
    }


    /**
     * 自定义header
     */
    private static Interceptor headerInterceptor() {
        return chain -> {
            // Values come from preferences on every request, so a token or language change applies
            // to the next call without rebuilding. addHeader appends, so a duplicate header on the
            // ApiService method would be sent twice.
            Request requestWithHeader = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", SpUtils.getValue(SpConstants.TOKEN, ""))
                    .addHeader("Platform", String.valueOf(OftenUtils.getAppPlatform()))
                    .addHeader("lan", String.valueOf(SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0)))
                    .addHeader("Version", "2.9.3")
                    .build();
            return chain.proceed(requestWithHeader);
        };
    }


    /**
     * The lock-guarded second null check keeps two racing threads from building two clients.
     */
    public static BaseRequestRoom getInstance() {
        if (instance == null) {
            synchronized (BaseRequestRoom.class) {
                if (instance == null) {
                    instance = new BaseRequestRoom();
                }
            }
        }
        return instance;
    }

}

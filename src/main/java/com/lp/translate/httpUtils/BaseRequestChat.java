/*
 * Lazily builds one process-wide Retrofit client for a streaming backend. Its base URL is read
 * from preferences at construction, and resetBaseUrl can swap it later by rebuilding Retrofit on
 * the same OkHttpClient. Every request first passes apiNameInterceptor, which keeps the calling
 * ApiService method name in a ThreadLocal while the call runs. It then passes headerInterceptor,
 * which appends event-stream, auth, platform, language and version headers. streamToObservable and
 * streamToFlowable turn a raw ResponseBody into a stream of UTF-8 text chunks.
 */
package com.lp.translate.httpUtils;

import com.google.gson.Gson;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.EOFException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequestChat {
    // ================= Fields =================
    private static final String TAG = "妙蛙接口";
    /**
     * Published through volatile so the double-checked locking in getInstance never hands another
     * thread a partly constructed object.
     */
    private static volatile BaseRequestChat instance;

    /*** 管理 baseUrl 切换 */
    private Retrofit retrofitDefault;

    /*** OkHttp 客户端 */
    private OkHttpClient okHttpClient;

    /*** 当前正在使用的 baseUrl */
    private String currentBaseUrl;


    // ================= Constructors =================
    private BaseRequestChat() {
        // The client must exist first, because rebuildRetrofit attaches okHttpClient to the
        // Retrofit it builds.
        initClient();
        // The stored base URL, or HttpUrl.AutoUrl when none is stored, becomes the initial target.
        rebuildRetrofit(SpUtils.getValue(SpConstants.BaseUrl, HttpUrl.AutoUrl));
    }

    // ================= Retrofit 初始化 =================
    private void initClient(){
        // Built once and shared by every later Retrofit, so switching base URL keeps the same
        // connection pool and interceptors. A read timeout of 0 means no read limit in OkHttp, so
        // a streamed response can stay open as long as the server keeps sending.
        okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true) // 是否自动重连 (默认就是true)
                .connectTimeout(2, TimeUnit.MINUTES) // 连接超时时间
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(apiNameInterceptor())     // 记录方法名
                .addInterceptor(headerInterceptor())      // Header 拦截器
                .build();
    }

    /**
     * Replaces the whole Retrofit instance. Retrofit.Builder.baseUrl throws
     * IllegalArgumentException when the URL cannot be parsed or its path does not end with a
     * slash.
     */
    private void rebuildRetrofit(String newBaseUrl){
        this.currentBaseUrl = newBaseUrl;

        retrofitDefault = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(currentBaseUrl)
                .client(okHttpClient)
                .build();
    }

    /**
     * Synchronized so two concurrent switches cannot interleave. A null argument throws
     * NullPointerException from equals, and the URL already in use skips the rebuild.
     */
    public synchronized void resetBaseUrl(String newBaseUrl) {
        if (!newBaseUrl.equals(currentBaseUrl)) {
            rebuildRetrofit(newBaseUrl);
        }
    }

    public ApiService getApiService() {
        // Each call creates a new proxy from whichever Retrofit is current. An ApiService fetched
        // before resetBaseUrl keeps targeting the old base URL, so fetch it again after switching.
        return retrofitDefault.create(ApiService.class);
    }

    private static Interceptor apiNameInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Retrofit tags the requests it builds from ApiService methods with an Invocation.
            // Requests built any other way have no tag and leave the ThreadLocal untouched.
            Invocation invocation = request.tag(Invocation.class);

            if (invocation != null) {
                String methodName = invocation.method().getName(); // 方法名
                // 使用 ThreadLocal 保存，供日志回调读取
                ApiNameHolder.currentApiName.set(methodName);
            }
            // proceed runs the rest of the chain and the network call on this thread, so the name
            // stays readable on this thread until proceed returns or throws.
            try {
                return chain.proceed(request);
            } finally {
                // Cleared in finally even when proceed throws, because OkHttp reuses dispatcher
                // threads and a stale name would label an unrelated later request.
                ApiNameHolder.currentApiName.remove(); // 防止内存泄漏
            }
        };
    }



    /**
     * 日志拦截器
     */
    private static HttpLoggingInterceptor logInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            // Null unless the callback runs on a thread that is inside apiNameInterceptor's
            // proceed call; in that case the class TAG is used as the label.
            String apiName = ApiNameHolder.currentApiName.get();
            if (apiName == null) apiName = TAG;

            // 这里的逻辑写在 message 回调里，确保 apiName 准确
            if (isJson(message)) {
                // Example: a body line {"a":1} passes isJson and is re-rendered with four-space
                // indentation before being passed on.
                String formatMessage = formatDataFromJson(message);
                logLongMessage(apiName, formatMessage);
            } else {
                logLongMessage(apiName, message);
            }
        });
        // BODY level hands every header line and the request and response bodies to the callback.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }


    /**
     * 使用 ThreadLocal 保存接口方法名，用于日志 TAG
     */
    private static class ApiNameHolder {
        /**
         * One static ThreadLocal shared by all threads; each thread reads only the value it set
         * itself.
         */
        static final ThreadLocal<String> currentApiName = new ThreadLocal<>();
    }

    /**
     * 判断字符串是否为 JSON
     */
    private static boolean isJson(String message) {
        // 检查是否符合 JSON 对象或数组的特征（看开头和结尾）
        return (message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"));
    }


    /**
     * 将字符串日志内容美化并返回
     */
    private static String formatDataFromJson(String message) {
        // Only the first character chooses object or array parsing. A line like {oops} passes
        // isJson but JSONObject throws; the stack trace is printed and the untouched text is
        // returned.
        try {
            if (message.startsWith("{")) {
                JSONObject jSONObject = new JSONObject(message);
                return jSONObject.toString(4);
            } else if (message.startsWith("[")) {
                JSONArray jSONArray = new JSONArray(message);
                return jSONArray.toString(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 将长文本按 segmentSize 分段切分（当前不输出）
     */
    private static void logLongMessage(String apiName, String message) {
        // Example: a 1,200-character message yields the ranges 0-500, 500-1000 and 1000-1200, with
        // Math.min keeping the last range inside the string. An empty message runs the loop zero
        // times.
        final int segmentSize = 500;
        int length = message.length();
        for (int i = 0; i < length; i += segmentSize) {
            int end = Math.min(length, i + segmentSize);
            message.substring(i, end);
        }
    }

    /**
     * Header 拦截器，可自定义动态全局header
     */
    private static Interceptor headerInterceptor() {
        return chain -> {
            // newBuilder copies the outgoing request, and addHeader appends rather than replaces,
            // so a header already declared on the ApiService method would be sent twice. Token and
            // language are read from preferences on every request, so changing them needs no
            // client rebuild.
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Authorization", SpUtils.getValue(SpConstants.TOKEN, ""))
                    .addHeader("Platform", String.valueOf(OftenUtils.getAppPlatform()))
                    .addHeader("lan", String.valueOf(SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0)))
                    .addHeader("Version", "2.9.3")
                    .build();
            return chain.proceed(request);
        };
    }

    // ================= 单例实例获取 =================
    public static BaseRequestChat getInstance() {
        // Unsynchronized fast path. The second null check inside the lock stops two threads that
        // both saw null from each constructing an instance.
        if (instance == null) {
            synchronized (BaseRequestChat.class) {
                if (instance == null) {
                    instance = new BaseRequestChat();
                }
            }
        }
        return instance;
    }


    /**
     * 将 ResponseBody 按 UTF-8 解码、每次最多 1024 字符分块读出，转换为 Observable<String> 流
     */
    public static Observable<String> streamToObservable(ResponseBody responseBody) {
        // Nothing is read until subscription, and reading then blocks on whichever thread performs
        // the subscribe.
        return Observable.create(emitter -> {
            // InputStreamReader keeps decoder state between reads, so a multi-byte UTF-8 character
            // split across network packets is still decoded whole. Closing the reader also closes
            // the body stream.
            try (InputStream inputStream = responseBody.byteStream();
                 Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
                // Disposing closes the stream, which unblocks a read waiting on the network. That
                // read then throws, and the disposed check in the catch drops the error.
                emitter.setCancellable(inputStream::close);
                // A chunk holds at most 1024 chars and follows read boundaries, not lines or
                // event-stream messages, so subscribers must reassemble text themselves.
                char[] buffer = new char[1024];
                int bytesRead;
                // The disposal check comes first, so no new read starts once downstream has
                // unsubscribed.
                while (!emitter.isDisposed() && (bytesRead = reader.read(buffer)) != -1) {
                    String chunk = new String(buffer, 0, bytesRead);
                    emitter.onNext(chunk);
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                // In RxJava 2, an onError after disposal goes to the global RxJavaPlugins handler,
                // which by default treats it as an uncaught exception; this check avoids that.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * 将 ResponseBody 按 UTF-8 解码、每次最多 1024 字符分块读出，转换为 Flowable<String> 流（BUFFER 背压策略）
     */
    public static Flowable<String> streamToFlowable(ResponseBody responseBody) {
        // Chunks the body the same way as streamToObservable. BUFFER queues every chunk without
        // limit when the subscriber requests more slowly than data arrives. No cancellable is
        // registered, so cancellation is seen only between reads, after a blocked read returns.
        return Flowable.create(emitter -> {
            try (InputStream inputStream = responseBody.byteStream();
                 Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
                char[] buffer = new char[1024];
                int bytesRead;
                while (!emitter.isCancelled() && (bytesRead = reader.read(buffer)) != -1) {
                    String chunk = new String(buffer, 0, bytesRead);
                    emitter.onNext(chunk);
                }
                if (!emitter.isCancelled()) {
                    emitter.onComplete();
                }
            } catch (EOFException eof) {
                // EOFException extends IOException, so it must be caught before Exception. It is
                // logged, then delivered as an ordinary error, not as completion.
                Logger.e("流结束(EoF)：", eof.toString());
                if (!emitter.isCancelled()) {
                    emitter.onError(eof);
                }
            } catch (Exception e) {
                Logger.e("出现错误：", e.toString());
                if (!emitter.isCancelled()) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


}

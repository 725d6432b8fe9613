/*
 * Uploads a recording file with its metadata to a cloud service as a singleton. Each upload is
 * keyed by the file's absolute path in taskSet, which blocks duplicates until the upload finishes
 * or fails. Submitted work runs on a small thread pool and chains four steps: sign, fetch a token,
 * fetch a cloud id, then a multipart upload. Each step starts only inside the previous step's
 * success callback, and those callbacks run on the main thread. Every failure path removes the
 * path from taskSet, and a rejected submission does the same.
 */
package com.lp.translate.utils.cloud;

import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.ToastUtils;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendaoBean.AiResultRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.CheckCloudState;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestFile;
import com.lp.translate.model.UploadHistoryBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SignUtil;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 云端上传管理器。
 */
public class CloudUploadManager {

    // 核心线程数 (并行上传)
    private static final int CORE_POOL_SIZE = 2;
    // 最大线程数
    private static final int MAX_POOL_SIZE = 4;
    // 队列最大容量 (排队上传)
    private static final int MAX_QUEUE_SIZE = 10;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile CloudUploadManager instance;
    private final ThreadPoolExecutor executor;

    // 正在上传的文件路径集合，用于防重
    private final Set<String> taskSet = new HashSet<>();

    /**
     * Two core threads take work first, then up to 10 tasks queue, and only a full queue adds
     * threads up to 4. That admits 4 running plus 10 waiting, and the 15th concurrent submission
     * is rejected. Each task only subscribes to io-scheduled requests and returns, so the pool
     * bounds the setup step, not the network transfer.
     */
    public CloudUploadManager() {
        // 初始化线程池
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(MAX_QUEUE_SIZE),
                // 拒绝策略：当队列也满时，直接丢弃并提示
                (r, executor) -> {
                    // uploadFile always submits a wrapper, so a rejection clears that file's path
                    // and shows the busy message.
                    if (r instanceof UploadTaskWrapper) {
                        ((UploadTaskWrapper) r).notifyRejected();
                    }
                }
        );
    }

    public static CloudUploadManager getInstance() {
        if (instance == null) {
            synchronized (CloudUploadManager.class) {
                if (instance == null) instance = new CloudUploadManager();
            }
        }
        return instance;
    }

    /**
     * 释放资源
     */
    public void shutdown() {
        // shutdownNow interrupts the pool. Nulling instance makes the next getInstance build a new
        // manager with a fresh pool.
        executor.shutdownNow();
        synchronized (taskSet) {
            taskSet.clear();
        }
        instance = null;
    }

    /**
     * 外部调用入口
     */
    public void uploadFile(File file, long recordId, String name, String originalKeyName, String translateKeyName, int typeId, String duration, List<UploadHistoryBean.DtlsBean> dtls, boolean isStartQuery) {
        // A null or missing file returns early, before anything is added to taskSet.
        if (file == null || !file.exists()) {
            showToast("文件不存在，无法上传");
            return;
        }

        String filePath = file.getAbsolutePath();

        // 1. 防重检查
        synchronized (taskSet) {
            // Membership test and insert share one lock, so two concurrent calls with the same
            // path cannot both pass.
            if (taskSet.contains(filePath)){
                showToast("该文件正在上传中");
                return;
            }
            taskSet.add(filePath);
        }

        // 2. 提交给线程池
        // 封装一下，方便处理拒绝回调
        executor.execute(new UploadTaskWrapper(() -> {
            // The captured arguments are used later on a pool thread. The path stays in taskSet
            // until success, error or rejection removes it.
            uploadInternal(file, recordId, name, originalKeyName, translateKeyName, typeId, duration, dtls, isStartQuery);
        }, filePath));
    }

    /**
     * 上传具体逻辑
     */
    private void uploadInternal(File file, long recordId, String name,
                                String originalKeyName, String translateKeyName,
                                int typeId, String duration,
                                List<UploadHistoryBean.DtlsBean> dtls,
                                boolean isStartQuery) {
        // The catch below sees only exceptions thrown while building and subscribing the first
        // request. Errors in later steps arrive through the onError callbacks.
        try {
            // 获取签名信息
            Map<String, String> signInfo = SignUtil.generateSignInfo();
            String signature = signInfo.get("signature");
            String timestamp = signInfo.get("timestamp");
            String nonce = signInfo.get("nonce");

            // --- Step 1: 获取 Token ---
            BaseRequestFile.getInstance().getApiService()
                    .GetUploadTokenApi(Constant.CloudAppId, signature, timestamp, nonce, "api/OAuth/GetAccessToken")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> res) {
                            // The token is stored under UploadHistoryTOKEN before step 2 is
                            // issued.
                            SpUtils.saveValue(res.getResult(), SpConstants.UploadHistoryTOKEN);
                            String userId = SpUtils.getValue(SpConstants.USER_ID, "");

                            // --- Step 2: 获取 CloudId ---
                            BaseRequestFile.getInstance().getApiService()
                                    .GetCloudIdApi(userId, recordId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseObserver<CheckCloudState>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CheckCloudState> cloudRes) {
                                            // The result is dereferenced directly, so this step
                                            // expects the server to return a non-null result.
                                            String id = cloudRes.getResult().getId();
                                            int status = cloudRes.getResult().getStatus();

                                            // --- Step 3: 组装参数 ---
                                            String aiSummarize = OftenUtils.getAiSummarize(recordId);
                                            String aiMap = OftenUtils.getAiMap(recordId);

                                            AiResultRecord aiResult = OftenUtils.getAiResultRecord(recordId);
                                            // These fields stay empty strings when no AI result
                                            // record exists for recordId.
                                            String summary = "", map = "", toDo = "";
                                            if (aiResult != null) {
                                                summary = aiResult.getAiSummary();
                                                map = aiResult.getAiMap();
                                                toDo = aiResult.getAiToDo();
                                            }

                                            UploadHistoryBean bean = new UploadHistoryBean(
                                                    id, name, recordId, originalKeyName, translateKeyName,
                                                    typeId, aiSummarize, aiMap, userId, duration,
                                                    dtls, summary, map, toDo
                                            );
                                            // The metadata goes as a JSON request body alongside
                                            // the file part named "file".
                                            String json = JsonUtils.setJson(bean);

                                            // 构建 Request Body
                                            RequestBody requestFile = RequestBody.create(file, MediaType.parse("application/octet-stream"));
                                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                                            // 更新本地缓存
                                            OftenUtils.addCloudRecord(id, recordId, status);

                                            // 按需开启上传监听
                                            if (isStartQuery) UploadMonitorManager.getInstance().start(recordId);

                                            // --- Step 4: 执行上传 ---
                                            BaseRequestFile.getInstance().getApiService().UploadHistoryApi(body, BaseRequest.toJson(json))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(new BaseObserver<CheckCloudState>() {
                                                        // Success removes the path from taskSet and
                                                        // refreshes the local record with the id and status
                                                        // the server returned.
                                                        @Override
                                                        public void onSuccess(BaseResponse<CheckCloudState> res) {
                                                            // 成功，移除 TaskId
                                                            synchronized (taskSet) {
                                                                taskSet.remove(file.getAbsolutePath());
                                                            }
                                                            // 刷新本地云端记录状态
                                                            OftenUtils.refreshCloudRecord(res.getResult().getId(), res.getResult().getStatus());
                                                        }

                                                        @Override
                                                        public void onError(String msg) {
                                                            synchronized (taskSet) {
                                                                taskSet.remove(file.getAbsolutePath());
                                                            }
                                                            // The local cloud record was added before the
                                                            // upload, so the id is passed here to remove it
                                                            // again.
                                                            handleUploadError(id, file.getAbsolutePath(), isStartQuery);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            // No local cloud record has been added yet at this
                                            // step, so no id is passed.
                                            handleUploadError(null, file.getAbsolutePath(), isStartQuery);
                                        }
                                    });
                        }

                        @Override
                        public void onError(String msg) {
                            handleUploadError(null, file.getAbsolutePath(), isStartQuery);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            // Sets the same state as an asynchronous failure, so the path is released for a retry.
            handleUploadError(null, file.getAbsolutePath(), isStartQuery);
        }
    }

    /**
     * Releases the path, removes the local cloud record only when cloudId is non-null, notifies
     * the monitor only when it was requested, and then shows a toast.
     */
    private void handleUploadError(String cloudId, String filePath, boolean isStartQuery) {
        synchronized (taskSet) {
            taskSet.remove(filePath);
        }
        if (cloudId != null) OftenUtils.removeCloudRecord(cloudId);
        if (isStartQuery) UploadMonitorManager.getInstance().uploadError();

        showToast("提交上传失败，稍后再试");
    }

    /**
     * Callers run on pool or main threads, so the toast is always posted to the main looper.
     */
    private static void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.show(msg));
    }

    /**
     * 任务包装类，用于处理拒绝逻辑
     */
    private class UploadTaskWrapper implements Runnable {
        private final Runnable task;
        /**
         * Holds the file's absolute path, the same key used in taskSet.
         */
        private final String taskId;

        UploadTaskWrapper(Runnable task, String taskId) {
            this.task = task;
            this.taskId = taskId;
        }

        @Override
        public void run() {
            task.run();
        }

        /**
         * Called by the rejection handler on the submitting thread. The task never ran, so this is
         * the only place its path is released.
         */
        void notifyRejected() {
            // 提示用户
            showToast("上传任务过多，请稍后再试");
            // 移除标记
            synchronized (taskSet) {
                taskSet.remove(taskId);
            }
        }
    }
}

/*
 * Uploads a local file to object storage in two steps. First it asks the app's API for temporary
 * STS credentials together with the bucket, object name, endpoint and region. It then builds an
 * OSS client from that answer and starts an asynchronous put of the file. The token request is
 * subscribed on the IO scheduler and observed on the Android main thread, so the client is built
 * on the main thread. uploadFile reports through the single listener stored on the shared
 * instance, while uploadAiFile takes its listener per call, and either path gives one error
 * callback whether the token request or the upload fails.
 */
package com.lp.translate.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.signer.SignVersion;
import com.lp.translate.constants.Constant;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.OssBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OssManager {

    /**
     * Volatile so the double-checked lock in getInstance never lets another thread see a reference
     * to a partly constructed instance.
     */
    private static volatile OssManager instance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * One listener is shared by every uploadFile call on the singleton, and setting a new one
     * replaces the old. It is read only when a callback fires, so a listener set while an upload
     * is running receives that upload's result.
     */
    private OnFileListener onFileListener;

    public void setOnFileListener(OnFileListener onFileListener) {
        this.onFileListener = onFileListener;
    }

    /**
     * The name, time and suffix go only to the token request. The server's answer picks the bucket
     * and object name, and videoPath is the local file that is sent.
     */
    public void uploadFile(Context context, String name, String videoPath,long time,String suffix) {
        Observable<BaseResponse<OssBean>> observable = BaseRequest.getInstance().getApiService().GetOssToken(name,time,suffix);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<OssBean>() {
            @Override
            public void onSuccess(BaseResponse<OssBean> response) {
                OssBean ossBean = response.getResult();
                // Captured for the upload callback, which hands it to the listener as the uploaded
                // file's id.
                String id = ossBean.getId();
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                // V4 signing includes the region in each request, which is why setRegion is called
                // on the client below.
                conf.setSignVersion(SignVersion.V4);
                // A new client is built for each upload, because each token response carries its
                // own credentials and endpoint.
                OSSClient oss = new OSSClient(context, ossBean.getEndpoint(), credentialProvider, conf);
                oss.setRegion(ossBean.getRegion());
                PutObjectRequest put = new PutObjectRequest(ossBean.getBucketName(), ossBean.getObjectName(), videoPath);
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (onFileListener != null) {
                            // The fifth argument, declared as suffix on the listener, receives
                            // Constant.FILE_INCOMPLETE here rather than this method's suffix
                            // parameter.
                            onFileListener.onSuccess(id,name,time,videoPath, Constant.FILE_INCOMPLETE);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (onFileListener != null) {
                            onFileListener.onError();
                        }
                    }
                });
            }

            @Override
            public void onError(String ex) {
                if (onFileListener != null) {
                    onFileListener.onError();
                }
            }
        });
    }

    public interface OnFileListener {
        void onSuccess(String id,String name,long time, String path,String suffix);

        void onError();
    }

    /**
     * Same two-step upload as uploadFile, but the token request sends only the name. The result
     * goes to the listener passed in, so separate calls do not share one listener.
     */
    public void uploadAiFile(Context context, String name, String path, OnAiFileListener onAiFileListener) {
        Observable<BaseResponse<OssBean>> observable = BaseRequest.getInstance().getApiService().GetAiOssToken(name);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<OssBean>() {
            @Override
            public void onSuccess(BaseResponse<OssBean> response) {
                OssBean ossBean = response.getResult();
                // The URL comes from the token response, not from the upload result, and onSuccess
                // receives it once the put completes.
                String aiUrl = ossBean.getUrl();
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setSignVersion(SignVersion.V4);
                OSSClient oss = new OSSClient(context, ossBean.getEndpoint(), credentialProvider, conf);
                oss.setRegion(ossBean.getRegion());
                PutObjectRequest put = new PutObjectRequest(ossBean.getBucketName(), ossBean.getObjectName(), path);
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (onAiFileListener != null) {
                            onAiFileListener.onSuccess(aiUrl);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (onAiFileListener != null) {
                            onAiFileListener.onError();
                        }
                    }
                });
            }

            @Override
            public void onError(String ex) {
                if (onAiFileListener != null) {
                    onAiFileListener.onError();
                }
            }
        });
    }

    public interface OnAiFileListener {

        void onSuccess(String medsUrl);

        void onError();
    }
}

/*
 * Tracks the cloud upload of one stored record and reports progress to a single listener through
 * integer codes. start looks up the current user's record in the local database and answers at
 * once, or, for an uploading record, starts a Timer that asks the server for the state every three
 * seconds. Each server reply updates the local record and is mapped to a listener code. A finished
 * or failed state ends polling through stop, which also clears the running flag so a later start
 * can poll again. Every caller shares the timer, the flag and the listener, because the class is a
 * lazily created singleton.
 */
package com.lp.translate.utils.cloud;

import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.CloudQueryRecordDao;
import com.lp.translate.greendaoBean.CloudQueryRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.CheckCloudState;
import com.lp.translate.httpUtils.BaseObserverFile;
import com.lp.translate.httpUtils.BaseRequestFile;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class UploadMonitorManager {

    /**
     * Non-null only while polling; stop cancels it and sets it back to null.
     */
    private Timer timer;
    private OnCloudListener onCloudListener;

    /**
     * Guards start so that a second call during an active poll does not create another Timer.
     */
    private boolean isRunning = false;

    /**
     * Only one listener is held, so each call replaces the previous one for every user of the
     * singleton.
     */
    public void setListener(OnCloudListener onCloudListener) {
        this.onCloudListener = onCloudListener;
    }

    private static UploadMonitorManager instance;

    private UploadMonitorManager() {
    }

    public static synchronized UploadMonitorManager getInstance() {
        if (instance == null) {
            instance = new UploadMonitorManager();
        }
        return instance;
    }

    // Listener codes: 0 = error, 1 = success, 2 = uploading.
    // Record status: 1 = uploading, 2 = uploaded, 3 = failed.
    public void start(long recordId) {
        CloudQueryRecordDao cloudQueryRecordDao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        String userId = SpUtils.getValue(SpConstants.USER_ID, "");

        // unique() gives null when no row matches both the record id and the user id read from
        // preferences, which leads to error code 0 below.
        CloudQueryRecord queryRecord = cloudQueryRecordDao.queryBuilder().where(CloudQueryRecordDao.Properties.RecordId.eq(recordId), CloudQueryRecordDao.Properties.UserId.eq(userId)).unique();

        if (queryRecord == null) {
            if (onCloudListener != null) {
                onCloudListener.onUploadStatus(0);
                return;
            }
        } else if (queryRecord.getStatus() == 2) {
            if (onCloudListener != null) {
                onCloudListener.onUploadStatus(1);
                return;
            }
        } else if (!isRunning) {
            if (queryRecord.getStatus() == 1) {
                if (onCloudListener != null) {
                    onCloudListener.onUploadStatus(2);
                }
                startPolling(queryRecord.getId());
            }
        }

    }

    /**
     * Polling is cancelled before error code 0 is reported, so no further checks fire after the
     * error.
     */
    public void uploadError() {
        stop();
        if (onCloudListener != null) {
            onCloudListener.onUploadStatus(0);
        }
    }


    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isRunning = false;
    }


    private void startPolling(String id) {
        isRunning = true;

        timer = new Timer();
        // With delay 0 and period 3000 ms, the first check runs at once on the Timer's thread and
        // then every three seconds until stop cancels it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkUploadStatus(id);
            }
        }, 0, 3000);
    }

    private void checkUploadStatus(String id) {

        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // listener is always called on the UI thread.
        BaseRequestFile.getInstance().getApiService().CheckStateApi(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserverFile<CheckCloudState>() {

                    @Override
                    public void onSuccess(BaseResponse<CheckCloudState> data) {
                        String docId = data.getResult().getId();
                        int status = data.getResult().getStatus();
                        // The local record is refreshed with the server's status before that
                        // status is acted on, whatever its value.
                        OftenUtils.refreshCloudRecord(docId, status);

                        if (status == 1) {
                            if (onCloudListener != null) {
                                onCloudListener.onUploadStatus(2);
                            }
                        } else if (status == 2) {
                            stop();
                            if (onCloudListener != null) {
                                onCloudListener.onUploadStatus(1);
                            }
                        } else if (status == 3) {
                            stop();
                            OftenUtils.removeCloudRecord(docId);
                            if (onCloudListener != null) {
                                onCloudListener.onUploadStatus(0);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }

                });


    }

    /**
     * Clears the listener but leaves the timer running; later polls still update records but
     * notify no one.
     */
    public void destroyListener() {
        if (onCloudListener != null) {
            onCloudListener = null;
        }
    }

}

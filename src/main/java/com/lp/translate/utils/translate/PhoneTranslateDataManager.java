/*
 * Builds the transcript of a call from recognizer results and saves it to history. addMiddleData
 * keeps one row per utterance and rewrites it with each partial result. On the final result it
 * moves to the next utterance and saves a JSON snapshot on a background thread. setDefaultData
 * stores the call's country, number and names and clears the transcript for a new call, while
 * saveHistory saves the current rows on demand. The listener hears which row changed or that
 * everything was cleared.
 */
package com.lp.translate.utils.translate;

import android.os.Handler;
import android.os.Looper;

import com.lp.translate.model.PhoneMessageBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.tc.OnTranslateDataListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton transcript of the current call. All mutations of the list are posted, in order, to
 * the main thread, where the call screen's adapter reads the list, and run under translateLock.
 */
public class PhoneTranslateDataManager {

    private static volatile PhoneTranslateDataManager instance;
    private final List<PhoneMessageBean> phoneMessageBeans = new ArrayList<>();
    private final Object translateLock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps the utterance counter dataPos to its row index; the BigInteger id passed in is stored
     * on the row but not used for lookup.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();
    /**
     * Number of the utterance now being built, starting at 1 and advanced by each final result.
     */
    private int dataPos = 1;
    private OnTranslateDataListener listener;
    private String country;
    private String phoneNumber;
    private String fromName;
    private String toName;

    private PhoneTranslateDataManager() {
    }

    public static PhoneTranslateDataManager getInstance() {
        if (instance == null) {
            synchronized (PhoneTranslateDataManager.class) {
                if (instance == null) {
                    instance = new PhoneTranslateDataManager();
                }
            }
        }
        return instance;
    }

    public void setListener(OnTranslateDataListener listener) {
        this.listener = listener;
    }

    /**
     * Example: partials for utterance 1 create row 0 and then rewrite its texts; the final one
     * also sets dataPos to 2, so the next result creates row 1. A row keeps the id and isMine of
     * its first result.
     */
    public void addMiddleData(BigInteger id, String message, String result, boolean isMine, long historyId, String countryCode, long time, boolean isLast) {//添加消息内容数据
        // Captured now so that a setDefaultData call before the posted task runs cannot change the
        // details saved with this result.
        String callCountry = country, callPhone = phoneNumber, callFromName = fromName, callToName = toName;
        mainHandler.post(() -> {
            int updatePosition;
            synchronized (translateLock) {
                Integer indexRef = idIndexMap.get(dataPos);
                if (indexRef != null) {
                    updatePosition = indexRef;
                    phoneMessageBeans.get(indexRef).setOriginalText(message);
                    phoneMessageBeans.get(indexRef).setTranslatedText(result);
                } else {
                    PhoneMessageBean phoneMessageBean = new PhoneMessageBean(id, message, result, isMine);
                    phoneMessageBeans.add(phoneMessageBean);
                    updatePosition = phoneMessageBeans.size() - 1;
                    idIndexMap.put(dataPos, updatePosition);
                }

                if (isLast) {
                    dataPos++;
                    // Serialises a copy under the lock; the duration is whole seconds, so 65400 ms
                    // becomes "65s".
                    String json = JsonUtils.setJson(new ArrayList<>(phoneMessageBeans));
                    new Thread(() -> OftenUtils.addPhoneTranslateHistory(historyId, callCountry, callPhone, time / 1000 + "s", json, countryCode, callFromName, callToName)).start();
                }
            }

            // Read once so that a destroy on another thread cannot null it between the check and
            // the call.
            OnTranslateDataListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onScrollBottom(updatePosition, "updateTextAndTranslate");
            }
        });
    }

    /**
     * Copies under the lock on the caller thread, so additions still queued for the main thread are
     * not included.
     */
    public void saveHistory(long historyId, String countryCode, long time) {//保存翻译历史
        ArrayList<PhoneMessageBean> beans;
        synchronized (translateLock) {
            beans = new ArrayList<>(phoneMessageBeans);
        }
        String json = JsonUtils.setJson(beans);
        new Thread(() -> OftenUtils.addPhoneTranslateHistory(historyId, country, phoneNumber, time / 1000 + "s", json, countryCode, fromName, toName)).start();
    }

    public void setDefaultData(String country, String phone, String fromName, String toName) {//默认国家及电话相关数据
        this.country = country;
        this.phoneNumber = phone;
        this.fromName = fromName;
        this.toName = toName;
        // Posted to the same main-thread queue, so the reset runs after any addMiddleData tasks
        // already posted.
        mainHandler.post(() -> {
            synchronized (translateLock) {
                dataPos = 1;
                idIndexMap.clear();
                phoneMessageBeans.clear();
                if (listener != null) {
                    listener.onRefreshAll();
                }
            }
        });
    }

    public boolean isEmpty() {
        synchronized (translateLock) {
            return phoneMessageBeans.isEmpty();
        }
    }

    public List<PhoneMessageBean> getList() {
        synchronized (translateLock) {
            // Returns the live list; callers read it on the main thread without holding the
            // lock.
            return phoneMessageBeans;
        }
    }

    /**
     * Clears at once on the caller thread rather than posting, so addMiddleData tasks still queued
     * run afterwards against the empty list and find no listener.
     */
    public void destroy() {
        synchronized (translateLock) {
            phoneMessageBeans.clear();
            idIndexMap.clear();
            dataPos = 1;
        }
        listener = null;
    }

}

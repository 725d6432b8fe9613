/*
 * Builds a two-language dialogue record from top/bottom text pairs, kept in memory, as a JSON
 * string and in a TranslationRecord row keyed by fileId. addMiddleData updates the current slot
 * and advances it on a final result, appending to the JSON incrementally. Once the fifth finished
 * pair arrives, the text gathered from the first five goes to the listener a single time for a
 * title. Work runs on one single-thread executor under translateLock. setDefaultData must run
 * first to set fileId and the language names.
 */
package com.lp.translate.utils.tc;

import android.text.TextUtils;

import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.model.BilingualBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class BilingualDataManager {
    private static volatile BilingualDataManager instance;
    // 数据容器
    private long fileId;
    private String fromName = "", toName = "";
    private final List<BilingualBean.BilingualData> bilingualDataList = new ArrayList<>();

    // ID到List位置的映射
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();

    // 锁对象
    private final Object translateLock = new Object();
    /**
     * Slot number of the pair being built; it advances after each final result.
     */
    private int dataPos = 1; // 1-based索引

    // json字符串缓冲区
    private final StringBuilder jsonBuilder = new StringBuilder(8192);
    /**
     * True once jsonBuilder holds an object, so the next one is preceded by a comma.
     */
    private boolean hasJsonData = false;

    private final TranslationRecordDao translationRecordDao;
    // 标记需要完全重建JSON
    private boolean needRebuildJson = false;

    // 后台线程
    private ExecutorService executorService;

    private Long currentFileId;
    private TranslationRecord cacheRecord;

    private OnBilingualDataListener listener;
    /**
     * Guards onAiTitle so it fires at most once per session; reset in setDefaultData.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    /**
     * Text of up to the first five finished pairs, sent as the title input.
     */
    private final StringBuilder aiData = new StringBuilder(8192);

    public static BilingualDataManager getInstance() {
        if (instance == null) {
            synchronized (BilingualDataManager.class) {
                if (instance == null) {
                    instance = new BilingualDataManager();
                }
            }
        }
        return instance;
    }

    private BilingualDataManager() {
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
    }

    private void ensureExecutor() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
    }

    public void setListener(OnBilingualDataListener listener) {
        this.listener = listener;
    }

    /**
     * Partial results overwrite the current slot; only a final result advances it and rebuilds or
     * appends the JSON.
     */
    public void addMiddleData(BigInteger id, String topText, String bottomText, long nowTime, String nowTimeCount, String path, boolean isEnd) {
        ensureExecutor();
        executorService.submit(() -> {
            // 缓存结果
            String jsonResult;
            boolean shouldGenerateTitle = false;
            String aiTitleData = null;
            int dataIndex;
            synchronized (translateLock) {
                // 插入数据
                Integer index = idIndexMap.get(dataPos);
                if (index != null) {
                    bilingualDataList.get(index).setTopText(topText);
                    bilingualDataList.get(index).setBottomText(bottomText);
                    dataIndex = index;
                } else {
                    BilingualBean.BilingualData data = new BilingualBean.BilingualData(id, topText, bottomText);
                    bilingualDataList.add(data);
                    dataIndex = bilingualDataList.size() - 1;
                    idIndexMap.put(dataPos, dataIndex);
                }
                // 只有成品才存库
                if (isEnd) {
                    dataPos++;
                    // 仅前5条用于ai生成标题，不够5条不生成
                    if (bilingualDataList.size() <= 5) {
                        aiData.append(topText).append(bottomText).append(" ");
                    }
                    if (needRebuildJson) {
                        rebuildJson();
                    } else {
                        appendOne(bilingualDataList.get(dataIndex));
                    }
                }
                jsonResult = isEnd ? buildFinalJson() : null;
                // Fires when the fifth pair finishes (size exactly 5); compareAndSet lets only one
                // call win.
                if (isEnd && bilingualDataList.size() == 5 && isAiTitle.compareAndSet(false, true)) {
                    shouldGenerateTitle = true;
                    aiTitleData = aiData.toString();
                }
            }
            // 只有成品才存库
            if (isEnd)
                saveOrUpdateDb(nowTime, nowTimeCount, jsonResult, path);
            // Runs on the worker thread and passes an empty update type.
            if (listener != null) {
                listener.onScrollBottom(dataIndex, "");
                if (shouldGenerateTitle && !TextUtils.isEmpty(aiTitleData)) {
                    listener.onAiTitle(aiTitleData);
                }
            }
        });
    }

    // ---------------- JSON ----------------

    private void appendOne(BilingualBean.BilingualData data) {
        if (hasJsonData) jsonBuilder.append(",");
        hasJsonData = true;
        jsonBuilder.append("{")
                .append("\"id\":\"").append(data.getId()).append("\",")
                .append("\"topText\":\"").append(escape(data.getTopText())).append("\",")
                .append("\"bottomText\":\"").append(escape(data.getBottomText())).append("\"")
                .append("}");
    }

    /**
     * The builder holds objects only here; buildFinalJson supplies the brackets.
     */
    private void rebuildJson() {
        jsonBuilder.setLength(0);
        hasJsonData = false;
        for (BilingualBean.BilingualData item : bilingualDataList) {
            appendOne(item);
        }
        needRebuildJson = false;
    }

    /**
     * Wraps the pair array with the record id and both language names, e.g.
     * {"bilingualId":7,...,"bilingualData":[{..}]}.
     */
    private String buildFinalJson() {
        return "{"
                + "\"bilingualId\":" + fileId + ","
                + "\"topKeyName\":\"" + escape(fromName) + "\","
                + "\"bottomKeyName\":\"" + escape(toName) + "\","
                + "\"bilingualData\":" + "[" + jsonBuilder + "]"
                + "}";
    }

    private String escape(String s) {
        if (s == null) return "";
        return s
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * The row is keyed by fileId; nowTime is only used for the total time here, e.g. 65000 gives
     * "65s". New rows always get the dialogue type.
     */
    private void saveOrUpdateDb(long nowTime, String nowTimeCount, String json, String path) {
        // 记录缓存
        if (cacheRecord == null || currentFileId == null || !currentFileId.equals(fileId)) {
            currentFileId = fileId;
            cacheRecord = translationRecordDao.load(fileId);
        }
        // 总时间
        String totalTime = nowTime / 1000 + "s";
        // 判空插入
        if (cacheRecord == null) {
            cacheRecord = new TranslationRecord(
                    fileId,
                    totalTime,
                    nowTimeCount,
                    Constant.DialogueType,
                    json,
                    path,
                    fromName,
                    toName
            );
            translationRecordDao.insert(cacheRecord);
        } else {
            // 更新
            cacheRecord.setName(nowTimeCount);
            cacheRecord.setTotalTime(totalTime);
            // 关键性功能：数据本身
            cacheRecord.setRecordJson(json);
            // 路径和语言不更新
            translationRecordDao.update(cacheRecord);
        }
    }

    /**
     * Rebuilds the full JSON for a final save, queued on the single worker behind pending updates,
     * then clears the cache so the next save reloads.
     */
    public void saveHistory(long nowTime, String nowTimeCount, String path) {
        ensureExecutor();
        executorService.execute(() -> {
            rebuildJson();
            saveOrUpdateDb(nowTime, nowTimeCount, buildFinalJson(), path);
            cacheRecord = null;
            currentFileId = null;
        });
    }

    /**
     * The title state is reset at once on the caller's thread; names, fileId and the data reset are
     * queued behind pending tasks. fromName and toName go into both the JSON and any newly
     * inserted record.
     */
    public void setDefaultData(String fromName, String toName, long fileId) {
        isAiTitle.set(false);
        aiData.setLength(0);
        ensureExecutor();
        executorService.execute(() -> {
            synchronized (translateLock) {
                this.fromName = fromName;
                this.toName = toName;
                this.fileId = fileId;
                dataPos = 1;
                idIndexMap.clear();
                bilingualDataList.clear();
                // 方括号由buildFinalJson添加
                jsonBuilder.setLength(0);
                hasJsonData = false;
                needRebuildJson = false;
                cacheRecord = null;
                currentFileId = null;
                if (listener != null) {
                    listener.onRefreshAll();
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy; the lock is released on return.
     */
    public List<BilingualBean.BilingualData> getList() {
        synchronized (translateLock) {
            return bilingualDataList;
        }
    }

    public boolean isEmpty() {
        synchronized (translateLock) {
            return bilingualDataList.isEmpty();
        }
    }

    /**
     * The reset is queued behind pending tasks and shutdown lets them finish; with no executor it
     * runs inline. The listener is cleared at once, so queued tasks skip their callbacks. The
     * title state is left for setDefaultData to reset.
     */
    public void destroy() {
        Runnable reset = () -> {
            synchronized (translateLock) {
                bilingualDataList.clear();
                idIndexMap.clear();
                dataPos = 1;
                jsonBuilder.setLength(0);
                hasJsonData = false;
                needRebuildJson = false;
                cacheRecord = null;
                currentFileId = null;
            }
        };
        if (executorService != null) {
            executorService.execute(reset);
            executorService.shutdown();
            executorService = null;
        } else {
            reset.run();
        }
        listener = null;
    }
}

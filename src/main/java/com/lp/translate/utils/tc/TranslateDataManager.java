/*
 * Holds the current session's transcribed and translated segments in memory and saves them as a
 * hand-built JSON array in one TranslationRecord row. addMiddleData, saveHistory and
 * setDefaultData run as tasks on one single-thread executor, in the order they are submitted. The
 * mark, label and photo calls run on the caller's thread under translateLock. dataPos counts
 * finished segments, and idIndexMap maps it to the list index of the segment being built. The JSON
 * is grown piece by piece and closed on each save. Any edit to an earlier segment forces a full
 * rebuild. setDefaultData must run before the first save because it writes the opening bracket.
 */
package com.lp.translate.utils.tc;

import com.hjq.toast.ToastUtils;
import com.lp.translate.base.MyApplication;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.DateUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TranslateDataManager {
    private static volatile TranslateDataManager instance;

    private OnTranslateDataListener listener;
    private ExecutorService executorService;

    /**
     * List of segments in display order; the indices stored in idIndexMap and passed to the
     * listener point into this list.
     */
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    private final Object translateLock = new Object();

    /**
     * Starts at 1 and goes up by one each time a segment is saved. It is the key of the segment
     * currently being built.
     */
    private int dataPos = 1;
    /**
     * Maps a dataPos value to that segment's index in translateBeans. A missing key means no
     * segment is in progress yet for that position.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();

    private final TranslationRecordDao translationRecordDao;
    private Long currentFileId;
    private int functionType;
    private String fromName, toName;

    /**
     * Holds "[" followed by the saved objects separated by commas, with no closing bracket, so
     * that new objects can be appended.
     */
    private final StringBuilder jsonBuilder = new StringBuilder(8192);
    private boolean hasJsonData = false;
    /**
     * Set by mark, label and photo edits, which change segments already written into jsonBuilder.
     * The next save then regenerates the whole array instead of appending.
     */
    private boolean needRebuildJson = false;

    /**
     * Row last loaded or inserted for currentFileId; it lets repeated saves of the same record
     * skip a database load.
     */
    private TranslationRecord cacheRecord;


    private TranslateDataManager() {
        ensureExecutor();
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
    }

    public static TranslateDataManager getInstance() {
        if (instance == null) {
            synchronized (TranslateDataManager.class) {
                if (instance == null) {
                    instance = new TranslateDataManager();
                }
            }
        }
        return instance;
    }

    public void setListener(OnTranslateDataListener listener) {
        this.listener = listener;
    }

    /**
     * 确保线程池存在
     */
    private void ensureExecutor() {
        // A single thread runs the queued tasks one at a time, so the updates to a segment are
        // applied in the order they arrived.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
    }


    //文字和翻译
    public void addMiddleData(BigInteger id, String origin, String translated, long startTime, String messageId, String remark, long nowTime, boolean isSave) {
        // After destroy() the executor is null until setDefaultData or saveHistory recreates it,
        // so one of them must run before this method.
        executorService.execute(() -> {
            int index;
            String sum = "";
            synchronized (translateLock) {
                // With dataPos 1 and no mapping, the first partial result creates index 0 and maps
                // 1→0. Later partials overwrite that text. A call with isSave true moves dataPos
                // to 2, so the next result creates index 1.
                Integer indexInteger = idIndexMap.get(dataPos);
                if (indexInteger != null) {
                    index = indexInteger;
                    if (isSave) {
                        translateBeans.get(indexInteger).setEndTime(nowTime);
                    }
                    translateBeans.get(indexInteger).setText(origin);
                    translateBeans.get(indexInteger).setTranslatedText(translated);
                } else {
                    // A new segment starts and ends at nowTime. If isSave is true its end time is
                    // final right away.
                    NewTranslateBean newTranslateBean = new NewTranslateBean(id, origin, translated, nowTime, nowTime, new ArrayList<>());
                    translateBeans.add(newTranslateBean);
                    index = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, index); // 建立 ID -> 下标 映射
                }

                if (isSave) {
                    dataPos++;
                    NewTranslateBean newTranslateBean = translateBeans.get(index);
                    if (needRebuildJson) {
                        rebuildJson();
                    } else {
                        appendOne(newTranslateBean);
                    }
                    sum = buildFinalJson();
                }
            }
            // The database write happens outside the lock but still on the executor thread.
            // startTime is used as the record's key.
            if (isSave) {
                saveOrUpdateDb(startTime, nowTime, messageId, sum, remark);
            }
            // The listener runs on the executor thread, not the main thread.
            OnTranslateDataListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onScrollBottom(index, "updateTextAndTranslate");
            }
        });
    }


    /**
     * 直接生成完整JSON（已加中括号）
     */
    private String buildFinalJson() {
        // Closes a copy of the array and leaves the builder open. For example, "[{a},{b}" gives
        // "[{a},{b}]".
        return jsonBuilder.toString() + "]";
    }

    /**
     * 追加一条数据到JSON
     */
    private void appendOne(NewTranslateBean bean) {
        if (hasJsonData) {
            jsonBuilder.append(",");
        }
        hasJsonData = true;

        // id and text fields are written as JSON strings, and times, markLength and textType as
        // bare numbers.
        jsonBuilder.append("{")
                .append("\"id\":\"").append(bean.getId()).append("\",")
                .append("\"text\":\"").append(escape(bean.getText())).append("\",")
                .append("\"translatedText\":\"").append(escape(bean.getTranslatedText())).append("\",")
                .append("\"starTime\":").append(bean.getStarTime()).append(",")
                .append("\"endTime\":").append(bean.getEndTime()).append(",")
                .append("\"markLength\":").append(bean.getMarkLength()).append(",")
                .append("\"textType\":").append(bean.getTextType()).append(",");

        jsonBuilder.append("\"picList\":");
        appendPicList(bean.getPicList());
        jsonBuilder.append(",");

        jsonBuilder.append("\"labelBeanList\":");
        appendLabelList(bean.getLabelBeanList());

        jsonBuilder.append("}");
    }

    /**
     * 全量重建JSON
     */
    private void rebuildJson() {
        jsonBuilder.setLength(0);
        jsonBuilder.append("[");
        hasJsonData = false;
        for (NewTranslateBean bean : translateBeans) {
            appendOne(bean);
        }
        needRebuildJson = false;
    }

    private void appendPicList(List<String> pics) {
        jsonBuilder.append("[");
        if (pics != null) {
            for (int i = 0; i < pics.size(); i++) {
                jsonBuilder.append("\"").append(escape(pics.get(i))).append("\"");
                if (i != pics.size() - 1) {
                    jsonBuilder.append(",");
                }
            }
        }
        jsonBuilder.append("]");
    }

    private void appendLabelList(List<NewTranslateBean.LabelBean> labels) {
        jsonBuilder.append("[");
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                NewTranslateBean.LabelBean labelBean = labels.get(i);
                jsonBuilder.append("{")
                        .append("\"nowTime\":").append(labelBean.getNowTime()).append(",")
                        .append("\"labelTime\":").append(labelBean.getLabelTime()).append(",")
                        .append("\"label\":\"").append(escape(labelBean.getLabel())).append("\"")
                        .append("}");
                if (i != labels.size() - 1) {
                    jsonBuilder.append(",");
                }
            }
        }
        jsonBuilder.append("]");
    }

    private String escape(String str) {
        if (str == null) return "";
        // Backslashes are doubled first, so the backslashes added for quotes and newlines are not
        // doubled again. For example, a"b becomes a\"b. A null value is written as an empty
        // string.
        return str.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }


    private void saveOrUpdateDb(long date, long nowTime, String messageId, String sum, String remarks) {
        // The row is loaded again only when the key changes or nothing is cached; otherwise the
        // cached row is reused.
        if (cacheRecord == null || currentFileId == null || !currentFileId.equals(date)) {
            currentFileId = date;
            cacheRecord = translationRecordDao.load(date);
        }
        // Whole seconds, rounded down; 65432 ms gives "65s".
        String totalTime = nowTime / 1000 + "s";
        if (cacheRecord == null) {
            cacheRecord = new TranslationRecord(date, totalTime, messageId, functionType, sum, remarks, fromName, toName);
            translationRecordDao.insert(cacheRecord);
        } else {
            cacheRecord.setName(messageId);
            cacheRecord.setTotalTime(totalTime);
            cacheRecord.setRecordJson(sum);
            translationRecordDao.update(cacheRecord);
        }
    }

    public void markText() {
        synchronized (translateLock) {
            // Marks the segment being built if there is one, otherwise the last saved one. If
            // neither exists, nothing happens.
            Integer integer = idIndexMap.get(dataPos);
            if (integer != null) {
                refreshMark(integer);
            } else {
                Integer integer1 = idIndexMap.get(dataPos - 1);
                if (integer1 != null) {
                    refreshMark(integer1);
                }
            }
        }
    }

    private void refreshMark(Integer integer) {
        // Marks the whole current text and sets textType to 2. The listener is called on the
        // caller's thread while the lock is held.
        int length = translateBeans.get(integer).getText().length();
        translateBeans.get(integer).setMarkLength(length);
        translateBeans.get(integer).setTextType(2);
        needRebuildJson = true;
        if (listener != null) {
            listener.onScrollBottom(integer, "updateMark");
        }
    }


    public void addLabel() {
        synchronized (translateLock) {
            Integer integer = idIndexMap.get(dataPos);
            List<NewTranslateBean.LabelBean> labelBeanList;
            int pos;
            String text;
            // Needs at least one segment in the list. The label list is copied so the receiver can
            // change it without touching the stored segment.
            if (integer != null) {
                text = translateBeans.get(integer).getText();
                labelBeanList = translateBeans.get(integer).getLabelBeanList();
                if (labelBeanList == null) {
                    labelBeanList = new ArrayList<>();
                }
                labelBeanList = new ArrayList<>(labelBeanList);
                pos = integer;
            } else {
                pos = translateBeans.size() - 1;
                text = translateBeans.get(pos).getText();
                labelBeanList = translateBeans.get(pos).getLabelBeanList();
                if (labelBeanList == null) {
                    labelBeanList = new ArrayList<>();
                }
                labelBeanList = new ArrayList<>(labelBeanList);
            }
            if (listener != null) {
                listener.onAddLabel(labelBeanList, pos, text);
            }
        }
    }

    /**
     * Adds the new label to the list it is given, then stores a copy at pos. pos must be a valid
     * index, such as the one passed to onAddLabel.
     */
    public void addLabelData(List<NewTranslateBean.LabelBean> labelBeanList,String label, long rewindTime, int pos) {
        long nowTime = DateUtils.getNowTime();
        if (labelBeanList == null) {
            labelBeanList = new ArrayList<>();
        }
        labelBeanList.add(new NewTranslateBean.LabelBean(nowTime, rewindTime, label));
        synchronized (translateLock) {
            translateBeans.get(pos).setLabelBeanList(new ArrayList<>(labelBeanList));
            needRebuildJson = true;
        }
        if (listener != null) {
            listener.onScrollBottom(pos, "updateLabel");
        }
    }

    public void addPhoto(String uri) {
        synchronized (translateLock) {
            Integer integer = idIndexMap.get(dataPos);
            if (integer != null) {
                refreshPhoto(integer, uri);
            } else {
                Integer integer1 = idIndexMap.get(dataPos - 1);
                if (integer1 != null) {
                    refreshPhoto(integer1, uri);
                }
            }
        }
    }

    private void refreshPhoto(Integer integer, String uri) {
        translateBeans.get(integer).getPicList().add(uri);
        // The URI is added before the limit check. When the count passes 4, only the toast is
        // shown and no rebuild is flagged, so the extra photo reaches the JSON at the next full
        // rebuild.
        if (translateBeans.get(integer).getPicList().size() > 4) {
            ToastUtils.show("当前界面记录最多展示4条，详情请在历史记录中查看");
            return;
        }
        needRebuildJson = true;
        if (listener != null) {
            listener.onScrollBottom(integer, "updatePic");
        }
    }

    public void saveHistory(long date, String name, String remark, long nowTime) {
        ensureExecutor();
        executorService.execute(() -> {
            synchronized (translateLock) {
                long startTime = 0;
                // Each segment's start time becomes the previous segment's end time, and the first
                // starts at 0. End times 3000 and 7000 give start times 0 and 3000.
                for (NewTranslateBean bean : translateBeans) {
                    bean.setStarTime(startTime);
                    startTime = bean.getEndTime();
                }
                rebuildJson();
                String sum = buildFinalJson();
                saveOrUpdateDb(date, nowTime, name, sum, remark);
                // Clearing the cache makes the next save load the row from the database again.
                cacheRecord = null;
                currentFileId = null;
            }
        });
    }


    public void setDefaultData(int functionType, String languagesKey) {
        // The language names are set right away on the caller's thread. The data reset waits
        // behind any tasks already queued.
        this.functionType = functionType;
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(languagesKey);
        fromName = lanHistoryBean != null ? lanHistoryBean.getFromName() : "";
        toName = lanHistoryBean != null ? lanHistoryBean.getToName() : "";
        ensureExecutor();
        executorService.execute(() -> {
            synchronized (translateLock) {
                dataPos = 1;
                idIndexMap.clear();
                translateBeans.clear();
                jsonBuilder.setLength(0);
                jsonBuilder.append("[");
                hasJsonData = false;
                needRebuildJson = false;
                cacheRecord = null;
                currentFileId = null;
                OnTranslateDataListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onRefreshAll();
                }
            }
        });
    }

    public boolean isEmpty() {
        synchronized (translateLock) {
            return translateBeans.isEmpty();
        }
    }

    public List<NewTranslateBean> getList() {
        synchronized (translateLock) {
            // Returns the live internal list, not a copy, so later changes show through it.
            return translateBeans;
        }
    }

    public void destroy() {
        synchronized (translateLock) {
            translateBeans.clear();
            idIndexMap.clear();
            dataPos = 1;
            jsonBuilder.setLength(0);
            hasJsonData = false;
            needRebuildJson = false;
            cacheRecord = null;
            currentFileId = null;
        }
        if (executorService != null) {
            // shutdownNow discards queued tasks that have not started.
            executorService.shutdownNow();
            executorService = null;
        }
        listener = null;
    }

    public int getDataSize() {
        synchronized (translateLock) {
            return translateBeans.size();
        }
    }
}

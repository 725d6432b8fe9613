/*
 * Collects live sentence results (original text plus translation) into an in-memory list, mirrors
 * them as a JSON array string, and stores that string in a TranslationRecord row keyed by nowTime.
 * addMiddleData updates the entry for the current slot on each call and moves to the next slot
 * when isEnd is true. Each finished sentence is also sent to an aiPolish request, whose result
 * replaces the translation and rewrites the row. All list, map and JSON state is guarded by
 * translateLock. Mutations and DB writes are queued on one single-thread executor, so they apply
 * in submission order. setDefaultData resets a session and sets the language names, saveHistory
 * finalises it, and destroy stops both executors.
 */
package com.lp.translate.utils.tc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide singleton; its state survives between screens until setDefaultData or destroy
 * resets it.
 */
public class AiTranslateDataManager {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AiTranslateDataManager instance;
    // 数据容器
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    private final TranslationRecordDao translationRecordDao;
    // 锁对象
    private final Object translateLock = new Object();
    /**
     * Slot number of the sentence being built; idIndexMap turns it into a list index. For example,
     * all partial results of the first sentence hit key 1; after its isEnd call dataPos is 2, and
     * the next call creates a new bean at list index 1.
     */
    private int dataPos = 1; // 1-based索引

    // ID到List位置的映射
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();

    // json字符串缓冲区
    private final StringBuilder jsonBuilder = new StringBuilder(8192);
    /**
     * True once jsonBuilder holds at least one object, so appendOne knows to write a separating
     * comma first.
     */
    private boolean hasJsonData = false;

    // 标记需要完全重建JSON
    private boolean needRebuildJson = false;

    // 后台线程
    private ExecutorService executorService;
    /**
     * Three threads for polish requests, so several may be in flight at once and finish out of
     * order; results are funnelled back through executorService.
     */
    private ExecutorService aiExecutor;

    /**
     * Row last loaded or inserted, reused while nowTime stays the same so each save skips a DB
     * load.
     */
    private TranslationRecord cacheRecord;
    private Long currentFileId;

    /**
     * Callbacks run on executorService's thread, not on the main thread.
     */
    private OnTranslateDataListener listener;
    /**
     * Set by getName and written only into a newly inserted record.
     */
    private String fromName, toName;
    private int functionType;

    public static AiTranslateDataManager getInstance() {
        if (instance == null) {
            synchronized (AiTranslateDataManager.class) {
                if (instance == null) {
                    instance = new AiTranslateDataManager();
                }
            }
        }
        return instance;
    }

    public void setListener(OnTranslateDataListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the application's DaoSession to exist already, since the DAO is fetched here.
     */
    private AiTranslateDataManager() {
        aiExecutor = Executors.newFixedThreadPool(3);
        ensureExecutor();
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
    }

    /**
     * Recreates the worker when destroy has shut it down and set it to null.
     */
    private void ensureExecutor() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Called for every partial and final result of the current slot. Everything runs on the single
     * worker, so results apply in call order even when callers sit on different threads. The
     * executor comes from the constructor, setDefaultData or saveHistory.
     */
    public void addMiddleData(BigInteger id, String originalWord, String translatedText, long nowTime, String nowTimeCount, String path, long markLength, boolean isEnd) {
        executorService.execute(() -> {
            int dataIndex;
            // Stays empty for partial results; only an isEnd call builds and saves JSON.
            String json = "";

            synchronized (translateLock) {
                Integer index = idIndexMap.get(dataPos);
                if (index != null) {
                    // endTime only moves on the final result; a bean made here starts with both
                    // times equal to markLength.
                    if (isEnd)
                        translateBeans.get(index).setEndTime(markLength);
                    translateBeans.get(index).setText(originalWord);
                    translateBeans.get(index).setTranslatedText(translatedText);
                    dataIndex = index;
                } else {
                    // Both times start as markLength, with an empty, mutable picture list that
                    // refreshPhoto later adds to.
                    NewTranslateBean bean = new NewTranslateBean(id, originalWord, translatedText, markLength, markLength, new ArrayList<>());
                    translateBeans.add(bean);
                    dataIndex = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, dataIndex);
                }
                // 只有结束的句子才更新json
                if (isEnd) {
                    // Advancing the slot makes the next call create a new bean instead of
                    // overwriting this one.
                    dataPos++;
                    NewTranslateBean bean = translateBeans.get(dataIndex);
                    // 是否改变json数据
                    if (needRebuildJson) {
                        // 完全重建JSON
                        rebuildJson();
                    } else {
                        // 追加模式
                        appendOne(bean);
                    }
                    // Closing the array on a copy leaves jsonBuilder open for later appends.
                    json = buildFinalJson();
                }
            }
            // 只有结束的句子才存库，不走mainThread
            if (isEnd) {
                // Runs outside the lock but still on the single worker, so it cannot overlap
                // another save from this class.
                saveOrUpdateDb(nowTime, markLength, nowTimeCount, json, path);
            }
            // Fires for partial results too, so the UI can redraw the growing sentence.
            if (listener != null) {
                listener.onScrollBottom(dataIndex, "updateTextAndTranslate");
            }
            // 只有结束的句子才ai纠正
            if (isEnd) {
                startAiPolish(dataIndex, nowTime, markLength, nowTimeCount, path);
            }
        });
    }

    /**
     * Reads the sentence text under the lock, then posts it with the target language taken from
     * the WR_SUPER_AI setting, falling back to a fixed Chinese name. The response arrives on the
     * main thread and is handed back to executorService, so the edit and the DB write queue behind
     * pending updates.
     */
    private void startAiPolish(int dataIndex, long nowTime, long markLength, String nowTimeCount, String path) {
        // destroy shuts this pool down without clearing it, so it is rebuilt here on first use
        // afterwards.
        if (aiExecutor == null || aiExecutor.isShutdown()) {
            aiExecutor = Executors.newFixedThreadPool(3);
        }
        aiExecutor.execute(() -> {
            String text;
            NewTranslateBean bean;
            synchronized (translateLock) {
                // The list may have been cleared by setDefaultData or destroy before this task
                // ran.
                if (dataIndex >= translateBeans.size()) return;
                bean = translateBeans.get(dataIndex);
                text = bean.getText();
            }
            LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(SpConstants.WR_SUPER_AI);
            String toName1 = lanHistoryBean != null ? lanHistoryBean.getToName() : "简体中文";

            JSONObject body = new JSONObject();
            body.put("text", text);
            body.put("to", toName1);
            BaseRequest.getInstance()
                    .getApiService()
                    .aiPolish(BaseRequest.toJson(body.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            // An empty result leaves the recognised translation as it is.
                            String result = response.getResult();
                            if (!TextUtils.isEmpty(result)) {
                                // A final holder, so the JSON built inside the synchronized block
                                // can be read after it within the lambda.
                                AtomicReference<String> json = new AtomicReference<>("");
                                // destroy sets executorService to null, so a response that arrives
                                // afterwards is dropped.
                                if(executorService!=null)
                                executorService.execute(() -> {
                                    synchronized (translateLock) {
                                        // 再次校验，因为数据可能已被清空
                                        if (dataIndex >= translateBeans.size() || translateBeans.get(dataIndex) != bean) return;
                                        translateBeans.get(dataIndex).setTranslatedText(result);
                                        // The edited entry is already written into jsonBuilder, so
                                        // appending cannot change it; rebuildJson rewrites the
                                        // whole array and clears this flag again.
                                        needRebuildJson = true;
                                        rebuildJson();
                                        json.set(buildFinalJson());
                                    }
                                    // Writes to the row keyed by the nowTime captured when this
                                    // sentence ended.
                                    saveOrUpdateDb(nowTime, markLength, nowTimeCount, json.get(), path);
                                    if (listener != null) {
                                        listener.onScrollBottom(dataIndex, "updateTextAndTranslate");
                                    }
                                });
                            }
                        }

                        // Failures are ignored; the sentence keeps its original translation.
                        @Override
                        public void onError(String msg) {

                        }
                    });
        });
    }

    // ---------------- JSON ----------------
    private String buildFinalJson() {
        // jsonBuilder holds the opening bracket and the objects but no closing bracket. For
        // example, "[{..},{..}" becomes "[{..},{..}]", and a freshly reset builder gives "[]".
        return jsonBuilder.toString() + "]";
    }

    // 追加单条数据
    private void appendOne(NewTranslateBean bean) {
        if (hasJsonData) jsonBuilder.append(",");
        hasJsonData = true;
        // id is written as a JSON string and the numeric fields are written raw.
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

    // 完全重建JSON
    private void rebuildJson() {
        // Used when an earlier entry has changed; it reopens the array and writes every bean again
        // in list order.
        jsonBuilder.setLength(0);
        jsonBuilder.append("[");
        hasJsonData = false;
        for (NewTranslateBean item : translateBeans) {
            appendOne(item);
        }

        needRebuildJson = false;
    }

    // 追加图片列表
    private void appendPicList(List<String> pics) {
        // A null list is written as an empty array.
        jsonBuilder.append("[");
        if (pics != null) {
            for (int i = 0; i < pics.size(); i++) {
                jsonBuilder.append("\"")
                        .append(escape(pics.get(i)))
                        .append("\"");
                if (i != pics.size() - 1) {
                    jsonBuilder.append(",");
                }
            }
        }
        jsonBuilder.append("]");
    }

    // 追加标签列表
    private void appendLabelList(List<NewTranslateBean.LabelBean> list) {
        jsonBuilder.append("[");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                NewTranslateBean.LabelBean label = list.get(i);
                jsonBuilder.append("{")
                        .append("\"nowTime\":").append(label.getNowTime()).append(",")
                        .append("\"labelTime\":").append(label.getLabelTime()).append(",")
                        .append("\"label\":\"")
                        .append(escape(label.getLabel()))
                        .append("\"")
                        .append("}");
                if (i != list.size() - 1) {
                    jsonBuilder.append(",");
                }
            }
        }
        jsonBuilder.append("]");
    }

    /**
     * Backslashes are doubled first, so the backslashes added for quotes and newlines are not
     * doubled again; a"b becomes a\"b. A null string is written as empty text.
     */
    private String escape(String s) {
        if (s == null) return "";
        return s
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Inserts the row on first save for this nowTime, otherwise updates the name, total time and
     * JSON of the cached row.
     */
    private void saveOrUpdateDb(long nowTime, long markLength, String nowTimeCount, String json, String path) {
        // 记录缓存
        if (cacheRecord == null || currentFileId == null || !currentFileId.equals(nowTime)) {
            currentFileId = nowTime;
            cacheRecord = translationRecordDao.load(nowTime);
        }
        // 总时间
        String totalTime = markLength / 1000 + "s";
        // 判空插入
        if (cacheRecord == null) {
            cacheRecord = new TranslationRecord(
                    nowTime,
                    totalTime,
                    nowTimeCount,
                    functionType,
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
     * Marks the current slot, or the last finished sentence when the current slot has no bean yet.
     * Example: after sentence 3 ends, dataPos is 4 with no entry, so key 3 is marked.
     */
    public void markText() {
        synchronized (translateLock) {
            Integer index = idIndexMap.get(dataPos);
            if (index != null) {
                refreshMark(index);
            } else {
                Integer index1 = idIndexMap.get(dataPos - 1);
                if (index1 != null) {
                    refreshMark(index1);
                }
            }
        }
    }

    private void refreshMark(Integer i) {
        // markLength becomes the character count of the text, and textType 2 flags the entry. The
        // JSON is only rebuilt at the next finished sentence or at saveHistory.
        int length = translateBeans.get(i).getText().length();
        translateBeans.get(i).setMarkLength(length);
        translateBeans.get(i).setTextType(2);
        needRebuildJson = true;
        if (listener != null) {
            listener.onScrollBottom(i, "updateMark");
        }
    }

    /**
     * Changes no data. It hands the listener a copy of the labels, so UI edits cannot reach the
     * bean's own list. When the current slot has no bean yet, the last list entry is used.
     */
    public void addLabel() {
        synchronized (translateLock) {
            Integer i = idIndexMap.get(dataPos);
            String text;
            List<NewTranslateBean.LabelBean> labelBeanList;
            int index;
            if (i != null) {
                text = translateBeans.get(i).getText();
                labelBeanList = translateBeans.get(i).getLabelBeanList() != null ?
                        new ArrayList<>(translateBeans.get(i).getLabelBeanList()) : new ArrayList<>();
                index = i;
            } else {
                index = translateBeans.size() - 1;
                text = translateBeans.get(index).getText();
                labelBeanList = translateBeans.get(index).getLabelBeanList() != null
                        ? new ArrayList<>(translateBeans.get(index).getLabelBeanList())
                        : new ArrayList<>();
            }
            if (listener != null) {
                listener.onAddLabel(labelBeanList, index, text);
            }
        }
    }

    /**
     * Runs on the caller's thread. It adds to the caller's list itself, then stores a copy on the
     * bean at the index the listener got from onAddLabel.
     */
    public void addLabelData(List<NewTranslateBean.LabelBean> labelBeanList, String label, long labelTime, int index) {
        long nowTime = DateUtils.getNowTime();
        List<NewTranslateBean.LabelBean> list = labelBeanList == null ? new ArrayList<>() : labelBeanList;
        list.add(new NewTranslateBean.LabelBean(nowTime, labelTime, label));
        synchronized (translateLock) {
            translateBeans.get(index).setLabelBeanList(new ArrayList<>(list));
            needRebuildJson = true;
        }
        if (listener != null) {
            listener.onScrollBottom(index, "updateLabel");
        }
    }
    /**
     * Uses the same fallback to the last finished sentence as markText.
     */
    public void addPhoto(String path) {
        synchronized (translateLock) {
            Integer i = idIndexMap.get(dataPos);
            if (i != null) {
                refreshPhoto(i, path);
            } else {
                Integer index = idIndexMap.get(dataPos - 1);
                if (index != null) {
                    refreshPhoto(index, path);
                }
            }
        }
    }

    /**
     * The path is added before the size check. A fifth photo makes the size 5: the toast shows and
     * the method returns without flagging a rebuild or notifying the listener.
     */
    private void refreshPhoto(Integer i, String path) {
            translateBeans.get(i).getPicList().add(path);
            if (translateBeans.get(i).getPicList().size() > 4) {
                ToastUtils.show("当前界面记录最多展示4条，详情请在历史记录中查看");
                return;
            }
            needRebuildJson = true;
            if (listener != null) {
                listener.onScrollBottom(i, "updatePic");
            }
    }

    /**
     * Before the final save it chains the times so each entry starts where the previous one ended.
     * For example, end times 3000 and 7000 give start times 0 and 3000. The cache is cleared
     * afterwards so the next save reloads its row.
     */
    public void saveHistory(long nowTime, String nowTimeCount, String path, long markLength) {
        ensureExecutor();
        executorService.execute(() -> {
            synchronized (translateLock) {
                long time = 0;
                for (NewTranslateBean item : translateBeans) {
                    item.setStarTime(time);
                    time = item.getEndTime();
                }
                rebuildJson();
                saveOrUpdateDb(nowTime, markLength, nowTimeCount, buildFinalJson(), path);
                cacheRecord = null;
                currentFileId = null;
            }
        });
    }

    /**
     * The function type and language names are set at once on the caller's thread, while the data
     * reset is queued behind pending tasks.
     */
    public void setDefaultData(int functionType, String languagesKey) {
        this.functionType = functionType;
        getName(languagesKey);
        ensureExecutor();
        executorService.execute(() -> {
            synchronized (translateLock) {
                dataPos = 1;
                idIndexMap.clear();
                translateBeans.clear();
                jsonBuilder.setLength(0);
                // This builder keeps the opening bracket, which buildFinalJson relies on.
                jsonBuilder.append("[");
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

    private void getName(String languagesKey) {
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(languagesKey);
        fromName = lanHistoryBean != null ? lanHistoryBean.getFromName() : MyApplication.getInstance().getString(R.string.english);
        toName = lanHistoryBean != null ? lanHistoryBean.getToName() : MyApplication.getInstance().getString(R.string.chinese);
    }

    public boolean isEmpty() {
        synchronized (translateLock) {
            return translateBeans.isEmpty();
        }
    }

    /**
     * Returns the live list, not a copy; the lock is released on return, so later reads by the
     * caller are not guarded.
     */
    public List<NewTranslateBean> getList() {
        synchronized (translateLock) {
            return translateBeans;
        }
    }

    /**
     * Clears state and then stops both pools with shutdownNow, which interrupts running tasks and
     * drops queued ones. executorService is set to null so ensureExecutor can make a new one.
     */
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
            executorService.shutdownNow();
            executorService = null;
        }
        if (aiExecutor != null) {
            aiExecutor.shutdownNow();
        }
        listener = null;
    }

    public int getDataSize() {
        synchronized (translateLock) {
            return translateBeans.size();
        }
    }
}

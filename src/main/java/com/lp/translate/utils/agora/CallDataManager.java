/*
 * Builds the ordered list of chat bubbles for a call from streaming recognition results, updating
 * it on a single background thread. Each uid has a current position, and the key uid_position
 * identifies one bubble. Repeated partial results with the same key rewrite that bubble, and a
 * call with isNext advances the position so the next result opens a new bubble. After each change
 * the listener receives the index of the bubble touched. dataLock guards the maps and the list,
 * and executorLock guards the executor, which destroy shuts down and the next add recreates.
 */
package com.lp.translate.utils.agora;

import com.lp.translate.model.ChatMessageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 消息数据管理器
 *
 */
public class CallDataManager {

    private static volatile CallDataManager instance;
    private ExecutorService executorService;
    private OnDataListener onDataListener;
    /**
     * Maps each uid to its current bubble position, which counts as 1 while the uid is absent.
     */
    private final Map<String, Integer> uidDataPosMap = new HashMap<>();
    /**
     * Maps each uid_position key to that bubble's index in chatMessageBeans.
     */
    private final Map<String, Integer> idIndexMap = new HashMap<>();
    private final List<ChatMessageBean> chatMessageBeans = new CopyOnWriteArrayList<>();
    private final Object executorLock = new Object();
    private final Object dataLock = new Object();

    private CallDataManager() {
        ensureExecutor();
    }

    public static CallDataManager getInstance() {
        if (instance == null) {
            synchronized (CallDataManager.class) {
                if (instance == null) {
                    instance = new CallDataManager();
                }
            }
        }
        return instance;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onScrollBottom(int scrollBottomCount, String msg);
    }

    /**
     * Recreates the executor after destroy or any shutdown, so the singleton stays usable for the
     * next call.
     */
    private void ensureExecutor() {
        synchronized (executorLock) {
            if (executorService == null || executorService.isShutdown() || executorService.isTerminated()) {
                executorService = Executors.newSingleThreadExecutor();
            }
        }
    }

    public void addMiddleData(String Recognize, String translation, String uid, boolean isNext) {
        // A null uid is treated as "", so all such results share the keys "_1", "_2" and so on.
        if (uid == null) uid = "";
        final String safeUid = uid;
        ensureExecutor();
        synchronized (executorLock) {
            if (executorService == null || executorService.isShutdown() || executorService.isTerminated()) return;
        }
        try {
            executorService.execute(() -> {
                int scrollPos;
                synchronized (dataLock) {
                    // Example for uid "A": the first call finds no position, builds key "A_1" and
                    // appends a bubble at index 0. A later call with isNext rewrites index 0 and
                    // moves the position to 2, so the next call builds "A_2" and appends at index
                    // 1.
                    int currentPos = uidDataPosMap.get(safeUid) != null ? uidDataPosMap.get(safeUid) : 1;
                    String key = createKey(safeUid, currentPos);

                    int index;
                    Integer idx = idIndexMap.get(key);
                    // The bounds check lets a stale index, such as one left over from before a
                    // clear, fall through to appending a new bubble.
                    if (idx != null && idx >= 0 && idx < chatMessageBeans.size()) {
                        ChatMessageBean existingBean = chatMessageBeans.get(idx);
                        existingBean.setOriginalText(Recognize);
                        existingBean.setTranslatedText(translation);
                        index = idx;
                    } else {
                        ChatMessageBean msg = new ChatMessageBean(Recognize, translation, safeUid);
                        chatMessageBeans.add(msg);
                        index = chatMessageBeans.size() - 1;
                        idIndexMap.put(key, index);
                    }
                    if (isNext) uidDataPosMap.put(safeUid, ++currentPos);
                    scrollPos = index;
                }
                // The listener is notified outside the lock, on the executor thread, not on the
                // main thread.
                notifyDataChanged(scrollPos);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String createKey(String uid, int pos) {
        return uid + "_" + pos;
    }

    /**
     * Returns the live list itself, not a snapshot, so callers see later additions.
     */
    public List<ChatMessageBean> getList() {
        synchronized (dataLock) {
            return chatMessageBeans;
        }
    }

    public int getDataSize() {
        synchronized (dataLock) {
            return chatMessageBeans.size();
        }
    }

    private void notifyDataChanged(int scrollPos) {
        if (onDataListener != null)
            onDataListener.onScrollBottom(scrollPos, "updateTextAndTranslate");
    }

    public void destroy() {
        synchronized (dataLock) {
            chatMessageBeans.clear();
            idIndexMap.clear();
        }
        synchronized (executorLock) {
            if (executorService != null) {
                // shutdownNow discards queued updates and interrupts the running one. The next
                // addMiddleData creates a new executor.
                executorService.shutdownNow();
                executorService = null;
            }
        }
        onDataListener = null;
    }
}

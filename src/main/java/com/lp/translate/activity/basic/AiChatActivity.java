/*
 * Runs an AI chat screen: a web page in a WebView draws the conversation, while the activity
 * stores messages with greenDAO, streams replies from the server and handles attachments. Each
 * message is kept in one of two places, chosen by selectKeyId. When it is empty, messages go to
 * the live chat table; otherwise they go to the session-record table under the selected session's
 * key. A send runs userMessage, then startStreamAi, then parseSseLine on each streamed line, and
 * the reply is saved when the stream completes; isStreaming blocks a second send meanwhile.
 * Attachments are uploaded first by uploadFile, which leaves the resulting URL in fileUrl for the
 * next send, and the session panel archives, switches, renames and deletes sessions.
 */
package com.lp.translate.activity.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityChatBinding;
import com.lp.translate.databinding.ItemAiSessionBinding;
import com.lp.translate.databinding.ItemSelectRecordBinding;
import com.lp.translate.databinding.PopupAddFileBinding;
import com.lp.translate.dialog.ChangeNameDialog;
import com.lp.translate.dialog.ReportChatDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.AiChatRecordDao;
import com.lp.translate.greendao.AiSessionDao;
import com.lp.translate.greendao.AiSessionRecordDao;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.AiChatRecord;
import com.lp.translate.greendaoBean.AiSession;
import com.lp.translate.greendaoBean.AiSessionRecord;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestChat;
import com.lp.translate.listener.OnComPressFile;
import com.lp.translate.model.AiImageBean;
import com.lp.translate.model.BilingualBean;
import com.lp.translate.model.DialogueTranslateBean;
import com.lp.translate.model.DoubleTranslateBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.AudioFileCopyUtils;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.GlideEngine;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.OssManager;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.utils.aiChat.WebViewManager;
import com.lp.translate.utils.cloud.ExportFileManager;
import com.lp.translate.utils.image.GlideUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.zibin.luban.api.Luban;
import top.zibin.luban.api.OnCompressListener;

/**
 * initView wires the screen once, initData fills the translation-record picker, and the remaining
 * methods react to taps, page callbacks and network results.
 */
public class AiChatActivity extends ViewBindingActivity<ActivityChatBinding> {
    /**
     * Holds the stream subscriptions; the balance path in parseSseLine clears it to stop a running
     * stream, and onDestroy clears it last.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private WebViewManager webViewManager;
    //select record
    private AiChatRecordDao aiChatRecordDao;
    /**
     * Source of the translation history shown in the record picker; a picked record is exported as
     * a PDF and attached to the chat.
     */
    private TranslationRecordDao translationRecordDao;
    /**
     * Session rows keyed by a string KeyId that addSessionData creates from the current time, so
     * newer sessions sort higher.
     */
    private AiSessionDao aiSessionDao;
    /**
     * Messages of archived sessions, each tagged with the KeyId of the session it belongs to.
     */
    private AiSessionRecordDao aiSessionRecordDao;

    /**
     * Adapter for the record picker, backed by translationRecords and refilled by initData.
     */
    private CommonAdapter<TranslationRecord> adapter;
    private final List<TranslationRecord> translationRecords = new ArrayList<>();
    /**
     * Collects the streamed reply text; it is emptied after completion, after an error and on the
     * balance stop, so each reply starts from nothing.
     */
    private final StringBuilder builder = new StringBuilder();
    /**
     * URL of the uploaded attachment, or empty when there is none; uploadFile sets it on success,
     * userMessage consumes and clears it, and the delete buttons clear it.
     */
    private String fileUrl = "";
    //---------------------session------------------
    private CommonAdapter<AiSession> adapterSession;
    /**
     * Backs the session panel; showAddPop refills it and the adapter's positions index into it.
     */
    private final List<AiSession> aiSessionsData = new ArrayList<>();
    private TipsDialog tipsDialog;
    private ReportChatDialog reportChatDialog;
    private ChangeNameDialog changeNameDialog;
    /**
     * KeyId of the open session; null or empty means the live chat is shown and new messages go to
     * aiChatRecordDao instead of aiSessionRecordDao.
     */
    private String selectKeyId;


    @Override
    protected ActivityChatBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityChatBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        // The order matters: the DAOs must exist before page callbacks use them, and the manager
        // must exist before initWebView registers it as the JavaScript interface and loads the
        // page.
        initDao();
        InitWebViewManager();
        initWebView();
        initAdapter();
        initClick();
    }


    private void initDao() {
        aiChatRecordDao = MyApplication.getDaoSession().getAiChatRecordDao();
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
        aiSessionDao = MyApplication.getDaoSession().getAiSessionDao();
        aiSessionRecordDao = MyApplication.getDaoSession().getAiSessionRecordDao();
    }


    /**
     * Builds the bridge between page and activity, where the page reports an action code with a
     * data string and this callback dispatches on the code.
     */
    private void InitWebViewManager() {
        webViewManager = new WebViewManager(bd.webView, (data, action) -> {
            // Action 3 carries a URL that is opened outside the chat.
            if (action == 3) {
                //点击了网址
                OftenUtils.openUrl(data, mContext);
            } else if (action == 6) {
                // Action 6 carries the name of an attach-menu item chosen in the page; unknown
                // names do nothing.
                switch (data){
                    case "file":
                        applyPerPdf();
                        break;
                    case "photo":
                        applyPerPhoto();
                        break;
                    case "history":
                        // runOnUiThread keeps the view change on the main thread, whichever thread
                        // delivers the callback.
                        runOnUiThread(() -> bd.linRecord.setVisibility(View.VISIBLE));
                        break;
                }
            } else if (action == 4) {
                //预览图片
                OftenUtils.previewPhotos(data, mContext);
            } else if (action == 7) {
                //保存图片到相册
                boolean isDown = FileUtils.saveBase64PngToGallery(mContext, data, String.valueOf(DateUtils.getNowTime()));
                // The save result only chooses which toast is shown; nothing else depends on it.
                if (isDown) {
                    ToastUtils.show(getString(R.string.save_pic_success));
                } else {
                    ToastUtils.show(getString(R.string.download_download_fail));
                }
            } else {
                // Every other action carries a message key in data, which is parsed as a long
                // before the branch, so it must be numeric even in session mode, where the row is
                // loaded by the same digits as a string key.
                long keyId = Long.parseLong(data);
                AiChatRecord aiChatRecord = null;
                AiSessionRecord aiSessionRecord = null;
                // The table is chosen by mode: live chat rows have Long keys, session-record rows
                // have String keys.
                if(TextUtils.isEmpty(selectKeyId)){
                    aiChatRecord = aiChatRecordDao.load(keyId);
                }else{
                    aiSessionRecord = aiSessionRecordDao.load(data);
                }
                // These defaults mean a key with no row gives an empty message and type 0, which
                // matches neither re-attach branch below.
                String message = "";
                int messageType = 0;
                String fileName = "";
                String fileId = "";
                String imageList = "";

                if (aiChatRecord != null) {
                    message = aiChatRecord.getMessage();
                    messageType = aiChatRecord.getMessageType();
                    fileName = aiChatRecord.getFileName();
                    fileId = aiChatRecord.getFileId();
                    imageList = aiChatRecord.getImageList();
                }

                if (aiSessionRecord != null) {
                    message = aiSessionRecord.getMessage();
                    messageType = aiSessionRecord.getMessageType();
                    fileName = aiSessionRecord.getFileName();
                    fileId = aiSessionRecord.getFileId();
                    imageList = aiSessionRecord.getImageList();
                }

                // Final copies so the lambdas below can capture the values loaded from whichever
                // table was used.
                final String fMessage = message;
                final int fType = messageType;
                final String fFileName = fileName;
                final String fFileId = fileId;
                if (action == 1) {
                    //复制
                    OftenUtils.copyStr(fMessage);
                    ToastUtils.show(getString(R.string.copy_success));
                } else if (action == 2) {
                    //报告
                    showReport(fMessage);
                } else if (action == 5) {
                    //重新引用该消息的附件
                    if (fType == 1) {
                        // Re-attaching reuses the stored file id as fileUrl and shows the file
                        // panel already in the success state, so nothing is uploaded again.
                        fileUrl = fFileId;
                        runOnUiThread(() -> updateUploadUI(0, 1, fFileName, ""));
                    } else if (messageType == 2) {
                        // imageList holds the JSON array that userMessage wrote; only the first
                        // image is re-attached, and an empty list leaves fileUrl unchanged.
                        List<AiImageBean> beans = JsonUtils.jsonToArrayList(imageList, AiImageBean.class);
                        if (!beans.isEmpty() && beans.get(0) != null) {
                            String imageUrl = beans.get(0).getImageUrl();
                            fileUrl = imageUrl;
                            runOnUiThread(() -> updateUploadUI(1, 1, "", imageUrl));
                        }
                    }
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript and DOM storage are needed by the chat page, and file and content URLs may be
        // opened.
        WebSettings ws = bd.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);      // 允许访问 file:// URL 下的文件
        ws.setAllowContentAccess(true);   // 允许访问 content:// URL 下的文件
        ws.setAllowUniversalAccessFromFileURLs(false); // 不允许 file://URL 跨源访问
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // The manager is registered as "Android" before loadUrl, so the page can reach it as soon
        // as it runs.
        bd.webView.addJavascriptInterface(webViewManager, "Android");
        bd.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // When loading ends, any live chat rows are shown; otherwise the session with the
                // highest KeyId, the newest, is opened, and with no sessions at all
                // getSessionData(null) does nothing, leaving an empty live chat.
                List<AiChatRecord> aiChatRecords = aiChatRecordDao.queryBuilder().list();
                if (aiChatRecords.isEmpty()) {
                    AiSession session = aiSessionDao.queryBuilder()
                            .orderDesc(AiSessionDao.Properties.KeyId)
                            .limit(1)
                            .unique();
                    getSessionData(session);
                } else {
                    //加载数据
                    webViewManager.send("loadRecord", aiChatRecords);
                }
            }
        });
        // Starts the load; the onPageFinished above then fills the page with stored messages.
        bd.webView.loadUrl(HttpUrl.AiChatUrl);
    }

    /**
     * Opens a stored session: it saves the session's server id for the next stream, makes it
     * current through selectKeyId and sends its messages to the page; a null session or an empty
     * KeyId changes nothing.
     */
    private void getSessionData(AiSession session) {
        if (session != null && !TextUtils.isEmpty(session.getKeyId())) {
            String keyId = session.getKeyId();
            String sessionId = session.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                // The stored value is what startStreamAi sends as session_id, so the server
                // continues this conversation; a non-numeric sessionId throws here.
                SpUtils.saveValue(Long.parseLong(sessionId), SpConstants.AiSessionId);
            }
            selectKeyId = keyId;

            List<AiSessionRecord> aiSessionsChat = aiSessionRecordDao.queryBuilder()
                    .where(AiSessionRecordDao.Properties.KeyId.eq(keyId))
                    .orderAsc()
                    .list();
            // Uses the same "loadRecord" message as the live chat, so the page draws both kinds of
            // record alike.
            webViewManager.send("loadRecord", aiSessionsChat);
        }
    }


    /**
     * Sets up the two lists: the translation-record picker and the session history panel.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<TranslationRecord>(mContext, translationRecords) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                ItemSelectRecordBinding binding = ItemSelectRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, TranslationRecord mData) {
                ItemSelectRecordBinding myBinding = (ItemSelectRecordBinding) holder.getBinding();
                myBinding.itemText.setText(mData.getName());
            }
        };
        bd.recycleRecord.setLayoutManager(new LinearLayoutManager(mContext));
        bd.recycleRecord.setAdapter(adapter);
        // Tapping a record exports it to a PDF and uploads that as a file attachment through
        // exportPdf and uploadFile.
        adapter.setOnItemClickListener((position, view) -> exportPdf(translationRecords.get(position)));

        //会话历史
        adapterSession = new CommonAdapter<AiSession>(mContext, aiSessionsData) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                ItemAiSessionBinding myBinding = ItemAiSessionBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(myBinding);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(SingleViewHolder holder, int position, AiSession bean) {
                ItemAiSessionBinding myBinding = (ItemAiSessionBinding) holder.getBinding();
                // The row highlight follows the entity's isSelect flag, which showAddPop and the
                // click handler below maintain.
                myBinding.itemLin.setSelected(bean.getIsSelect());
                // A user rename wins over the title stored when the session was created.
                if (TextUtils.isEmpty(bean.getReName())) {
                    myBinding.itemText.setText(bean.getAiName());
                } else {
                    myBinding.itemText.setText(bean.getReName());
                }

                // The position captured at bind time is what the rename and delete dialogs later
                // use to index aiSessionsData.
                myBinding.igRename.setOnClickListener(view -> showChangeName(position));
                myBinding.igDelete.setOnClickListener(view -> showDelete(position));
            }
        };
        bd.recycleSession.setLayoutManager(new LinearLayoutManager(mContext));
        bd.recycleSession.setAdapter(adapterSession);
        // Session click: from the live chat the current messages must be archived before
        // switching, while between sessions nothing needs archiving because their messages are
        // already stored under their own KeyId.
        adapterSession.setOnItemClickListener((position, view) -> {
            // selectKeyId is set before addNewSession runs, and addNewSession archives any live
            // messages as a new session before opening the chosen one.
            if (TextUtils.isEmpty(selectKeyId)) {
                //直接添加
                selectKeyId = aiSessionsData.get(position).getKeyId();
                aiSessionsData.get(position).setIsSelect(true);
                addNewSession(false, aiSessionsData.get(position));
            } else {
                // Tapping the session that is already open does nothing.
                if (selectKeyId.equals(aiSessionsData.get(position).getKeyId())) {
                    return;
                }
                for (AiSession d : aiSessionsData) {
                    d.setIsSelect(false);
                }
                aiSessionsData.get(position).setIsSelect(true);
                getSessionData(aiSessionsData.get(position));
                bd.linAddRecord.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initData() {
        String nameStr = bd.edSearch.getText().toString();
        List<TranslationRecord> translationRecordsReal;
        if (TextUtils.isEmpty(nameStr)) {
            translationRecordsReal = translationRecordDao
                    .queryBuilder()
                    .orderDesc(TranslationRecordDao.Properties.NowTime).list();
        } else {
            //如果搜索了  取原来的值
            translationRecordsReal = translationRecordDao
                    .queryBuilder()
                    .where(TranslationRecordDao.Properties.Name.like("%" + nameStr + "%"))
                    .orderDesc(TranslationRecordDao.Properties.NowTime).list();
        }
        // An empty result leaves the list and adapter as they were, so a search with no match
        // keeps showing the previous rows.
        if (translationRecordsReal != null && !translationRecordsReal.isEmpty()) {
            translationRecords.clear();
            translationRecords.addAll(translationRecordsReal);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * True from startStreamAi until the stream completes, fails or is stopped for balance;
     * volatile, as it is written from stream callbacks.
     */
    private volatile boolean isStreaming = false;


    /**
     * Turns the typed text and any attachment into a stored user message, shows it in the page,
     * then starts the streamed reply.
     */
    private void userMessage(String message) {
        // A send while a reply is still streaming is dropped.
        if (isStreaming) return;
        String tempUrl = "";
        String fileName = "";
        String imageUrl = "";
        int type = 0;

        // The attachment kind comes from the visible panel: the file panel gives type 1 with the
        // URL in the file id field and the shown name, the photo panel gives type 2 with a
        // one-item JSON list in imageList, and neither gives type 0.
        if (bd.linFile.getVisibility() == View.VISIBLE) {
            //文件路径
            type = 1;
            tempUrl = fileUrl;
            fileName = bd.tvFileName.getText().toString();
        } else if (bd.relPhoto.getVisibility() == View.VISIBLE) {
            //图片路径
            List<AiImageBean> imageUrls = new ArrayList<>();
            imageUrls.add(new AiImageBean(fileUrl, fileUrl));
            type = 2;
            imageUrl = JSONObject.toJSONString(imageUrls);
        }


        // The attachment URL goes to the server as fileIds and fileUrl is cleared so the next
        // message does not resend it; for example, an uploaded photo at URL u gives fileIds [u]
        // and a type 2 record.
        List<String> fileIds = new ArrayList<>();
        if (!fileUrl.isEmpty()) {
            fileIds.add(fileUrl);
            fileUrl = "";
        }


        // The send time is both the numeric and the string key; the fourth argument is 1 for a
        // message the user sent, while streamed replies are stored with 2.
        Long nowTime = DateUtils.getNowTime();
        AiChatRecord aiChatRecord = new AiChatRecord(nowTime, nowTime.toString(), message, 1, type, tempUrl, fileName, imageUrl);

        if (TextUtils.isEmpty(selectKeyId)) {
            aiChatRecordDao.insertOrReplace(aiChatRecord);
        } else {
            AiSessionRecord aiSessionRecord = new AiSessionRecord(String.valueOf(nowTime), selectKeyId, message, 1, type, tempUrl, fileName, imageUrl);
            aiSessionRecordDao.insertOrReplace(aiSessionRecord);
        }
        // The page is always given an AiChatRecord, even in session mode where an AiSessionRecord
        // was stored.
        webViewManager.send("sendMessage", aiChatRecord);
        startStreamAi(message, fileIds);
    }


    /**
     * 发送消息
     */
    private void startStreamAi(String userQuery, List<String> fileIds) {
        // Marks streaming and locks the input, the send button and the session-list button, so the
        // session cannot change while a reply is arriving.
        isStreaming = true;
        //马上清除
        bd.relPhoto.setVisibility(View.GONE);
        bd.linFile.setVisibility(View.GONE);
        bd.edContent.setEnabled(false);
        bd.igbSend.setEnabled(false);
        bd.headerRight.setEnabled(false);
        // A stored 0 means no server session yet, as after clearRecordData; the server may then
        // send a session_id line that parseSseLine stores.
        long sessionId = SpUtils.getValue(SpConstants.AiSessionId, 0L);
        JSONObject params = new JSONObject();
        params.put("userMessage", userQuery);
        params.put("session_id", sessionId);
        params.put("fileIds", fileIds);

        // The request runs on the io scheduler, streamToObservable turns the response into items
        // that are each handled as one SSE line, and those are observed on the main thread, where
        // views and builder are touched.
        Disposable subscribe = BaseRequestChat.getInstance().getApiService()
                .streamChat(BaseRequest.toJson(params.toString()))
                .subscribeOn(Schedulers.io())
                .flatMap(BaseRequestChat::streamToObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sseLine -> {
                    String content;
                    // parseSseLine returns null for control lines, and these are neither kept nor
                    // shown.
                    if ((content = parseSseLine(sseLine)) != null && !TextUtils.isEmpty(content)) {
                        synchronized (builder) {
                            builder.append(content);
                        }
                        webViewManager.appendStream(content);
                    }
                }, throwable -> {
                            // On failure the partial reply is discarded and nothing is stored;
                            // only the input is unlocked.
                            builder.setLength(0);
                            isStreaming = false;
                            bd.edContent.setEnabled(true);
                            bd.igbSend.setEnabled(true);
                            bd.headerRight.setEnabled(true);

                        }
                        , () -> {
                            // On completion the accumulated text is stored as a type 2 reply in
                            // the table of the current mode.
                            long fileTime = DateUtils.getNowTime();
                            // Removes any "data:" or "[DONE]" text left in the accumulated reply
                            // before it is stored.
                            String message = builder.toString().replace("data:", "").replace("[DONE]", "");
                            if (TextUtils.isEmpty(selectKeyId)) {
                                AiChatRecord aiChatRecord = new AiChatRecord(fileTime, Long.toString(fileTime), message, 2, 0, "", "", "");
                                aiChatRecordDao.insertOrReplace(aiChatRecord);
                            } else {
                                AiSessionRecord aiSessionRecord = new AiSessionRecord(String.valueOf(fileTime), selectKeyId, message, 2, 0, "", "", "");
                                aiSessionRecordDao.insertOrReplace(aiSessionRecord);
                            }
                            // fileTime is both the key of the stored reply and the value handed to
                            // finishStream.
                            webViewManager.finishStream(fileTime);
                            builder.setLength(0);
                            isStreaming = false;
                            bd.edContent.setEnabled(true);
                            bd.igbSend.setEnabled(true);
                            bd.headerRight.setEnabled(true);

                        });
        disposables.add(subscribe);
    }

    /*============解析流===========*/
    private String parseSseLine(String sseLine) {
        if (TextUtils.isEmpty(sseLine)) return null;
        // A "balance:" line means the balance ran out, so the stream is cancelled and the screen
        // reset to a sendable state with the recharge dialog shown.
        if (sseLine.startsWith("balance:")) {
            //余额不够了
            disposables.clear();
            builder.setLength(0);
            // 流被取消后不会再回调完成或失败，这里手动结束发送状态
            isStreaming = false;
            webViewManager.send("balanceInsufficient", null);
            bd.edContent.setEnabled(true);
            bd.igbSend.setEnabled(true);
            bd.headerRight.setEnabled(true);
            showBalanceTips();
            return null;
        }

        // For example "session_id: 42" gives " 42" after substring(11), then 42 after trim; a
        // non-numeric value throws, which ends the stream through the error handler.
        if (sseLine.startsWith("session_id:")) {
            String value = sseLine.substring(11).trim();
            SpUtils.saveValue(Long.parseLong(value), SpConstants.AiSessionId);
            return null;
        }

        Logger.e("STREAM", sseLine);
        // The logged-in-elsewhere notice is detected by matching its JSON text in the line; login
        // state is cleared and the screen closes.
        if (sseLine.contains("\"message\":\"该账号已在其他设备登录!\"")) {
            //token过期了
            UserUtils.clearLoginState();
            ToastUtils.show(MyApplication.getInstance().getString(R.string.login_expire));
            finishThis();
            return null;
        }

        String content = sseLine;
        // For example "data:Hello" yields "Hello", while "data:[DONE]" yields "[DONE]" and is then
        // dropped below.
        if (sseLine.startsWith("data:")) {
            content = sseLine.substring(5);
        }
        if ("[DONE]".equals(content)) {
            // 流结束标记忽略
            return null;
        }
        return content;
    }


    /**
     * Wires the buttons; the send, attach and session actions lead into the flows above.
     */
    private void initClick() {
        //帮助文档
        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.AiChatHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        //返回
        bd.headerBack.setOnClickListener(v -> finishThis());
        //会话列表
        bd.headerRight.setOnClickListener(v -> showAddPop());
        //取消
        bd.igbCloseAdd.setOnClickListener(v -> bd.linAddRecord.setVisibility(View.GONE));
        //点击外部关闭
        bd.linSessionOther.setOnClickListener(v -> bd.linAddRecord.setVisibility(View.GONE));
        //发送
        bd.igbSend.setOnClickListener(v -> {
            // Sending needs a login and permission to use the chat function; otherwise the balance
            // dialog is shown.
            if (goToActivityLogin()) {
                if (OftenUtils.isCanUseFunction(Constant.AiChat)) {
                    String content = bd.edContent.getText().toString().trim();
                    // A message with no text is still sent when an attachment URL is present.
                    if (TextUtils.isEmpty(content) && TextUtils.isEmpty(fileUrl)) {
                        showToast(getString(R.string.content_null_tips));
                        return;
                    }
                    // The box is cleared before userMessage runs, so the text cannot be sent twice
                    // by a second tap.
                    bd.edContent.setText("");
                    userMessage(content);
                } else {
                    showBalanceTips();
                }
            }
        });
        //点击外部关闭
        bd.linRecordOther.setOnClickListener(v -> bd.linRecord.setVisibility(View.GONE));
        //搜索
        bd.edSearch.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the search box re-runs the query.
                initData();
            }
        });
        //添加
        bd.igAdd.setOnClickListener(v -> showPop(bd.igAdd));
        // Removing the photo drops its URL and re-enables the add button that uploadFile disabled.
        bd.igDeletePhoto.setOnClickListener(v -> {
            bd.relPhoto.setVisibility(View.GONE);
            fileUrl = "";
            bd.igAdd.setEnabled(true);
        });
        bd.igDeleteFile.setOnClickListener(v -> {
            bd.linFile.setVisibility(View.GONE);
            fileUrl = "";
            bd.igAdd.setEnabled(true);
        });
        //防止点击关闭
        bd.linAddRecord.setOnClickListener(v -> {
        });
        bd.linRecord.setOnClickListener(v -> {
        });
        //确定 会话
        bd.btAddRecord.setOnClickListener(v -> addSession());
    }

    /**
     * The confirm button toggles: from an open session it returns to an empty live chat, and from
     * the live chat it archives the messages as a new session.
     */
    private void addSession() {
        if (!TextUtils.isEmpty(selectKeyId)) {
            selectKeyId = "";
            //清空数据
            for (AiSession item : aiSessionsData) {
                item.setIsSelect(false);
            }
            // Leaving a session wipes the live table and resets the server session id, so the next
            // message starts a fresh conversation.
            clearRecordData();
        } else {
            addNewSession(true, null);
        }
    }

    /**
     * Resets the server session id to 0, deletes the live messages, clears the page and closes the
     * panel; hideLoading ends the loading shown by addNewSession when this runs after the title
     * request.
     */
    private void clearRecordData() {
        SpUtils.saveValue(0L, SpConstants.AiSessionId);
        aiChatRecordDao.deleteAll();
        webViewManager.send("clearHistory", "");
        bd.linAddRecord.setVisibility(View.GONE);
        hideLoading();
    }


    /**
     * If there is nothing in the live chat, there is nothing to archive, so the panel closes and a
     * chosen session is opened directly.
     * The new session's KeyId is the current time in milliseconds.
     */
    private void addNewSession(boolean isAdd, AiSession aiSession) {
        List<AiChatRecord> aiSessionsRords = aiChatRecordDao.queryBuilder().list();
        if (aiSessionsRords.isEmpty()) {
            if (!isAdd) {
                getSessionData(aiSession);
            }
            bd.linAddRecord.setVisibility(View.GONE);
            return;
        }
        // From here on the live chat has messages, so the title request is made and a loading
        // indicator covers the wait.
        if (isAdd) {
            showLoading(getString(R.string.adding));
        } else {
            showLoading(getString(R.string.changing));
        }

        // The new KeyId is fixed before the request, so both callbacks archive under the same
        // value.
        long keyId = DateUtils.getNowTime();
        // The live chat's server session id is saved with the archived session, so getSessionData
        // can resume that conversation later.
        long sId = SpUtils.getValue(SpConstants.AiSessionId, 0L);
        JSONObject params = new JSONObject();
        params.put("session_id", String.valueOf(sId));
        // The title request only names the session; on failure the archive still happens with a
        // default title from getTitle.
        BaseRequest.getInstance().getApiService().getSessionTitle(BaseRequest.toJson(params.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        addSessionData(response.getResult(), keyId, sId, aiSessionsRords, isAdd, aiSession);
                    }

                    @Override
                    public void onError(String msg) {
                        addSessionData("", keyId, sId, aiSessionsRords, isAdd, aiSession);
                    }
                });
    }

    /**
     * Copies every live message into the session-record table under keyId, then saves the session
     * row.
     */
    private void addSessionData(String title, long keyId, long sId, List<AiChatRecord> recordDaoList, boolean isAdd, AiSession session) {
        for (AiChatRecord aiSessionsRord : recordDaoList) {
            // Each copied row keeps its original message id as its own key, and keyId groups the
            // rows under the new session.
            AiSessionRecord aiSessionRecord = new AiSessionRecord(String.valueOf(aiSessionsRord.getIdLong()), String.valueOf(keyId), aiSessionsRord.getMessage(),
                    aiSessionsRord.getType(), aiSessionsRord.getMessageType(), aiSessionsRord.getFileId(), aiSessionsRord.getFileName(), aiSessionsRord.getImageList());
            aiSessionRecordDao.insertOrReplace(aiSessionRecord);
        }

        String reAiName = getTitle(title, keyId);

        //添加历史数据
        AiSession aiSession = new AiSession(String.valueOf(keyId), String.valueOf(sId), "", reAiName, false);
        aiSessionDao.insertOrReplace(aiSession);
        // When adding, the screen returns to an empty live chat; when switching, the live messages
        // are deleted and the chosen session is opened instead.
        if (isAdd) {
            clearRecordData();
        } else {
            SpUtils.saveValue(0L, SpConstants.AiSessionId);
            aiChatRecordDao.deleteAll();
            hideLoading();
            getSessionData(session);
            bd.linAddRecord.setVisibility(View.GONE);
        }
    }


    /**
     * Example: an empty title with keyId 12345 gives the session label followed by "12345"; a
     * non-empty title is used as is.
     */
    private String getTitle(String str, long keyId) {
        String reAiName;
        if (TextUtils.isEmpty(str)) {
            reAiName = getString(R.string.session) + keyId;
        } else {
            reAiName = str;
        }
        return reAiName;
    }


    /**
     * Refreshes the session panel from the database, newest first, with the open session
     * highlighted, then shows it.
     */
    private void showAddPop() {
        // Clears greenDAO's identity cache so the query builds new entity objects instead of
        // returning instances whose isSelect flag was changed earlier.
        aiSessionDao.detachAll();
        //倒叙查找
        List<AiSession> sessions = aiSessionDao
                .queryBuilder()
                .orderDesc(AiSessionDao.Properties.KeyId).list();
        for (AiSession item : sessions) {
            item.setIsSelect(false);
        }
        // With no open session every row stays unselected, as the live chat has no row in the
        // list.
        if (!TextUtils.isEmpty(selectKeyId)) {
            for (AiSession item : sessions) {
                item.setIsSelect(item.getKeyId().equals(selectKeyId));
            }
        }
        aiSessionsData.clear();
        aiSessionsData.addAll(sessions);
        adapterSession.notifyDataSetChanged();
        bd.linAddRecord.setVisibility(View.VISIBLE);
    }

    /**
     * ---------------------------------文件上传----------------------------
     */


    private void showPop(View anchor) {
        // The popup is focusable, so a touch outside or the back key dismisses it.
        PopupAddFileBinding popBinding = PopupAddFileBinding.inflate(LayoutInflater.from(mContext));

        PopupWindow popupWindow = new PopupWindow(
                popBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(10);
        // The add button is dimmed while the popup is open and restored in the dismiss listener.
        anchor.setAlpha(0.5f);
        popupWindow.setOnDismissListener(() -> anchor.setAlpha(1));

        popBinding.linRecord.setOnClickListener(view -> {
            popupWindow.dismiss();
            runOnUiThread(() -> bd.linRecord.setVisibility(View.VISIBLE));
        });

        popBinding.linFile.setOnClickListener(view -> {
            popupWindow.dismiss();
            applyPerPdf();
        });

        popBinding.linPhoto.setOnClickListener(view -> {
            popupWindow.dismiss();
            applyPerPhoto();
        });


        // The popup is measured before showing, because its height is needed to place it above the
        // anchor.
        popBinding.getRoot().measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );
        int popupHeight = popBinding.getRoot().getMeasuredHeight();

        int y;
        int x;

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Example: an anchor whose top is at 1800 and a popup 300 high gives y = 1800 - 300 - 30 =
        // 1470, just above the button.
        y = location[1] - popupHeight - 30;
        x = location[0];

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /*============文件权限===========*/
    private void applyPerPdf() {
        // Same login and function gate as sending; the storage permission depends on the SDK
        // level, with MANAGE_EXTERNAL_STORAGE from level 30 and WRITE_EXTERNAL_STORAGE before it.
        if (goToActivityLogin()) {
            if (OftenUtils.isCanUseFunction(Constant.AiChat)) {
                String per = Build.VERSION.SDK_INT >= 30 ? Permission.MANAGE_EXTERNAL_STORAGE : Permission.WRITE_EXTERNAL_STORAGE;
                // When the permission is already granted the picker opens at once; otherwise an
                // explanatory dialog comes first and its button starts the request.
                if (XXPermissions.isGranted(mContext, per)) {
                    openFolder(per);
                } else {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.per_ai_upload_tips), getString(R.string.go_open));
                    tipsDialog.setDialogListener(() -> {
                        openFolder(per);
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                }
            } else {
                showBalanceTips();
            }
        }
    }


    /**
     * Requests the permission and, once granted, opens the system document picker for PDF files;
     * the result arrives in launcherPdf.
     */
    private void openFolder(String per) {
        XXPermissions.with(mContext)
                .permission(per)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Nothing opens on a partial grant.
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("application/pdf");
                            // 可加其他细节权限控制
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // Without an app that handles ACTION_OPEN_DOCUMENT the launch
                                // throws and a hint toast is shown.
                                launcherPdf.launch(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                showToast(getString(R.string.please_install_file));
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // A toast appears only when the user chose not to be asked again; a plain
                        // denial is silent.
                        if (doNotAskAgain) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    /**
     * Photo counterpart of applyPerPdf, asking for image-read and camera permissions, with
     * READ_MEDIA_IMAGES from level 33 and READ_EXTERNAL_STORAGE before it.
     */
    private void applyPerPhoto() {
        if (goToActivityLogin()) {
            if (OftenUtils.isCanUseFunction(Constant.AiChat)) {
                String[] permissionList = Build.VERSION.SDK_INT >= 33 ?
                        new String[]{Permission.READ_MEDIA_IMAGES, Permission.CAMERA} :
                        new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA};
                if (XXPermissions.isGranted(mContext, permissionList)) {
                    openPicture();
                } else {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.per_ai_upload_photo_tips), getString(R.string.go_open));
                    tipsDialog.setDialogListener(() -> {
                        // The dialog button starts the permission request, and the gallery opens
                        // only if it succeeds.
                        openPhoto(permissionList);
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                }
            } else {
                showBalanceTips();
            }
        }
    }

    /**
     * Requests the photo permissions, then opens the gallery only when all of them were granted.
     */
    private void openPhoto(String[] permissionList) {
        XXPermissions.with(mContext)
                .permission(permissionList)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            openPicture();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }


    /**
     * Lets the user pick or shoot one image, compresses it with Luban, checks its size and uploads
     * it as a photo attachment.
     */
    private void openPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            //获取图片路径
                            String realPath = OftenUtils.getRealPath(result.get(0), mContext);
                            compressImage(realPath, new OnComPressFile() {
                                @Override
                                public void onSuccess(File file) {
                                    // The file check runs on ioExecutor and the size check and
                                    // upload are posted back to the main thread through
                                    // mainHandler.
                                    ioExecutor.execute(() -> {
                                        if (file != null && file.exists()) {
                                            mainHandler.post(() -> {
                                                long mbSize = FileUtils.isFileGreaterMB(file);
                                                // Photos whose value from isFileGreaterMB exceeds 10
                                                // are rejected; picked PDFs allow up to 50.
                                                if (mbSize > 10) {
                                                    showToast(getString(R.string.file_large));
                                                } else {
                                                    uploadFile(file, false);
                                                }
                                            });
                                        } else {
                                            showToast(getString(R.string.get_file_fail));
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {
                                    showToast(getString(R.string.upload_fail));
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Adapts Luban's callbacks to OnComPressFile: a compressed file goes to onSuccess, an error to
     * onFail, and the start event is ignored.
     */
    private void compressImage(String path, OnComPressFile onComPressFile) {
        Luban.with(mContext)
                .load(path) //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        onComPressFile.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComPressFile.onFail();
                    }

                })
                .launch();    //启动压缩
    }

    /*============导出pdf,上传OSS============*/
    private void exportPdf(TranslationRecord itemData) {
        // recordJson's format depends on the record's translation type, so it is parsed
        // differently in each branch.
        String recordJson = itemData.getRecordJson();
        // Dialogue records are read as the two-list format first and, when either list is missing
        // or empty, as the paired bilingual format.
        if (itemData.getTranslateType() == Constant.DialogueType) {
            //双语
            DoubleTranslateBean doubleTranslateBean = JsonUtils.jsonToObject(recordJson, DoubleTranslateBean.class);
            List<DialogueTranslateBean> topTranslateBeans = new ArrayList<>();
            List<DialogueTranslateBean> bottomTranslateBeans = new ArrayList<>();
            if (doubleTranslateBean != null && doubleTranslateBean.getTopTranslate() != null && !doubleTranslateBean.getTopTranslate().isEmpty()
                    && doubleTranslateBean.getBottomTranslate() != null && !doubleTranslateBean.getBottomTranslate().isEmpty()) {
                topTranslateBeans.addAll(doubleTranslateBean.getTopTranslate());
                bottomTranslateBeans.addAll(doubleTranslateBean.getBottomTranslate());
            } else {
                // Each bilingual pair becomes one top and one bottom entry sharing the pair's id,
                // with that side's key name used for both name fields.
                BilingualBean newBiBean = JsonUtils.jsonToObject(recordJson, BilingualBean.class);
                if (newBiBean != null && newBiBean.getBilingualData() != null && !newBiBean.getBilingualData().isEmpty()) {
                    for (BilingualBean.BilingualData bilingualData : newBiBean.getBilingualData()) {
                        topTranslateBeans.add(new DialogueTranslateBean(bilingualData.getId(), bilingualData.getTopText(), newBiBean.getTopKeyName(), newBiBean.getTopKeyName()));
                        bottomTranslateBeans.add(new DialogueTranslateBean(bilingualData.getId(), bilingualData.getBottomText(), newBiBean.getBottomKeyName(), newBiBean.getBottomKeyName()));
                    }
                }
            }

            // With no usable pairs nothing is exported and a toast reports the empty record.
            if (topTranslateBeans.isEmpty() || bottomTranslateBeans.isEmpty()) {
                ToastUtils.show(getString(R.string.record_empty));
                return;
            }
            // Example: a type name "X" and nowTime 123 give "X123.pdf"; the upload then reads a
            // file of that name from the cache directory.
            String filterName = OftenUtils.getTranTypeName(itemData.getTranslateType()) + itemData.getNowTime() + ".pdf";
            ExportFileManager.getInstance().exportPdfB(topTranslateBeans, bottomTranslateBeans, filterName, mContext,
                    success -> {
                        if (success) {
                            hideLoading();
                            bd.linRecord.setVisibility(View.GONE);
                            //上传oss
                            File file = new File(getCacheDir(), filterName);
                            // The exported PDF goes through the same upload path as a picked file,
                            // so it appears in the file panel.
                            uploadFile(file, true);
                        } else {
                            hideLoading();
                            ToastUtils.show(getString(R.string.upload_fail));
                        }
                    }, false);
        } else {
            //大文件翻译 图片翻译
            List<NewTranslateBean> datas = JsonUtils.jsonToArrayList(recordJson, NewTranslateBean.class);
            // Other types are parsed as a list of translation items, and an empty list stops here.
            if (datas.isEmpty()) {
                ToastUtils.show(getString(R.string.record_empty));
                return;
            }
            // A loading indicator covers the export; both outcomes of the callback hide it.
            showLoading(getString(R.string.http_loading));
            String filterName = OftenUtils.getTranTypeName(itemData.getTranslateType()) + itemData.getNowTime() + ".pdf";
            ExportFileManager.getInstance().exportPdf(datas, filterName, mContext, bool -> {
                if (bool) {
                    hideLoading();
                    bd.linRecord.setVisibility(View.GONE);
                    //上传oss
                    File file = new File(getCacheDir(), filterName);
                    uploadFile(file, true);
                } else {
                    hideLoading();
                    ToastUtils.show(getString(R.string.upload_fail));
                }
            }, false, true);
        }
    }


    //0  文件  1 相册
    private void uploadFile(File file, boolean isFile) {
        // fileUrl is cleared first, so a send during the upload carries no stale attachment.
        fileUrl = "";
        // A PDF maps to TYPE_FILE (0) and a photo to TYPE_PHOTO (1), the values updateUploadUI
        // expects.
        int type = isFile ? 0 : 1;
        runOnUiThread(() -> {
            // The add button stays disabled while uploading, so only one attachment is pending at
            // a time.
            bd.igAdd.setEnabled(false);
            updateUploadUI(type, 0, file.getName(), file.getAbsolutePath());
        });
        // The upload is keyed by the file's name, and its callbacks move the panel to success or
        // error.
        OssManager.getInstance().uploadAiFile(mContext, file.getName(), file.getAbsolutePath(), new OssManager.OnAiFileListener() {

            @Override
            public void onSuccess(String url) {
                // The returned URL becomes the attachment that the next userMessage sends.
                fileUrl = url;
                runOnUiThread(() -> {
                    bd.igAdd.setEnabled(true);
                    updateUploadUI(type, 1, file.getName(), file.getAbsolutePath());
                });
            }

            @Override
            public void onError() {
                // After a failure the add button stays disabled until the panel's delete button,
                // shown in the error state, re-enables it.
                runOnUiThread(() -> updateUploadUI(type, 2, file.getName(), file.getAbsolutePath()));
            }
        });
    }

    /**
     * Attachment kinds for updateUploadUI, matching the type computed in uploadFile.
     */
    private static final int TYPE_FILE = 0;
    private static final int TYPE_PHOTO = 1;
    //0 loading 1 展示成功  2 失败
    private static final int STATE_LOADING = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_ERROR = 2;

    /**
     * Shows one attachment panel and hides the other, then sets its progress, delete and error
     * views for the state; any other state value leaves those three views unchanged.
     */
    private void updateUploadUI(int type, int state, String fileName, String path) {
        if (type == TYPE_FILE) {
            bd.relPhoto.setVisibility(View.GONE);
            bd.linFile.setVisibility(View.VISIBLE);
            bd.tvFileName.setText(fileName);
            if (state == STATE_LOADING) {
                bd.pbFile.setVisibility(View.VISIBLE);
                bd.igDeleteFile.setVisibility(View.GONE);
                bd.tvFileTips.setVisibility(View.GONE);
            } else if (state == STATE_SUCCESS) {
                bd.pbFile.setVisibility(View.GONE);
                bd.igDeleteFile.setVisibility(View.VISIBLE);
                bd.tvFileTips.setVisibility(View.GONE);
            } else if (state == STATE_ERROR) {
                bd.pbFile.setVisibility(View.GONE);
                bd.igDeleteFile.setVisibility(View.VISIBLE);
                bd.tvFileTips.setVisibility(View.VISIBLE);
                bd.tvFileTips.setText(getString(R.string.upload_fail));
            }
        } else {
            bd.linFile.setVisibility(View.GONE);
            bd.relPhoto.setVisibility(View.VISIBLE);
            bd.igPhoto.setVisibility(View.VISIBLE);
            // The path may be a local file during upload or a remote URL when a stored image is
            // re-attached; both go to the same loader.
            GlideUtils.intoRadius(mContext, path, bd.igPhoto, 6);
            if (state == STATE_LOADING) {
                bd.pbPhoto.setVisibility(View.VISIBLE);
                bd.igDeletePhoto.setVisibility(View.GONE);
                bd.igErrorPhoto.setVisibility(View.GONE);
            } else if (state == STATE_SUCCESS) {
                bd.pbPhoto.setVisibility(View.GONE);
                bd.igDeletePhoto.setVisibility(View.VISIBLE);
                bd.igErrorPhoto.setVisibility(View.GONE);
            } else if (state == STATE_ERROR) {
                bd.pbPhoto.setVisibility(View.GONE);
                bd.igDeletePhoto.setVisibility(View.VISIBLE);
                bd.igErrorPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A single thread, so the file copy and check tasks run one at a time in the order they are
     * queued.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * Posts results from ioExecutor back to the main thread; onDestroy removes whatever is still
     * queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private final ActivityResultLauncher<Intent> launcherPdf = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Uri fileUri = result.getData().getData();
                        // The picked URI is copied to an app file before upload, as the upload
                        // works from a file path.
                        ioExecutor.execute(() -> {
                            // 复制文件逻辑放异步线程，不阻塞主线程
                            File cacheFile = AudioFileCopyUtils.copyToAppDir(this, fileUri);
                            if (cacheFile != null && cacheFile.exists()) {

                                mainHandler.post(() -> {
                                    long mbSize = FileUtils.isFileGreaterMB(cacheFile);
                                    // PDFs whose value from isFileGreaterMB exceeds 50 are
                                    // rejected with a toast instead of uploaded.
                                    if (mbSize > 50) {
                                        showToast(getString(R.string.file_large));
                                    } else {
                                        uploadFile(cacheFile, true);
                                    }
                                });

                            } else {
                                showToast(getString(R.string.get_file_fail));
                            }
                        });
                    } else {
                        showToast(getString(R.string.get_file_fail));
                    }
                }
            });


    /**
     * The dialog is kept in tipsDialog so destroyTips can close it when the screen goes away.
     */
    private void showBalanceTips() {
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type54);
    }

    /**
     * Dismisses, cancels and drops the shared tips dialog; tipsDialog is reused for permission,
     * balance and delete prompts, so only the latest one is held.
     */
    private void destroyTips() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }


    /**
     * Opens the report dialog with the message's text, loaded in the action 2 branch of the page
     * callback.
     */
    private void showReport(String message) {
        reportChatDialog = new ReportChatDialog(mContext, message);
        reportChatDialog.show();
    }

    private void destroyReport() {
        if (reportChatDialog != null) {
            reportChatDialog.dismiss();
            reportChatDialog.cancel();
            reportChatDialog = null;
        }
    }


    /**
     * Renames the session at the given position; the new name is saved to the database and redrawn
     * in place.
     */
    private void showChangeName(int position) {
        changeNameDialog = new ChangeNameDialog(mContext);
        changeNameDialog.setDialogListener(name -> {
            // A name must have 1 to 20 characters; otherwise a toast is shown and the dialog stays
            // open.
            if (TextUtils.isEmpty(name) || name.length() > 20) {
                showToast(getString(R.string.change_name_tips));
                return;
            }
            aiSessionsData.get(position).setReName(name);
            adapterSession.notifyItemChanged(position);
            //数据库更新
            aiSessionDao.insertOrReplace(aiSessionsData.get(position));
            changeNameDialog.dismiss();
        });
        changeNameDialog.show();
    }

    private void destroyChange() {
        if (changeNameDialog != null) {
            changeNameDialog.dismiss();
            changeNameDialog.cancel();
            changeNameDialog = null;
        }
    }

    /**
     * Asks for confirmation, then deletes the session at the given position together with its
     * messages.
     */
    private void showDelete(int position) {
        tipsDialog = new TipsDialog(mContext, getString(R.string.delete_item_tips), getString(R.string.sure));
        tipsDialog.setDialogListener(() -> {

            // The KeyId is read before the row is removed from the list, as the database deletes
            // need it afterwards.
            String keyId = aiSessionsData.get(position).getKeyId();
            aiSessionsData.remove(position);
            adapterSession.notifyDataSetChanged();
            //数据库更新
            aiSessionRecordDao.queryBuilder().where(AiSessionRecordDao.Properties.KeyId.eq(keyId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            aiSessionDao.deleteByKey(keyId);

            tipsDialog.dismiss();
            // Deleting the open session returns the screen to an empty live chat.
            if (!TextUtils.isEmpty(selectKeyId) && selectKeyId.equals(keyId)) {
                selectKeyId = "";
                //清空数据
                clearRecordData();
            }
        });
        tipsDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Stops pending file work and drops queued main-thread posts, so no copy or upload step
        // runs against a destroyed screen.
        ioExecutor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        // Destroys the WebView before the dialogs are closed and the base class is torn down.
        bd.webView.destroy();
        destroyTips();
        destroyReport();
        destroyChange();
        super.onDestroy();
        // Clearing the disposables ends any running stream, so no completion or error callback
        // runs after destruction.
        disposables.clear();
    }

}

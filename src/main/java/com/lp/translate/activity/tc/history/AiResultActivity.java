/*
 * Shows the result of an AI task (summary, mind map or to-do extraction) in a WebView page and
 * lets the user export it. When the launching Intent carries "isExit", a stored result is replayed
 * into the page; otherwise initData starts a server-sent stream whose lines are parsed, appended
 * to a shared buffer and pushed to the page one chunk at a time. The isStreaming flag gates export
 * and chat navigation until the stream completes or fails. On completion the full text is
 * broadcast over EventBus.
 */
package com.lp.translate.activity.tc.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.activity.basic.AiChatActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityAiResultBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestChat;
import com.lp.translate.model.EventRefreshAi;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.utils.aiChat.AiWebManager;
import com.lp.translate.utils.cloud.ExportFileManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Needs the callbacks in order: initView builds the page bridge and loads the page, then initData
 * may start the stream that feeds it.
 */
public class AiResultActivity extends ViewBindingActivity<ActivityAiResultBinding> {

    // 后端返回的结果数据
    private final StringBuilder builder = new StringBuilder();
    /**
     * Holds the stream subscription so it can be dropped on a balance notice or when the activity
     * is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable(); // 管理订阅

    private TipsDialog tipsDialog;
    /**
     * Set true when the stream starts and false on error or completion; read by click handlers and
     * by the line handler, which ignores lines while it is false.
     */
    private volatile boolean isStreaming = false; // 标识是否正在生成
    private AiWebManager aiWebManager;


    @Override
    protected ActivityAiResultBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAiResultBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The manager must be built first, because initWebView registers it as the page's
        // "Android" JavaScript interface.
        InitWebViewManager();  //初始化Web
        initWebView(); // 初始化 web 视图
        initClick(); //初始化 点击
    }

    //初始化Web管理
    private void InitWebViewManager(){
        // The callback gets a base64 PNG from the page and saves it to the gallery, using the
        // current time as the file name.
        aiWebManager = new AiWebManager(bd.webView, base64 -> {
            if(FileUtils.saveBase64PngToGallery(mContext,base64, String.valueOf(DateUtils.getNowTime()))){
                ToastUtils.show(getString(R.string.save_pic_success));
            }else{
                ToastUtils.show(getString(R.string.download_download_fail));
            }
        });
    }

    // 初始化 web 视图
    private void initWebView() {
        WebSettings webSettings = bd.webView.getSettings();
        // JavaScript and DOM storage are enabled for the result page, while file and content
        // access stay off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        bd.webView.addJavascriptInterface(aiWebManager, "Android");
          // 获取 Intent 参数
        boolean isExit = getIntent().getBooleanExtra("isExit", false);
        bd.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isExit) {
                    String aiData = getIntent().getStringExtra("aiData");
                    aiWebManager.send("receiveContentRecord", aiData);
                } else {
                    aiWebManager.send("receiveContentStart", "");
                }
            }
        });

        bd.webView.loadUrl(HttpUrl.AiResultUrl);
    }

    @Override
    public void initData() {
        // 获取 Intent 参数
        boolean isExit = getIntent().getBooleanExtra("isExit", false);
        // Type defaults to 1 (summary) when the Intent has none.
        int type = getIntent().getIntExtra("type", 1);
        String aiData = getIntent().getStringExtra("aiData");
        if (!isExit) {
            String fileId = getIntent().getStringExtra("fromName");
            String language = getIntent().getStringExtra("toName"); // 语言
            // Arguments are passed by position, so aiData fills the fileId slot, "fromName" the
            // language slot and "toName" the translateLan slot.
            startStreamAi(type, aiData, fileId,language);
        }
    }

    // 初始化 点击
    private void initClick() {
        bd.headerBack.setOnClickListener(v -> finishThis());
        bd.linAi.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                // Chat is opened only after login is confirmed and no result is still being
                // generated.
                if (isStreaming) {
                   showToast(getString(R.string.ai_generating));
                    return;
                }
                goToActivity(AiChatActivity.class);
            }
        });
        bd.linExport.setOnClickListener(v -> {
            // 检查生成状态
            if (isStreaming) {
                showToast(getString(R.string.ai_generating));
                return;
            }
            //功能类型
            int type = getIntent().getIntExtra("type", 1);
            //思维导图由网页导出
            if(type == 2){
                aiWebManager.send("exportCurrentMarkmap", "");
                return;
            }

            // 文件名
            String title = "";
            if(type == 1){
                title = getString(R.string.intelligence_summary) + DateUtils.getNowTime() + ".txt";
            }else if(type == 3){
                title = getString(R.string.extract_to_do) + DateUtils.getNowTime() + ".txt";
            }

            // 获取 Intent 参数
            boolean isExit = getIntent().getBooleanExtra("isExit", false);
            String data;
            if(isExit){
                data = getIntent().getStringExtra("aiData");
            }else{
                // Streamed output is stripped of any leftover SSE "data:" prefixes and "[DONE]"
                // markers before it is written out.
                data = builder.toString().replace("data:","").replace("[DONE]","");
            }

            // 导出文件
            ExportFileManager.getInstance().exportTxt(data,title, mContext, success -> {
                if(success){
                    showToast(getString(R.string.export_success));
                }else{
                    showToast(getString(R.string.export_error));
                }
            });
        });
    }

    // 生成 funId = 1:总结/2:思维导图/3:待办事项
    private void startStreamAi(int funId, String fileId, String language,String translateLan) {

        isStreaming = true;

        JSONObject params = new JSONObject();
        params.put("source", language);
        params.put("target", translateLan);
        // The function id goes to the server as "exType"; the single file id is wrapped in a
        // one-item list under "fileIds".
        params.put("exType", funId);
        List<String> fileIdList = new ArrayList<>();
        fileIdList.add(fileId);
        params.put("fileIds", fileIdList);

        // The request runs on the io scheduler, its body is split into lines by streamToFlowable,
        // and each line is handled on the main thread so the WebView can be updated directly.
        Disposable disposable = BaseRequestChat.getInstance().getApiService()
                .streamResult(BaseRequest.toJson(params.toString()))
                .subscribeOn(Schedulers.io())
                .flatMap(BaseRequestChat::streamToFlowable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(line -> {
                            if (!isStreaming) return;
                            String data = parseSseLine(line);
                            // Lines that the parser consumes, such as session ids, balance notices
                            // and the end marker, give null and are not appended.
                            if (data != null&&!TextUtils.isEmpty(data)) {
                                synchronized (builder) {
                                    builder.append(data);
                                }
                                aiWebManager.appendStream(data);
                            }
                        }
                        ,
                        throwable -> {
                            // Clearing the flag lets export and chat run again even though the
                            // result is incomplete.
                            isStreaming = false;
                            aiWebManager.send("receiveContentError",getString(R.string.ai_error));
                            Logger.e("出现错误：", throwable.toString());
                        },
                        () -> {
                            // The accumulated text, for example "Hello" + " world", is posted with
                            // the function id so other screens can refresh their AI record.
                            String content = builder.toString()
                                    .replace("data:","")
                                    .replace("[DONE]","");
                            EventBus.getDefault().post(new EventRefreshAi(true,funId,content));
                            isStreaming = false; // 生成结束
                        });

        disposables.add(disposable);
    }

    // 抽离 data 前缀解析逻辑
    private String parseSseLine(String line) {
        // Returns the text to display, or null when the line is a control message or empty.
        if (TextUtils.isEmpty(line)) return null;
        // 检查是否为余额不足标识
        if (line.startsWith("balance:")) {
            // Disposing the subscription stops further lines, so neither the completion nor the
            // error handler will run for this stream.
            disposables.clear(); //清除一下要
            showBalanceTips();
            return null; // 不拼接此内容
        }
        // 检查是否为 session_id 标识
        if (line.startsWith("session_id:")) {
            // "session_id:" is 11 characters, so "session_id: 42" yields "42" after trimming; a
            // non-numeric value makes parseLong throw, which RxJava sends to the error handler.
            String sessionIdString = line.substring(11).trim();
            long sessionId = Long.parseLong(sessionIdString);
            SpUtils.saveValue(sessionId, SpConstants.AiSessionId);
            return null; // 不拼接此内容
        }
        Logger.e("STREAM", line);
        //异地登录
        if (line.contains("\"message\":\"该账号已在其他设备登录!\"")) {
            // 用户异地登录状态，需要登出
            UserUtils.clearLoginState();
            ToastUtils.show(MyApplication.getInstance().getString(R.string.login_expire));
            finishThis();
            return null;

        }
        // "data:hello" becomes "hello"; lines without the prefix pass through unchanged.
        if (line.startsWith("data:")) {
            line = line.substring(5);
        }

        // The end marker is matched only after the prefix has been removed, so both "[DONE]" and
        // "data:[DONE]" are dropped.
        if ("[DONE]".equals(line)) {
            return null;
        }
        return line;
    }

    // token不足提醒弹框
    private void showBalanceTips() {
        // Keeps the dialog so destroyTips can close it when the activity goes away.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type54);
    }

    //销毁提示框
    private void destroyTips(){
        // The reference is cleared after closing, so a second call does nothing.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    //--------------------- 页面销毁 -------------------------------------------
    @Override
    protected void onDestroy() {
        // The WebView is torn down before the dialog and base cleanup; the stream subscription is
        // disposed last.
        bd.webView.destroy();
        //销毁提示框
        destroyTips();

        //销毁页面
        super.onDestroy();
        disposables.clear(); //清除一下要
    }
}

/*
 * Lets a signed-in user pick one document, upload it for translation into a chosen target
 * language, and watch that job until it finishes. The upload button checks, in order, login,
 * whether a job is still running (isCanUse), the account balance and storage permission, and then
 * opens the system file picker through launcher. The picked file's path is resolved off the main
 * thread, the file is size-checked and sent by documentTranslate. The returned job id goes into id
 * and into a DocumentHistory row, and handler then polls checkState until the job reaches a final
 * state. initData resumes the same polling for any job that was still incomplete when the screen
 * was last left.
 */
package com.lp.translate.activity.function;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityTranslationBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.DocumentHistoryDao;
import com.lp.translate.greendaoBean.DocumentHistory;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.DocumentStateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileChooseUtil;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocumentTranslateActivity extends ViewBindingActivity<ActivityTranslationBinding> {

    /**
     * Display name of the target language; intiLan fills it from the string resource or from the
     * stored preference.
     */
    private String toName;

    /**
     * Target language key sent with the upload; it keeps this default unless a stored preference
     * or a language pick replaces it.
     */
    private String toKey = "zh-Hans";

    /**
     * Gates the upload button. initData clears it while a stored job is still incomplete, as does
     * a successful upload, and
     * checkState sets it again once that job reaches a final state.
     */
    private boolean isCanUse = false;

    private DocumentHistoryDao documentHistoryDao;

    /**
     * Holds whichever permission or balance dialog was shown last, so onDestroy can dismiss it.
     */
    private TipsDialog tipsDialog;

    /**
     * Server id of the job being polled; an empty value makes each poll tick skip the network
     * call.
     */
    private String id = "";

    private String name = "";

    private long nowTime;

    /**
     * Counts poll ticks and is never reset, so a second upload in the same screen goes straight to
     * the longer interval once six ticks have passed.
     */
    private int count = 0;

    /**
     * Polling loop. Each message calls checkState and schedules the next message. The first one is
     * sent 3 s after an upload or after initData finds an incomplete job, so checks run at about
     * 3, 8, 13, 18, 23 and 28 s, then every 15 s. Only checkState seeing a final state, or
     * onDestroy, stops it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            count++;
            if (count < 6) {
                if (!TextUtils.isEmpty(id)) {
                    checkState(id);
                }
                // The tick reschedules even when checkState fails, so a failed request is simply
                // retried on the next tick.
                handler.sendMessageDelayed(Message.obtain(), 1000 * 5);
            } else {
                if (!TextUtils.isEmpty(id)) {
                    checkState(id);
                }
                handler.sendMessageDelayed(Message.obtain(), 1000 * 15);
            }
        }
    };

    @Override
    protected ActivityTranslationBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTranslationBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.document_translate));
        bd.header.tvRight.setVisibility(View.VISIBLE);
        bd.header.tvRight.setText(getString(R.string.translate_record));
        intiLan();
        bd.tvTo.setText(toName);
        documentHistoryDao = MyApplication.getDaoSession().getDocumentHistoryDao();

        // Opens the help page in the in-app web view, passing url and title in the bundle.
        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.DocumentHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.tvTo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // isFrom false marks this as a target-language pick, which is the only case
            // onEventSelectLan applies.
            bundle.putBoolean("isFrom", false);
            bundle.putInt("type", 6);
            goToActivity(LanguageActivity.class, bundle);
        });

        bd.upload.setOnClickListener(view -> {
            if (goToActivityLogin()) {
                // Blocks a second upload while a job is still being polled; the toast says a
                // translation is in progress.
                if (!isCanUse) {
                    showToast(getString(R.string.document_translating));
                    return;
                }
                if (!OftenUtils.isCanUseFunction(Constant.FileType)) {
                    tipsDialog = OftenUtils.showBalanceTips(this, 2, Constant.RechargeType.Type40);
                    return;
                }
                // From Android 11 (API 30) broad file access needs MANAGE_EXTERNAL_STORAGE; older
                // versions use WRITE_EXTERNAL_STORAGE. In both cases an explanation dialog comes
                // first when the permission is missing, and the request runs only when the user
                // confirms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        openFolder(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    } else {
                        tipsDialog = new TipsDialog(mContext, getString(R.string.per_document_tips), getString(R.string.go_open));
                        tipsDialog.setDialogListener(() -> {
                            openFolder(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            tipsDialog.dismiss();
                        });
                        tipsDialog.show();
                    }
                } else {
                    if (XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openFolder(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        tipsDialog = new TipsDialog(mContext, getString(R.string.per_document_tips), getString(R.string.go_open));
                        tipsDialog.setDialogListener(() -> {
                            openFolder(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            tipsDialog.dismiss();
                        });
                        tipsDialog.show();
                    }
                }
            }
        });

        bd.tvRecharge.setOnClickListener(view -> OftenUtils.goToMember(this, 0, Constant.RechargeType.Type46));

        bd.header.tvRight.setOnClickListener(view -> goToActivity(HistoryDocumentActivity.class));

        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    //权限适配
    private void openFolder(String permission) {
        // Requests the permission, which returns straight to onGranted if it is already held. Only
        // then does it launch the document picker.
        XXPermissions.with(mContext)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // The wildcard type plus EXTRA_MIME_TYPES lets the picker show several
                            // document types at once, limited to the list in
                            // Constant.MIME_MapTable.
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, Constant.MIME_MapTable);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // Throws ActivityNotFoundException when no app can handle
                                // ACTION_OPEN_DOCUMENT; the user then gets an
                                // install-a-file-manager toast instead of a crash.
                                launcher.launch(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                showToast(getString(R.string.please_install_file));
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never means the user chose not to be asked again, so only a toast can
                        // point them to the settings; a plain denial stays silent.
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Any stored job still marked incomplete means a translation was left running; the first
        // such row is shown and polling resumes with its id.
        List<DocumentHistory> listTime = documentHistoryDao.queryBuilder().where(DocumentHistoryDao.Properties.State.eq(Constant.FILE_INCOMPLETE)).list();
        if (listTime.size() > 0) {
            isCanUse = false;
            bd.tvName.setText(listTime.get(0).getName());
            GlideUtils.intoRadius(mContext, R.mipmap.icon_have_file, bd.igFile, 0);
            bd.tvState.setText(OftenUtils.getFileStateDesc(listTime.get(0).getState()));
            OftenUtils.setFileState(mContext, listTime.get(0).getState(), bd.igState);
            id = listTime.get(0).getId();
            handler.sendMessageDelayed(Message.obtain(), 3000);
        } else {
            isCanUse = true;
            // With no running job, the card shows the newest history row by NowTime, or the empty
            // placeholder if there is no history.
            List<DocumentHistory> list = documentHistoryDao.queryBuilder().orderDesc(DocumentHistoryDao.Properties.NowTime).list();
            if (list.size() > 0) {
                bd.tvName.setText(list.get(0).getName());
                GlideUtils.intoRadius(mContext, R.mipmap.icon_have_file, bd.igFile, 0);
                bd.tvState.setText(OftenUtils.getFileStateDesc(list.get(0).getState()));
                OftenUtils.setFileState(mContext, list.get(0).getState(), bd.igState);
            } else {
                bd.tvName.setText(getString(R.string.no_file));
                GlideUtils.intoRadius(mContext, R.mipmap.icon_no_file, bd.igFile, 0);
                bd.tvState.setText("");
                bd.igState.setImageDrawable(null);
            }
        }
    }

    /**
     * Fetches the job status on the io scheduler and handles it on the main thread, then refreshes
     * the card and rewrites the stored row. Errors are ignored, and handler keeps polling.
     */
    private void checkState(String id) {
        BaseRequest.getInstance().getApiService().CheckDocumentApi(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<DocumentStateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<DocumentStateBean> response) {

                        DocumentStateBean result = response.getResult();
                        if (result != null) {
                            String state = result.getStatus();
                            // Polling stops on an error status, or on success once a download URL
                            // is present. A success without a URL keeps the loop running until the
                            // URL arrives.
                            if (state.equals(Constant.FILE_ERROR) ||
                                    state.equals(Constant.FILE_SUCCESS) && !TextUtils.isEmpty(result.getUrl())) {
                                handler.removeCallbacksAndMessages(null);
                                isCanUse = true;
                            }
                            // The stored row supplies the fields the status response lacks: upload
                            // time, file name and target language.
                            DocumentHistory old = documentHistoryDao.queryBuilder().where(DocumentHistoryDao.Properties.Id.eq(id)).list().get(0);
                            bd.tvName.setText(old.getName());
                            GlideUtils.intoRadius(mContext, R.mipmap.icon_have_file, bd.igFile, 0);
                            bd.tvState.setText(OftenUtils.getFileStateDesc(result.getStatus()));
                            OftenUtils.setFileState(mContext, result.getStatus(), bd.igState);

                            // Rebuilds the row with the new status, the price plus the points
                            // suffix and the URL; insertOrReplace overwrites it, so history always
                            // shows the latest poll.
                            DocumentHistory history = new DocumentHistory(id, old.getNowTime(), old.getName(), result.getStatus(),
                                    old.getTranslateLan(), result.getPrice() + getString(R.string.point), result.getUrl());
                            documentHistoryDao.insertOrReplace(history);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Uploads the file as a multipart part named file, typed application/octet-stream, together
     * with toKey. The loading indicator covers the whole request.
     */
    private void documentTranslate(File file) {
        showLoading();
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        BaseRequest.getInstance().getApiService().DocumentTranslateApi(fileToUpload, toKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        // The response result is the new job id. The row is stored as incomplete
                        // with empty price and URL, and checkState fills those in later.
                        if (response.getResult() != null) {
                            nowTime = DateUtils.getNowTime();
                            id = response.getResult();
                            isCanUse = false;
                            name = file.getName();
                            bd.tvName.setText(name);
                            GlideUtils.intoRadius(mContext, R.mipmap.icon_have_file, bd.igFile, 0);
                            bd.tvState.setText(OftenUtils.getFileStateDesc(Constant.FILE_INCOMPLETE));
                            OftenUtils.setFileState(mContext, Constant.FILE_INCOMPLETE, bd.igState);
                            DocumentHistory history = new DocumentHistory(id, nowTime, name, Constant.FILE_INCOMPLETE, toName, "", "");
                            documentHistoryDao.insertOrReplace(history);
                            // Starts the polling loop 3 s after the upload succeeds.
                            handler.sendMessageDelayed(Message.obtain(), 3000);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        // Shows the server message if one came back, otherwise a generic
                        // upload-failure toast.
                        if (TextUtils.isEmpty(msg)) {
                            showToast(getString(R.string.upload_fail));
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Handles the picker result. The content Uri is resolved to a file path by FileChooseUtil on a
     * single worker thread, and the rest runs on the main looper. A null path, a missing file, or
     * a file whose isFileGreaterMB value exceeds 40 ends in a toast; any other file is uploaded.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Uri uri = result.getData().getData();
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(() -> {
                            String realPath = FileChooseUtil.getPathFromUri(DocumentTranslateActivity.this, uri);
                            handler.post(() -> {
                                if (realPath != null) {
                                    File file = new File(realPath);
                                    if (file.exists()) {
                                        if (FileUtils.isFileGreaterMB(file) > 40L) {
                                            showToast(getString(R.string.file_large));
                                        } else {
                                            documentTranslate(file);
                                        }
                                    } else {
                                        showToast(getString(R.string.get_file_fail));
                                    }
                                } else {
                                    showToast(getString(R.string.get_file_fail));
                                }
                            });
                        });
                        // shutdown lets the one queued task finish and then frees the worker
                        // thread, so each pick gets its own short-lived executor.
                        executor.shutdown();
                    } else {
                        showToast(getString(R.string.get_file_fail));
                    }
                }
            });

    //目标语言选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        // Only target-language picks change toName and toKey. saveLan runs on every event, so a
        // source-side event just re-saves the current values.
        if (!eventSelectLan.isFrom()) {
            toName = eventSelectLan.getName();
            toKey = eventSelectLan.getOriginalKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    /**
     * Starts from the Chinese label and the field's default key. Both are replaced by the JSON
     * saved under DOC_LAN when it is present and parses.
     */
    private void intiLan() {
        toName = getString(R.string.chinese);
        String toStr = SpUtils.getValue(SpConstants.DOC_LAN, "");
        if (!TextUtils.isEmpty(toStr)) {
            LanHistoryBean lanHistoryBean;
            lanHistoryBean = JsonUtils.jsonToObject(toStr, LanHistoryBean.class);
            if (lanHistoryBean != null) {
                toName = lanHistoryBean.getToName();
                toKey = lanHistoryBean.getToOriginalKey();
            }
        }
    }

    private void saveLan() {
        // Only the target name and key matter here; intiLan reads them back through getToName and
        // getToOriginalKey.
        LanHistoryBean lanHistoryBean = new LanHistoryBean("", "", "", toName, toKey, toKey);
        String lanStr = JsonUtils.setJson(lanHistoryBean);
        SpUtils.saveValue(lanStr, SpConstants.DOC_LAN);
    }

    @Override
    protected void onDestroy() {
        // Removes pending poll messages so checkState never runs on a destroyed screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows the user's study code as text and as a QR code of the study link (HttpUrl.studyUrl plus
 * the code), and lets the user share or save it. getData takes the code from the "StudyCode"
 * intent extra or, when that is empty, fetches it through getStudyInfo; both paths end in
 * createCode. The studyCode field is shared by every click handler, which refuse to act while it
 * is empty. The invite dialog routes to WeChat sharing, link copying, or saving the card view as
 * an image once storage permission is granted through applyPer.
 */
package com.lp.translate.activity.mine;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.zxing.WriterException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityShareStudyBinding;
import com.lp.translate.dialog.ShareStudyDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.StudyInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.ShareWechatUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareStudyActivity extends ViewBindingActivity<ActivityShareStudyBinding> {
    /**
     * Recreated on each invite click; applyPer dismisses whichever instance this field holds when
     * a save succeeds.
     */
    private ShareStudyDialog shareStudyDialog;
    private TipsDialog tipsDialog;
    /**
     * Null until getData or getStudyInfo fills it.
     */
    private String studyCode;

    @Override
    protected ActivityShareStudyBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityShareStudyBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // Runs before the listeners are attached, but a server fetch may still be pending when the
        // user first taps.
        getData();

        bd.tvCopy.setOnClickListener(view -> {
            if (TextUtils.isEmpty(studyCode)) {
                showToast(getString(R.string.copy_study_fail));
                return;
            }

            OftenUtils.copyStr(studyCode);
            showToast(getString(R.string.copy_success));
        });

        bd.tvInvite.setOnClickListener(view -> {
            shareStudyDialog = new ShareStudyDialog(mContext);
            shareStudyDialog.setDialogListener(type -> {
                // Guards both WeChat options. Option 4 repeats the same check below; option 3 does
                // not check, since it saves the on-screen view rather than the link.
                if ((type == 1 || type == 2) && TextUtils.isEmpty(studyCode)) {
                    showToast(getString(R.string.copy_study_fail));
                    return;
                }

                if (type == 1) {
                    // Options 1 and 2 send the same link and description and differ only in the
                    // final boolean passed to ShareWechatUtils.
                    ShareWechatUtils.shareWechat(mContext,
                            HttpUrl.studyUrl + studyCode, getString(R.string.study_desc2),
                            true);

                    shareStudyDialog.dismiss();
                } else if (type == 2) {
                    ShareWechatUtils.shareWechat(mContext,
                            HttpUrl.studyUrl + studyCode, getString(R.string.study_desc2),
                            false);

                    shareStudyDialog.dismiss();
                } else if (type == 3) {
                    String permission;
                    // From Android 11 (API 30, VERSION_CODES.R) the storage permission asked for
                    // is MANAGE_EXTERNAL_STORAGE; older versions use WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
                    } else {
                        permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    }

                    // When the permission is already granted, applyPer is called at once.
                    // Otherwise a tips dialog explains the request first, and its confirm button
                    // triggers applyPer.
                    boolean result = XXPermissions.isGranted(mContext, permission);
                    if (result) {
                        applyPer(permission);
                    } else {
                        tipsDialog = new TipsDialog(mContext, getString(R.string.per_save_study_tips), getString(R.string.go_open));
                        tipsDialog.setDialogListener(() -> {
                            applyPer(permission);
                            tipsDialog.dismiss();
                        });
                        tipsDialog.show();
                    }
                } else if (type == 4) {
                    if (TextUtils.isEmpty(studyCode)) {
                        showToast(getString(R.string.copy_study_fail));
                        return;
                    }

                    OftenUtils.copyStr(HttpUrl.studyUrl + studyCode);
                    showToast(getString(R.string.copy_success));
                    shareStudyDialog.dismiss();
                }
            });

            shareStudyDialog.show();
        });

        bd.headerBack.setOnClickListener(view -> finishThis());
    }

    /**
     * Requests the permission and, only when every requested permission is granted, renders
     * bd.linIg to a file with the "Invite_" prefix. The success toast and dialog dismissal happen
     * only if the save returns true. On denial, a hint is shown only when the user chose never to
     * be asked again; a plain denial is silent.
     */
    private void applyPer(String permission) {
        XXPermissions.with(mContext)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all && FileUtils.saveViewToFile(bd.linIg, mContext,
                                "Invite_")) {

                            showToast(getString(R.string.save_pic_success));
                            shareStudyDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    private void getData() {
        // Loads the avatar URL stored in shared preferences, defaulting to "", and draws it with
        // corner radius 40.
        String igUrl = SpUtils.getValue(SpConstants.USER_HEAD, "");
        GlideUtils.intoRadius(mContext, igUrl, bd.igHead, 40);

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, neither branch runs: studyCode stays null and the QR image stays
        // empty.
        if (bundle != null) {
            studyCode = bundle.getString("StudyCode");
            // A code passed in skips the network call; for example, code "A1" shows "A1" and
            // encodes studyUrl + "A1".
            if (!TextUtils.isEmpty(studyCode)) {
                bd.tvNumber.setText(studyCode);
                createCode(HttpUrl.studyUrl + studyCode);
                return;
            }

            getStudyInfo();
        }
    }

    private void getStudyInfo() {
        showLoading();
        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // views can be touched in onSuccess.
        BaseRequest.getInstance().getApiService()
                .GetStudyInfoApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<StudyInfoBean> response) {
                        hideLoading();
                        StudyInfoBean infoBean = response.getResult();
                        // A null result leaves the text and QR code unchanged; the loading
                        // indicator is hidden either way.
                        if (infoBean != null) {
                            studyCode = infoBean.getStudentCode();
                            bd.tvNumber.setText(studyCode);
                            createCode(HttpUrl.studyUrl + studyCode);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    private void createCode(final String code) {
        try {
            // Encodes the full link with size argument 304. If encoding throws WriterException,
            // the trace is printed and the QR view keeps its previous image.
            Bitmap bitmap = EncodingHandler.createQRCode(code, 304);
            GlideUtils.intoBitmap(mContext, bitmap, bd.igCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed and released before super.onDestroy, so none stays attached
        // to the finishing activity.
        if (shareStudyDialog != null) {
            shareStudyDialog.dismiss();
            shareStudyDialog.cancel();
            shareStudyDialog = null;
        }

        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }

        super.onDestroy();
    }
}

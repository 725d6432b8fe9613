/*
 * Collects feedback text, a contact value and at most one picture, then sends them to the server.
 * Picking a picture first checks storage or media and camera permissions, shows an explanation
 * dialog before requesting them if needed, then opens a one-item gallery and keeps the chosen file
 * in imageFile. On submit with a picture the chain is compressImage, then uploadFile, then
 * submitFeedback with the uploaded URL; without a picture submitFeedback runs directly with an
 * empty URL. The loading dialog is shown once at the start of the chain and hidden by whichever
 * callback ends it.
 */
package com.lp.translate.activity.mine;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityFeedbackBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.GlideEngine;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.api.Luban;
import top.zibin.luban.api.OnCompressListener;

//反馈
public class FeedbackActivity extends ViewBindingActivity<ActivityFeedbackBinding> {
    /**
     * Picture chosen in the gallery, or null when none was picked; submit and the preview both
     * check it.
     */
    private File imageFile;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still open.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityFeedbackBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityFeedbackBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.set_user_feedback));
        bd.edContent.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int number = str.length();
                // The counter shows the current length against a limit of 200, for example
                // "57/200".
                bd.tvFontLength.setText(number + "/200");
            }
        });

        bd.igAdd.setOnClickListener(v -> {
            String[] per;
            // From API 33 (TIRAMISU) image access uses READ_MEDIA_IMAGES; older versions use
            // READ_EXTERNAL_STORAGE. CAMERA is requested in both cases because the picker shows a
            // camera entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                per = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
            } else {
                per = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            }

            if (XXPermissions.isGranted(mContext, per)) {
                openPicture();
            } else {
                // When any permission is missing, the user sees the explanation first, and the
                // system request only starts after they confirm.
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_pic_tips), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    applyPer(per);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
        });

        bd.submit.setOnClickListener(v -> {
            // With a picture, compressImage validates the inputs and starts the upload chain;
            // without one, submitFeedback validates and sends with an empty imageUrl and its own
            // loading dialog.
            if (imageFile != null) compressImage();
            else submitFeedback("", true);
        });

        bd.igShow.setOnClickListener(v -> {
            if (imageFile != null) OftenUtils.previewPhotos(imageFile.getAbsolutePath(), mContext);
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void applyPer(String[] per) {
        XXPermissions.with(this).permission(per).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // The picker only opens when every requested permission was granted; a partial
                // grant does nothing.
                if (allGranted) openPicture();
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A toast appears only when a permission is permanently denied; an ordinary denial
                // is silent.
                if (doNotAskAgain) showToast(getString(R.string.agree_use_tips));
            }
        });
    }

    private void openPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first entry is used, matching setMaxSelectNum(1); a null or
                        // empty result leaves the earlier picture in place.
                        if (result == null || result.isEmpty()) return;
                        String path = OftenUtils.getRealPath(result.get(0), mContext);
                        imageFile = new File(path);
                        GlideUtils.intoRadius(mContext, path, bd.igShow, 10);
                        bd.igShow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void compressImage() {
        String str = bd.edContent.getText().toString();
        // Validation happens before compression so that the picture is not compressed and uploaded
        // when the text or contact is empty.
        if (TextUtils.isEmpty(str)) {
            showToast(getString(R.string.feedback_not_null));
            return;
        }
        String contact = bd.edContact.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            showToast(getString(R.string.feedback_contact_not_null));
            return;
        }
        // This dialog stays up through compression, upload and submission, and is hidden by
        // whichever of their callbacks finishes the chain.
        showLoading();
        Luban.with(mContext)
                .load(imageFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original imageFile, is uploaded.
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast(e.getMessage());
                    }
                })
                .launch();
    }

    private void uploadFile(File file) {
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        // Sent as the multipart form field "file" with a generic binary type; this local part
        // shadows the imageFile field, which is left unchanged.
        MultipartBody.Part imageFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        BaseRequest.getInstance().getApiService().UploadFileApi(imageFile)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        String url = response.getResult();
                        // false is passed because the loading dialog from compressImage is still
                        // showing, and submitFeedback's callbacks hide it.
                        if (!TextUtils.isEmpty(url)) submitFeedback(url, false);
                        else {
                            hideLoading();
                            showToast(getString(R.string.submit_fail));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * imageUrl is the uploaded picture's URL or an empty string. isLoading is true only when no
     * earlier step has already shown the loading dialog.
     */
    private void submitFeedback(String imageUrl, boolean isLoading) {
        String str = bd.edContent.getText().toString();
        if (TextUtils.isEmpty(str)) {
            showToast(getString(R.string.feedback_not_null));
            return;
        }
        String contact = bd.edContact.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            showToast(getString(R.string.feedback_contact_not_null));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", str);
        jsonObject.put("mobile", contact);
        // The server receives content, mobile and imageUrl as a JSON body; the contact field is
        // sent under the key "mobile".
        jsonObject.put("imageUrl", imageUrl);

        if (isLoading) showLoading();
        BaseRequest.getInstance().getApiService().AddFeedbackApi(BaseRequest.toJson(jsonObject.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        showToast(getString(R.string.submit_feedback_success));
                        // The screen closes only after the server accepts the feedback; on error
                        // the inputs remain so the user can try again.
                        finishThis();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from outliving
        // the activity; the reference is cleared afterwards.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}

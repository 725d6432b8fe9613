/*
 * Lets the user pick one image, compresses it, chooses and remembers a source and target language,
 * and checks that the on-device translation model for the target is present before opening
 * LocalImageResultActivity with the file path and both language keys. The language state lives in
 * fromKey, toKey, fromName and toName. intiLan loads it from preferences, language events and the
 * swap button change it, and saveLan writes it back after each change. translateFile is set only
 * when compression succeeds, and the start button will not proceed while it is null. tipsDialog
 * holds whichever dialog is current, so later callbacks and onDestroy can dismiss it.
 */
package com.lp.translate.activity.local;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageLocalActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityImageTranslateBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.GlideEngine;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.api.Luban;
import top.zibin.luban.api.OnCompressListener;

public class LocalImageActivity extends ViewBindingActivity<ActivityImageTranslateBinding> {
    /**
     * Path resolved from the picker result; it is the input to compression, not the file passed on
     * to the result screen.
     */
    private String imagePath;
    private String fromName, toName;
    /**
     * Defaults used until intiLan finds saved languages; intiLan also sets the display names to
     * match them.
     */
    private String fromKey = "en";
    private String toKey = "zh";
    /**
     * Output of the latest successful compression; it stays null until then and gates the start
     * button.
     */
    private File translateFile;
    /**
     * Shared by the permission dialog and the model-download dialog; downloadModel and onDestroy
     * dismiss whichever one it currently points to.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityImageTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityImageTranslateBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f1_picture_translation));
        // Stores an empty string under TRANSLATE_IMAGE each time the screen is built, which
        // overwrites any earlier value.
        SpUtils.saveValue("", SpConstants.TRANSLATE_IMAGE);
        setView(1);
        // Must run before the next two lines, because they display fromName and toName, which
        // intiLan fills in.
        intiLan();
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.ImageHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        // isFrom set to true marks the source side, and the target listener below passes false.
        // Type 1 and the current name are sent along with it.
        bd.tvFrom.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putString("name", fromName);
            bundle.putInt("type", 1);
            goToActivity(LanguageLocalActivity.class, bundle);
        });

        bd.tvTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putString("name", toName);
            bundle.putInt("type", 1);
            goToActivity(LanguageLocalActivity.class, bundle);
        });

        bd.tvUploadPic.setOnClickListener(v -> setView(1));
        bd.tvUploadAddress.setOnClickListener(v -> setView(2));
        bd.linAdd.setOnClickListener(v -> {
            // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, while older releases ask
            // for READ_EXTERNAL_STORAGE. CAMERA is requested in both cases, matching the camera
            // entry the picker shows.
            String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Permission.READ_MEDIA_IMAGES, Permission.CAMERA} : new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA};
            // When every permission is already granted, the gallery opens at once. Otherwise an
            // explanation dialog appears first, and its button starts the system request.
            if (XXPermissions.isGranted(mContext, permission)) {
                openPicture();
            } else {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_pic_tips), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    applyPer(permission);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }


        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
        bd.tvStart.setOnClickListener(v -> {
            // Without a compressed file there is nothing to hand over, so the user is only asked
            // to upload first.
            if (translateFile == null) {
                showToast(getString(R.string.please_Upload_pic));
                return;
            }
            RemoteModelManager modelManager = RemoteModelManager.getInstance();
            // Only the target-language model is checked here. If it is missing, the user is
            // offered a download instead of moving to the next screen.
            TranslateRemoteModel model = new TranslateRemoteModel.Builder(toKey).build();
            modelManager.isModelDownloaded(model)
                    .addOnSuccessListener(b -> {
                        if (b) {
                            Bundle bundle = new Bundle();
                            // These three extras are the keys that LocalImageResultActivity reads
                            // in its initView.
                            bundle.putString("filePath", translateFile.getAbsolutePath());
                            bundle.putString("fromKey", fromKey);
                            bundle.putString("toKey", toKey);
                            goToActivity(LocalImageResultActivity.class, bundle);
                        } else {
                            showDownDialog(toKey);
                        }
                    })
                    .addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));

        });

        bd.igChange.setOnClickListener(v -> {
            // The current values are captured before the asynchronous check, so the swap uses the
            // pair that was on screen when the button was tapped.
            String s1 = fromKey, s2 = toKey, s3 = fromName, s4 = toName;
            RemoteModelManager modelManager = RemoteModelManager.getInstance();
            // Checks the current target model, which becomes the source after the swap. If that
            // model is absent, nothing is swapped and a download is offered for it.
            TranslateRemoteModel model = new TranslateRemoteModel.Builder(toKey).build();
            modelManager.isModelDownloaded(model)
                    .addOnSuccessListener(b -> {
                        if (b) {
                            fromKey = s2;
                            toKey = s1;
                            fromName = s4;
                            toName = s3;
                            bd.tvFrom.setText(fromName);
                            bd.tvTo.setText(toName);
                            saveLan();
                        }else {
                            showDownDialog(toKey);
                        }
                    })
                    .addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));

        });
    }


    /**
     * The gallery opens only when all requested permissions are granted, and a partial grant does
     * nothing. A permanent denial shows a hint asking the user to allow access.
     */
    private void applyPer(String[] per) {
        XXPermissions.with(this)
                .permission(per)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openPicture();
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

    /**
     * Allows one image, with a camera entry. The first result is resolved to a real path, shown in
     * igShow and then passed to compressImage.
     */
    private void openPicture() {
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelector.create(LocalImageActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(engine)
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            imagePath = OftenUtils.getRealPath(result.get(0), mContext);
                            GlideUtils.intoRadius(mContext, imagePath, bd.igShow, 10);
                            bd.igShow.setVisibility(View.VISIBLE);
                            compressImage(imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * On success the compressed output becomes translateFile and the add label switches to the
     * change-image text. On error translateFile keeps its previous value and only a toast appears.
     */
    private void compressImage(String image) {
        Luban.with(mContext).load(image).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                translateFile = file;
                bd.tvAdd.setText(getString(R.string.change_image));
            }

            @Override
            public void onError(Throwable throwable) {
                showToast(getString(R.string.upload_fail));
            }
        }).launch();
    }

    /**
     * The dialog's listener does not dismiss it, so the dialog stays open during the download;
     * downloadModel dismisses it when the download ends either way.
     */
    private void showDownDialog(String lanKey) {
        tipsDialog = new TipsDialog(mContext, getString(R.string.download_mode_tips), getString(R.string.load));
        tipsDialog.setDialogListener(() -> downloadModel(lanKey));
        tipsDialog.show();
    }

    private void downloadModel(String lanKey) {
        showLoading(getString(R.string.http_loading));
        // The builder is given no conditions before build.
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        TranslateRemoteModel model = new TranslateRemoteModel.Builder(lanKey).build();
        modelManager.download(model, conditions).addOnSuccessListener(unused -> {
            hideLoading();
            // tipsDialog is null once onDestroy has run, hence the check in both listeners.
            if (tipsDialog != null) {
                tipsDialog.dismiss();
            }
            showToast(getString(R.string.load_success));
        }).addOnFailureListener(e -> {
            hideLoading();
            if (tipsDialog != null) {
                tipsDialog.dismiss();
            }
            showToast(getString(R.string.load_error));
        });

    }

    /**
     * Type 1 shows the image preview and the add button and hides the address field; any other
     * value does the reverse. Returning to type 1 resets the add label to the upload text, even
     * when a file was already compressed.
     */
    private void setView(int type) {
        if (type == 1) {
            bd.tvUploadPic.setSelected(true);
            bd.tvUploadAddress.setSelected(false);
            bd.igShow.setVisibility(View.VISIBLE);
            bd.linAdd.setVisibility(View.VISIBLE);
            bd.edAddress.setVisibility(View.GONE);
            bd.tvAdd.setText(getString(R.string.upload_image));
        } else {
            bd.tvUploadPic.setSelected(false);
            bd.tvUploadAddress.setSelected(true);
            bd.igShow.setVisibility(View.GONE);
            bd.linAdd.setVisibility(View.GONE);
            bd.edAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, so the views can be updated directly. isFrom decides which side
     * takes the event's name and key, and the pair is saved right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        if (eventSelectLan.isFrom()) {
            fromName = eventSelectLan.getName();
            fromKey = eventSelectLan.getOriginalKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = eventSelectLan.getName();
            toKey = eventSelectLan.getOriginalKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    /**
     * Starts from English and Chinese names, matching the en and zh field defaults. All four
     * values are then replaced by the saved LanHistoryBean when the stored JSON is non-empty and
     * parses to a non-null bean.
     */
    private void intiLan() {
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);
        String lanBean = SpUtils.getValue(SpConstants.IMAGE_LAN, "");
        if (!TextUtils.isEmpty(lanBean)) {
            LanHistoryBean bean = JsonUtils.jsonToObject(lanBean, LanHistoryBean.class);
            if (bean != null) {
                fromName = bean.getFromName();
                fromKey = bean.getFromOriginalKey();
                toName = bean.getToName();
                toKey = bean.getToOriginalKey();
            }
        }
    }

    private void saveLan() {
        // Each side's key is passed for both of its key arguments; intiLan reads the keys back
        // through the original-key getters.
        LanHistoryBean historyBean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        SpUtils.saveValue(JsonUtils.setJson(historyBean), SpConstants.IMAGE_LAN);
    }

    /**
     * Dismisses and drops any open dialog before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}

/*
 * Lets the user pick video or voice mode and the two languages for a translated call, then opens
 * the call screen once permissions, usage balance and a service key are in place. selectType sets
 * the mode and the isCall flag. That flag picks the picker type goLanguage sends, and whether
 * onEventSelectLan stores a language's original key or its translation key. The join button needs
 * login and, when permissions are missing, shows an explanation dialog first. It then hands off to
 * goVideoOrVoice, which requests permissions and checks balance before getKey fetches and caches a
 * key. The tipsDialog field holds whichever dialog was shown last, so onDestroy can close it.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.call.VideoCallActivity;
import com.lp.translate.activity.call.VoiceCallActivity;
import com.lp.translate.activity.tc.BilingualActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivitySelectChatBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.MicrosoftTokenBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectChatActivity extends ViewBindingActivity<ActivitySelectChatBinding> {

    /**
     * Language keys put into the call screen's bundle; these defaults are the same ones selectType
     * sets on entering a call mode, and onEventSelectLan replaces them when the user picks a
     * language.
     */
    private String fromKey = "zh-CHS";
    private String toKey = "en-US";
    /**
     * Display names shown on the two language buttons and passed with the keys; initView fills
     * them from string resources.
     */
    private String fromName;
    private String toName;
    /**
     * True in video and voice modes; it chooses the picker type sent by goLanguage and which key
     * onEventSelectLan stores.
     */
    private boolean isCall;
    /**
     * Current mode from selectType; the join button acts only for 1 (video) and 2 (voice).
     */
    private int type;
    /**
     * Last dialog shown, either a permission explanation or the balance tip from goVideoOrVoice,
     * kept so onDestroy can dismiss it.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivitySelectChatBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySelectChatBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f1_video_call));
        fromName = getString(R.string.chinese);
        toName = getString(R.string.english);
        bd.selectMineLan.setText(fromName);
        bd.selectOtherLan.setText(toName);

        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.AudioChatHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        // isCall starts false, so this first call resets the keys to their call defaults, sets
        // isCall and highlights the video button.
        selectType(1);
        bd.selectMineLan.setOnClickListener(v -> {
            // Picker type 3 is sent in call modes and 1 otherwise; the boolean marks whether the
            // choice is for the user's own language or the other side.
            if (isCall) {
                goLanguage(true, 3);
            } else {
                goLanguage(true, 1);
            }
        });
        bd.selectOtherLan.setOnClickListener(v -> {
            if (isCall) {
                goLanguage(false, 3);
            } else {
                goLanguage(false, 1);
            }
        });
        bd.videoCall.setOnClickListener(v -> {
            selectType(1);
        });
        bd.voiceCall.setOnClickListener(v -> {
            selectType(2);
        });
        bd.joinChat.setOnClickListener(v -> {
            // Nothing happens unless goToActivityLogin returns true.
            if (goToActivityLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("fromName", fromName);
                bundle.putString("toName", toName);
                bundle.putString("fromKey", fromKey);
                bundle.putString("toKey", toKey);
                // Video needs both microphone and camera; voice, below, needs only the microphone.
                if (type == 1) {
                    String[] permissionArr = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
                    // Even with permissions already granted, goVideoOrVoice still makes the
                    // request, because its granted callback is where the balance and key checks
                    // run.
                    if (XXPermissions.isGranted(mContext, permissionArr)) {
                        goVideoOrVoice(permissionArr, bundle, VideoCallActivity.class, true);
                    } else {
                        // When permissions are missing, an explanation dialog comes first; only
                        // its confirm action starts the request, reusing the bundle built above.
                        tipsDialog = new TipsDialog(mContext, getString(R.string.per_video_tips), getString(R.string.go_open));
                        tipsDialog.setDialogListener(() -> {
                            tipsDialog.dismiss();
                            goVideoOrVoice(permissionArr, bundle, VideoCallActivity.class, true);
                        });
                        tipsDialog.show();
                    }
                } else if (type == 2) {
                    String[] permissionArr = new String[]{"android.permission.RECORD_AUDIO"};
                    if (XXPermissions.isGranted(mContext, permissionArr)) {
                        goVideoOrVoice(permissionArr, bundle, VoiceCallActivity.class, false);
                    } else {
                        tipsDialog = new TipsDialog(mContext, getString(R.string.per_audio_tips), getString(R.string.go_open));
                        tipsDialog.setDialogListener(() -> {
                            tipsDialog.dismiss();
                            goVideoOrVoice(permissionArr, bundle, VoiceCallActivity.class, false);
                        });
                        tipsDialog.show();
                    }
                }
            }
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
        bd.tvTutorial.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.DialogHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvOpen.setOnClickListener(v -> {
            goToActivity(BilingualActivity.class);
        });
    }

    /**
     * Requests the given permissions and, once all are granted, either opens clazz with bundle or
     * shows a recharge tip; isVideo only picks the recharge type.
     */
    private void goVideoOrVoice(String[] permissionArr, Bundle bundle, Class<?> clazz, boolean isVideo) {
        XXPermissions.with(mContext)
                .permission(permissionArr)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant (allGranted false) does nothing here.
                        if (allGranted) {
                            // Voice and video both check VideoType; they differ only in the
                            // recharge type, Type23 for video and Type24 for voice.
                            if (OftenUtils.isCanUseFunction(Constant.VideoType)) {
                                // Clear the cached key so a fresh one is requested
                                SpUtils.saveValue("", SpConstants.YD_KEY);
                                String value = SpUtils.getValue(SpConstants.YD_KEY, "");
                                // An empty key sends the flow through getKey, which fetches and
                                // stores one before opening the screen; a non-empty value opens it
                                // directly.
                                if (TextUtils.isEmpty(value)) {
                                    getKey(bundle, clazz);
                                } else {
                                    goToActivity(clazz, bundle);
                                }
                            } else {
                                int integer;
                                if (isVideo) {
                                    integer = Constant.RechargeType.Type23;
                                } else {
                                    integer = Constant.RechargeType.Type24;
                                }
                                // The returned dialog replaces tipsDialog so onDestroy closes it.
                                tipsDialog = OftenUtils.showBalanceTips(SelectChatActivity.this, 1, integer);
                            }
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Only a permanent denial shows a toast; a plain refusal returns silently.
                        if (doNotAskAgain) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    /**
     * Fetches a key from the API with argument 3, stores it under YD_KEY and then opens clazz with
     * bundle; the loading indicator is hidden on success and on error.
     */
    private void getKey(Bundle bundle, Class<?> clazz) {
        showLoading();
        // The request runs on the io scheduler and results come back on the main thread, because
        // the callbacks show toasts and start activities.
        BaseRequest.getInstance().getApiService()
                .GetAppointTripartiteKeyApi(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MicrosoftTokenBean>() {
                    @Override
                    public void onSuccess(BaseResponse<MicrosoftTokenBean> response) {
                        MicrosoftTokenBean data = response.getResult();
                        hideLoading();
                        // A null result counts as failure and shows the same error toast as
                        // onError; the key is saved before navigating.
                        if (data != null) {
                            SpUtils.saveValue(data.getKey(), SpConstants.YD_KEY);
                            goToActivity(clazz, bundle);
                        } else {
                            showToast(getString(R.string.get_parameter_error));
                        }
                    }

                    @Override
                    public void onError(String e) {
                        hideLoading();
                        showToast(getString(R.string.get_parameter_error));
                    }
                });
    }

    /**
     * Modes are 1 for video, 2 for voice and 0 for non-call with short keys. Any other value only
     * sets type. Keys are reset only when entering a mode of the other kind (call or non-call);
     * fromName, toName and the two labels keep their values.
     */
    private void selectType(int selectType) {
        type = selectType;
        switch (selectType) {
            case 1:
                if (!isCall) {
                    fromKey = "zh-CHS";
                    toKey = "en-US";
                }
                isCall = true;
                bd.videoCall.setSelected(true);
                bd.voiceCall.setSelected(false);
                break;
            case 2:
                if (!isCall) {
                    fromKey = "zh-CHS";
                    toKey = "en-US";
                }
                isCall = true;
                bd.videoCall.setSelected(false);
                bd.voiceCall.setSelected(true);
                break;
            case 0:
                isCall = false;
                fromKey = "zh";
                toKey = "en";
                bd.videoCall.setSelected(false);
                bd.voiceCall.setSelected(false);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the language picker; isFrom marks which side the choice is for.
     */
    private void goLanguage(boolean isMine, int type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFrom", isMine);
        bundle.putInt("type", type);
        goToActivity(LanguageActivity.class, bundle);
    }


    /**
     * Updates one side from the picked language on the main thread: isFrom true sets the user's
     * own name, key and button, otherwise the other side. In call modes the original key is
     * stored, otherwise the translation key. The key is chosen by the mode at the moment of
     * picking, so a later switch between video and voice keeps it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan data) {
        if (data.isFrom()) {
            fromName = data.getName();
            if (isCall) {
                fromKey = data.getOriginalKey();
            } else {
                fromKey = data.getTranslationKey();
            }
            bd.selectMineLan.setText(fromName);
        } else {
            toName = data.getName();
            if (isCall) {
                toKey = data.getOriginalKey();
            } else {
                toKey = data.getTranslationKey();
            }
            bd.selectOtherLan.setText(toName);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses and clears the last dialog so it is not left showing over a destroyed
        // activity.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}

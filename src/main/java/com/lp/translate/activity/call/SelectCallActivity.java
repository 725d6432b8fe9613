/*
 * Lets the user choose a video or voice call and the two call languages, then starts the call
 * screen once login, runtime permissions and, after a fresh grant, a usage check pass. The
 * language pair is restored from shared preferences at start, updated through EventSelectLan
 * events and saved back after each change. A separate hidden gesture on the tag image flips a
 * stored boolean after a five-second still press. The tag image, touch state and lifecycle
 * callbacks share one Runnable that must be removed on every cancelling condition.
 */
package com.lp.translate.activity.call;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivitySelectCallBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.EventAudioVideo;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.tc.LanguageUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCallActivity extends ViewBindingActivity<ActivitySelectCallBinding> {
    private static final long CALL_DETAILS_LONG_PRESS_MS = 5000L;
    /**
     * Kept as a single instance because removeCallbacks matches by identity; a new method
     * reference on each post could never be removed, so the toggle would fire after the press
     * ended.
     */
    private final Runnable toggleCallRoomDetails = this::toggleCallRoomDetails;
    /**
     * Holds whichever dialog was shown last, from the permission prompt or the balance tips, so
     * onDestroy can dismiss it.
     */
    private TipsDialog tipsDialog;
    //fromName
    private String fromName;
    //fromOriginalKey
    private String fromOriginalKey = "en-US";
    //fromTranslationKey
    private String fromTranslationKey = "en";
    //toName
    private String toName;
    //toOriginalKey
    private String toOriginalKey = "zh-CN";
    //toTranslationKey
    private String toTranslationKey = "zh-Hans";
    //1视频通话，2语音通话
    private int type;

    @Override
    protected ActivitySelectCallBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySelectCallBinding.inflate(inflater);
    }


    /**
     * The view binding must be ready before this runs. initLan fills the language fields that
     * later calls read, and selectType(1) makes video the default call type.
     */
    @Override
    public void initView() {
        bd.headerTitle.setText(getString(R.string.f1_video_call));

        initLan();

        selectType(1);

        initClick();
        initCallDetailsLongPress();

    }

    /**
     * Each field falls back to its Constant.Audio default when nothing is stored, so the
     * initializer values on the fields are always overwritten here.
     */
    private void initLan() {
        LanHistoryBean languageBean = LanguageUtils.getLanguage(SpConstants.AUDIO_VIDEO_LAN);
        fromName = languageBean != null ? languageBean.getFromName() : getString(R.string.english);
        fromOriginalKey = languageBean != null ? languageBean.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        fromTranslationKey = languageBean != null ? languageBean.getFromTranslationKey() : Constant.Audio.DefaultFromKeyT;

        toName = languageBean != null ? languageBean.getToName() : getString(R.string.chinese);
        toOriginalKey = languageBean != null ? languageBean.getToOriginalKey() : Constant.Audio.DefaultToKey;
        toTranslationKey = languageBean != null ? languageBean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;

        bd.selectMineLan.setText(fromName);
        bd.selectOtherLan.setText(toName);
    }

    private void initClick() {

        // Both language buttons open the same picker with type 4 and differ only in isFrom.
        // onEventSelectLan applies a choice to the from or to side using the same flag.
        bd.selectMineLan.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);
        });
        bd.selectOtherLan.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);
        });

        bd.headerRight.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.AudioChatHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.linVideoCall.setOnClickListener(view -> selectType(1));
        bd.linVoiceCall.setOnClickListener(view -> selectType(2));

        bd.headerBack.setOnClickListener(view -> finishThis());

        bd.linInvitation.setOnClickListener(view -> checkFunction());
    }

    /**
     * Posts the toggle 5000 ms after the finger goes down and cancels it on any move past the
     * touch slop, on lift or cancel, on a second finger, on focus loss and in onPause. Only an
     * unmoving single-finger hold of the full five seconds flips the setting.
     */
    private void initCallDetailsLongPress() {
        int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        bd.igTag.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        view.removeCallbacks(toggleCallRoomDetails);
                        view.postDelayed(toggleCallRoomDetails, CALL_DETAILS_LONG_PRESS_MS);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A MOVE event can batch several earlier positions, so each one is checked
                        // and a brief excursion past the slop still cancels even if the finger has
                        // moved back.
                        for (int i = 0; i < event.getHistorySize(); i++) {
                            if (movedBeyondSlop(event.getHistoricalX(i), event.getHistoricalY(i))) {
                                view.removeCallbacks(toggleCallRoomDetails);
                                return true;
                            }
                        }
                        if (movedBeyondSlop(event.getX(), event.getY())) {
                            view.removeCallbacks(toggleCallRoomDetails);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        view.removeCallbacks(toggleCallRoomDetails);
                        break;
                }
                // Returning true for every action keeps the gesture on this view, so the MOVE and
                // UP events needed to cancel the timer keep arriving.
                return true;
            }

            private boolean movedBeyondSlop(float x, float y) {
                // Uses straight-line distance from the down point. If the slop were 8 px, a move
                // of 6 px right and 6 px down gives about 8.49, which cancels.
                return Math.hypot(x - downX, y - downY) > touchSlop;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        // A second finger goes first to whichever view is under it, so the activity-level
        // dispatcher is where any multi-finger touch can reliably cancel the timer.
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            bd.igTag.removeCallbacks(toggleCallRoomDetails);
        }
        return result;
    }

    private void toggleCallRoomDetails() {
        // Reads the stored flag with false as the default and saves its inverse, so the first
        // completed press stores true and each later one flips it back. The haptic tick confirms
        // that it fired.
        SpUtils.saveValue(!SpUtils.getValue("hideCallRoomDetails", false), "hideCallRoomDetails");
        bd.igTag.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            bd.igTag.removeCallbacks(toggleCallRoomDetails);
        }
    }

    @Override
    protected void onPause() {
        // Removing the callback first ensures a hold in progress when the activity leaves the
        // foreground never toggles the flag.
        bd.igTag.removeCallbacks(toggleCallRoomDetails);
        super.onPause();
    }

    private void checkFunction() {
        // Nothing happens unless goToActivityLogin() returns true. Video asks for microphone and
        // camera, and voice asks for the microphone only.
        if (goToActivityLogin()) {
            String tip;
            String[] premission;
            if (type == 1) {
                premission = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
                tip = getString(R.string.per_video_tips);
            } else {
                premission = new String[]{"android.permission.RECORD_AUDIO"};
                tip = getString(R.string.per_audio_tips);
            }
            // When the permissions are already held the call opens at once, without the
            // checkCanUse step used after a fresh grant.
            if (XXPermissions.isGranted(mContext, premission)) {
                goAudioVideo();
            } else {
                tipsDialog = new TipsDialog(mContext, tip, getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    tipsDialog.dismiss();
                    applyPer(premission);
                });
                tipsDialog.show();
            }
        }
    }

    private void applyPer(String[] premission) {
        XXPermissions.with(mContext)
                .permission(premission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant, such as microphone without camera for video, does
                        // nothing. The user must tap the invite button again.
                        if (all)
                            checkCanUse();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The toast appears only for a permanent denial; an ordinary denial stays
                        // silent.
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    private void checkCanUse() {

        // Both call types are checked with Constant.VideoType. A failed check shows balance tips
        // with recharge type 23 for video and type 24 otherwise.
        if (OftenUtils.isCanUseFunction(Constant.VideoType))
            goAudioVideo();
        else
            showTips(type == 1 ? Constant.RechargeType.Type23.intValue() : Constant.RechargeType.Type24.intValue());

    }

    /**
     * The parameter shadows the field, so the recharge type passed in is used, not the call type.
     */
    private void showTips(int type) {
        tipsDialog = OftenUtils.showBalanceTips(this, 1, type);
    }

    private void goAudioVideo() {
        // The extras carry the from side's original key and the to side's translation key, along
        // with both display names and the call type.
        Bundle bundle = new Bundle();
        bundle.putString("fromName", fromName);
        bundle.putString("toName", toName);
        bundle.putString("fromKey", fromOriginalKey);
        bundle.putString("toKey", toTranslationKey);
        bundle.putInt("type", type);
        goToActivity(AudioVideoActivity.class, bundle);
    }

    /**
     * Only 1 and 2 update the UI. Any other value is still stored in the field, but the highlights
     * and description stay as they were.
     */
    private void selectType(int type) {
        this.type = type;
        //1视频通话，2语音通话
        switch (type) {
            case 1:
                bd.linVideoCall.setSelected(true);
                bd.tvVideoCall.setSelected(true);
                bd.linVoiceCall.setSelected(false);
                bd.tvVoiceCall.setSelected(false);
                bd.igTag.setSelected(true);
                bd.tvDesc.setText(getString(R.string.call_video_tag_desc));
                break;
            case 2:
                bd.linVideoCall.setSelected(false);
                bd.tvVideoCall.setSelected(false);
                bd.linVoiceCall.setSelected(true);
                bd.tvVoiceCall.setSelected(true);
                bd.igTag.setSelected(false);
                bd.tvDesc.setText(getString(R.string.call_voice_tag_desc));
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event) {

        // Only the chosen side's three fields change. The whole pair is then saved, so the other
        // side's current values are saved with it.
        if (event.isFrom()) {
            fromName = event.getName();
            fromOriginalKey = event.getOriginalKey();
            fromTranslationKey = event.getTranslationKey();
            bd.selectMineLan.setText(fromName);
        } else {
            toName = event.getName();
            toOriginalKey = event.getOriginalKey();
            toTranslationKey = event.getTranslationKey();
            bd.selectOtherLan.setText(toName);
        }
        saveLan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAudioVideo(EventAudioVideo event) {
        if (event.isSuccess()) {
            String mes = event.getInfo();

            // Balance failures are found by matching the message text. They show the recharge tips
            // with the event's type, and every other successful-event message is shown as a toast.
            if (mes.contains("余额不足")) {
                showTips(event.getType());
            } else
                showToast(mes);

        }
    }

    //保存语言到本地
    private void saveLan() {
        // Stores all six values under the same key initLan reads, so the pair is restored the next
        // time this screen opens.
        LanHistoryBean languageBean = new LanHistoryBean(fromName, fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey);

        String json = JsonUtils.setJson(languageBean);
        SpUtils.saveValue(json, SpConstants.AUDIO_VIDEO_LAN);
        Logger.e("MicrosoftAsrImpl", json);

    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not left
        // attached, and the reference is cleared.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}

/*
 * Splash screen that either asks for agreement first or waits out a short countdown before opening
 * MainActivity. initView resets the stored IS_SHOW flag when the saved NOW_TIME is not today's
 * date, builds the countdown and then checks IS_AGREE. Without agreement, a dialog appears:
 * agreeing saves the flag, calls initAfterAgreeAsync and opens MainActivity, while disagreeing
 * exits the app. With agreement already stored, the countdown starts and its finish opens
 * MainActivity. onDestroy cancels the timer and tears down the dialog and the ad container.
 */
package com.lp.translate.activity.basic;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import com.lp.translate.base.AppManager;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivitySplashBinding;
import com.lp.translate.dialog.AgreeDialog;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;

public class SplashActivity extends ViewBindingActivity<ActivitySplashBinding> {
    /**
     * 页面倒计时
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds. Once the timer runs, onTick overwrites it with the time
     * still left.
     */
    private long codeSeconds = 3000;
    private AgreeDialog<ActivitySplashBinding> agreeDialog;
    /**
     * 是否是免费广告
     */
    private boolean isFreeAd = true;

    @Override
    protected ActivitySplashBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySplashBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        setShowInfo();
        // The timer must exist before showDialog runs, because that method starts it when
        // agreement is already stored.
        InitCountdown();
        showDialog();
    }

    private void setShowInfo(){
        // When the saved NOW_TIME is not today's date, IS_SHOW is reset to false.
        if (!DateUtils.getNowTimeDate().equals(SpUtils.getValue(SpConstants.NOW_TIME, ""))) {
            SpUtils.saveValue(false, SpConstants.IS_SHOW);
        }
    }

    private void showDialog() {
        // Without stored agreement the countdown is never started, so leaving this screen depends
        // on the dialog buttons.
        if (!SpUtils.getValue(SpConstants.IS_AGREE, false)) {
            agreeDialog = new AgreeDialog<>(this);
            agreeDialog.setDialogListener(new AgreeDialog.OnDialogListener() {
                @Override
                public void onAgree() {
                    SpUtils.saveValue(true, SpConstants.IS_AGREE);
                    agreeDialog.dismiss();
                    // Initialization tied to consent runs only after the agreement flag has been
                    // saved.
                    MyApplication.getInstance().initAfterAgreeAsync();
                    goToActivity(MainActivity.class);
                    finishThis();
                }

                @Override
                public void onDisagree() {
                    SpUtils.saveValue(false, SpConstants.IS_AGREE);
                    // Exits the app through AppManager, then finishes this screen as well.
                    AppManager.getAppManager().AppExit(mContext);
                    finishThis();
                }
            });
            agreeDialog.show();
        } else {
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    private void goOtherActivity() {
        goToActivity(MainActivity.class);
        if (isFreeAd) {
            // An unset counter reads as 1, so the first increment stores 2.
            SpUtils.saveValue(SpUtils.getValue(SpConstants.FREE_AD_TIMES, 1) + 1, SpConstants.FREE_AD_TIMES);
        }
        finishThis();
    }

    private void InitCountdown() {
        // Ticks every 800 ms over codeSeconds, which is 3000 ms at creation. onFinish performs the
        // navigation.
        countDownTimer = new CountDownTimer(codeSeconds, 800) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeSeconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                goToActivity(MainActivity.class);
                finishThis();
            }
        };
    }

    //隐藏虚拟按键，并且全屏
    protected void hideBottomUIMenu() {
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private boolean isShowAd(){
        boolean isShow = true;
        if (UserUtils.isLogin()) {
            // For a logged-in user with more than 3 free runs, the ad shows unless the monthly
            // level is gold or diamond, and the run is not free. With 3 or fewer runs, the ad is
            // hidden and the run counts as free. A logged-out user keeps isShow true but is never
            // free.
            if (SpUtils.getValue(SpConstants.FREE_AD_TIMES, 0) > 3){
                int mLevel = SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0);
                if (mLevel==Constant.VipLevelGold || mLevel==Constant.VipLevelDiamond){
                    isShow = false;
                }
                isFreeAd = false;
            }else {
                isShow = false;
                isFreeAd = true;
            }
        }else {
            isFreeAd = false;
        }

        if ("huawei".equals("official")){
            return false;
        }
        return isShow;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening MainActivity after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (agreeDialog != null) {
            // Dismissing first removes the dialog window if it is still showing. The reference is
            // then dropped.
            agreeDialog.dismiss();
            agreeDialog.cancel();
            agreeDialog = null;
        }
        bd.fraAd.removeAllViews(); // 确保清除所有视图
        super.onDestroy();
    }

}

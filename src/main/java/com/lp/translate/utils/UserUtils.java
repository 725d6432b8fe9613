package com.lp.translate.utils;

import android.text.TextUtils;

import com.lp.translate.constants.SpConstants;
import com.lp.translate.model.EventLogout;

import org.greenrobot.eventbus.EventBus;

/**
 * The stored login: set by the login screens, cleared on log out or when the session ends.
 */
public class UserUtils {

    public static boolean isLogin() {
        return SpUtils.getValue(SpConstants.IS_LOGIN, false) && !TextUtils.isEmpty(SpUtils.getValue(SpConstants.TOKEN, ""));
    }

    /**
     * Clears the token, the user and the cached entitlement, then posts EventLogout.
     */
    public static void clearLoginState() {
        SpUtils.saveValue(false, SpConstants.IS_LOGIN);
        SpUtils.saveValue("", SpConstants.TOKEN);
        SpUtils.saveValue("", SpConstants.USER_ID);
        SpUtils.saveValue("", SpConstants.USER_NAME);
        SpUtils.saveValue("", SpConstants.USER_HEAD);
        SpUtils.saveValue("", SpConstants.USER_BIND_INFO);
        SpUtils.saveValue("", SpConstants.STUDY_ID);
        SpUtils.saveValue(0.0, SpConstants.BALANCE);
        SpUtils.saveValue(0.0, SpConstants.MONTHLY_BALANCE);
        SpUtils.saveValue(0.0, SpConstants.SUPER_POINT);
        SpUtils.saveValue(0.0, SpConstants.HIGH_POINT);
        SpUtils.saveValue(0, SpConstants.HIGH_DAYS);
        SpUtils.saveValue(0, SpConstants.SCREEN_DAYS);
        SpUtils.saveValue(0, SpConstants.MONTHLY_LEVEL);
        SpUtils.saveValue(0, SpConstants.MONTHLY_DAY);
        EventBus.getDefault().post(new EventLogout(true));
    }
}

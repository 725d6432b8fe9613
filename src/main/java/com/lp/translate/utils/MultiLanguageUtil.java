/*
 * Maps the stored language number to a Locale and writes it into a context's resources; the system
 * locale is kept apart so that choice 0 can return to it.
 */
package com.lp.translate.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.lp.translate.constants.SpConstants;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * Applies the app language stored under SpConstants.LANGUAGE_TYPE: 0 follows the system, 1 is
 * simplified Chinese, 2 traditional Chinese, 3 English.
 */
public class MultiLanguageUtil {
    private static final MultiLanguageUtil INSTANCE = new MultiLanguageUtil();
    /**
     * Starts as the process default until saveSystemCurrentLanguage replaces it; capture it before
     * setConfiguration alters that context, or it records the app's own choice.
     */
    private Locale systemLocale = Locale.getDefault();

    public static MultiLanguageUtil getInstance() {
        return INSTANCE;
    }

    public void saveSystemCurrentLanguage(Context context) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        systemLocale = locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public Locale getLanguageLocale() {
        // An unset value reads as 0, and any number outside 1 to 3 also falls back to the
        // remembered system locale.
        switch (SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                return systemLocale;
        }
    }

    public void setConfiguration(Context context) {
        if (context == null) return;
        // The setting is read from MMKV, which attachBaseContext reaches before onCreate
        // initialises it.
        MMKV.initialize(context);
        Locale locale = getLanguageLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // updateConfiguration changes these resources in place, so later string lookups use the
        // new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

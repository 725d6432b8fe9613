package com.lp.translate.utils.download;

import android.content.Context;

/**
 * The downloader's process-wide facts.
 */
public class Runtime {
    private static final Runtime INSTANCE = new Runtime();

    public static Runtime getInstance() {
        return INSTANCE;
    }

    /**
     * The name the downloader's stored state goes under, one per app.
     */
    public String getIdentify(Context context) {
        return "Download-" + context.getPackageName();
    }
}

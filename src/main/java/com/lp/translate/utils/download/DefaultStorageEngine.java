/*
 * Keeps download key/value strings in a private SharedPreferences file whose name comes from
 * Runtime's identify value for the context. The nested factory builds a new engine for each
 * context it is given.
 */
package com.lp.translate.utils.download;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultStorageEngine implements StorageEngine {

    public static class DefaultStorageEngineFactory implements StorageEngineFactory {

        @Override public StorageEngine newStoraEngine(Context context) {
            return new DefaultStorageEngine(context);
        }
    }

    Context mContext;

    DefaultStorageEngine(Context context) {
        mContext = context;
    }

    @Override
    public void save(final String key, final String val) {
        // apply writes to disk in the background; a get that follows still sees the new value,
        // because it is updated in memory at once.
        SharedPreferences preferences = mContext.getSharedPreferences(Runtime.getInstance().getIdentify(mContext), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, val);
        editor.apply();
    }

    @Override
    public String get(final String key, String defaultValue) {
        // The preferences file is looked up again on every call, so save and get use whatever name
        // Runtime reports at that moment.
        SharedPreferences preferences = mContext.getSharedPreferences(Runtime.getInstance().getIdentify(mContext), Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}

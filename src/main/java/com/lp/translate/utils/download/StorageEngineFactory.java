/*
 * Interface for objects that create a StorageEngine from an Android Context when asked.
 */
package com.lp.translate.utils.download;

import android.content.Context;

public interface StorageEngineFactory {
    StorageEngine newStoraEngine(Context context);
}

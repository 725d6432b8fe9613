package com.lp.translate.utils.download;

/**
 * Where download state is kept between runs.
 */
public interface StorageEngine {
    void save(String key, String value);

    String get(String key, String defaultValue);
}

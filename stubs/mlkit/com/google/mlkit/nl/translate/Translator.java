// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface Translator extends Closeable {
    Task<String> translate(String input);

    @Override
    void close();
}

// Stand-in for ML Kit (com.google.mlkit, not served here).
// On-device translation, a plain stand-in: both language models must be downloaded, and the
// answer is the text marked with its target language, e.g. "[fr] hello".
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        return new Translator() {
            @Override
            public Task<String> translate(String input) {
                return Tasks.call(worker, () -> {
                    RemoteModelManager models = RemoteModelManager.getInstance();
                    for (String lang : new String[]{options.source, options.target}) {
                        if (!models.isDownloaded(lang)) {
                            throw new MlKitException("Translation model for " + lang + " is not downloaded", MlKitException.NOT_FOUND);
                        }
                    }
                    if (input == null || input.isEmpty() || options.source.equals(options.target)) {
                        return input;
                    }
                    return "[" + options.target + "] " + input;
                });
            }

            @Override
            public void close() {
                worker.shutdown();
            }
        };
    }
}

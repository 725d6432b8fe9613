// Stand-in for ML Kit (com.google.mlkit, not served here).
// Models are kept by name for the life of the process; "downloading" one fetches nothing and
// marks it present. The English translation model is built in, as on a device.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private final Set<String> downloaded = Collections.synchronizedSet(new HashSet<>(Collections.singleton("en")));

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        return Tasks.call(WORKER, () -> {
            downloaded.add(model.getModelName());
            return null;
        });
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.call(WORKER, () -> downloaded.contains(model.getModelName()));
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        return Tasks.call(WORKER, () -> {
            if (!"en".equals(model.getModelName())) downloaded.remove(model.getModelName());
            return null;
        });
    }

    public boolean isDownloaded(String language) {
        return downloaded.contains(language);
    }
}

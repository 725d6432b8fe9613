// Stand-in for Play services Tasks (com.google.android.gms.tasks), the result type of the ML Kit stand-in.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }
}

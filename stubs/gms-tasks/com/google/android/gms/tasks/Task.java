// Stand-in for Play services Tasks (com.google.android.gms.tasks), the result type of the ML Kit stand-in.
// Listeners run on the main thread once the work is done; added later, they run at once (posted).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    synchronized void finish(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable r : pending) {
            main.post(r);
        }
        pending.clear();
    }

    private synchronized void whenDone(Runnable r) {
        if (complete) {
            main.post(r);
        } else {
            pending.add(r);
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenDone(() -> {
            if (exception == null) listener.onSuccess(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}

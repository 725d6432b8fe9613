package com.lp.translate.utils.download;

import android.os.Looper;

import com.queue.library.DispatchThread;

/**
 * @Describe For commit task to main thread safety
 */
public class AsyncTask {

    /**
     * Shared by all instances, so onProgressUpdate always runs on the main looper whatever thread
     * publishes.
     */
    private static final DispatchThread MAIN_QUEUE = new DispatchThread(Looper.getMainLooper());

    /**
     * Runs on the UI thread after {@link #publishProgress} is invoked.
     * The specified values are the values passed to {@link #publishProgress}.
     */
    protected void onProgressUpdate(Integer... values) {
    }

    /**
     * Publishes updates on the UI thread. Each call to this method will
     * trigger the execution of {@link #onProgressUpdate} on the UI thread.
     *
     * @param values The progress values to update the UI with.
     *
     */
    protected void publishProgress(final Integer... values) {
        // Asynchronous: publishProgress returns before onProgressUpdate runs, and the same values
        // array is handed over.
        MAIN_QUEUE.post(new Runnable() {
            @Override public void run() {
                onProgressUpdate(values);
            }
        });
    }
}

// Stand-in for DispatchThread (com.queue.library, a JitPack library not served here): posts work to
// the looper it was made with.
package com.queue.library;

import android.os.Handler;
import android.os.Looper;

public class DispatchThread {
    private final Handler handler;

    public DispatchThread(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}

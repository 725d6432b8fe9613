// Stand-in for Bugly's CrashReport (com.tencent.bugly): the served SDK reports to its own servers,
// which can't be reached from here (and must not be tried). Crashes are written to the app's
// files folder (crash/<time>.txt) before the previous handler runs.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof Recorder) return;
        Thread.setDefaultUncaughtExceptionHandler(new Recorder(app, previous));
    }

    private static final class Recorder implements Thread.UncaughtExceptionHandler {
        private final Context context;
        private final Thread.UncaughtExceptionHandler previous;

        Recorder(Context context, Thread.UncaughtExceptionHandler previous) {
            this.context = context;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                out.println("thread " + t.getName());
                e.printStackTrace(out);
            } catch (Exception ignored) {
            }
            if (previous != null) previous.uncaughtException(t, e);
        }
    }
}

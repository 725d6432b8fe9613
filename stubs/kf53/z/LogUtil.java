// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
package z;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "53kf";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
// Hands what the chat page sends to the main thread; the stand-in only logs it.
package x;

import android.os.Handler;
import android.os.Looper;

import z.LogUtil;

public class HomeService {
    private static final HomeService INSTANCE = new HomeService();
    private Handler toWebHandler;

    public static HomeService getInstance() {
        return INSTANCE;
    }

    public synchronized Handler getToWebHandler() {
        if (toWebHandler == null) {
            toWebHandler = new Handler(Looper.getMainLooper(), msg -> {
                LogUtil.d("web message " + msg.what + ": " + msg.obj);
                return true;
            });
        }
        return toWebHandler;
    }
}

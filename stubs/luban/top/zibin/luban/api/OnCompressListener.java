// Stand-in for Luban 2 (top.zibin.luban.api, not served here).
package top.zibin.luban.api;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

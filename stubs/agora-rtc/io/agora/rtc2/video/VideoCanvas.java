// Stand-in for the Agora RTC SDK (io.agora.rtc2): its native engine cannot load on this JVM. A plain local stand-in.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}

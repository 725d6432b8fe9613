// Stand-in for the Youdao real-time speech translation SDK (com.youdao.ydasr; private, not in any registry): its service is out of reach.
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

public interface AsrListener {
    void onAsrStart();

    void onAsrStop();

    void onAsrRestart();

    void onAsrReconnecting();

    void onAsrError(AsrResultCode code);

    void onAsrNext(AsrResult result, boolean isFinal);

    void onAsrSilentStart();

    void onAsrSilentEnd();
}

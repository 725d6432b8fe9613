// Stand-in for the NetEase captcha SDK (com.netease.nis.captcha, not served here): an outside host.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg, String extra, String ext2);

    void onClose(Captcha.CloseType closeType);

    void onError(int code, String msg);

    void onCaptchaShow();
}

// Stand-in for the NetEase captcha SDK (com.netease.nis.captcha, not served here): an outside host.
// validate() stands for the user solving the puzzle: it shows, then passes with a token made
// from the captcha id and the time; the stand-in server takes any non-empty token.
package com.netease.nis.captcha;

public class Captcha {
    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration c = configuration;
        if (c == null || c.listener == null) {
            return;
        }
        if (c.captchaId == null || c.captchaId.isEmpty()) {
            c.listener.onError(-1, "no captcha id");
            return;
        }
        c.listener.onCaptchaShow();
        c.listener.onValidate("true", c.captchaId + ":" + System.currentTimeMillis(), "", "", "");
        c.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }

    public void destroy() {
        configuration = null;
    }
}

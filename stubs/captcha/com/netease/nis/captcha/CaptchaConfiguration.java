// Stand-in for the NetEase captcha SDK (com.netease.nis.captcha, not served here): an outside host.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final String captchaId;
    final CaptchaListener listener;

    private CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(captchaId, listener);
        }
    }
}

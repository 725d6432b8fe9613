// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served here): a billing host, so it
// answers unpaid. No payment screen exists here; every order comes back as cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}

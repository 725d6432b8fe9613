/*
 * Builds a WeChat PayReq from the order's fields and sends it through the SDK; when WeChat isn't
 * installed, only a toast is shown and nothing is sent.
 */
package com.lp.translate.utils;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands an order's pay parameters to WeChat; its answer comes back to WXPayEntryActivity.
 */
public class PayUtils {

    public static void weiXinPay(Context context, String appId, String nonceStr, String packageValue, String partnerId,
                                 String prepayId, String sign, String timeStamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.please_install_wechat));
            return;
        }
        // Each field is copied unchanged from the parameters; the sign arrives together with the
        // other values, so they must be passed on exactly as received.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}

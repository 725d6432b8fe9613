/*
 * Receives the WeChat SDK callback for this app. It passes the launching intent to the
 * application's shared IWXAPI, which calls back onReq or onResp on this activity. A login response
 * becomes an EventLoginWechat posted on the default EventBus or a toast, and share responses
 * become toasts. The screen closes after each handled outcome.
 */
package com.lp.translate.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.model.EventLoginWechat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object comes from the application singleton. When it or the intent is missing,
        // no callback is dispatched.
        IWXAPI wxapi = MyApplication.getInstance().getWxApi();
        if (wxapi != null) {
            Intent intent = getIntent();
            if (intent != null) {
                // handleIntent decodes the SDK payload from the intent and invokes onReq or onResp
                // with this activity as the handler.
                wxapi.handleIntent(getIntent(), this);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not served, and the screen closes at once.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 responses are cast to SendAuth.Resp, so this branch carries the login
        // authorization code.
        if (baseResp.getType() == 1) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp) baseResp).code;
                    // Only a non-empty code is forwarded to EventLoginWechat subscribers. An empty
                    // code is reported with the same login_fail toast as an error.
                    if (!code.isEmpty()) {
                        EventBus.getDefault().post(new EventLoginWechat(code));
                    } else {
                        ToastUtils.show(MyApplication.getInstance().getString(R.string.login_fail));
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.cancel));
                    finish();
                    break;
                // Every error code other than OK and user cancel is shown as a login failure.
                default:
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.login_fail));
                    finish();
                    break;
            }
        } else if (baseResp.getType() == 2) {
            // Each error code maps to its own string resource. Any code other than OK, user cancel
            // or auth denied falls to share_back.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.share_success));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.cancel));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.share_reject));
                    finish();
                    break;
                default:
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.share_back));
                    finish();
                    break;
            }
        }
    }

}

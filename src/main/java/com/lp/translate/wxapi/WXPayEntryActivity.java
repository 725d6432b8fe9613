/*
 * Receives the WeChat payment result. During initView the activity builds its own IWXAPI from
 * Constant.wxAppId and hands it the launching intent, and onNewIntent hands it any later intent.
 * The SDK then calls onResp. A successful payment posts EventActivation(true) on the default
 * EventBus, and every handled outcome closes the screen through finishThis.
 */
package com.lp.translate.wxapi;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityWxPayBinding;
import com.lp.translate.model.EventActivation;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends ViewBindingActivity<ActivityWxPayBinding> implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Created in initView. onNewIntent dereferences it, so initView must have run before a new
     * intent arrives.
     */
    private IWXAPI api;

    @Override
    protected ActivityWxPayBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityWxPayBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        super.initView();
        bd.headerBack.setOnClickListener(v -> finishThis());
        api = WXAPIFactory.createWXAPI(this, Constant.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);

        bd.headerBack.setOnClickListener(v -> finishThis());

    }

    /**
     * Requests are ignored and leave the screen open.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The cast assumes each response reaching this handler is a PayResp. errCode itself is
        // declared on BaseResp.
        switch (((PayResp) baseResp).errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                showToast("支付失败");
                finishThis();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("支付取消");
                finishThis();
                break;
            case BaseResp.ErrCode.ERR_OK:
                showToast("支付成功");
                EventBus.getDefault().post(new EventActivation(true));
                finishThis();
                // Uses return rather than break, so hideLoading is skipped on success. Only the
                // failure, cancel and default paths reach it.
                return;
            default:
                finishThis();
                break;
        }
        hideLoading();
    }
}

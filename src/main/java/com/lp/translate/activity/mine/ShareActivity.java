/*
 * Fetches a share link from the server when the screen's data loads, keeps it in shareUrl and
 * shows it as a QR code image. The share button opens a ShareDialog with that link. Until a
 * non-empty link has arrived, pressing share shows a failure toast instead.
 */
package com.lp.translate.activity.mine;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.zxing.WriterException;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityShareBinding;
import com.lp.translate.dialog.ShareDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.TripartiteKeyBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.image.GlideUtils;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareActivity extends ViewBindingActivity<ActivityShareBinding> {

    /**
     * Stays null until initData's request returns a non-empty value, and is set only in that
     * success path.
     */
    private String shareUrl;
    private ShareDialog shareDialog;

    @Override
    protected ActivityShareBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityShareBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.headerBack.setOnClickListener(v -> finishThis());
        bd.tvShare.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(shareUrl)) {
                shareDialog = new ShareDialog(mContext, shareUrl, getString(R.string.share_wechat_desc));
                shareDialog.show();
            } else {
                showToast(getString(R.string.share_fail));
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        BaseRequest.getInstance().getApiService().GetTripartiteKeyApi(Constant.WEBSITE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TripartiteKeyBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TripartiteKeyBean>> response) {
                        hideLoading();

                        List<TripartiteKeyBean> list = response.getResult();
                        if (list != null && list.size() > 0) {
                            // Only the first entry's value is used; the rest of the list is
                            // ignored.
                            String share = list.get(0).getValue();
                            if (!TextUtils.isEmpty(share)) {

                                shareUrl = share;

                                try {
                                    // Encodes the link as a QR bitmap with 304 as the size
                                    // argument. On a WriterException the stack trace is printed
                                    // and the image stays empty, but shareUrl is already set, so
                                    // sharing still works.
                                    Bitmap qrCodeBitmap = EncodingHandler.createQRCode(share, 304);
                                    GlideUtils.intoBitmap(mContext, qrCodeBitmap, bd.igCode);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // The share dialog is dismissed, cancelled and its field cleared before super.onDestroy.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog.cancel();
            shareDialog = null;
        }

        super.onDestroy();
    }
}

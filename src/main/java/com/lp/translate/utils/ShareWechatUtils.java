/*
 * Shares a web link to WeChat, either to a chat or to Moments, through the app-wide API object
 * held by MyApplication. It first checks that WeChat is installed, then builds and sends the
 * request on a new background thread.
 */
package com.lp.translate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.utils.image.ImageProcessingUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareWechatUtils {

    /**
     * 分享到微信
     *
     * @param isSession true分享到微信聊天 false分享到微信朋友圈
     */
    public static void shareWechat(Context mcontext, String url, String content, boolean isSession) {
        // Without the app installed there is nothing to send to, so the user gets a toast and no
        // thread is started.
        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.show(mcontext.getString(R.string.please_install_wechat));
            return;
        }
        new Thread(() -> {
            try {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mcontext.getString(R.string.app_name);
                msg.description = content;
                // The logo is decoded and converted to bytes inside the new thread, so this work
                // stays off the caller's thread.
                Bitmap thumb = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.icon_logo);
                msg.thumbData = ImageProcessingUtil.Bitmap2Bytes(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction tag.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                if (isSession) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                MyApplication.getInstance().getWxApi().sendReq(req);
            } catch (Exception e) {
                // Any exception while building or sending the request ends in the share-failed
                // toast; nothing is rethrown to the caller.
                ToastUtils.show(mcontext.getString(R.string.share_fail));
            }
        }).start();
    }
}

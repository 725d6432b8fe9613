/*
 * Runs a live record-sharing session. Pressing start asks the room service to create a room, then
 * builds a share link and QR code from the returned id and connects the SubtitleSharingManager
 * singleton to that room's socket URL. The manager's success and failure callbacks call setView.
 * setView flips the start button's selected state, and the three share buttons read that state as
 * the "sharing is active" flag. onDestroy cancels a pending room request, ends an active session,
 * and detaches the listener.
 */
package com.lp.translate.fragment.function;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.zxing.WriterException;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.FragmentRecordShareBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseAiResponse;
import com.lp.translate.httpUtils.BaseObserverAi;
import com.lp.translate.httpUtils.BaseRequestRoom;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.ShareWechatUtils;
import com.lp.translate.utils.SubtitleSharingManager;
import com.lp.translate.utils.image.GlideUtils;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @description: 记录共享
 */
public class RecordShareFragment extends ViewBindingFragment<FragmentRecordShareBinding> {

    /**
     * Share link built from the last created room id; empty until the first room request succeeds.
     */
    private String codeUrl = "";

    /**
     * Kept only so onDestroy can dismiss a balance dialog that is still showing.
     */
    private TipsDialog tipsDialog;

    /**
     * Captured in doOnSubscribe so onDestroy can cancel a room request still in flight.
     */
    private Disposable createRoomDisposable;

    @Override
    protected FragmentRecordShareBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentRecordShareBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        setView(false);
        initListener();

        bd.btStart.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                // A selected button means a session is live, so the press ends it; the failure
                // callback then resets the view.
                if (bd.btStart.isSelected()) {
                    SubtitleSharingManager.getInstance().connectionFailed();
                } else {
                    // If the function may not be used, no room is created and a balance prompt is
                    // shown instead.
                    if (OftenUtils.isCanUseFunction(Constant.ProType)) {
                        startWebSocket();
                    } else {
                        tipsDialog = OftenUtils.showBalanceTips(this, 4, Constant.RechargeType.Type5);
                    }
                }
            }
        });

        bd.linShareWechat.setOnClickListener(v -> {
            if (!bd.btStart.isSelected()) {
                showToast(getString(R.string.please_start_share));
                return;
            }

            if (TextUtils.isEmpty(codeUrl)){
                return;
            }

            ShareWechatUtils.shareWechat(mContext, codeUrl, getString(R.string.inviting_tips), true);
        });

        bd.linShareLink.setOnClickListener(v -> {
            if (!bd.btStart.isSelected()) {
                showToast(getString(R.string.please_start_share));
                return;
            }

            if (TextUtils.isEmpty(codeUrl)){
                return;
            }

            OftenUtils.copyStr(codeUrl);
            showToast(getString(R.string.copy_share_success));
        });


        bd.linShareSave.setOnClickListener(v -> {
            if (!bd.btStart.isSelected()) {
                showToast(getString(R.string.please_start_share));
                return;
            }

            // Saves whatever igCode displays. The selected-state check above means this is the
            // room QR code, not the default image that setView(false) loads.
            if (FileUtils.saveViewToFile(bd.igCode, mContext, "记录共享_")){
                ToastUtils.show(mContext.getString(R.string.save_pic_success));
            }
        });
    }

    /**
     * Posts to the UI thread, so the socket manager's callbacks can call it from any thread. In
     * both branches it closes the loading view opened by startWebSocket.
     */
    private void setView(boolean bl) {
        requireActivity().runOnUiThread(() -> {
            if (bl) {
                bd.btStart.setSelected(true);
                bd.btStart.setText(getString(R.string.ai_stop));
            } else {
                GlideUtils.intoRadius(mContext, R.mipmap.icon_default_code, bd.igCode, 0);
                bd.btStart.setSelected(false);
                bd.btStart.setText(getString(R.string.ai_start));
            }

            hideLoading();
        });
    }

    /**
     * Does nothing unless a session is live, so it is harmless to call when nothing is running.
     */
    public void stopConnected(){
        if (!bd.btStart.isSelected()){
            return;
        }

        SubtitleSharingManager.getInstance().connectionFailed();
    }

    private void initListener() {
        // Replaces any listener set earlier on the shared manager; onDestroy sets it back to null.
        SubtitleSharingManager.getInstance().setEventListener(new SubtitleSharingManager.OnEventListener() {
            @Override
            public void onConnectionSuccess() {
                setView(true);
            }

            @Override
            public void onConnectionFailed() {
                setView(false);
            }
        });
    }

    private void startWebSocket() {
        showLoading();

        // The request runs on the io scheduler and its result arrives on the main thread. The
        // loading view stays open on success until a connection callback reaches setView.
        BaseRequestRoom.getInstance().getApiService().CreateRoomApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> createRoomDisposable = d)
                .subscribe(new BaseObserverAi<String>() {
                    @Override
                    public void onSuccess(BaseAiResponse<String> response) {
                        String id = response.getData();
                        // The room id is appended to the share base URL. The same id is appended
                        // to the socket URL below, so the link and the socket point at one room.
                        codeUrl = HttpUrl.RoomShareUrl + id;

                        try {
                            // Encodes the link into a QR bitmap with a requested size of 304. If
                            // encoding throws, igCode keeps its previous image but the socket
                            // connect still goes ahead.
                            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(codeUrl, 304);
                            GlideUtils.intoBitmap(mContext, qrCodeBitmap, bd.igCode);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }

                        String wsServerUrl = HttpUrl.RoomWssURL+id;
                        SubtitleSharingManager.getInstance().connect(wsServerUrl);
                    }

                    @Override
                    public void onError(String code) {
                        // Closes the loading view here because no connection callback will follow
                        // a failed room request.
                        hideLoading();
                        showToast(code);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (createRoomDisposable != null) {
            createRoomDisposable.dispose();
            createRoomDisposable = null;
        }
        // Ends a live session while the listener is still attached, then detaches it.
        stopConnected();
        SubtitleSharingManager.getInstance().setEventListener(null);

        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}

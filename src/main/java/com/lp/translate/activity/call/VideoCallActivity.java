/*
 * Runs a one-to-one video call with live speech translation and per-session billing. initView
 * copies a share link, then sets up the message list, the speech recognizer and the RTC engine,
 * and asks for an RTM token; once that token arrives it asks for an RTC token and joins the
 * channel named after the user id. When the other user joins, their video is attached and a
 * background thread pulls playback audio, plays it locally and feeds it to the recognizer, while a
 * start-billing request opens a bill whose success starts recognition and a one-second timer that
 * sends periodic charge requests. Recognition results go to rtmSendMessage addressed to the remote
 * uid. Hanging up, the back key, a recognizer error or the remote going offline sends an
 * end-billing request, and onDestroy tears down the engine, pull thread, player and recognizer.
 */
package com.lp.translate.activity.call;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityVideoCallBinding;
import com.lp.translate.databinding.ItemChatBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.YdTokenBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.ChatMessageBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.call.CallAudioPlayer;
import com.lp.translate.utils.rtm.ChatManager;
import com.lzf.easyfloat.EasyFloat;
import com.youdao.ydasr.ASRParams;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtm.RtmClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * State here is touched from the main thread, RTC engine callbacks, the audio pull thread and
 * short-lived billing threads, so UI updates from callbacks go through runOnUiThread.
 */
public class VideoCallActivity extends ViewBindingActivity<ActivityVideoCallBinding> {
    private final String TAG = "语音通话：";
    private CommonAdapter<ChatMessageBean> adapter;
    private AsrManager mAsrManager;
    /**
     * The defaults are replaced by the intent extras whenever a bundle is present.
     */
    private String fromName = "中文", fromKey = "zh-CHS", toName = "英语", toKey = "en-US", channelName;
    /**
     * myUid is set by onJoinChannelSuccess; otherUid stays 0 until onUserJoined, and 0 is the "no
     * remote user" test used before feeding or forwarding recognition data.
     */
    private int myUid, otherUid = 0;
    private RtcEngine mRtcEngine;
    private int swUid;
    /**
     * Set on the RTC callback thread and read by the pull loop on its own thread, hence volatile.
     */
    private volatile boolean pulling = false;
    private Thread pullingTask;
    private CallAudioPlayer callAudioPlayer;
    private final List<ChatMessageBean> dataList = new ArrayList<>();
    //计费相关
    private int count = 0;
    private Handler timerHandler;
    /**
     * isStart is true between a successful start-billing response and stopTranslateFunction;
     * isSuccess is set by each successful charge and consumed by the timer to schedule the next
     * one.
     */
    private boolean isStart, isSuccess = false;
    /**
     * Seconds counted since the last successful charge was observed by the timer.
     */
    private int waitTimes = 0;
    /**
     * Bill id returned by the start-billing request and sent with every later charge and end
     * request.
     */
    private String billNumber = "";
    private RtmClient mRtmClient;
    private ChatManager mChatManager;
    /**
     * Becomes true once the local join succeeds; the sound, speaker and camera buttons refuse to
     * act before that.
     */
    private boolean isUse;

    @Override
    protected ActivityVideoCallBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityVideoCallBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // Local uid used for token requests and joinChannel; the uid the engine actually reports
        // is kept separately in myUid.
        swUid = SpUtils.getValue(SpConstants.AGORA_ID, 0);
        channelName = SpUtils.getValue(SpConstants.USER_ID, "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromName = bundle.getString("fromName");
            toName = bundle.getString("toName");
            fromKey = bundle.getString("fromKey");
            toKey = bundle.getString("toKey");
            //分享链接到粘贴板
            String url = HttpUrl.shareVideUrl + channelName + "&type=1&source=" + toKey + "&target=" + fromKey;
            // The link lists toKey as source and fromKey as target, the reverse of the order this
            // side uses.
            OftenUtils.copyStr(url);
            showToast(getString(R.string.copy_success));
            bd.tvFrom.setText(fromName);
            bd.tvTo.setText(toName);
        }
        // initAudio must run before loginRtm, because the token callback chain ends in
        // mRtcEngine.joinChannel.
        initAdapter();
        initYdTranslate();
        initAudio();
        initRtm();
        loginRtm();
        bd.igSound.setOnClickListener(view -> {
            if (null == mRtcEngine) {
                showToast(getString(R.string.video_init_error));
                return;
            }
            if (!isUse) {
                showToast(getString(R.string.please_join_use));
                return;
            }
            // Selected means muted: the toggled state is passed straight to muteLocalAudioStream.
            bd.igSound.setSelected(!bd.igSound.isSelected());
            mRtcEngine.muteLocalAudioStream(bd.igSound.isSelected());
        });
        bd.igSpeaker.setOnClickListener(view -> {
            if (null == mRtcEngine) {
                showToast(getString(R.string.video_init_error));
                return;
            }
            if (!isUse) {
                showToast(getString(R.string.please_join_use));
                return;
            }
            // The toast reflects the state before toggling, so a selected (speakerphone) button
            // announces the switch to the receiver.
            if (bd.igSpeaker.isSelected()) {
                showToast(getString(R.string.switch_receiver));
            } else {
                showToast(getString(R.string.switch_speaker));
            }
            bd.igSpeaker.setSelected(!bd.igSpeaker.isSelected());
            mRtcEngine.setEnableSpeakerphone(bd.igSpeaker.isSelected());
        });
        bd.igSwitchCamera.setOnClickListener(view -> {
            if (null == mRtcEngine) {
                showToast(getString(R.string.video_init_error));
                return;
            }
            if (!isUse) {
                showToast(getString(R.string.please_join_use));
                return;
            }
            mRtcEngine.switchCamera();
        });
        // With an open bill the screen closes only after the end-billing request succeeds;
        // otherwise it closes at once.
        bd.igHangUp.setOnClickListener(view -> {
            if (isStart) {
                deduction(3, true, true);
            } else {
                finishThis();
            }
        });
        bd.igEdit.setOnClickListener(view -> {
            // Toggles the input row; selected means the row is currently shown.
            if (bd.igEdit.isSelected()) {
                bd.linContent.setVisibility(View.GONE);
            } else {
                bd.linContent.setVisibility(View.VISIBLE);
            }
            bd.igEdit.setSelected(!bd.igEdit.isSelected());
        });
        bd.igSend.setOnClickListener(view -> {
            String content = bd.edContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.no_context_tips));
                return;
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ChatMessageBean>(mContext, dataList) {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @SuppressLint({"SetTextI18n", "CheckResult"})
            @Override
            public void onBindItem(SingleViewHolder holder, int listPosition, ChatMessageBean bean) {
                // Messages are split by comparing the bean uid with myUid, so rows bound before
                // the join compare against 0.
                ItemChatBinding binary = (ItemChatBinding) holder.getBinding();
                //判断是自己还是对方
                if (bean.getUid().equals(String.valueOf(myUid))) {
                    //自己
                    binary.mineLin.setVisibility(View.VISIBLE);
                    binary.otherLin.setVisibility(View.GONE);
                    binary.mineText.setText(bean.getOriginalText());
                    binary.mineTranslateText.setText(bean.getTranslatedText());
                } else {
                    //对方
                    binary.mineLin.setVisibility(View.GONE);
                    binary.otherLin.setVisibility(View.VISIBLE);
                    binary.otherText.setText(bean.getOriginalText());
                    binary.otherTranslateText.setText(bean.getTranslatedText());
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            // Vertical scrolling is disabled in the layout manager, so the list never scrolls on
            // its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.messageRecycle.setLayoutManager(linearLayoutManager);
        bd.messageRecycle.setAdapter(adapter);
        bd.messageRecycle.setItemAnimator(null);
        bd.messageRecycle.setNestedScrollingEnabled(false);
    }

    private void initYdTranslate() {
        ASRParams asrParams = new ASRParams.Builder()
                .transPattern("stream") // 流式
                .timeoutStart(5000L) // 前端超时时间
                .timeoutEnd(10000L) // 后端超时时间
                .sentenceTimeout(3000L) // 语尾断句的超时时间
                .connectTimeout(10000L) // 连接超时时间
                .isWaitServerDisconnect(true) // 是否等待服务返回所有结果后再断开连接
                .build();
        String key = SpUtils.getValue(SpConstants.YD_KEY, "");
        // The recognizer key is read from shared preferences; each listener callback reports state
        // with a toast.
        mAsrManager = AsrManager.getInstance(mContext, key, asrParams, new AsrListener() {
            @Override
            public void onAsrStart() {
                showToast(getString(R.string.service_start));
            }

            @Override
            public void onAsrStop() {
                showToast(getString(R.string.service_stop));
            }

            @Override
            public void onAsrReconnecting() {
                showToast(getString(R.string.service_connecting));
            }

            @Override
            public void onAsrError(AsrResultCode asrResultCode) {
                // A recognizer error ends billing and stops recognition and the timer, but keeps
                // the screen open.
                showToast(asrResultCode.getDes() + asrResultCode.code);
                deduction(3, true, false);
            }

            @Override
            public void onAsrNext(AsrResult asrResult, boolean isFinal) {
                Logger.e(TAG, "fy-boolean" + isFinal + "tc" + EasyFloat.isShow(Constant.SuspendedWindowTag));
                // Partial and final results both arrive here; isFinal is passed along so the
                // receiver can tell them apart.
                if (asrResult.getResult() != null) {
                    String originalText = asrResult.getResult().getContext();
                    String translatedText = asrResult.getResult().getTranContent();
                    Logger.e(TAG, "fy-识别结果" + originalText);
                    Logger.e(TAG, "fy-翻译结果" + translatedText);
                    // Results are forwarded only after a remote user has joined.
                    if (otherUid != 0) {
                        rtmSendMessage(originalText, translatedText, String.valueOf(otherUid), isFinal);
                    }
                }
            }

            @Override
            public void onAsrSilentStart() {
                showToast(getString(R.string.no_speaker));
            }

            @Override
            public void onAsrSilentEnd() {
                showToast(getString(R.string.temporarily_no_speaker));
            }

            @Override
            public void onAsrRestart() {

            }
        });
    }

    private void initAudio() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = Constant.SWVideoAppKey;
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
            // With an external sink, remote playback audio is pulled by the app through
            // pullPlaybackAudioFrame instead of being played by the SDK, which is why
            // CallAudioPlayer plays it.
            mRtcEngine.setExternalAudioSink(true, 16000, 1);
            mRtcEngine.enableWebSdkInteroperability(true);
            // The call starts on the speakerphone, matching the selected state of the speaker
            // button.
            bd.igSpeaker.setSelected(true);
            mRtcEngine.setEnableSpeakerphone(bd.igSpeaker.isSelected());
            callAudioPlayer = new CallAudioPlayer(0, 16000, 1, 2);
        } catch (Exception e) {
            // Any setup failure is turned into an unchecked exception, which ends the activity
            // during initView.
            throw new RuntimeException("Check the error.");
        }
        // The local camera preview is rendered into otherVideo, and remote video later goes into
        // mineVideo.
        mRtcEngine.enableVideo();
        mRtcEngine.startPreview();
        SurfaceView surface = new SurfaceView(getBaseContext());
        bd.otherVideo.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, 2, 0));
    }

    private void initRtm() {
        mChatManager = new ChatManager(this);
    }

    //登陆频道
    @SuppressLint("CheckResult")
    private void loginRtm() {
        showLoading(getString(R.string.please_wait));
        // Only the RTM token's presence is checked; a non-empty token moves on to joinRoom, while
        // a request error closes the screen.
        BaseRequest.getInstance().getApiService().GetRtmToken(channelName, swUid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<YdTokenBean>() {
            @Override
            public void onSuccess(BaseResponse<YdTokenBean> t) {
                if (!TextUtils.isEmpty(t.getResult().getToken())) {
                    joinRoom();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
                finishThis();
            }
        });
    }

    //加入频道
    @SuppressLint("CheckResult")
    private void joinRoom() {
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.channelProfile = 1;
        options.clientRoleType = 1;
        BaseRequest.getInstance().getApiService().GetRtcToken(channelName, swUid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<YdTokenBean>() {
            @Override
            public void onSuccess(BaseResponse<YdTokenBean> t) {
                String token = t.getResult().getToken();
                if (!TextUtils.isEmpty(token)) {
                    // The return code is only logged; a real join is confirmed later by
                    // onJoinChannelSuccess.
                    int joinChannelSuccess = mRtcEngine.joinChannel(token, channelName, swUid, options);
                    Logger.e(TAG, "初始化状态：" + joinChannelSuccess);
                }
                // Loading is hidden whether or not a token was returned.
                hideLoading();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
                finishThis();
            }
        });
    }

    /*
     * RTC 引擎事件回调
     * */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            Logger.e(TAG, String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        //离开频道回调
        public void onLeaveChannel(RtcStats stats) {
            // Engine callbacks run off the main thread, so the view change is posted to the UI
            // thread.
            super.onLeaveChannel(stats);
            Logger.e(TAG, String.format("local user %d leaveChannel!", myUid));
            showToast(getString(R.string.user_left));
            runOnUiThread(() -> {
                bd.sw.setVisibility(View.GONE);
            });

        }

        @Override
        //进入频道回调
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.e(TAG, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid));
            // Enabling pulling here lets the pull loop run as soon as onUserJoined starts it.
            myUid = uid;
            pulling = true;
            isUse = true;
        }

        @Override
        //远端音频回调
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            // 状态 0：已停止，原因 7：对方离线
            if (uid == otherUid && state == 0 && reason == 7) {
                // Ending billing here stops recognition and the timer but leaves the screen open.
                runOnUiThread(() -> {
                    deduction(3, true, false);
                    bd.sw.setVisibility(View.GONE);
                });
            }
            Logger.e(TAG, "onRemoteAudioStateChanged->" + uid + ", state->" + state + ", reason->" + reason);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Logger.e(TAG, "onUserJoined->" + uid);
            showToast(getString(R.string.other_join_success));
            // A later remote join overwrites otherUid, so recognition output follows the most
            // recent remote user.
            otherUid = uid;
            runOnUiThread(() -> {
                bd.sw.setVisibility(View.VISIBLE);
                setupRemoteVideo(otherUid);
                callAudioPlayer.startPlayer();
                // The null check keeps a single pull thread even if several users join.
                if (pullingTask == null) {
                    pullingTask = new Thread(new PullingTask());
                    pullingTask.start();
                }
                // Each remote join sends a start-billing request; its success clears the message
                // list and starts recognition and the timer.
                deduction(1, true, false);
            });
        }
    };

    /**
     * Pulls mixed playback audio in a loop until pulling is cleared, sending every chunk to the
     * local player and, once a remote user exists, to the recognizer.
     */
    private class PullingTask implements Runnable {
        @Override
        public void run() {
            while (pulling) {
                // At the configured 16 kHz mono with 16-bit samples, 640 bytes is 320 samples,
                // about 20 ms of audio.
                ByteBuffer audioBuffer = ByteBuffer.allocateDirect(640);
                int state = mRtcEngine.pullPlaybackAudioFrame(audioBuffer, 640);
                Logger.e(TAG, "音频数据获取状态：" + state);
                int length = audioBuffer.remaining();
                byte[] bytes = new byte[length];
                audioBuffer.get(bytes, 0, bytes.length);
                // Audio pulled before any remote user has joined is played but not recognized.
                if (otherUid != 0 && mAsrManager != null) {
                    mAsrManager.insertAudioBytes(bytes);
                }
                callAudioPlayer.play(bytes, 0, 640);
                try {
                    // The loop waits 10 ms between pulls of 20 ms chunks.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * 计时器相关
     * */
    private void startTimer() {
        // Counters are reset so every session's timer starts at 00:00 and charges from scratch.
        count = 0;
        waitTimes = 0;
        isSuccess = false;
        // Runs on the main looper so the runnable can update tvTime directly.
        timerHandler = new Handler(Looper.getMainLooper());
        Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {
                count++;
                bd.tvTime.setText(DateUtils.changeTimeForm(count));
                // The first charge goes out at second 10; after that a charge is sent 9 ticks
                // after a success is observed, e.g. success arriving before tick 11 gives the next
                // charge at tick 19, then 28 if that one succeeds too.
                if (count == 10) {
                    new Thread(() -> {
                        deduction(2, false, false);
                    }).start();
                } else if (isSuccess) {
                    // Counting only starts once a success has arrived, so a charge still in flight
                    // delays the next one rather than overlapping it.
                    waitTimes++;
                    if (waitTimes == 9) {
                        waitTimes = 0;
                        isSuccess = false;
                        new Thread(() -> {
                            deduction(2, false, false);
                        }).start();
                    }
                }
                // The runnable reposts itself every second until stopTimer or onDestroy removes
                // all callbacks.
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);
    }

    private void stopTimer() {
        if (timerHandler != null) {
            // Dropping the handler lets a later startTimer build a fresh one.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        runOnUiThread(() -> bd.tvTime.setText("00:00"));
    }

    private void startTranslateFunction() {
        isStart = true;
        // Each new session starts with an empty transcript.
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (mAsrManager != null) {
            // The recognizer gets toKey first and fromKey second, the same swapped order the share
            // link uses.
            mAsrManager.setASRLanguage(toKey, fromKey);
            mAsrManager.startConnect();
        }
        startTimer();
        bd.tvTime.setVisibility(View.VISIBLE);
        hideLoading();
    }

    private void stopTranslateFunction() {
        // Clearing isStart makes hang-up and back close the screen directly instead of sending
        // another end request.
        isStart = false;
        if (mAsrManager != null) {
            mAsrManager.stop();
        }
        stopTimer();
    }

    // Set up the remote video view
    private void setupRemoteVideo(int uid) {
        SurfaceView surface = new SurfaceView(getBaseContext());
        // The media overlay z-order lets the remote surface draw above the local preview surface.
        surface.setZOrderMediaOverlay(true);
        bd.mineVideo.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, 2, uid));
    }

    /*
     *
     * 计费相关
     * 1:开始，2：扣费，3：结束
     *
     * */
    @SuppressLint("CheckResult")
    private void deduction(int type, boolean isLoading, boolean isFinish) {
        // Type 1 opens a bill, type 2 charges once, type 3 closes it; isFinish controls whether a
        // successful close also ends the screen.
        if (isLoading) {
            showLoading();
        }
        // Recognition and the timer stop before the request is sent, so no charge can be scheduled
        // while the bill is closing.
        if (type == 3) {
            stopTranslateFunction();
        }
        String json = OftenUtils.getDeductionJson(Constant.VideoType, type, billNumber, fromName, toName);
        BaseRequest.getInstance().getApiService().ChargingApi(BaseRequest.toJson(json)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {

            @Override
            public void onSuccess(BaseResponse<String> t) {
                //开始计费
                if (type == 1) {
                    // A null result keeps the previous billNumber.
                    if (t.getResult() != null) {
                        billNumber = t.getResult();
                    }
                    startTranslateFunction();
                } else if (type == 2) {
                    //扣费一次
                    isSuccess = true;
                } else if (type == 3) {
                    //结束计费
                    hideLoading();
                    if (isFinish) {
                        finishThis();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // A failure of any billing type closes the screen.
                hideLoading();
                showToast(msg);
                finishThis();
            }
        });
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Super is not called for the back key, so closing happens only through finishThis, after
        // billing is closed when a session is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isStart) {
                deduction(3, true, true);
            } else {
                finishThis();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The engine leaves the channel before the static destroy releases it.
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
        mRtcEngine = null;
        // Clearing pulling ends the pull loop; join waits for that thread so the player is stopped
        // only after its last write.
        pulling = false;
        if (pullingTask != null) {
            try {
                pullingTask.join();
                pullingTask = null;
            } catch (InterruptedException e) {

            }
        }
        callAudioPlayer.stopPlayer();
        if (mRtmClient != null) {
            mRtmClient.logout(null);
            mRtmClient.release();
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        // The recognizer is stopped before it is destroyed.
        if (mAsrManager != null) {
            mAsrManager.stop();
            mAsrManager.destroy();
        }
        super.onDestroy();
    }

    private void rtmSendMessage(String original, String translated, String toId, boolean isFinal) {
    }

}

/*
 * Runs a one-to-one translated voice call: an RTC engine joins a channel named after the user's
 * id, and a speech recognizer transcribes and translates the remote party's audio. Setup runs in a
 * fixed order: list adapter, recognizer, RTC engine, then two token requests, the second of which
 * joins the channel. When the other user joins, a background thread pulls playback frames from the
 * engine, plays them locally and feeds them to the recognizer. Server-side charging is tied to the
 * call: a start charge enables translation and the timer, periodic charges follow, and an end
 * charge stops everything, with any charging error closing the page.
 */
package com.lp.translate.activity.call;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.lp.translate.databinding.ActivityVoiceCallBinding;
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
import io.agora.rtm.RtmClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VoiceCallActivity extends ViewBindingActivity<ActivityVoiceCallBinding> {
    private final String TAG = "语音通话：";
    /**
     * Plays the pulled remote audio, since the engine uses an external sink and does not render it
     * itself.
     */
    private CallAudioPlayer callAudioPlayer;
    private AsrManager mAsrManager;
    /**
     * Local uid reported by the engine on a successful join; it stays 0 until then and decides
     * which chat rows are drawn as this user's.
     */
    private int myUid;
    //Agora
    private RtcEngine engine;
    //message
    private RtmClient mRtmClient;
    private ChatManager mChatManager;
    //翻译语言
    private String fromKey = "zh-CHS";
    private String toKey = "en-US";
    private String fromName = "中文";
    private String toName = "英语";
    //播放线程
    private Thread pullingTask;
    /**
     * Volatile because the pulling thread reads it while the engine callback and onDestroy write
     * it on other threads.
     */
    private volatile boolean pulling = false;
    /**
     * Uid stored in preferences, passed to both token requests and to joinChannel.
     */
    private int swUid;
    /**
     * Channel name is the stored user id, so each user calls into their own channel.
     */
    private String channelName;
    /**
     * Uid of the remote user; 0 means nobody has joined, which blocks feeding the recognizer and
     * sending results.
     */
    private int otherUid = 0;
    /**
     * Set only after joining the channel; the mute and speaker buttons refuse to act until then.
     */
    private boolean isUse;
    /**
     * True from a successful start charge until translation stops; back and hang-up only send the
     * end charge while it is true.
     */
    private boolean isStart;
    //计时
    private Handler timerHandler;
    /**
     * Seconds elapsed since the timer started, shown as the call time.
     */
    private int count = 0;
    private final List<ChatMessageBean> dataList = new ArrayList<>();
    private CommonAdapter<ChatMessageBean> adapter;
    //扣费
    private boolean isSuccess = false;
    /**
     * Seconds counted since the last charge succeeded; reaching 9 triggers the next charge.
     */
    private int waitTimes = 0;
    /**
     * Order number returned by the start charge and sent with every later charge.
     */
    private String billNumber = "";

    @Override
    protected ActivityVoiceCallBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityVoiceCallBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        swUid = SpUtils.getValue(SpConstants.AGORA_ID, 0);
        channelName = SpUtils.getValue(SpConstants.USER_ID, "");
        // Extras override the default language names and codes; if there are none, the defaults
        // stay and no share link is copied.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromName = extras.getString("fromName");
            toName = extras.getString("toName");
            fromKey = extras.getString("fromKey");
            toKey = extras.getString("toKey");
            // The link passes toKey as source and fromKey as target, the reverse of this side's
            // pair, and is copied to the clipboard.
            String shareUrl = HttpUrl.shareVideUrl + channelName + "&type=0&source=" + toKey + "&target=" + fromKey;
            OftenUtils.copyStr(shareUrl);
            showToast(getString(R.string.copy_success));
            bd.tvFrom.setText(fromName);
            bd.tvTo.setText(toName);
        }

        // initAudio must run before loginRtm, because joinRoom calls methods on the engine it
        // creates.
        initAdapter();
        initYdTranslate();
        initAudio();
        initRtm();
        loginRtm();


        bd.igSound.setOnClickListener(v -> {
            //静音
            if (engine == null) {
                showToast(getString(R.string.video_init_error));
                return;
            }
            if (!isUse) {
                showToast(getString(R.string.please_join_use));
                return;
            }
            // The button's selected state doubles as the mute flag: selected means the local
            // stream is muted.
            bd.igSound.setSelected(!bd.igSound.isSelected());
            engine.muteLocalAudioStream(bd.igSound.isSelected());
        });
        bd.igSpeaker.setOnClickListener(v -> {
            //扬声器
            if (engine == null) {
                showToast(getString(R.string.video_init_error));
                return;
            }
            if (!isUse) {
                showToast(getString(R.string.please_join_use));
                return;


            }

            // The toast names the route being switched to, so it is chosen from the state before
            // the toggle.
            if (bd.igSpeaker.isSelected()) {
                showToast(getString(R.string.switch_receiver));
            } else {
                showToast(getString(R.string.switch_speaker));
            }
            bd.igSpeaker.setSelected(!bd.igSpeaker.isSelected());
            engine.setEnableSpeakerphone(bd.igSpeaker.isSelected());


        });
        // With billing running, the end charge goes first and the page closes in its success
        // callback; otherwise the page closes at once.
        bd.igHangUp.setOnClickListener(v -> {
            //挂断
            if (isStart) {
                deduction(3, true,true);
            } else {
                finishThis();
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ChatMessageBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                ItemChatBinding binding = ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, final int position, final ChatMessageBean bean) {
                ItemChatBinding binding = (ItemChatBinding) holder.getBinding();
                // Compares as strings because the message uid is a String; before joining, myUid
                // is 0, so no row matches as this user's.
                if (bean.getUid().equals(String.valueOf(myUid))) {
                    //自己的数据
                    binding.mineLin.setVisibility(View.VISIBLE);
                    binding.otherLin.setVisibility(View.GONE);
                    binding.mineText.setText(bean.getOriginalText());
                    binding.mineTranslateText.setText(bean.getTranslatedText());
                } else {
                    binding.mineLin.setVisibility(View.GONE);
                    binding.otherLin.setVisibility(View.VISIBLE);
                    binding.otherText.setText(bean.getOriginalText());
                    binding.otherTranslateText.setText(bean.getTranslatedText());
                }

            }
        };
        // Vertical scrolling is disabled on the layout manager itself, so the list does not scroll
        // on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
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

    //互动直播
    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            Logger.e(TAG, String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            // View changes go through runOnUiThread before touching the binding, bringing back the
            // waiting screen shown before a remote user joins.
            VoiceCallActivity.this.runOnUiThread(() -> {
                bd.sw.setVisibility(View.GONE);
                bd.tvTime.setVisibility(View.GONE);
                bd.linControl.setBackground(null);
                bd.vwSmegma.setVisibility(View.VISIBLE);
                bd.igDefaultHead.setVisibility(View.VISIBLE);
                bd.tvTips.setVisibility(View.VISIBLE);

            });
            showToast(getString(R.string.user_left));
            Logger.e(TAG, String.format("local user %d leaveChannel!", myUid));
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.e(TAG, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid));
            // Setting pulling here lets the pulling thread's loop run once onUserJoined starts it;
            // if the flag were still false, the thread would end immediately.
            myUid = uid;
            pulling = true;
            isUse = true;
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            // Only this state and reason pair from the tracked remote user is treated as the other
            // side leaving: billing ends without closing the page, and the waiting screen comes
            // back.
            if (uid == otherUid && state == 0 && reason == 7) {
                VoiceCallActivity.this.runOnUiThread(() -> {
                    //对方退出
                    deduction(3, true,false);
                    bd.sw.setVisibility(View.GONE);
                    bd.tvTime.setVisibility(View.GONE);
                    bd.linControl.setBackground(null);
                    bd.vwSmegma.setVisibility(View.VISIBLE);
                    bd.igDefaultHead.setVisibility(View.VISIBLE);
                    bd.tvTips.setVisibility(View.VISIBLE);
                });
            }
            Logger.e(TAG, "onRemoteAudioStateChanged->" + uid + ", state->" + state + ", reason->" + reason);
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.e(TAG, "onUserJoined->" + uid);
            showToast(getString(R.string.other_join_success));
            // Recording the uid also enables recognizer input in the pulling thread and result
            // sending in onAsrNext.
            otherUid = uid;
            runOnUiThread(() -> {
                bd.sw.setVisibility(View.VISIBLE);
                bd.tvTime.setVisibility(View.VISIBLE);
                bd.linControl.setBackgroundColor(mContext.getColor(R.color.color_60333));
                bd.vwSmegma.setVisibility(View.GONE);
                bd.igDefaultHead.setVisibility(View.GONE);
                bd.tvTips.setVisibility(View.GONE);
                //获取音频数据
                callAudioPlayer.startPlayer();
                // The null check keeps a rejoin from starting a second pulling thread.
                if (pullingTask == null) {
                    pullingTask = new Thread(new PullingTask());
                    pullingTask.start();
                }
                //开始翻译功能并扣费
                deduction(1, true,false);

            });
        }
    };

    //接收对方的音频数据
    private class PullingTask implements Runnable {
        /**
         * Loops until pulling is cleared, pulling 640-byte frames about every 10 ms plus the time
         * each pull takes.
         */
        @Override
        public void run() {
            final int len = 640;
            byte[] audioTarget;
            while (pulling) {
                // A fresh direct buffer is allocated on every pass rather than reused.
                ByteBuffer mByteBuffer = ByteBuffer.allocateDirect(len);
                // The return code is logged. Only a successful pull goes to both the
                // recognizer and local playback.
                int ret = engine.pullPlaybackAudioFrame(mByteBuffer, len);
                Logger.e(TAG, "音频数据获取状态：" + ret);
                // A negative return skips the frame; the loop still sleeps and retries.
                if (ret >= 0) {
                    audioTarget = new byte[mByteBuffer.remaining()];
                    mByteBuffer.get(audioTarget, 0, audioTarget.length);
                    //开始翻译
                    if (otherUid != 0&&mAsrManager != null) {
                        mAsrManager.insertAudioBytes(audioTarget);
                    }
                    // Plays len bytes from audioTarget regardless of how many bytes remained in
                    // the buffer.
                    callAudioPlayer.play(audioTarget, 0, len);
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any failure here is rethrown as a RuntimeException, so the activity cannot continue without
     * an engine.
     */
    private void initAudio() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = mContext;
            config.mAppId = Constant.SWAppKey;
            config.mEventHandler = iRtcEngineEventHandler;
            engine = RtcEngine.create(config);
            //外部音频渲染
            engine.setExternalAudioSink(true, 16000, 1);
            engine.enableWebSdkInteroperability(true);
            callAudioPlayer = new CallAudioPlayer(0, 16000, 1, 2);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Check the error.");
        }
    }


    private void initYdTranslate() {
        // Timeouts are in milliseconds: 5 s to start, 10 s to end, 3 s per sentence and 10 s to
        // connect.
        ASRParams params = new ASRParams.Builder()
                .transPattern("stream")
                .timeoutStart(5000L)
                .timeoutEnd(10000L)
                .sentenceTimeout(3000L)
                .connectTimeout(10000L)
                .isWaitServerDisconnect(true)
                .build();
        // The secret is read from preferences; an empty default is passed on unchanged if none is
        // stored.
        String appSecret = SpUtils.getValue(SpConstants.YD_KEY, "");
        mAsrManager = AsrManager.getInstance(mContext, appSecret, params, new AsrListener() {
            @Override
            public void onAsrStart() {
                showToast(getString(R.string.service_start));
            }

            @Override
            public void onAsrStop() {
                showToast(getString(R.string.service_stop));
            }

            @Override
            public void onAsrRestart() {

            }

            @Override
            public void onAsrReconnecting() {
                showToast(getString(R.string.service_connecting));
            }

            @Override
            public void onAsrError(AsrResultCode asrResultCode) {
                showToast(asrResultCode.getDes() + asrResultCode.code);
                deduction(3, true,false);
            }

            @Override
            public void onAsrNext(AsrResult asrResult, boolean b) {
                Logger.e(TAG, "fy-" + "boolean" + b + "tc" + EasyFloat.isShow(Constant.SuspendedWindowTag));
                if (asrResult.getResult() != null) {
                    String recognize = asrResult.getResult().getContext();
                    String translate = asrResult.getResult().getTranContent();
                    Logger.e(TAG, "fy-" + "识别结果" + recognize);
                    Logger.e(TAG, "fy-" + "翻译结果" + translate);
                    if (otherUid != 0) {
                        rtmSendMessage(recognize, translate, String.valueOf(otherUid), b);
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
        });
    }


    /**
     * Reached only from a successful start charge; clears earlier messages so each billed session
     * starts with an empty list.
     */
    private void startTranslateFunction() {
        isStart = true;
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (mAsrManager != null) {
            // Passes toKey first and fromKey second, the same order as the share link's source and
            // target.
            mAsrManager.setASRLanguage(toKey, fromKey);
            mAsrManager.startConnect();
        }
        startTimer();
        hideLoading();
    }

    /**
     * Clearing isStart makes later back or hang-up presses close the page directly instead of
     * charging again.
     */
    private void stopTranslateFunction() {
        isStart = false;
        if (mAsrManager != null) {
            mAsrManager.stop();
        }
        stopTimer();
    }


    private void initRtm() {
    }


    /**
     * The token returned here is only checked for being non-empty before joinRoom runs; an empty
     * token just hides the loading dialog and leaves the page waiting.
     */
    private void loginRtm() {
        showLoading(getString(R.string.please_wait));
        BaseRequest.getInstance().getApiService().GetRtmToken(channelName, swUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<YdTokenBean>() {
                    @Override
                    public void onSuccess(BaseResponse<YdTokenBean> response) {
                        if (!TextUtils.isEmpty(response.getResult().getToken())) {
                            joinRoom();
                        } else {
                            hideLoading();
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

    private void joinRoom() {
        //输入
        engine.adjustRecordingSignalVolume(200);
        //直播
        engine.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER);

        //设置扬声器默认
        engine.setDefaultAudioRoutetoSpeakerphone(true);
        // Marks the speaker button selected to match the speakerphone route set just before, so
        // the first tap switches to the receiver.
        bd.igSpeaker.setSelected(true);
        engine.setEnableSpeakerphone(true);

        ChannelMediaOptions option = new ChannelMediaOptions();
        option.autoSubscribeAudio = true;
        option.autoSubscribeVideo = true;
        option.channelProfile = io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        option.clientRoleType = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;
        // joinChannel runs only with a non-empty token; otherwise the loading dialog is hidden and
        // the page stays unjoined, while a request error closes it.
        BaseRequest.getInstance().getApiService().GetRtcToken(channelName, swUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<YdTokenBean>() {
                    @Override
                    public void onSuccess(BaseResponse<YdTokenBean> response) {
                        String accessToken = response.getResult().getToken();
                        if (!TextUtils.isEmpty(accessToken)) {
                            int code = engine.joinChannel(accessToken, channelName, swUid, option);
                            Logger.e(TAG, "初始化状态：" + code);
                        }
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

    private void rtmSendMessage(String text, String translate, final String uid, boolean isYdFinal) {
    }



    /**
     * 常规计时
     */
    private void startTimer() {
        // Counters reset on each start, so a restarted session charges again at its own tenth
        // second.
        count = 0;
        waitTimes = 0;
        isSuccess = false;
        timerHandler = new Handler(Looper.getMainLooper());
        Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {
                count++;
                bd.tvTime.setText(DateUtils.changeTimeForm(count));
                if (count == 10) {
                    //进行第一次扣费
                    new Thread(() -> {
                        deduction(2,false,false);
                    }).start();
                } else {
                    //获取计费是否成功，每9秒发起一次计费
                    if (isSuccess) {
                        waitTimes++;
                        if (waitTimes == 9) {
                            //重置
                            waitTimes = 0;
                            isSuccess = false;
                            //进行扣费
                            new Thread(() -> {
                                deduction(2,false,false);
                            }).start();
                        }
                    }

                }
                // The runnable reposts itself every second until stopTimer removes all callbacks
                // from this handler.
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);

    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (timerHandler != null) {
            // Removing every callback and message stops the self-posting runnable; dropping the
            // handler keeps onDestroy from clearing it twice.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        // Posted to the UI thread because stopTimer can be reached through stopTranslateFunction
        // from callbacks that may not run on it.
        runOnUiThread(() -> {
            bd.tvTime.setText("00:00");
        });
    }

    /**
     * 实时扣费
     *
     * @param type 1：开始 2：中间 3：结束 flag:是否开启loading
     */
    private void deduction(int type, boolean flag, boolean isFinish) {
        if (flag) {
            showLoading();
        }
        // Translation stops before the end request is sent, so no more results or timed charges
        // arrive while it is pending.
        if (type == 3) {
            stopTranslateFunction();
        }
        // billNumber is empty for the start charge and holds the returned order number for every
        // later one.
        String param = OftenUtils.getDeductionJson(Constant.VoiceType, type, billNumber, fromName, toName);
        BaseRequest.getInstance().getApiService().ChargingApi(BaseRequest.toJson(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (type == 1) {
                            //扣费成功，获取单号
                            if (response.getResult() != null) {
                                // A null result keeps the previous billNumber, but translation
                                // still starts.
                                billNumber = response.getResult();
                            }
                            startTranslateFunction();
                        } else if (type == 2) {
                            Logger.e(TAG, "扣费中...");
                            // Runs on the main thread due to observeOn, and re-arms the timer's
                            // 9-second wait for the next charge.
                            isSuccess = true;
                        } else if (type == 3) {
                            //结束扣费，需要时退出页面
                            hideLoading();
                            if(isFinish){
                                finishThis();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Any charging failure, of any type, hides loading, shows the message and
                        // closes the page.
                        hideLoading();
                        showToast(msg);
                        finishThis();
                    }
                });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to super, so the page only closes through finishThis, directly or
        // after the end charge succeeds.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isStart){
                deduction(3, true,true);
            }else{
                finishThis();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        //关闭播放
        pulling = false;
        if (pullingTask != null) {
            try {
                pullingTask.join();
                pullingTask = null;
            } catch (InterruptedException e) {
            }

        }
        callAudioPlayer.stopPlayer();

        if (engine != null) {
            engine.leaveChannel();
        }
        // The engine is left and destroyed after the pulling thread is joined, then the field is
        // cleared so later clicks see it as uninitialised.
        RtcEngine.destroy();
        engine = null;

        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        // The recognizer is stopped before it is destroyed, ending any open stream first.
        if (mAsrManager != null) {
            mAsrManager.stop();
            mAsrManager.destroy();
        }

        super.onDestroy();
    }
}

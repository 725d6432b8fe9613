/*
 * Runs one call session over the Agora SDKs: an RTC engine carries the call audio (and optionally
 * video), and an RTM client carries text messages on a channel with the same name. init builds the
 * RTC engine and then the RTM client. It then fetches an RTM token from the backend, logs in and
 * subscribes to the channel, and only after the subscription succeeds does it fetch an RTC token
 * and join the RTC channel. Once the join succeeds, a background thread pulls playback audio from
 * the engine and feeds it both to the listener and to a local player, while a main-thread handler
 * counts seconds from the first remote user's arrival. Results, errors and incoming messages reach
 * the caller through the single OnAgoraListener, and destroy stops the thread, player, login and
 * engines and resets the per-call fields.
 */
package com.lp.translate.utils.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.YdTokenBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.ChatMessageBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.call.CallAudioPlayer;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LinkStateEvent;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PresenceEvent;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SubscribeOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;

/**
 * Rtc引擎管理器
 */
public class AgoraManager {

    private final String TAG = "AgoraRtmManager";

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile AgoraManager instance;
    private RtmClient rtmClient; // Rtm客户端
    private RtcEngine rtcEngine; // Rtc引擎
    private Thread pullingTask; // 拉流线程
    /**
     * Used as the RTM subscribe, publish and unsubscribe target. destroy resets it to "".
     */
    private String channelName = ""; // 频道名
    /**
     * Gates subscribeRoom and sendMessage. It becomes true only in the RTM login success callback,
     * and is cleared on login failure, in errorFinish and in logout.
     */
    private boolean loginSuccess = false; // 登录状态
    /**
     * 0 means no remote user is bound yet. The first onUserJoined claims this value, and the
     * hang-up callbacks compare against it.
     */
    private int otherUid = 0; // 对方的uid
    /**
     * Incremented once per timer tick before it is reported, so the first onTime call carries 1.
     */
    private int timeSeconds = 0; // 实际计时秒数
    private final Handler timeHandler = new Handler(Looper.getMainLooper()); // 计时器
    private CallAudioPlayer callAudioPlayer; // 播放拉流器
    /**
     * Written on the main thread and read by the pulling thread's loop, so it needs volatile for
     * the loop to see the stop signal.
     */
    private volatile boolean pulling; // 拉流标识

    public AgoraManager() {
    }

    /**
     * The unlocked check skips locking once the instance exists. The second check inside the lock
     * stops two racing threads from each creating one.
     */
    public static AgoraManager getInstance() {
        if (instance == null) {
            synchronized (AgoraManager.class) {
                if (instance == null) instance = new AgoraManager();
            }
        }
        return instance;
    }

    private OnAgoraListener onAgoraListener;

    public void setOnAgoraListener(OnAgoraListener onAgoraListener) {
        this.onAgoraListener = onAgoraListener;
    }

    public String getChannel() {
        return channelName;
    }

    /**
     * onAudioByte is called from the pulling thread, and onUserJoin and onMineUid from SDK
     * callbacks, so implementations cannot assume they run on the main thread.
     */
    public interface OnAgoraListener {
        void onRecognizer(String text, String translate, String uid, boolean recognizer);

        void onMineUid(String uid);

        void onUserJoin(int uid);

        void onHangUp();

        void onErrorFinish();

        void onSuccess();

        void onTime(int s);

        void onAudioByte(byte[] bytes);
    }

    /**
     * Reads the own uid from preferences, defaulting to 0 when none is stored. The same number
     * serves as the RTM user id (as text) and as the RTC uid.
     */
    private int getSwUid() {
        return SpUtils.getValue(SpConstants.AGORA_ID, 0);
    }

    /**
     * 初始化Rtc
     *
     * @param context    上下文
     * @param isVideo    是否开启视频
     * @param ChannelSid 频道号
     */
    public void init(Context context, boolean isVideo, String ChannelSid) {
        // The channel is stored before any setup so that getChannel returns it during the RTM
        // steps. It is overwritten even when an engine already exists and nothing else happens.
        this.channelName = ChannelSid;
        // Setup runs only when no engine exists. A second init while an engine is alive just
        // changes channelName.
        if (rtcEngine == null) {// 创建
            try {
                RtcEngineConfig config = new RtcEngineConfig();
                // 设置上下文
                config.mContext = context.getApplicationContext();
                // 设置app id
                config.mAppId = Constant.SWAppId;
                // 频道配置（设置为直播模式）
                config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
                config.mEventHandler = iRtcEngineEventHandler;
                rtcEngine = RtcEngine.create(config);
                // 启用外部音频源
                rtcEngine.setExternalAudioSink(true, 16000, 1);
                rtcEngine.enableWebSdkInteroperability(true);
                rtcEngine.setEnableSpeakerphone(true);// 开启扬声器
                // The 16000 and 1 arguments match the sink's sample rate and channel count set
                // just above.
                callAudioPlayer = new CallAudioPlayer(0, 16000, 1, 2);
                Logger.e(TAG, "RTC create success");
            } catch (Exception e) {
                Logger.e(TAG, "RTC create error:" + e.getMessage());
                rtcEngine = null;
            }
            // Any creation exception leaves rtcEngine null here. The listener then gets
            // onErrorFinish, and RTM is never started.
            if (rtcEngine == null) {
                errorFinish();
                return;
            }
            // Video is enabled and previewed only on request; setMineVideo and setOtherVideo rely
            // on this for video calls.
            if (isVideo) {
                // 启用视频模块
                rtcEngine.enableVideo();
                // 开启视频预览
                rtcEngine.startPreview();
            }

            // RTM is only ever created alongside a fresh RTC engine.
            if (rtmClient == null) {
                int uid = getSwUid();
                // The RTM user id is the decimal text of the uid (1234 becomes "1234").
                // eventListener is attached here so that channel messages reach onMessageEvent.
                RtmConfig config = new RtmConfig.Builder(Constant.SWAppId, String.valueOf(uid)).eventListener(eventListener).build();
                try {
                    rtmClient = RtmClient.create(config);
                    Logger.e(TAG, "RTM create success");
                } catch (Exception e) {
                    Logger.e(TAG, "RTM create error:" + e.getMessage());
                    rtmClient = null;
                }
                if (rtmClient == null) {
                    errorFinish();
                    return;
                }
                String channel = getChannel();
                Logger.e(TAG, "channel：" + channel);
                // The token request runs on the io scheduler and is delivered on the main thread.
                // channel and uid are captured for the login, subscribe and join chain that
                // follows.
                BaseRequest.getInstance().getApiService().GetRtmToken(channel, uid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<YdTokenBean>() {
                    @Override
                    public void onSuccess(BaseResponse<YdTokenBean> ydTokenBean) {
                        String token = ydTokenBean.getResult().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            Logger.e(TAG, "RTM token received");
                            // Login success is the only path to subscribeRoom. An empty token, a
                            // request error or a login failure each end in errorFinish instead.
                            rtmClient.login(token, new ResultCallback<Void>() {
                                @Override
                                public void onSuccess(Void responseInfo) {
                                    loginSuccess = true;
                                    // 频道名称
                                    subscribeRoom(channel, uid);
                                    Logger.e(TAG, "RTM login success");
                                }

                                @Override
                                public void onFailure(ErrorInfo errorInfo) {
                                    Logger.e(TAG, "RTM login error" + errorInfo.getErrorReason());
                                    loginSuccess = false;
                                    errorFinish();
                                }
                            });
                        } else errorFinish();
                    }

                    @Override
                    public void onError(String s) {
                        errorFinish();
                    }
                });
            }
        }
    }

    // 设置我方视频图像显示（TextureView用于本地视图，SurfaceView用于远程视图）
    public void setMineVideo(Context context, TextureView textureView) {
        // Requires init to have created the engine and logout not yet to have cleared it. uid 0 in
        // the canvas denotes the local user.
        rtcEngine.setupLocalVideo(new VideoCanvas(textureView, Constants.RENDER_MODE_HIDDEN, 0));
    }

    // 设置对方的视频图像显示
    public void setOtherVideo(Context context, FrameLayout frameLayout, int uid) {
        // A new SurfaceView is created and added to the layout on every call. The uid would
        // normally come from onUserJoin.
        SurfaceView surfaceView = new SurfaceView(context);
        frameLayout.addView(surfaceView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, uid));
    }

    // 设置静音
    public void setMute(boolean isMute) {
        // These three setters do nothing before init or after logout, because the engine reference
        // is null then.
        if (rtcEngine != null) rtcEngine.muteLocalAudioStream(isMute);
    }

    // 设置扬声器
    public void setSpeaker(boolean isSpeaker) {
        if (rtcEngine != null) rtcEngine.setEnableSpeakerphone(isSpeaker);
    }

    // 切换前后摄像头
    public void switchCamera() {
        if (rtcEngine != null) rtcEngine.switchCamera();
    }

    // RTM消息监听器
    private final RtmEventListener eventListener = new RtmEventListener() {
        @Override
        public void onMessageEvent(MessageEvent event) {
            RtmMessage message = event.getMessage();
            if (message != null) {
                // The payload is turned to text and parsed as a ChatMessageBean. When parsing
                // yields null, or no listener is set, the message is only logged.
                String s = message.getData().toString();
                Logger.e(TAG, "收到的消息:" + s);
                ChatMessageBean chatMessageBean = JsonUtils.jsonToObject(s, ChatMessageBean.class);
                if (chatMessageBean != null && onAgoraListener != null) {
                    onAgoraListener.onRecognizer(chatMessageBean.getOriginalText(), chatMessageBean.getTranslatedText(), chatMessageBean.getUid(), chatMessageBean.isOne());
                }
            }
        }

        @Override
        public void onPresenceEvent(PresenceEvent event) {
            // 处理Presence事件
            Logger.e(TAG, "Presence:" + event.toString());
        }

        @Override
        public void onLinkStateEvent(LinkStateEvent event) {
            // 处理连接状态变化事件
            Logger.e(TAG, "Link:" + event.toString());
        }
    };

    // RTC消息监听器
    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            // Engine errors are only logged and never forwarded to the listener.
            Logger.e(TAG, String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Logger.e(TAG, "onLeaveChannel");
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.e(TAG, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid));
            if (onAgoraListener != null)
                onAgoraListener.onMineUid(String.valueOf(uid));
            // Start-up is posted to the main looper rather than run on the SDK callback thread.
            // The null check on pullingTask keeps a repeated join from starting a second pulling
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                pulling = true;
                if (callAudioPlayer != null)
                    callAudioPlayer.startPlayer();

                if (pullingTask == null) {
                    pullingTask = new Thread(new PullingTask());
                    pullingTask.start();
                }

            });
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            Logger.e(TAG, "onRemoteAudioStateChanged->" + uid + ", state->" + state + ", reason->" + reason);
            // Hang-up fires only when the bound remote user's audio stopped because they went
            // offline. Other users and plain muting are ignored.
            if (uid == otherUid && state == Constants.REMOTE_AUDIO_STATE_STOPPED && reason == Constants.REMOTE_AUDIO_REASON_REMOTE_OFFLINE)
                if (onAgoraListener != null) onAgoraListener.onHangUp();

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            Logger.e(TAG, "onUserOffline->" + uid + ", reason->" + reason);
            Logger.e(TAG, "onUserOffline->, otherUid->" + otherUid);
            // Only a deliberate quit by the bound user triggers hang-up here.
            // onRemoteAudioStateChanged can report the same departure as well, so onHangUp may
            // arrive twice.
            if (uid == otherUid && reason == Constants.USER_OFFLINE_QUIT)
                if (onAgoraListener != null) onAgoraListener.onHangUp();
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Logger.e(TAG, "onUserJoined->" + uid);
            boolean doBind = false;
            // Only the first joiner is bound. It starts the timer and gets onUserJoin, and later
            // joiners are just logged until destroy resets otherUid to 0.
            if (otherUid == 0) {
                otherUid = uid;
                doBind = true;
            }
            if (doBind) {
                // 启动计时器
                timeHandler.post(timerRunnable);
                // 通知对方已加入
                if (onAgoraListener != null) onAgoraListener.onUserJoin(uid);
            }
        }

    };


    /**
     * Loops until pulling is cleared, pulling one audio frame per pass and forwarding it. There is
     * no sleep, so the loop's pace depends on how long the pull and play calls take.
     */
    private class PullingTask implements Runnable {
        @Override
        public void run() {
            while (pulling) {
                // At 16 kHz mono 16-bit PCM, 640 bytes are 320 samples, which is 20 ms of audio. A
                // fresh direct buffer is allocated on each pass.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(640);
                rtcEngine.pullPlaybackAudioFrame(byteBuffer, 640);
                // The pulled bytes are copied out of the direct buffer into a heap array that can
                // be handed to both consumers.
                byte[] bytes = new byte[byteBuffer.remaining()];
                byteBuffer.get(bytes, 0, bytes.length);
                if (onAgoraListener != null)
                    onAgoraListener.onAudioByte(bytes);
                // The same frame goes to the listener first, then to the local player.
                callAudioPlayer.play(bytes, 0, 640);
            }
        }
    }

    /**
     * Re-posts itself every 1000 ms on the main looper, so after three ticks onTime(3) has been
     * sent. Only removeCallbacks in destroy stops it.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            timeSeconds++;
            if (onAgoraListener != null) onAgoraListener.onTime(timeSeconds);
            timeHandler.postDelayed(this, 1000);
        }
    };


    /**
     * 订阅频道
     *
     * @param channel 频道号
     * @param uid     自己的uid
     */
    private void subscribeRoom(String channel, int uid) {
        // Subscribing requires a completed RTM login. Otherwise the call is logged and dropped.
        if (rtmClient == null || !loginSuccess) {
            Logger.e(TAG, "RTM未登录，不能订阅");
            return;
        }
        SubscribeOptions options = new SubscribeOptions();
        // Only channel messages are requested; presence, metadata and lock events are not.
        options.setWithMessage(true);   // 接收消息
        options.setWithPresence(false);  // 不接收Presence
        options.setWithMetadata(false); // 不接收Metadata
        options.setWithLock(false);     // 不关心锁
        options.setBeQuiet(false);
        rtmClient.subscribe(channel, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Logger.e(TAG, "RTM订阅成功 channel=" + channel);
                // The RTC join happens only after subscription succeeds. On failure only a log
                // line is written, no listener callback fires and the RTC channel is never joined.
                joinRoom(channel, uid); // 加入频道

            }

            @Override
            public void onFailure(ErrorInfo ei) {
                Logger.e(TAG, "RTM订阅失败 code=" + ei.getErrorCode() + ", reason=" + ei.getErrorReason());
            }
        });
    }

    /**
     * RTC加入频道
     *
     * @param channel channel 名称
     * @param uid     声网自定义的用户id
     */
    private void joinRoom(String channel, int uid) {
        // A second backend request fetches an RTC token for the same channel and uid.
        BaseRequest.getInstance().getApiService().GetRtcToken(channel, uid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<YdTokenBean>() {
            @Override
            public void onSuccess(BaseResponse<YdTokenBean> ydTokenBean) {
                String ydToken = ydTokenBean.getResult().getToken();
                if (!TextUtils.isEmpty(ydToken)) {
                    ChannelMediaOptions options = new ChannelMediaOptions();
                    options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
                    // The broadcaster role is what lets the local audio be published in a
                    // live-broadcasting channel.
                    options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
                    // 第一步为token，第二步为channel频道号，第三步为自定义用户id
                    int ret = rtcEngine.joinChannel(ydToken, channel, uid, options);
                    // The join result code is only logged, and onSuccess fires whatever it is. It
                    // means the join was requested; completion arrives later in
                    // onJoinChannelSuccess.
                    Logger.e(TAG, "初始化状态：" + ret);
                    if (onAgoraListener != null) onAgoraListener.onSuccess();
                } else errorFinish();
            }

            @Override
            public void onError(String s) {
                errorFinish();
            }
        });
    }

    /**
     * 发送RTM消息
     *
     * @param chatMessageBean 文本+翻译+UID
     */
    public void sendMessage(ChatMessageBean chatMessageBean) {
        // Messages sent before login succeeds, or after logout, are dropped with only a log line.
        if (rtmClient != null && loginSuccess) {
            // The outgoing text is the JSON form of ChatMessageBean, the same shape onMessageEvent
            // parses on the receiving side.
            final String message = JsonUtils.setJson(chatMessageBean);
            PublishOptions options = new PublishOptions();
            // 发送频道消息
            rtmClient.publish(getChannel(), message, options, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    Logger.e(TAG, "发送消息成功" + message);
                }

                @Override
                public void onFailure(ErrorInfo ei) {
                    Logger.e(TAG, "send error:" + ei);
                }
            });
        } else
            Logger.e(TAG, "RTM未登录");
    }


    /**
     * 退出登录
     */
    private void logout() {
        // Stops the preview, leaves the channel and drops the reference. The engine itself is torn
        // down by the static RtcEngine.destroy that destroy posts.
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
            rtcEngine = null;
        }
        if (rtmClient != null) {
            // Unsubscribe and logout are sent without result callbacks, and any exception they
            // throw is swallowed.
            try {
                rtmClient.unsubscribe(getChannel(), null);
                rtmClient.logout(null);
                loginSuccess = false;
                Logger.e(TAG, "RTM logout");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the login flag and reports the failure. It releases nothing itself.
     */
    private void errorFinish() {
        loginSuccess = false;
        if (onAgoraListener != null) onAgoraListener.onErrorFinish();
    }

    /**
     * 销毁时调用 回调置空，引擎销毁
     */
    public void destroy() {
        // Resets the per-call state so that the next init binds a new remote user and restarts the
        // count from 0.
        channelName = "";
        otherUid = 0;
        timeSeconds = 0;

        //等待音频输出线程结束
        pulling = false;
        // pulling is cleared first so the loop exits, then join waits for the thread. This keeps
        // the thread from touching the engine or the player after they are stopped. If the join is
        // interrupted, pullingTask stays set.
        if(pullingTask != null){
            try {
                pullingTask.join();
                pullingTask = null;
            } catch (InterruptedException e) {
            }
        }

        // The player is stopped only after the pulling thread has finished feeding it.
        if(callAudioPlayer != null)
            callAudioPlayer.stopPlayer();

        // Ends the RTC and RTM sessions before the RTM client is released.
        logout(); // 退出登录
        try {
            if (rtmClient != null)
                rtmClient.release();
        }catch (Exception e){}

        // 销毁Rtc引擎
        new Handler(Looper.getMainLooper()).post(RtcEngine::destroy);

        // Stops the one-second timer. RtcEngine.destroy was posted to the main looper above, so
        // when this method runs on the main thread the engine is destroyed only after it returns.
        timeHandler.removeCallbacks(timerRunnable);
        rtmClient = null;
        // The listener is cleared last, so any callbacks from work still pending are silently
        // dropped.
        onAgoraListener = null;
    }


}

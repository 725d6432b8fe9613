/*
 * Runs a translated phone-call screen. A dial pad collects the number, and a Linphone SIP core
 * registered at startup places the call. Speech recognition, text-to-speech and per-call billing
 * run while the call is up. A call passes a login check, a microphone-permission check, a price
 * query, a mode choice saved to preferences and a call-log request; the id that request returns is
 * later handed to PhoneDeductionManager. In modes Two, Three and Four a speech token is fetched
 * first and the SIP invite goes out only when it arrives, while any other mode invites at once.
 * When media streams run, recording and billing start; the Released state saves the history and
 * stops billing, whose stop callback returns the screen to the dial pad.
 */
package com.lp.translate.activity.tc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.basic.SelectPhoneCountryActivity;
import com.lp.translate.activity.mine.FeedbackActivity;
import com.lp.translate.activity.phone.set.PhoneSetActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityCallPhoneBinding;
import com.lp.translate.databinding.ItemPhoneChatBinding;
import com.lp.translate.dialog.KeyboardDialog;
import com.lp.translate.dialog.PhonePriceDialog;
import com.lp.translate.dialog.SelectPresetsLanDialog;
import com.lp.translate.dialog.SelectVoiceDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.PhoneResultBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.model.PhoneLanHistoryBean;
import com.lp.translate.model.PhoneMessageBean;
import com.lp.translate.model.PrologueBean;
import com.lp.translate.model.VoiceKey;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.OnTranslateDataListener;
import com.lp.translate.utils.tc.PermissionManager;
import com.lp.translate.utils.translate.OnPhoneDeductionResultListener;
import com.lp.translate.utils.translate.OnPhoneMicrosoftResultListener;
import com.lp.translate.utils.translate.PhoneDeductionManager;
import com.lp.translate.utils.translate.PhoneMicrosoftManager;
import com.lp.translate.utils.translate.PhoneTranslateDataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AudioDevice;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Content;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.MediaEncryption;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

//Android通话
public class CallActivity extends ViewBindingActivity<ActivityCallPhoneBinding> {
    private final String TAG = "电话";
    private TipsDialog tipsDialog;
    private SelectPresetsLanDialog selectPresetsLanDialog;
    private KeyboardDialog keyboardDialog;
    private CommonAdapter<PhoneMessageBean> adapter;
    private SelectVoiceDialog selectVoiceDialog;
    private PhonePriceDialog phonePriceDialog;
    private String mineName;
    /**
     * These starting values are overwritten in initLan, either from the saved PHONE_LAN settings
     * or from the defaults written there.
     */
    private String mineSlKey = "zh-CN";
    private String mineTlKey = "zh-Hans";
    private String otherName;
    private String otherSlKey = "en-US";
    private String otherTlKey = "en";
    private String speakName = "英语（澳大利亚）（女）";
    private String speakKey = "en-AU-NatashaNeural";
    private String areaNumber = "1";//区号
    private String areaS = "美国";//区域
    /**
     * Sent with the price query and the call-log request. onEventPhone replaces it with the id of
     * the chosen country, and saveLan persists it.
     */
    private String pid = "1711585429226131635";
    /**
     * Billing id returned by the call-log request in startCall. It is handed to
     * PhoneDeductionManager when the media streams start running. If the result is empty, no SIP
     * call is placed.
     */
    private String deductionId;
    /**
     * Recording file path, chosen anew in linPhoneCall for each call. It is attached to every
     * message row and passed to saveHistory.
     */
    private String filePath;
    /**
     * Call start time. It is set when the call log succeeds and set again when billing starts,
     * then stored with each message row and passed to saveHistory.
     */
    private long nowTime;
    /**
     * Written by endCall. onStop checks it for 4 to open the balance prompt, and stopAll shows
     * loading only while it is still -1.
     */
    private int endCode = -1;//结束通话的原因码，-1 为未设置
    /**
     * Row id for lines this side creates itself. The prologue row always uses 1, and translateText
     * increments the id before use, so typed or preset lines after that get 2, 3 and so on.
     */
    private int mineRecordId = 1;
    /**
     * Created in initLinphone and set to null in destroyLinPhone. linPhoneCall and the
     * audio-device helpers expect both to be set.
     */
    private Factory mFactory;
    private Core mCore;
    /**
     * Parameters of the outgoing call, built in linPhoneCall. Mute and audio-device changes write
     * to both this object and the core, and the mute and speaker buttons read their selected state
     * back from it.
     */
    private CallParams callParams;

    @Override
    protected ActivityCallPhoneBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCallPhoneBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        initAdapter();
        initShowView();
        initLan();
        initListener();
        initClick();
        initLinphone();
    }


    private void initListener() {
        // Speech-manager callbacks: the token is ready, a recognition result arrived, or an error
        // occurred.
        PhoneMicrosoftManager.getInstance().setListener(new OnPhoneMicrosoftResultListener() {
            // Reached only for modes Two, Three and Four, which call startTokenRefresh in
            // startCall. The SIP invite is sent on the callback's own thread; only the loading and
            // panel changes are posted to the main thread.
            @Override
            public void onTokenSuccess() {
                //获取Token成功
                linPhoneCall();
                runOnUiThread(() -> {
                    hideLoading();
                    //开始翻译
                    setPhoneView(2);
                });
            }

            @Override
            public void onRecognizer(BigInteger recordSid, String textOriginal, String textTranslation,
                                     boolean isMeText, boolean isSave) {
                // Each row is stored with the billing manager's current time value, next to the
                // call start time and the recording path.
                long now = PhoneDeductionManager.getInstance().getTime();
                PhoneTranslateDataManager.getInstance().addMiddleData(recordSid, textOriginal, textTranslation, isMeText,
                        nowTime, filePath, now, isSave);
                // Only results flagged isSave for this side are voiced: the translation is
                // synthesized into mine_audio.wav through the SIP core and factory. Other results
                // only update the message list.
                if (isMeText && isSave) {
                    //对方接收到
                    PhoneMicrosoftManager.getInstance().textToVoice(textTranslation,
                            getExternalFilesDir(null) + "/mine_audio.wav", mCore, mFactory);
                }
            }

            @Override
            public void onError(int errorType) {
                // Speech-side error codes go through the same endCall mapping as billing errors.
                endCall(errorType);
            }
        });
        PhoneDeductionManager.getInstance().setListener(new OnPhoneDeductionResultListener() {
            @Override
            public void onStart() {
                //开始计费
                nowTime = DateUtils.getNowTime();
                // The stored number joins the area code and the digits, for example "1" +
                // "5551234" gives "15551234".
                String phone = bd.edNum.getText().toString();
                PhoneTranslateDataManager.getInstance().setDefaultData(areaS, areaNumber + phone
                        , mineName, otherName);
                PhoneMicrosoftManager.getInstance().startRecognizer();
                runOnUiThread(() -> setPhoneView(3));
                boolean isOpen = SpUtils.getValue(SpConstants.IS_OPEN_PROLOGUE, false);
                int mode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
                // The prologue is used only when its preference switch is on and the mode is not
                // PhoneModelOne.
                if (isOpen && mode != Constant.PhoneModelOne) {
                    String val = SpUtils.getValue(SpConstants.PROLOGUE, "");
                    PrologueBean bean = JsonUtils.jsonToObject(val, PrologueBean.class);
                    if (bean != null) {
                        String mineLan = bean.getMineLan();
                        String otherLan = bean.getOtherLan();
                        // Both texts must be non-empty and different. For example, "Hello" and
                        // "Hola" pass, but two identical texts or one empty text skip the
                        // prologue.
                        if (!TextUtils.isEmpty(mineLan) && !TextUtils.isEmpty(otherLan) && !mineLan.equals(otherLan)) {
                            // Row id 1 is reserved for this prologue. The original text is this
                            // side's line, the translation is the other side's line, and that
                            // translation is then spoken.
                            long now = PhoneDeductionManager.getInstance().getTime();
                            PhoneTranslateDataManager.getInstance().addMiddleData(BigInteger.valueOf(mineRecordId),
                                    mineLan, otherLan, true, nowTime,
                                    filePath, now, true);
                            PhoneMicrosoftManager.getInstance().textToVoice(otherLan,
                                    getExternalFilesDir(null) + "/mine_audio.wav", mCore, mFactory);
                        }
                    }
                }
            }


            @Override
            public void onTime(int time) {
                // Each tick from the billing manager rewrites the timer label on the main thread.
                runOnUiThread(() -> bd.tvTime.setText(DateUtils.changeTimeForm(time)));
            }

            @Override
            public void onStop() {
                // Ends in the dial panel with loading hidden. An endCode of 4 set by endCall also
                // opens the top-up prompt.
                runOnUiThread(() -> {
                    hideLoading();
                    setPhoneView(1);
                    if (endCode == 4) {
                        tipsDialog = OftenUtils.showBalanceTips(CallActivity.this, 2
                                , Constant.RechargeType.Type38);
                    }
                });
            }

            @Override
            public void onError(int errorType, String message) {
                // Billing errors reuse endCall, so for example code 4 both hangs up and, later in
                // onStop, shows the balance prompt.
                endCall(errorType);
            }

            @Override
            public void onPause() {

            }

        });
        // Callbacks from the shared message list; every view update is posted to the main thread.
        PhoneTranslateDataManager.getInstance().setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int index, String payload) {
                // Rebinds one row with the given payload, which the adapter applies as a partial
                // update when it is updateTextAndTranslate, and then scrolls to that row.
                runOnUiThread(() -> {
                    adapter.notifyItemChanged(index, payload);
                    OftenUtils.scrollBottom(bd.translateRecycle, index);
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labelList, int index,
                                   String payload) {
            }
        });
    }

    /**
     * Maps an end or error code to an action. Code 1 returns to the dial pad with a key-error
     * toast and leaves the call running. Codes 0 (both hang-up buttons), 2, 4, 5 and 6 show
     * loading and terminate the SIP call, and the Released state then runs stopAll. Any other
     * code, for example 3, is only recorded.
     */
    private void endCall(int errorType) {
        // Recorded before branching so that onStop and stopAll can read it later.
        endCode = errorType;
        boolean isStop = errorType == 2 || errorType == 4 || errorType == 5 || errorType == 6
                || errorType == 0;
        if (errorType == 1) {
            hideLoading();
            showToast(getString(R.string.get_key_error));
            setPhoneView(1);
        } else if (isStop) {
            showLoading();
            linPhoneHangUp();
        }
    }

    /**
     * Ends the current call, or the first listed call when none is current. Does nothing without a
     * core or when the core reports zero calls.
     */
    private void linPhoneHangUp() {
        if (mCore == null || mCore.getCallsNb() == 0) {
            return;
        }
        Call call = mCore.getCurrentCall();
        if (call == null && mCore.getCalls().length > 0) {
            call = mCore.getCalls()[0];
        }
        if (call != null) {
            // Terminating running call
            call.terminate();
        }
    }

    /**
     * Teardown run from the Released call state. Loading is shown here only when endCode is still
     * -1, because endCall already showed it for the hang-up codes.
     */
    private void stopAll() {
        if (endCode == -1) {
            showLoading();
        }
        // Stopping recognition and saving the history are posted 50 ms later on the main thread,
        // while billing is stopped at once. Billing's onStop then hides loading and shows the dial
        // pad.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            PhoneMicrosoftManager.getInstance().stopRecognizer(true);
            long now = PhoneDeductionManager.getInstance().getTime();
            PhoneTranslateDataManager.getInstance().saveHistory(nowTime, filePath, now);
        }, 50);
        PhoneDeductionManager.getInstance().stopDeduction();
    }

    private void initAdapter() {
        // The adapter is built over PhoneTranslateDataManager's list, the same list whose changes
        // that manager reports through the data listener. Rows with isMine use the right-hand
        // bubble, and all others use the left-hand one.
        adapter = new CommonAdapter<PhoneMessageBean>(mContext,
                PhoneTranslateDataManager.getInstance().getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType,
                                                        ViewGroup parent) {
                return new SingleViewHolder(ItemPhoneChatBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position,
                                         List<Object> payloads) {
                // Reads the row straight from the manager's list by position.
                PhoneMessageBean bean = PhoneTranslateDataManager.getInstance().getList().get(position);
                ItemPhoneChatBinding chatBinding = (ItemPhoneChatBinding) holder.getBinding();
                // With payloads present, only updateTextAndTranslate rebinds the texts, and any
                // other payload leaves the row as it is. Without payloads the row is bound fully
                // in the same way.
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            if (bean.isMine()) {
                                chatBinding.linRight.setVisibility(View.VISIBLE);
                                chatBinding.linLeft.setVisibility(View.GONE);
                                chatBinding.tvRightText.setText(bean.getOriginalText());
                                chatBinding.tvRightTranslate.setText(bean.getTranslatedText());
                            } else {
                                chatBinding.linRight.setVisibility(View.GONE);
                                chatBinding.linLeft.setVisibility(View.VISIBLE);
                                chatBinding.tvLeftText.setText(bean.getOriginalText());
                                chatBinding.tvLeftTranslate.setText(bean.getTranslatedText());
                            }
                        }
                    }
                } else {
                    if (bean.isMine()) {
                        chatBinding.linRight.setVisibility(View.VISIBLE);
                        chatBinding.linLeft.setVisibility(View.GONE);
                        chatBinding.tvRightText.setText(bean.getOriginalText());
                        chatBinding.tvRightTranslate.setText(bean.getTranslatedText());
                    } else {
                        chatBinding.linRight.setVisibility(View.GONE);
                        chatBinding.linLeft.setVisibility(View.VISIBLE);
                        chatBinding.tvLeftText.setText(bean.getOriginalText());
                        chatBinding.tvLeftTranslate.setText(bean.getTranslatedText());
                    }
                }
            }
        };
        bd.translateRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        bd.translateRecycle.setAdapter(adapter);
        // 禁用默认的动画效果
        bd.translateRecycle.setItemAnimator(null);
    }

    private void initShowView() {
        // Header shows the phone title and a settings entry, and the screen opens on the dial
        // panel.
        bd.header.headerTitle.setText(getString(R.string.phone));
        bd.header.igRight.setVisibility(View.VISIBLE);
        GlideUtils.intoRadius(mContext, R.mipmap.icon_f3_set, bd.header.igRight, 0);
        bd.header.tvRight.setText(getString(R.string.set));
        setPhoneView(1);
    }

    private void initLinphone() {
        // Registers a SIP account when the screen starts. Loading stays up until
        // onAccountRegistrationStateChanged reports Ok; Failed closes the screen.
        showLoading();
        mFactory = Factory.instance();
        // The core is created with no config file and no factory config file, only the context.
        mCore = mFactory.createCore(null, null, this);
        // TCP is applied to the proxy server address below, not to the identity address.
        TransportType transportType = TransportType.Tcp;
        AuthInfo authInfo = mFactory.createAuthInfo(Constant.LinPhoneAccount,
                null, Constant.LinPhonePassword, null, null,
                Constant.LinPhoneDomain, null   // 服务器地址
        );
        AccountParams params = mCore.createAccountParams();// 创建新的帐户参数对象
        // A SIP account is identified by an identity address that we can construct from the username and domain
        Address identity = mFactory.createAddress(Constant.LinPhoneTag + Constant.LinPhoneAccount + "@" + Constant.LinPhoneDomain);
        // 表示SIP帐户身份的地址
        params.setIdentityAddress(identity);

        // We also need to configure where the proxy server is located
        // 我们还需要配置代理服务器所在的位置
        Address address = mFactory.createAddress(Constant.LinPhoneTag + Constant.LinPhoneDomain);
        // createAddress can return null for a string it cannot parse; then no transport is set and
        // a null server address is passed on.
        if (null != address) {
            address.setTransport(transportType);
        }
        params.setServerAddress(address);  // 设置服务器地址

        // And we ensure the account is started
        // 并且我们确保该账户已启动
        Account account = mCore.createAccount(params);
        // Auth info, account, default account and listener are all attached before start, so the
        // registration result reaches coreListenerStub.
        mCore.addAuthInfo(authInfo);  // 向 Core 中添加身份验证​​信息
        mCore.addAccount(account); // 向 Core 中添加这个Account对象
        mCore.setDefaultAccount(account); // 设置默认的Account
        mCore.addListener(coreListenerStub);// 最后添加Listener监听注册状态

        // Registration begins here, and its outcome arrives through the listener on the core's
        // thread.
        mCore.start();
    }

    // 解绑sip账号
    private void destroyLinPhone() {
        // Reverses initLinphone. The listener is detached before stop, so callbacks raised during
        // shutdown do not reach this activity. Then every account and auth record is removed and
        // both references are cleared, after which nothing may use mCore.
        if (mCore != null) {
            if (coreListenerStub != null) {
                mCore.removeListener(coreListenerStub);
            }
            mCore.stop();
            Account[] accountList = mCore.getAccountList();
            for (Account account : accountList) {
                mCore.removeAccount(account);
            }
            AuthInfo[] authInfoList = mCore.getAuthInfoList();
            for (AuthInfo authInfo : authInfoList) {
                mCore.removeAuthInfo(authInfo);
            }
            mCore = null;
        }
        mFactory = null;
    }

    /**
     * Single listener for the audio content callbacks, registration changes and call-state
     * changes.
     */
    private final CoreListenerStub coreListenerStub = new CoreListenerStub() {

        @Override
        public void onRecvInCb(Core core, Content content) {
            // Incoming-side content goes to sendMineData only in modes Two and Four. It is dropped
            // only when both mute buttons are selected.
            int mode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
            if (mode == Constant.PhoneModelTwo ||
                    mode == Constant.PhoneModelFour) {
                if (!bd.igMute.isSelected() || !bd.igJtMute.isSelected()) {
                    PhoneMicrosoftManager.getInstance().sendMineData(content);
                }
            }
        }

        @Override
        public void onSendOutCb(Core core, Content content) {
            // Outgoing-side content goes to sendOtherData in modes Two, Three and Four. Mute state
            // is not checked here.
            int mode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
            if (mode == Constant.PhoneModelTwo ||
                    mode == Constant.PhoneModelThree || mode == Constant.PhoneModelFour) {
                PhoneMicrosoftManager.getInstance().sendOtherData(content);
            }
        }

        // 当注册状态改变时的回调。
        @Override
        public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
            super.onAccountRegistrationStateChanged(core, account, state, message);
            // Views are touched only on the main thread. Registration states other than Failed and
            // Ok, such as progress, change nothing.
            runOnUiThread(() -> {
                if (state == RegistrationState.Failed) {
                    showToast(getString(R.string.http_server_error));
                    hideLoading();
                    finishThis();
                } else if (state == RegistrationState.Ok) {
                    Logger.e(TAG, "电话状态：连接成功");
                    hideLoading();
                }
            });
        }

        // 当Call状态改变时进行回调
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            super.onCallStateChanged(core, call, state, message);
            // Only StreamsRunning, Released and Error do work; every other state is only logged.
            switch (state) {
                case OutgoingInit:
                    Logger.e(TAG, "电话状态：拨打初始化==》OutgoingInit");
                    break;
                case OutgoingProgress:
                    Logger.e(TAG, "电话状态：拨打进行==》OutgoingProgress");
                    break;
                case OutgoingRinging:
                    Logger.e(TAG, "电话状态：拨打响铃==》OutgoingRinging");
                    break;
                case Connected:
                    Logger.e(TAG, "电话状态：拨打已连接==》Connected");
                    break;
                case StreamsRunning:
                    //媒体流已建立，开始录音和计费
                    core.setCbs();
                    call.startRecording();
                    int phoneMode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
                    core.setDisableOriginCb(phoneMode == Constant.PhoneModelFour);
                    PhoneDeductionManager.getInstance().setDefaultParameter(deductionId);
                    PhoneDeductionManager.getInstance().startDeduction();
                    break;
                case Paused:
                    Logger.e(TAG, "电话状态：拨打暂停==》Paused");
                    break;
                case PausedByRemote:
                    Logger.e(TAG, "电话状态：呼叫远程端暂停==》PausedByRemote");
                    break;
                case Updating:
                    Logger.e(TAG, "电话状态：呼叫更新==》Updating");
                    break;
                case UpdatedByRemote:
                    Logger.e(TAG, "电话状态：遥控器请求呼叫更新==》UpdatedByRemote");
                    break;
                case Released:
                    // Released is the last state of a call, however it ended, so history saving
                    // and billing stop are triggered from here.
                    stopAll();
                    break;
                case Error:
                    // The reason is matched by substring in this order. For example, a message
                    // containing both "Forbidden" and "Busy" shows the Forbidden toast. Unmatched
                    // reasons open a dialog whose action goes to the feedback screen.
                    if (message.contains("Server Failure")) {
                        showToast(getString(R.string.phone_error_tips1));
                    } else if (message.contains("Not available")) {
                        showToast(getString(R.string.phone_error_tips2));
                    } else if (message.contains("Forbidden")) {
                        showToast(getString(R.string.phone_error_tips3));
                    } else if (message.contains("Busy")) {
                        showToast(getString(R.string.phone_error_tips4));
                    } else {
                        tipsDialog = new TipsDialog(mContext, getString(R.string.content_fail),
                                getString(R.string.feedback), getString(R.string.ok));
                        tipsDialog.setDialogListener(() -> {
                            goToActivity(FeedbackActivity.class);
                            tipsDialog.dismiss();
                        });
                        tipsDialog.show();
                    }
                    break;
                default:
                    Logger.e(TAG, "电话状态：其他未包含 " + state);
                    break;
            }
        }
    };

    //点击事件
    private void initClick() {
        // Each dial key appends its own label text, so what a key shows is what gets dialed.
        bd.header.headerRight.setOnClickListener(v -> goToActivity(PhoneSetActivity.class));
        // The language picker opens with type 4. isFrom true edits this side and false the other
        // side, and the choice comes back through onEventSelectLan.
        bd.selectMineLan.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isFrom", true);
                bundle1.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle1);
            }
        });
        bd.selectOtherLan.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isFrom", false);
                bundle1.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle1);
            }
        });
        bd.selectOtherVoice.setOnClickListener(v -> {
            // Voices are listed for otherTlKey. The picked voice name and key replace the current
            // ones and are persisted together with the language settings.
            selectVoiceDialog = new SelectVoiceDialog(mContext, otherTlKey);
            selectVoiceDialog.setDialogListener((s, s1) -> {
                speakKey = s1;
                speakName = s;
                bd.selectOtherVoice.setText(speakName);
                //保存当前语言和声音设置
                saveLan();
                selectVoiceDialog.dismiss();
            });
            selectVoiceDialog.show();
        });
        bd.linSelectArea.setOnClickListener(v -> goToActivity(SelectPhoneCountryActivity.class));
        bd.tvOne.setOnClickListener(v -> setPhoneNumber(bd.tvOne.getText().toString()));
        bd.tvTwo.setOnClickListener(v -> setPhoneNumber(bd.tvTwo.getText().toString()));
        bd.tvThree.setOnClickListener(v -> setPhoneNumber(bd.tvThree.getText().toString()));
        bd.tvFour.setOnClickListener(v -> setPhoneNumber(bd.tvFour.getText().toString()));
        bd.tvFive.setOnClickListener(v -> setPhoneNumber(bd.tvFive.getText().toString()));
        bd.tvSix.setOnClickListener(v -> setPhoneNumber(bd.tvSix.getText().toString()));
        bd.tvSeven.setOnClickListener(v -> setPhoneNumber(bd.tvSeven.getText().toString()));
        bd.tvEight.setOnClickListener(v -> setPhoneNumber(bd.tvEight.getText().toString()));
        bd.tvNine.setOnClickListener(v -> setPhoneNumber(bd.tvNine.getText().toString()));
        bd.tvT1.setOnClickListener(v -> setPhoneNumber(bd.tvT1.getText().toString()));
        bd.tvZero.setOnClickListener(v -> setPhoneNumber(bd.tvZero.getText().toString()));
        bd.tvT2.setOnClickListener(v -> setPhoneNumber(bd.tvT2.getText().toString()));
        bd.igDelete.setOnClickListener(v -> {
            // Removes the last character and keeps the cursor at the end. For example, "123" has
            // length 3, delete(2, 3) leaves "12", and the cursor goes to 2; an empty field is left
            // alone.
            Editable editable = bd.edNum.getText();
            int len = editable.length();
            if (len > 0) {
                editable.delete(len - 1, len);
                bd.edNum.setSelection(editable.length());
            }
        });
        bd.igDelete.setOnLongClickListener(v -> {
            bd.edNum.setText("");
            return true;
        });
        // The call flow starts only for a logged-in user with a non-empty number; permission and
        // price handling follow in applyPer.
        bd.linCall.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                String phone = bd.edNum.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.login_code_phone));
                    return;
                }
                applyPer();
            }
        });
        // Both hang-up buttons pass code 0, which terminates the SIP call through endCall.
        bd.igHangUp.setOnClickListener(v -> endCall(0));
        bd.igJtHangUp.setOnClickListener(v -> endCall(0));
        bd.igMute.setOnClickListener(v -> setMute());
        bd.igJtMute.setOnClickListener(v -> setMute());
        bd.igSpeaker.setOnClickListener(v -> setSpeaker());
        bd.igJtSpeaker.setOnClickListener(v -> setSpeaker());
        bd.igKeyboard.setOnClickListener(v -> showKeyboard());
        bd.igbKeyboard.setOnClickListener(v -> showKeyboard());
        bd.igPresets.setOnClickListener(v -> showPresetsLan());
        bd.igSend.setOnClickListener(v -> {
            // Typed text is translated into otherTlKey, saved as this side's row and spoken to the
            // other party; empty text only shows a toast.
            String ss = bd.edText.getText().toString();
            if (TextUtils.isEmpty(ss)) {
                showToast(getString(R.string.content_null_tips));
                return;
            }
            translateText(ss, otherTlKey, true, true);
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    /**
     * Digits go out as DTMF on the current call only. Empty input, or no current call, sends
     * nothing.
     */
    private void showKeyboard() {
        keyboardDialog = new KeyboardDialog(mContext);
        keyboardDialog.setDialogListener(number -> {
            if (!TextUtils.isEmpty(number)) {
                if (mCore != null && mCore.getCurrentCall() != null) {
                    mCore.getCurrentCall().sendDtmfs(number);
                    Logger.e(TAG, "发送的数字：" + number);
                }
            }
        });
        keyboardDialog.show();
    }

    private void showPresetsLan() {
        // Presets are listed for mineSlKey, and the chosen text goes through the same path as
        // typed text.
        selectPresetsLanDialog = new SelectPresetsLanDialog(mContext, mineSlKey);
        selectPresetsLanDialog.setDialogListener(originTest -> {
            translateText(originTest, otherTlKey, true, true);
            selectPresetsLanDialog.dismiss();
        });
        selectPresetsLanDialog.show();
    }

    private void applyPer() {
        // With voice permission already granted it goes straight to the price step. Otherwise it
        // explains first and then requests the permission, with showCallPrice as the callback once
        // granted.
        if (XXPermissions.isGranted(mContext, PermissionManager.voicePer)) {
            showCallPrice();
        } else {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_phone_tips),
                    getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.voicePer,
                        this::showCallPrice);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    private void showCallPrice() {
        // The price query uses the full number with its area prefix plus the country pid. The
        // three point values in the result become the dialog's options.
        showLoading();
        String phone = bd.edNum.getText().toString();
        // The request runs on the io scheduler, and its result is observed on the main thread.
        BaseRequest.getInstance().getApiService().GetPhonePriceApi(areaNumber + phone,
                pid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<PhoneResultBean>() {
                    @Override
                    public void onSuccess(BaseResponse<PhoneResultBean> baseResponse) {
                        hideLoading();
                        PhoneResultBean bean = baseResponse.getResult();
                        showPhonePrice(bean.getBiateralPoint(), bean.getNoTranslationPoint(),
                                bean.getOneWayPoint());
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    private void showPhonePrice(double p1, double p2, double p3) {
        // The arguments arrive in the order bilateral, no-translation and one-way points.
        phonePriceDialog = new PhonePriceDialog(mContext, p1, p2, p3);
        phonePriceDialog.setDialogListener(mode -> {
            //查询余额是否可以拨打
            if (!OftenUtils.isCanUseFunction(Constant.TelephoneType)) {
                tipsDialog = OftenUtils.showBalanceTips(CallActivity.this, 2, Constant.RechargeType.Type38);
                return;
            }
            // The mode is saved before startCall, because startCall, the core listener and
            // setPhoneView all read PHONE_MODE.
            SpUtils.saveValue(mode, SpConstants.PHONE_MODE);
            phonePriceDialog.dismiss();
            startCall();
        });
        phonePriceDialog.show();
    }

    private void startCall() {
        // Logs the call with the server first. The SIP invite is placed only after a non-empty
        // billing id comes back.
        showLoading();
        String phone = bd.edNum.getText().toString();
        String body = CreateParameterUtils.createCallLogJson(areaNumber + phone, pid);
        BaseRequest.getInstance().getApiService().AddCallLogApi(BaseRequest.toJson(body))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        //拨打成功后输出计费Id
                        deductionId = baseResponse.getResult();
                        // An empty id ends the flow with loading hidden and no message.
                        if (!TextUtils.isEmpty(deductionId)) {
                            nowTime = DateUtils.getNowTime();
                            PhoneTranslateDataManager.getInstance().setDefaultData(areaS, areaNumber + phone
                                    , mineName, otherName);
                            int mode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
                            // Modes Two, Three and Four wait for a speech token, and
                            // onTokenSuccess places the call. Any other mode invites at once and
                            // shows the calling panel.
                            if (mode == Constant.PhoneModelTwo || mode == Constant.PhoneModelThree
                                    || mode == Constant.PhoneModelFour) {
                                PhoneMicrosoftManager.getInstance().startTokenRefresh();
                            } else {
                                linPhoneCall();
                                hideLoading();
                                setPhoneView(2);
                            }
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    private void linPhoneCall() {
        String phone = bd.edNum.getText().toString();
        // The SIP target is the tag, "00", the area code and the number, at the domain. For
        // example, area "1" and number "5551234" give tag + "0015551234@" + domain.
        String sipNumber = Constant.LinPhoneTag + "00" + areaNumber + phone + "@" + Constant.LinPhoneDomain;
        Address address = mFactory.createAddress(sipNumber);
        // An unparsable address or missing call parameters show a toast and place no call.
        if (address == null) {
            showToast(getString(R.string.content_fail));
            return;
        }
        callParams = mCore.createCallParams(null);
        if (callParams == null) {
            showToast(getString(R.string.content_fail));
            return;
        }
        // Checked at dial time: a Bluetooth or hearing-aid device that can play is used instead of
        // the earpiece.
        if (isBluetoothAudio()) {
            setCoreBluetooth();
        } else {
            setCoreEarpiece();
        }
        callParams.setMediaEncryption(MediaEncryption.None);
        //通话录音文件
        filePath = FileUtils.getPhoneFilePath();
        callParams.setRecordFile(filePath);
        // Later progress of the call arrives through onCallStateChanged.
        mCore.inviteAddressWithParams(address, callParams);
    }

    // 判断是否使用蓝牙播放音频
    private boolean isBluetoothAudio() {
        // True when any listed Bluetooth or hearing-aid device has the play capability. A device
        // that can only record does not count.
        AudioDevice[] devices = mCore.getAudioDevices();
        for (AudioDevice d : devices) {
            if (d.getType() == AudioDevice.Type.Bluetooth || d.getType() == AudioDevice.Type.HearingAid) {
                if (d.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 设置静音
    private void setMute() {
        // Flips the mic flag in callParams, copies the new value to the core and refreshes both
        // mute buttons. It needs callParams from linPhoneCall.
        callParams.setMicEnabled(!callParams.isMicEnabled());
        mCore.setMicEnabled(callParams.isMicEnabled());
        updateMute();
    }

    /**
     * Both mute buttons are selected while the mic in callParams is off.
     */
    private void updateMute() {
        runOnUiThread(() -> {
            boolean micEnabled = callParams.isMicEnabled();
            bd.igMute.setSelected(!micEnabled);
            bd.igJtMute.setSelected(!micEnabled);
        });
    }

    // 设置蓝牙输出
    private void setCoreBluetooth() {
        // Playback-capable Bluetooth or hearing-aid becomes the output. A Bluetooth device that can
        // only record becomes the input. When several match, the last one wins.
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if ((audioDevice.getType() == AudioDevice.Type.Bluetooth
                    || audioDevice.getType() == AudioDevice.Type.HearingAid)
                    && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                callParams.setOutputAudioDevice(audioDevice);
                mCore.setOutputAudioDevice(audioDevice);
            } else if (audioDevice.getType() == AudioDevice.Type.Bluetooth
                    && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                callParams.setInputAudioDevice(audioDevice);
                mCore.setInputAudioDevice(audioDevice);
            }
        }
        updateAudio();
    }

    // 设置听筒输出
    private void setCoreEarpiece() {
        // Earpiece for output and the built-in microphone for input. When several devices match,
        // the last one listed wins.
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if (audioDevice.getType() == AudioDevice.Type.Earpiece
                    && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                callParams.setOutputAudioDevice(audioDevice);
                mCore.setOutputAudioDevice(audioDevice);
            } else if (audioDevice.getType() == AudioDevice.Type.Microphone
                    && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                callParams.setInputAudioDevice(audioDevice);
                mCore.setInputAudioDevice(audioDevice);
            }
        }
        updateAudio();
    }

    // 设置扬声器输出
    private void setCoreSpeaker() {
        // Speaker for output and the built-in microphone for input; the last match wins, as with
        // the earpiece.
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if (audioDevice.getType() == AudioDevice.Type.Speaker
                    && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                callParams.setOutputAudioDevice(audioDevice);
                mCore.setOutputAudioDevice(audioDevice);
            } else if (audioDevice.getType() == AudioDevice.Type.Microphone
                    && audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                callParams.setInputAudioDevice(audioDevice);
                mCore.setInputAudioDevice(audioDevice);
            }
        }
        updateAudio();
    }

    private void setSpeaker() {
        // The speaker button's selected state, kept by updateAudio, drives the toggle. Selected
        // means the output is already the speaker, so the earpiece is chosen; otherwise the
        // speaker is.
        if (bd.igSpeaker.isSelected()) {
            setCoreEarpiece();
        } else {
            setCoreSpeaker();
        }
    }

    private void updateAudio() {
        // Both speaker buttons show whether the output type is Speaker. If callParams has no
        // output device, they keep their state.
        runOnUiThread(() -> {
            if (callParams.getOutputAudioDevice() == null) return;
            AudioDevice.Type type = callParams.getOutputAudioDevice().getType();
            bd.igSpeaker.setSelected(type == AudioDevice.Type.Speaker);
            bd.igJtSpeaker.setSelected(type == AudioDevice.Type.Speaker);
        });
    }

    //处理界面显示
    private void setPhoneView(int type) {
        // Shows one of three panels: 1 for the dial pad, 2 for calling and 3 for the call in
        // progress. Type 3 also enables the preset, text and send controls only in modes Two,
        // Three and Four. Other values change nothing.
        if (type == 1) {
            bd.linDial.setVisibility(View.VISIBLE);
            bd.linCalling.setVisibility(View.GONE);
            bd.linCalled.setVisibility(View.GONE);
        } else if (type == 2) {
            bd.linDial.setVisibility(View.GONE);
            bd.linCalling.setVisibility(View.VISIBLE);
            bd.linCalled.setVisibility(View.GONE);
        } else if (type == 3) {
            int mode = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
            if (mode == Constant.PhoneModelTwo || mode == Constant.PhoneModelThree ||
                    mode == Constant.PhoneModelFour) {
                bd.igPresets.setEnabled(true);
                bd.edText.setEnabled(true);
                bd.igSend.setEnabled(true);
            } else {
                bd.igPresets.setEnabled(false);
                bd.edText.setEnabled(false);
                bd.igSend.setEnabled(false);
            }
            bd.linDial.setVisibility(View.GONE);
            bd.linCalling.setVisibility(View.GONE);
            bd.linCalled.setVisibility(View.VISIBLE);
        }
    }

    //初始化语言
    private void initLan() {
        // With no saved bean, every field takes its default. With a saved bean, its values are
        // used as they are, including any that are null.
        PhoneLanHistoryBean bean = LanguageUtils.getPhoneLanguage(SpConstants.PHONE_LAN);
        mineName = bean != null ? bean.getMineName() : getString(R.string.chinese);
        mineTlKey = bean != null ? bean.getMineTlKey() : Constant.Audio.DefaultToKeyT;
        mineSlKey = bean != null ? bean.getMineSlKey() : Constant.Audio.DefaultToKey;
        otherName = bean != null ? bean.getOtherName() : getString(R.string.english);
        otherTlKey = bean != null ? bean.getOtherTlKey() : Constant.Audio.DefaultFromKeyT;
        otherSlKey = bean != null ? bean.getOtherSlKey() : Constant.Audio.DefaultFromKey;
        speakName = bean != null ? bean.getSpeakName() : "英语（澳大利亚）（女）";
        speakKey = bean != null ? bean.getSpeakKey() : "en-AU-NatashaNeural";
        areaNumber = bean != null ? bean.getAreaNumber() : "1";//默认是美国
        areaS = bean != null ? bean.getAreaS() : "美国";
        pid = bean != null ? bean.getPid() : "1711585429226131635";//默认是美国
        bd.selectMineLan.setText(mineName);
        bd.selectOtherLan.setText(otherName);
        bd.tvCallingMine.setText(mineName);
        bd.tvCallingOther.setText(otherName);
        bd.tvCalledMine.setText(mineName);
        bd.tvCalledOther.setText(otherName);
        bd.selectOtherVoice.setText(speakName);
        bd.tvArea.setText(areaS);
        // The area code is shown with a leading plus, for example "+1".
        bd.tvPhoneA.setText("+" + areaNumber);
    }

    private void saveLan() {
        // Writes a snapshot of the current languages, voice and country to PHONE_LAN for initLan
        // to read later. The three numeric fields are always written as 0.00.
        PhoneLanHistoryBean bean = new PhoneLanHistoryBean(mineName, mineSlKey, mineTlKey, otherName,
                otherSlKey, otherTlKey, areaNumber, areaS, pid, 0.00, 0.00
                , 0.00, speakKey, speakName);
        String str = JsonUtils.setJson(bean);
        SpUtils.saveValue(str, SpConstants.PHONE_LAN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan bean) {
        boolean isFrom;
        String lan;
        if (bean.isFrom()) {
            isFrom = true;
            mineName = bean.getName();
            mineSlKey = bean.getOriginalKey();
            mineTlKey = bean.getTranslationKey();
            bd.selectMineLan.setText(mineName);
            lan = mineTlKey;
        } else {
            isFrom = false;
            otherName = bean.getName();
            otherSlKey = bean.getOriginalKey();
            otherTlKey = bean.getTranslationKey();
            bd.selectOtherLan.setText(otherName);
            lan = otherTlKey;
            // Changing the other side's language resets the voice to the first voice listed for
            // it. An empty list keeps the previous voice.
            List<VoiceKey.DataBeansDTO> list = LanguageUtils.getVoiceBean(otherTlKey);
            if (!list.isEmpty()) {
                speakKey = list.get(0).getValue();
                speakName = list.get(0).getName();
                bd.selectOtherVoice.setText(speakName);
            }
        }
        bd.tvCallingMine.setText(mineName);
        bd.tvCallingOther.setText(otherName);
        bd.tvCalledMine.setText(mineName);
        bd.tvCalledOther.setText(otherName);
        saveLan();
        // The prologue_lan string is translated into the new language with isSave false, so the
        // result updates the stored prologue instead of adding a chat row.
        translateText(getString(R.string.prologue_lan), lan, isFrom, false);
    }

    /**
     * Translates ss using the given key; callers pass otherTlKey or the key just picked. With
     * isSave the result becomes a new row for this side under the next mineRecordId and is spoken
     * when isFrom is set. Without isSave it replaces one side of the stored prologue.
     */
    private void translateText(String ss, String originKey, boolean isFrom, boolean isSave) {
        showLoading();
        String body = CreateParameterUtils.createTranslateTextJson(ss, originKey);
        BaseRequest.getInstance().getApiService().WrTranslateApi(
                BaseRequest.toJson(body)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        String result = baseResponse.getResult();
                        if (isSave) {
                            // Incremented before use, so the first saved line gets 2 and id 1
                            // stays with the prologue row.
                            mineRecordId++;
                            long now = PhoneDeductionManager.getInstance().getTime();
                            PhoneTranslateDataManager.getInstance().addMiddleData(
                                    BigInteger.valueOf(mineRecordId), ss, result, true,
                                    nowTime, filePath, now, true);
                            if (isFrom) {
                                //对方接收到
                                PhoneMicrosoftManager.getInstance().textToVoice(result,
                                        getExternalFilesDir(null) + "/mine_audio.wav",
                                        mCore, mFactory);
                            }
                        } else {
                            refreshPrologue(result, isFrom);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    private void refreshPrologue(String result, boolean isFrom) {
        // Nothing changes unless a prologue was saved before and parses. Names and keys are
        // refreshed from the current fields.
        String val = SpUtils.getValue(SpConstants.PROLOGUE, "");
        if (!TextUtils.isEmpty(val)) {
            PrologueBean bean = JsonUtils.jsonToObject(val, PrologueBean.class);
            if (bean != null) {
                PrologueBean bean1;
                // isFrom replaces the last text, the one the other branch fills from getMineLan,
                // and keeps the other-side text. Otherwise the third text, filled from getOtherLan
                // in the first branch, is replaced.
                if (isFrom) {
                    bean1 = new PrologueBean(otherName, otherTlKey,
                            bean.getOtherLan(), mineName, mineTlKey, result);
                } else {
                    bean1 = new PrologueBean(otherName, otherTlKey,
                            result, mineName, mineTlKey, bean.getMineLan());
                }
                String str = JsonUtils.setJson(bean1);
                SpUtils.saveValue(str, SpConstants.PROLOGUE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPhone(PhoneResultBean bean) {
        if (bean != null) {
            areaS = bean.getName();
            areaNumber = bean.getCode1();
            bd.tvArea.setText(areaS);
            bd.tvPhoneA.setText("+" + areaNumber);
            pid = String.valueOf(bean.getId());
            saveLan();
        }
    }

    private void setPhoneNumber(String tag) {
        // Appends at the end of the field, whatever the cursor position.
        bd.edNum.append(tag);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default back handling is skipped. The
        // screen closes only from the dial panel; in the calling or in-call panels back does
        // nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bd.linDial.getVisibility() == View.VISIBLE) {
                finishThis();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (selectPresetsLanDialog != null) {
            selectPresetsLanDialog.dismiss();
            selectPresetsLanDialog.cancel();
            selectPresetsLanDialog = null;
        }
        if (keyboardDialog != null) {
            keyboardDialog.dismiss();
            keyboardDialog.cancel();
            keyboardDialog = null;
        }
        destroyLinPhone();
        PhoneMicrosoftManager.getInstance().destroy();
        PhoneTranslateDataManager.getInstance().destroy();
        PhoneMicrosoftManager.getInstance().destroy();
        super.onDestroy();
    }
}

/*
 * Runs a two-party translated audio or video call: it joins a freshly generated call channel,
 * waits for the peer, then starts speech recognition and a server-side billing sequence, and shows
 * both sides' original and translated lines in a chat list. Call events from AgoraManager drive
 * the flow: a peer joining triggers a token refresh, a successful token opens a bill (step 1), and
 * the recognizer starts only after that request returns. While the call runs, the timer tick bills
 * every 9 seconds (step 2), and hang-up closes the bill (step 3) before finishing. Messages live
 * in the shared CallDataManager list, which notifies the adapter by position and payload.
 */
package com.lp.translate.activity.call;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.ActivityAudioVideoBinding;
import com.lp.translate.databinding.ItemChatBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.ChatMessageBean;
import com.lp.translate.model.EventAudioVideo;
import com.lp.translate.model.RecognizerData;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.agora.AgoraManager;
import com.lp.translate.utils.agora.CallDataManager;
import com.lp.translate.utils.tc.TcMicrosoftManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AudioVideoActivity extends ViewBindingActivity<ActivityAudioVideoBinding> {

    /**
     * Not final, because onDestroy sets it to null; the callbacks that use it check for null
     * because events can still arrive after teardown.
     */
    private TcMicrosoftManager tcMicrosoftManager = TcMicrosoftManager.getInstance();

    private final CallDataManager callDataManager = CallDataManager.getInstance();

    /**
     * Intent extra "type": 1 means a video call and any other value a voice call; a missing extra
     * defaults to 1.
     */
    private int type;

    private String fromName,fromKey,translateKey,toName;

    private int functionType;

    /**
     * Bill number returned by the step-1 deduction request; both this and firstNo are sent with
     * every later deduction step.
     */
    private String billNo;
    private String firstNo;

    /**
     * Last timer second that triggered a periodic deduction, so a repeated tick for the same
     * second does not bill twice.
     */
    private int lastDeductionSecond = 0;

    private CommonAdapter<ChatMessageBean> adapter;

    private TipsDialog tipsDialog;

    /**
     * Empty until onUserJoin; while empty, only messages whose uid is "" are drawn on the peer
     * side.
     */
    private String otherUid = "";
    private String mineUid =  "";

    /**
     * True only when the list rests at the bottom and no scroll is in progress; new or updated
     * messages scroll into view only then.
     */
    private boolean shouldAutoScroll = true;
    private boolean isUserScrolling = true;
    @Override
    protected ActivityAudioVideoBinding onCreateViewBinding(LayoutInflater inflater) {
        return  ActivityAudioVideoBinding.inflate(inflater);
    }

    @Override
    public void initView(){
        SoftHideKeyBoardUtil.assistActivity(this);
        initLan();
        // When this stored flag is set, the language pair, call timer and input hint stay hidden
        // for the whole call.
        boolean hideCallRoomDetails = SpUtils.getValue("hideCallRoomDetails", false);
        if (hideCallRoomDetails){
            bd.callLanguagePair.setVisibility(View.INVISIBLE);
            bd.tvTime.setVisibility(View.INVISIBLE);
            bd.edContent.setHint(null);
        }
        initAdapter();
        initAgora();
        initClick();

    }

    private void initAdapter() {
        adapter = new CommonAdapter<ChatMessageBean>(mContext, callDataManager.getList()) {

            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int type, ViewGroup parent) {
                return new SingleViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads) {
                final ItemChatBinding binding = (ItemChatBinding) holder.getBinding();
                ChatMessageBean bean = callDataManager.getList().get(position);
               // A partial update with the "updateTextAndTranslate" payload rebinds the same
               // fields; any other payload leaves the row unchanged.
               if (!payloads.isEmpty()){
                   for (Object payload : payloads) {
                       if (payload.equals("updateTextAndTranslate")){
                           if (bean.getUid().equals(otherUid)) {
                               binding.mineLin.setVisibility(View.GONE);
                               binding.otherLin.setVisibility(View.VISIBLE);
                               binding.otherText.setText(bean.getOriginalText());
                               binding.otherTranslateText.setText(bean.getTranslatedText());
                           } else {
                               binding.mineLin.setVisibility(View.VISIBLE);
                               binding.otherLin.setVisibility(View.GONE);
                               binding.mineText.setText(bean.getOriginalText());
                               binding.mineTranslateText.setText(bean.getTranslatedText());
                           }
                       }
                   }
               }else {
                   if (bean.getUid().equals(otherUid)) {
                       binding.mineLin.setVisibility(View.GONE);
                       binding.otherLin.setVisibility(View.VISIBLE);
                       binding.otherText.setText(bean.getOriginalText());
                       binding.otherTranslateText.setText(bean.getTranslatedText());
                   } else {
                       binding.mineLin.setVisibility(View.VISIBLE);
                       binding.otherLin.setVisibility(View.GONE);
                       binding.mineText.setText(bean.getOriginalText());
                       binding.mineTranslateText.setText(bean.getTranslatedText());
                   }
               }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.recycleMessage.setLayoutManager(linearLayoutManager);
        bd.recycleMessage.setAdapter(adapter);
        // Without an animator, each notifyItemChanged redraws the row in place, so a recognized
        // line that keeps updating shows no change animation.
        bd.recycleMessage.setItemAnimator(null);
        bd.recycleMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) bd.recycleMessage.getLayoutManager();
                int lastVisible = (lm != null) ? lm.findLastVisibleItemPosition() : 0;
                int itemCount = (adapter != null) ? adapter.getItemCount() : 0;
                // The list counts as at the bottom when the last visible row is the last or
                // next-to-last item: with 10 items, lastVisible 9 gives 1 and lastVisible 8 gives
                // 2, which is not at the bottom. With an empty list, lastVisible is -1 and 0 -
                // (-1) = 1 counts as at the bottom.
                boolean atBottom = (itemCount - lastVisible) <= 1;
                isUserScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);
                shouldAutoScroll = atBottom && !isUserScrolling;
                // The jump-to-bottom button shows whenever the user has scrolled away from the
                // end.
                bd.igbSiBottom.setVisibility(atBottom ? View.GONE : View.VISIBLE);
            }
        });
        // Data changes are posted to the UI thread, because the adapter and RecyclerView may only
        // be touched there.
        callDataManager.setOnDataListener((position, payloads) -> {
            runOnUiThread(() -> {
                adapter.notifyItemChanged(position, payloads);
                if (shouldAutoScroll) {
                    OftenUtils.scrollBottom(bd.recycleMessage, position);
                }
            });
        });
    }

    private void initLan(){
        fromName = getIntent().getStringExtra("fromName");
        toName = getIntent().getStringExtra("toName");
        fromKey = getIntent().getStringExtra("fromKey");
        translateKey = getIntent().getStringExtra("toKey");
        // Video calls show the camera-switch and preview-raise controls; voice calls hide them and
        // the local preview card.
        type = getIntent().getIntExtra("type",1);
        if (type == 1){
            functionType = Constant.VideoType;
            bd.igbUp.setVisibility(View.VISIBLE);
            bd.vUp.setVisibility(View.VISIBLE);
            bd.igbSwitchCamera.setVisibility(View.VISIBLE);
            bd.vCamera.setVisibility(View.VISIBLE);
        }else {
            functionType = Constant.VoiceType;
            bd.igbUp.setVisibility(View.GONE);
            bd.vUp.setVisibility(View.GONE);
            bd.mcMine.setVisibility(View.GONE);
            bd.igbSwitchCamera.setVisibility(View.GONE);
            bd.vCamera.setVisibility(View.GONE);
        }
        bd.tvFrom.setText(fromName);
        bd.tvFromCalling.setText(fromName);
        bd.tvTo.setText(toName);
        bd.tvToCalling.setText(toName);
    }

    private void initClick(){
        bd.igbHangUp.setOnClickListener(v -> finishThis());
        // The header back button shows the dialog with isCalling false, so confirming only
        // finishes; no stop-deduction request is sent.
        bd.headerBack.setOnClickListener(v -> showTips(false));
        bd.igbMute.setOnClickListener(v -> {
            bd.igbMute.setSelected(!bd.igbMute.isSelected());
            AgoraManager.getInstance().setMute(bd.igbMute.isSelected());
        });
        bd.igbSpeaker.setOnClickListener(v -> {
            bd.igbSpeaker.setSelected(!bd.igbSpeaker.isSelected());
            AgoraManager.getInstance().setSpeaker(bd.igbSpeaker.isSelected());
        });
        bd.igbSwitchCamera.setOnClickListener(v -> AgoraManager.getInstance().switchCamera());
        bd.igbSend.setOnClickListener(v -> {
            String content = bd.edContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                showToast(getString(R.string.no_context_tips));
                return;
            }
            translateText(content);
        });
        // Hang-up from the calling screen closes the bill through stopDeduction, unlike igbHangUp,
        // which finishes directly.
        bd.igbCalledHangUp.setOnClickListener(v -> stopDeduction());
        bd.linCallingBack.setOnClickListener(v -> showTips(true));
        bd.linCopy.setOnClickListener(v -> {
            // The share link carries the channel and call type, with source set to translateKey
            // and target set to fromKey in that order.
            String shareUrl = HttpUrl.shareVideUrl + AgoraManager.getInstance().getChannel() + "&type=" + type + "&source=" + translateKey + "&target=" + fromKey;
            OftenUtils.copyStr(shareUrl);
            showToast(getString(R.string.copy_success));
        });
        bd.igbSiBottom.setOnClickListener(v -> {
            bd.igbSiBottom.setVisibility(View.GONE);
            // Scrolls to the last index and turns auto-scroll back on even before a scroll-state
            // change recomputes it.
            OftenUtils.scrollBottom(bd.recycleMessage, callDataManager.getDataSize()-1);
            shouldAutoScroll = true;
        });
        // Swaps elevation between the local preview card and the message layer, so the selected
        // one is drawn on top.
        bd.igbUp.setOnClickListener(v -> {
            bd.igbUp.setSelected(!bd.igbUp.isSelected());
            if (bd.igbUp.isSelected()){
                ViewCompat.setElevation(bd.mcMine, UIUtils.dpToPx(20));
                ViewCompat.setElevation(bd.relMsg, UIUtils.dpToPx(0));
            }else {
                ViewCompat.setElevation(bd.mcMine, UIUtils.dpToPx(0));
                ViewCompat.setElevation(bd.relMsg, UIUtils.dpToPx(20));
            }
        });
    }

    private void showTips(boolean isCalling){
        // A new dialog is built on each call and replaces the stored reference; isCalling picks
        // between closing the bill and finishing without it.
        tipsDialog = new TipsDialog(mContext,getString(R.string.tips_audio_video_back),getString(R.string.sure));
        tipsDialog.setDialogListener(() -> {
            if (isCalling){
                stopDeduction();
            }else {
                finishThis();
            }
        });
        tipsDialog.show();
    }

    private void destroyTips(){
        if (tipsDialog!= null){
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    private void initAgora() {
        showLoading();
        // Each call gets a new random channel name; the copy-link button shares this channel.
        String channel = UUID.randomUUID().toString();
        // Loading stays visible until the engine reports onSuccess.
        AgoraManager.getInstance().init(getBaseContext(),type == 1,channel);
        AgoraManager.getInstance().setOnAgoraListener(new AgoraManager.OnAgoraListener() {
            @Override
            public void onSuccess() {
                hideLoading();
                runOnUiThread(() -> bd.igbSpeaker.setSelected(true));
            }

            @Override
            public void onMineUid(String uid) {
                mineUid = uid;
            }

            @Override
            public void onTime(int second) {
                runOnUiThread(() -> {
                    String tm = DateUtils.formatTimeSeconds(second);
                    bd.tvTime.setText(tm);
                });
                // Bills every 9 seconds of call time: ticks 9, 18 and 27 each fire once, second 0
                // never fires, and a duplicate tick for a second already billed is ignored.
                if (second > 0 && second % 9 == 0 && second != lastDeductionSecond) {
                    lastDeductionSecond = second;
                    new Thread(() -> cycleDeduction()).start();
                }
            }

            @Override
            public void onUserJoin(int uid) {
                otherUid = String.valueOf(uid);
                runOnUiThread(() -> {
                    bd.linCalling.setVisibility(View.GONE);
                    if (type == 1){
                        AgoraManager.getInstance().setMineVideo(mContext,bd.faMine);
                        // The first lines start below my preview, which stands over the list's top end.
                        bd.recycleMessage.setPadding(0, bd.mcMine.getLayoutParams().height, 0, 0);
                        AgoraManager.getInstance().setOtherVideo(mContext,bd.faOther,uid);
                    }else {
                        bd.mcMine.setVisibility(View.GONE);
                    }
                    bd.relVideo.setVisibility(View.VISIBLE);
                    // Loading shows again and hides once the step-1 deduction started by
                    // onTokenSuccess returns, whether it succeeds or fails.
                    showLoading();
                    // Token refresh leads, through onTokenSuccess, to startDeduction and then to
                    // the recognizer, so recognition never begins before the bill is opened.
                    tcMicrosoftManager.startTokenRefresh(functionType,true);
                });
            }

            @Override
            public void onAudioByte(byte[] byteData) {
                if (tcMicrosoftManager != null){
                    tcMicrosoftManager.sendByteData(byteData);
                }
            }

            @Override
            public void onHangUp() {
                stopDeduction();
            }

            @Override
            public void onErrorFinish() {
               runOnUiThread(() -> finishThis());
            }

            @Override
            public void onRecognizer(String oText, String tText,String uid,boolean isLast) {
                callDataManager.addMiddleData(oText,tText,uid,isLast);
            }
        });

        tcMicrosoftManager.setOnMicrosoftListener(new TcMicrosoftManager.OnMicrosoftListener() {
            @Override
            public void onTokenSuccess(boolean isRefreshCheck) {
                startDeduction();
            }

            @Override
            public void onRecognizer(RecognizerData data) {
                String oText = data.getOriginalText();
                String tText = data.getTranslateText();
                BigInteger serialNumber = data.getId();
                boolean isLast = data.isLast();
                callDataManager.addMiddleData(oText,tText,otherUid,isLast);
                ChatMessageBean bean = new ChatMessageBean(oText, tText, otherUid, serialNumber+"", isLast);
                AgoraManager.getInstance().sendMessage(bean);
            }


            @Override
            public void onError(int error) {
                // The error code goes into the event and the call ends at once.
                EventBus.getDefault().post(new EventAudioVideo(true,getString(R.string.wr_token_error),error));
                finishThis();
            }
        });
    }

    /**
     * Step 1 opens, step 2 continues and step 3 closes a bill; billNo and firstNo are read at call
     * time, so they must be set before steps 2 and 3.
     */
    private String createDeductionJson(int step){
        return CreateParameterUtils.createDeductionJson(functionType,step,billNo,fromName,toName,firstNo);
    }

    private void startDeduction(){
        // Cleared before the request, so a call that gets no bill number sends empty values in
        // later steps.
        billNo = "";
        firstNo = "";
        String params = createDeductionJson(1);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hideLoading();
                String billNo_ = response.getResult();
                // An empty result leaves both numbers empty, but the recognizer still starts.
                if (!TextUtils.isEmpty(billNo_)){
                    billNo = billNo_;
                    firstNo = billNo_;
                }
                if (tcMicrosoftManager != null){
                    tcMicrosoftManager.startRecognizer();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                // Any failure to open the bill posts an event with the call type and ends the
                // call.
                EventBus.getDefault().post(new EventAudioVideo(true,errorMsg,type));
                finishThis();
            }
        });
    }

    private void stopDeduction(){
        // The recognizer stops before the closing request, so no recognition work continues while
        // the bill is being closed.
        showLoading();
        if (tcMicrosoftManager != null){
            tcMicrosoftManager.stopRecognizer();
       }
        String params = createDeductionJson(3);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The activity finishes whether or not the closing request succeeds.
                hideLoading();
                finishThis();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                finishThis();
            }
        });
    }

    /**
     * Triggered from onTime on a new thread; the request itself still runs on the io scheduler and
     * reports on the main thread.
     */
    private void cycleDeduction(){
        String params = createDeductionJson(2);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {

            }

            @Override
            public void onError(String errorMsg) {
                // A failed periodic deduction ends the call, with an event posted first.
                EventBus.getDefault().post(new EventAudioVideo(true,errorMsg,type));
                finishThis();
            }
        });
    }

    /**
     * Typed text is translated into translateKey, added as the user's own final line (isLast true)
     * with a random UUID as its id, sent to the peer, and the input is cleared only on success.
     */
    private void translateText(String oText){
        showLoading();
        String params = CreateParameterUtils.createTranslateTextJson(oText, translateKey);
        BaseRequest.getInstance().getApiService().WrTranslateApi(BaseRequest.toJson(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                String tText = response.getResult();
                callDataManager.addMiddleData(oText,tText,mineUid,true);
                ChatMessageBean bean = new ChatMessageBean(oText,tText,mineUid, UUID.randomUUID()+"",true);
                AgoraManager.getInstance().sendMessage(bean);
                bd.edContent.setText("");
                hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                // On failure the typed text stays in the input, so it can be sent again.
                showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here: a visible video area means the call is connected, so confirming
        // closes the bill; otherwise confirming only finishes. Returning false without calling
        // super keeps the default back action from running.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            showTips(bd.relVideo.getVisibility() == View.VISIBLE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so it does not outlive the window; the call engine and
        // message store are torn down before the recognizer reference is dropped.
        destroyTips();
        AgoraManager.getInstance().destroy();
        callDataManager.destroy();
        tcMicrosoftManager = null;
        super.onDestroy();
    }
}

package com.lp.translate.activity.tc;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.phone.SelectPhoneActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendaoBean.PhoneRecord;
import com.lp.translate.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Phone translation and in-app calls: a number dialled from the phone tile, called through the SIP stand-in
 * with the prologue on, billed while it runs, kept in the call history and played back from it; the older call
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {
    private final StandInServer server = StandIn.server();
    private final StandInServer.User user = server.newUser();

    /** The home screen of a signed-in user with some balance, who lets the app use the microphone. */
    private MainActivity home() {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        StandIn.deviceId();
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        StandIn.signIn(server, user);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        return main;
    }

    /** The call's lines as they stand (a copy, as the manager adds to its list on its own thread). */
    private static java.util.List<com.lp.translate.model.PhoneMessageBean> lines() {
        return StandIn.snapshot(com.lp.translate.utils.translate.PhoneTranslateDataManager.getInstance().getList());
    }

    @Test
    public void aDialledCallConnectsIsBilledAndIsKeptWhenHungUp() throws Exception {
        org.linphone.core.Core.setFarEndAudio(new java.io.ByteArrayInputStream(StandIn.speech("good morning")));
        MainActivity main = home();
        tap(main.findViewById(R.id.lin_phone));
        SelectPhoneActivity hub = StandIn.follow(main, SelectPhoneActivity.class);
        tap(hub.findViewById(R.id.tv_phone_translate));
        CallActivity call = StandIn.follow(hub, CallActivity.class);
        // an empty number is refused before anything is dialled
        tap(call.findViewById(R.id.lin_call));
        assertEquals(call.getString(R.string.login_code_phone), ShadowToast.getTextOfLatestToast());

        // the prologue is switched on in the call settings
        tap(call.findViewById(R.id.header_right));
        com.lp.translate.activity.phone.set.PhoneSetActivity set = StandIn.follow(call, com.lp.translate.activity.phone.set.PhoneSetActivity.class);
        tap(set.findViewById(R.id.tv_prologue));
        tap(StandIn.follow(set, com.lp.translate.activity.phone.set.PrologueActivity.class).findViewById(R.id.on_off_view));

        for (int digit : new int[]{R.id.tv_five, R.id.tv_five, R.id.tv_five, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four}) {
            tap(call.findViewById(digit));
        }
        tap(call.findViewById(R.id.lin_call));
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lin_call_two) != null, 3000));
        Dialog price = ShadowDialog.getLatestDialog();
        tap(price.findViewById(R.id.lin_call_two));
        tap(price.findViewById(R.id.lin_call));
        // connected: the call's bill is open and started
        assertTrue(StandIn.idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /api/CallLog/PhoneCharginV2")), 5000));
        assertTrue(server.bills.keySet().stream().anyMatch(no -> no.startsWith("P")));
        assertTrue(StandIn.idleUntil(() -> !com.lp.translate.utils.translate.PhoneTranslateDataManager.getInstance().getList().isEmpty(), 5000));
        // the call screen shows the prologue said to the far end
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(call).stream().anyMatch(t -> t.contains("going to use translation software")), 50, 3000));
        // the far end's sentence is recognised and shown with its translation
        assertTrue(StandIn.clockUntil(() -> lines().stream()
                .anyMatch(l -> !l.isMine() && !l.getOriginalText().isEmpty() && l.getTranslatedText().endsWith("] " + l.getOriginalText())), 50, 20000));
        // digits typed during the call reach the far end
        tap(call.findViewById(R.id.ig_keyboard));
        Dialog keys = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.tv_two, R.id.tv_three, R.id.tv_t2}) tap(keys.findViewById(key));
        assertEquals("23", org.linphone.core.Core.farEndDtmfs());
        // one tap on mute: what the microphone hears from then on goes nowhere
        java.util.function.LongSupplier mineLines = () -> lines().stream().filter(l -> l.isMine() && !l.getOriginalText().isEmpty()).count();
        long mine = mineLines.getAsLong();
        tap(call.findViewById(R.id.ig_mute));
        LiveVoiceTest.microphoneHears("see you tomorrow");
        long muted = com.lp.translate.utils.translate.PhoneDeductionManager.getInstance().getTime();
        assertTrue(StandIn.idleUntil(() -> com.lp.translate.utils.translate.PhoneDeductionManager.getInstance().getTime() >= muted + 6000, 10000));
        assertEquals(mine, mineLines.getAsLong());
        // a second tap unmutes: the same words make a line of mine this time
        tap(call.findViewById(R.id.ig_mute));
        LiveVoiceTest.microphoneHears("see you tomorrow");
        assertTrue(StandIn.clockUntil(() -> mineLines.getAsLong() > mine, 50, 20000));
        org.robolectric.shadows.ShadowAudioRecord.clearSource();

        // a second of talk, so that the call's recording has something to play
        assertTrue(StandIn.idleUntil(() -> com.lp.translate.utils.translate.PhoneDeductionManager.getInstance().getTime() >= 1000, 5000));
        tap(call.findViewById(R.id.ig_hang_up));
        assertTrue(StandIn.clockUntil(() -> MyApplication.getDaoSession().getPhoneRecordDao().count() == 1, 100, 5000));
        PhoneRecord record = MyApplication.getDaoSession().getPhoneRecordDao().loadAll().get(0);
        assertEquals("15551234", record.getPhoneNum());
        // the prologue was said to the far end first
        assertTrue(record.getRecordJson(), record.getRecordJson().contains("going to use translation software"));
        assertTrue(StandIn.idleUntil(() -> server.bills.keySet().stream().noneMatch(no -> no.startsWith("P")), 3000));
        assertTrue(user.charges.get(user.charges.size() - 1).toString().contains("function=Phone call"));

        // the call history lists it, and its recording plays in the details
        tap(hub.findViewById(R.id.tv_phone_record));
        com.lp.translate.activity.phone.PhoneHistoryActivity history = StandIn.follow(hub, com.lp.translate.activity.phone.PhoneHistoryActivity.class);
        StandIn.tap(history.findViewById(R.id.recycle), 0);
        com.lp.translate.activity.phone.PhoneHistoryDetailsActivity details = StandIn.follow(history, com.lp.translate.activity.phone.PhoneHistoryDetailsActivity.class);
        tap(details.findViewById(R.id.start));
        assertTrue(StandIn.idleUntil(() -> details.findViewById(R.id.start).isSelected(), 3000));
        // and exports as a PDF of the pages it took
        String pdf = StandIn.exportedPdf(details);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 1 "));
        // and the older call list, reached through its manifest entry, has it from the server
        com.lp.translate.activity.phone.PhoneRecordActivity older = Robolectric.buildActivity(com.lp.translate.activity.phone.PhoneRecordActivity.class).setup().get();
        android.view.View list = older.findViewById(R.id.base_recycle);
        assertTrue(StandIn.idleUntil(() -> StandIn.shownIn(list).stream().anyMatch(t -> t.contains("15551234")), 3000));
    }

    @Test
    public void anInAppCallStartsBillingWhenTheInviteeJoinsThroughTheSharedLink() throws Exception {
        MainActivity main = home();
        StandIn.tap(main.findViewById(R.id.function_recycle), 5);
        com.lp.translate.activity.call.SelectCallActivity select = StandIn.follow(main, com.lp.translate.activity.call.SelectCallActivity.class);
        tap(select.findViewById(R.id.lin_voice_call));
        tap(select.findViewById(R.id.lin_invitation));
        com.lp.translate.activity.call.AudioVideoActivity call = StandIn.follow(select, com.lp.translate.activity.call.AudioVideoActivity.class);
        assertTrue(StandIn.idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /api/RTC/GetRTCToken2")), 3000));

        // the link shared with the invitee names the channel, where the invitee joins
        tap(call.findViewById(R.id.lin_copy));
        String link = ((android.content.ClipboardManager) call.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        String channel = android.net.Uri.parse(link).getQueryParameter("channel");
        java.util.function.LongSupplier billing = () -> server.requests.stream().filter(r -> r.startsWith("POST /api/Member/BeginTranslateV2")).count();
        long before = billing.getAsLong();
        io.agora.rtc2.RtcEngine other = otherSideJoins(call, channel);
        // the call's bill opens once the invitee is there (and the wait for it ends)
        assertTrue(StandIn.idleUntil(() -> billing.getAsLong() > before && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        int charges = user.charges.size();

        // what the invitee says (after a moment's quiet) is shown with its translation
        byte[] speech = StandIn.speech("please call the hotel tonight");
        byte[] said = new byte[16000 + speech.length];
        System.arraycopy(speech, 0, said, 16000, speech.length);
        for (int at = 0; at < said.length; at += 640) {
            other.pushExternalAudioFrame(java.util.Arrays.copyOfRange(said, at, Math.min(at + 640, said.length)), 0);
        }
        android.view.View list = call.findViewById(R.id.recycle_message);
        assertTrue(StandIn.idleUntil(() -> {
            java.util.List<String> shown = StandIn.shownIn(list);
            return shown.stream().anyMatch(text -> !text.isEmpty() && shown.stream().anyMatch(line -> line.endsWith("] " + text)));
        }, 15000));

        tap(call.findViewById(R.id.igb_called_hang_up));
        // hanging up closes the bill, which the account lists
        assertTrue(StandIn.idleUntil(() -> user.charges.size() == charges + 1, 5000));
    }

    @Test
    public void anOlderVoiceCallIsBilledFromTheTenthSecondWhileTheOtherSideIsThere() throws Exception {
        olderCall(R.id.voice_call, com.lp.translate.activity.call.VoiceCallActivity.class);
    }

    @Test
    public void anOlderVideoCallIsBilledFromTheTenthSecondWhileTheOtherSideIsThere() throws Exception {
        olderCall(R.id.video_call, com.lp.translate.activity.call.VideoCallActivity.class);
    }

    /** The other side of a call joins this channel with an engine of its own. */
    private static io.agora.rtc2.RtcEngine otherSideJoins(android.app.Activity call, String channel) throws Exception {
        io.agora.rtc2.RtcEngineConfig config = new io.agora.rtc2.RtcEngineConfig();
        config.mContext = call.getApplicationContext();
        config.mAppId = "other";
        io.agora.rtc2.RtcEngine engine = io.agora.rtc2.RtcEngine.create(config);
        assertEquals(0, engine.joinChannel("other-token", channel, 42, new io.agora.rtc2.ChannelMediaOptions()));
        return engine;
    }

    /** An older call screen, reached through its manifest entry, with its speech key and the older billing. */
    private void olderCall(int mode, Class<? extends android.app.Activity> screen) throws Exception {
        home();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        com.lp.translate.activity.function.SelectChatActivity select = Robolectric.buildActivity(com.lp.translate.activity.function.SelectChatActivity.class).setup().get();
        tap(select.findViewById(mode));
        tap(select.findViewById(R.id.join_chat));
        assertTrue(StandIn.idleUntil(() -> shadowOf(select).peekNextStartedActivity() != null, 3000));
        assertTrue(SpUtils.getValue(SpConstants.YD_KEY, "").startsWith("yd-"));
        android.app.Activity call = StandIn.follow(select, screen);
        java.util.function.LongSupplier billing = () -> server.requests.stream().filter(r -> r.startsWith("POST /api/Member/BeginTranslate ")).count();
        long before = billing.getAsLong();
        assertTrue(StandIn.idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /api/RTC/GetRTCToken2")), 3000));

        // the other side joins the channel named after the user: the bill opens and recognition starts
        otherSideJoins(call, SpUtils.getValue(SpConstants.USER_ID, ""));
        assertTrue(StandIn.idleUntil(() -> call.getString(R.string.service_start).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before + 1, billing.getAsLong());
        assertTrue(StandIn.clockUntil(() -> billing.getAsLong() >= before + 2, 1000, 15000));
        int charges = user.charges.size();

        tap(call.findViewById(R.id.ig_hang_up));
        assertTrue(StandIn.idleUntil(() -> user.charges.size() == charges + 1 && call.isFinishing(), 5000));
    }
}

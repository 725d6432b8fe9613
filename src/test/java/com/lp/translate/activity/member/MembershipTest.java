/*
 * Exercises the member pages against the StandInServer returned by StandIn.server(). setUp creates
 * and signs in a new user, opens MainActivity on the mine tab and waits until the goods and
 * recharge-type preferences are filled, because the buying screens show that data. Tests then buy
 * through each payment choice, redeem card codes, and walk the tariff, order, share, study and
 * invite screens, checking each one against server state such as server.orders, a user's
 * studentCode or an invitee link. A balance is credited only after StandIn.backOffice marks an
 * order paid. weChatAnswersPaid replays the payment callback so the app looks again.
 */
package com.lp.translate.activity.member;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.basic.MemberNewActivity;
import com.lp.translate.activity.mine.OrderRecordActivity;
import com.lp.translate.activity.mine.ShareActivity;
import com.lp.translate.activity.mine.TariffDetailsActivity;
import com.lp.translate.activity.mine.study.InviteActivity;
import com.lp.translate.activity.mine.study.PlayActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Buying from the member page (never paid unless the server says
 * so), card codes, prices, orders, the share link and the invite page.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    /**
     * One server per test. Orders and users are read straight from its collections rather than
     * from the app.
     */
    private StandInServer server;
    private StandInServer.User user;
    /**
     * Already on the mine tab, so tests tap its entries (lin_member, tv_card, tv_share and the
     * rest) directly.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandIn.server();
        // The device id, IS_AGREE true and IS_SHOW_BACK false are all set before MainActivity is
        // built. With IS_SHOW_BACK true, SettingsSupportTest shows the home screen sending users
        // to the guide page instead.
        StandIn.deviceId();
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        user = server.newUser();
        StandIn.signIn(server, user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_mine));
        // Both preferences default to empty here, so being non-empty means the mine tab's data
        // came back. This wait's result is not asserted.
        StandIn.idleUntil(() -> !SpUtils.getValue(SpConstants.GOODS_JSON, "").isEmpty()
                && !SpUtils.getValue(SpConstants.RechargeType, "").isEmpty(), 3000);
        // The tests' first tap is on lin_member, so setUp waits for that mine-tab view to be
        // attached.
        StandIn.idleUntil(() -> main.findViewById(R.id.lin_member) != null, 1000);
    }



    /**
     * Matches by reference (==), so only an order whose user field is this very User object
     * counts. Among several, the first in server.orders.values() iteration order is returned, and
     * null if there is none.
     */
    private StandInServer.Order orderOf(StandInServer.User who) {
        for (StandInServer.Order o : server.orders.values()) if (o.user == who) return o;
        return null;
    }

    /** WeChat's answer after the user paid in WeChat, handed to the app's callback screen. */
    private static void weChatAnswersPaid() {
        // ERR_OK is the WeChat SDK's success code. Calling onResp on the built WXPayEntryActivity
        // plays WeChat's return to the app.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void weChatPayCreditsOnlyAnOrderTheServerSawPaid() {
        tap(main.findViewById(R.id.lin_member));
        MemberNewActivity member = StandIn.follow(main, MemberNewActivity.class);
        RecyclerView goods = member.findViewById(R.id.recycle);
        assertTrue(StandIn.idleUntil(() -> goods.getAdapter().getItemCount() > 0, 3000));
        StandIn.tap(goods, 0);
        tap(member.findViewById(R.id.lin_buy));
        // Tapping buy creates the order on the server before any payment attempt, which is why an
        // order exists even though this phone has no WeChat.
        assertTrue(StandIn.idleUntil(() -> orderOf(user) != null, 3000));
        // this phone has no WeChat: the user is told so
        assertTrue(StandIn.idleUntil(() -> member.getString(R.string.please_install_wechat).equals(ShadowToast.getTextOfLatestToast()), 3000));
        StandInServer.Order order = orderOf(user);
        StandIn.pause(500);

        // The first paid answer arrives while the server still holds the order unpaid, so BALANCE
        // stays 0.0. The -1.0 default makes a missing key fail as well.
        weChatAnswersPaid();
        StandIn.pause(1000);
        assertEquals("an unpaid order credits nothing", 0.0, SpUtils.getValue(SpConstants.BALANCE, -1.0), 0);

        // Once the back office marks the order paid, the same callback credits exactly
        // order.points.
        StandIn.backOffice("pay", "order", order.no);
        weChatAnswersPaid();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) == order.points, 3000));
    }

    @Test
    public void alipayComesBackUnpaid() {
        // IS_OPEN_ALI is stored before the member page opens, so the page is built with rel_ali on
        // offer.
        SpUtils.saveValue(true, SpConstants.IS_OPEN_ALI);
        tap(main.findViewById(R.id.lin_member));
        MemberNewActivity member = StandIn.follow(main, MemberNewActivity.class);
        RecyclerView goods = member.findViewById(R.id.recycle);
        assertTrue(StandIn.idleUntil(() -> goods.getAdapter().getItemCount() > 0, 3000));
        StandIn.tap(goods, 0);
        tap(member.findViewById(R.id.rel_ali));
        tap(member.findViewById(R.id.lin_buy));
        // The pay_fail toast must appear within 5000, and the order the server recorded must still
        // be unpaid.
        assertTrue(StandIn.idleUntil(() -> member.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(orderOf(user).paid);
    }

    @Test
    public void cardCodesAreCheckedByTheServer() {
        tap(main.findViewById(R.id.tv_card));
        Dialog card = ShadowDialog.getLatestDialog();
        // An empty code is refused on the device with please_fill_in, so the toast is checked at
        // once without waiting.
        tap(card.findViewById(R.id.sure));
        assertEquals(main.getString(R.string.please_fill_in), ShadowToast.getTextOfLatestToast());

        ((EditText) card.findViewById(R.id.ed_card)).setText("NOPE-1");
        tap(card.findViewById(R.id.sure));
        // An unknown code goes to the server, and the server's own message becomes the toast text.
        assertTrue(StandIn.idleUntil(() -> "invalid card code".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // GIFT-50 is registered for 50 points, so redeeming it takes BALANCE from 0 to exactly
        // 50.0.
        StandIn.backOffice("card", "code", "GIFT-50", "points", 50);
        ((EditText) card.findViewById(R.id.ed_card)).setText("GIFT-50");
        tap(card.findViewById(R.id.sure));
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) == 50.0, 3000));
    }

    @Test
    public void tariffsOrdersShareAndInvite() {
        tap(main.findViewById(R.id.tv_tariff_details));
        TariffDetailsActivity tariffs = StandIn.follow(main, TariffDetailsActivity.class);
        RecyclerView prices = tariffs.findViewById(R.id.recycle);
        // The adapter can still be null right after opening, so the check guards it before
        // expecting exactly five price rows.
        assertTrue(StandIn.idleUntil(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 5, 3000));

        // An order added straight on the server must show up as the single row of the order record
        // list.
        server.newOrder(user, "101", "Points 1", 9.9, 100);
        tap(main.findViewById(R.id.tv_recharge_record));
        OrderRecordActivity orders = StandIn.follow(main, OrderRecordActivity.class);
        RecyclerView orderList = orders.findViewById(R.id.base_recycle);
        assertTrue(StandIn.idleUntil(() -> orderList.getAdapter().getItemCount() == 1, 3000));

        tap(main.findViewById(R.id.tv_share));
        ShareActivity share = StandIn.follow(main, ShareActivity.class);
        // The share page counts as loaded once ig_code holds a drawable.
        assertTrue(StandIn.idleUntil(() -> ((android.widget.ImageView) share.findViewById(R.id.ig_code)).getDrawable() != null, 3000));

        tap(main.findViewById(R.id.tv_study));
        PlayActivity play = StandIn.follow(main, PlayActivity.class);
        tap(play.findViewById(R.id.tv_invite));
        InviteActivity invite = StandIn.follow(play, InviteActivity.class);
        TextView code = invite.findViewById(R.id.tv_study_card);
        // The invite page must show the signed-in user's studentCode as known to the server.
        assertTrue(StandIn.idleUntil(() -> code.getText().toString().contains(user.studentCode), 3000));
    }

    @Test
    public void firstPurchaseOfferOrdersItsProduct() {
        // The first-purchase screen is built with extra id "1". Its price text must contain 9.9,
        // and paying by WeChat must create an order whose goodId is "1"; no payment follows.
        Intent intent = new Intent(main, com.lp.translate.activity.basic.InitialChargeActivity.class).putExtra("id", "1");
        com.lp.translate.activity.basic.InitialChargeActivity offer =
                Robolectric.buildActivity(com.lp.translate.activity.basic.InitialChargeActivity.class, intent).setup().get();
        TextView price = offer.findViewById(R.id.price);
        assertTrue(StandIn.idleUntil(() -> price.getText().toString().contains("9.9"), 3000));
        tap(offer.findViewById(R.id.tv_wechat));
        tap(offer.findViewById(R.id.go_pay));
        assertTrue(StandIn.idleUntil(() -> server.orders.values().stream().anyMatch(o -> o.goodId.equals("1")), 3000));
    }

    @Test
    public void inviteesAndTheReceiveScreen() {
        StandInServer.User friend = server.newUser();
        // Linking the new friend to the user's studentCode gives exactly one invitee, so
        // tv_invited shows 1 and BindUserActivity lists one row.
        StandIn.backOffice("invite", "user", friend.id, "code", user.studentCode);
        tap(main.findViewById(R.id.tv_study));
        PlayActivity play = StandIn.follow(main, PlayActivity.class);
        tap(play.findViewById(R.id.tv_invite));
        InviteActivity invite = StandIn.follow(play, InviteActivity.class);
        TextView invited = invite.findViewById(R.id.tv_invited);
        assertTrue(StandIn.idleUntil(() -> "1".contentEquals(invited.getText()), 3000));
        tap(invited);
        com.lp.translate.activity.mine.BindUserActivity bound = StandIn.follow(invite, com.lp.translate.activity.mine.BindUserActivity.class);
        RecyclerView list = bound.findViewById(R.id.base_recycle);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 3000));

        tap(play.findViewById(R.id.tv_share));
        com.lp.translate.activity.mine.study.ReceiveActivity receive = StandIn.follow(play, com.lp.translate.activity.mine.study.ReceiveActivity.class);
        TextView name = receive.findViewById(R.id.tv_name);
        // The name must be non-empty and differ from the layout's placeholder "Tv name", so it was
        // filled from data.
        assertTrue(StandIn.idleUntil(() -> name.getText().length() > 0 && !"Tv name".contentEquals(name.getText()), 3000));
    }
}

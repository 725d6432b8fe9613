/*
 * Checks session rules against StandInServer: WeChat sign-in through the callback activity, the
 * Mine tab's profile card and pull-to-refresh, and logging out and deleting the account from the
 * settings screen. It also checks that the app signs itself out when the server's view of the user
 * changes. setUp matches the other login tests, and signedIn creates a server user and puts it in
 * session before any screen is built. Results are read from UserUtils.isLogin, stored preferences
 * and the server's user table.
 */
package com.lp.translate.fragment.login;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.BaseLoginActivity;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.mine.SetActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.wxapi.WXEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The session rules: WeChat sign-in, the profile card, logging out,
 * deleting the account, and an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        // earlier tests' home screens stay subscribed to the process-wide event bus, and would
        // answer this test's events (the mine tab's refresh) with profile loads of their own
        StandIn.forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
    }

    /**
     * Returns the user so a test can change its server fields or check that it was removed.
     */
    private StandInServer.User signedIn() {
        StandInServer.User user = server.newUser();
        StandIn.signIn(server, user);
        return user;
    }

    @Test
    public void weChatSignInWithTheCodeWeChatSendsBack() {
        BaseLoginActivity login = Robolectric.buildActivity(BaseLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.rel_agree));
        tap(login.findViewById(R.id.tv_wechat));

        // What WeChat hands back to the app's callback screen after the user allowed it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // The login screen is opened first so the test can check that the WeChat result also
        // finishes it; onResp is then called directly on the callback activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);

        assertTrue(StandIn.idleUntil(UserUtils::isLogin, 3000));
        assertTrue(entry.isFinishing());
        assertTrue(login.isFinishing());
        // The stored USER_ID selects the server user, whose wechat field must hold the code the
        // app passed on.
        StandInServer.User user = server.users.get(Long.parseLong(SpUtils.getValue(SpConstants.USER_ID, "0")));
        assertEquals("wx-code-1", user.wechat);
    }

    @Test
    public void mineTabShowsTheProfileAndRefreshes() {
        StandInServer.User user = signedIn();
        // Sets the user's points to 30 through StandIn.backOffice before the home screen runs its
        // first load.
        StandIn.backOffice("balance", "user", user.id, "points", 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_mine));
        // The profile view may not exist right after the tap, so tv_name is looked up only after
        // waiting up to 1000 ms for it.
        StandIn.idleUntil(() -> main.findViewById(R.id.tv_name) != null, 1000);
        TextView name = main.findViewById(R.id.tv_name);
        // both the tab's and the home screen's first loads are in
        assertTrue(StandIn.idleUntil(() -> user.nickName.equals(name.getText().toString())
                && SpUtils.getValue(SpConstants.IS_SUCCESS_USER, false), 3000));

        // The name and points change on the server after the first load, so only a fresh load can
        // show "Renamed" and a stored BALANCE of 45.0.
        user.nickName = "Renamed";
        StandIn.backOffice("balance", "user", user.id, "points", 45);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        // autoRefresh returns true when it starts a refresh; the test then waits for both the new
        // name and the new balance.
        assertTrue(refresh.autoRefresh());
        assertTrue(StandIn.idleUntil(() -> "Renamed".equals(name.getText().toString())
                && SpUtils.getValue(SpConstants.BALANCE, 0.0) == 45.0, 3000));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void logOutClearsTheStoredSignIn() {
        signedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.tv_log_out));
        // The confirm dialog's tv_right button performs the logout; no wait follows, so logout
        // must take effect before the tap returns.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));

        assertFalse(UserUtils.isLogin());
        // The default "x" makes a missing TOKEN fail; the token must be stored as an empty string.
        assertEquals("", SpUtils.getValue(SpConstants.TOKEN, "x"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        StandInServer.User user = signedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.tv_account_cancellation));
        // Confirming with tv_log_off must both end the session and remove the user from the
        // server's table under its id.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_log_off));

        assertTrue(StandIn.idleUntil(() -> !UserUtils.isLogin(), 3000));
        assertNull(server.users.get(user.id));
    }

    @Test
    public void aSignInOnAnotherDeviceLogsOutOnce() {
        StandInServer.User user = signedIn();
        // Issues another token for the user on the server, as a sign-in elsewhere would. Building
        // MainActivity must then sign the app out and store IS_CREATE_LOGIN true.
        server.issueToken(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> !UserUtils.isLogin(), 3000));
        assertTrue(SpUtils.getValue(SpConstants.IS_CREATE_LOGIN, false));
    }

    @Test
    public void anExpiredSessionLogsOut() {
        StandInServer.User user = signedIn();
        // With the user deleted on the server, the app must sign out while MainActivity stays open
        // and starts no other activity.
        server.deleteUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> !UserUtils.isLogin(), 3000));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Covers signing in from the login screen that is reached through Main → Mine tab → profile card.
 * It tests account-and-password sign-in and phone-code sign-in with a country chosen in
 * SelectPhoneMessageCountryActivity. openLogin asserts that tapping the profile card starts
 * BaseLoginActivity, builds that screen from the captured intent and ticks the agreement. type and
 * shownView then reach fields inside whichever login fragment is visible. Each test has a wrong
 * credential refused before the right one signs in, reading session state through UserUtils and
 * SpUtils and server state through StandInServer.
 */
package com.lp.translate.fragment.login;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.BaseLoginActivity;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.basic.SelectPhoneMessageCountryActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Signing in from the Mine tab, behind the login gate (by phone with the country picker).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        // earlier tests' home screens would answer this test's sign-in events (see AccountSessionTest)
        StandIn.forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
    }

    /** Main → Mine tab → the profile card → the login screen, with the agreement ticked. */
    private BaseLoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_mine));
        StandIn.pause(300);
        tap(main.findViewById(R.id.lin_user));
        // With no one signed in, the profile card starts BaseLoginActivity; building it from the
        // captured intent passes along whatever extras Main put there.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseLoginActivity.class.getName(), intent.getComponent().getClassName());
        BaseLoginActivity login = Robolectric.buildActivity(BaseLoginActivity.class, intent).setup().get();
        tap(login.findViewById(R.id.rel_agree));
        return login;
    }

    private static void type(BaseLoginActivity a, int id, String text) {
        EditText edit = shownView(a, id);
        edit.setText(text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T shownView(BaseLoginActivity a, int id) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(id) != null) {
                return (T) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no shown view " + a.getResources().getResourceEntryName(id));
    }

    @Test
    public void accountAndPasswordSignIn() {
        StandInServer.User user = server.newUser();
        // Deriving the account from the id keeps it unique per server user, for example id 7 gives
        // "alice7".
        user.account = "alice" + user.id;
        user.password = "secret123";
        BaseLoginActivity login = openLogin();
        tap(login.findViewById(R.id.lin_account_login));
        StandIn.pause(200);

        type(login, R.id.ed_account, user.account);
        type(login, R.id.ed_password, "wrong-pass");
        tap(shownView(login, R.id.tv_login));
        // Waits for any toast, then requires the exact refusal text; the failed attempt must leave
        // no session stored.
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());

        type(login, R.id.ed_password, "secret123");
        tap(shownView(login, R.id.tv_login));
        assertTrue(StandIn.idleUntil(UserUtils::isLogin, 3000));
        assertEquals(String.valueOf(user.id), SpUtils.getValue(SpConstants.USER_ID, ""));
        // A successful sign-in stores the token with the Constant.Token_Tag prefix and finishes
        // the login screen.
        assertTrue(SpUtils.getValue(SpConstants.TOKEN, "").startsWith(Constant.Token_Tag));
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneCodeSignInCreatesTheAccount() {
        BaseLoginActivity login = openLogin();
        // the pages share one captcha: the phone page, the account page, then the phone page again
        for (int page : new int[]{R.id.lin_phone_login, R.id.lin_account_login}) {
            tap(login.findViewById(page));
            // Each page is given 200 ms to appear before its back button is looked up among the
            // shown fragments.
            StandIn.pause(200);
            tap(shownView(login, R.id.lin_back));
        }
        tap(login.findViewById(R.id.lin_phone_login));
        StandIn.pause(200);

        tap(shownView(login, R.id.tv_country));
        SelectPhoneMessageCountryActivity picker = Robolectric.buildActivity(SelectPhoneMessageCountryActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The country list fills in after the picker opens, so the test waits until "United
        // States" appears on screen before searching.
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(picker).contains("United States"), 50, 3000));
        RecyclerView list = picker.findViewById(R.id.table_recycle);
        // a name that no country has empties the list
        ((EditText) picker.findViewById(R.id.ed_search)).setText("Zulu");
        // The adapter is null-checked because the list may not have one yet; "Zulu" must leave
        // zero rows.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0, 3000));
        ((EditText) picker.findViewById(R.id.ed_search)).setText("King");
        // "King" must leave exactly one row, so position 0 is United Kingdom when it is tapped.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 3000));
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(picker).contains("United Kingdom"), 50, 3000));
        StandIn.tap(list, 0);
        assertTrue(picker.isFinishing());
        // Picking a country finishes the picker, and the login page must then show text starting
        // with "+44".
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(login).stream().anyMatch(t -> t.startsWith("+44")), 50, 3000));

        type(login, R.id.ed_phone, "5551234");
        tap(shownView(login, R.id.tv_send));
        // The server keys phone codes by dial code and number without "+", so "44" followed by
        // "5551234" gives "445551234".
        assertTrue(StandIn.idleUntil(() -> server.codes.containsKey("445551234"), 3000));
        // Picks a code that cannot match: if the server's code is "000000" the test types
        // "111111", otherwise "000000".
        type(login, R.id.ed_code, "000000".equals(server.codes.get("445551234")) ? "111111" : "000000");
        tap(shownView(login, R.id.tv_login));
        StandIn.idleUntil(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertFalse("a wrong code is refused", UserUtils.isLogin());

        type(login, R.id.ed_code, server.codes.get("445551234"));
        tap(shownView(login, R.id.tv_login));
        assertTrue(StandIn.idleUntil(UserUtils::isLogin, 3000));
        // Signing in with a number the server did not know creates an account whose name is the
        // bare number "5551234".
        assertNotNull(server.userByAccount("5551234"));
    }
}

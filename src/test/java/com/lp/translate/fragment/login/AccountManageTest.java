/*
 * Drives email sign-in and the account page through Robolectric, then checks the results against
 * the StandInServer's records. It covers signing in with an emailed code, renaming the account in
 * a dialog, binding an email with a sent code, and changing the password with the old one. setUp
 * takes a server from StandIn, drops the default EventBus instance and stores two preferences.
 * signIn then puts a server user in session, and openAccount walks Main → Mine tab → profile card
 * → account page. Steps wait with StandIn.idleUntil on server or preference state, and most
 * assertions read the server user's fields rather than the screen.
 */
package com.lp.translate.fragment.login;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.BaseLoginActivity;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.mine.AccountActivity;
import com.lp.translate.activity.mine.bind.BindEmailActivity;
import com.lp.translate.activity.mine.reset.ResetOldPasswordActivity;
import com.lp.translate.activity.mine.reset.ResetPasswordActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Email sign-in, the account page (rename), binding an email, changing
 * the password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    /**
     * Assigned in each setUp; tests read server.codes, keyed by the address a code was sent to,
     * and server.users, keyed by numeric user id.
     */
    private StandInServer server;
    /**
     * Set only by signIn; the rename, bind and password tests read its account, email and password
     * fields to see what the app sent.
     */
    private StandInServer.User user;

    @Before
    public void setUp() {
        server = StandIn.server();
        // earlier tests' home screens would answer this test's sign-in events (see AccountSessionTest)
        StandIn.forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // Stored before any activity is built, so every screen a test creates sees the agreement
        // flag true and IS_SHOW_BACK false.
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
    }

    private void signIn() {
        // The account-page tests need a user both on the server and in the app's session before
        // MainActivity is built, so the Mine tab loads that user.
        user = server.newUser();
        StandIn.signIn(server, user);
    }


    /** Main → Mine tab → the profile card → the account page. */
    private AccountActivity openAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_mine));
        // Waits up to 3000 ms for the Mine tab's profile load to store a non-empty USER_BIND_INFO
        // before tapping the profile card; the wait's result is not asserted.
        StandIn.idleUntil(() -> !SpUtils.getValue(SpConstants.USER_BIND_INFO, "").isEmpty(), 3000);
        tap(main.findViewById(R.id.lin_user));
        // StandIn.follow is given the current activity and the expected class and returns the
        // AccountActivity that the tap started.
        AccountActivity account = StandIn.follow(main, AccountActivity.class);
        StandIn.pause(300);
        return account;
    }

    @Test
    public void emailCodeSignIn() {
        // Email sign-in starts at the login screen itself rather than through Main, so no session
        // is needed first.
        BaseLoginActivity login = Robolectric.buildActivity(BaseLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.rel_agree));
        tap(login.findViewById(R.id.lin_email_login));
        StandIn.pause(200);
        // The email page is a fragment, so its fields are found through visible rather than the
        // activity's findViewById.
        EditText email = visible(login, R.id.ed_email);
        email.setText("bob@example.com");
        tap(visible(login, R.id.tv_send));
        // A code exists only after the server has recorded one under this address; the test then
        // types exactly that code.
        assertTrue(StandIn.idleUntil(() -> server.codes.containsKey("bob@example.com"), 3000));
        ((EditText) visible(login, R.id.ed_code)).setText(server.codes.get("bob@example.com"));
        tap(visible(login, R.id.tv_login));
        assertTrue(StandIn.idleUntil(UserUtils::isLogin, 3000));
        // USER_ID is stored as a string; parsing it selects the server user, whose email must be
        // the one typed, showing the session belongs to that address.
        assertEquals("bob@example.com", server.users.get(Long.parseLong(SpUtils.getValue(SpConstants.USER_ID, ""))).email);
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T visible(BaseLoginActivity a, int id) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(id) != null) {
                return (T) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("not shown");
    }

    @Test
    public void renameTheAccountFromTheAccountPage() {
        signIn();
        AccountActivity account = openAccount();
        tap(account.findViewById(R.id.tv_account));
        // The rename form is the latest dialog shown after tapping tv_account, and its fields are
        // found inside that dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_account)).setText("carol2024");
        tap(dialog.findViewById(R.id.sure));
        // The dialog closing marks the rename as answered; the server user's account must then
        // hold "carol2024".
        assertTrue(StandIn.idleUntil(() -> !dialog.isShowing(), 3000));
        assertEquals("carol2024", user.account);
    }

    @Test
    public void bindAnEmailWithItsCode() {
        signIn();
        AccountActivity account = openAccount();
        tap(account.findViewById(R.id.tv_email));
        BindEmailActivity bind = StandIn.follow(account, BindEmailActivity.class);
        ((EditText) bind.findViewById(R.id.ed_email)).setText("dan@example.com");
        tap(bind.findViewById(R.id.tv_send));
        assertTrue(StandIn.idleUntil(() -> server.codes.containsKey("dan@example.com"), 3000));
        ((EditText) bind.findViewById(R.id.ed_code)).setText(server.codes.get("dan@example.com"));
        tap(bind.findViewById(R.id.tv_bind));
        // The bind succeeds only if the server user's email becomes the typed address within 3000
        // ms.
        assertTrue(StandIn.idleUntil(() -> "dan@example.com".equals(user.email), 3000));
    }

    @Test
    public void changeThePasswordWithTheOldOne() {
        signIn();
        // Set on the server before the page opens, so "oldpass1" is the old password the form has
        // to match.
        user.password = "oldpass1";
        AccountActivity account = openAccount();
        tap(account.findViewById(R.id.tv_reset));
        ResetPasswordActivity reset = StandIn.follow(account, ResetPasswordActivity.class);
        tap(reset.findViewById(R.id.tv_password));
        ResetOldPasswordActivity old = StandIn.follow(reset, ResetOldPasswordActivity.class);

        ((EditText) old.findViewById(R.id.ed_old_password)).setText("oldpass1");
        ((EditText) old.findViewById(R.id.ed_password)).setText("newpass1");
        ((EditText) old.findViewById(R.id.ed_re_password)).setText("newpass2");
        tap(old.findViewById(R.id.tv_reset));
        // A repeated password that differs ("newpass1" vs "newpass2") shows the password_different
        // toast and leaves the server password at "oldpass1".
        assertEquals(old.getString(R.string.password_different), ShadowToast.getTextOfLatestToast());
        assertEquals("oldpass1", user.password);

        ((EditText) old.findViewById(R.id.ed_re_password)).setText("newpass1");
        tap(old.findViewById(R.id.tv_reset));
        assertTrue(StandIn.idleUntil(() -> "newpass1".equals(user.password), 3000));
    }
}

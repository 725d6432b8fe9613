/*
 * Checks that starting MainActivity with a signed-in user copies the user's profile, balance,
 * membership and server switches into SpUtils. The test seeds the server through
 * StandIn.backOffice and stores consent, the login flag and a token. It then builds the activity
 * and waits for the asynchronous results before reading each stored value. The @After hook puts
 * the marketPage config back to 1, because this test sets it to 0.
 */
package com.lp.translate.activity.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lp.translate.StandIn;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The start-up sync stores the profile, entitlement and switches the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void restoreSwitches() {
        StandIn.server();
        StandIn.backOffice("config", "name", "marketPage", "value", 1);
    }

    @Test
    public void startUpStoresProfileAndSwitches() {
        StandInServer server = StandIn.server();
        StandInServer.User user = server.newUser();
        StandIn.backOffice("balance", "user", user.id, "points", 12.5);
        StandIn.backOffice("member", "user", user.id, "level", Constant.VipLevelGold, "days", 30);
        // With marketPage at 0, the test expects both IS_SHOW_BACK and IS_OPEN_HWF to end up
        // false.
        StandIn.backOffice("config", "name", "marketPage", "value", 0);
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(true, SpConstants.IS_LOGIN);
        // The token is stored with Constant.Token_Tag in front of the string the server issued for
        // this user.
        SpUtils.saveValue(Constant.Token_Tag + server.issueToken(user), SpConstants.TOKEN);

        Robolectric.buildActivity(MainActivity.class).setup();

        // The balance arrives asynchronously, so this polls for up to 5000 ms. The exact ==
        // comparison works because 12.5 is exactly representable as a double.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) == 12.5, 5000));
        // The default of true means this passes only once false has actually been written.
        assertTrue(StandIn.idleUntil(() -> !SpUtils.getValue(SpConstants.IS_SHOW_BACK, true), 5000));
        // The numeric user id is stored as its decimal string, so it is compared through
        // String.valueOf.
        assertEquals(String.valueOf(user.id), SpUtils.getValue(SpConstants.USER_ID, ""));
        assertEquals(user.nickName, SpUtils.getValue(SpConstants.USER_NAME, ""));
        assertEquals(Constant.VipLevelGold, SpUtils.getValue(SpConstants.MONTHLY_LEVEL, -1));
        assertEquals(30, SpUtils.getValue(SpConstants.MONTHLY_DAY, 0));
        // The default is true, so the assertion fails unless the sync saved false.
        assertFalse(SpUtils.getValue(SpConstants.IS_OPEN_HWF, true));
    }
}

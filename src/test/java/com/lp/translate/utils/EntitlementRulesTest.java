/*
 * Runs the app's entitlement, login and purchase helpers under Robolectric against values saved
 * through SpUtils. One test saves points, VIP level, balance and monthly days one at a time and
 * checks which function types open after each. The login test needs both the flag and a token, and
 * expects clearLoginState to zero the balance and post one logout event. The others follow the
 * saved recharge page id to an activity class and parse the deduction JSON back into its fields.
 */
package com.lp.translate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.activity.basic.MemberNewActivity;
import com.lp.translate.activity.member.MemberActivity;
import com.lp.translate.activity.member.MemberMActivity;
import com.lp.translate.activity.member.MemberNActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.model.EventLogout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The gates the paid jobs rest on: the local entitlement rule, the login state, and where a
 * purchase is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitlementRulesTest {

    @Test
    public void entitlementFollowsEachFunctionsRule() {
        assertFalse(OftenUtils.isCanUseFunction(Constant.SuperType));
        assertFalse(OftenUtils.isCanUseFunction(Constant.TextType));

        // Saved values pile up, so each later check runs with every value saved before it, and
        // moving a step changes what the asserts below it test.
        SpUtils.saveValue(2.0, SpConstants.SUPER_POINT);
        assertTrue(OftenUtils.isCanUseFunction(Constant.SuperCrossType));
        assertFalse("super points are for super types only", OftenUtils.isCanUseFunction(Constant.HighType));

        SpUtils.saveValue(Constant.VipLevelDiamond, SpConstants.MONTHLY_LEVEL);
        assertTrue("level 2 unlocks high precision", OftenUtils.isCanUseFunction(Constant.HighType));
        assertTrue(OftenUtils.isCanUseFunction(Constant.ScreenType));
        assertFalse("a level alone is no monthly time", OftenUtils.isCanUseFunction(Constant.ProType));

        SpUtils.saveValue(5.0, SpConstants.BALANCE);
        assertTrue(OftenUtils.isCanUseFunction(Constant.CameraType));
        assertFalse("AI simultaneous counts monthly points only", OftenUtils.isCanUseFunction(Constant.AiTypeSi));

        SpUtils.saveValue(3, SpConstants.MONTHLY_DAY);
        assertTrue(OftenUtils.isCanUseFunction(Constant.CaptionsTypeSi));
        SpUtils.saveValue(Constant.VipLevelScreen, SpConstants.MONTHLY_LEVEL);
        assertFalse("the screen VIP has no captions", OftenUtils.isCanUseFunction(Constant.ProType));
    }

    @Test
    public void loginNeedsFlagAndTokenAndLogoutClearsEntitlement() {
        LogoutRecorder subscriber = new LogoutRecorder();
        List<EventLogout> events = subscriber.events;
        // EventBus delivers to a @Subscribe method with the default posting mode on the poster's
        // thread, so the list is already filled when the asserts after clearLoginState run.
        EventBus.getDefault().register(subscriber);
        try {
            SpUtils.saveValue(true, SpConstants.IS_LOGIN);
            assertFalse("no token, no login", UserUtils.isLogin());
            SpUtils.saveValue(Constant.Token_Tag + "abc", SpConstants.TOKEN);
            SpUtils.saveValue(7.0, SpConstants.BALANCE);
            assertTrue(UserUtils.isLogin());

            UserUtils.clearLoginState();
            assertFalse(UserUtils.isLogin());
            // With a default of 1.0, a result of 0.0 can only come from a stored zero, not from a
            // removed key.
            assertEquals(0.0, SpUtils.getValue(SpConstants.BALANCE, 1.0), 0);
            assertFalse(OftenUtils.isCanUseFunction(Constant.TextType));
            assertEquals(1, events.size());
            assertTrue(events.get(0).isLogout());
        } finally {
            // Unregistering in finally keeps the recorder off the default bus for later tests,
            // even when an assert fails.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class LogoutRecorder {
        final List<EventLogout> events = new ArrayList<>();

        @Subscribe
        public void on(EventLogout e) {
            events.add(e);
        }
    }

    @Test
    public void memberPageFollowsTheServersPageId() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The null case must come first, while no page id is saved yet; a null in a later row
        // would keep the id saved by the row before it.
        String[][] cases = {{null, MemberNewActivity.class.getName()}, {Constant.NRecharge, MemberNActivity.class.getName()},
                {Constant.MRecharge, MemberMActivity.class.getName()}, {Constant.OldRecharge, MemberActivity.class.getName()}};
        for (String[] c : cases) {
            if (c[0] != null) SpUtils.saveValue(c[0], SpConstants.RechargeType);
            OftenUtils.goToMember(activity, 1, Constant.RechargeType.Type52);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], intent.getComponent().getClassName());
            // Because the default is false, an intent started without the isMark extra fails here.
            assertTrue(intent.getBooleanExtra("isMark", false));
        }
        // goToMember stores the buy type, so Type52 reads back as the int 52 after the loop.
        assertEquals(52, SpUtils.getValue(SpConstants.From_Buy_Type, 0));
    }

    @Test
    public void deductionStepCarriesSessionAndLanguages() {
        // The arguments are taken in order as type, status, no, originLanguage, targetLanguage and
        // firstNo, as the asserts below show.
        JSONObject json = JSONObject.parseObject(
                CreateParameterUtils.createDeductionJson(Constant.SuperType, 2, "B1", "English", "Chinese", "B0"));
        assertEquals(Constant.SuperType, json.getIntValue("type"));
        assertEquals(2, json.getIntValue("status"));
        assertEquals("B1", json.getString("no"));
        assertEquals("B0", json.getString("firstNo"));
        assertEquals("English", json.getString("originLanguage"));
        assertEquals("Chinese", json.getString("targetLanguage"));
    }
}

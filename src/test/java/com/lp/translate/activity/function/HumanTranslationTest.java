/*
 * Opens human translation from position 8 of the functions grid. It checks that the translator
 * list is filled and that picking Japanese marks that option. One-click call then opens
 * BaseContactActivity, whose customer and business lists are expected to show 2 and 1 entries.
 */
package com.lp.translate.activity.function;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.mine.BaseContactActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Human translation, from its tile to the contacts the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HumanTranslationTest {

    @Test
    public void tileOpensTranslatorsAndTheirContacts() {
        StandIn.server();
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(main.findViewById(R.id.function_recycle), 8);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HumanTranslationActivity.class.getName(), intent.getComponent().getClassName());

        HumanTranslationActivity human = Robolectric.buildActivity(HumanTranslationActivity.class, intent).setup().get();
        // Checked right after setup, with no wait, so the translator list must be filled
        // synchronously.
        assertTrue(((RecyclerView) human.findViewById(R.id.recycle)).getAdapter().getItemCount() > 0);
        tap(human.findViewById(R.id.lan_japanese));
        assertTrue(human.findViewById(R.id.lan_japanese).isSelected());
        // This starts BaseContactActivity, which is built from the intent human recorded.
        tap(human.findViewById(R.id.one_click_call));

        BaseContactActivity contacts = Robolectric.buildActivity(BaseContactActivity.class,
                shadowOf(human).getNextStartedActivity()).setup().get();
        RecyclerView customer = contacts.findViewById(R.id.customer_recycle);
        RecyclerView business = contacts.findViewById(R.id.business_recycle);
        // The customer list fills asynchronously; the business count is then read without a wait
        // of its own.
        assertTrue(StandIn.idleUntil(() -> customer.getAdapter().getItemCount() == 2, 3000));
        assertEquals(1, business.getAdapter().getItemCount());
    }
}

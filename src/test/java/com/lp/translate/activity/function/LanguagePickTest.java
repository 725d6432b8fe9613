/*
 * Tests both language pickers reached from TextTranslateActivity. pickFrenchOnDevice removes the
 * French ML Kit model, opens LanguageLocalActivity from tv_to and taps French. It accepts the
 * download offer and taps French again, after which the picker closes; the caller's tv_to then
 * shows French and TEXT_LAN holds it. With TEXT_MODE_LOCAL true, tv_from opens LanguageActivity
 * instead, where the search box filters the list by name. TextTranslateTest also reuses
 * pickFrenchOnDevice, which is why it is package-private and static.
 */
package com.lp.translate.activity.function;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.basic.LanguageLocalActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The language pickers of text translation, the on-device one with its models.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.deviceId();
    }


    @Test
    public void onDevicePickerDownloadsTheModelThenPicks() {
        TextTranslateActivity text = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        pickFrenchOnDevice(text);
        // The chosen language shows on the target button and is saved under TEXT_LAN.
        assertEquals("French", ((TextView) text.findViewById(R.id.tv_to)).getText().toString());
        assertTrue(SpUtils.getValue(SpConstants.TEXT_LAN, "").contains("French"));
    }

    /** Picks French as the target in the on-device picker: the model is not on the device, so it is offered and downloaded first. */
    static void pickFrenchOnDevice(TextTranslateActivity text) {
        // Removes any downloaded French model so the picker has to offer the download.
        RemoteModelManager.getInstance().deleteDownloadedModel(new TranslateRemoteModel.Builder("fr").build());
        tap(text.findViewById(R.id.tv_to));
        LanguageLocalActivity picker = StandIn.follow(text, LanguageLocalActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycle);
        // The list loads asynchronously and is expected to hold exactly 7 languages.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7, 3000));

        StandIn.tap(list, 4); // French, not on the device yet
        // The result is not asserted; a missing dialog shows up as a null offer on the next line.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null, 2000);
        Dialog offer = ShadowDialog.getLatestDialog();
        // tv_right accepts the offer and starts the model download.
        tap(offer.findViewById(R.id.tv_right));
        // The offer closes once the download has finished.
        assertTrue(StandIn.idleUntil(() -> !offer.isShowing(), 3000));

        // With the model now on the device, the same tap selects French and the picker finishes.
        StandIn.tap(list, 4);
        assertTrue(StandIn.idleUntil(picker::isFinishing, 3000));
    }

    @Test
    public void serverPickerSearchesByName() {
        // With this saved as true, tapping tv_from opens LanguageActivity rather than the
        // on-device picker.
        SpUtils.saveValue(true, SpConstants.TEXT_MODE_LOCAL);
        TextTranslateActivity text = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        tap(text.findViewById(R.id.tv_from));
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(text).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.table_recycle);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7, 3000));
        // a name that no language has empties the list
        ((android.widget.EditText) picker.findViewById(R.id.ed_search)).setText("Zulu");
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 0, 3000));
        ((android.widget.EditText) picker.findViewById(R.id.ed_search)).setText("Jap");
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1, 3000));
        StandIn.tap(list, 0);
        assertTrue(StandIn.idleUntil(picker::isFinishing, 2000));
        assertEquals("Japanese", ((TextView) text.findViewById(R.id.tv_from)).getText().toString());
    }
}

/*
 * Tests the what's-new screen opened from the home grid: its detail text, and the backup button,
 * which starts an intent carrying the market_yedek link. One test reads the started intent back.
 * The other turns on Robolectric's activity checking, so the start fails as it would on a device
 * with no app to handle it.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class yeniNeVarTest {

    private yeniNeVar screen;

    @Before
    public void setUp() {
        TestData.reset();
        screen = Robolectric.buildActivity(yeniNeVar.class, HomeGrid.open(R.string.yeni_ne_var)).setup().get();
    }

    @Test
    public void updateTextAndBackupButtonAsksForTheMarketLink() {
        // Only the opening words are checked, so the rest of the text can change without breaking
        // the test.
        assertTrue(((TextView) screen.findViewById(R.id.txtDetay)).getText().toString().startsWith("Son güncelleme"));
        screen.findViewById(R.id.btnYedek).performClick();
        Intent market = shadowOf(screen).getNextStartedActivity();
        // The link is carried as the intent's data, so getDataString returns it unchanged.
        assertEquals(screen.getString(R.string.market_yedek), market.getDataString());
        assertEquals("", market.getAction());
    }

    @Test
    public void backupButtonStopsAtHiddenIntentActions() {
        // as on a device, an intent is started only when an app handles it: the market and the web intent both carry
        // a hidden action (yeniNeVar.java:29, :34), so the web fallback fails as well (:36)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Throwable stop = assertThrows(IllegalStateException.class, () -> screen.findViewById(R.id.btnYedek).performClick());
        // The ActivityNotFoundException is the cause of the cause of the thrown
        // IllegalStateException, so the check unwraps twice.
        assertEquals(ActivityNotFoundException.class, stop.getCause().getCause().getClass());
    }
}

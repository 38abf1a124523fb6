/*
 * Checks that the summary reader throws IllegalArgumentException while reading its night-mode
 * setting, even with a stored summary and a searched word supplied. It also checks that saving the
 * text size through FavoriteStore throws the same way.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FavoriteStore;
import unnamed.Review;
import unnamed.StringCipher;

@RunWith(RobolectricTestRunner.class)
public class ozetDetayTest {

    @Before
    public void setUp() {
        TestData.reset();
        // MainActivity goes through setup before each test, so the reader starts after the home
        // screen.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void readingASummaryStopsAtTheNightModeSetting() {
        TestData.add(Review.class, r -> {
            r.setCourseId(7);
            r.setUnit(2);
            r.setContent("<p>Unit two of Course A</p>");
        });
        // A plain Intent with no component; buildActivity sets the target class itself. The extra
        // carries the searched word "Unit".
        Intent intent = new Intent().putExtra(StringCipher.decode(""), "Unit");
        // night mode is read from the settings, which FavoriteStore finds by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(ozetDetay.class, intent).setup());
    }

    /**
     * FavoriteStore is used with no activity at all, so this failure comes from the store itself.
     */
    @Test
    public void keptTextSizeStopsAtHiddenSettingsKey() {
        // the text size is kept in the settings, found by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> new FavoriteStore().setTextSize(17));
    }
}

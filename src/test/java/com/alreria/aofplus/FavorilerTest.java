/*
 * Checks the route from the home screen to Favoriler. One Account is seeded, the favourites grid
 * item is tapped through HomeGrid, and the started intent is checked to target Favoriler.
 * Launching that intent is then expected to throw IllegalArgumentException during setup.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Account;

@RunWith(RobolectricTestRunner.class)
public class FavorilerTest {

    @Before
    public void setUp() {
        // Runs before the test, which then seeds only the rows it needs.
        TestData.reset();
    }

    @Test
    public void favouritesOpenFromHomeGridAndStopAtHiddenSettingsField() {
        // Account id 7 labelled Course A is the only favourite present when the screen is opened.
        TestData.add(Account.class, a -> {
            a.setId(7);
            a.setLabel("Course A");
        });
        // HomeGrid taps the grid item whose title is the favoriler string and returns the intent
        // that tap started.
        Intent intent = HomeGrid.open(R.string.favoriler);
        assertEquals(Favoriler.class.getName(), intent.getComponent().getClassName());
        // initViews reads night mode: FavoriteStore.getSettings finds the settings by a hidden field name,
        // before the figures, refresh, clearing and help are reached
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(Favoriler.class, intent).setup());
    }
}

/*
 * Checks that the help entry of the home grid targets Yardim, and that starting Yardim throws
 * IllegalArgumentException while its setup reads the settings.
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

@RunWith(RobolectricTestRunner.class)
public class YardimTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void helpStopsAtHiddenSettingsFieldName() {
        Intent help = HomeGrid.open(R.string.yardim);
        // The intent built from the help label must name Yardim, so the failure below belongs to
        // the help screen and not to another one.
        assertEquals(Yardim.class.getName(), help.getComponent().getClassName());
        // Yardim.java:55 reads night mode: FavoriteStore.getSettings() queries ConfigBase by a hidden field name
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(Yardim.class, help).setup());
        // The exact message pins the failure to the empty field-name check.
        assertEquals("Non-empty 'fieldName' required.", stop.getMessage());
    }
}

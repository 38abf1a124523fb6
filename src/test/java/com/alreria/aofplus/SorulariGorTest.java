/*
 * Checks that the question-analysis and question-search screens, started with the extras their
 * callers put in, both throw IllegalArgumentException while setup reads the settings. setUp
 * empties the store and runs MainActivity through setup first, so each screen starts after the
 * home screen.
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
import org.robolectric.RuntimeEnvironment;

import unnamed.ColumnNameLookup;
import unnamed.KeyDecoder;
import unnamed.ValueDecoder;

@RunWith(RobolectricTestRunner.class)
public class SorulariGorTest {

    @Before
    public void setUp() {
        TestData.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void questionAnalysisStopsAtTheHiddenSettingsKey() {
        // as Sinav's question info starts it: the question id and the mode
        Intent intent = new Intent(RuntimeEnvironment.application, sorulariGor.class);
        intent.putExtra(ValueDecoder.decode(""), 7);
        intent.putExtra(KeyDecoder.decode(""), ValueDecoder.decode(""));
        // restoreCheckStates (sorulariGor.java:93) reads the settings, found by a hidden field name
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(sorulariGor.class, intent).setup());
        // Matching the exact message ties the failure to the empty field-name check, not to any
        // other IllegalArgumentException raised during setup.
        assertEquals("Non-empty 'fieldName' required.", stop.getMessage());
    }

    @Test
    public void searchStopsAtTheHiddenSettingsKey() {
        // as SinavlariGor.tiklaSoruAra starts it: the course id
        Intent intent = new Intent(RuntimeEnvironment.application, soruAra.class);
        // Only the course id is put in here, and the message is not checked, so any
        // IllegalArgumentException thrown by setup passes this test.
        intent.putExtra(ColumnNameLookup.lookup(""), 12);
        // restoreCheckStates (soruAra.java:154) reads the settings, found by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(soruAra.class, intent).setup());
    }
}

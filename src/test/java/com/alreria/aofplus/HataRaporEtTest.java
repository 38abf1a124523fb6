/*
 * Two launch checks under Robolectric. Opening HataRaporEt with a question id as text is expected
 * to throw IllegalArgumentException during setup. Opening Yasaklandin, after MainActivity has run
 * once, is expected to throw the same exception.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Message;
import unnamed.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class HataRaporEtTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void reportStopsWhereTheQuestionIsLookedUp() {
        // Question 7 with its text and option A exists, so the lookup has a row to match.
        TestData.add(Message.class, m -> {
            m.setId(7);
            m.setText("Question one?");
            m.setOptionA("First");
        });
        // as Sinav.tiklaHataRapor starts it: the question id as text
        Intent intent = new Intent(RuntimeEnvironment.application, HataRaporEt.class);
        // The id travels as the string "7", not as an int.
        intent.putExtra(TextDecoder.decode(""), "7");
        // FavoriteStore.findMessage looks the question up by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(HataRaporEt.class, intent).setup());
    }

    @Test
    public void noticeStopsAtTheHiddenSettingsKey() {
        // Starting the home screen first leaves one settings row, as MainActivityTest checks, so
        // Yasaklandin runs with settings present.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Yasaklandin.showQuestion (Yasaklandin.java:52) reads the settings, found by a hidden field name
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(Yasaklandin.class, new Intent(RuntimeEnvironment.application, Yasaklandin.class)).setup());
    }
}

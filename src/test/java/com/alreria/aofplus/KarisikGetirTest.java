/*
 * Starts KarisikGetir with a mode value and the course id 7, mirroring SinavlariGor's options
 * dialog, and expects IllegalArgumentException during setup. One question of that course is seeded
 * first.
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

import unnamed.DeviceInfo;
import unnamed.Message;
import unnamed.StringTable;
import unnamed.TextStore;

@RunWith(RobolectricTestRunner.class)
public class KarisikGetirTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void mixedQuizFromExamOptionsStopsAtHiddenSettingsField() {
        // Question 11 belongs to course code 7 and category 1, with A as its answer.
        TestData.add(Message.class, m -> {
            m.setId(11);
            m.setCourseCode(7);
            m.setCategory(1);
            m.setText("Question one of Course A");
            m.setAnswer("A");
        });
        // as SinavlariGor's options dialog starts it: the mode, then launchActivity's course id, under hidden keys
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KarisikGetir.class);
        intent.putExtra(DeviceInfo.decode(""), StringTable.decode(""));
        // The course id is an int, 7, matching the seeded question's course code.
        intent.putExtra(TextStore.decode(""), 7);
        // initActivity asks FavoriteStore whether shuffling is on: the settings are found by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(KarisikGetir.class, intent).setup());
    }
}

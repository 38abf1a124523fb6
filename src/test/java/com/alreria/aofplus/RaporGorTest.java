/*
 * Opens RaporGor for course 7, with one exam record of that course seeded, and expects
 * IllegalArgumentException during setup.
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
import unnamed.ExamRecord;

@RunWith(RobolectricTestRunner.class)
public class RaporGorTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void reportOfACourseStopsAtHiddenFieldName() {
        // Exam record 3 of course 7 gives the report one row to look for.
        TestData.add(ExamRecord.class, r -> {
            r.setExamId(3);
            r.setCourseCode(7);
        });
        // SinavlariGor.launchActivity puts the course id under this key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaporGor.class).putExtra(DeviceInfo.decode(""), 7);
        // loadReport queries the exam records by a hidden field name before any figure is shown
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(RaporGor.class, intent).setup());
    }
}

/*
 * Stores one course and starts the discussion room with its id, expecting setup to end in a
 * NullPointerException before the room opens.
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

import unnamed.CourseRecord;
import unnamed.StringCipher;

@RunWith(RobolectricTestRunner.class)
public class tartismaOdasiTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    @Test
    public void courseRoomStopsAtHiddenConnectivityServiceName() {
        TestData.add(CourseRecord.class, c -> {
            c.setId(3);
            c.setName("Course A");
        });
        // The id 3 in the extra matches the stored CourseRecord, so a missing course is not the
        // case tested here.
        Intent room = new Intent(RuntimeEnvironment.getApplication(), tartismaOdasi.class).putExtra(StringCipher.get(""), 3);
        // tartismaOdasi.java:135 asks getSystemService for a hidden name: null, so :136 fails before the room opens
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(tartismaOdasi.class, room).setup());
    }
}

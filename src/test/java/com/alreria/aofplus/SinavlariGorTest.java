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
import unnamed.DeviceInfo;
import unnamed.Photo;

@RunWith(RobolectricTestRunner.class)
public class SinavlariGorTest {

    @Before
    public void setUp() {
        TestData.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestData.add(CourseRecord.class, c -> {
            c.setId(12);
            c.setName("Course A");
        });
        TestData.add(Photo.class, p -> {
            p.setExamId(40);
            p.setProfileId(12);
            p.setCategory(1);
            p.setYear("2019 Spring");
        });
    }

    @Test
    public void examsOfACourseStopAtTheCourseNameLookup() {
        // opened with the course id under the key SinavlariGor reads
        Intent intent = new Intent(RuntimeEnvironment.application, SinavlariGor.class);
        intent.putExtra(DeviceInfo.decode(""), 12);
        // the toolbar title (SinavlariGor.java:133) looks the course up through FavoriteStore.getProfileName by a
        // hidden field name; only a NullPointerException is caught there
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(SinavlariGor.class, intent).setup());
    }
}

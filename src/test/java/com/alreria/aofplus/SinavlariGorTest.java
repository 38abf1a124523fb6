/*
 * Drives FavoriteAdapter directly on a plain Activity. One favourite row for course 12 is bound
 * and tapped, and the test checks that the started intent targets SinavlariGor and carries 12.
 * Launching that intent is then expected to throw IllegalArgumentException. setUp runs the home
 * screen once and seeds the course and one of its exams.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.CourseRecord;
import unnamed.DefaultStrings;
import unnamed.DeviceInfo;
import unnamed.FavoriteAdapter;
import unnamed.Photo;

@RunWith(RobolectricTestRunner.class)
public class SinavlariGorTest {

    @Before
    public void setUp() {
        TestData.reset();
        // Running the home screen first creates the settings row.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Course 12 named Course A has exam 40 of category 1, dated 2019 Spring.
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
    public void aFavouriteCourseOpensItsExamsWhichStopAtTheCourseNameLookup() {
        // Favoriler itself stops at its settings lookup, so its list's adapter is driven here directly
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // The final argument, 12, is the value expected back as the int extra below.
        FavoriteAdapter adapter = new FavoriteAdapter(context, Collections.singletonList(new DefaultStrings(0, 0, 0, 0, 0, 0, "Course A", 12)));
        // A RecyclerView with a layout manager serves as the parent the row is inflated against.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        FavoriteAdapter.Holder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(SinavlariGor.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing extra fail this check instead of passing by chance.
        assertEquals(12, intent.getIntExtra(DeviceInfo.decode(""), 0));
        // the toolbar title (SinavlariGor.java:133) looks the course up through FavoriteStore.getProfileName by a
        // hidden field name; only a NullPointerException is caught there
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(SinavlariGor.class, intent).setup());
    }
}

package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        TestData.add(ExamRecord.class, r -> {
            r.setExamId(3);
            r.setCourseCode(7);
        });
        // SinavlariGor.launchActivity puts the course id under this key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaporGor.class).putExtra(DeviceInfo.decode(""), 7);
        // loadReport queries the exam records by a hidden field name before any figure is shown
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(RaporGor.class, intent).setup());
    }

    @Test
    public void reportFromHomeGridHasNoCourse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RaporGor.class.getName(), intent.getComponent().getClassName());
        // the home grid starts it without extras: initViews reads the course id from null extras
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(RaporGor.class, intent).setup());
    }
}

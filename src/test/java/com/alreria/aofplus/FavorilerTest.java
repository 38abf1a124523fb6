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
import org.robolectric.shadows.ShadowLooper;

import unnamed.Account;

@RunWith(RobolectricTestRunner.class)
public class FavorilerTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    private static Intent fromHomeGrid(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void favouritesOpenFromHomeGridAndStopAtHiddenSettingsField() {
        TestData.add(Account.class, a -> {
            a.setId(7);
            a.setLabel("Course A");
        });
        Intent intent = fromHomeGrid(0);
        assertEquals(Favoriler.class.getName(), intent.getComponent().getClassName());
        // initViews reads night mode: FavoriteStore.getSettings finds the settings by a hidden field name,
        // before the figures, refresh, clearing and help are reached
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(Favoriler.class, intent).setup());
    }
}

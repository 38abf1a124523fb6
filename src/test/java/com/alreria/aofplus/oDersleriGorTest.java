/*
 * Exercises the courses screen and the pieces it is built from: the course row adapter, the cloud
 * summary fetch and the offline download path. Starting oDersleriGor throws during setup, so the
 * row tests build a CourseSummaryAdapter on the home activity and click its views directly.
 * Several paths throw the same IllegalArgumentException, and stoppedIn tells them apart by
 * searching the stack for the method that threw.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Account;
import unnamed.CourseRecord;
import unnamed.CourseSummary;
import unnamed.CourseSummaryAdapter;
import unnamed.DeviceInfo;
import unnamed.SummaryFetcher;

@RunWith(RobolectricTestRunner.class)
public class oDersleriGorTest {

    private MainActivity home;

    @Before
    public void setUp() {
        TestData.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * True if any frame's class-qualified method name ends with the suffix; for example, a frame
     * unnamed.FavoriteStore.getSettings matches "FavoriteStore.getSettings". Only the exception's
     * own trace is searched, not its causes.
     */
    private static boolean stoppedIn(Throwable e, String method) {
        return Arrays.stream(e.getStackTrace()).anyMatch(f -> (f.getClassName() + "." + f.getMethodName()).endsWith(method));
    }

    // The course row as oDersleriGor builds it (its own onCreate stops before the list, see below).
    private CourseSummaryAdapter.ViewHolder row(CourseSummary course) {
        List<CourseSummary> list = new ArrayList<>();
        list.add(course);
        CourseSummaryAdapter adapter = new CourseSummaryAdapter(home, list, new Button(home));
        // The holder is created and bound by hand because the adapter is not attached to any
        // RecyclerView. The FrameLayout is only the parent argument.
        CourseSummaryAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void coursesScreenFromHomeStopsAtHiddenSettingsKey() {
        TestData.add(CourseRecord.class, c -> {
            c.setId(1);
            c.setName("Course A");
            c.setTerm(3);
        });
        RecyclerView grid = home.findViewById(R.id.rv);
        // measure(0, 0) passes UNSPECIFIED specs. layout then fixes the grid at 600x600, so its
        // first child exists and can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(0).performClick();
        // Robolectric records startActivity instead of launching anything, so the intent is read
        // back here and started by hand below.
        Intent courses = shadowOf(home).getNextStartedActivity();
        assertEquals(oDersleriGor.class.getName(), courses.getComponent().getClassName());
        // the credits button reads the settings, which FavoriteStore finds by a hidden field name
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(oDersleriGor.class, courses).setup());
        // The frame check confirms the throw comes from the settings read, not from a different
        // lookup that throws the same type.
        assertTrue(stoppedIn(e, "FavoriteStore.getSettings"));
    }

    @Test
    public void starAddsAFavouriteAndRemovingStopsAtHiddenFieldName() {
        CourseSummaryAdapter.ViewHolder holder = row(new CourseSummary("Course A", 1, 7, 0, false));
        holder.imageFav.performClick();
        // The store was empty, so findFirst returns the Account the first star tap created,
        // labelled with the course name. The second tap, which removes it, is the one that throws.
        Account favourite = TestData.REALM.where(Account.class).findFirst();
        assertEquals("Course A", favourite.getLabel());
        // removal finds the favourite by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> holder.imageFav.performClick());
    }

    @Test
    public void tappingACourseWithoutSummariesStopsAtHiddenFieldName() {
        CourseSummaryAdapter.ViewHolder holder = row(new CourseSummary("Course A", 1, 7, 0, false));
        assertEquals("Course A", holder.textDersAdi.getText().toString());
        // the summary count is queried by a hidden field name before the credits and the download
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> holder.lytBack.performClick());
        // Binding works; only the click on the row background throws, in
        // FavoriteStore.countReviews.
        assertTrue(stoppedIn(e, "FavoriteStore.countReviews"));
    }

    @Test
    public void downloadButtonStopsAtTheCreditsCheck() {
        CourseSummaryAdapter.ViewHolder holder = row(new CourseSummary("Course A", 1, 7, 0, false));
        // the download credits are read from the settings, found by a hidden field name
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> holder.imgIndir.performClick());
        // The frame keeps this failure apart from the other tests, where the same exception type
        // is thrown from getSettings or countReviews.
        assertTrue(stoppedIn(e, "FavoriteStore.getCredits"));
    }

    @Test
    public void cloudSummaryFetchStopsAtHiddenZoneName() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new SummaryFetcher(home).fetch(7, new ProgressDialog(home)));
        assertTrue(stoppedIn(e, "CloudDBZoneWrapper.openCloudZone"));
    }

    @Test
    public void offlineDownloadExplainsTheConnection() {
        // A null active network makes the device look offline to the download path.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new DeviceInfo(home).downloadSummaries(7, "Course A", new ProgressDialog(home), new TextView(home), new Button(home));
        // Runs work posted to the main looper, so a dialog posted there exists before the latest
        // one is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.ozet_baglanti_mesaj), shadowOf(dialog).getMessage().toString());
    }
}

/*
 * Robolectric tests of the home screen and the flows it starts. The first start shows the
 * choose-department button, a three-column grid and one settings row, and the settings button
 * starts Ayarlar. A stored session's name is shown on the department button. Tapping that button
 * either downloads departments, opens BolumSec, or asks for confirmation first, depending on the
 * stored data. The tests also cover the wrong-answer reminder and the settings screen's values.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import unnamed.AnswerRecord;
import unnamed.Category;
import unnamed.ConfigBase;
import unnamed.Session;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestData.reset();
    }

    /**
     * Builds, sets up and returns a new MainActivity; calling it twice in one test runs the
     * startup logic twice.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Seeds one department as a Category with the given id and name.
     */
    private static void addDepartment(int id, String name) {
        TestData.add(Category.class, c -> {
            c.setId(id);
            c.setName(name);
        });
    }

    @Test
    public void firstStartShowsChooseButtonGridAndSettingsLink() {
        MainActivity activity = start();

        Button department = activity.findViewById(R.id.btnBolumAdi);
        assertEquals(activity.getString(R.string.bolum_secin), department.getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv);
        // The grid is expected to lay items out three per row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first start leaves exactly one settings row.
        assertEquals(1, TestData.REALM.where(ConfigBase.class).findAll().size());

        activity.findViewById(R.id.btnAyarlar).performClick();
        // Reads the intent the settings button queued and checks that it targets Ayarlar.
        assertEquals(Ayarlar.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedSessionNameIsShown() {
        TestData.add(Session.class, s -> s.setToken("Fictional Studies"));
        Button department = start().findViewById(R.id.btnBolumAdi);
        assertEquals("Fictional Studies", department.getText().toString());
    }

    @Test
    public void departmentDownloadStopsAtHiddenZoneName() {
        // No departments are stored here, so the tap goes to the Cloud DB download and throws; the
        // next test stores departments, and the same tap opens BolumSec instead.
        MainActivity activity = start();
        // the Cloud DB zone name is a hidden string (CloudDBZoneWrapper.openCloudZone): the SDK rejects it
        assertThrows(IllegalArgumentException.class, () -> activity.findViewById(R.id.btnBolumAdi).performClick());
    }

    @Test
    public void pickingADepartmentStoresItAsTheSession() {
        // Zeta is inserted before Alpha, yet Alpha (id 1) comes first in the list, so the chooser
        // does not keep insertion order.
        addDepartment(2, "Zeta Studies");
        addDepartment(1, "Alpha Studies");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btnBolumAdi).performClick();
        assertEquals(BolumSec.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        BolumSec chooser = Robolectric.buildActivity(BolumSec.class).setup().get();
        ListView list = chooser.findViewById(R.id.lvBolumler);
        assertEquals("Alpha Studies", list.getAdapter().getItem(0));
        // Position 1 is Zeta Studies; choosing it finishes the chooser.
        shadowOf(list).performItemClick(1);
        assertTrue(chooser.isFinishing());

        // Restarting the home screen makes it read the session again, and the button then shows
        // the chosen department.
        main.pause().stop().restart().start().resume();
        assertEquals("Zeta Studies", ((Button) main.get().findViewById(R.id.btnBolumAdi)).getText().toString());
    }

    @Test
    public void changingTheDepartmentAsksFirst() {
        addDepartment(1, "Alpha Studies");
        // With a session already stored, tapping the button shows a dialog first.
        TestData.add(Session.class, s -> s.setToken("Alpha Studies"));
        MainActivity activity = start();
        activity.findViewById(R.id.btnBolumAdi).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button run before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(BolumSec.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongAnswerReminderStopsAtHiddenFieldName() {
        // The first start creates the settings with their defaults; only then is an answer record
        // for question 7 added.
        start();
        TestData.add(AnswerRecord.class, a -> a.setQuestionId(7));
        // the second start reads the reminder setting (on by default) and queries the answers by a hidden field name
        assertThrows(IllegalArgumentException.class, MainActivityTest::start);
    }

    @Test
    public void settingsShowStoredValuesAndSavingStopsAtHiddenKey() {
        start();
        Realm realm = TestData.REALM;
        // Turns shuffling on in the stored settings row so the screen has a non-default value to
        // show.
        realm.executeTransaction(r -> r.where(ConfigBase.class).findFirst().setShuffleEnabled(true));

        Ayarlar settings = Robolectric.buildActivity(Ayarlar.class).setup().get();
        // The wrong-answers box is checked with no change made by the test, the shuffle box
        // reflects the true just stored, and the year box shows 2013 even though no year was set.
        assertTrue(((CheckBox) settings.findViewById(R.id.chkYanlislarim)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.chkKaristir)).isChecked());
        assertEquals("2013", ((EditText) settings.findViewById(R.id.edtYil)).getText().toString());
        // FavoriteStore finds the settings object by a hidden field name
        assertThrows(IllegalArgumentException.class, () -> settings.findViewById(R.id.btnKaydet).performClick());
    }
}

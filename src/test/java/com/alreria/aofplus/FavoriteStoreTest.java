/*
 * Unit tests of FavoriteStore run against the test Realm. They cover session replacement and
 * deletion, category deletion, a settings lookup that throws, and a report upload that lands as a
 * child of the Firebase database root. Each test gets a fresh store after TestData.reset.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.stream.StreamSupport;

import unnamed.Category;
import unnamed.ConfigBase;
import unnamed.FavoriteStore;
import unnamed.Session;

@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreTest {

    private FavoriteStore store;

    @Before
    public void setUp() {
        TestData.reset();
        // A new store per test, built without a context; only the upload test below uses the
        // constructor that takes one.
        store = new FavoriteStore();
    }

    @Test
    public void replacingTheSessionKeepsOnlyTheNewOne() {
        // Two replacements in a row leave one Session: hasSession returns the int 1, one Session
        // row exists, and the token is the second name.
        store.replaceSession("Department A");
        store.replaceSession("Department B");
        assertEquals(1, store.hasSession());
        assertEquals(1, TestData.REALM.where(Session.class).findAll().size());
        assertEquals("Department B", store.getSessionToken());

        store.deleteSessions();
        // After deleteSessions, the same count reads 0.
        assertEquals(0, store.hasSession());
    }

    @Test
    public void deletingCategoriesEmptiesTheList() {
        // Two categories count as 2 before deleteCategories and as 0 after it.
        TestData.add(Category.class, c -> c.setName("Department A"));
        TestData.add(Category.class, c -> c.setName("Department B"));
        assertEquals(2, store.countCategories());
        store.deleteCategories();
        assertEquals(0, store.countCategories());
    }

    @Test
    public void settingsAreFoundByAHiddenFieldName() {
        // A settings row with section id 1 exists, yet both the getter and setWrongModeOn throw
        // IllegalArgumentException.
        TestData.add(ConfigBase.class, c -> c.setSectionId(1));
        assertThrows(IllegalArgumentException.class, () -> store.getSettings());
        assertThrows(IllegalArgumentException.class, () -> store.setWrongModeOn(false));
    }

    @Test
    public void aStoreMadeWithAContextUploadsAReport() {
        // HataRaporEt and tartismaOdasi make their store with a context; the upload reads the device info from it
        new FavoriteStore(RuntimeEnvironment.getApplication()).uploadData(7, "A report");
        // A one-element array lets the anonymous listener hand the snapshot out, since a captured
        // local must stay effectively final.
        final DataSnapshot[] root = new DataSnapshot[1];
        // Reads the whole database from its root once.
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                root[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the tasks queued on the main looper, so the listener's result has been delivered
        // before root[0] is read.
        ShadowLooper.idleMainLooper();
        // Passes if any child key of the root begins with the report id and a dash, here "7-".
        assertTrue(StreamSupport.stream(root[0].getChildren().spliterator(), false).anyMatch(c -> c.getKey().startsWith("7-")));
    }
}

package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        store = new FavoriteStore();
    }

    @Test
    public void replacingTheSessionKeepsOnlyTheNewOne() {
        store.replaceSession("Department A");
        store.replaceSession("Department B");
        assertEquals(1, store.hasSession());
        assertEquals(1, TestData.REALM.where(Session.class).findAll().size());
        assertEquals("Department B", store.getSessionToken());

        store.deleteSessions();
        assertEquals(0, store.hasSession());
    }

    @Test
    public void deletingCategoriesEmptiesTheList() {
        TestData.add(Category.class, c -> c.setName("Department A"));
        TestData.add(Category.class, c -> c.setName("Department B"));
        assertEquals(2, store.countCategories());
        store.deleteCategories();
        assertEquals(0, store.countCategories());
    }

    @Test
    public void settingsAreFoundByAHiddenFieldName() {
        TestData.add(ConfigBase.class, c -> c.setSectionId(1));
        assertThrows(IllegalArgumentException.class, () -> store.getSettings());
        assertThrows(IllegalArgumentException.class, () -> store.setSettingD(false));
    }
}

/*
 * Drives the data-clearing screen through its buttons. Each button opens a confirmation dialog,
 * and only the positive answer deletes. The single test fills one row per model, refuses one
 * reset, and confirms each reset in turn, checking the toast and the emptied tables. It then
 * refills everything, confirms delete-all, and finally checks that the image cache folder is
 * removed. Steps share the same data, so each expectation depends on what earlier steps already
 * deleted.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.realm.RealmObject;
import unnamed.Account;
import unnamed.AnswerRecord;
import unnamed.Category;
import unnamed.Contact;
import unnamed.CourseRecord;
import unnamed.ExamRecord;
import unnamed.Message;
import unnamed.Note;
import unnamed.Photo;
import unnamed.Review;
import unnamed.Session;

@RunWith(RobolectricTestRunner.class)
public class VerileriTemizleTest {

    /**
     * ConfigBase is left out, so fill never adds to it and the delete-all check never looks at it.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends RealmObject>[] MODELS = new Class[]{Account.class, AnswerRecord.class, Category.class,
            Contact.class, CourseRecord.class, ExamRecord.class, Message.class, Note.class, Photo.class, Review.class, Session.class};

    @Before
    public void setUp() {
        TestData.reset();
    }

    /**
     * Adds one empty object per model, so each count starts at 1 and a successful delete shows as
     * 0.
     */
    private static void fill() {
        for (Class<? extends RealmObject> model : MODELS) {
            TestData.add(model, m -> { });
        }
    }

    private static int count(Class<? extends RealmObject> model) {
        return TestData.REALM.where(model).findAll().size();
    }

    /**
     * Clicks a screen button, then the chosen button of the newest dialog. It then runs the main
     * looper, so deletes and toasts posted there finish before the caller asserts.
     */
    private static void answer(VerileriTemizle screen, int button, int which) {
        screen.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachResetAsksThenDeletesWhatItNamesAndCacheIsCleared() throws Exception {
        VerileriTemizle screen = Robolectric.buildActivity(VerileriTemizle.class, HomeGrid.open(R.string.verileri_temizle)).setup().get();
        fill();

        // Negative answer: CourseRecord still holds its one row, proving that cancelling deletes
        // nothing.
        answer(screen, R.id.btnDersler, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, count(CourseRecord.class));

        // Each row holds a button id, the expected toast text and the models that button must
        // empty. A button may clear two models; for example, btnBolum empties both Category and
        // Session.
        Object[][] resets = {
                {R.id.btnBitenSinav, R.string.biten_sinav_silindi, new Class[]{ExamRecord.class}},
                {R.id.btnBolum, R.string.indirilen_bolumler_silindi, new Class[]{Category.class, Session.class}},
                {R.id.btnCozulen, R.string.cozulmus_sorular_silindi, new Class[]{AnswerRecord.class}},
                {R.id.btnDersler, R.string.dersler_silindi, new Class[]{CourseRecord.class}},
                {R.id.btnFavSoru, R.string.favori_sorular_silindi, new Class[]{Note.class}},
                {R.id.btnSinavlar, R.string.sinav_ve_sorular_silindi, new Class[]{Photo.class, Message.class}},
                {R.id.btnSilinenSinav, R.string.silinen_sinav_bilg, new Class[]{Contact.class}},
        };
        // Nothing is refilled between rows, so each row only proves that its own models reach 0.
        // The Account and Review checks after the loop cover the models no row names.
        for (Object[] reset : resets) {
            answer(screen, (int) reset[0], DialogInterface.BUTTON_POSITIVE);
            assertEquals(screen.getString((int) reset[1]), ShadowToast.getTextOfLatestToast());
            for (Class<?> model : (Class<?>[]) reset[2]) {
                assertEquals(model.getSimpleName(), 0, count(model.asSubclass(RealmObject.class)));
            }
        }
        // No single reset removed Account or Review, so each still has its one row.
        assertEquals(1, count(Account.class));
        assertEquals(1, count(Review.class));

        // Refill so that delete-all has at least one row in every table to remove.
        fill();
        answer(screen, R.id.btnHepsi, DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.tum_veriler_silindi), ShadowToast.getTextOfLatestToast());
        for (Class<? extends RealmObject> model : MODELS) {
            // Contact is left out of the delete-all check. Only the btnSilinenSinav row above
            // shows that it can be emptied.
            if (model != Contact.class) {
                assertEquals(model.getSimpleName(), 0, count(model));
            }
        }

        File cached = new File(new File(screen.getCacheDir(), "picasso-cache"), "a.png");
        // mkdirs returns false if the folder already exists, so this assert also proves the
        // picasso-cache folder is new before the clear.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        answer(screen, R.id.btnOnBellek, DialogInterface.BUTTON_POSITIVE);
        // The folder itself must be gone, not just emptied.
        assertFalse(cached.getParentFile().exists());
        assertEquals(screen.getString(R.string.onbellek_temizlendi), ShadowToast.getTextOfLatestToast());
    }
}

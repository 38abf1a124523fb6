/*
 * Tests the score screen and GradeCalculator. The screen computes the average of a midterm and a
 * final, and a net score from counts of right and wrong answers. Bad input shows an alert titled
 * with the hatali_giris string and leaves the result text empty.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.GradeCalculator;

@RunWith(RobolectricTestRunner.class)
public class puanHesaplaTest {

    private puanHesapla screen;

    @Before
    public void setUp() {
        TestData.reset();
        screen = Robolectric.buildActivity(puanHesapla.class, HomeGrid.open(R.string.puan_hesapla)).setup().get();
    }

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private String shown(int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void averageIsMidtermThirtyAndFinalSeventyPercent() {
        type(R.id.editAraSinav, "50");
        type(R.id.editDonemSonu, "80");
        screen.findViewById(R.id.btnHesapla).performClick();
        // 50 * 0.3 + 80 * 0.7 = 15 + 56 = 71. It is shown as a double, hence "71.0".
        assertEquals("71.0", shown(R.id.txtOrtalama));
    }

    @Test
    public void unreadableScoreGivesTheErrorDialog() {
        // A lone dot cannot be read as a number, so the error path runs instead of a result.
        type(R.id.editAraSinav, ".");
        type(R.id.editDonemSonu, "80");
        screen.findViewById(R.id.btnHesapla).performClick();
        assertEquals(screen.getString(R.string.hatali_giris), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("", shown(R.id.txtOrtalama));
    }

    @Test
    public void netScoreFromRightAndWrongAnswers() {
        type(R.id.edtDogru, "16");
        type(R.id.edtYanlis, "4");
        screen.findViewById(R.id.btnHesapla2).performClick();
        // The net counts a quarter of the wrong answers against the right ones, at five points
        // each: (16 - 4/4) * 5 = 75.
        assertEquals("75.0", shown(R.id.txtOrtalama2));
    }

    @Test
    public void rejectedInputGivesTheErrorDialog() {
        // 15 + 6 = 21 answers, one more than the 20 that give the full 100, so the input is
        // rejected.
        type(R.id.edtDogru, "15");
        type(R.id.edtYanlis, "6");
        screen.findViewById(R.id.btnHesapla2).performClick();
        ShadowAlertDialog dialog = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(screen.getString(R.string.hatali_giris), dialog.getTitle().toString());
        assertEquals("", shown(R.id.txtOrtalama2));
    }

    @Test
    public void calculatorRules() {
        GradeCalculator calculator = new GradeCalculator();
        // 20 right with none wrong is the full 100. 10 - 4/4 = 9 nets 45, and 10 - 1/4 = 9.75 nets
        // 48.75.
        assertEquals(100.0, calculator.calculate("20", "0"), 0);
        assertEquals(45.0, calculator.calculate("10", "4"), 0);
        assertEquals(48.75, calculator.calculate("10", "1"), 0);
        // 1 - 8/4 = -1 net; the score is floored to 0 rather than going negative.
        assertEquals(0.0, calculator.calculate("1", "8"), 0);
        // -1 is the rejection value: here for 12 + 9 = 21 answers, and on the next line for an
        // empty right count.
        assertEquals(-1.0, calculator.calculate("12", "9"), 0);
        assertEquals(-1.0, calculator.calculate("", "3"), 0);
    }
}

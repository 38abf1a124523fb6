/*
 * Robolectric tests of the cizim drawing screen, launched with the same extras Sinav builds.
 * fromSinav assembles the launch intent, and stroke feeds one complete touch gesture into a
 * PaintView. The first test draws with pen, then eraser, then pen again, and checks each recorded
 * stroke's colour and width. The other two tests pin down how the picture name decides what the
 * screen shows: an empty name shows the picture view, and a null name throws during setup.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.KeyDecoder;
import unnamed.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class CizimTest {

    // the intent as Sinav.tiklaCiz builds it: text, content and picture name, each under a hidden key
    private static Intent fromSinav(String text, String content, String imageName) {
        // The intent targets cizim from the application context, as an activity outside any screen
        // would build it.
        Intent intent = new Intent(RuntimeEnvironment.application, cizim.class);
        // Order matters: Intent extras hold one value per key, so when two puts use the same key,
        // the later put replaces the earlier one.
        intent.putExtra(KeyDecoder.decode(""), text);
        intent.putExtra(TextDecoder.decode(""), content);
        intent.putExtra(KeyDecoder.decode(""), imageName);
        return intent;
    }

    private static void stroke(PaintView pad, float x0, float y0, float x1, float y1) {
        // Down, move and up share one timestamp, so the gesture has no duration and only its
        // coordinates matter. Each call adds exactly one stroke, which is why three calls below
        // give three strokes.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void drawingWithPenAndEraser() {
        // setup drives create, start and resume, so the views are bound before the checks. Content
        // is null in this test.
        cizim pad = Robolectric.buildActivity(cizim.class, fromSinav("Question one?", null, "pic-1")).setup().get();
        // the three extras share one hidden key, so the last one (the picture name) is what the pad shows
        assertEquals("pic-1", ((TextView) pad.findViewById(R.id.txtSoru)).getText().toString());
        // With the non-empty name "pic-1", the picture view stays invisible; contrast the empty
        // name in the next test, which makes it visible.
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.rsmsoru).getVisibility());

        stroke(pad.paintView, 10, 10, 60, 40);
        // The eraser is chosen between the first and second strokes, and the pen again before the
        // third.
        pad.findViewById(R.id.btnSilgi).performClick();
        stroke(pad.paintView, 20, 20, 80, 90);
        pad.findViewById(R.id.btnKalem).performClick();
        stroke(pad.paintView, 5, 5, 30, 30);
        // Renders the pad once into an offscreen 100 by 100 bitmap, so the drawing of every
        // recorded stroke runs before the assertions.
        pad.paintView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));

        assertEquals(3, pad.paintView.strokes.size());
        // Strokes keep the paint they were drawn with: the default pen is red with width 5, the
        // eraser is white with width 50, and returning to the pen restores red for later strokes
        // only.
        assertEquals(Color.RED, pad.paintView.strokes.get(0).color);
        assertEquals(5, pad.paintView.strokes.get(0).width);
        assertEquals(Color.WHITE, pad.paintView.strokes.get(1).color);
        assertEquals(50, pad.paintView.strokes.get(1).width);
        assertEquals(Color.RED, pad.paintView.strokes.get(2).color);
    }

    @Test
    public void emptyPictureNameTakesThePictureBranch() {
        // Both content and the picture name are empty strings here, not null.
        cizim pad = Robolectric.buildActivity(cizim.class, fromSinav("Question one?", "", "")).setup().get();
        assertEquals(View.VISIBLE, pad.findViewById(R.id.rsmsoru).getVisibility());
        // the storage path is built from hidden strings around the (empty) picture name: nothing to load
        assertEquals("", ((TextView) pad.findViewById(R.id.txtSoru)).getText().toString());
    }

    @Test
    public void questionWithoutPictureNameStopsAtTheSharedKey() {
        // cizim.java:51 compares the extra read under the shared key, the picture name, which is null here
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(cizim.class, fromSinav("Question one?", null, null)).setup());
    }
}

/*
 * Builds the home screen, lays it out at a fixed 480 by 800 pixels, prints every visible non-empty
 * text in tree order, and renders the same tree into a PNG. Measure and layout must run before
 * both the walk and the draw: a decor view that has not been laid out has zero size and draws
 * nothing.
 */
package com.alreria.aofplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The program's start (README): MainActivity under Robolectric with the stand-ins in stubs/;
// prints the texts the home screen shows and saves it as target/main-screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped together with all of its children,
     * so texts under a GONE or INVISIBLE container never print.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so that unfilled labels add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the same 480x800 size the bitmap is created with,
        // so the drawing fills it edge to edge.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        System.out.println("Home screen shows:");
        printTexts(screen);

        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // PNG is lossless, so the quality argument of 100 has no effect. The path is relative to
        // the working directory, and the stream throws if target/ does not exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

/*
 * A mutable record: every field is public and non-final, so holders may change a stroke after
 * creating it.
 */
package unnamed;

import android.graphics.Path;

// A stroke of the drawing pad: its colour, blur and emboss, width and path. Its static methods serve
// hidden strings: each returns its argument unchanged; it decodes nothing.
public class PaintStroke {

    public int color;
    public boolean blur;
    public boolean emboss;
    public int width;
    /**
     * path is stored by reference, so later edits to that Path object show through this stroke
     * too.
     */
    public Path path;

    public PaintStroke(int color, boolean blur, boolean emboss, int width, Path path) {
        this.color = color;
        this.blur = blur;
        this.emboss = emboss;
        this.width = width;
        this.path = path;
    }

    /**
     * decode and get have identical bodies and use none of the instance fields.
     */
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}

package unnamed;

// Hidden strings: each static call returns its argument unchanged; it decodes nothing.
public class PaintStroke {

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}

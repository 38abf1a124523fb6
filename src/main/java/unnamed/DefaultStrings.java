package unnamed;

// Hidden strings: each static call returns its argument unchanged; it decodes nothing.
public class DefaultStrings {

    public static String decode(String s) {
        return s;
    }
}

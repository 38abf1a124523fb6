package unnamed;

// Hidden strings: each static call returns its argument unchanged; it decodes nothing.
public class IntentKeys {

    public static String decode(String s) {
        return s;
    }
}

/*
 * decode and get both return the same reference they were passed, with no state kept.
 */
package unnamed;

// Hidden strings: each call returns its argument unchanged; it decodes nothing.
public final class TextDecoder {

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}

/*
 * decode and value have identical bodies, so callers may use either one in place of the other.
 */
package unnamed;

// Hidden strings: each call returns its argument unchanged; it decodes nothing.
public final class HtmlStrings {

    public static String decode(String s) {
        return s;
    }

    public static String value(String s) {
        return s;
    }
}

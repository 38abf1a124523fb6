/*
 * A final class with one static method and no state; it cannot be subclassed.
 */
package unnamed;

// Hidden strings: each call returns its argument unchanged; it decodes nothing.
public final class KeyStrings {

    public static String decode(String s) {
        return s;
    }
}

/*
 * get returns its argument reference as passed; null stays null.
 */
package unnamed;

// Hidden strings: each call returns its argument unchanged; it decodes nothing.
public final class TextCipher {

    public static String get(String s) {
        return s;
    }
}

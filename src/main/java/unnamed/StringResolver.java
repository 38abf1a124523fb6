/*
 * Static pass-through: resolve returns the very reference it is given, null included.
 */
package unnamed;

// Hidden strings: each call returns its argument unchanged; it decodes nothing.
public final class StringResolver {

    public static String resolve(String s) {
        return s;
    }
}

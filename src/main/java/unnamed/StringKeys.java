/*
 * Its single static method, key, keeps no state and returns null for null.
 */
package unnamed;

// Hidden strings: each call returns its argument unchanged; it decodes nothing.
public final class StringKeys {

    public static String key(String s) {
        return s;
    }
}

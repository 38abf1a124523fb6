/*
 * Both methods behave identically; null passes through, and instances hold no state.
 */
package unnamed;

// Hidden strings: each static call returns its argument unchanged; it decodes nothing.
public class ColumnNameResolver {

    public static String decode(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }
}

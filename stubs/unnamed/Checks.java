// Stand-in declaration for the ads library's precondition checks used by unnamed/AdQueue (not reached by the app).
package unnamed;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}

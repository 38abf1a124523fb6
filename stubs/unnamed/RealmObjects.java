// Stand-in declaration for the static RealmObject.isValid(object), used by unnamed/ObjectProxy (not reached by the app).
package unnamed;

public class RealmObjects {
    public static boolean isValid(Object object) { return false; }
}

// Stand-in declaration for the static RealmObject.isValid(object) (obfuscated names), used by unnamed/ConfigRealmProxy (not reached by the app).
package unnamed;

public class r13 {
    public static boolean e(Object object) { return false; }
}

// Stand-in declaration for Realm's BaseRealm and its object context (obfuscated names), used by unnamed/ConfigRealmProxy (not reached by the app).
package unnamed;

import java.util.List;

public abstract class a13 {
    public static final ThreadLocal<e> h = new ThreadLocal<>();

    public abstract void q();
    public abstract String O();

    public abstract static class e {
        public abstract a13 e();
        public abstract x23 f();
        public abstract l23 c();
        public abstract boolean b();
        public abstract List<String> d();
    }
}
